/*
 * Runs the app's launch screen. It reads deep links and notification extras, starts remote config
 * and Firebase messaging, and stops rooted devices with an alert; otherwise it settles a stored
 * device id and asks for runtime permissions. Control then flows requestPermissions →
 * loadSettingsOrRetry → initSession, which makes an AES key, loads a key pair and posts a session
 * request whose binary reply is parsed into AppUtils globals and a settings map. A normal reply
 * goes on to load scrip masters through SplashNavigator and to send device and splash data, while
 * an upgrade reply opens VersionUpdateActivity instead. State is shared mostly through singletons
 * (AppUtils, CommonSharedPrefs, Myapplication, DeepLinkHandler) and a retry counter that allows at
 * most two network retries.
 */
package com.renbevel.espressomobile.splashScrn;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.renbevel.espressomobile.AdvertisingIdTask;
import com.renbevel.espressomobile.Myapplication;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.VersionUpdateActivity;
import com.renbevel.espressomobile.melneTor.BasketManager;
import com.renbevel.espressomobile.marketwatch.MarketWatchApi;
import com.renbevel.espressomobile.marketwatch.MarketWatchPreference;
import com.renbevel.espressomobile.pushnotification.model.NotificationInfo;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.mobExceptions.InfoExceptions;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;
import com.google.firebase.FirebaseApp;
import components.ComponentRegistry;
import remoteconfig.RemoteConfigProvider;
import com.google.firebase.iid.FirebaseInstanceId;

import account.CustomerSession;

import basket.BasketInfoRequest;

import app.core.AppConstants;
import app.core.AppUtils;
import app.core.FeedApiType;
import app.core.ShapeDrawableBuilder;
import app.core.SkRequestSender;

import api.ApiClient;

import app.deeplink.DeepLinkHandler;

import app.core2.ErrorLogger;
import app.core2.ErrorSource;

import network.NetworkUtils;

import app.io.ByteReader;

import app.resources2.ColorRes;
import app.resources2.IdRes;
import app.resources2.LayoutRes2;

import app.scripmaster.ScripQueries;

import splash.FcmInfoResponseHandler;
import app.login.SessionDataResponseHandler;
import app.splash.FirebaseRegistrationHandler;
import app.splash.MarketWatchListener;
import app.splash.PermissionDialogListener;
import splash.SplashDataTask;
import app.splash.SplashNavigator;

import theme.AppTheme;

import app.twofa2.CryptoHelper;
import app.twofa2.KeyStoreManager;

import app.dialog.AnalyticsLogger;
import utils.ApiUrls;
import app.dialog.AppChannel;
import app.dialog.DialogLayoutListener;
import app.dialog.DialogManager;
import app.dialog.ErrorCode;
import app.dialog.DialogNegativeClickListener;
import app.dialog.PositiveButtonClickListener;
import app.dialog.RemoteConfigManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.crypto.KeyGenerator;
import analytics.Analytics;

/**
 * All lifecycle overrides below are final, so the launch sequence cannot be changed by subclassing
 * this activity.
 */
public class SplashScreenActivity extends AppCompatActivity {


    /**
     * Counts Retry presses across both the no-network dialog and the session-error dialog. Values
     * 0 and 1 allow another attempt and are raised to 1 and 2, so at most two retries happen
     * before only Exit is offered; nothing here resets it.
     */
    public byte retryCount;

    /**
     * Filled from the session reply: responseText holds the server message, responseAltText the
     * second string read after it, and errorCode the reply's status code.
     */
    public String responseText, responseAltText;
    public int errorCode;
    /**
     * Set from the session reply; a flag of 1 sends the user to VersionUpdateActivity together
     * with the link and latest version strings.
     */
    public int versionUpdateFlag;
    public String versionUpdateLink;
    public String latestVersion;

    /**
     * Default permission set for devices below Android 10; onCreate replaces it on Android 10 and
     * above, and onActivityResult checks only element 0.
     */
    public String[] requiredPermissions = {"android.permission.READ_PHONE_STATE", "android.permission.READ_CONTACTS"};
    /**
     * Replaced in loadSettingsOrRetry by the stored settings; the TimeInterval and fontSize
     * entries, and a non-empty SessionValidationTime, must be integer strings or parseInt throws.
     */
    public HashMap<String, String> settingsMap = new HashMap();
    /**
     * Filled by sendSplashData with the SIM line number, which may be null, and a comma-joined
     * list of Google account names that look like email addresses.
     */
    public String phoneNumber = "";
    public String googleAccounts = "";
    // Hex of the expected signing certificate (placeholder value)
    public char[] signatureHex = {'0', '0'};
    /**
     * Built once per instance from signatureHex and compared in onCreate against each installed
     * signing certificate.
     */
    public final Signature expectedSignature = new Signature(new String(signatureHex));
    public static final int initialValue = 0;

    public SplashScreenActivity() {
    }

    /**
     * Produces "AND" followed by a random UUID with its four dashes removed, which is 3 + 32 = 35
     * characters; getOrCreateImei writes it as the file-based device id.
     */
    public static String generateRandomId() {
        StringBuilder builder = new StringBuilder("AND");
        builder.append(
                UUID.randomUUID().toString().replaceAll("-", ""));
        return builder.toString();
    }

