package app.instrument;

/**
 * Same fields as ScripDetails: status, token, lot size and symbol.
 */
public final class ScripSummary {
    public boolean active;
    public int token;
    public int lotSize;
    public String symbol;
}
