/*
 * Scrip record with symbol, lot size and ISIN; series starts as "N".
 */
package app.instrument;

public final class ScripRecord {
    public String symbol;
    public int lotSize;
    public String series = "N";
    public String isin;
}
