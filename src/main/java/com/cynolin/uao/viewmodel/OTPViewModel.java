/*
 * Holds the state of a one-time-code screen and turns its clicks into LiveData signals. onSubmit,
 * onBackPress and onSendClick each set true on a separate MutableLiveData, with submit coming from
 * CommonViewModel, and an observer outside this class must watch that LiveData and act on it. The
 * other fields are plain values that a caller stores with the setters and reads back; nothing here
 * validates them or sends a request.
 */
package com.cynolin.uao.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.cynolin.uao.analytics.GA4Logger;
import com.cynolin.uao.mvvm.CommonViewModel;

public class OTPViewModel extends CommonViewModel {
    public final ObservableBoolean isValid = new ObservableBoolean();
    public final ObservableBoolean isResend = new ObservableBoolean();
    public MutableLiveData<Boolean> backPressed = new MutableLiveData<>();
    public MutableLiveData<Boolean> navigateDashboard = new MutableLiveData<>();
    public MutableLiveData<Boolean> sendOTP = new MutableLiveData<>();
    public final ObservableBoolean screenViewEvent = new ObservableBoolean(true);
    private String title;
    private String userJson;
    private String tokenCode;
    private String agencyEmailID;
    private boolean isRegistration;
    public int primaryColor;
    private String userName;

    /**
     * isResend starts true, while isValid keeps ObservableBoolean's default of false.
     */
    public OTPViewModel() {
        isResend.set(true);
    }

    /**
     * Builds a new GA4Logger on each call, tagged with the screen name "otp", so callers never
     * share one logger instance.
     */
    public GA4Logger getBaseLogger() {
        GA4Logger logger = new GA4Logger();
        logger.setScreeName("otp");
        return logger;
    }

    @Override
    public void onSubmit() {
        // LiveData's setValue notifies active observers on every call, so a repeated tap sends
        // true again even though the value is already true.
        this.submit.setValue(true);
    }

    public void onBackPress() {
        this.backPressed.setValue(true);
    }

    public void onSendClick() {
        this.sendOTP.setValue(true);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTokenCode() {
        return tokenCode;
    }

    public void setTokenCode(String tokenCode) {
        this.tokenCode = tokenCode;
    }

    public String getUserJson() {
        return userJson;
    }

    public void setUserJson(String userJson) {
        this.userJson = userJson;
    }

    public boolean isRegistration() {
        return isRegistration;
    }

    public void setRegistration(boolean registration) {
        isRegistration = registration;
    }

    public String getAgencyEmailID() {
        return agencyEmailID;
    }

    public void setAgencyEmailID(String agencyEmailID) {
        this.agencyEmailID = agencyEmailID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