    /**
     * Always asks MarketWatchApi for custom watchlists and for the watchlist setting. The basket
     * request between them is sent only when the network is up and customerId is not "N/A", and
     * customerId must then parse as a long or a NumberFormatException escapes.
     */
    public static void refreshBasketInfo(SplashScreenActivity splashScreenActivity) {
        MarketWatchApi.getInstance().fetchCustomWatchlists(splashScreenActivity, new MarketWatchListener());
        if (NetworkUtils.isNetworkAvailable(splashScreenActivity) && !CustomerSession.getInstance().customerId.equals("N/A")) {
            BasketManager basketManager = new BasketManager(splashScreenActivity);
            BasketInfoRequest basketInfoRequest = new BasketInfoRequest();
            basketInfoRequest.customerId = Long.parseLong(CustomerSession.getInstance().customerId);
            // Each FeedApiType bit string is sent as bytes paired with its character length, once
            // for the parent fields (reqData, digitCount) and once for the child fields (childReq,
            // childDigit).
            String bitValue = FeedApiType.getBitValue(FeedApiType.API_BASKET_INFO_PARENT);
            basketInfoRequest.reqData = NetworkUtils.toBytes(bitValue);
            basketInfoRequest.digitCount = bitValue.length();
            bitValue = FeedApiType.getBitValue(FeedApiType.API_BASKET_INFO_CHILD);
            basketInfoRequest.childReq = NetworkUtils.toBytes(bitValue);
            basketInfoRequest.childDigit = bitValue.length();
            basketInfoRequest.actionFlag = 101;
            basketInfoRequest.tradeFlag = true;
            basketManager.sendRequest("https://trade.example/skleap/service/order/getBasketsInfoBytes", basketInfoRequest, null);
        }
        MarketWatchApi.getInstance().fetchEzyWatchlistSetting(splashScreenActivity.getApplicationContext());
    }

    /**
     * Posts customer id, login id and device id as request 1108, with SessionDataResponseHandler
     * receiving the reply; customerId must be numeric or Long.parseLong throws before anything is
     * sent.
     */
    public static void requestTradingProfile(SplashScreenActivity splashScreenActivity) {
        LinkedHashMap params = new LinkedHashMap();
        params.put("custid", Long.parseLong(CustomerSession.getInstance().customerId));
        params.put("logind", CustomerSession.getInstance().loginId);
        params.put("deviceid", AppUtils.getOrCreateImei(splashScreenActivity.getApplicationContext()));
        new SkRequestSender(splashScreenActivity.getApplicationContext(), params, 1108,
                "https://trade.example/skleap/service/customer/leapTradingProfile", new SessionDataResponseHandler()).sendPostRequest(1);
    }

    /**
     * Called after a normal session reply. Without network only the no-network alert appears and
     * no masters load. Otherwise a timestamp of 0 gives an empty date string, any other value an
     * eight-digit yyyyMMdd string, and ScripQueries loads the masters with SplashNavigator
     * continuing the flow.
     */
    public static void requestWithDate(SplashScreenActivity splashScreenActivity, HashMap hashMap, long timeStamp) {
        if (!NetworkUtils.isNetworkAvailable(splashScreenActivity)) {
            DialogManager.getInstance(splashScreenActivity).showNoNetworkAlert();
        } else {

            String formattedTimeMillis = "";
            if (timeStamp != 0) {

                formattedTimeMillis = AppUtils.getInstance().formatTimestamp(timeStamp, "yyyyMMdd");
            }


            ScripQueries.getInstance().loadMasters(splashScreenActivity, hashMap, formattedTimeMillis, true, new SplashNavigator(splashScreenActivity, hashMap, timeStamp));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The deep link is read first so that handlePendingNotification further down can see
        // DeepLinkHandler.host.
        DeepLinkHandler.handleDeepLink(this, getIntent());
        int osVersion = Build.VERSION.SDK_INT;
        // From Android 10, READ_PHONE_NUMBERS takes the place of READ_PHONE_STATE, and API 33 adds
        // POST_NOTIFICATIONS. toArray reuses the old two-slot array when the list has two entries
        // and allocates a new one when it has three.
        if (osVersion >= Build.VERSION_CODES.Q) {
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add("android.permission.READ_PHONE_NUMBERS");
            permissions.add("android.permission.READ_CONTACTS");
            //On Android 13+ Request Notification Permission
            if (osVersion >= 33)
                permissions.add("android.permission.POST_NOTIFICATIONS");
            requiredPermissions = permissions.toArray(requiredPermissions);
        }

        // Start fetching the remote config values
        RemoteConfigManager.getInstance();
        Analytics.getInstance().startTrace(16);
        // The remote config instance is taken from ComponentRegistry under the "firebase" key only
        // when none is set yet; fetching and activating then starts on every launch.
        if (RemoteConfigManager.remoteConfig == null) {
            RemoteConfigManager.remoteConfig = ComponentRegistry.getInstance().get(RemoteConfigProvider.class).get("firebase");
        }
        RemoteConfigManager.remoteConfig.fetchAndActivate();

        // Runs before the intent checks below, so a deep link becomes a pending notification even
        // if this splash instance then finishes.
        handlePendingNotification();
        // Firebase setup failures are swallowed so the splash flow goes on without a token;
        // FirebaseRegistrationHandler receives the instance id result asynchronously.
        try {
            FirebaseApp.initializeApp(this);
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new FirebaseRegistrationHandler(this));
        } catch (Exception ignored) {
        }
        // When the splash is only brought back to the front of an existing task, this copy
        // finishes at once. An intent from the logout notification instead clears AppUtils.isOpen
        // and continues.
        if (getIntent() != null)
            //chk getting notification intent, don't relaunch splash
            if (getIntent().hasExtra("fromLgooutNotification")) {
                AppUtils.getInstance().isOpen = false;
            } else if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                finish();
                return;
            }
        AppTheme.applyTheme(this);

        setContentView(R.layout.activity_splash_screen);
        final ImageView logoImageView = (ImageView) findViewById(R.id.imgsplashLogo);

        logoImageView.setImageResource(R.drawable.splash_logo);

        // Marks the application ready here; isNetworkAllowed is set only at the very end of
        // onCreate.
        Myapplication.getInstance().isReady = true;
        final TextView appVersion = (CustomTextView) findViewById(R.id.txtAppVersion);
        appVersion.setText("v1.0.49");


