/*
 * Runs the login screen: it wires the login id and password fields, a show/hide password toggle,
 * and the forgot-password, know-more and sign-up links, then validates a submit and passes the
 * credentials to a KeyStoreManager and LoginSubmitter pair after generating a fresh AES key.
 * onCreate also consumes any pending host held in DeepLinkHandler and shows an alert for an error
 * code passed in the launching intent. onActivityResult calls onLoginSuccess on a "success"
 * status; that method fetches app keys, watchlists, basket info and rating info, then registers
 * the push token when Play services is available. onBackPressed either pops fragments or posts the
 * stored splash data.
 */
package com.renbevel.espressomobile.Login;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.renbevel.espressomobile.Login.ForgetPwd.ForgetPasswordActivity;
import com.renbevel.espressomobile.Myapplication;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.melneTor.BasketManager;
import com.renbevel.espressomobile.marketwatch.MarketWatchApi;
import com.renbevel.espressomobile.marketwatch.MarketWatchPreference;
import com.renbevel.espressomobile.marketwatch.WatchlistActionListener;
import com.renbevel.espressomobile.openAccount.DiyWebViewActivity;
import com.renbevel.espressomobile.pushnotification.model.NotificationInfo;
import com.renbevel.espressomobile.splashScrn.ExitNormalService;
import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.globalFiles.BaseActivity;
import com.renbevel.genericmodule.mobExceptions.InfoExceptions;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;
import com.google.android.material.textfield.TextInputLayout;

import account.CustomerSession;
import analytics.Analytics;
import basket.BasketInfoRequest;
import app.core.AppConstants;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.core.FeedApiType;
import app.core.ShapeDrawableBuilder;
import app.core.SkRequestSender;
import app.data.Frame;
import app.data.Header;
import app.deeplink.DeepLinkHandler;
import app.dialog.AnalyticsLogger;
import app.dialog.DialogManager;
import app.dialog.ErrorCode;
import app.core2.ErrorLogger;
import app.core2.ErrorSource;
import app.login.LoginSubmitter;
import app.login.RddLoginCallback;
import app.login.ScreenViewTracker;
import app.login.SplashDataResponseHandler;
import app.login.WatchlistListener;
import network.NetworkUtils;
import app.notification.FcmTokenRegistrar;
import app.openaccount.OpenAccountFragment;
import com.google.android.gms.common.GoogleApiAvailability;
import app.review.AppReviewUtility;
import theme.AppTheme;
import app.twofa2.ActionType;
import app.twofa2.KeyStoreManager;
import com.renbevel.espressomobile.PreLoginActivity;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

import javax.crypto.KeyGenerator;

@SuppressWarnings({"unused","deprecation"})

public class LoginActivity extends BaseActivity implements WatchlistActionListener {

    public ImageView passwordToggle;
    public CustomEdittext loginIdInput, passwordInput;
    public CustomTextView loginButton, forgotPasswordView, signUpButton;
    // Stays true until the password field first gets text; at that moment the toggle is marked
    // selected once and the flag drops to false for the rest of the activity's life.
    public boolean passwordToggleUntouched;
    // Nothing in this class clears this list, so each matching onScripsUpdated call appends
    // another header frame and saves the whole list again.
    public ArrayList<Frame> watchlistFrames = new ArrayList<>();
    public TextInputLayout passwordLayout, loginIdLayout;
    // Used as the default for the "errorCode" extra; zero means there is no error alert to show.
    public final static int ZERO = 0;

     @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Clears the checkSession flag inherited from BaseActivity for this screen.
        checkSession = false;

        // The font scale is reset on the current configuration before the layout is set, and again
        // in onConfigurationChanged and onResume.
        Configuration config = getResources().getConfiguration();
        AppUtils.getInstance().resetFontScale(LoginActivity.this, config);
        setContentView(R.layout.activity_login_actity);

