/*
 * Gson model for one trade detail row: client and scrip names, segment code, beneficiary,
 * quantity, rate and net value, all as strings under exact keys.
 */
package app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TradeDetailRecord {

    @Expose
    @SerializedName("NetValue")
    public String netValue;

    @Expose
    @SerializedName("Rate")
    public String rate;

    @Expose
    @SerializedName("Qty")
    public String qty;

    @Expose
    @SerializedName("sBenf")
    public String sBenf;

    @Expose
    @SerializedName("CltName")
    public String cltName;

    @Expose
    @SerializedName("ScpName")
    public String scpName;

    @Expose
    @SerializedName("SemCode")
    public String semCode;
}
