/*
 * Runs the mobile-number OTP sign-up and sign-in screen: fields are checked on every keystroke, an
 * OTP is requested for the entered number, and a six-digit code is exchanged for a login. After
 * login the user profile is fetched, and the flow either starts a master sync or loads the user's
 * applications and opens the matching next screen. The ViewModel's LiveData fields act as
 * triggers. The observers wired in setupLiveDataComponents turn each change into a network call, a
 * dialog or a navigation. Sync completion arrives through two local broadcast receivers that are
 * registered in onResume and removed in onPause. State shared across these steps lives in
 * DIYGlobals (user, application) and in the countDownTimer and isRunning fields.
 */
package com.cynolin.uao;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.cynolin.uao.LocationUtil.GpsUtils;
import com.cynolin.uao.adapter.FilterCityAdapter;
import com.cynolin.uao.analytics.AnalyticTextWatcher;
import com.cynolin.uao.analytics.GA4Logger;
import com.cynolin.uao.analytics.TextListener;
import com.cynolin.uao.databinding.ActivityRegisterBinding;
import com.cynolin.uao.databinding.LayoutAlertDialogBinding;
import com.cynolin.uao.databinding.LayoutWelcomeBackBinding;
import com.cynolin.uao.googleauth.AuthenticationActivity;
import com.cynolin.uao.interfaces.UIDialogListener;
import com.cynolin.uao.manager.AppNetworkManager;
import com.cynolin.uao.model.AccountApplication;
import com.cynolin.uao.model.Application;
import com.cynolin.uao.model.ApplicationStatusType;
import com.cynolin.uao.model.PartyPerson;
import com.cynolin.uao.model.Status;
import com.cynolin.uao.model.SystemSetting;
import com.cynolin.uao.model.User;
import com.cynolin.uao.socialmedia.SocialMediaWebView;
import com.cynolin.uao.sync.MasterSyncIntentService;
import com.cynolin.uao.util.AccessPermission;
import com.cynolin.uao.util.InternetUtils;
import com.cynolin.uao.util.Utils;
import com.cynolin.uao.viewmodel.RegisterViewModel;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.security.ProviderInstaller;
import com.j256.ormlite.stmt.PreparedQuery;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import network.ConnectionRequest;

import json.JsonParser;

import database.DatabaseHelper;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers called here without a receiver, such as showMsg, showProgressDialog,
 * dismissProgressDialog, hideKeypad and showAskAlert, are not defined in this class and come from
 * the CommonActivity superclass chain.
 */
public class RegistrationActivity extends CommonActivity {

    /**
     * Set by DataBindingUtil in onCreate. Every view access goes through it, so any method that
     * touches binding before setContentView has run would throw a NullPointerException.
     */
    private ActivityRegisterBinding binding;
    /**
     * Built with new in onCreate rather than obtained from a provider, so each creation of the
     * activity starts with a fresh instance and fresh LiveData values.
     */
    private RegisterViewModel viewModel;
    /**
     * Key of a SystemSetting row that both sync receivers delete once a sync reports 100 percent.
     */
    public static String SFTP_CREDENTIAL = "SftpCredentials";
    /**
     * Second SystemSetting key that is deleted together with SFTP_CREDENTIAL when sync completes.
     */
    public static String NETWORK_CREDENTIAL = "NetworkCredentials";
    /**
     * Filled only in DSA mode from the "Pan" extra. It is forwarded as a "Pan" extra to
     * WelcomeActivity and to the OTP screen, and only when it is non-null and non-empty.
     */
    private String panNumber;
    /**
     * Taken in DSA mode from the "Name" extra and copied into the ViewModel by
     * setRegistrationDetail.
     */
    private String name;
    private String mobileNumber;
    private String email;
    /**
     * Created in onCreate before invokeLocationAction uses it. fetchApplication later reads its
     * permission and GPS checks.
     */
    private GpsUtils gpsUtils;
    /**
     * Rebuilt every time the OTP stage is entered and cancelled in onDestroy. Only the latest
     * instance is kept, so the espMobLayVisible observer cancels the running one before replacing
     * it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Overwritten from callResend's argument when each GenerateOTP response arrives. It picks
     * between the resend toast and analytics event and the first-send ones.
     */
    private boolean isResendOTP = false;
    /**
     * True from the first tick until onFinish. The espMobLayVisible observer checks it to decide
     * whether an old timer must be cancelled before a new one starts.
     */
    private boolean isRunning = false;

