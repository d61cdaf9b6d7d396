/*
 * Drives the OTP sign-in and registration screen: onCreate reads the caller's extras, requests an
 * SMS code unless the caller flagged it as already verified, and starts a one-minute countdown
 * that gates the resend button. Verification posts the code to the token endpoint, either as a raw
 * OkHttp form post in the DSA variant or through NetworkRepository.login otherwise. On success the
 * user comes from the passed registration JSON or from the profile endpoint, and in most paths a
 * MasterSyncIntentService run follows. The sync's 100 percent broadcast then leads to
 * fetchApplication or the welcome screen. Progress, messages and button events all flow through
 * OTPViewModel LiveData observed here, while DIYGlobals.user and DIYGlobals.application carry
 * results to the next screens.
 */
package com.cynolin.uao;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import com.cynolin.uao.analytics.AnalyticTextWatcher;
import com.cynolin.uao.analytics.GA4Logger;
import com.cynolin.uao.analytics.TextListener;
import com.cynolin.uao.blur.Blurr;
import com.cynolin.uao.databinding.ActivityOtpverificationBinding;
import com.cynolin.uao.interfaces.UIDialogListener;
import com.cynolin.uao.model.Application;
import com.cynolin.uao.model.ApplicationStatusType;
import com.cynolin.uao.model.PartyPerson;
import com.cynolin.uao.model.Status;
import com.cynolin.uao.model.SystemSetting;
import com.cynolin.uao.model.User;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.sync.MasterSyncIntentService;
import com.cynolin.uao.util.InternetUtils;
import com.cynolin.uao.util.ViewUtils;
import com.cynolin.uao.viewmodel.OTPViewModel;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;
import network.ConnectionRequest;

