/*
 * Exposes event flags to the view. cancelPic and selectPic set cancelPhoto and submitPhoto, and
 * onSubmit sets the inherited submit flag unless isMultiClick reports a repeated tap.
 */
package com.cynolin.uao.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.cynolin.uao.mvvm.CommonViewModel;

public class UAOPDFViewerViewModel extends CommonViewModel {

    public MutableLiveData<Boolean> isPdfViewer = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> cancelPhoto = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> submitPhoto = new MutableLiveData<>(false);

    public void cancelPic(){
        cancelPhoto.setValue(true);
    }

    public void onSubmit(){
        if (isMultiClick()) return;
        submit.setValue(true);
    }

    public void selectPic(){
        submitPhoto.setValue(true);
    }

}