        // Compares the installed signing certificates with the expected one; the result is not used
        try {
            // GET_SIGNATURES returns the signing certificates and the loop stops at the first
            // match; any failure, such as a null signature array, is swallowed.
            PackageManager pm = getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(
                    getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;

            int length = signatures.length;

            for (int i = 0; i < length; i++) {
                Signature signature = signatures[i];
                boolean equals = signature.equals(expectedSignature);
                if (equals) {
                    break;
                }
            }
        } catch (Exception ignored) {

        }

        /*
        Check root way 2
         */
        boolean rooted = false;
        // If any one of these su or Superuser paths exists, the device counts as rooted; the first
        // hit is logged with its path and the scan stops.
        String[] pathArray = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
        for (String path : pathArray) {
            if (new File(path).exists()) {

                new ErrorLogger(this).logError("checkRootMethod2", ErrorSource.SplashScreen.toValue(), "uncertified/rooted by method2 " + path);
                rooted = true;
                break;
            }
        }
        /*
        Check root way 3
         */
        if (!rooted) {
            // Runs only when no file was found. A non-null first line from "which su" means a su
            // binary was located. Any Throwable, such as the which binary being absent, leaves
            // rooted false, and the process is destroyed in every case.
            Process process = null;
            try {
                process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
                BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
                if (in.readLine() != null) {
                    new ErrorLogger(this).logError("checkRootMethod3", ErrorSource.SplashScreen.toValue(), "uncertified/rooted by method3 execute command ");

                    rooted = true;
                }
            } catch (Throwable ignored) {
            } finally {
                if (process != null) {

                    process.destroy();
                }

            }
        }

        // A rooted device gets a non-cancelable single-button alert whose OK finishes the
        // activity, so the id and permission work in the else branch never starts.
        if (rooted) {
            DialogManager.getInstance(this).showSingleButtonAlert("Alert", "You cannot run Northwind App on this device since it is rooted/uncertified by Google", "OK", -1, false, new DialogManager.DismissCallback() {
                @Override
                public void onComplete() {
                    finish();
                }
            });
        } else {
            // The id and permission work is posted to the UI thread queue, so it runs after
            // onCreate returns; the font and watchlist setup below runs first.
            logoImageView.post(new Runnable() {
                @Override
                public void run() {
                    CommonSharedPrefs prefs = CommonSharedPrefs.getInstance(SplashScreenActivity.this);
                    String storedImei = "";
                    try {
                        storedImei = prefs.commonPrefs.getString("imei", "");
                    } catch (Exception ignored) {
                    }
                    // No stored id: AdvertisingIdTask runs first, and requestPermissions follows
                    // from its callback whatever result string it gets.
                    if (TextUtils.isEmpty(storedImei)) {
                        String imei = AppUtils.getInstance().prefix;
                        new AdvertisingIdTask(getApplicationContext(), new AdvertisingIdTask.AdvertisingIdCallback() {
                            @Override
                            public void onResult(String result) {
                                requestPermissions();
                            }
                        }).execute(new Void[0]);
                    } else {
                        // Stored id: the saved value becomes AppUtils.prefix, and a dash-free copy
                        // becomes suffix and is written back under "imei".
                        String savedImei = "";
                        try {
                            savedImei = CommonSharedPrefs.getInstance(SplashScreenActivity.this).commonPrefs.getString("imei", "");
                        } catch (Exception ignored) {
                        }
                        AppUtils.getInstance().prefix = savedImei;
                        // An id made only of zeros is replaced by a random UUID
                        String deviceId = AppUtils.getInstance().prefix;
                        if (deviceId.matches("^[0]+$")) {
                            deviceId = UUID.randomUUID().toString();
                            AppUtils.getInstance().isBusy = true;
                        }
                        AppUtils.getInstance().suffix = deviceId;

                        // Dashes are stripped, so a 36-character UUID becomes 32 characters; an id
                        // without dashes is stored unchanged.
                        AppUtils.getInstance().suffix = AppUtils.getInstance().suffix.replaceAll("-", "");
                        String s = AppUtils.getInstance().suffix;
                        CommonSharedPrefs savePrefs = CommonSharedPrefs.getInstance(SplashScreenActivity.this);
                        String newImei = AppUtils.getInstance().suffix;
                        try {
                            SharedPreferences.Editor editor = savePrefs.commonPrefs.edit();
                            editor.putString("imei", newImei);
                            editor.apply();
                        } catch (Exception ignored) {
                        }
                        requestPermissions();
                    }
                }
            });
        }


        // Passes a copy of the current configuration; the same call runs again in onResume and
        // onConfigurationChanged so the scale is reapplied after each.
        AppUtils.getInstance().resetFontScale(this, new Configuration(getResources().getConfiguration()));

        // Both branches do the same thing. The first time the pinnedForCompat107 flag is 0, it is
        // set to 1 and "NIFTY" becomes the pinned watchlist, even over an existing pin; later
        // launches skip this.
        if (TextUtils.isEmpty(MarketWatchPreference.getInstance(this).getPinnedWatchlist())) {
            if (MarketWatchPreference.getInstance(this).preferences.getInt("pinnedForCompat107", 0) == 0) {
                MarketWatchPreference.getInstance(this).preferences.edit().putInt("pinnedForCompat107", 1).apply();
                MarketWatchPreference.getInstance(this).setPinnedWatchlist("NIFTY");
            }
        } else {
            if (MarketWatchPreference.getInstance(this).preferences.getInt("pinnedForCompat107", 0) == 0) {
                MarketWatchPreference.getInstance(this).preferences.edit().putInt("pinnedForCompat107", 1).apply();
                MarketWatchPreference.getInstance(this).setPinnedWatchlist("NIFTY");
            }
        }
        Myapplication.getInstance().isNetworkAllowed = true;


    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        DeepLinkHandler.handleDeepLink(this, intent);
        handlePendingNotification();
    }

