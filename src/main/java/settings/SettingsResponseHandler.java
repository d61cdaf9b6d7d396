/*
 * Parses the user-settings response and applies it. Fields are read from the binary payload in a
 * fixed order. Notification status, risk padding and an extra setting are stored in shared
 * preferences. The comma-separated flag list is turned into UserSettingsManager's map, from which
 * settingsFlag and crash reporting are derived. A failed request only resets every setting to 0.
 */
package settings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import analytics.AnalyticsManager;
import app.core.SkRequestSender;
import app.core.AppUtils;
import app.dialog.AnalyticsLogger;

import java.util.HashMap;

import analytics.Analytics;

import app.io.ByteReader;

public final class SettingsResponseHandler implements SkRequestSender.ResponseListener {
    public final Activity activity;
    public final UserSettingsManager settingsManager;

    public SettingsResponseHandler(UserSettingsManager userSettingsManager, AppCompatActivity appCompatActivity) {
        this.settingsManager = userSettingsManager;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onData(int requestCode, byte[] data) {
        try {
            ByteReader byteReader = new ByteReader(data);
            // The reads must follow the payload's field order exactly, because ByteReader consumes
            // bytes in sequence. The two leading ints are read only to move past them.
            byteReader.readInt();
            byteReader.readInt();
            AppUtils.getInstance().userSettingsData = byteReader.readString();
            String settingsFlags = byteReader.readString();
            short notificationStatus = byteReader.readShort();
            String riskPadding = byteReader.readString();
            String additionalSetting = byteReader.readString();
            HashMap<String, String> settingsMap = CommonSharedPrefs.getInstance(this.activity).getSettingsInfo();
            settingsMap.put("NotificationStatus", String.valueOf((int) notificationStatus));
            CommonSharedPrefs.getInstance(this.activity).saveSettingsInfo(settingsMap);
            CommonSharedPrefs prefs = CommonSharedPrefs.getInstance(this.activity);
            // An empty string leaves any earlier stored padding in place instead of overwriting
            // it.
            if (!riskPadding.isEmpty()) {
                SharedPreferences.Editor editor = prefs.commonPrefs.edit();
                editor.putString("OptionMisPlusRiskPadding", riskPadding);
                editor.apply();
            }
            CommonSharedPrefs additionalPrefs = CommonSharedPrefs.getInstance(this.activity);
            if (!TextUtils.isEmpty(additionalSetting)) {
                SharedPreferences.Editor editor = additionalPrefs.commonPrefs.edit();
                editor.putString("additonalSetting", additionalSetting);
                editor.apply();
            }
            // Resetting first gives every key the value 0. Settings missing from the list end up
            // off, and the map lookups below never return null.
            this.settingsManager.resetSettings();
            if (settingsFlags != null && !settingsFlags.isEmpty()) {
                settingsMap.put("settings_flag", settingsFlags);
                CommonSharedPrefs.getInstance(this.activity).saveSettingsInfo(settingsMap);
                // Comma-separated list of enabled settings
                for (String flag : settingsFlags.split(",")) {
                    UserSettingsManager manager = this.settingsManager;
                    UserSetting userSetting = UserSetting.userSettingFromString(flag);
                    manager.settings.remove(Integer.valueOf(userSetting.getUserSetting()));
                    manager.settings.put(userSetting, 1);
                }
            }
            UserSettingsManager manager = this.settingsManager;
            // Gives 1 when the WebSocket code was in the list and 0 otherwise.
            manager.settingsFlag = manager.settings.get(UserSetting.WebSocket).byteValue();
            AppUtils.getInstance();
            // isLoading acts as a one-shot flag: the login event is logged on the first settings
            // response after it is set, then cleared.
            if (AppUtils.isLoading) {
                AppUtils.getInstance();
                AppUtils.isLoading = false;
                AnalyticsLogger.getInstance(this.activity).getClass();
                AnalyticsLogger.logLoginEvent();
            }
            Analytics analytics = Analytics.getInstance();
            boolean crashlyticsEnabled = true;
            // Any non-zero value for this entry turns crash reporting on. For "2,4" it is 1, so
            // reporting is enabled.
            if (this.settingsManager.settings.get(UserSetting.Crashlytics).intValue() == 0) {
                crashlyticsEnabled = false;
            }
            analytics.setCrashlyticsEnabled(crashlyticsEnabled);
            AnalyticsManager.getInstance().getClass();
            AnalyticsManager.applySettings();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onError(String message) {
        // With all entries at 0 and settingsFlag at 0, every optional feature reads as off after a
        // failed request.
        this.settingsManager.resetSettings();
    }
}
