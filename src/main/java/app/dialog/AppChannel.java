/*
 * Enum of three app channels, each carrying a short code; fromString and fromInteger map outside
 * values back to constants, falling back to MOBILE_AND for anything unrecognised.
 */
package app.dialog;

public enum AppChannel {
    MOBILE_AND((short) 10021),  MOBILE_INSTAMF_AND((short) 20021),MOBAND_INSTAMF((short) 30021);
    private short stringValue;
    private AppChannel(short s) {
        stringValue = s;

    }

    /**
     * Every input, including null and "MOBILE", yields MOBILE_AND.
     */
    public static AppChannel fromString(String name) {

        if ("MOBILE".equals(name)){
            return MOBILE_AND;
        }
        return MOBILE_AND;
    }

    public short toValue() {
        return stringValue;
    }

    /**
     * 20021 gives MOBILE_INSTAMF_AND, while unknown codes such as 0 give MOBILE_AND; it is an
     * instance method, so a constant is needed to call it.
     */
    public  AppChannel fromInteger(int value) {
        switch(value) {
            case 10021: return MOBILE_AND;
            case 20021: return MOBILE_INSTAMF_AND;
            case 30021: return MOBAND_INSTAMF;
            default: return MOBILE_AND;
        }
    }
}
