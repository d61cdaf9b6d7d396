/*
 * Carries the state of a bank and branch picker: text, error and selection fields that the screen
 * fills, plus submit and close flags that onSubmit and onClose set to true.
 */
package com.cynolin.uao.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.cynolin.uao.model.Bank;
import com.cynolin.uao.model.BankBranch;
import com.cynolin.uao.mvvm.CommonViewModel;

public class SelectIFSCViewModel extends CommonViewModel {

    public MutableLiveData<String> ifscCodeNBank = new MutableLiveData<>();
    public MutableLiveData<String> ifscCode = new MutableLiveData<>();
    public MutableLiveData<String> branchError = new MutableLiveData<>();
    public MutableLiveData<String> ifscBank = new MutableLiveData<>();
    public MutableLiveData<String> ifscBranch = new MutableLiveData<>();
    public MutableLiveData<String> bankError = new MutableLiveData<>();
    public BankBranch selectedBankBranch;
    public Bank selectedBank;
    /**
     * Declared here and starting false, this field hides the submit that OTPViewModel reaches
     * through CommonViewModel, so observers of the inherited one see nothing from onSubmit.
     */
    public MutableLiveData<Boolean> submit = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> close = new MutableLiveData<>();
    public final MutableLiveData<Boolean> ifsc_visible = new MutableLiveData<>(false);

    public void onSubmit() {
        submit.setValue(true);
    }

    public void onClose() {
        close.setValue(true);
    }
}
