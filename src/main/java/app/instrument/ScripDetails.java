/*
 * Scrip's active flag, token, lot size and symbol, with no behaviour.
 */
package app.instrument;

public final class ScripDetails {
    public boolean active;
    public int token;
    public int lotSize;
    public String symbol;
}
