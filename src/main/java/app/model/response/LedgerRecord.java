/*
 * Gson model for one ledger interest row: interest rate, amount and days, balance, date, account
 * code, segment, group, client name, calculation flag and GST parts. Every field is a string under
 * one exact, case-sensitive key, so a key with different casing leaves the field null.
 */
package app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LedgerRecord {
    @Expose
    @SerializedName("IntPerc")
    public String intPerc;

    @Expose
    @SerializedName("IntAmt")
    public String intAmt;

    /**
     * Field names follow the JSON keys as they stand.
     */
    @Expose
    @SerializedName("iNoDays")
    public String iNoDays;

    @Expose
    @SerializedName("dNewFaBal")
    public String dNewFaBal;

    @Expose
    @SerializedName("fadt")
    public String fadt;

    @Expose
    @SerializedName("acc_tcode")
    public String acc_tcode;

    @Expose
    @SerializedName("ChargeableLedger")
    public String chargeableLedger;

    @Expose
    @SerializedName("SEG")
    public String sEG;

    @Expose
    @SerializedName("GroupCode")
    public String groupCode;

    @Expose
    @SerializedName("clt_tLongNm")
    public String cltTLongNm;

    @Expose
    @SerializedName("ClacFlag")
    public String clacFlag;

    @Expose
    @SerializedName("IGST")
    public String iGST;

    @Expose
    @SerializedName("SGST")
    public String sGST;

    @Expose
    @SerializedName("CGST")
    public String cGST;

    @Expose
    @SerializedName("UTGST")
    public String uTGST;
}
