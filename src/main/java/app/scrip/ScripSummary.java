/*
 * Plain holder of a scrip's exchange, symbol, quantity and lot size.
 */
package app.scrip;

public final class ScripSummary {
    public String exchange;
    public String tradingSymbol;
    public boolean active;
    public int quantity;
    public int lotSize;
}
