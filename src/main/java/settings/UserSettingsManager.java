/*
 * Holds the user's settings as a lazily created single instance. fetchUserSettings posts a request
 * whose SettingsResponseHandler fills settings and settingsFlag when the reply arrives.
 * resetSettings writes 0 for every enum constant, so callers can read any key without a null
 * check.
 */
package settings;

import androidx.appcompat.app.AppCompatActivity;

import account.CustomerSession;
import app.core.SkRequestSender;
import app.core.AppUtils;
import app.core.FeedApiType;
import app.dialog.AppChannel;

import java.util.EnumMap;
import java.util.LinkedHashMap;

import network.NetworkUtils;

public final class UserSettingsManager {
    public static UserSettingsManager instance = null;
    public byte settingsFlag = 0;
    /**
     * Starts empty, so a lookup returns null until resetSettings has run. The response handler
     * calls it before reading.
     */
    public EnumMap<UserSetting, Integer> settings = new EnumMap<>(UserSetting.class);

    public static UserSettingsManager getInstance() {
        if (instance == null) {
            instance = new UserSettingsManager();
        }
        return instance;
    }

    public final void fetchUserSettings(AppCompatActivity appCompatActivity) {
        String apiId = String.valueOf(FeedApiType.getBitValue(FeedApiType.API_USER_SETTINGS));
        long uniqueSeqNo = NetworkUtils.getUniqueSeqNo(apiId);
        // "Digits" sends the number of characters in apiId, for example 4 for a four-digit id.
        int length = apiId.length();
        LinkedHashMap<String, Object> requestParams = new LinkedHashMap<>();
        requestParams.put("channelId", AppChannel.MOBILE_AND.toValue());
        requestParams.put("requestId", uniqueSeqNo);
        requestParams.put("Digits", length);
        // A loginId of "0" is sent as "Guest". Any other id is sent lower-cased.
        requestParams.put("loginId", CustomerSession.getInstance().loginId.equals("0") ? "Guest" : CustomerSession.getInstance().loginId.toLowerCase());
        requestParams.put("DeviceId", AppUtils.getInstance().getDeviceId(appCompatActivity));
        // The handler receives this manager, so the reply updates the same instance that sent the
        // request.
        new SkRequestSender(appCompatActivity, requestParams, 2008, "https://mobile.example/leap/service/customer/leapUserSettingsNew", new SettingsResponseHandler(this, appCompatActivity)).sendPostRequest(1);
    }

    /**
     * Covers all nine constants, so every later get on the map returns 0 rather than null.
     */
    public final void resetSettings() {
        EnumMap<UserSetting, Integer> enumMap = this.settings;
        UserSetting userSetting = UserSetting.None;
        Integer num = 0;
        enumMap.put(userSetting, num);
        this.settings.put(UserSetting.MobileExceptionLog, num);
        this.settings.put(UserSetting.InhouseAnalytics, num);
        this.settings.put(UserSetting.WebSocket, num);
        this.settings.put(UserSetting.Crashlytics, num);
        this.settings.put(UserSetting.FirebaseAnalytics, num);
        this.settings.put(UserSetting.FirebasePerformanceMonitoring, num);
        this.settings.put(UserSetting.SharedDB, num);
        this.settings.put(UserSetting.SplitOrderFlag, num);
        this.settingsFlag = (byte) 0;
    }
}
