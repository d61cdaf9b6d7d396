package app.portfolio;

import hh.a_2;
import hh.c_2;

/**
 * Per-segment figures, all kept as the strings received.
 */
public final class SegmentSummary {
    @a_2 @c_2(value = "CustomerId") public String customerId;
    @a_2 @c_2(value = "Investment") public String investment;
    @a_2 @c_2(value = "HoldingCost") public String holdingCost;
    @a_2 @c_2(value = "CurrentValue") public String currentValue;
    @a_2 @c_2(value = "TotalProfit") public String totalProfit;
    @a_2 @c_2(value = "PercentTotalProfit") public String percentTotalProfit;
    @a_2 @c_2(value = "TodaysProfit") public String todaysProfit;
}
