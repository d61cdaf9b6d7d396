/*
 * Builds and posts the login request once the key store calls onReady, then routes the binary
 * response by the error code it contains. On success it stores the RMS profile, schedules the
 * password expiry reminder, saves the session and tags crash metadata with the customer id. For
 * allowed user ids it then continues in handleLoginV2Success, which fetches settings and a trading
 * profile. Other codes show alerts whose dismiss callbacks, UpgradeAlertAction and
 * AccountLockAlertAction, lead to openPlayStore or password recovery. Every data response and
 * every error re-enables the login button.
 */
package app.login;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.renbevel.espressomobile.Login.LoginActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import account.CustomerSession;

import analytics.Analytics;

import app.core.AppUtils;
import app.core.SkRequestSender;
import app.dialog.ApiEndpoints;
import app.dialog.DialogManager;
import app.dialog.ErrorCode;
import app.twofa2.KeyStoreManager;

import app.io.ByteReader;


import crashmeta.UserMetadata;

import settings.UserSettingsManager;

import crashcore.CrashController;
import crashcore.UserDataWriteTask;

import java.util.LinkedHashMap;
import java.util.regex.Pattern;

public final class LoginSubmitter implements KeyStoreManager.KeyStoreCallback {

    public final LoginActivity activity;
    public final String loginId;
    public final String browsingPassword;
    /**
     * Its publicKey is read in onReady and sent URL-safe Base64 encoded as the publickey
     * parameter.
     */
    public final KeyStoreManager presenter;

    public LoginSubmitter(LoginActivity activity, String loginId,
                   String browsingPassword, KeyStoreManager presenter) {
        this.activity = activity;
        this.loginId = loginId;
        this.browsingPassword = browsingPassword;
        this.presenter = presenter;
    }