import json.JsonParser;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.content.ContextCompat;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class OTPVerificationActivity extends CommonActivity {
    /**
     * Intent extra keys read in onCreate: username, customer name, the registration user response
     * JSON, a flag that skips the first automatic OTP request, and whether this is a registration
     * flow.
     */
    public static String EXTRA_USERNAME="extra_username";
    public static String EXTRA_CUSTOMER_NAME="extra_customer_response";
    public static String EXTRA_USER_RESPONSE="extra_user_response";
    public static String EXTRA_IS_OTP_VERIFIED="extra_is_otp_verified";
    public static String OTP_FOR_REGISTER="extra_otp_for_registration";
    /**
     * Set from OTP_FOR_REGISTER; after a good OTP it picks the user source (userJson versus the
     * profile endpoint), and after sync it picks the welcome screen instead of fetchApplication.
     */
    private boolean isRegistration=false;
    private String UserName="";
    /**
     * Registration response JSON whose "Result" member holds a serialized User; stays empty unless
     * EXTRA_USER_RESPONSE was passed.
     */
    private String userJson="";
    private String panNumber="";
    private boolean isResendOTP=false;
    private String customerName;
    private ActivityOtpverificationBinding binding;
    private OTPViewModel viewModel;
    private Bundle bundle;
    private ViewGroup viewGroup;
    /**
     * When the EXTRA_IS_OTP_VERIFIED extra is true, onCreate does not send an OTP request on its
     * own.
     */
    private boolean isValidUser;
    /**
     * Keys of stored settings that the sync receiver deletes once sync reports 100 percent.
     */
    public static String  NETWORK_CREDENTIAL = "NetworkCredentials";
    public static String SFTP_CREDENTIAL = "SftpCredentials";

    private CountDownTimer countDownTimer;
    /**
     * True from the first tick until onFinish; the sendOTP observer checks it so a running
     * countdown is cancelled before a new one starts, keeping two timers from writing to the same
     * views.
     */
    private boolean isRunning=false;

    /**
     * Asks the server to send a new SMS code by posting an empty body to User/GenerateOTP with the
     * URL-encoded username and the Sms channel. When offline, only a message is shown and no
     * request is made. Exceptions while building or sending hide the progress dialog and post a
     * server error to the snackbar. Every call in this class passes fromLogin false, so a
     * successful response also clears viewModel.isResend.
     */
    private void callResend(final boolean fromLogin) {
        if (InternetUtils.getInstance(this).available()) {
            viewModel.showProgress.setValue(true);
            try {
                String endPoint=  DIYConfig.STS_END_POINT_API+"User/GenerateOTP?";
                // The username must already be in the view model, which onCreate ensures before
                // its first call; encoding turns a value such as "a b" into "a+b".
                endPoint += "username=" + URLEncoder.encode(viewModel.getUserName(), "UTF-8");
                endPoint += "&channel=Sms";

                NetworkRepository.getInstance(this).post(endPoint, "", new IConnectionListener() {
                    @Override
                    public void onFailure(ConnectionRequest call, NetworkResponse networkResponse) {
                        viewModel.showProgress.setValue(false);
                        ViewUtils.showToast(getResources().getString(R.string.uao_alert_server_error));
                    }

                    @Override
                    public void onResponse(ConnectionRequest call, NetworkResponse networkResponse) {
                        viewModel.showProgress.setValue(false);
                        // Set on every server answer, whether or not it reports success.
                        isResendOTP=true;
                        if (networkResponse.isSuccess()) {
                            if(!fromLogin) {
                                viewModel.isResend.set(false);
                            }
                            ViewUtils.showToast(getResources().getString(R.string.uao_resend_sms));
                        } else {
                            ViewUtils.showToast(getResources().getString(R.string.uao_alert_server_error));
                        }

                    }
                });
            } catch (Exception e) {
                viewModel.showProgress.setValue(false);
                viewModel.isValid.set(true);
                viewModel.snackBarMessage.setValue(getResources().getString(R.string.uao_alert_server_error));
            }


        } else {
            showMsg(getResources().getString(R.string.uao_alert_offline));

        }
    }

    /**
     * Starts a 60 second timer (1*60*1000 ms) that ticks each second and updates the label and
     * resend button on every tick. It is called from onCreate and again on each resend request.
     */
    private void countDownTimer() {
        countDownTimer= new CountDownTimer(1*60*1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                isRunning=true;
                binding.countDown.setVisibility(View.VISIBLE);
                binding.countDown.setTextColor(getResources().getColor(R.color.White));
                // Integer division truncates, so 45999 ms left shows as "45 seconds remaining".
                binding.countDown.setText((millisUntilFinished / 1000)+" seconds remaining");
                // Resend stays disabled during the first 20 seconds of the countdown
                if(millisUntilFinished / 1000 > 40) {
                    binding.resendOtp.setBackgroundColor(getResources().getColor(R.color.uao_disabled_button_sk));
                    binding.resendOtp.setEnabled(false);
                }else {
                    binding.resendOtp.setBackgroundColor(getPrimaryColor());
                    binding.resendOtp.setEnabled(true);
                }
            }

            @Override
            public void onFinish() {
                isRunning=false;
                // After the countdown ends the label is hidden and resend stays available until
                // the next countdown starts.
                binding.resendOtp.setBackgroundColor(getPrimaryColor());
                binding.countDown.setVisibility(View.GONE);
                binding.resendOtp.setEnabled(true);
            }
        }.start();
    }

    /**
     * Loads the user's applications from DIYGlobals.getApplicationURL() as a list of
     * DIYGlobals.getClassName() records. The first record becomes DIYGlobals.application and
     * routes through showStepperActivity; an empty list goes to the welcome screen. It runs after
     * sync completes outside registration, and directly after the profile load in the DSA variant.
     * An unsuccessful response leaves the user on this screen with a snackbar message.
     */
    private void fetchApplication() {
        try {
            String endPoint = DIYGlobals.getApplicationURL();
            viewModel.showProgress.setValue(true);
            NetworkRepository.getInstance(this).getAll(DIYGlobals.getClassName(), endPoint, new IConnectionListener() {
                @Override
                public void onFailure(ConnectionRequest call, NetworkResponse response) {
                    viewModel.showProgress.setValue(false);
                    viewModel.snackBarMessage.setValue(getString(R.string.lang_alert_server_error));
                }

                    @Override
                    public void onResponse(ConnectionRequest call, NetworkResponse response) {
                        viewModel.showProgress.setValue(false);
                        if (response.isSuccess()) {
                            // Unchecked cast: the response object is taken to be a List of
                            // Application, and only index 0 is used when there are several.
                            List<Application> applications = (List) response.getResponse();
                            if (applications.size() > 0) {
                                DIYGlobals.application = applications.get(0);
                                showStepperActivity();
                            }
                            else {
                                showDashboard();
                            }
                        } else {
                            viewModel.snackBarMessage.setValue(getString(R.string.lang_alert_server_error));
                        }
                    }
                });
        } catch (Exception e) {
            viewModel.showProgress.setValue(false);
        }
    }

    /**
     * Loads the signed-in user's profile as a User and does nothing at all when offline. On
     * failure the error body is parsed as JSON and its "Error" text is shown; a body that is not
     * JSON is only logged. On success with a user, the non-DSA variant stores the user locally and
     * starts a sync, leaving the progress dialog up until the sync broadcast hides it. The DSA
     * variant calls fetchApplication instead, and a null user brings up an alert whose positive
     * action opens registration.
     */
    private void getUserInfo() {
        if (InternetUtils.getInstance(this).available() ) {
            try {
                NetworkRepository.getInstance(this).get(User.class, DIYConfig.getProfileUrl(), new IConnectionListener() {
                    @Override
                    public void onFailure(ConnectionRequest call, NetworkResponse networkResponse) {
                        viewModel.isValid.set(true);
                        viewModel.showProgress.setValue(false);
                        try {

                            JSONObject object = new JSONObject(networkResponse.getErrorMsg());
                            if (object.has("Error")) {

                                viewModel.snackBarMessage.setValue(object.getString("Error"));
                            }
                        } catch (JSONException e) {
                            Log.e("error", "" + e.getMessage());
                        }
                        return;
                    }

                    @Override
                    public void onResponse(ConnectionRequest call, NetworkResponse networkResponse) {
                        if (networkResponse.isSuccess()) {
                            try {

                                DIYGlobals.user = (User) networkResponse.getResponse();

                                    if(DIYGlobals.user!=null){
                                        if (!DIY.getInstance().isDSA()) {
                                        // Local User and PartyPerson records are updated before
                                        // startSync is called, so they are written before the sync
                                        // service starts.
                                        DIY.getInstance().getDatabaseRepository().update(User.class, DIYGlobals.user);
                                        if (DIYGlobals.user.getPartyPerson() != null) {
                                            DIY.getInstance().getDatabaseRepository().update(PartyPerson.class, DIYGlobals.user.getPartyPerson());
                                        }
                                        startSync();
                                        } else {
                                            fetchApplication();
                                        }
                                    }else{
                                    viewModel.isValid.set(true);
                                    viewModel.showProgress.setValue(false);
                                    // A null profile counts as a failure: positive confirmation
                                    // goes to registration, and cancel just closes the dialog and
                                    // leaves the user here.
                                    showFailureAlert(DIY.getInstance().getContext().getResources().getString(R.string.failed_profile_error_msg), new UIDialogListener() {
                                        @Override
                                        public void onCancel(DialogInterface dialog) {
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void onSuccess(DialogInterface dialog) {
                                            dialog.dismiss();
                                            openRegisterPage();
                                        }
                                    });
                                }


                            } catch(Exception e){
                                viewModel.isValid.set(true);
                                viewModel.showProgress.setValue(false);
                                viewModel.snackBarMessage.setValue(getContext().getResources().getString(R.string.uao_alert_server_error));
                                return;
                            }
                        } else {
                            viewModel.isValid.set(true);
                            viewModel.showProgress.setValue(false);
                            viewModel.snackBarMessage.setValue(getContext().getResources().getString(R.string.uao_alert_server_error));
                        }
                    }
                });
            } catch (Exception e) {

            }
        }
    }

    private void onResendClick() {
        hideKeypad();

        callResend(false);


    }

    private void onVerifyClick() {
        // The code must have exactly 4 or 6 characters; for example, "12345" is rejected with a
        // toast and nothing is sent.
        if (viewModel.getTokenCode() != null && (viewModel.getTokenCode().length() == 6 || viewModel.getTokenCode().length() == 4)) {
            if (InternetUtils.getInstance(this).available()) {
                viewModel.showProgress.setValue(true);
                try {
                    // Form fields for an OTP grant against the token endpoint: the entered code,
                    // the username, the Sms channel and the requested scopes.
                    LinkedHashMap<String, String> loginInfo = new LinkedHashMap<>();
                    loginInfo.put("client_id", "CLIENT_ID_PLACEHOLDER");
                    loginInfo.put("client_secret", "CLIENT_SECRET_PLACEHOLDER");
                    loginInfo.put("grant_type", "otp");
                    loginInfo.put("code", viewModel.getTokenCode());
                    loginInfo.put("username", viewModel.getUserName());
                    loginInfo.put("channel", "Sms");
                    loginInfo.put("scope", "openid profile gravithy.onboard.api gravithy.onboard.odata offline_access api.user mobiliteam.services");

                    // Fields for a refresh_token grant, passed to NetworkRepository.login along
                    // with the login form; the DSA branch does not use them.
                    final LinkedHashMap<String, String> extraInfo = new LinkedHashMap<>();
                    extraInfo.put("grant_type", "refresh_token");
                    extraInfo.put("client_id", "CLIENT_ID_PLACEHOLDER");
                    extraInfo.put("client_secret", "CLIENT_SECRET_PLACEHOLDER");
                    // The DSA variant skips NetworkRepository.login and posts the form itself on a
                    // fresh client from requestNewClient. FirebasePerfOkHttpClient.enqueue wraps
                    // the call so Firebase Performance traces it, and only the HTTP status code is
                    // used.
                    if (DIY.getInstance().isDSA()) {
                        FormBody.Builder requestBody = new FormBody.Builder();
                        for (String key : loginInfo.keySet()) {
                            String value = loginInfo.get(key);
                            requestBody.add(key, value);
                        }

                        final FormBody formBody = requestBody.build();
                        Request.Builder builder = new Request.Builder();
                        builder.url(DIYConfig.STS_END_POINT);
                        builder.post(formBody);

                        // OkHttp runs enqueue callbacks on its own worker threads, and
                        // LiveData.setValue and view updates must run on the main thread, so every
                        // result is posted through this main-looper Handler.
                        Handler handler = new Handler(Looper.getMainLooper());
                        FirebasePerfOkHttpClient.enqueue(NetworkRepository.getInstance(OTPVerificationActivity.this).requestNewClient().newCall(builder.build()), new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        viewModel.showProgress.setValue(false);

                                        viewModel.snackBarMessage.setValue(getContext().getResources().getString(R.string.uao_alert_server_error));

                                        return;
                                    }
                                });

                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // The status code is read before the response is closed, so the
                                // body is released on the worker thread and the posted Runnable
                                // only needs the int.
                                int statusCode = response.code();
                                response.close();

                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        viewModel.showProgress.setValue(false);
                                        // NetworkRepository.validate decides success from the
                                        // status code alone; any code it rejects shows the OTP
                                        // error message.
                                        if (NetworkRepository.validate(NetworkRepository.NetworkHttpMethod.GET, statusCode)) {
                                            // In the DSA variant a registration goes straight to
                                            // the welcome screen using the user parsed from
                                            // userJson; nothing is stored locally and no sync is
                                            // started.
                                            if (isRegistration) {
                                                if (userJson != null && userJson.length() > 0) {
                                                    try {

                                                        JSONObject jsonObject = new JSONObject(userJson);
                                                        String result = jsonObject.getString("Result");
                                                        DIYGlobals.user = (User) new JsonParser().fromJson(User.class, result);
                                                        showDashboard();
                                                    } catch (Exception E) {
                                                        viewModel.snackBarMessage.setValue(getContext().getResources().getString(R.string.uao_alert_server_error));

                                                        return;
                                                    }
                                                } else {
                                                    viewModel.snackBarMessage.setValue(getContext().getResources().getString(R.string.uao_alert_server_error));

                                                    return;
                                                }
                                            } else {
                                                getUserInfo();
                                            }
                                        } else {
                                            viewModel.snackBarMessage.setValue(getContext().getResources().getString(R.string.lang_alert_otp_error));
                                        }

                                    }
                                });
                            }
                        });
                    } else {
                        // The non-DSA path lets NetworkRepository perform the token exchange,
                        // passing both the OTP grant fields and the refresh grant fields.
                        NetworkRepository.getInstance(this).login(DIYConfig.STS_END_POINT, loginInfo, extraInfo, null, new IConnectionListener() {
                            @Override
                            public void onFailure(ConnectionRequest call, NetworkResponse response) {
                                Log.i(getClass().getSimpleName(), "" + response.isSuccess());

                                viewModel.showProgress.setValue(false);
                                viewModel.isValid.set(true);
                                try {
                                    JSONObject object = new JSONObject(response.getErrorMsg());
                                    // Error codes are compared case-insensitively: "LOCKED_OUT"
                                    // shows the attempt-limit message and "invalid_request" shows
                                    // the wrong-OTP message. Any other code, or a body that is not
                                    // JSON, shows nothing visible and is only logged.
                                    if (object.has("error") && object.getString("error").equalsIgnoreCase("LOCKED_OUT")) {
                                        binding.txtError.setVisibility(View.VISIBLE);
                                        binding.txtError.setText(getResources().getString(R.string.otp_limit_error));
                                    } else if (object.has("error") && object.getString("error").equalsIgnoreCase("invalid_request")) {
                                        binding.txtError.setVisibility(View.VISIBLE);
                                        binding.txtError.setText(getResources().getString(R.string.lang_alert_otp_error));
                                    }
                                } catch (JSONException e) {
                                    Log.e("error", "" + e.getMessage());
                                }

                            }

                            @Override
                            public void onResponse(ConnectionRequest call, NetworkResponse response) {

                                if (response.isSuccess()) {
                                    // A successful registration inserts the parsed user rather
                                    // than updating it, then starts a sync. The welcome screen
                                    // follows later from the sync receiver, because isRegistration
                                    // is true.
                                    if (isRegistration) {
                                        if (userJson != null && userJson.length() > 0) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(userJson);
                                                String result = jsonObject.getString("Result");
                                                DIYGlobals.user = (User) new JsonParser().fromJson(User.class, result);
                                                DIY.getInstance().getDatabaseRepository().insert(User.class, DIYGlobals.user);
                                                if (DIYGlobals.user.getPartyPerson() != null) {
                                                    DIY.getInstance().getDatabaseRepository().update(PartyPerson.class, DIYGlobals.user.getPartyPerson());
                                                }
                                                startSync();
                                            } catch (Exception E) {
                                                viewModel.showProgress.setValue(false);
                                                viewModel.snackBarMessage.setValue(getContext().getResources().getString(R.string.uao_alert_server_error));

                                                return;
                                            }
                                        } else {
                                            viewModel.snackBarMessage.setValue(getContext().getResources().getString(R.string.uao_alert_server_error));

                                            return;
                                        }
                                    } else {
                                        getUserInfo();
                                    }
                                } else {
                                    // A failed response that still reaches onResponse hides
                                    // progress without any message.
                                    viewModel.showProgress.setValue(false);
                                    viewModel.isValid.set(true);
                                }

                            }
                        });
                    }
                } catch (Exception e) {
                    viewModel.showProgress.setValue(false);
                    viewModel.isValid.set(true);
                    viewModel.snackBarMessage.setValue(getContext().getResources().getString(R.string.uao_alert_server_error));

                    return;
                }

            } else {
                viewModel.snackBarMessage.setValue(getContext().getResources().getString(R.string.uao_alert_offline));

            }
        } else {
             ViewUtils.showToast(getResources().getString(R.string.lang_alert_otp_error));
        }
    }

    /**
     * Connects the view model's LiveData to this screen: snackbar text, the submit action, the
     * progress dialog, back presses and resend requests. It also attaches an analytics watcher to
     * the OTP field. It must run after viewModel and binding are set, which onCreate ensures.
     */
    private void setupLiveDataComponents() {
        viewModel.snackBarMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A null message is ignored, so clearing snackBarMessage does not bring up an
                // empty message.
                if(s != null ) {
                    showMsg(s);
                }
            }
        });
        ((CommonViewModel)viewModel).submit.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean submit) {
                if(submit){
                    // The same 4-or-6 length rule as onVerifyClick is checked here, so a short
                    // code shows an "enter OTP" prompt instead of the error toast.
                    if (viewModel.getTokenCode() != null && (viewModel.getTokenCode().length() == 6 || viewModel.getTokenCode().length()==4)) {
                        hideKeypad();
                        onVerifyClick();
                        ((CommonViewModel)viewModel).submit.setValue(false);
                    }
                    else{
                        viewModel.snackBarMessage.setValue(getString(R.string.lang_enter_otp));
                    }

                }

            }
        });
        viewModel.showProgress.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean progress) {
                // Auto-unboxing: true shows the shared progress dialog and false dismisses it.
                if(progress){
                    showProgressDialog();
                }
                else
                {
                    dismissProgressDialog();
                }

            }
        });
        viewModel.backPressed.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                finish();
            }
        });
        GA4Logger analyticLog= viewModel.getBaseLogger();
        // The event name is set once here, so every send from the resend observer logs the same
        // event.
        analyticLog.setLogEventName("personal_details_resend_mobile_otp");
        viewModel.sendOTP.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean sendOTP) {
                if(sendOTP) {
                    // A countdown still in progress is cancelled first so the restarted countdown
                    // alone controls the resend button.
                    if(isRunning){
                        if(countDownTimer!=null){
                            countDownTimer.cancel();
                        }
                    }
                    binding.txtError.setVisibility(View.GONE);
                    onResendClick();
                    countDownTimer();
                    analyticLog.send();

                    // Resetting to false stops LiveData from replaying the last true to this
                    // observer when the screen becomes active again, which would send another SMS.
                    viewModel.sendOTP.setValue(false);
                }

            }
        });

        GA4Logger analyticLog1= viewModel.getBaseLogger();
        analyticLog1.setLogEventName("personal_details_mobile_otp_form_field");
        // The watcher is given this logger; isValidText treats only exactly 6 characters as valid
        // input, even though verification also accepts 4.
        binding.otpEdit.addTextChangedListener(new AnalyticTextWatcher(analyticLog1,new TextListener() {

            @Override
            public boolean isValidText(CharSequence s) {

                return s.toString().length()==6;

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edit) {


            }

        }));



    }

    /**
     * Listens for "sync.progress.receiver" broadcasts and acts only when syncProgress is exactly
     * 100; a broadcast without the extra reads as 0 and is ignored. At completion it deletes the
     * two stored credential settings, hides the progress dialog left up during sync, and logs the
     * OTP submit event. It then fetches applications, or for a registration goes straight to the
     * welcome screen.
     */
    private final BroadcastReceiver syncProgressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int syncProgress = intent.getIntExtra("syncProgress",0);
            if (syncProgress==100){
                SystemSetting.deleteSetting(NETWORK_CREDENTIAL);
                SystemSetting.deleteSetting(SFTP_CREDENTIAL);
                viewModel.showProgress.setValue(false);
                {
                    GA4Logger analyticLog= viewModel.getBaseLogger();
                    analyticLog.setUserType("na");
                    analyticLog.setLogEventName("personal_details_submit_mobile_otp");
                    analyticLog.send();
                }
                if (!isRegistration) {
                    fetchApplication();
                } else {
                    showDashboard();
                }
            }
        }
    };



    /**
     * Opens WelcomeActivity with CLEAR_TOP and SINGLE_TOP, so an existing instance in the task is
     * reused and the activities above it are cleared; then this screen is finished. The PAN is
     * forwarded only when the caller supplied a non-empty one.
     */
    private void showDashboard(){

        Intent intent = new Intent(OTPVerificationActivity.this, WelcomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if(panNumber!=null && !panNumber.equals("")){
            intent.putExtra("Pan", panNumber);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Routes by the status of the loaded application: New opens UAOTabActivity with the
     * application ID, AccountOpened opens UAOActivatedActivity, and any other status opens
     * UAOSummaryActivity. NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return
     * to this OTP screen. It reads DIYGlobals.getApplication(), which fetchApplication fills in
     * just before calling this.
     */
    private void showStepperActivity() {

        Application application = DIYGlobals.getApplication();
        Status newStatus = ApplicationStatusType.New.getStatus();
        Status accountOpenedStatus = ApplicationStatusType.AccountOpened.getStatus();

        if (application.getStatusID() == newStatus.getID()) {
            Intent intent = new Intent(this, UAOTabActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra(AppStepperActivity.EXTRA_APPLICATION_ID, application.getID());
            startActivity(intent);
        } else if (application.getStatusID() == accountOpenedStatus.getID()) {
            Intent intent = new Intent(this, UAOActivatedActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, UAOSummaryActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * Starts the master sync service; its completion reaches this screen only through
     * syncProgressReceiver, and only while the activity is resumed.
     */
    private void startSync() {
        Intent intent = new Intent(this, MasterSyncIntentService.class);
        startService(intent);
    }

    @Override
    public int getPrimaryColor() {
        // The espresso variant gets its own primary color, used for the enabled resend button.
        int colorId = (DIY.getInstance().isEspresso())?R.color.uao_espresso_colorPrimary : R.color.uao_colorPrimary;
        return ContextCompat.getColor(this, colorId);
    }
    /**
     * Applies the theme before inflating the binding, blurs the background image, then copies the
     * extras into fields and into a new OTPViewModel. The view model must be filled before
     * callResend, because the GenerateOTP URL reads its username.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAppTheme();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_otpverification);
        Bitmap sourceBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.panbank_image);
        // The blurred image gets a black overlay at alpha 177 of 255 that darkens the background.
        Blurr.with(this).radius(7).sampling(8).color(Color.argb(177, 0, 0, 0)).animate(0).from(sourceBitmap).into(binding.imgBg);

        // Each extra is read only if present, so missing keys keep the field defaults of false or
        // "".
        Bundle extras=getIntent().getExtras();
        if(extras!=null){
            if(extras.containsKey(OTP_FOR_REGISTER)){
                isRegistration=extras.getBoolean(OTP_FOR_REGISTER);
            }
            if(extras.containsKey(EXTRA_USERNAME)) {
                UserName = extras.getString(EXTRA_USERNAME, "");
            }
            if(extras.containsKey(EXTRA_CUSTOMER_NAME)) {
                customerName = extras.getString(EXTRA_CUSTOMER_NAME);
            }
            if(extras.containsKey(EXTRA_USER_RESPONSE)) {
                userJson = extras.getString(EXTRA_USER_RESPONSE, "");
            }
            if(extras.containsKey(EXTRA_IS_OTP_VERIFIED)) {
                isValidUser = extras.getBoolean(EXTRA_IS_OTP_VERIFIED,false);
            }
            if(extras.containsKey("Pan")) {
                panNumber = extras.getString("Pan");
            }
        }

        viewModel = new OTPViewModel();
        binding.setVm(viewModel);
        viewModel.setRegistration(isRegistration);
        viewModel.setUserName(UserName);
        viewModel.setUserJson(userJson);

        // This runs before the observers are attached, but LiveData delivers the latest
        // showProgress value once an observer becomes active, so the progress dialog still
        // appears.
        if (!isValidUser)
            callResend(false);

        setupLiveDataComponents();
        countDownTimer();

    }

    /**
     * Cancelling the timer stops ticks from updating the binding views after the activity is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
    }

    /**
     * The receiver is active only between onResume and onPause, so a sync that reaches 100 percent
     * while the screen is paused goes unnoticed here.
     */
    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(syncProgressReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(syncProgressReceiver, new IntentFilter("sync.progress.receiver"));
        // The screen view event is logged once and then the flag is cleared, so later resumes do
        // not log it again.
        if(viewModel.screenViewEvent.get()) {
            GA4Logger baseLogger=viewModel.getBaseLogger();
            screenEventLogger(baseLogger);
            viewModel.screenViewEvent.set(false);

        }
    }
}