        loginIdInput = (CustomEdittext) findViewById(R.id.edtLoginId);
        passwordInput = (CustomEdittext) findViewById(R.id.edtmemberPwd);
        loginButton = (CustomTextView) findViewById(R.id.btnLogin);
        signUpButton = (CustomTextView) findViewById(R.id.btnSignUp);
        passwordToggle = (ImageView) findViewById(R.id.passToggle);
        passwordToggleUntouched = true;
        // Clears session-wide values left by any earlier session: edisPoa goes back to false and
        // specialFlag to 0.
        CustomerSession.getInstance().edisPoa = false;
        CustomerSession.specialFlag = 0;

         forgotPasswordView = (CustomTextView) findViewById(R.id.tv_forgotPwd);

         // The underline is applied twice, once as an UnderlineSpan over the whole text and once
         // through the paint flag.
         SpannableString mSpannableString = new SpannableString(forgotPasswordView.getText().toString());
         mSpannableString.setSpan(new UnderlineSpan(), 0, mSpannableString.length(), 0);
         forgotPasswordView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
         forgotPasswordView.setText(mSpannableString);

         forgotPasswordView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Without a network the forgot-password screen is not opened and only the
                 // no-network alert is shown.
                 if (!NetworkUtils.isNetworkAvailable(LoginActivity.this)) {
                     DialogManager.getInstance(LoginActivity.this).showNoNetworkAlert();
                     return;
                 }
                 Intent forgotPasswordIntent = new Intent(LoginActivity.this, ForgetPasswordActivity.class);
                 // Prefills the forgot-password screen with whatever login id is typed now,
                 // untrimmed, which may be empty.
                 forgotPasswordIntent.putExtra("LoginID", loginIdInput.getText().toString());
                 forgotPasswordIntent.putExtra("isFromLogin",true);
                 LoginActivity.this.startActivity(forgotPasswordIntent);
                 // The password is cleared after the next screen starts, so it is empty on return;
                 // any failure here is ignored.
                 try {
                     passwordInput.setText("");
                 } catch (Exception icc) {

                 }
             }
         });
         // Paste is turned off and the selection action mode is blocked, so no copy or paste menu
         // can act on the password.
         passwordInput.pasteEnabled = false;
         passwordInput.setCustomSelectionActionModeCallback(new NoOpActionModeCallback());

        CustomTextView tvKnowMore = (CustomTextView) findViewById(R.id.tvKnowMore);
        tvKnowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, PreLoginActivity.class);
                startActivity(intent);
            }
        });

         passwordLayout = (TextInputLayout) findViewById(R.id.tilPwd);
         loginIdLayout = (TextInputLayout) findViewById(R.id.tilLoginId);
         ((CustomTextView) findViewById(R.id.txtAppVersion)).setText("v1.0.49");
         ((ImageView) findViewById(R.id.logoIV)).setImageResource(R.drawable.splash_logo);

        // The analytics logger is initialised first, and the screen view is reported by
        // ScreenViewTracker after a 1000 ms delay.
        AnalyticsLogger.getInstance(this);
        Handler handler = new Handler();
        handler.postDelayed(new ScreenViewTracker(), 1000);


        // One builder styles both buttons. The login button gets the brand fill with 25 dp
        // corners, and only afterwards are the fill switched to transparent and a gray stroke set
        // for the sign-up button.
        final ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder(getApplicationContext());
        final float cornerRad = AppUtils.getInstance().dpToPx(getResources(), 25);
        shapeDrawableBuilder.setFillColorRes(R.color.appBrandColor);
        // The corner array is reassigned before each applyDrawable call, so each button gets its
        // own copy of the four radii.
        shapeDrawableBuilder.cornerRadii = new float[]{cornerRad, cornerRad, cornerRad, cornerRad};
        shapeDrawableBuilder.applyDrawable(loginButton);

        shapeDrawableBuilder.setFillColorRes(android.R.color.transparent);
        shapeDrawableBuilder.setStrokeColorRes(R.color.osloGray);
        shapeDrawableBuilder.cornerRadii = new float[]{cornerRad, cornerRad, cornerRad, cornerRad};
        shapeDrawableBuilder.applyDrawable(signUpButton);
