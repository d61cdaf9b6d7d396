/*
 * Gson model for one trade summary row that mixes numeric and string fields: booked P&L, close,
 * net rate and settlement MTM are floats and net quantity an int, while carry-forward, buy and
 * sell quantities and rates, and the contract details stay strings.
 */
package app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TradeRecord {

    @Expose
    @SerializedName("BookedPL")
    public float bookedPL;

    @Expose
    @SerializedName("Close")
    public float close;

    @Expose
    @SerializedName("CarryForwardQty")
    public String carryForwardQty;

    @Expose
    @SerializedName("CarryForwardRate")
    public String carryForwardRate;

    @Expose
    @SerializedName("BuyQty")
    public String buyQty;

    @Expose
    @SerializedName("BuyRate")
    public String buyRate;

    @Expose
    @SerializedName("SellQty")
    public String sellQty;

    @Expose
    @SerializedName("SellRate")
    public String sellRate;

    /**
     * Because the field is an int, Gson rejects a fractional NetQty, and a missing key leaves 0.
     */
    @Expose
    @SerializedName("NetQty")
    public int netQty;

    @Expose
    @SerializedName("NetRate")
    public float netRate;

    @Expose
    @SerializedName("SettleMTM")
    public float settleMTM;

    @Expose
    @SerializedName("Contract")
    public String contract;

    @Expose
    @SerializedName("ContractDescription")
    public String contractDescription;

    @Expose
    @SerializedName("Exchange")
    public String exchange;

    @Expose
    @SerializedName("Expiry")
    public String expiry;

    @Expose
    @SerializedName("ScripCode")
    public String scripCode;

}
