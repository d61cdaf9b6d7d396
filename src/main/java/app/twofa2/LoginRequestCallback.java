/*
 * Once KeyStoreManager has a key pair, sends the two-factor login request carrying the customer,
 * device, 2FA type and id, and the base64 public key, then acts on the server's reply. On success
 * it shows the OTP or TOTP screen's completion views and schedules the dialog's closing a second
 * later. Session-ending codes broadcast BROADCAST_LOGOUT, and wrong-credential codes update
 * attempt counters and show an alert or an inline block message. Other failures, and transport
 * errors, show an alert and call the FingerprintSuccessHandler's onFailure.
 */
package app.twofa2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import account.CustomerSession;
import analytics.Analytics;
import app.auth.OtpVerificationFragment.OtpOptionsListener;
import app.auth.TotpFragment.TotpResultListener;
import app.io.ByteReader;
import app.dialog.DialogManager;
import common.EodParentFragment;
import app.dialog.ErrorCode;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.core.FingerprintSuccessHandler;
import app.core.SkRequestSender;
import com.renbevel.genericmodule.mobExceptions.InfoExceptions;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;
import ipo.ui.StringHelper;

import java.util.LinkedHashMap;

public final class LoginRequestCallback implements KeyStoreManager.KeyStoreCallback {

    public final TwoFaDialog owner;

    public final Activity activity;

    public final ActionType type;

    public final String otpId;

    /**
     * Supplies publicKey, so onReady is only valid after this manager has loaded or generated its
     * pair.
     */
    public final KeyStoreManager callback;

    public LoginRequestCallback(TwoFaDialog twoFaDialog, FragmentActivity fragment, ActionType actionType, String twoFaId, KeyStoreManager keyStoreManager) {
        owner = twoFaDialog;
        activity = fragment;
        type = actionType;
        otpId = twoFaId;
        callback = keyStoreManager;
    }