//      The keyboard's Done action on the password field triggers login
        passwordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    loginButton.performClick();
                    return true;
                }
                return false;
            }
        });

        passwordToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cursor position is saved because setInputType can move it; restoring it
                // below keeps the cursor where the user left it.
                int selectionIndex = passwordInput.getSelectionEnd();
                // With the password variation the text is masked.
                // Any other input type is treated as "visible" and switches back to masked.
                if (passwordInput.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    // While the text is visible the toggle is unselected and shows the hide icon.
                    passwordToggle.setSelected(false);
                    passwordToggle.setImageResource(R.drawable.ic_hide);
                    // Without the password variation the
                    // text is shown, and the keyboard still offers no suggestions.
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                } else {
                    // Switching back to masked text shows the show icon and marks the toggle
                    // selected.
                    passwordToggle.setImageResource(R.drawable.ic_show);
                    passwordToggle.setSelected(true);
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                passwordInput.setSelection(selectionIndex);
            }
        });
// The visibility toggle is shown only while the password field has text
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length is read from the field itself. Any edit clears a pending password error,
                // and an empty field hides the toggle without giving up its layout space.
                int count1 = passwordInput.getText().toString().length();
                passwordLayout.setError(null);
                if (count1 == 0) {
                    passwordToggle.setVisibility(View.INVISIBLE);
                } else {
                    // The first time text appears the toggle is marked selected, matching the
                    // masked state; later edits skip this.
                    if (passwordToggleUntouched) {
                        passwordToggle.setSelected(true);
                        passwordToggleUntouched = false;
                    }
                    passwordToggle.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
// Validates the login id and password before logging in
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the login id is trimmed; spaces in the password are kept as typed.
                String loginId = loginIdInput.getText().toString().trim();
                String memberPassword = passwordInput.getText().toString();
                boolean valid = true;
                loginIdLayout.setError(null);
                passwordLayout.setError(null);

                // Checks run in order and stop at the first failure, so only one field shows an
                // error and takes focus at a time.
                if (TextUtils.isEmpty(loginId)) {
                    loginIdLayout.setError("Enter required details");
                    valid = false;
                    loginIdInput.requestFocus();
                } else if (TextUtils.isEmpty(memberPassword)) {
                    passwordLayout.setError("Enter required details");
                    valid = false;
                    passwordInput.requestFocus();
                } else if (TextUtils.isDigitsOnly(loginId) && loginId.length() > 15) {
                    loginIdLayout.setError("Enter valid details");
                    loginIdInput.requestFocus();
                    valid = false;
                }
                if (valid) {
//the login id must be 1 to 60 characters long
                    if (loginId.length() < 1 || loginId.length() > 60) {
                        DialogManager.getInstance(LoginActivity.this).showSingleButtonAlert("Alert",
                                getString(R.string.login_error_loginid), "OK", -1, false, null);
                    } else if (memberPassword.length() > 50) {
                        DialogManager.getInstance(LoginActivity.this).showSingleButtonAlert("Alert",
                                getString(R.string.login_password_error), "OK", -1, false, null);
                    } else {
                        try {
                            // A guest "login" analytics event is logged before the network check,
                            // with the same bundle the sign-up button sends; any failure is
                            // ignored.
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("screen_name", "PreLoginScreen");
                            bundle1.putString("client_id_hit", Myapplication.lastDeeplinkUrl);
                            bundle1.putString("user_type_hit", "GUEST");
                            bundle1.putString("talisma_lead_id", "NA");
                            bundle1.putString("user_id_hit", "GUEST");
                            AnalyticsLogger.firebaseAnalytics.logEvent("login", bundle1);
                        } catch (Exception e2) {
                        }
                        // With no network the button is re-enabled, any progress dialog is
                        // dismissed and the no-network alert is shown.
                        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                            loginButton.setEnabled(true);
                            AppUtils.getInstance().dismissProgress();
                            DialogManager.getInstance(LoginActivity.this).showNoNetworkAlert();
                        } else {
                            try {
                                // The progress shown here is dismissed in onLoginSuccess, or by
                                // the no-network branch above.
                                AppUtils.getInstance().hideKeyboard(LoginActivity.this);
                                AppUtils.getInstance().showProgress(LoginActivity.this, false, null);

                                // A fresh AES-256 key is generated for every login attempt
                                KeyGenerator keyGenerator = null;
                                try {
                                    keyGenerator = KeyGenerator.getInstance("AES");
                                    keyGenerator.init(256, new SecureRandom());
                                } catch (Exception e) {
                                }
                                // The raw key bytes (32 bytes for a 256-bit key) are stored in the
                                // shared AppConstants.aesKey, replacing any key from an earlier
                                // attempt.
                                AppConstants.aesKey = keyGenerator.generateKey().getEncoded();
                                Analytics.getInstance().setStep(7);
                                // The manager is keyed by SDK level and by the login id
                                // upper-cased under Locale.US, so "abc" always maps to "ABC"
                                // whatever the device language.
                                KeyStoreManager loginRequest = new KeyStoreManager(getApplicationContext(), Build.VERSION.SDK_INT, loginId.toUpperCase(Locale.US));
                                // loadKeyPair receives a LoginSubmitter holding the id, the
                                // password and this same manager, and the login carries on from
                                // there; exceptions in this block are swallowed.
                                loginRequest.loadKeyPair(new LoginSubmitter(LoginActivity.this, loginId, memberPassword, loginRequest));
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        });
// Opens the account opening flow when the network is available
        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sign-up requires a network, like forgot-password; otherwise only the alert is
                // shown.
                if (!NetworkUtils.isNetworkAvailable(LoginActivity.this)) {
                    DialogManager.getInstance(LoginActivity.this).showNoNetworkAlert();
                } else {
                    try {
                        // The password is cleared before leaving for the account opening flow; a
                        // failure is ignored.
                        passwordInput.setText("");
                    } catch (Exception icc) {

                    }
                    try {
                        AnalyticsLogger.logEvent("sign_up");
                    } catch (Exception e2) {
                    }
                    try {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("screen_name", "PreLoginScreen");
                        bundle1.putString("client_id_hit", Myapplication.lastDeeplinkUrl);
                        bundle1.putString("user_type_hit", "GUEST");
                        bundle1.putString("talisma_lead_id", "NA");
                        bundle1.putString("user_id_hit", "GUEST");
                        AnalyticsLogger.firebaseAnalytics.logEvent("login", bundle1);
                    } catch (Exception e2) {
                    }
                    // Sign-up opens the account flow with no tracker token, unlike the DIY_NATIVE
                    // deep link below.
                    AppTheme.launchOpenAccount(LoginActivity.this, null);
                }
            }
        });

         // Pending confirmations are cleared before any deep link is handled.
         ConfirmationDialogs.getInstance().clearPending();
        // DeepLinkHandler.host is shared static state. Each recognised case sets it to null before
        // acting, so a link is handled once even if the activity is created again.
        if (DeepLinkHandler.host != null && !DeepLinkHandler.host.trim().isEmpty()) {
            switch (DeepLinkHandler.host) {
                case "DIY_NATIVE":
                    DeepLinkHandler.host = null;
                    AdjustAttribution adjustAttribution = Adjust.getAttribution();
                    // The attribution's tracker token is passed on only when attribution exists
                    // and the token is non-empty; otherwise null is passed.
                    if (null != adjustAttribution && !TextUtils.isEmpty(adjustAttribution.trackerToken)) {
                        AppTheme.launchOpenAccount(LoginActivity.this, adjustAttribution.trackerToken);
                    } else {
                        AppTheme.launchOpenAccount(LoginActivity.this, null);
                    }
                    break;
                case "LEAD_FORM":
                    DeepLinkHandler.host = null;
                    // The fragment is added over frameLogin through showFragment, so Back pops it.
                    showFragment(new OpenAccountFragment());
                    break;
                case "DIY_WEBVIEW":
                    DeepLinkHandler.host = null;
                    startActivity(new Intent(LoginActivity.this, DiyWebViewActivity.class));
                    break;
                case "LEAD_FORM_DIY_WEBVIEW":
                    DeepLinkHandler.host = null;
                    OpenAccountFragment openAccountFragment=new OpenAccountFragment();
                    Bundle bundle = new Bundle();
                    // "isNavigate" set to true is the only difference from the LEAD_FORM case.
                    bundle.putBoolean("isNavigate", true);
                    openAccountFragment.setArguments(bundle);
                    showFragment(openAccountFragment);
                    break;
            }

            // A host that no case consumed and that starts with "DEEPLINK=" loses that 9-character
            // prefix: "DEEPLINK=abc" becomes "abc" and is stored as the pending notification.
            if (DeepLinkHandler.host != null && DeepLinkHandler.host.startsWith("DEEPLINK=")) {
                String message = DeepLinkHandler.host.substring(9);
                DeepLinkHandler.host = null;
                Myapplication.getInstance().pendingNotification = new NotificationInfo(message);

            }
        }

        // Stored banner images are cleared on every creation of this screen.
        CommonSharedPrefs.getInstance(this).bannerImagesPrefs.edit().clear().apply();
        // The last saved login id is prefilled, or an empty string if none was saved.
        loginIdInput.setText(CommonSharedPrefs.getInstance(this).commonPrefs.getString("lastlogind", ""));

        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            // A missing extra reads as ZERO, so a bundle without "errorCode" shows no alert.
            final int errorCode = intent.getIntExtra("errorCode", ZERO);
            String errorMessage = intent.getStringExtra("errorMessage");
            if (errorCode != ZERO) {
                // For the already-logged-in code with isBusy set, the two-factor prefs are cleared
                // and the message is replaced.
                if (errorCode == ErrorCode.ERR_CODE_ALREADY_LOGIN.getValue()) {
                    if (AppUtils.getInstance().isBusy) {
                        CommonSharedPrefs.getInstance(getApplicationContext()).twoFactorPrefs.edit().clear().apply();
                        errorMessage = "Due to the updated security improvements in Tradeline app you have been logged out, kindly login again";
                    }
                }
                    // Every nonzero code moves the session to skip-login and clears the stored RMS
                    // profile before the alert is shown.
                    CustomerSession.getInstance().loginType = CustomerSession.LoginType.SKIPLOGIN;
                    CommonSharedPrefs.getInstance(LoginActivity.this).clearRmsProfile();
                    CommonSharedPrefs.getInstance(LoginActivity.this).setSkipLoginSession();
                    // Only the invalid-request-data and session-expired-from-server codes are sent
                    // to ErrorLogger, tagged with the splash screen source.
                    if (errorCode != ErrorCode.ERR_CODE_INVALID_REQ_DATA.getValue() && errorCode != ErrorCode.ERR_CODE_SESSION_EXPIRED_FROM_SERVER.getValue()) {
                        // do nothing
                    } else {
                        new ErrorLogger(this).log("ValidationResponse", ErrorSource.SplashScreen.toValue(), errorMessage);
                    }
                    // On dismiss, the password-expired, RMS-password-expired, account-lock,
                    // first-login and password-regenerated codes open forgot-password (which
                    // rechecks the network). Every code then cancels all shown notifications.
                    DialogManager.getInstance(LoginActivity.this).showSingleButtonAlert("Alert", (errorMessage), "Ok", -1,false,new DialogManager.DismissCallback() {
                        @Override
                        public void onComplete() {
                            if(errorCode==ErrorCode.ERR_CODE_PASSWORD_EXPIRED.getValue() || errorCode==ErrorCode.ERR_CODE_RMS_PASSWORD_EXPIRED.getValue()
                                    || errorCode==ErrorCode.ERR_CODE_ACCOUNT_LOCK.getValue() || errorCode==ErrorCode.ERR_CODE_LOGGEDIN_FIRST_TIME.getValue()
                                    || errorCode==ErrorCode.ERR_CODE_PASSWORD_REGENERATED.getValue()){
                                forgotPasswordView.performClick();
                            }
                            NotificationManager mNotificationManager = (NotificationManager)LoginActivity.this.getSystemService(Context.NOTIFICATION_SERVICE);
                            if(mNotificationManager!=null){
                                try {
                                    mNotificationManager.cancelAll();
                                }catch (Exception e){}
                            }
                        }
                    });
            }
        }

         // When isBusy is set, a message carrying the customer id is logged and recorded as an
         // informational exception; failures are ignored.
         if (AppUtils.getInstance().isBusy) {
            try {
                String gaMsg = "GAID is now changed from 0 to UUID " + CustomerSession.getInstance().customerId;
                Analytics.getInstance().log(gaMsg);
                Analytics.getInstance().recordException(new InfoExceptions(gaMsg));
            } catch (Exception e) {
            }
        }
        // The ready flag is set only at the end, after all setup above.
        Myapplication.getInstance().isReady = true;
    }

    // Runs the post-login fetches and then dismisses the progress started by the login button. The
    // watchlist result arrives through WatchlistListener, which is given this activity.
    public void onLoginSuccess() {
        AppUtils.getInstance().fetchAppKeys(this);
        MarketWatchApi.getInstance().fetchCustomWatchlists(this, new WatchlistListener(this));
        if (NetworkUtils.isNetworkAvailable(this)) {
            BasketManager basketCtrl = new BasketManager(this);
            BasketInfoRequest req = new BasketInfoRequest();
            // "N/A" means no customer id, and customerId is then left unset; any other value is
            // parsed as a long, so a non-numeric id throws NumberFormatException.
            if (!CustomerSession.getInstance().customerId.equals("N/A")) {
                req.customerId = Long.parseLong(CustomerSession.getInstance().customerId);
            }
            // Parent and child parts each carry the bit string's bytes and its length, so a bit
            // string of 8 digits gives a digit count of 8.
            String bitValue = FeedApiType.getBitValue(FeedApiType.API_BASKET_INFO_PARENT);
            req.reqData = NetworkUtils.toBytes(bitValue);
            req.digitCount = bitValue.length();
            bitValue = FeedApiType.getBitValue(FeedApiType.API_BASKET_INFO_CHILD);
            req.childReq = NetworkUtils.toBytes(bitValue);
            req.childDigit = bitValue.length();
            req.actionFlag = 101;
            req.tradeFlag = true;
            // The basket request is sent only with a network and with no callback.
            basketCtrl.sendRequest("https://mobile.tradeline.example/skleap/service/order/getBasketsInfoBytes", req, null);
        }
         MarketWatchApi.getInstance().fetchEzyWatchlistSetting(getApplicationContext());
         AppReviewUtility.fetchAppRatingInfo(this);
         AppUtils.getInstance().dismissProgress();
        // The confirmation uses RddLoginCallback on this activity and is shown after the progress
        // is dismissed.
        ConfirmationDialogs.getInstance().showConfirmation(ActionType.NONE, true, 1, new RddLoginCallback(LoginActivity.this));
        try {
            passwordInput.setText("");
        } catch (Exception icc) {

        }

         // Reports RESULT_OK to whichever activity started this one.
         setResult(Activity.RESULT_OK, new Intent());

         GoogleApiAvailability playServices = GoogleApiAvailability.getInstance();
         int statusCode = playServices.isGooglePlayServicesAvailable(this, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        // A status of 0 is the success result from Play services; any other value counts as
        // unsupported.
        boolean googleSupported = (statusCode == 0);
        if (!googleSupported) {
            // Problems the user can resolve get the Play services dialog with request code 9000;
            // others only get a long toast.
            if (playServices.isUserResolvableError(statusCode)
) {
                Dialog playDialog = playServices.getErrorDialog(this, statusCode, 9000, null);
                playDialog.show();
            } else {
                AppUtils.getInstance().showToast(LoginActivity.this, Toast.LENGTH_LONG, "This device doesn't support Play services, App will not work normally");
            }
        }

        if (googleSupported) {
            SharedPreferences prefs = CommonSharedPrefs.getInstance(this).commonPrefs;
            // The push token is registered when it was never saved, and again when isBusy is set;
            // without Play services it is never registered.
            if (!prefs.getBoolean("saveFcmFlag", false)) {
                FcmTokenRegistrar.getInstance().register(getApplicationContext());
            } else if (AppUtils.getInstance().isBusy) {
                FcmTokenRegistrar.getInstance().register(getApplicationContext());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data) {
            String status = data.getStringExtra("status");
            if (requestCode == 1) {
                // Matching is by substring and "success" is tested first, so a status containing
                // both words counts as a success.
                if (status.contains("success")) {
                    onLoginSuccess();
                } else if (status.contains("failManual")) {
                    LoginActivity.this.finish();
                } else {
                    // Any other status restarts this screen in a cleared new task, dropping the
                    // current back stack.
                    Intent intent = new Intent(LoginActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    LoginActivity.this.startActivity(intent);
                }

            }

        }
    }

    @Override
    public void onBackPressed() {
        // Fragments added by showFragment are popped first; only an empty back stack lets Back
        // leave the screen.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
            SharedPreferences prefs = CommonSharedPrefs.getInstance(getApplicationContext()).commonPrefs;
            boolean sent = prefs.getBoolean("splashDataSent", false);

            // The splash data is posted only if it was not already sent and no customer id is
            // stored (0 is the default when the key is absent).
            if (!sent && CommonSharedPrefs.getInstance(LoginActivity.this).userSecurePrefs.getLong("c_customerId", 0L) == 0L) {
                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                params.put("userdata", CommonSharedPrefs.getInstance(LoginActivity.this).commonPrefs.getString("splashData", ""));
                new SkRequestSender(LoginActivity.this, params, 3012, "https://mobile.tradeline.example/skleap/service/customer/espSplashData",new SplashDataResponseHandler(LoginActivity.this)).sendPostRequest(2);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // resetFontScale is given a copy, so the framework's configuration object is left
        // untouched.
        Configuration configuration = new Configuration(newConfig);
        AppUtils.getInstance().resetFontScale(LoginActivity.this, configuration);
    }

    // Adds the fragment over frameLogin with slide animations and pushes it on the back stack
    // under its class name; any failure, such as committing after state was saved, is swallowed.
    public void showFragment(final OpenAccountFragment fragment) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.from_right, R.anim.to_right);
            fragmentTransaction.add(R.id.frameLogin, fragment, null);
            fragmentTransaction.addToBackStack(fragment.getClass().getName());
            fragmentTransaction.commit();
        } catch (Exception e) {
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        Configuration config = getResources().getConfiguration();
        AppUtils.getInstance().resetFontScale(LoginActivity.this, config);
        try {
            Intent i = new Intent(this, ExitNormalService.class);
            i.putExtra("apiKey", AppUtils.getInstance().email);
            startService(i);
        } catch (Exception e) {
        }
    }

    @Override
    public void onScripsUpdated(short templateId, String watchlistName, short watchlistId, int tokenCount, boolean appOpenFlag) {
        if (watchlistId == templateId) {
            Frame header = new Frame();
            header.setLabel("MOST VIEWED");
            header.token = "";
            watchlistFrames.add(header);
            MarketWatchPreference.getInstance(getApplicationContext()).removeTemporaryWatchlists();
            MarketWatchPreference.getInstance(getApplicationContext()).saveMarketWatchList(watchlistFrames);
        }
    }

    @Override
    public void onWatchlistsLoaded(ArrayList<Header> watchlistHeaders, boolean defaultAdditionFlag) {

    }

    @Override
    public void onWatchlistAdded(int watchlistId) {

    }

    @Override
    public void onWatchlistRenamed(int watchlistId, short watchlistType, short watchlistPriorityId, String watchlistName, String oldWatchlistName) {

    }

    @Override
    public void onWatchlistDeleted(int watchlistId) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frameLogin);

        if (fragment instanceof OpenAccountFragment) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