    /**
     * Listens on "sync.progress.receiver". The extra defaults to 0 when absent, so only an intent
     * that carries exactly 100 does anything. Intermediate progress values are ignored.
     */
    private final BroadcastReceiver syncProgressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int progress = intent.getIntExtra("syncProgress", 0);
            if (progress == 100) {
                // Both credential settings are removed once the sync has finished, before any
                // navigation happens.
                SystemSetting.deleteSetting(NETWORK_CREDENTIAL);
                SystemSetting.deleteSetting(SFTP_CREDENTIAL);
                viewModel.showProgress.setValue(false);
                // isRegister chooses the route: a login flow loads the user's applications, while
                // a fresh registration goes straight to WelcomeActivity through showDashboard.
                if (!viewModel.isRegister) {
                    fetchApplication();
                } else {
                    Log.d("onReceive", "onReceive: .");
                    showDashboard();
                }
            }
        }
    };

    /**
     * Listens on "sync.systemSetting.receiver" with the same 100-percent check. Instead of
     * navigating, it reveals the registration form after the settings sync.
     */
    private final BroadcastReceiver syncProgressSystemSetting = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            int progress = intent.getIntExtra("syncProgress", 0);
            if (progress == 100) {
                SystemSetting.deleteSetting(NETWORK_CREDENTIAL);
                SystemSetting.deleteSetting(SFTP_CREDENTIAL);
                viewModel.showProgress.setValue(false);
                // The Gmail verification switch is read only here, after the settings sync has
                // reported completion, and then the Espresso registration layout is made visible.
                viewModel.isGmailVerificationEnable.set(DIYConfig.isGmailVerificationEnabled());
                viewModel.espRegistrationVisible.setValue(true);
            }
        }
    };

    /**
     * Tracks one install or launch event, choosing the event token by the Espresso flavour.
     * onCreate calls this after adjustIntegration, so the SDK already has its config when the
     * event is tracked.
     */
    private void adjustEvent() {
        if (DIY.getInstance().isEspresso()) {
            AdjustEvent adjustEvent = new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN_ESPRESSO");
            Adjust.trackEvent(adjustEvent);
        } else {
            AdjustEvent adjustEvent = new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN");
            Adjust.trackEvent(adjustEvent);
        }
    }

    /**
     * Starts the Adjust SDK with the app token for the current flavour. Both branches use the
     * sandbox environment.
     */
    private void adjustIntegration() {
        if (DIY.getInstance().isEspresso()) {
            AdjustConfig config = new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN_ESPRESSO", AdjustConfig.ENVIRONMENT_SANDBOX);
            Adjust.onCreate(config);
        } else {
            AdjustConfig config = new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_SANDBOX);
            Adjust.onCreate(config);
        }

    }

    /**
     * Asks Google Play services to update the platform security provider without blocking
     * onCreate. Success needs no action, and a failure only raises the system's error
     * notification.
     */
    private void upgradeSecurityProvider() {
        ProviderInstaller.installIfNeededAsync(this, new ProviderInstaller.ProviderInstallListener() {

            @Override
            public void onProviderInstalled() {
                // Provider is up-to-date, app can make secure network calls.
            }

            @Override
            public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
                // The error code from the listener is handed to Play services, which posts a
                // notification that lets the user resolve the Play services problem.
                GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
                availability.showErrorNotification(RegistrationActivity.this, errorCode);

            }
        });
    }

    /**
     * Looks up a locally stored, non-deleted User. If one exists, it becomes DIYGlobals.user and
     * the app jumps to WelcomeActivity and finishes this screen. A query or cast error is only
     * logged at info level and the registration screen stays. onCreate calls this only outside DSA
     * mode.
     */
    private void checkLoggedIn() {
        try {
            User user;
            // The repository is cast to DatabaseHelper. A ClassCastException from a different
            // repository type is swallowed by the catch below, like any query error.
            PreparedQuery<User> preparedQuery = ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).queryBuilder(User.class).where().eq("isDeleted", false).prepare();
            user = ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).queryOne(User.class, preparedQuery);
            // A null result means no usable user row is stored, so the screen stays open for
            // registration.
            if (user != null) {
                DIYGlobals.user = user;
                showWelcomeActivity();
            }
        } catch (Exception e) {
            Log.i(getClass().getSimpleName(), e.toString());
        }
    }

    /**
     * Creates a 60-second countdown that ticks once per second. The resend button stays locked
     * while more than 40 whole seconds remain. For example, millisUntilFinished 45000 gives 45 >
     * 40, so the button is disabled. 40999 gives 40 under integer division, so the button is
     * enabled with roughly 41 seconds still shown. onFinish hides the counter and leaves the
     * button enabled.
     */
    private void countDownTimer() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onFinish() {
                // Cleared so that the next entry to the OTP stage does not try to cancel a timer
                // that has already finished.
                isRunning = false;
                // The enabled resend style depends on the flavour: an Espresso drawable with the
                // primary text colour, or the other flavour's resend drawable with dark grey text.
                if (DIY.getInstance().isEspresso()) {
                    binding.resendOtpButton.setBackground(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.espresso_button, null));
                    binding.resendOtpButton.setTextColor(getPrimaryTextColor());
                } else {
                    binding.resendOtpButton.setBackground(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.sk_resend_button, null));
                    binding.resendOtpButton.setTextColor(getResources().getColor(R.color.uao_grayDark));
                }
                binding.countDown.setVisibility(View.GONE);
                binding.resendOtpButton.setEnabled(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Set on every tick, so the flag is true for the whole time the countdown is
                // visible.
                isRunning = true;
                binding.countDown.setVisibility(View.VISIBLE);
                binding.countDown.setTextColor(getResources().getColor(R.color.Black));
                // Whole seconds come from integer division. For example, 59500 ms shows "59
                // seconds remaining".
                binding.countDown.setText(millisUntilFinished / 1000 + " seconds remaining");
                // Resend stays disabled during the first 20 seconds
                if (millisUntilFinished / 1000 > 40) {
                    // Only the background changes in the locked state. The text colour keeps
                    // whatever was set before.
                    if (DIY.getInstance().isEspresso()) {
                        binding.resendOtpButton.setBackground(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.espresso_disabled_button, null));
                    } else {
                        binding.resendOtpButton.setBackground(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.sk_diable_resend_button, null));
                    }
                    // The button is disabled explicitly, because the drawable alone does not block
                    // clicks.
                    binding.resendOtpButton.setEnabled(false);
                } else {
                    // The enabled style is reapplied on every tick after the 40-second mark,
                    // matching what onFinish sets.
                    if (DIY.getInstance().isEspresso()) {
                        binding.resendOtpButton.setBackground(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.espresso_button, null));
                        binding.resendOtpButton.setTextColor(getPrimaryTextColor());
                    } else {
                        binding.resendOtpButton.setBackground(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.sk_resend_button, null));
                        binding.resendOtpButton.setTextColor(getResources().getColor(R.color.uao_grayDark));
                    }
                    binding.resendOtpButton.setEnabled(true);
                }
            }
        };
        // The timer does nothing until start is called. Cancelling it later does not run onFinish.
        countDownTimer.start();
    }

    /**
     * Loads the user's applications from the URL built by DIYGlobals and chooses the next screen
     * from the first one. It runs after a login-flow sync completes, and in DSA mode right after
     * the profile loads. If setting up the request throws, progress is hidden without any message.
     */
    private void fetchApplication() {
        try {
            String url = DIYGlobals.getApplicationURL();
            // Progress is shown before the request, and every branch of the listener hides it
            // again.
            viewModel.showProgress.setValue(true);
            NetworkRepository.getInstance(DIY.getInstance().getContext()).getAll(DIYGlobals.getClassName(), url, new IConnectionListener() {
                @Override
                public void onResponse(ConnectionRequest request, NetworkResponse response) {
                    // The first application in the list is the one that is used. When location is
                    // required but either the permission or GPS is missing, navigation is held
                    // back and a location alert is shown instead. An empty list goes to the
                    // dashboard. When isSuccess is false, progress is stopped and a server error
                    // is shown.
                    if (response.isSuccess()) {
                        // The response object is cast unchecked to a list of Application. Its
                        // element types are only checked when the elements are used.
                        List<Application> applicationList = (List<Application>) response.getResponse();
                        viewModel.showProgress.setValue(false);
                        if (applicationList.size() > 0) {
                            // In the location branch no application is stored in DIYGlobals and
                            // nothing is navigated. The user stays on this screen until the flow
                            // runs again.
                            if (DIYConfig.isGeoLocationEnable() && (!gpsUtils.isLocationPermissionGranted() || !gpsUtils.isGpsEnabled())) {
                                viewModel.showGeoLocationAlert.setValue(true);
                            } else {
                                // The same first element goes into both globals. The second
                                // assignment casts it, so the element must be an
                                // AccountApplication at runtime.
                                DIYGlobals.application = applicationList.get(0);
                                DIYGlobals.accountApplication = (AccountApplication) applicationList.get(0);
                                // showStepperActivity reads DIYGlobals.getApplication(), so the
                                // assignments above must come first.
                                showStepperActivity();
                            }
                        } else {
                            showDashboard();
                        }
                    } else {
                        viewModel.showProgress.setValue(false);
                        viewModel.snackBarMessage.setValue(getString(R.string.lang_alert_server_error));
                    }
                }

                @Override
                public void onFailure(ConnectionRequest request, NetworkResponse response) {
                    // A transport-level failure gets the same server-error snackbar as an
                    // unsuccessful response.
                    viewModel.showProgress.setValue(false);
                    viewModel.snackBarMessage.setValue(getString(R.string.lang_alert_server_error));
                    viewModel.showProgress.setValue(false);
                }
            });
        } catch (Exception e) {
            // Only failures while building the request land here. Callback errors happen later,
            // outside this try.
            viewModel.showProgress.setValue(false);
        }
    }


