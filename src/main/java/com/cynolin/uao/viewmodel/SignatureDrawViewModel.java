/*
 * Relays three signature-pad actions to the screen by setting LiveData to true: erase and submit
 * use this class's own flags, which start false, while finish uses the inherited finishActivity.
 */
package com.cynolin.uao.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.cynolin.uao.mvvm.CommonViewModel;

public class SignatureDrawViewModel extends CommonViewModel {
    public final MutableLiveData<Boolean> eraseDrawSignature = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> submitDrawSignature = new MutableLiveData<>(false);

    public void eraseDrawSignature() {
        eraseDrawSignature.setValue(true);
    }

    public void submitSignature() {
        submitDrawSignature.setValue(true);
    }

    public void finish() {
        finishActivity.setValue(true);
    }

}
