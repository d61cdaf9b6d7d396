/*
 * Gson model for one bill charges row: settlement and bill numbers, date, and the gross, tax,
 * charge and net amounts. Each field reads its primary JSON key, or any listed alternate when
 * deserializing; if several appear in one object, the last one wins. Boxed number types leave a
 * field null when its key is absent.
 */
package app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class BillChargesRecord {
    @Expose
    @SerializedName(alternate = {"bilsettno", "BilSettNo"}, value = "bilSettNo")
    public String bilSettNo;

    @Expose
    @SerializedName(alternate = "date", value = "Date")
    public String date;

    @Expose
    @SerializedName(alternate = {"billNo", "BillNo"}, value = "billno")
    public String billNo;

    @Expose
    @SerializedName(alternate = {"grossTotal", "GrossTotal"}, value = "grosstotal")
    public Float grossTotal;

    @Expose
    @SerializedName(alternate = {"serviceTax", "servicetax"}, value = "ServiceTax")
    public Float serviceTax;

    @Expose
    @SerializedName(alternate = {"securityTranTax", "securitytrantax"}, value = "SecurityTranTax")
    public Float securityTranTax;

    @Expose
    @SerializedName(alternate = {"StampChrg", "stampchrg"}, value = "stampChrg")
    public Float stampChrg;

    @Expose
    @SerializedName(alternate = {"toChrg", "tochrg"}, value = "ToChrg")
    public Float toChrg;

    /**
     * The DP charge is the only whole-number amount, read as Integer, so a fractional value in the
     * JSON fails parsing.
     */
    @Expose
    @SerializedName(alternate = {"dpChrg", "dpchrg"}, value = "DpChrg")
    public Integer dpChrg;

    @Expose
    @SerializedName(alternate = {"igst", "iGST"}, value = "IGST")
    public Float igst;

    @Expose
    @SerializedName(alternate = {"sgst", "sGST"}, value = "SGST")
    public Float sgst;

    @Expose
    @SerializedName(alternate = {"cgst", "cGST"}, value = "CGST")
    public Float cgst;

    @Expose
    @SerializedName(alternate = {"utgst", "uTGST"}, value = "UTGST")
    public Float utgst;

    @Expose
    @SerializedName(alternate = {"sebiFees", "sebifees"}, value = "SebiFees")
    public Float sebiFees;

    @Expose
    @SerializedName(alternate = {"netAmt", "NetAmt"}, value = "netamt")
    public Float netAmt;
}
