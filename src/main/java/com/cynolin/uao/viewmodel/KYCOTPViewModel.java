/*
 * Drives a six-box one-time-code screen. Each digit lives in its own observable field, and one
 * shared callback recomputes isValid whenever any digit changes. sendOTP posts the mobile number
 * and a purpose to the Generate endpoint. onVerifyClick posts the same values plus the six digits
 * joined into a token to the Verify endpoint. Both requests toggle the inherited showProgress flag
 * and report results through snackBarMessage, and only a verify reply with StatusCode 0 sets
 * otpVerified to true. userName and isCustomerOTP fill the Mobile and Purpose fields, so they
 * should be set before either request.
 */
package com.cynolin.uao.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import network.ConnectionRequest;

import com.cynolin.uao.CommonActivity;
import com.cynolin.uao.Constants;
import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.R;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.util.InternetUtils;
import com.cynolin.uao.util.Utils;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one screen's code-entry state. The context passed in is cast to CommonActivity in
 * onResendClick, so it must be that activity type there.
 */
public class KYCOTPViewModel extends CommonViewModel {

    /**
     * These flags belong to each instance of this view model; a new screen starts with all of
     * them false.
     */
    private boolean isOtpOneValid, isFOtpTwoValid, isOtpThreeValid,
            isOtpFourValid, isOtpFiveValid, isOtpSixValid;
    /**
     * One field per digit box, read and written through the matching setOtp and getOtp pairs. Each
     * starts null until something writes to it.
     */
    public final ObservableField<String> otpOneObservableField = new ObservableField<>(),
            otpTwoObservableField = new ObservableField<>(),
            otpThreeObservableField = new ObservableField<>(),
            otpFourObservableField = new ObservableField<>(),
            otpFiveObservableField = new ObservableField<>(),
            otpSixObservableField = new ObservableField<>();
    /**
     * True only when all six per-digit flags are true. Only the constructor's callback writes it.
     */
    public final ObservableBoolean isValid = new ObservableBoolean();
    /**
     * Set to true in the constructor and not changed anywhere else in this class.
     */
    public final ObservableBoolean isResend = new ObservableBoolean();
    /**
     * Starts false and is set to true only after a verify reply whose StatusCode is 0.
     */
    public final MutableLiveData<Boolean> otpVerified = new MutableLiveData<>(false);
    private Context context;
    /**
     * Plain values the screen supplies. userName is sent as the Mobile field in both the generate
     * and the verify request.
     */
    private String title, declaration, userName;
    /**
     * Chooses the Purpose string in both requests. It defaults to false, which selects officer
     * verification.
     */
    private boolean isCustomerOTP;

