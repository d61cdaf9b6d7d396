/*
 * Decodes seven prices in a fixed order, after discarding a leading long, using a decimal count
 * supplied by the caller.
 */
package app.model;

import app.io.ByteReader;

public final class PriceSet {
    public float openPrice;
    public float highPrice;
    public float lowPrice;
    public float closePrice;
    public float averagePrice;
    public float lastPrice;
    public float previousClose;

    public PriceSet(int decimals, ByteReader bytes) {
        // Discarded so that the open price is read from the correct offset.
        bytes.readLong();
        this.openPrice = bytes.readDecimal((float)decimals);
        this.highPrice = bytes.readDecimal((float)decimals);
        this.lowPrice = bytes.readDecimal((float)decimals);
        this.closePrice = bytes.readDecimal((float)decimals);
        this.averagePrice = bytes.readDecimal((float)decimals);
        this.lastPrice = bytes.readDecimal((float)decimals);
        this.previousClose = bytes.readDecimal((float)decimals);
    }
}
