package app.portfolio;

import hh.a_2;
import hh.c_2;

/**
 * Account-wide totals, kept as strings exactly as received.
 */
public final class SummaryTotals {
    @a_2 @c_2(value = "TotalHoldingCost") public String totalHoldingCost;
    @a_2 @c_2(value = "TotalCurrentValue") public String totalCurrentValue;
    @a_2 @c_2(value = "TotalUnRealizedGainLoss") public String totalUnRealizedGainLoss;
    @a_2 @c_2(value = "PercentUnRealizedGainLoss") public String percentUnRealizedGainLoss;
    @a_2 @c_2(value = "PercentTodaysProfit") public String percentTodaysProfit;
    @a_2 @c_2(value = "TotalTodaysProfit") public String totalTodaysProfit;
}
