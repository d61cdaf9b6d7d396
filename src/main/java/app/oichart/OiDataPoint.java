package app.oichart;

/**
 * One strike of the open interest graph: its option type ("CE" or "PE"), strike price, open
 * interest and the change in open interest.
 */
public final class OiDataPoint {
    public String optionType;
    public float strikePrice;
    public float openInterest;
    public float oiChange;
}
