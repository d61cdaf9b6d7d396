/*
 * Carries the selected plan's name and amount as plain public fields, with no behaviour of its
 * own.
 */
package com.cynolin.uao.viewmodel;

import com.cynolin.uao.mvvm.CommonViewModel;

public class UAOPlanDetailViewModel extends CommonViewModel {
    public String amount;
    public String selectedPlanName;
}