    /**
     * Acts only for users logged in as trading users. Known hosts map to notification types 20, 21
     * and 22 or apply the attribution tracker token, and each match clears host so it is handled
     * once.
     */
    public final void handlePendingNotification() {
        if (CommonSharedPrefs.getInstance(getApplicationContext()).getLoggedInAs().equalsIgnoreCase(CustomerSession.LoginType.TRADINGUSER.toString())) {
            if (!(DeepLinkHandler.host == null || DeepLinkHandler.host.trim().isEmpty())) {
                String dpType = DeepLinkHandler.host;

                switch (dpType) {
                    case "DIY_NATIVE":
                        DeepLinkHandler.host = null;
                        // When Adjust has no attribution or an empty tracker token, null is
                        // passed; otherwise the tracker token is.
                        AdjustAttribution attribution = Adjust.getAttribution();
                        if (attribution == null || TextUtils.isEmpty(attribution.trackerToken)) {
                            AppTheme.applyTrackerToken(this, null);
                        } else {
                            AppTheme.applyTrackerToken(this, attribution.trackerToken);
                        }
                        break;
                    case "LEAD_FORM":
                        DeepLinkHandler.host = null;
                        Myapplication.getInstance().pendingNotification = new NotificationInfo(String.valueOf(21));
                        break;
                    case "DIY_WEBVIEW":
                        DeepLinkHandler.host = null;
                        Myapplication.getInstance().pendingNotification = new NotificationInfo(String.valueOf(20));
                        break;
                    case "LEAD_FORM_DIY_WEBVIEW":
                        DeepLinkHandler.host = null;
                        Myapplication.getInstance().pendingNotification = new NotificationInfo(String.valueOf(22));
                        break;
                }
                // Hosts not matched by the switch are still set here, so "DEEPLINK=abc" yields a
                // notification for "abc", 9 being the length of the "DEEPLINK=" prefix. Hosts
                // matching neither stay in place.
                if (DeepLinkHandler.host != null && DeepLinkHandler.host.startsWith("DEEPLINK=")) {
                    String temp = DeepLinkHandler.host.substring(9);
                    DeepLinkHandler.host = null;
                    Myapplication.getInstance().pendingNotification = new NotificationInfo(temp);
                }
            }
        }
    }

