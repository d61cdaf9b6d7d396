package app.portfolio;

import hh.a_2;
import hh.c_2;

/**
 * Account-level holding totals; unlike SegmentSummary these are numeric fields, not strings.
 */
public final class HoldingSummary {
    @a_2 @c_2(value = "CustomerId") public String customerId;
    @a_2 @c_2(value = "HoldingCost") public float holdingCost;
    @a_2 @c_2(value = "CurrentValue") public float currentValue;
    @a_2 @c_2(value = "TodaysProfit") public float todaysProfit;
    @a_2 @c_2(value = "UnRealizedGainLoss") public float unRealizedGainLoss;
    @a_2 @c_2(value = "PercentUnRealizedGainLoss") public float percentUnRealizedGainLoss;
    @a_2 @c_2(value = "PercentTodaysProfit") public float percentTodaysProfit;
    @a_2 @c_2(value = "TotalRealizedGainLoss") public float totalRealizedGainLoss;
    @a_2 @c_2(value = "isBond") public String isBond;
    @a_2 @c_2(value = "PreviousMarketValue") public float previousMarketValue;
}
