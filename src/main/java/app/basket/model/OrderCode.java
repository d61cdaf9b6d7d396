package app.basket.model;

/**
 * Submission rank of a basket order, by segment, side and price type: equity first, then each
 * of derivatives, currency and commodity with buys ahead of sells (a hedge leg is placed before
 * the leg it covers) and market ahead of limit.
 */
public enum OrderCode {
    EQUTIY(1),
    DER_MKT_BUY(2),
    DER_LMT_BUY(3),
    DER_MKT_SELL(4),
    DER_LMT_SELL(5),
    CURR_MKT_BUY(6),
    CURR_LMT_BUY(7),
    CURR_MKT_SELL(8),
    CURR_LMT_SELL(9),
    COMM_MKT_BUY(10),
    COMM_LMT_BUY(11),
    COMM_MKT_SELL(12),
    COMM_LMT_SELL(13);

    private final int value;

    OrderCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
