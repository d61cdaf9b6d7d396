/*
 * Order actions with numeric codes 0–4, plus conversions to and from short text, captions and
 * request values.
 */
package app.order;

import ipo.ui.StringHelper;

public enum OrderAction {
    None(0),
    NEW(1),
    MODIFY(2),
    CANCEL(3),
    SQUARE_OFF(4);

    private int stringValue;

    OrderAction(int i) {
        stringValue = i;
    }

    public static OrderAction fromInteger(int value) {
        switch (value) {
            case 1:
                return NEW;
            case 2:
                return MODIFY;
            case 3:
                return CANCEL;
            case 4:
                return SQUARE_OFF;
            default:
                return None;
        }

    }

    /**
     * Matching is exact and case-sensitive: "MOD" and "MODIFY" both give MODIFY, and anything
     * unlisted gives None. A null argument throws NullPointerException.
     */
    public static OrderAction fromString(String value) {
        switch (value) {
            case "SQOFF":
            case "SQUARE_OFF":
                return SQUARE_OFF;
            case "MOD":
            case "MODIFY":
                return MODIFY;
            case "NEW":
            case "NOR":
                return NEW;
            case "CANCEL":
                return CANCEL;
            default:
                return None;
        }

    }

    /**
     * Produces the short forms that fromString accepts back. For example, MODIFY gives "MOD", and
     * None gives an empty string.
     */
    public String toCaption() {
        switch (stringValue) {
            case 1:
                return "NEW";
            case 2:
                return "MOD";
            case 3:
                return "CANCEL";
            case 4:
                return "SQOFF";
            default:
                return "";
        }
    }

    /**
     * After-hour values use the constant's name behind an "AH_" prefix, such as "AH_MODIFY".
     * Otherwise the numeric code is returned as text, such as "2".
     */
    public String toValue(boolean isAfterHourOrder) {
        if (isAfterHourOrder) {
            return StringHelper.newStringBuilder("AH_").append(toString()).toString();
        }
        return String.valueOf(stringValue);
    }

    public int toValue() {
        return stringValue;
    }
}