    /**
     * Gate between permissions and the session request. Without network it offers Retry, which
     * goes back through requestPermissions, or Exit, which closes the whole task with
     * finishAffinity.
     */
    public final void loadSettingsOrRetry() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            DialogManager.getInstance(this).showTwoButtonAlert("Alert", "No Internet connection. Please check your network connection", "Retry", "Exit", -1, false, new DialogManager.ConfirmDialogCallback() {
                public void onPositiveButtonClicked() {
                    // retryCount 0 and 1 allow a retry and are raised to 1 and 2; once it reaches
                    // 2 the user gets an exit-only alert.
                    if (retryCount < (byte) 2) {
                        retryCount = (byte) (retryCount + 1);
                        SplashScreenActivity.this.requestPermissions();
                        return;
                    }
                    DialogManager.getInstance(SplashScreenActivity.this).showSingleButtonAlert("", "Not able to connect now.Press Exit.", "Exit", -1, false, new DialogManager.DismissCallback() {
                        public void onComplete() {
                            SplashScreenActivity.this.finishAffinity();
                        }
                    });
                }

                public void onNegativeButtonClicked() {
                    SplashScreenActivity.this.finishAffinity();
                }
            });
            return;
        }
        // A missing or "N/A" id from AppUtils leads to a file-based id from getOrCreateImei, saved
        // under "imei", and the flow restarts through requestPermissions. isRegistered ends false
        // on this path whether or not that worked, so the session is not started in this call.
        boolean isRegistered = true;
        String deviceId = AppUtils.getOrCreateImei(this);
        if (TextUtils.isEmpty(deviceId) || deviceId.equals("N/A")) {
            try {
                String tempImei = getOrCreateImei();
                CommonSharedPrefs prefs = CommonSharedPrefs.getInstance(this);
                try {
                    SharedPreferences.Editor editor = prefs.commonPrefs.edit();
                    editor.putString("imei", tempImei);
                    editor.apply();
                } catch (Exception ignored) {
                }

                requestPermissions();

            } catch (Exception ignored) {
                isRegistered = false;
            }
            isRegistered = false;

        }
        if (isRegistered) {
            // initSession runs first; the settings below are copied after it returns, which may be
            // before its reply arrives.
            initSession();
            settingsMap = CommonSharedPrefs.getInstance(this).getSettingsInfo();
            // TimeInterval is parsed into the static timeIntervalMode; a non-numeric value throws
            // NumberFormatException.
            if (settingsMap.containsKey("TimeInterval"))
                AppUtils.timeIntervalMode = Integer.parseInt(settingsMap.get("TimeInterval"));

            // fontSize is copied from the settings map into the separate fontSizePrefs file.
            if (settingsMap.containsKey("fontSize")) {
                CommonSharedPrefs prefs = CommonSharedPrefs.getInstance(this);
                int fontSize = Integer.parseInt(settingsMap.get("fontSize"));
                try {
                    SharedPreferences.Editor editor = prefs.fontSizePrefs.edit();
                    editor.putInt("fontSize", fontSize);
                    editor.apply();
                } catch (Exception ignored) {
                }
            }

            // Preference values are copied into AppUtils fields under the names used there:
            // OrderConfirmation defaults to 1, isHide and isViewed to false, and the basket limit
            // and scrip count to 0.
            AppUtils.getInstance().pageNumber = CommonSharedPrefs.getInstance(this).orderConfirmationPrefs.getInt("OrderConfirmation", 1);
            AppUtils.getInstance().isHide = CommonSharedPrefs.getInstance(this).amoOrderDialogPrefs.getBoolean("isHide", false);
            AppUtils.getInstance().isLoaded = CommonSharedPrefs.getInstance(this).basketOrderPrefs.getBoolean("isViewed", false);
            AppUtils.getInstance().screenWidth = CommonSharedPrefs.getInstance(this).basketOrderPrefs.getInt("BasketLimit", 0);
            AppUtils.getInstance().screenHeight = CommonSharedPrefs.getInstance(this).basketOrderPrefs.getInt("BasketScripCount", 0);
            // read the session validation time from settings
            if (settingsMap.containsKey("SessionValidationTime")) {
                String sessionReqTime = settingsMap.get("SessionValidationTime");
                // A missing or empty value leaves maxRetries unchanged; otherwise it must be an
                // integer string.
                if (sessionReqTime != null && sessionReqTime.length() > 0) {
                    AppUtils.getInstance().maxRetries = Integer.parseInt(sessionReqTime);
                }
            }
        }
    }

    /***
     * Reads the device id stored in the file "testing.asf".
     * The file is created with a new random id when it is missing; an empty file gets a new id written.
     * @return the stored id, "0" when the folder cannot be made, "" on error
     */

    public final String getOrCreateImei() {
        FileOutputStream fileOutputStream = null;
        OutputStreamWriter outputStreamWriter = null;
        BufferedReader bufferedReader = null;

        try {
            // The id file sits in a hidden subfolder of the app's private files directory; if the
            // folder neither exists nor can be made, "0" is returned.
            File directory = new File(getFilesDir() + File.separator + ".2131886160");

            if ((directory.exists() || directory.mkdirs())) {
                File file = new File(directory.getAbsolutePath() + File.separator + "testing.asf");
                boolean fileCreated = false;

                // fileCreated is true only when the file was missing and createNewFile succeeded,
                // so an existing id is never overwritten at this step.
                if (!file.exists()) {
                    fileCreated = file.createNewFile();
                }

                if (fileCreated) {
                    fileOutputStream = new FileOutputStream(file);
                    outputStreamWriter = new OutputStreamWriter(fileOutputStream);
                    outputStreamWriter.append(generateRandomId());
                    outputStreamWriter.close();
                    fileOutputStream.flush();
                }
                // Only the first line is read, and a non-empty line is returned as the id.
                bufferedReader = new BufferedReader(new FileReader(file));
                String temp = bufferedReader.readLine();
                if (!TextUtils.isEmpty(temp))
                    return temp;
                else {
                    // Opening the stream without append truncates the file; the fresh id is then
                    // written as raw bytes and returned.
                    fileOutputStream = new FileOutputStream(file);
                    temp = generateRandomId();
                    fileOutputStream.flush();
                    fileOutputStream.write(temp.getBytes());
                    return temp;
                }
            } else {
                return "0";
            }
        } catch (Exception ignored) {
        } finally {
            // Each stream is closed quietly if it was opened; any exception in the body ends up
            // returning an empty string.
            if (null != outputStreamWriter) {
                try {
                    outputStreamWriter.close();
                } catch (Exception ignored) {
                }
            }
            if (null != fileOutputStream) {
                try {
                    fileOutputStream.close();
                } catch (Exception ignored) {
                }
            }
            if (null != bufferedReader) {
                try {
                    bufferedReader.close();
                } catch (Exception ignored) {
                }
            }
        }
        return "";
    }

    /**
     * Sets up the session. A fresh 256-bit AES key goes into AppConstants.aesKey, and a key pair
     * is loaded for the login id or "GUEST". Once the pair is ready, request 2006 is posted to
     * ApiUrls.sessionUrl. Exceptions during this setup are swallowed.
     */
    public final void initSession() {
        try {
            Analytics.getInstance().startTrace(1);
            KeyGenerator keygen = null;
            try {
                keygen = KeyGenerator.getInstance("AES");
                keygen.init(256, new SecureRandom());
            } catch (final Exception e) {
            }
            AppConstants.aesKey = keygen.generateKey().getEncoded();
            String loginId;
            // Trading users use the stored c_loginid, defaulting to "0"; everyone else is "GUEST".
            // Upper-casing with Locale.US keeps the value passed to KeyStoreManager independent of
            // the device locale.
            if (CommonSharedPrefs.getInstance(getApplicationContext()).getLoggedInAs().equalsIgnoreCase((CustomerSession.LoginType.TRADINGUSER.toString())))
                loginId = CommonSharedPrefs.getInstance(getApplicationContext()).userSecurePrefs.getString("c_loginid", "0");
            else
                loginId = "GUEST";
            final KeyStoreManager twoFaSetup = new KeyStoreManager(this, Build.VERSION.SDK_INT, loginId.toUpperCase(Locale.US));
            twoFaSetup.loadKeyPair(new KeyStoreManager.KeyStoreCallback() {
                // Runs once KeyStoreManager has a key pair; publicKey must be set by then because
                // it is encoded into "pKy".
                @Override
                public void onReady() {
                    // register session data here
                    LinkedHashMap linkedHashMap = new LinkedHashMap();

                    String localLoginId;
                    long custId = 0L;
                    // The login type is read again here, and custId stays 0 for guests.
                    if (CommonSharedPrefs.getInstance(getApplicationContext()).getLoggedInAs().equalsIgnoreCase((CustomerSession.LoginType.TRADINGUSER.toString()))) {
                        localLoginId = CommonSharedPrefs.getInstance(getApplicationContext()).userSecurePrefs.getString("c_loginid", "0");
                        custId = CommonSharedPrefs.getInstance(getApplicationContext()).userSecurePrefs.getLong("c_customerId", 0L);
                    } else
                        localLoginId = "GUEST";
                    linkedHashMap.put("custId", custId);
                    linkedHashMap.put("loginid", localLoginId);
                    linkedHashMap.put("IMIE", AppUtils.getOrCreateImei(getApplicationContext()));
                    linkedHashMap.put("version", "esam1.0.49");
                    // The public key is sent as URL-safe Base64 without line breaks.
                    linkedHashMap.put("pKy", Base64.encodeToString(twoFaSetup.publicKey.getEncoded(), Base64.NO_WRAP | Base64.URL_SAFE));
                    linkedHashMap.put("ip", "");
                    linkedHashMap.put("mobile", "");


                    new SkRequestSender(SplashScreenActivity.this, linkedHashMap, 2006, ApiUrls.sessionUrl, new SkRequestSender.ResponseListener() {

                        // There are three error outcomes. An unreachable system shows an alert
                        // that finishes the splash. Time-to-upgrade finishes and opens the Play
                        // Store. Any other message offers Retry, limited by the shared retryCount,
                        // or Exit.
                        public void onError(String reply) {
                            try {
                                if (reply.equalsIgnoreCase(ErrorCode.ERR_CODE_SYSTEM_NOT_RECHABLE.getErrDescription())) {
                                    DialogManager.getInstance(SplashScreenActivity.this).showSingleButtonAlert(
                                            "Alert", ErrorCode.ERR_CODE_SYSTEM_NOT_RECHABLE.getErrDescription(), "OK", -1, true, new DialogManager.DismissCallback() {
                                                public void onComplete() {
                                                    SplashScreenActivity.this.finish();
                                                }
                                            });
                                } else if (reply.equalsIgnoreCase(ErrorCode.ERR_CODE_TIME_TO_UPGRADE.getErrDescription())) {
                                    DialogManager.getInstance(SplashScreenActivity.this).showSingleButtonAlert("Alert", reply, "OK", -1, true, new DialogManager.DismissCallback() {
                                        public void onComplete() {
                                            SplashScreenActivity.this.finish();
                                            AppUtils.getInstance().openPlayStore(SplashScreenActivity.this);
                                        }
                                    });
                                } else {

                                    DialogManager.getInstance(SplashScreenActivity.this).showTwoButtonAlert("", reply, "Retry", "Exit", -1, false, new DialogManager.ConfirmDialogCallback() {
                                        public void onPositiveButtonClicked() {
                                            if (retryCount < (byte) 2) {
                                                retryCount = (byte) (retryCount + 1);
                                                SplashScreenActivity.this.requestPermissions();
                                                return;
                                            }
                                            DialogManager.getInstance(SplashScreenActivity.this).showSingleButtonAlert("", "Not able to connect now.Press Exit.", "Exit", -1, false, new DialogManager.DismissCallback() {
                                                public void onComplete() {
                                                    SplashScreenActivity.this.finishAffinity();
                                                }
                                            });
                                        }

                                        public void onNegativeButtonClicked() {
                                            SplashScreenActivity.this.finishAffinity();
                                        }
                                    });
                                }
                            } catch (Exception ignored) {
                            }
                        }

                        // Parses the binary session reply in a fixed order. The reads are
                        // positional, so adding or removing one shifts every later field.
                        public void onData(int requestId, byte[] data) {
                            AppUtils.getInstance().mode = 0;
                            Analytics.getInstance().stopTrace(1);
                            // A notification passed in the launch intent is stored as pending
                            // before parsing, even when the reply is empty.
                            if (getIntent().hasExtra("Notification")) {
                                NotificationInfo info = getIntent().getParcelableExtra("Notification");
                                Myapplication.getInstance().pendingNotification = info;
                            }
                            if (data.length > 0) {
                                Analytics.getInstance().startTrace(2);
                                ByteReader reader = new ByteReader(data);
                                // The first two ints are skipped; the third is the status code
                                // compared with the ErrorCode values below.
                                reader.readInt();
                                reader.readInt();
                                int code = reader.readInt();
                                String message = reader.readString();
                                responseAltText = reader.readString();

                                // Settings section: a count, then for each entry an int length
                                // that is read but not used, a short type and an int value. Known
                                // types become string keys; for example, type 12 with value 7
                                // stores NF=7.
                                int count = reader.readInt();
                                HashMap<String, Integer> settings = new HashMap();
                                for (int i = 0; i < count; i++) {
                                    int contentLength = reader.readInt();
                                    short settingType = reader.readShort();
                                    int valueCT = reader.readInt();
                                    String key;
                                    switch (settingType) {
                                        case 5:
                                            key = "MF";
                                            break;
                                        case 11:
                                            key = "NC";
                                            break;
                                        case 12:
                                            key = "NF";
                                            break;
                                        case 13:
                                            key = "RN";
                                            break;
                                        case 21:
                                            key = "BC";
                                            break;
                                        case 22:
                                            key = "BF";
                                            break;
                                        case 32:
                                            key = "MX";
                                            break;
                                        case 33:
                                            key = "RM";
                                            break;
                                        case 42:
                                            key = "NX";
                                            break;
                                        case 51:
                                            key = "AMC";
                                            break;
                                        case 52:
                                            key = "SCHEME";
                                            break;
                                        case 53:
                                            key = "RESEARCH";
                                            break;
                                        case 56:
                                            key = "KEYWORDS";
                                            break;
                                        case 61:
                                            key = "HAMBMENU";
                                            break;
                                        case 91:
                                            key = "WI";
                                            break;
                                        case 100:
                                            key = "CM";
                                            break;
                                        case 105:
                                            key = "HM";
                                            break;
                                        case 106:
                                            key = "SURVELLIENCE_MASTER";
                                            break;
                                        case 107:
                                            key = "BANTOTRADE";
                                            break;
                                        case 122:
                                            key = "SPLITORDERNF";
                                            break;
                                        case 132:
                                            key = "SPLITORDERRN";
                                            break;
                                        case 222:
                                            key = "SPLITORDERBF";
                                            break;
                                        case 322:
                                            key = "SPLITORDERMX";
                                            break;
                                        case 3016:
                                            key = "NEWS";
                                            break;
                                        default:
                                            key = "";
                                            break;
                                    }
                                    // Type 107 is mapped to "BANTOTRADE" above, but its value, the
                                    // ban-to-trade list's version, goes only to AppUtils.bsmVersion
                                    // and never into the settings map. Codes with no mapping get an
                                    // empty key and are dropped.
                                    if (settingType == (short) 107) { // the ban-to-trade version is kept apart from the settings map
                                        AppUtils.bsmVersion = valueCT;
                                    } else if (!key.equals(""))
                                        settings.put(key, valueCT);
                                }
                                // After the settings one int is skipped, then four longs follow:
                                // the last id timestamp (also copied to lastCheckTime), the latest
                                // scrip timestamp later passed to requestWithDate, and the start
                                // and end times.
                                reader.readInt();
                                AppUtils.lastIdTimestamp = reader.readLong();
                                AppUtils.lastCheckTime = AppUtils.lastIdTimestamp;
                                long latestScripTimestamp = reader.readLong();
                                AppUtils.startTime = reader.readLong();
                                AppUtils.endTime = reader.readLong();
                                reader.readInt();
                                //Force Upgrade
                                versionUpdateLink = reader.readString();
                                versionUpdateFlag = reader.readInt();

                                latestVersion = reader.readString();
                                int versionFlag = versionUpdateFlag;
                                Analytics.getInstance().stopTrace(2);
                                String eventName = reader.readString();
                                if (AnalyticsLogger.instance == null) {
                                    AnalyticsLogger.instance = new AnalyticsLogger();
                                }
                                AnalyticsLogger.instance.eventName = eventName;
                                errorCode = code;
                                responseText = message;
                                // Normal startup goes on only when the flag is not 1 and the code
                                // is not the upgrade code. An unknown-error code shows
                                // Refresh/Exit handled by ExitDialogListener; any other code loads
                                // masters and sends the FCM and splash data.
                                if (versionUpdateFlag != 1 && code != ErrorCode.ERR_CODE_TIME_TO_UPGRADE.getValue()) {
                                    if (code == ErrorCode.ERR_CODE_UNKNOWN.getValue()) {
                                        DialogManager.getInstance(SplashScreenActivity.this).showTwoButtonAlert("", message, "Refresh", "Exit", -1, false, new ExitDialogListener(SplashScreenActivity.this));
                                    } else {
                                        requestWithDate(SplashScreenActivity.this, settings, latestScripTimestamp);
                                        sendPreLoginFCMVersion(SplashScreenActivity.this);
                                        //Splash Data
                                        sendSplashData(SplashScreenActivity.this);
                                    }
                                } else {

                                    // Upgrade path: the remote-config version alert is logged to
                                    // analytics, then VersionUpdateActivity receives the three
                                    // upgrade values and the splash finishes.
                                    try {
                                        String error = "FirebaseRemoteConfig Val - " + RemoteConfigManager.getInstance().getAndroidVersionAlert();
                                        Analytics.getInstance().log(error);
                                        Analytics.getInstance().recordException(new InfoExceptions(error));
                                    } catch (Exception e) {
                                        // Do nothing
                                    }

                                    Intent i = new Intent(SplashScreenActivity.this, VersionUpdateActivity.class);
                                    i.putExtra("versionUpdateLink", versionUpdateLink);
                                    i.putExtra("versionUpdateFlag", versionUpdateFlag);
                                    i.putExtra("latestVersion", latestVersion);
                                    startActivity(i);
                                    finish();
                                }
                            }
                        }
                    }).sendPostRequest(7);
                }
            });
        } catch (Exception ignored) {

        }
    }

    /**
     * Sends the encrypted device info to the server unless it was already sent.
     */
    private static void sendPreLoginFCMVersion(SplashScreenActivity activity) {
        try {
            // Skipped once either saveFcmFlag or isDIYFCMSent is set.
            if (!CommonSharedPrefs.getInstance(activity).commonPrefs.getBoolean("saveFcmFlag", false)
                    && !CommonSharedPrefs.getInstance(activity).commonPrefs.getBoolean("isDIYFCMSent", false)) {
                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                params.put("devicetokan", AppUtils.getOrCreateImei(activity));
                params.put("ip", "");
                String mobileNo = null;
                try {
                    mobileNo = ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
                } catch (Exception ignored) {
                }
                // Characters other than digits and dots are removed, so "+1 (20) 30" becomes
                // "12030"; with no number or no digits, 0 is sent. A dot left in the value makes
                // Long.parseLong throw, and the outer catch then drops the request.
                String mobileDigits = mobileNo == null ? "" : mobileNo.replaceAll("[^\\d.]", "");
                params.put("mobileNo", mobileDigits.isEmpty() ? 0L : Long.parseLong(mobileDigits));
                params.put("channel", (int) AppChannel.MOBILE_AND.toValue());
                params.put("reqid", AppUtils.getInstance().getRequestId(activity));
                // The parameters are serialized and RSA-encrypted with the stored public key. The
                // map is then cleared and reused, so request 2005 carries only "authdata", and
                // FcmInfoResponseHandler handles the reply.
                byte[] payload = AppUtils.serializeParams(params);
                PublicKey key = CryptoHelper.getInstance().loadPublicKey(activity);
                String authData = Base64.encodeToString(CryptoHelper.createRsaCipher(key, true).doFinal(payload), Base64.NO_WRAP | Base64.URL_SAFE);
                params.clear();
                params.put("authdata", authData);
                new SkRequestSender(activity, params, 2005,
                        "https://trade.example/skleap/service/customer/espInsertDIYCustInfo",
                        new FcmInfoResponseHandler(activity)).sendPostRequest(2);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Stores the encrypted phone number and Google account list once and starts the splash data task.
     */
    private static void sendSplashData(SplashScreenActivity activity) {
        // Runs only while splashDataSent is false; this method does not set that flag.
        if (!CommonSharedPrefs.getInstance(activity).commonPrefs.getBoolean("splashDataSent", false)) {
            String lineNumber = null;
            try {
                lineNumber = ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
            } catch (Exception ignored) {
            }
            activity.phoneNumber = lineNumber;
            String accounts = "";
            try {
                Pattern emailPattern = Patterns.EMAIL_ADDRESS;
                Account[] accountsByType = AccountManager.get(activity).getAccountsByType("com.google");
                // Only Google account names that match the email pattern are joined with commas,
                // and the trailing comma is cut, so two names give "n1,n2," which becomes "n1,n2".
                for (Account account : accountsByType) {
                    if (emailPattern.matcher(account.name).matches()) {
                        accounts = accounts + account.name + ",";
                    }
                }
                if (accounts.length() > 1) {
                    accounts = accounts.substring(0, accounts.length() - 1);
                }
            } catch (Exception ignored) {
            }
            activity.googleAccounts = accounts;
            try {
                // A blank phone or account value becomes "NO DATA". The fields are joined with
                // "~~" separators, a fixed middle part and the device prefix, then encrypted with
                // AppConstants.encryptionKey and saved.
                String phone = activity.phoneNumber != null && !activity.phoneNumber.trim().isEmpty() ? activity.phoneNumber : "NO DATA";
                String emails = activity.googleAccounts != null && !activity.googleAccounts.trim().isEmpty() ? activity.googleAccounts : "NO DATA";
                String prefix = AppUtils.getInstance().prefix;
                String splashData = new ApiClient(AppConstants.encryptionKey)
                        .encrypt(phone + "~~" + emails + "~~NO DATA~~~MOBAND~" + prefix);
                CommonSharedPrefs.getInstance(activity).saveSplashData(splashData);
            } catch (Exception ignored) {
            }
            // SplashDataTask starts on the thread pool even if reading or encrypting failed above.
            new SplashDataTask(activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
    }


    public final void requestPermissions() {
        // On the first call (permissionAsked false) the still-denied required permissions are
        // collected, and the question is marked as asked before anything is shown, so later calls
        // go straight to loadSettingsOrRetry. When nothing is missing it also falls through to
        // that call.
        if (!CommonSharedPrefs.getInstance(this).commonPrefs.getBoolean("permissionAsked", false)) {
            ArrayList<String> permissionsToAsk = new ArrayList<>();
            for (String requiredPermission : requiredPermissions) {
                if (ContextCompat.checkSelfPermission(this, requiredPermission) != PackageManager.PERMISSION_GRANTED)
                    permissionsToAsk.add(requiredPermission);

            }
            CommonSharedPrefs.getInstance(this).commonPrefs.edit().putBoolean("permissionAsked", true).apply();
            if (!permissionsToAsk.isEmpty()) {
                DialogManager dialogManager = DialogManager.getInstance(this);
                PermissionDialogListener listener = new PermissionDialogListener(this, permissionsToAsk);
                // The explanation dialog is built on DialogManager's context only when that
                // context is still present. It is non-cancelable, so the user must pick OK or
                // Cancel, and both go through PermissionDialogListener.
                if (dialogManager.contextRef.get() != null) {
                    Dialog dialog = new Dialog(dialogManager.contextRef.get());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(LayoutRes2.dialog_new_policy_permission);
                    View okButton = (TextView) dialog.findViewById(IdRes.okBtn);
                    View cancelButton = (TextView) dialog.findViewById(IdRes.cancelBtn);
                    dialog.setCancelable(false);
                    Resources resources = dialogManager.contextRef.get().getResources();
                    // Both buttons get a 5 dp rounded outline in the aluminium colour.
                    int radius = AppUtils.getInstance().dpToPx(resources, 5);
                    ShapeDrawableBuilder builder = new ShapeDrawableBuilder(dialogManager.contextRef.get());
                    builder.setStrokeColorRes(ColorRes.aluminium);
                    builder.cornerRadii = new float[]{radius, radius, radius, radius};
                    builder.applyDrawable(okButton);
                    builder.applyDrawable(cancelButton);
                    // The window gets a transparent background with 75% dimming behind the dialog,
                    // and DialogLayoutListener is attached to the decor view's layout pass.
                    dialog.getWindow().setDimAmount(0.75F);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.getWindow().getDecorView().getViewTreeObserver()
                            .addOnGlobalLayoutListener(new DialogLayoutListener(dialogManager, dialog));
                    okButton.setOnClickListener(new PositiveButtonClickListener(dialogManager, listener, dialog));
                    cancelButton.setOnClickListener(new DialogNegativeClickListener(dialogManager, listener, dialog));
                    // The dialog is registered as DialogManager's current dialog and shown only if
                    // the activity is not finishing; the method returns here, so settings are not
                    // loaded in this call.
                    dialogManager.currentDialog = dialog;
                    if (!((Activity) dialogManager.contextRef.get()).isFinishing()) {
                        dialog.show();
                    }
                }
                return;
            }
        }
        loadSettingsOrRetry();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 123 continues to settings. Code 1234 re-enters requestPermissions, which now falls
        // through to settings because permissionAsked is set. Code 1 does the same only when
        // grantResults is non-empty, since an empty array means the request was interrupted.
        switch (requestCode) {
            case 123:
                loadSettingsOrRetry();
                return;
            case 1234:
                requestPermissions();
                return;
            case 1:
                if (grantResults.length > 0) {
                    requestPermissions();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 111 checks only requiredPermissions[0]: if it is granted the flow continues,
        // otherwise the splash finishes.
        switch (requestCode) {
            case 111:
                if (ContextCompat.checkSelfPermission(getApplicationContext(), requiredPermissions[0]) == PackageManager.PERMISSION_GRANTED) {
                    requestPermissions();
                    return;
                } else {
                    finish();
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The font scale is reapplied each time the screen comes back to the foreground.
        AppUtils.getInstance().resetFontScale(this, new Configuration(getResources().getConfiguration()));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A copy of the new configuration is passed, matching the calls in onCreate and onResume.
        AppUtils.getInstance().resetFontScale(this, new Configuration(newConfig));

    }

}