///////////////////////////////////////////////////////////////////////////////////////////////
//////////////////// Get User Details After Login
///////////////////////////////////////////////////////////////////////////////////////////////

    private void getUserInfo() {
        // Fetches the signed-in user's profile and decides what happens after login. When no
        // connection is available the method returns without any callback, so any progress state
        // set by the caller is left as it was.
        if (InternetUtils.getInstance(this).available()) {
            try {
                // The response body is mapped to a single User by NetworkRepository's get call.
                NetworkRepository.getInstance(this).get(User.class, DIYConfig.getProfileUrl(), new IConnectionListener() {

                    @Override
                    public void onResponse(ConnectionRequest request, NetworkResponse response) {
                        if (response.isSuccess()) {
                            try {
                                DIYGlobals.user = (User) response.getResponse();
                                if (DIYGlobals.user != null) {
                                    // Outside DSA mode the user is stored locally and a sync is
                                    // started. In DSA mode nothing is saved and the applications
                                    // are loaded directly.
                                    if (!DIY.getInstance().isDSA()) {
                                        // A party person named exactly "NA" takes a different
                                        // route: masters are updated through AppNetworkManager,
                                        // and the user is neither saved nor synced here.
                                        if (DIYGlobals.user.getPartyPerson() != null && DIYGlobals.user.getPartyPerson().getName().equals("NA")) {
                                            AppNetworkManager.getInstance(getApplicationContext()).updateMasters();
                                        } else {
                                            ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).updateEntity(User.class, DIYGlobals.user);
                                            // The User row is updated first, then its PartyPerson
                                            // if present. startSync follows, and navigation then
                                            // waits for the receivers above to see progress 100.
                                            if (DIYGlobals.user.getPartyPerson() != null) {
                                                ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).updateEntity(PartyPerson.class, DIYGlobals.user.getPartyPerson());
                                            }
                                            startSync();
                                        }
                                    } else {
                                        // The DSA route skips the local save and the master sync
                                        // entirely.
                                        fetchApplication();
                                    }
                                } else {
                                    // Every error path in this listener sets isValid back to true,
                                    // hides progress and shows the generic server error.
                                    viewModel.isValid.set(true);
                                    viewModel.showProgress.setValue(false);
                                    viewModel.snackBarMessage.setValue(DIY.getInstance().getContext().getResources().getString(R.string.uao_alert_server_error));
                                }

                            } catch (Exception e) {
                                // Exceptions while saving or reading the user fall back to the
                                // same error handling as a null user.
                                viewModel.isValid.set(true);
                                viewModel.showProgress.setValue(false);
                                viewModel.snackBarMessage.setValue(DIY.getInstance().getContext().getResources().getString(R.string.uao_alert_server_error));

                            }
                        } else {
                            viewModel.isValid.set(true);
                            viewModel.showProgress.setValue(false);
                            viewModel.snackBarMessage.setValue(DIY.getInstance().getContext().getResources().getString(R.string.uao_alert_server_error));
                        }
                    }

                    @Override
                    public void onFailure(ConnectionRequest request, NetworkResponse response) {
                        // The error body is parsed as JSON. A message appears only when it has an
                        // "Error" key. A non-JSON body is only logged, after validity and progress
                        // have already been reset.
                        viewModel.isValid.set(true);
                        viewModel.showProgress.setValue(false);
                        try {
                            JSONObject jsonObject = new JSONObject(response.getErrorMsg());
                            if (jsonObject.has("Error")) {
                                // A 400 (Constants.RESULT_BAD_REQUEST) also sends the user back to
                                // number entry: the mobile field becomes editable and visible, the
                                // OTP error is cleared and the typed code is emptied.
                                if (response.getStatusCode() == Constants.RESULT_BAD_REQUEST) {
                                    viewModel.isMobileEditable.setValue(true);
                                    // Setting this to true does not stop the countdown, because
                                    // the espMobLayVisible observer acts only on false.
                                    viewModel.espMobLayVisible.setValue(true);
                                    viewModel.espOtpError.setValue(null);
                                    binding.espOtp.setText("");
                                }
                                viewModel.snackBarMessage.setValue(jsonObject.getString("Error"));
                            }

                        } catch (JSONException m_e) {
                            Log.e("error", "" + m_e.getMessage());
                        }
                    }
                });

            } catch (Exception e) {
            }
        }
    }

    /**
     * Opens WelcomeActivity with CLEAR_TOP and SINGLE_TOP and finishes this screen. It is used
     * after a registration sync and when the user has no applications.
     */
    private void showDashboard() {
        Intent intent = new Intent(RegistrationActivity.this, WelcomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Both null and the empty string skip the extra, so WelcomeActivity never receives an
        // empty PAN.
        if (panNumber != null && !panNumber.equals("")) {
            intent.putExtra("Pan", panNumber);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Unlike the other navigation helpers, this one does not finish the activity, so Back returns
     * here from UAOLoginActivity.
     */
    private void showLoginActivity() {
        Intent intent = new Intent(this, UAOLoginActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the OTP screen in one of two modes. For an already-registered number the response
     * argument is ignored and the OTP is marked verified, not for registration. For a new
     * registration a non-empty server response is required. A null or empty response only shows
     * the server-error message.
     */
    private void navigateOTPScreen(String reponse, boolean isAlreadyRegistered) {
        if (isAlreadyRegistered) {
            Bundle bundle = new Bundle();
            // This branch sends viewModel.mobile, the registration form's number, not espMobile.
            bundle.putString(OTPVerificationActivity.EXTRA_USERNAME, viewModel.mobile.getValue());
            bundle.putBoolean(OTPVerificationActivity.EXTRA_IS_OTP_VERIFIED, true);
            bundle.putBoolean(OTPVerificationActivity.OTP_FOR_REGISTER, false);
            Intent intent = new Intent(this, OTPVerificationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            if (reponse != null && reponse.length() > 0) {
                // The entered email is kept globally before leaving, so later screens can read it
                // without an extra.
                DIYGlobals.userEmail = viewModel.email.getValue();
                Bundle bundle = new Bundle();
                bundle.putString(OTPVerificationActivity.EXTRA_USERNAME, viewModel.mobile.getValue());
                bundle.putString(OTPVerificationActivity.EXTRA_USER_RESPONSE, reponse);
                bundle.putString(OTPVerificationActivity.EXTRA_CUSTOMER_NAME, viewModel.name.getValue());
                // Whether the OTP counts as verified comes from the ViewModel's isValidUser flag
                // rather than from this screen.
                bundle.putBoolean(OTPVerificationActivity.EXTRA_IS_OTP_VERIFIED, viewModel.isValidUser);
                bundle.putBoolean(OTPVerificationActivity.OTP_FOR_REGISTER, true);
                // PAN follows the same non-empty rule as in showDashboard.
                if (panNumber != null && !panNumber.equals("")) {
                    bundle.putString("Pan", panNumber);
                }
                Intent intent = new Intent(this, OTPVerificationActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                showMsg(getResources().getString(R.string.uao_alert_server_error));
            }
        }
    }

    /**
     * Plain jump to WelcomeActivity with no flags or extras, used when a stored user already
     * exists.
     */
    private void showWelcomeActivity() {
        Intent intent = new Intent(this, WelcomeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Routes by the current application's status. New opens UAOTabActivity with the application
     * ID. AccountOpened opens UAOActivatedActivity. Every other status opens UAOSummaryActivity.
     * Each target becomes the root of a new task, and this screen is finished, so Back cannot
     * return to registration.
     */
    private void showStepperActivity() {
        Application currentApplication = DIYGlobals.getApplication();
        Status newApplication = ApplicationStatusType.New.getStatus();
        Status accountOpened = ApplicationStatusType.AccountOpened.getStatus();

        // Status IDs are compared with ==, against IDs taken from the ApplicationStatusType
        // constants.
        if (currentApplication.getStatusID() == newApplication.getID()) {
            Intent intent = new Intent(this, UAOTabActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The ID extra uses AppStepperActivity's key even though the target is UAOTabActivity.
            intent.putExtra(AppStepperActivity.EXTRA_APPLICATION_ID, currentApplication.getID());
            startActivity(intent);
            finish();
        } else if (currentApplication.getStatusID() == accountOpened.getID()) {
            Intent intent = new Intent(this, UAOActivatedActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, UAOSummaryActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code is not checked, and only the first result is looked at. If that first
        // result is granted but fine location is not, the second check stops and no location is
        // requested.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Location data is requested only once fine location is actually held, whatever
                // permission came first in the result.
                viewModel.getLocationData();
            }
        }
    }


///////////////////////////////////////////////////////////////////////////////////////////////
//////////////////// Observe LiveData from ViewModel
///////////////////////////////////////////////////////////////////////////////////////////////

    private void setupLiveDataComponents() {
        // Each observer turns a LiveData change into UI work. Several of them set their own
        // trigger back to false after acting, so the false value re-enters the observer as a no-op
        // and a later observer registration does not repeat the action.
        viewModel.snackBarMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                showMsg(s);
            }
        });

        // The progress dialog follows this value exactly: true shows it and false dismisses it.
        viewModel.showProgress.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean progress) {
                if (progress) {
                    showProgressDialog();
                } else {
                    dismissProgressDialog();
                }
            }
        });

        // A true value opens the terms screen through the inherited helper. The flag is not reset
        // here.
        viewModel.submit.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean submit) {
                if (submit) {
                    openTermsAndCondition(RegistrationActivity.this, false);
                }
            }
        });

        // Every change navigates in new-registration mode. A null or empty response therefore ends
        // in the server-error message inside navigateOTPScreen.
        viewModel.register.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String reponse) {
                navigateOTPScreen(reponse, false);
            }
        });



        // The value itself is not checked, so any change, true or false, opens the welcome-back
        // dialog.
        viewModel.login.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                showWelcomeBack();
            }
        });

        viewModel.onVerify.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean verify) {
                if (verify) {
                    // The flag is reset after verification starts, so one tap starts one login
                    // request.
                    onVerifyClick();
                    viewModel.onVerify.setValue(false);
                }
            }
        });

        viewModel.resendOtp.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean resendOtp) {
                if (resendOtp) {
                    // true marks this as a resend, which picks the resend toast and analytics
                    // event in callResend.
                    callResend(true);
                    viewModel.resendOtp.setValue(false);
                }
            }
        });

        viewModel.espLogin.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean espLogin) {
                if (espLogin) {
                    // false marks the first OTP request, which also locks the mobile field when it
                    // succeeds.
                    callResend(false);
                    viewModel.espLogin.setValue(false);
                }
            }
        });

        // This one acts only on true and then sets the flag to false. The false value it sets
        // re-enters the observer but does not navigate.
        viewModel.alreadRegister.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean alreadyRegistered) {
                if (alreadyRegistered) {
                    // null is passed because the already-registered mode never reads the response.
                    navigateOTPScreen(null, true);
                    viewModel.alreadRegister.setValue(false);
                }
            }
        });

        viewModel.espSocialMedia.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean espSocialMedia) {
                // Opens the authentication screen. The flag is not reset here, and the result
                // returns through onActivityResult.
                if (espSocialMedia) {
                    openCustomTabIntent();
                }
            }
        });

        // Despite its name, this trigger does not navigate directly. It shows progress and fetches
        // the profile, and getUserInfo decides the next screen.
        viewModel.showDashboard.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                viewModel.showProgress.setValue(true);
                getUserInfo();
            }
        });

        viewModel.mobileNoErrorAlert.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean mobileNoErrorAlert) {
                // true opens the mobile-number variant of the failure dialog. The flag is then
                // reset.
                if (mobileNoErrorAlert) {
                    showFailureAlert(true);
                    viewModel.mobileNoErrorAlert.setValue(false);
                }
            }
        });

        viewModel.emailErrorAlert.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean emailErrorAlert) {
                // The email variant shows whatever message emailError holds at that moment.
                if (emailErrorAlert) {
                    showFailureAlert(false);
                    viewModel.emailErrorAlert.setValue(false);
                }
            }
        });

        viewModel.showGeoLocationAlert.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showGeoLocationAlert) {
                // The alert is not cancelable from outside. OK clears local tables, sends the user
                // back to number entry with an empty OTP, then asks for GPS and location
                // permission. Cancel only closes the dialog.
                if (showGeoLocationAlert) {
                    showAskAlert(getResources().getString(R.string.location_access_title), getResources().getString(R.string.allow_location_msg),
                            getResources().getString(R.string.lang_ok), false, new UIDialogListener() {
                                @Override
                                public void onSuccess(DialogInterface dialog) {
                                    // Local tables are cleared before re-entry, so the next login
                                    // starts from empty storage.
                                    DIYGlobals.clearTables();
                                    viewModel.espMobLayVisible.setValue(true);
                                    viewModel.isMobileEditable.setValue(true);
                                    viewModel.espOtp.setValue("");
                                    gpsUtils.turnOnGps();
                                    AccessPermission.checkLocationPermissions(RegistrationActivity.this);
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    dialog.dismiss();

                                }
                            });

                    // Reset right after the dialog is shown, so one alert appears per trigger.
                    viewModel.showGeoLocationAlert.setValue(false);
                }
            }
        });

        // A false value means the OTP stage has been entered, for example after a successful
        // GenerateOTP. A fresh 60-second countdown then starts, and a running one is cancelled
        // first so two timers never drive the same button. true does nothing here.
        viewModel.espMobLayVisible.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean espMobLayVisible) {
                if (!espMobLayVisible) {
                    if (isRunning && countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    countDownTimer();
                }
            }
        });

        viewModel.hideKeyPad.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hideKeyPad) {
                // LiveData notifies on every setValue even when the value is unchanged, so the
                // repeated true from callResend hides the keypad each time. false does nothing.
                if (hideKeyPad) {
                    hideKeypad();
                }
            }
        });


    }


    private void onVerifyClick() {
        // The code must be exactly 6 characters. For example, "12345" or a null value only shows
        // the OTP-error toast, and no request is sent.
        if (viewModel.espOtp.getValue() != null && viewModel.espOtp.getValue().length() == 6) {
            if (InternetUtils.getInstance(this).available()) {
                viewModel.showProgress.setValue(true);
                try {
                    // LinkedHashMap keeps the form fields in insertion order when they are posted
                    // to the token endpoint.
                    LinkedHashMap<String, String> map = new LinkedHashMap<>();
                    map.put("client_id", "YOUR_CLIENT_ID");
                    map.put("client_secret", "YOUR_CLIENT_SECRET");
                    map.put("grant_type", "otp");
                    map.put("code", viewModel.espOtp.getValue());
                    // The username is espMobile, the number the OTP was sent to by callResend.
                    map.put("username", viewModel.espMobile.getValue());
                    map.put("channel", "Sms");
                    map.put("scope", "openid profile gravithy.onboard.api gravithy.onboard.odata offline_access api.user mobiliteam.services");

                    // A second form with grant_type refresh_token and the same client fields is
                    // passed as the third argument of login, next to the OTP grant.
                    LinkedHashMap<String, String> params = new LinkedHashMap<>();
                    params.put("grant_type", "refresh_token");
                    params.put("client_id", "YOUR_CLIENT_ID");
                    params.put("client_secret", "YOUR_CLIENT_SECRET");
                    NetworkRepository.getInstance(this)
                            .login(DIYConfig.STS_END_POINT, map, params, null, new IConnectionListener() {
                                @Override
                                public void onResponse(ConnectionRequest request, NetworkResponse response) {
                                    // On success progress stays visible, because getUserInfo's
                                    // callbacks hide it or move on to sync and navigation.
                                    if (response.isSuccess()) {
                                        GA4Logger logger = viewModel.getBaseLogger();
                                        logger.setLogEventName("personal_details_submit_mobile_otp");
                                        logger.send();
                                        getUserInfo();
                                    } else {
                                        viewModel.showProgress.setValue(false);
                                        viewModel.isValid.set(true);
                                    }
                                }

                                @Override
                                public void onFailure(ConnectionRequest request, NetworkResponse response) {
                                    Log.i(getClass().getSimpleName(), "" + response.isSuccess());
                                    try {
                                        JSONObject jsonResponse = new JSONObject(response.getErrorMsg());
                                        // The "error" value is compared case-insensitively.
                                        // LOCKED_OUT shows the OTP-limit message and
                                        // invalid_request the wrong-OTP message. Any other value
                                        // sets no OTP error but still resets progress and validity
                                        // below.
                                        if (jsonResponse.has("error") && jsonResponse.getString("error").equalsIgnoreCase("LOCKED_OUT")) {
                                            viewModel.espOtpError.setValue(getContext().getResources().getString(R.string.otp_limit_error));
                                        } else if (jsonResponse.has("error") && jsonResponse.getString("error").equalsIgnoreCase("invalid_request")) {
                                            viewModel.espOtpError.setValue(getContext().getResources().getString(R.string.lang_alert_otp_error));
                                        }
                                    } catch (Exception m_e) {
                                        // An error body that is not JSON falls back to the generic
                                        // server-error snackbar.
                                        viewModel.snackBarMessage.setValue(getContext().getResources().getString(R.string.uao_alert_server_error));

                                    }
                                    viewModel.showProgress.setValue(false);
                                    viewModel.isValid.set(true);
                                }
                            });
                } catch (Exception e) {
                    // Failures while building the request reset the same state as a failed login.
                    viewModel.isValid.set(true);
                    viewModel.showProgress.setValue(false);
                    viewModel.snackBarMessage.setValue(getResources().getString(R.string.uao_alert_server_error));
                }
            } else {
                viewModel.snackBarMessage.setValue(getResources().getString(R.string.uao_alert_offline));
            }
        } else {
            // Short codes show a toast instead of going through snackBarMessage, so the ViewModel
            // state is not touched.
            Toast.makeText(this, getResources().getString(R.string.lang_alert_otp_error), Toast.LENGTH_SHORT).show();
        }

    }

    private void setRegisterDetails(String response) {
        // Expects a JSON response whose "Result" text parses into a User. That user is saved with
        // its PartyPerson and a sync is started. A missing key or a parse error becomes the
        // server-error snackbar.
        if (response != null && response.length() > 0) {
            try {
                JSONObject object = new JSONObject(response);
                String resultResponse = object.getString("Result");
                DIYGlobals.user = (User) new JsonParser().fromJson(User.class, resultResponse);
                ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).saveEntity(User.class, DIYGlobals.user);
                if (DIYGlobals.user.getPartyPerson() != null) {
                    ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).saveEntity(PartyPerson.class, DIYGlobals.user.getPartyPerson());
                }
                // Like getUserInfo, this hands the next step to the sync receivers instead of
                // navigating.
                startSync();
            } catch (Exception m_e) {
                viewModel.showProgress.setValue(false);
                viewModel.snackBarMessage.setValue(getResources().getString(R.string.uao_alert_server_error));
            }
        } else {
            viewModel.snackBarMessage.setValue(getResources().getString(R.string.uao_alert_server_error));
        }
    }

    private void startSync() {
        // The service is started with no extras. Its progress broadcasts reach this screen only
        // while it is resumed.
        Intent intent = new Intent(this, MasterSyncIntentService.class);
        startService(intent);

    }

    public void callResend(boolean resendBtnClick) {
        // The keypad is hidden before validation, so it closes even when the number is rejected
        // and nothing is sent.
        viewModel.hideKeyPad.setValue(true);
        // An invalid espMobile returns without any request or reset here.
        if (viewModel.isValidMobile()) {
            if (InternetUtils.getInstance(this).available()) {
                showProgressDialog();
                try {
                    // The URL is assembled by hand with the number inserted as it is. For example,
                    // 9000000000 gives STS_END_POINT_API +
                    // "User/GenerateOTP?username=9000000000&channel=Sms", posted with an empty
                    // body.
                    String BASE_URL = DIYConfig.STS_END_POINT_API + "User/GenerateOTP?";
                    String mobile = "username=" + viewModel.espMobile.getValue();
                    String channel = "&channel=Sms";
                    mobile = BASE_URL + mobile + channel;
                    NetworkRepository.getInstance(this).post(mobile, "", new IConnectionListener() {
                        @Override
                        public void onResponse(ConnectionRequest request, NetworkResponse response) {
                            viewModel.isValid.set(true);
                            // The flag is recorded only when the response arrives, from this
                            // call's own argument.
                            isResendOTP = resendBtnClick;
                            dismissProgressDialog();
                            if (response.isSuccess()) {
                                if (isResendOTP) {
                                    GA4Logger logger = viewModel.getBaseLogger();
                                    logger.setLogEventName("personal_details_resend_mobile_otp");
                                    logger.send();
                                    showToast(getResources().getString(R.string.uao_resent_sms));

                                } else {
                                    // A first send also logs registration analytics and the Adjust
                                    // OTP event, and locks the mobile field against edits while
                                    // the OTP is pending.
                                    viewModel.registerLogger();
                                    viewModel.adjustOtpEvent();
                                    viewModel.isMobileEditable.setValue(false);
                                    showToast(getResources().getString(R.string.lang_otp_sent));
                                }
                                // Setting this to false fires the espMobLayVisible observer, which
                                // starts the resend countdown.
                                viewModel.espMobLayVisible.setValue(false);
                            } else {
                                try {
                                    // A rejected request shows the server's "Result" text when
                                    // present, or the generic error otherwise.
                                    JSONObject jsonObject = new JSONObject(response.getErrorMsg());
                                    if (jsonObject.has("Result")) {
                                        String errorMsg = jsonObject.getString("Result");
                                        showMsg(errorMsg);
                                    } else {
                                        showMsg(getResources().getString(R.string.uao_alert_server_error));
                                    }
                                } catch (Exception m_e) {
                                    showMsg(getResources().getString(R.string.uao_alert_server_error));
                                }
                            }
                        }

                        @Override
                        public void onFailure(ConnectionRequest request, NetworkResponse response) {
                            dismissProgressDialog();
                            viewModel.isValid.set(true);
                            // A 400 means the number is not registered yet, so register it
                            if (response.getStatusCode() == Constants.RESULT_BAD_REQUEST) {
                                // The number is handed to the ViewModel's registration step
                                // instead of showing an error.
                                viewModel.onRegisterClick();
                            } else {
                                try {
                                    // Other failures show the status code and the "error" value.
                                    // For example, a 403 with {"error":"x"} shows "403 x". A body
                                    // without "error" shows nothing.
                                    JSONObject jsonObject = new JSONObject(response.getErrorMsg());
                                    if (jsonObject.has("error")) {
                                        showMsg(response.getStatusCode() + " " + jsonObject.getString("error"));
                                    }
                                } catch (Exception e) {
                                    showMsg(getResources().getString(R.string.uao_alert_server_error));
                                }
                            }

                        }
                    });
                } catch (Exception e) {
                    viewModel.isValid.set(true);
                    dismissProgressDialog();
                    showMsg(getResources().getString(R.string.uao_alert_server_error));
                }
            } else {
                // Offline, validity is reset and the offline message is shown without any request.
                viewModel.isValid.set(true);
                showMsg(getResources().getString(R.string.uao_alert_offline));
            }
        }
    }

    private void invokeLocationAction() {
        // GPS is requested first, then all app permissions. Grant results come back through
        // onRequestPermissionsResult.
        gpsUtils.turnOnGps();
        AccessPermission.checkAllPermissions(RegistrationActivity.this);
    }

