/*
 * Gson model for a bill header holding client, client net amount, settlement, exchange, date and
 * bill number, all as strings. Alternate names let the same fields read keys with different
 * casing.
 */
package app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class BillHeaderRecord {
    @Expose
    @SerializedName(alternate = {"bilcltnet", "BilCltNet"}, value = "bilCltNet")
    public String bilCltNet;

    @Expose
    @SerializedName(alternate = {"bilsettno", "BilSettNo"}, value = "bilSettNo")
    public String bilSettNo;

    @Expose
    @SerializedName(alternate = "date", value = "Date")
    public String date;

    @Expose
    @SerializedName(alternate = "client", value = "Client")
    public String client;

    /**
     * Here the lowercase key is the primary name and Exchange only an alternate, so serializing
     * writes exchange.
     */
    @Expose
    @SerializedName(alternate = "Exchange", value = "exchange")
    public String exchange;

    @Expose
    @SerializedName(alternate = {"billNo", "BillNo"}, value = "billno")
    public String billNo;
}
