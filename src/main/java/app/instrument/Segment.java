/*
 * Enum of four exchange segments with lookups from an exchange code or a segment name.
 */
package app.instrument;

import com.renbevel.genericmodule.scripmaster.models.Exchanges;

/**
 * Defines various exchange segments for trading.
 */
public enum Segment {
    CASH,
    FNO,
    COMMODITY,
    CURRENCY;

    /**
     * Exchanges map in pairs to a segment; any exchange not listed falls back to CASH, and null
     * throws NullPointerException.
     */
    public static Segment getSegment(Exchanges ex) {
        switch (ex) {
            case MX:
            case NX:
                return Segment.COMMODITY;
            case NC:
            case BC:
                return Segment.CASH;
            case BF:
            case NF:
                return Segment.FNO;
            case RN:
            case RM:
                return Segment.CURRENCY;
            default:
                return Segment.CASH;
        }
    }

    /**
     * Exact uppercase match only, so "fno" or unknown text gives CASH; null throws
     * NullPointerException.
     */
    public static Segment fromString(String s) {
        switch (s) {
            case "CASH": return Segment.CASH;
            case "FNO": return Segment.FNO;
            case "COMMODITY": return Segment.COMMODITY;
            case "CURRENCY": return Segment.CURRENCY;
        }
        return Segment.CASH;
    }
}
