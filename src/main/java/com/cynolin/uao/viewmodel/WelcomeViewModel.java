/*
 * A view model that adds nothing to CommonViewModel.
 */
package com.cynolin.uao.viewmodel;

import com.cynolin.uao.mvvm.CommonViewModel;

public class WelcomeViewModel extends CommonViewModel {
}
