package app.dialog;

/**
 * Session codes are not contiguous, for example PRECLOSE is 7 and AFTERHOUR_OPEN is 11. Use
 * toValue() rather than ordinal().
 */
public enum MarketSessionType {
    None(0),
    OPEN(1),
    CLOSE(2),
    REOPEN(3),
    PRECLOSE(7),
    AFTERHOUR_OPEN(11),
    AFTERHOUR_CLOSE(12);

    private int stringValue;

    MarketSessionType(int toString) {
        stringValue = toString;
    }

    /**
     * @return the numeric value as text, or the "AH_" prefixed name when afterHour is set
     */
    public String toValue(final boolean afterHour) {
        // Example: OPEN.toValue(true) gives "AH_OPEN" and OPEN.toValue(false) gives "1".
        if (afterHour) {
            return "AH_" + this.toString();
        } else {
            return String.valueOf(stringValue);
        }
    }

    public int toValue() {
        return stringValue;
    }
}
