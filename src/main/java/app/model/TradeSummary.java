/*
 * Aggregates trade totals with a title and subtitle. allLegs holds SummaryLeg rows and is null
 * until something assigns it.
 */
package app.model;

import java.util.ArrayList;

public final class TradeSummary {
    public long count;
    public double netAmount;
    public double grossAmount;
    public double taxAmount;
    public double feeAmount;
    public double totalBuy;
    public double totalSell;
    public String title = "";
    public String subtitle = "";
    public long ratio;
    public ArrayList<SummaryLeg> allLegs;
}
