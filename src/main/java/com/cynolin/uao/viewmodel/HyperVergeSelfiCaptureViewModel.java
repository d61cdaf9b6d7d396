/*
 * Lets its screen close itself: finish raises the finishActivity flag.
 */
package com.cynolin.uao.viewmodel;

import com.cynolin.uao.mvvm.CommonViewModel;

public class HyperVergeSelfiCaptureViewModel extends CommonViewModel {

    public HyperVergeSelfiCaptureViewModel() {
    }

    public void finish() {
        finishActivity.setValue(true);
    }

}
