/*
 * Address-type choice screen model adding nothing to CommonViewModel's shared LiveData.
 */
package com.cynolin.uao.viewmodel;

import com.cynolin.uao.mvvm.CommonViewModel;

public class ChooseAddressTypeViewModel extends CommonViewModel {
}
