package app.instrument;

/**
 * Same fields as ScripDetails: status, token, lot size and symbol.
 */
public final class ScripSummary {
    public boolean active;
    public int token;
    public int lotSize;
    public String symbol;

    /**
     * Equal when token, lot size and symbol match, whatever the active flag, so a list of scanned
     * matches can drop the repeats of one scrip.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ScripSummary)) {
            return false;
        }
        ScripSummary summary = (ScripSummary) other;
        return token == summary.token && lotSize == summary.lotSize
                && (symbol == null ? summary.symbol == null : symbol.equals(summary.symbol));
    }

    @Override
    public int hashCode() {
        return 31 * (31 * token + lotSize) + (symbol == null ? 0 : symbol.hashCode());
    }
}
