/*
 * Carries one executed trade as Gson reads it: exchange, date, action, quantity, rate, order and
 * trade numbers, and each charge line such as brokerage, STT, stamp and the GST parts. All values
 * are Strings, left for callers to parse.
 */
package app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TradeRecord2 {

    @Expose @SerializedName(value = "Exchange") public String exchange;
    /**
     * Reading accepts any of the four date key spellings, while writing always uses "Tradedate".
     */
    @Expose @SerializedName(value = "Tradedate", alternate = {"TradeDate", "tradedate", "tradeDate"})public String tradeDate;
    @Expose @SerializedName(value = "ScripName") public String scripName;
    @Expose @SerializedName(value = "Action") public String action;
    @Expose @SerializedName(value = "Qty") public String qty;
    @Expose @SerializedName(value = "Rate") public String rate;
    @Expose @SerializedName(value = "BrokerageTaxes") public String brokerageTaxes;
    @Expose @SerializedName(value = "OrderNumber") public String orderNumber;
    @Expose @SerializedName(value = "TradeNumber") public String tradeNumber;
    @Expose @SerializedName(value = "Brokerage") public String brokerage;
    @Expose @SerializedName(value = "STT") public String stt;
    @Expose @SerializedName(value = "Stamp") public String stamp;
    @Expose @SerializedName(value = "SGST") public String sgst;
    @Expose @SerializedName(value = "IGST") public String igst;
    @Expose @SerializedName(value = "CGST") public String cgst;
    @Expose @SerializedName(value = "UTGST") public String utgst;
    @Expose @SerializedName(value = "ToCharge") public String toCharge;
    @Expose @SerializedName(value = "SebiFees") public String sebiFees;
    /**
     * The class has a no-argument constructor, so Gson runs this initializer and a payload without
     * the key leaves an empty string rather than null.
     */
    @Expose @SerializedName(value = "Transaction") public String transaction = "";

}
