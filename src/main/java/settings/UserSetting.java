/*
 * Lists the settings a server can turn on, each tied to a numeric code from 0 to 8.
 * userSettingFromString maps the strings "1" to "8" to their constants and maps anything else,
 * including "0" or text with spaces, to None.
 */
package settings;

public enum UserSetting {
    None(0),
    MobileExceptionLog(1),
    Crashlytics(2),
    InhouseAnalytics(3),
    WebSocket(4),
    FirebasePerformanceMonitoring(5),
    FirebaseAnalytics(6),
    SharedDB(7),
    SplitOrderFlag(8);

    public static UserSetting userSettingFromString(String code) {
        // A null code throws NullPointerException here, before the switch runs.
        code.getClass();
        switch (code) {
            case "1":
                return MobileExceptionLog;
            case "2":
                return Crashlytics;
            case "3":
                return InhouseAnalytics;
            case "4":
                return WebSocket;
            case "5":
                return FirebasePerformanceMonitoring;
            case "6":
                return FirebaseAnalytics;
            case "7":
                return SharedDB;
            case "8":
                return SplitOrderFlag;
            default:
                return None;
        }
    }

    public final int getUserSetting() {
        return this.userSetting;
    }

    private UserSetting(int userSetting) {
        this.userSetting = userSetting;
    }

    private int userSetting = 0;
}
