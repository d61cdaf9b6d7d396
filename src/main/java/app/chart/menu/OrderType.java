/*
 * Order types, each carrying an integer code (LIMIT 1, MARKET 2, STOPLOSSMARKET 3, STOPLOSSLIMIT
 * 4). The codes convert both ways through getValue and fromIntValue.
 */
package app.chart.menu;

public enum OrderType {
    MARKET(2), LIMIT(1), STOPLOSSMARKET(3), STOPLOSSLIMIT(4);
    private int value;

    OrderType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    // Unknown values fall back to LIMIT
    public static OrderType fromIntValue(int value) {
        // fromIntValue(getValue()) returns the same constant for each of the four types. Codes
        // such as 0 or 5 become LIMIT.
        switch (value) {
            case 2: return MARKET;
            case 1: return LIMIT;
            case 3: return STOPLOSSMARKET;
            case 4: return STOPLOSSLIMIT;
            default:return LIMIT;

        }
    }

}
