package app.model.response;

import hh.a_2;
import hh.c_2;

/**
 * Wire model for a profit-and-loss row; every value, including quantities and rates, stays a
 * String exactly as the server sent it.
 */
public final class PnlSummary {

    @a_2 @c_2(value = "Symbol") public String symbol;
    @a_2 @c_2(value = "ScripName") public String scripName;
    @a_2 @c_2(value = "BuyQty") public String buyQty;
    @a_2 @c_2(value = "AvgBuyRate") public String avgBuyRate;
    @a_2 @c_2(value = "BuyValue") public String buyValue;
    @a_2 @c_2(value = "SellQty") public String sellQty;
    @a_2 @c_2(value = "AvgSellRate") public String avgSellRate;
    @a_2 @c_2(value = "SellValue") public String sellValue;
    @a_2 @c_2(value = "NetQty") public String netQty;
    @a_2 @c_2(value = "RealisedPL") public String realisedPl;
    @a_2 @c_2(value = "TotalCharges") public String totalCharges;

}
