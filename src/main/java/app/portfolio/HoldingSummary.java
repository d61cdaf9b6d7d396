/*
 * Gson model for a customer's holding totals. Cost, current value, today's profit, unrealized and
 * realized gain or loss, both percentages and previous market value are floats, while customerId
 * and isBond stay strings. Each field reads the JSON key named in its @SerializedName, and a key
 * absent from the response leaves the field at its default.
 */
package app.portfolio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class HoldingSummary {
    @Expose @SerializedName(value = "CustomerId") public String customerId;
    @Expose @SerializedName(value = "HoldingCost") public float holdingCost;
    @Expose @SerializedName(value = "CurrentValue") public float currentValue;
    @Expose @SerializedName(value = "TodaysProfit") public float todaysProfit;
    @Expose @SerializedName(value = "UnRealizedGainLoss") public float unRealizedGainLoss;
    @Expose @SerializedName(value = "PercentUnRealizedGainLoss") public float percentUnRealizedGainLoss;
    @Expose @SerializedName(value = "PercentTodaysProfit") public float percentTodaysProfit;
    @Expose @SerializedName(value = "TotalRealizedGainLoss") public float totalRealizedGainLoss;
    @Expose @SerializedName(value = "isBond") public String isBond;
    @Expose @SerializedName(value = "PreviousMarketValue") public float previousMarketValue;
}
