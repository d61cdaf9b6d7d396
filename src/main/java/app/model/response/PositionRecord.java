/*
 * Gson model for one position row: buy and sell quantities and average rates, net quantity,
 * previous close, mark-to-market, realized P&L and expiry. All values stay strings, so callers
 * must parse numbers themselves, and a missing key reads as null.
 */
package app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PositionRecord {
    @Expose
    @SerializedName("AvgSellRate")
    public String avgSellRate;

    @Expose
    @SerializedName("SellQty")
    public String sellQty;

    @Expose
    @SerializedName("BuyQty")
    public String buyQty;

    @Expose
    @SerializedName("AvgBuyRate")
    public String avgBuyRate;

    @Expose
    @SerializedName("Contract")
    public String contract;

    @Expose
    @SerializedName("PClose")
    public String pClose;

    @Expose
    @SerializedName("M2M")
    public String m2M;

    @Expose
    @SerializedName("RealizedPL")
    public String realizedPL;

    @Expose
    @SerializedName("NetQty")
    public String netQty;

    @Expose
    @SerializedName("ExpDt")
    public String expDt;

    @Expose
    @SerializedName("EXPMonthYear")
    public String eXPMonthYear;
}
