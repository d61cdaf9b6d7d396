/*
 * Holds the state of an email verification screen. The email starts from the global user email.
 * The resend, submit and use-different-email actions each raise their own LiveData flag for the
 * screen to handle.
 */
package com.cynolin.uao.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.mvvm.CommonViewModel;

public class EmailVerificationViewModel extends CommonViewModel {

    /**
     * The starting value is read from DIYGlobals.userEmail once, when the view model is created.
     */
    public final MutableLiveData<String> emailId = new MutableLiveData<>(DIYGlobals.userEmail);
    /**
     * Starts as false, while the two flags below start with no value.
     */
    public final MutableLiveData<Boolean> callSuccessDismiss = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> useDifferentEmailMutable = new MutableLiveData<>();
    public final MutableLiveData<Boolean> resendOTP = new MutableLiveData<>();
    public int primaryColor;
    public String tokenCode;


    public String getTokenCode() {
        return tokenCode;
    }

    public void setTokenCode(String tokenCode) {
        this.tokenCode = tokenCode;
    }

    public void onResendClick() {
        resendOTP.setValue(true);
    }

    public void onSubmit() {
        submit.setValue(true);
    }

    public void useDifferentEmail() {
        useDifferentEmailMutable.setValue(true);
    }
}