    /**
     * Called by KeyStoreManager when the pair is ready; builds the request map and posts it,
     * handling the reply in the listener below.
     */
    @Override
    public void onReady() {
        // LinkedHashMap keeps insertion order, so the fields reach SkRequestSender in the order
        // they are put here.
        LinkedHashMap<String, Object> loginParams = new LinkedHashMap<>();

        // A customer id of "N/A" is sent as 1. Any other value is parsed as a long, and a
        // non-numeric id throws NumberFormatException out of onReady.
        if(CustomerSession.getInstance().customerId.equalsIgnoreCase("N/A")){
            loginParams.put("custId", 1L);
        }else{
            loginParams.put("custId", Long.parseLong(CustomerSession.getInstance().customerId));


        }

        loginParams.put("logind", CustomerSession.getInstance().loginId);
        loginParams.put("deviceid", AppUtils.getInstance().getOrCreateImei(activity));
        // The ActionType's numeric value is boxed as a Short, not an Integer.
        loginParams.put("twofaflag", (short) type.toValue());
        loginParams.put("twofaId", otpId);
        loginParams.put("reqid", AppUtils.getInstance().buildRequestId(activity));
        loginParams.put("apkversio", "esam1.0.49");
        // The X.509-encoded public key goes out as base64 with no line breaks, using '-' and '_'
        // in place of '+' and '/'.
        loginParams.put("publickey", Base64.encodeToString(this.callback.publicKey.getEncoded(), Base64.NO_WRAP | Base64.URL_SAFE));
        loginParams.put("clientip", "");
        loginParams.put("mobileNo", "");

        new SkRequestSender(activity, loginParams, 2000, EodParentFragment.LOGIN_TRANS, new SkRequestSender.ResponseListener() {
            @Override
            public void onData(int requestCode, byte[] data) {
                // The reply is read by position, three ints then a string, so this order must
                // match what the server writes. custId and requestId are read only to advance past
                // them.
                ByteReader reader = new ByteReader(data);
                int custId = reader.readInt();
                int requestId = reader.readInt();
                int errorCode = reader.readInt();
                String errorMsg = reader.readString();

                // The progress indicator is closed before any branch, even when the activity is
                // gone.
                AppUtils.getInstance().dismissProgress();

                if (activity != null) {
                    if (errorCode == ErrorCode.ERR_CODE_SUCCESS.getValue() || errorCode == ErrorCode.ERR_CODE_RMS_SUCCESS.getValue()) {
                        // Both success codes reset the TOTP retry counter, so the fifth-failure
                        // hint below counts only consecutive failures.
                        owner.retryCount = 0;
                        ConfirmationDialogs.getInstance().resetState();
                        // Action 1 closes the handler's progress dialog now; any other action
                        // instead records 2FA completion as 2 in shared preferences.
                        if (owner.action == 1) {
                            ((FingerprintSuccessHandler) owner.dismissCallback).progressDialog.dismiss();
                        } else {
                            CommonSharedPrefs.getInstance(owner.getActivity()).saveTwoFaCompleted(2);
                        }
                        LoginRequestCallback callback = LoginRequestCallback.this;
                        // For OTP, the completion views replace the input only while the OTP
                        // fragment is attached. The analytics logging is best effort, and its
                        // exceptions are ignored.
                        if (callback.type == ActionType.TWO_FA_OTP) {
                            TwoFaDialog.OptionsListener optionsListener = LoginRequestCallback.this.owner.optionsCallback;
                            if (optionsListener != null) {
                                OtpOptionsListener otpListener = (OtpOptionsListener) optionsListener;
                                if (otpListener.fragment.isAdded()) {
                                    try {
                                        String msg = "Verify OTP success " + CustomerSession.getInstance().customerId;
                                        Analytics.getInstance().log(msg);
                                        Analytics.getInstance().recordException(new InfoExceptions(msg));
                                    } catch (Exception e2) {
                                    }
                                    otpListener.fragment.binding.otpInput.getText().clear();
                                    otpListener.fragment.binding.detailsLayout.setVisibility(View.GONE);
                                    otpListener.fragment.binding.imageView.setVisibility(View.VISIBLE);
                                    otpListener.fragment.binding.otpCompleteText.setVisibility(View.VISIBLE);
                                }
                                try {
                                    // The TwoFaDialog closes one second later through
                                    // DismissDialogRunnable, which acts only when action is 2. If
                                    // posting fails, the dialog is dismissed at once.
                                    new Handler().postDelayed(new DismissDialogRunnable(LoginRequestCallback.this), 1000);
                                    return;
                                } catch (Exception | Error ignored) {

                                    try {
                                        LoginRequestCallback.this.owner.dismiss();
                                    } catch (Exception | Error e3) {
                                    }
                                    return;
                                }
                            }
                            // Without an options listener nothing more happens and the dialog
                            // stays open.
                            return;
                        } else if (callback.type == ActionType.TWO_FA_TOTP) {
                            // The TOTP branch mirrors the OTP one, showing the TOTP fragment's
                            // completion views and posting DismissDialogRunnable2.
                            TwoFaDialog.ResultListener resultListener = LoginRequestCallback.this.owner.resultCallback;
                            if (resultListener != null) {
                                TotpResultListener totpListener = (TotpResultListener) resultListener;
                                if (totpListener.fragment.isAdded()) {
                                    totpListener.fragment.binding.totpLayout.setVisibility(View.VISIBLE);

                                    totpListener.fragment.binding.otpCompleteText.setVisibility(View.VISIBLE);
                                    totpListener.fragment.binding.otpLayout.setVisibility(View.GONE);
                                }
                                try {
                                    new Handler().postDelayed(new DismissDialogRunnable2(LoginRequestCallback.this), 1000);
                                    return;
                                } catch (Exception | Error ignored) {

                                    try {
                                        LoginRequestCallback.this.owner.dismiss();
                                    } catch (Exception | Error e4) {
                                    }
                                    return;
                                }
                            }
                            return;
                        } else if (owner.action == 2) {
                            ((FingerprintSuccessHandler) owner.dismissCallback).progressDialog.dismiss();
                            // For any other type, action 2 closes the progress dialog and then the
                            // TwoFaDialog immediately, with no completion screen or delay.
                            LoginRequestCallback.this.owner.dismiss();
                            return;
                        } else {
                            return;
                        }
                    } else if (errorCode == ErrorCode.ERR_CODE_ALREADY_LOGIN.getValue() || errorCode == ErrorCode.ERR_CODE_SUCCESS_DIFF_CHANNEL.getValue() || errorCode == ErrorCode.ERR_CODE_PASSWORD_EXPIRED.getValue() || errorCode == ErrorCode.ERR_CODE_RMS_PASSWORD_EXPIRED.getValue() || errorCode == ErrorCode.ERR_CODE_PASSWORD_CHANGED.getValue() || errorCode == ErrorCode.ERR_CODE_RMS_ACCOUNT_LOCKED.getValue() || errorCode == ErrorCode.ERR_CODE_RMS_ONE_YEAR_ACCOUNT_LOCKED.getValue() || errorCode == ErrorCode.ERR_CODE_ACCOUNT_LOCK.getValue() || errorCode == ErrorCode.ERR_FROM_INPUT.getValue()) {
                        // Session-ending codes, such as already logged in, an expired or changed
                        // password, or a locked account, close this dialog and every confirmation
                        // dialog. They then broadcast BROADCAST_LOGOUT locally with the code and
                        // message for registered receivers.
                        owner.dismiss();
                        ConfirmationDialogs.getInstance().dismissAll();
                        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance((Context) activity);
                        Intent intent = new Intent();
                        intent.setAction("BROADCAST_LOGOUT");
                        intent.putExtra("ERROR_CODE_BROADCAST", errorCode);
                        intent.putExtra("ERROR_MSG_BROADCAST", errorMsg);
                        localBroadcastManager.sendBroadcast(intent);
                        return;
                    } else if (errorCode == ErrorCode.ERR_CODE_INVALID_TRADINGPASSWORD.getValue() || errorCode == ErrorCode.ERR_CODE_INVALID_BROWSINGPASSWORD.getValue() || errorCode == ErrorCode.ERR_CODE_2FA_INVALID_FINGER_ID.getValue() || errorCode == ErrorCode.ERR_CODE_INVALID_2FA_OTP.getValue() || errorCode == ErrorCode.ERR_CODE_INVALID_2FA_TOTP.getValue() || errorCode == ErrorCode.ERR_CODE_INVALID_2FA_OTP_LOCK.getValue()) {
                        // An invalid OTP message may carry a counter after "|". For example,
                        // "Wrong OTP|OTPCOUNTER=2" shows "Wrong OTP", saves 2 as the wrong-attempt
                        // count, and refreshes the attached OTP fragment's counter and input.
                        if (errorCode == ErrorCode.ERR_CODE_INVALID_2FA_OTP.getValue()) {
                            if (errorMsg.contains("|")) {
                                String[] splitMessage = errorMsg.split("\\|");
                                errorMsg = splitMessage[0];
                                if (splitMessage.length > 1) {
                                    String counterVal = splitMessage[1].trim();
                                    if (!TextUtils.isEmpty(counterVal)) {
                                        // The counter key is matched without case. Any other key
                                        // is ignored, and only the text before "|" is kept.
                                        String[] counterData = counterVal.split("=");
                                        if ("OTPCOUNTER".equalsIgnoreCase(counterData[0])) {
                                            CommonSharedPrefs.getInstance(LoginRequestCallback.this.owner.getActivity()).saveTwoFaOtpWrongCount(Integer.parseInt(counterData[1]));
                                            TwoFaDialog.OptionsListener optionsListener3 = LoginRequestCallback.this.owner.optionsCallback;
                                            if (optionsListener3 != null) {
                                                OtpOptionsListener otpListener3 = (OtpOptionsListener) optionsListener3;
                                                if (otpListener3.fragment.isAdded()) {
                                                    otpListener3.fragment.updateAttemptsCounter();
                                                    otpListener3.fragment.binding.otpInput.getText().clear();
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (errorMsg.contains("=")) {
                                // Without "|", a message like "E01=Wrong OTP" keeps only the text
                                // after the first "=", and any text after a second "=" is dropped.
                                errorMsg = errorMsg.split("=")[1];
                            }
                        }
                        if (errorCode == ErrorCode.ERR_CODE_INVALID_2FA_TOTP.getValue()) {
                            // Each invalid TOTP reply raises retryCount and clears the TOTP input
                            // if the fragment is attached.
                            owner.retryCount++;
                            TwoFaDialog.ResultListener resultListener3 = LoginRequestCallback.this.owner.resultCallback;
                            if (resultListener3 != null) {
                                TotpResultListener totpListener3 = (TotpResultListener) resultListener3;
                                if (totpListener3.fragment.isAdded()) {
                                    totpListener3.fragment.binding.otpInput.getText()
.clear();
                                }
                            }
                            // Only on exactly the fifth consecutive failure is the server message
                            // replaced with the switch-to-OTP hint. The sixth and later failures
                            // show the server text again.
                            if (LoginRequestCallback.this.owner.retryCount == 5) {
                                StringBuilder mySB = StringHelper.newStringBuilder("It seems you are continually entering incorrect TOTP, kindly click on switch to OTP to complete your login process via OTP");
                                CryptoHelper instance = CryptoHelper.getInstance();
                                Context context = LoginRequestCallback.this.owner.getContext();
                                String fingerprintHint = " or Fingerprint (if enable)";
                                // The fingerprint suggestion is appended only when the device
                                // reports fingerprint hardware; a null context gives no
                                // suggestion.
                                if (!CryptoHelper.isFingerprintHardwareDetected(context)) {
                                    fingerprintHint = "";
                                }
                                errorMsg = mySB.append(fingerprintHint).toString();
                            }
                        }
                        // An OTP lock is shown inside the attached OTP fragment instead of an
                        // alert, and handling ends here either way.
                        if (errorCode == ErrorCode.ERR_CODE_INVALID_2FA_OTP_LOCK.getValue()) {
                            TwoFaDialog.OptionsListener optionsListener2 = LoginRequestCallback.this.owner.optionsCallback;
                            if (optionsListener2 != null) {
                                OtpOptionsListener otpListener2 = (OtpOptionsListener) optionsListener2;
                                if (otpListener2.fragment.isAdded()) {
                                    otpListener2.fragment.binding.otpInput.getText().clear();
                                    otpListener2.fragment.showBlockedError(errorMsg);
                                }
                            }
                            return;
                        }
                        // All other invalid-credential codes end in a one-button alert whose
                        // dismissal does nothing further.
                        DialogManager.getInstance((Activity) LoginRequestCallback.this.activity).showSingleButtonAlert("Alert", errorMsg, "OK", 0, false, new NoOpDialogListener());
                        return;
                    } else if (errorCode == ErrorCode.ERR_CODE_2FA_EXPIRED_OTP.getValue() || errorCode == ErrorCode.ERR_CODE_2FA_INVALID_OTP.getValue()) {
                        ((FingerprintSuccessHandler) owner.dismissCallback).onFailure();
                        // Expired or invalid OTP codes end after the handler's onFailure, with no
                        // alert and the TwoFaDialog left open.
                        return;
                    } else {
                        // Any unlisted code closes the confirmation dialogs, shows the message in
                        // an alert whose OK closes the TwoFaDialog, and reports failure to the
                        // handler.
                        ConfirmationDialogs.getInstance().dismissAll();
                        DialogManager.getInstance((Activity) LoginRequestCallback.this.activity).showSingleButtonAlert("Alert", errorMsg, "OK", 0, false, new DismissDialogListener(LoginRequestCallback.this));
                        ((FingerprintSuccessHandler) LoginRequestCallback.this.owner.dismissCallback).onFailure();
                        return;
                    }
                } else {
                    // A null activity means the reply is ignored apart from closing the progress
                    // indicator.
                    return;
                }
            }

            @Override
            public void onError(String message) {
                // Transport errors are shown only while the activity exists and is not finishing.
                // Otherwise the progress indicator stays up and no failure is reported.
                if (LoginRequestCallback.this.activity != null && !LoginRequestCallback.this.activity.isFinishing()) {
                    DialogManager.getInstance((Activity) LoginRequestCallback.this.activity).showSingleButtonAlert("Alert", message, "Ok", -1, false, null);
                    AppUtils.getInstance().dismissProgress();
                    ((FingerprintSuccessHandler) owner.dismissCallback).onFailure();

                }
            }
        }).sendPostRequest(7);
    }


}
