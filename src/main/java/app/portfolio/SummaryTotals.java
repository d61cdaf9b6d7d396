/*
 * Gson model for portfolio-wide totals, read from Portfolio's dbSummary key. It holds holding
 * cost, current value, unrealized gain or loss, today's profit and the two percentages, each one a
 * string.
 */
package app.portfolio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SummaryTotals {
    @Expose @SerializedName(value = "TotalHoldingCost") public String totalHoldingCost;
    @Expose @SerializedName(value = "TotalCurrentValue") public String totalCurrentValue;
    @Expose @SerializedName(value = "TotalUnRealizedGainLoss") public String totalUnRealizedGainLoss;
    @Expose @SerializedName(value = "PercentUnRealizedGainLoss") public String percentUnRealizedGainLoss;
    @Expose @SerializedName(value = "PercentTodaysProfit") public String percentTodaysProfit;
    @Expose @SerializedName(value = "TotalTodaysProfit") public String totalTodaysProfit;
}
