/*
 * Holds one trade entry: symbol, label, rate, size, count, timestamp, price and active flag.
 */
package app.model;

public final class TradeRecord {
    public String symbol = "";
    public String label = "";
    public float rate;
    public int size;
    public int count;
    public long timestamp;
    public float price;
    public boolean active;
}
