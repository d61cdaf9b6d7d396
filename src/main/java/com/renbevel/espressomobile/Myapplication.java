/*
 * Sets up process-wide singletons in onCreate. It records itself as the static instance,
 * configures the Adjust attribution SDK, starts the advertising ID lookup, sets default fonts,
 * restores the customer session and saved user setting flags, and registers activity lifecycle
 * trackers. Other classes reach it through getInstance or appInstance. It also sends price alert
 * broadcasts to in-process receivers and answers Adjust deferred deep link callbacks.
 */
package com.renbevel.espressomobile;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import settings.UserSetting;
import settings.UserSettingsManager;

import account.CustomerSession;

import analytics.Analytics;
import app.core.AppUtils;
import app.deeplink.DeepLinkHandler;
import fonts.FontOverride;
import app.review.AppReviewUtility;
import theme.AppTheme;

import com.adjust.sdk.Adjust;
import com.google.android.gms.security.ProviderInstaller;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnDeeplinkResponseListener;
import com.renbevel.espressomobile.pricealert.model.PriceAlertNotificationModel;
import com.renbevel.espressomobile.pushnotification.model.NotificationInfo;
import com.renbevel.espressomobile.splashScrn.SplashScreenActivity;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

public class Myapplication extends Application implements OnDeeplinkResponseListener {
    public static Myapplication appInstance = null;
    public static String lastDeeplinkUrl = null;

    public boolean isReady;
    public boolean appStarted;

    public NotificationInfo pendingNotification;

    public int pendingNotificationId = -1;

    public boolean isSplashShown = false;
    public boolean isLoggedOut = false;
    public boolean isNetworkAllowed = true;

    public static Myapplication instance = null;

    /**
     * Returns the instance that onCreate sets, the same object as appInstance; it only creates one
     * with new if called before onCreate.
     */
    public static Myapplication getInstance() {
        if (instance == null) {
            instance = new Myapplication();
        }
        return instance;
    }


    /**
     * Receivers pick the alert up by action name: when AppUtils.isChecked is true it goes out as
     * priceAlertReceiverDF, otherwise as priceAlertReceiver. Either way the model travels under
     * the model extra and, through LocalBroadcastManager, stays inside this process.
     */
    public void sendPriceAlertBroadcast(PriceAlertNotificationModel model){
        if(AppUtils.getInstance().isChecked){
            Intent intent = new Intent();
            intent.setAction("priceAlertReceiverDF");
            intent.putExtra("model", model);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }else {
            Intent intent = new Intent();
            intent.setAction("priceAlertReceiver");
            intent.putExtra("model", model);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A copy of the new configuration is passed, so resetFontScale works on its own object
        // rather than the one the system handed in.
        AppUtils.getInstance().resetFontScale(this,new Configuration(newConfig));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Both static fields are set first, so getInstance and the code later in onCreate see this
        // object.
        appInstance = this;
        instance = this;

        // Adjust SDK is initialized before any activity starts, so the first resume is reported.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Calling run rather than start executes this Runnable on the current thread. The
                // Adjust config, its deep link listener and its lifecycle callback are therefore
                // in place before onCreate moves on.
                String appToken = "YOUR_ADJUST_APP_TOKEN";
                String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;

                AdjustConfig config = new AdjustConfig(Myapplication.this, appToken, environment);
                config.setLogLevel(LogLevel.VERBOSE);
                config.setOnDeeplinkResponseListener(Myapplication.this);
                config.setAppSecret(1, 0x12345678, 0x23456789, 0x3456789a, 0x456789ab);
                config.setUrlStrategy("url_strategy_india");
                Adjust.onCreate(config);

                registerActivityLifecycleCallbacks(new DeepLinkHandler.AdjustLifecycleCallbacks());
            }
        }).run();


        AppUtils.getInstance().app = this;

        // The callback is empty because the task's own onPostExecute already stores the ID in
        // AppUtils.
        AdvertisingIdTask task = new AdvertisingIdTask(getApplicationContext(), new AdvertisingIdTask.AdvertisingIdCallback() {
            @Override
            public void onResult(String advertisingId) {
            }
        });
        task.execute(new Void[0]);

        FontOverride.setDefaultFont(this, "DEFAULT", "fonts/Roboto-Regular.ttf");
        FontOverride.setDefaultFont(this, "MONOSPACE", "fonts/Roboto-Regular.ttf");
        FontOverride.setDefaultFont(this, "DEFAULT_BOLD", "fonts/Roboto-Bold.ttf");
        // The customer session is rebuilt from the profile saved in shared preferences, and user
        // settings are reset before the saved flags are layered on below.
        CustomerSession.getInstance().parseSession(CommonSharedPrefs.getInstance(this).getCustomerProfile());
        UserSettingsManager.getInstance().resetSettings();

        // Restore the user setting flags saved as a comma separated list
        CommonSharedPrefs prefs = CommonSharedPrefs.getInstance(this);
        if (prefs.getSettingsInfo().containsKey("settings_flag")) {
            String settingsFlag = prefs.settingsCache.get("settings_flag");
            if (settingsFlag != null && !settingsFlag.isEmpty()) {
                // Each comma-separated token becomes a UserSetting stored with value 1, so a
                // settings_flag holding two names gives two entries. An empty or missing value
                // leaves the reset settings as they are.
                for (String flag : settingsFlag.split(",")) {
                    UserSettingsManager manager = UserSettingsManager.getInstance();
                    UserSetting setting = UserSetting.userSettingFromString(flag);
                    manager.settings.remove(Integer.valueOf(setting.getUserSetting()));
                    manager.settings.put(setting, 1);
                }
            }
        }
        AppUtils.getInstance().fragmentClass = SplashScreenActivity.class;

        Analytics.getInstance().initialize();

        AppUtils.getInstance().resetFontScale(this, getResources().getConfiguration());

        // ProviderInstaller runs on its own thread and its exceptions are swallowed, so a failure
        // to update the security provider does not stop startup.
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        ProviderInstaller.installIfNeeded(getApplicationContext());
                    } catch (Exception e) {
                    }
                }
            }).start();
        } catch (Exception e) {
        }

        // Registered last, ActivityTracker keeps AppUtils.activity pointing at the current screen
        // from the first activity on.
        registerActivityLifecycleCallbacks(new ActivityTracker());

        AppReviewUtility.getInstance().getAppInstance(this);
    }


    @Override
    public boolean launchReceivedDeeplink(Uri deepLink) {
        // Returning true tells Adjust to go on and open the deferred deep link itself.
        return true;
    }
}
