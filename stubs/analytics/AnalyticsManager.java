// Stand-in for the switches of the analytics and performance services (Firebase Analytics and
// Performance, not served): applies the user's settings flags to them, kept on this device.
package analytics;

import settings.UserSetting;
import settings.UserSettingsManager;

public final class AnalyticsManager {
    private static AnalyticsManager instance;

    /** Whether events may be collected, as the FirebaseAnalytics setting says. */
    public static boolean analyticsEnabled;
    /** Whether traces may be collected, as the FirebasePerformanceMonitoring setting says. */
    public static boolean performanceEnabled;

    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    /** A setting counts as on only when its flag is 1. */
    public static void applySettings() {
        UserSettingsManager manager = UserSettingsManager.getInstance();
        analyticsEnabled = Integer.valueOf(1).equals(manager.settings.get(UserSetting.FirebaseAnalytics));
        performanceEnabled = Integer.valueOf(1).equals(manager.settings.get(UserSetting.FirebasePerformanceMonitoring));
    }
}
