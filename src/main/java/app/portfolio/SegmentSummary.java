/*
 * Gson model for one customer's segment figures: investment, holding cost, current value, total
 * and today's profit, and the total-profit percentage. All are strings, unlike the floats in
 * HoldingSummary, and Portfolio reads this object from the dbSegment key.
 */
package app.portfolio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SegmentSummary {
    @Expose @SerializedName(value = "CustomerId") public String customerId;
    @Expose @SerializedName(value = "Investment") public String investment;
    @Expose @SerializedName(value = "HoldingCost") public String holdingCost;
    @Expose @SerializedName(value = "CurrentValue") public String currentValue;
    @Expose @SerializedName(value = "TotalProfit") public String totalProfit;
    @Expose @SerializedName(value = "PercentTotalProfit") public String percentTotalProfit;
    @Expose @SerializedName(value = "TodaysProfit") public String todaysProfit;
}