///////////////////////////////////////////////////////////////////////////////////////////////
//////////////////// Activities LifeCycle Calling
///////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order in onCreate matters. The theme comes before inflation, binding and viewModel
        // come before the observers and listeners that use them, and gpsUtils comes before
        // invokeLocationAction. checkLoggedIn may call finish, but the rest of onCreate still
        // runs.
        super.onCreate(savedInstanceState);
        // Applied before setContentView, so the chosen theme affects the inflated layout.
        setAppTheme();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        viewModel = new RegisterViewModel();
        // Without a lifecycle owner the binding would not observe the ViewModel's LiveData fields
        // used by the layout.
        binding.setLifecycleOwner(this);
        binding.setItem(viewModel);
        setupLiveDataComponents();
        gpsUtils = new GpsUtils(this);
        invokeLocationAction();
        if (!DIY.getInstance().isDSA()) {
            checkLoggedIn();
        }
        setCityAdapter();
        // DSA mode loads relationship options and wires the spinner listeners that store the
        // chosen relations.
        if (DIY.getInstance().isDSA()) {
            viewModel.getRelationships();
            setListener();
        }

        if (getIntent() != null) {
            // In DSA mode the caller can prefill Pan, Name, MobileNumber and Email. Each one is
            // read only if its extra is present.
            if (DIY.getInstance().isDSA()) {
                if (getIntent().hasExtra("Pan")) {
                    panNumber = getIntent().getExtras().getString("Pan");
                }
                if (getIntent().hasExtra("Name")) {
                    name = getIntent().getExtras().getString("Name");
                }
                if (getIntent().hasExtra("MobileNumber")) {
                    mobileNumber = getIntent().getExtras().getString("MobileNumber");
                }
                if (getIntent().hasExtra("Email")) {
                    email = getIntent().getExtras().getString("Email");
                }

                setRegistrationDetail();
            }
        }

        binding.signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Google sign-in is delegated to the ViewModel, which signals espSocialMedia when
                // the authentication screen should open.
                viewModel.onEspGoogleSignIn();
            }
        });


        // The newer registration form is shown for the Espresso flavour or when the new UI switch
        // is on. setCityAdapter uses the same condition to pick its city field.
        if (DIY.getInstance().isEspresso() || viewModel.enableSkNewUi.get()) {
            binding.linearRegForm.setVisibility(View.VISIBLE);
            if (viewModel.enableSkNewUi.get()) {
                // Under the new UI the update button is stretched to the full width of its parent.
                binding.btnUpdateUserDetails.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (DIY.getInstance().isEspresso()){
                // The Espresso flavour shrinks the start/resume button and sets its padding and
                // margins in code.
                binding.btnStartResume.setTextSize(14);
                binding.btnStartResume.setPadding(10, 5, 10, 5);
                Utils.setMargins(binding.btnStartResume, 40, 15, 40, 40);
            }
        } else {
            binding.linearRegForm.setVisibility(View.GONE);
        }

        binding.mobileNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is checked untrimmed here, unlike the Espresso mobile field. For
                // example, " 9000000000" with a leading space fails here but passes below.
                if (!Utils.isValid10DigitMobile(s.toString())) {
                    viewModel.mobileNoError.setValue(getResources().getString(R.string.lang_valid_mobile));
                } else {
                    // A null error clears the message shown for the field.
                    viewModel.mobileNoError.setValue(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        binding.espMobileNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The Espresso mobile field trims before validating, so surrounding spaces are
                // accepted.
                if (!Utils.isValid10DigitMobile(s.toString().trim())) {
                    viewModel.espMobileError.setValue(getResources().getString(R.string.lang_valid_mobile));
                } else {
                    viewModel.espMobileError.setValue(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        binding.emailId.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Email validity is checked on every keystroke, so the error shows until the
                // address is complete.
                if (!Utils.isValidEmail(s.toString())) {
                    viewModel.emailError.setValue(getResources().getString(R.string.lang_valid_email_valid));
                } else {
                    viewModel.emailError.setValue(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        binding.espEmail.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!Utils.isValidEmail(s.toString())) {
                    viewModel.espEmailError.setValue(getResources().getString(R.string.lang_valid_email_valid));
                } else {
                    viewModel.espEmailError.setValue(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        binding.name.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The name is trimmed before validation. The Espresso full-name field below checks
                // its text untrimmed.
                if (!Utils.isValidName(s.toString().trim())) {
                    viewModel.nameError.setValue(getResources().getString(R.string.lang_valid_name));
                } else {
                    viewModel.nameError.setValue(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        binding.espFullname.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!Utils.isValidName(s.toString())) {
                    viewModel.espNameError.setValue(getResources().getString(R.string.lang_valid_name));
                } else {
                    viewModel.espNameError.setValue(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        // One logger is created with a fixed event name and shared by the OTP field's analytics
        // watcher.
        final GA4Logger logger = viewModel.getBaseLogger();
        logger.setLogEventName("personal_details_mobile_otp_form_field");
        binding.espOtp.addTextChangedListener(new AnalyticTextWatcher(logger, new TextListener() {
            @Override
            public boolean isValidText(CharSequence s) {
                // The field counts as valid only at exactly 6 characters, the same length
                // onVerifyClick requires.
                return s.toString().length() == 6;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        }));

        // These three calls run last, after the UI is wired. adjustIntegration must stay before
        // adjustEvent.
        upgradeSecurityProvider();
        adjustIntegration();
        adjustEvent();
    }

    private void setCityAdapter() {
        // One adapter of filtered cities is attached to whichever city field the current layout
        // shows.
        final FilterCityAdapter adapter = new FilterCityAdapter(this, android.R.layout.simple_dropdown_item_1line);

        // This is the inverse of onCreate's new-form condition, so the old layout uses skCityReg
        // and the new one uses cityReg.
        if (!DIY.getInstance().isEspresso() && !viewModel.enableSkNewUi.get()) {
            binding.skCityReg.setAdapter(adapter);
            binding.skCityReg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    hideKeypad();
                    // The chosen item is kept in the ViewModel. cityError is cleared with an empty
                    // string rather than null.
                    viewModel.selectedCity = adapter.getItem(position);
                    viewModel.cityError.setValue("");
                }
            });
        } else{
            binding.cityReg.setAdapter(adapter);
            binding.cityReg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    hideKeypad();
                    viewModel.selectedCity = adapter.getItem(position);
                    viewModel.cityError.setValue("");
                }
            });
        }
    }

    private void setListener() {
        binding.spinnerMobileRelation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the item's toString value is kept as the selected mobile relation.
                viewModel.selectedMobileRelation = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.spinnerEmailRelation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The email relation is stored the same way, as the selected item's string.
                viewModel.selectedEmailRelation = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.espOtp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setRegistrationDetail() {
        // Only non-null extras overwrite ViewModel fields. PAN is not copied here because it is
        // used only when navigating.
        if (name != null) {
            viewModel.name.setValue(name);
        }

        if (mobileNumber != null) {
            viewModel.mobile.setValue(mobileNumber);
        }

        if (email != null) {
            viewModel.email.setValue(email);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // GET_SOCIALMEDIA_REQUEST is shared by both social sign-in screens. A status of "1" means
        // success and "message" carries the email. Any other status shows "message" as the failure
        // text and makes the email field visible again.
        if (resultCode == RESULT_OK && requestCode == Constants.GET_SOCIALMEDIA_REQUEST && null != data) {
            // Both values come from the result's extras. For the failure case the "message" text
            // is shown as the alert's description.
            String status = data.getExtras().getString("status");
            String email = data.getExtras().getString("message");
            if (!status.equals("1")) {
                viewModel.isEmailFieldVisble.setValue(true);
                // The two-argument showFailureAlert overload used here is not the boolean variant
                // defined below.
                showFailureAlert(email, new UIDialogListener() {
                    @Override
                    public void onSuccess(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();

                    }
                });
            } else {
                // On success the email from the social sign-in is stored, the account is marked as
                // linked, the email field is hidden and the user-details update is submitted.
                viewModel.espGmailEmail.setValue(email);
                viewModel.isSocialMediaLink.setValue(true);
                viewModel.isEmailFieldVisble.setValue(false);
                viewModel.onUpdateUserDetailsClick();
            }
        }
        // super is called for every result, after any handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void setGooglePlusButtonText(SignInButton signInButton, String buttonText) {
        // Find the TextView that is inside of the SignInButton and set its text
        for (int i = 0; i < signInButton.getChildCount(); i++) {
            View v = signInButton.getChildAt(i);

            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                tv.setText(buttonText);
                return;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Receivers are active only between onResume and onPause, so sync broadcasts sent while
        // the screen is paused are not received here.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                syncProgressReceiver, new IntentFilter("sync.progress.receiver"));
        LocalBroadcastManager.getInstance(this).registerReceiver(
                syncProgressSystemSetting, new IntentFilter("sync.systemSetting.receiver"));
        // The screen-view analytics event is sent once per ViewModel instance and only when no
        // user is loaded. The flag is then cleared.
        if (DIYGlobals.user == null && viewModel.screenViewEvent.get()) {
            screenEventLogger(viewModel.getBaseLogger());
            viewModel.screenViewEvent.set(false);

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (syncProgressReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(syncProgressReceiver);

        if (syncProgressSystemSetting != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(syncProgressSystemSetting);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks, which would otherwise keep updating views of a destroyed
        // activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Builds a non-cancelable alert with one OK button. The mobile variant shows fixed mobile
     * texts. The email variant shows the current emailError text and hides the first description
     * line after setting it.
     */
    private void showFailureAlert(boolean isMobile) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(RegistrationActivity.this);
        builder.setCancelable(false);
        LayoutAlertDialogBinding failureBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_alert_dialog, null, false);
        View viewFailure = failureBinding.getRoot();
        builder.setView(viewFailure);
        final AlertDialog failureDialog = builder.create();
        failureDialog.show();
        // The red exclamation icon is set for both variants. The generic description line and the
        // cancel button are hidden below.
        failureBinding.imageStatus.setImageDrawable((getDrawable(R.drawable.ic_red_circle_exclamation)));
        if (isMobile) {
            failureBinding.textDescriptionTwo.setText(getResources().getString(R.string.lang_mobile_no));
            failureBinding.textDescriptionOne.setText(getResources().getString(R.string.lang_mobile_no_desc));
        } else {
            failureBinding.textDescriptionTwo.setText(viewModel.emailError.getValue());
            failureBinding.textDescriptionOne.setText(getResources().getString(R.string.lang_email_desc));
            failureBinding.textDescriptionOne.setVisibility(View.GONE);
        }
        failureBinding.textDescription.setVisibility(View.GONE);
        failureBinding.buttonFirst.setText(getResources().getString(R.string.lang_okay));
        failureBinding.cancel.setVisibility(View.GONE);
        failureBinding.buttonFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                failureDialog.dismiss();
            }
        });
    }

    private void showWelcomeBack() {
        // Offers a returning user two choices: Login opens UAOLoginActivity and then closes the
        // dialog, while the other button only closes it and keeps the user on registration.
        final AlertDialog.Builder builder = new AlertDialog.Builder(RegistrationActivity.this);
        builder.setCancelable(false);
        LayoutWelcomeBackBinding welcomeBackBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_welcome_back, null, false);
        View viewWelcomeBack = welcomeBackBinding.getRoot();
        builder.setView(viewWelcomeBack);
        final AlertDialog welcomeBackDialog = builder.create();
        welcomeBackDialog.show();
        welcomeBackBinding.login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginActivity();
                welcomeBackDialog.dismiss();
            }
        });

        welcomeBackBinding.openAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                welcomeBackDialog.dismiss();
            }
        });
    }

    /**
     * The URL is built for the current mobile number. The result comes back through
     * onActivityResult under GET_SOCIALMEDIA_REQUEST.
     */
    private void openCustomTabIntent() {
        Intent intent = new Intent(this, AuthenticationActivity.class);
        intent.putExtra("base_url_key", DIYConfig.getSocialMediaUrl(viewModel.espMobile.getValue()));
        // "status" names the result extra that onActivityResult reads to decide between success
        // and failure.
        intent.putExtra("result_receiver_key", "status");
        startActivityForResult(intent, Constants.GET_SOCIALMEDIA_REQUEST);
    }

    /**
     * Opens the sign-in in a WebView screen, passing both the start URL and a redirect URL built
     * for the same number. It uses the same request code, so onActivityResult handles its result
     * in the same way.
     */
    private void openSocialMedia() {
        Intent intent = new Intent(this, SocialMediaWebView.class);
        intent.putExtra("base_url_key", DIYConfig.getSocialMediaUrl(viewModel.espMobile.getValue()));
        intent.putExtra("redirect_url_key", DIYConfig.getSocialMediaRedirectUrl(viewModel.espMobile.getValue()));
        intent.putExtra("result_receiver_key", "status");
        startActivityForResult(intent, Constants.GET_SOCIALMEDIA_REQUEST);
    }
}