    @Override
    public void onReady() {
        // The login id lands in exactly one of four fields; the other three keep these defaults, 0
        // or empty, in the request.
        long customerId = 0;
        String mobnum = "";
        String mailid = "";
        String loginID = "";
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9_!#$%&'*+/=?`{|}~^.-]+@[a-zA-Z0-9.-]+$");
        // An all-digit id of length 10 or 12 goes as a mobile number, and any other all-digit id
        // goes as a numeric customer id. For example, 9876543210 becomes mobnum and 12345 becomes
        // custId. An empty id also counts as digits-only and reaches parseLong, which throws
        // NumberFormatException, as it does for digits beyond the long range.
        if (TextUtils.isDigitsOnly(loginId)) {
            if (loginId.length() == 10 || loginId.length() == 12) {
                mobnum = loginId;
            } else {
                customerId = Long.parseLong(loginId);
            }
        } else if (pattern.matcher(loginId).matches()) {
            mailid = loginId;
        } else {
            loginID = loginId;
        }
        // The key is sent on one line without '+' or '/'.
        String encodedKey = Base64.encodeToString(presenter.publicKey.getEncoded(), Base64.URL_SAFE | Base64.NO_WRAP);
        // LinkedHashMap keeps the parameters in the order they are put, for whatever iterates the
        // map.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("custId", customerId);
        params.put("loginID", loginID);
        params.put("IMIE", AppUtils.getInstance().getOrCreateImei(activity.getApplicationContext()));
        params.put("browsingPass", browsingPassword);
        params.put("apkversion", "esam1.0.49");
        params.put("publickey", encodedKey);
        params.put("custIpAddress", "");
        params.put("twofaID", "");
        params.put("tradingpass", "");
        params.put("DOB", "");
        params.put("PAN", "");
        params.put("mobnum", mobnum);
        params.put("mailid", mailid);

        SkRequestSender sender = new SkRequestSender(activity, params, 2000, ApiEndpoints.LOGIN_URL, new SkRequestSender.ResponseListener() {
            @Override
            public void onData(int responseCode, byte[] data) {
                // Stops trace 7 and starts trace 8, which the stopTrace(8) at the end of onData
                // closes.
                AppUtils.getInstance().mode = 0;
                Analytics.getInstance().stopTrace(7);
                Analytics.getInstance().startTrace(8);
                NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                // Cancels notification 864, the same number ExpiryReminderHelper passes to
                // showLocalNotification. On success this cancel runs before that helper is called
                // again.
                if (notificationManager != null) {
                    notificationManager.cancel(864);
                }
                activity.loginButton.setEnabled(true);
                // An empty body skips every branch, and only trace 8 is stopped.
                if (data.length > 0) {
                    ByteReader reader = new ByteReader(data);
                    // The reader is sequential: two leading ints are skipped, then the error code
                    // and message are read, and on success the profile string follows. Reading in
                    // any other order misaligns every later field.
                    reader.readInt();
                    reader.readInt();
                    int errorCode = reader.readInt();
                    String errorMessage = reader.readString();
                    if (errorCode == ErrorCode.ERR_CODE_FREEZE.getValue()) {
                        AppUtils.getInstance().dismissProgress();
                        DialogManager.getInstance(activity).showFreezeUnfreezeDialog(activity, null);
                    } else if (errorCode == ErrorCode.ERR_CODE_RMS_SUCCESS.getValue()
                            || errorCode == ErrorCode.ERR_CODE_SUCCESS.getValue()
                            || errorCode == ErrorCode.ERR_CODE_SUCCESS_DIFF_CHANNEL.getValue()) {
                        // The profile string comes right after the message. updateRmsProfile is
                        // given a SessionClearer, whose clearSession resets watchlist preferences,
                        // the footer and recent-search stores, and the cached ClientProfile.
                        String rmsClientProfile = reader.readString();
                        CommonSharedPrefs.getInstance(activity.getApplicationContext()).updateRmsProfile(rmsClientProfile, new SessionClearer(LoginSubmitter.this));
                        ExpiryReminderHelper.scheduleExpiryReminder(activity);
                        // customerId is parsed as a long, so a non-numeric id throws here.
                        CommonSharedPrefs.getInstance(activity.getApplicationContext()).saveCustomerSession(CustomerSession.getInstance().loginId, CustomerSession.getInstance().loginType.toString(), Long.parseLong(CustomerSession.getInstance().customerId));
                        // Tag the reporting session with the logged-in customer id
                        Analytics analytics = Analytics.getInstance();
                        String sessionCustomerId = CustomerSession.getInstance().customerId;
                        CrashController dataStore = analytics.core.controller;
                        // The sanitized id replaces the user id on the crash metadata. The write
                        // task then runs on the controller's background worker.
                        dataStore.userMetadata.userId = UserMetadata.sanitize(sessionCustomerId);
                        UserMetadata sessionState = dataStore.userMetadata;
                        dataStore.backgroundWorker.submit(new UserDataWriteTask(dataStore, sessionState));
                        CommonSharedPrefs sharedPrefs = CommonSharedPrefs.getInstance(activity.getApplicationContext());
                        SharedPreferences.Editor editor = sharedPrefs.commonPrefs.edit();

                        // The id is stored as the user typed it, before any classification.
                        editor.putString("lastlogind", loginId);
                        editor.apply();
                        // User ids 5 and 16 do not get the post-login steps. They see the
                        // power_blocker_error alert instead, and the stored RMS profile is
                        // cleared.
                        if (!CustomerSession.getInstance().userId.equals("5") && !CustomerSession.getInstance().userId.equals("16")) {
                            handleLoginV2Success(errorCode, errorMessage);
                        } else {
                            DialogManager.getInstance(activity).showSingleButtonAlert("Alert", activity.getString(R.string.power_blocker_error), "OK", -1, true, null);
                            CommonSharedPrefs.getInstance(activity.getApplicationContext()).clearRmsProfile();
                        }
                    } else if (errorCode == ErrorCode.ERR_CODE_TIME_TO_UPGRADE.getValue()
                            || responseCode == ErrorCode.ERR_CODE_TIME_TO_UPGRADE.getValue()) {
                        AppUtils.getInstance().dismissProgress();
                        // Any exception while showing the upgrade alert is swallowed.
                        try {
                            DialogManager.getInstance(activity).showSingleButtonAlert("Alert", errorMessage, "OK", -1, true, new UpgradeAlertAction(LoginSubmitter.this));
                        } catch (Exception ignored) {
                        }
                    } else if (responseCode == ErrorCode.ERR_CODE_SYSTEM_NOT_RECHABLE.getValue()) {
                        // Returning here also skips the closing stopTrace(8).
                        return;
                    } else {
                        String displayMessage = errorMessage;
                        // Response code 9999 with an empty message falls back to a fixed
                        // credentials text; any other empty message is shown as it is.
                        if (responseCode == 9999 && TextUtils.isEmpty(errorMessage)) {
                            displayMessage = "Invalid login credentials. Do retry";
                        }
                        AppUtils.getInstance().dismissProgress();
                        // The dismiss callback checks this code and, for lock, expiry, first-login
                        // or regenerated-password codes, clicks the activity's forgotPasswordView.
                        DialogManager.getInstance(activity).showSingleButtonAlert("Alert", displayMessage, "OK", -1, true, new AccountLockAlertAction(LoginSubmitter.this, errorCode));
                    }
                }
                Analytics.getInstance().stopTrace(8);
            }

            @Override
            public void onError(String errorMessage) {
                // On request failure the button is re-enabled and the error text shown; exceptions
                // from the dialog are ignored.
                try {
                    AppUtils.getInstance().dismissProgress();
                    activity.loginButton.setEnabled(true);
                    DialogManager.getInstance(activity).showSingleButtonAlert("Alert", errorMessage, "OK", -1, true, null);
                } catch (Exception ignored) {
                }
            }
        });
        sender.sendPostRequest(7);
    }

    /**
     * Despite its name, responseCode receives the error code read from the body in onData.
     */
    private void handleLoginV2Success(int responseCode, String errorMessage) {
        // A success from a different channel also shows the server's message as a short toast.
        if (responseCode == ErrorCode.ERR_CODE_SUCCESS_DIFF_CHANNEL.getValue()) {
            AppUtils.getInstance().showToast(activity.getApplicationContext(), Toast.LENGTH_SHORT, errorMessage);
        }
        // Sets isLoading, starts the settings fetch and calls onLoginSuccess. It then sends the
        // trading profile request, whose reply SessionDataResponseHandler parses into
        // ClientProfile.
        AppUtils.getInstance().isLoading = true;
        UserSettingsManager.getInstance().fetchUserSettings(activity);
        activity.onLoginSuccess();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("custid", Long.parseLong(CustomerSession.getInstance().customerId));
        params.put("logind", CustomerSession.getInstance().loginId);
        params.put("deviceid", AppUtils.getInstance().getOrCreateImei(activity.getApplicationContext()));
        SkRequestSender sender = new SkRequestSender(activity.getApplicationContext(), params, 1108, "https://mobile.example/api/customer/tradingProfile", new SessionDataResponseHandler());
        sender.sendPostRequest(1);
    }
}
