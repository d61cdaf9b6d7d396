/*
 * Mutable holder of order-entry values in public fields. The constructor gives every string field
 * a non-null value (empty, or one space for separator); all numbers start at zero and side stays
 * null until set.
 */
package app.orderactions;

import app.order.OrderSide;

public final class OrderParams {
    public OrderSide side;
    public String symbol;
    public long quantity;
    public long triggerPrice;
    public long marketProtection;
    public int productType;
    public int disclosedQty;
    public int validity;
    public short exchangeCode;
    public String remarks;
    public String tag;
    public long stopPrice;
    public long timestamp;
    public String separator;
    public String statusMessage;

    public OrderParams() {
        this.symbol = "";
        this.marketProtection = 0;
        this.disclosedQty = 0;
        this.exchangeCode = 0;
        this.remarks = "";
        this.tag = "";
        this.separator = " ";
        this.statusMessage = "";
    }
}
