package app.model;

/**
 * The legs of a bracket order as the order report shows them: the prices of the first and second
 * leg and the entry, and the details copied from the matching leg record (ReportResponseHandler).
 */
public class BracketInfo {
    public float firstLegPrice, secondLegPrice, entryPrice, charges, triggerPrice, trailAmount, stopLoss, targetPrice, price;
    public long time, sentTime, lastTime;
    public String symbol, clientId, rejectionReason;
}
