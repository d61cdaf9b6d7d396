package app.order.actiontype;

import app.io.ByteReader;

/**
 * A derivative's trade limits (getLeapmaxTradeInfo): whether MIS+ applies ("Y"/"N"), the
 * commodity margin percent, and the exposure and futures margin rates scaled by 10^6.
 */
public class OrderMarginData {
    public Object value = "";
    public int commodityPct;
    public long exposureRate;
    public long futuresMargin;

    public OrderMarginData() {
    }

    /** The record in reply order: flag, commodity percent, exposure rate, futures margin rate. */
    public OrderMarginData(ByteReader reader) {
        value = reader.readString();
        commodityPct = reader.readInt();
        exposureRate = reader.readLong();
        futuresMargin = reader.readLong();
    }
}
