/*
 * Holds one profit-and-loss row per symbol, filled by Gson from JSON keys such as "RealisedPL" and
 * "TotalCharges". Every value, quantities and rates included, stays a String, so callers parse
 * numbers themselves and must handle null for keys the payload leaves out.
 */
package app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PnlSummary {

    @Expose @SerializedName(value = "Symbol") public String symbol;
    @Expose @SerializedName(value = "ScripName") public String scripName;
    @Expose @SerializedName(value = "BuyQty") public String buyQty;
    @Expose @SerializedName(value = "AvgBuyRate") public String avgBuyRate;
    @Expose @SerializedName(value = "BuyValue") public String buyValue;
    @Expose @SerializedName(value = "SellQty") public String sellQty;
    @Expose @SerializedName(value = "AvgSellRate") public String avgSellRate;
    @Expose @SerializedName(value = "SellValue") public String sellValue;
    @Expose @SerializedName(value = "NetQty") public String netQty;
    @Expose @SerializedName(value = "RealisedPL") public String realisedPl;
    @Expose @SerializedName(value = "TotalCharges") public String totalCharges;

}