    public KYCOTPViewModel(Context context) {
        super();
        this.context = context;

        // Re-evaluates the overall validity whenever any of the six OTP digits changes
        Observable.OnPropertyChangedCallback changedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Only the field that fired is read again, so the other five flags keep their last
                // values. A flag stays false until its own field changes at least once.
                if (observable == otpOneObservableField) {
                    isOtpOneValid = Utils.isEmpty(otpOneObservableField.get());
                } else if (observable == otpTwoObservableField) {
                    isFOtpTwoValid = Utils.isEmpty(otpTwoObservableField.get());
                } else if (observable == otpThreeObservableField) {
                    isOtpThreeValid = Utils.isEmpty(otpThreeObservableField.get());
                } else if (observable == otpFourObservableField) {
                    isOtpFourValid = Utils.isEmpty(otpFourObservableField.get());
                } else if (observable == otpFiveObservableField) {
                    isOtpFiveValid = Utils.isEmpty(otpFiveObservableField.get());
                } else if (observable == otpSixObservableField) {
                    isOtpSixValid = Utils.isEmpty(otpSixObservableField.get());
                }
                // All six flags are combined on every change, so a single box changing back
                // updates isValid at once.
                isValid.set(isOtpOneValid && isFOtpTwoValid && isOtpThreeValid
                        && isOtpFourValid && isOtpFiveValid && isOtpSixValid);
            }
        };
        // The same callback instance is registered on all six fields, and the identity checks
        // inside it tell them apart.
        otpOneObservableField.addOnPropertyChangedCallback(changedCallback);
        otpTwoObservableField.addOnPropertyChangedCallback(changedCallback);
        otpThreeObservableField.addOnPropertyChangedCallback(changedCallback);
        otpFourObservableField.addOnPropertyChangedCallback(changedCallback);
        otpFiveObservableField.addOnPropertyChangedCallback(changedCallback);
        otpSixObservableField.addOnPropertyChangedCallback(changedCallback);
        isResend.set(true);
    }

    /**
     * true gives CustomerVerification; false, the default, gives OfficerVerification.
     */
    private String getPurpose() {
        return isCustomerOTP ? "CustomerVerification" : "OfficerVerification";
    }

    /**
     * Joins the digits in box order: boxes 4, 0, 7, 1, 9, 2 give 407192. A box that was never set
     * adds the text null, by Java string concatenation.
     */
    private String getToken() {
        return otpOneObservableField.get() + otpTwoObservableField.get()
                + otpThreeObservableField.get() + otpFourObservableField.get()
                + otpFiveObservableField.get() + otpSixObservableField.get();
    }

    public String getDeclaration() {
        return declaration;
    }

    public String getOtpFive() {
        return otpFiveObservableField.get();
    }

    public String getOtpFour() {
        return otpFourObservableField.get();
    }

    public String getOtpOne() {
        return otpOneObservableField.get();
    }

    public String getOtpSix() {
        return otpSixObservableField.get();
    }

    public String getOtpThree() {
        return otpThreeObservableField.get();
    }

    public String getOtpTwo() {
        return otpTwoObservableField.get();
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isCustomerOTP() {
        return isCustomerOTP;
    }

    /**
     * Hides the keypad first, then reuses sendOTP to ask for a new code.
     */
    public void onResendClick() {
        ((CommonActivity) context).hideKeypad();
        sendOTP();
    }

    /**
     * Checks connectivity first. When offline, no request is made and only the offline message is
     * set.
     */
    public void onVerifyClick() {
        if (InternetUtils.getInstance(context).available()) {
            // Progress is switched on before the request. Each callback path and the catch block
            // below switch it off again; the offline branch never switched it on.
            showProgress.setValue(true);
            try {

                String postVerification = DIYConfig.API_END_POINT + "api/Code/Verify";
                JSONObject postPayload = new JSONObject();
                postPayload.put("VerifyMobile", true);
                postPayload.put("Mobile", userName);
                postPayload.put("Purpose", getPurpose());
                // The token is built from the digits as they are at the moment of the click.
                postPayload.put("Token", getToken());

                NetworkRepository.getInstance(context).post(
                        postVerification,
                        postPayload.toString(),
                        new IConnectionListener() {
                            @Override
                            public void onFailure(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                                showProgress.setValue(false);
                                // A bad-request status is reported as an unregistered user without
                                // reading the error body.
                                if(networkResponse.getStatusCode() == Constants.RESULT_BAD_REQUEST){
                                    snackBarMessage.setValue(context.getString(R.string.lang_alert_not_registered_user));
                                } else {
                                    try {
                                        // Other failures expect a JSON error body. Status 500 with
                                        // an error value of Expired shows 500 Expired. A body with
                                        // no error key shows no message, and a body that cannot be
                                        // parsed falls through to the server-error message.
                                        JSONObject jsonResult = new JSONObject(networkResponse.getErrorMsg());
                                        if(jsonResult.has("error")){
                                            snackBarMessage.setValue(networkResponse.getStatusCode() + " " + jsonResult.getString("error"));
                                        }
                                    } catch (Exception e){
                                        Log.e("Error", e.getMessage());
                                        snackBarMessage.setValue(context.getString(R.string.uao_alert_server_error));
                                    }
                                }
                            }

                            @Override
                            public void onResponse(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                                showProgress.setValue(false);
                                if (networkResponse.isSuccess()) {
                                    try {
                                        JSONObject jsonResult = new JSONObject((String) networkResponse.getResponse());

                                        // The HTTP call succeeded, so the server's own StatusCode
                                        // decides the outcome, and 0 means the code matched.
                                        if (jsonResult.getInt("StatusCode") == 0) {
                                            snackBarMessage.setValue("OTP verified");
                                            otpVerified.setValue(true);
                                        } else {
                                            // A nonzero StatusCode shows the server's Result text
                                            // when it is present, and a fixed fallback text
                                            // otherwise.
                                            if (jsonResult.has("Result")) {
                                                snackBarMessage.setValue(jsonResult.getString("Result"));
                                            } else {
                                                snackBarMessage.setValue("Failed to generate OTP");
                                            }
                                        }
                                    } catch (JSONException e) {
                                        // Reached when the body is not JSON or has no StatusCode,
                                        // because getInt throws when the key is missing.
                                        snackBarMessage.setValue(context.getString(R.string.uao_alert_server_error));
                                    }
                                } else {
                                    snackBarMessage.setValue("Failed to generate OTP");
                                }
                            }
                        });
            } catch (Exception e) {
                // Catches failures while the payload is built or the request is started. Progress
                // is hidden here as well, so the spinner does not stay up.
                Log.e("Error", String.valueOf(e.getMessage()));
                showProgress.setValue(false);
                snackBarMessage.setValue(context.getString(R.string.uao_alert_server_error));
            }
        } else {
            snackBarMessage.setValue(context.getString(R.string.uao_alert_offline));
        }
    }

    /**
     * Follows the same flow as onVerifyClick, but it calls the Generate endpoint without a Token
     * and never touches otpVerified. It checks connectivity through getContext() and reads strings
     * through DIY.getInstance().getContext() instead of the stored context.
     */
    public void sendOTP() {
        if (InternetUtils.getInstance(getContext()).available()) {
            showProgress.setValue(true);
            try {

                String postGenerateOTP = DIYConfig.API_END_POINT + "api/Code/Generate";
                JSONObject postPayload = new JSONObject();
                postPayload.put("VerifyMobile", true);
                postPayload.put("Mobile", userName);
                postPayload.put("Purpose", getPurpose());

                NetworkRepository.getInstance(getContext()).post(
                        postGenerateOTP,
                        postPayload.toString(),
                        new IConnectionListener() {
                            @Override
                            public void onFailure(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                                showProgress.setValue(false);
                                if(networkResponse.getStatusCode() == Constants.RESULT_BAD_REQUEST){
                                    snackBarMessage.setValue(DIY.getInstance().getContext().getString(R.string.lang_alert_not_registered_user));
                                }  else {
                                    try {
                                        JSONObject jsonResult = new JSONObject(networkResponse.getErrorMsg());
                                        if(jsonResult.has("error")){
                                            snackBarMessage.setValue(networkResponse.getStatusCode() + " " + jsonResult.getString("error"));
                                        }
                                    } catch (Exception e){
                                        Log.e("Error", e.getMessage());
                                        snackBarMessage.setValue(DIY.getInstance().getContext().getString(R.string.uao_alert_server_error));
                                    }
                                }
                            }

                            @Override
                            public void onResponse(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                                showProgress.setValue(false);
                                if (networkResponse.isSuccess()) {
                                    try {
                                        JSONObject jsonResult = new JSONObject((String) networkResponse.getResponse());

                                        // StatusCode 0 means a code was issued. Only a message is
                                        // shown; the digit boxes and otpVerified are left as they
                                        // are.
                                        if (jsonResult.getInt("StatusCode") == 0) {
                                            snackBarMessage.setValue("OTP sent!");
                                        } else {
                                            if (jsonResult.has("Result")) {
                                                snackBarMessage.setValue(jsonResult.getString("Result"));
                                            } else {
                                                snackBarMessage.setValue("Failed to generate OTP");
                                            }
                                        }
                                    } catch (JSONException e) {
                                        snackBarMessage.setValue(DIY.getInstance().getContext().getString(R.string.uao_alert_server_error));
                                    }
                                } else {
                                    snackBarMessage.setValue("Failed to generate OTP");
                                }
                            }
                        });
            } catch (Exception e) {
                Log.e("Error", String.valueOf(e.getMessage()));
                showProgress.setValue(false);
                snackBarMessage.setValue(DIY.getInstance().getContext().getString(R.string.uao_alert_server_error));
            }
        } else {
            snackBarMessage.setValue(DIY.getInstance().getContext().getString(R.string.uao_alert_offline));
        }
    }

    /**
     * getPurpose reads this value when each request is built, so it should be set before sendOTP
     * or onVerifyClick runs.
     */
    public void setCustomerOTP(boolean customerOTP) {
        isCustomerOTP = customerOTP;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public void setOtpFive(String fiveText) {
        otpFiveObservableField.set(fiveText);
    }

    public void setOtpFour(String fourText) {
        otpFourObservableField.set(fourText);
    }

    public void setOtpOne(String oneText) {
        otpOneObservableField.set(oneText);
    }

    public void setOtpSix(String sixText) {
        otpSixObservableField.set(sixText);
    }

    public void setOtpThree(String threeText) {
        otpThreeObservableField.set(threeText);
    }

    public void setOtpTwo(String twoText) {
        otpTwoObservableField.set(twoText);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
