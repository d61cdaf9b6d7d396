/*
 * Fixed set of device-integrity categories, each carrying an int code from 0 to 12 that getValue
 * returns.
 */
package app.dialog;

public enum DeviceSecurityType {
    None(0),
    diyAndroidNative(1),
    diyAndroidWeb(2),
    diyAndroidFlutter(3),
    diyiOSNative(4),
    diyiOSWeb(5),
    diyiOSFlutter(6),
    rootAndroidBasic(7),
    rootAndroidFrida(8),
    rootAndroidMagisk(9),
    rootAndroidXposed(10),
    jailBreakiOS(11),
    InAppReview(12);

    private final int settings;

    /**
     * Codes follow declaration order, so each one equals the constant's ordinal().
     */
    DeviceSecurityType(int option) {
        settings = option;
    }

    public int getValue() {
        return settings;
    }
}
