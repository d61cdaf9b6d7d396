/*
 * Gson model for one capital gain row, with every amount, rate and quantity kept as the string the
 * response sends. Only the customer id accepts alternate key casings; every other key must match
 * exactly or the field stays null.
 */
package app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.core.AppUtils;

public final class CapitalGainRecord {
    @Expose
    @SerializedName(alternate = {"Customerid", "customerId", "customerid"}, value = "CustomerId")
    public String customerId;

    @Expose
    @SerializedName("Type")
    public String type;

    @Expose
    @SerializedName("OptionType")
    public String optionType;

    @Expose
    @SerializedName("Qty")
    public String qty;

    @Expose
    @SerializedName("Avg_BuyRate")
    public String avgBuyRate;

    @Expose
    @SerializedName("ScripSymbol")
    public String scripSymbol;

    @Expose
    @SerializedName("Total_Charges")
    public String totalCharges;

    @Expose
    @SerializedName("Avg_SellRate")
    public String avgSellRate;

    @Expose
    @SerializedName("SellValue")
    public String sellValue;

    @Expose
    @SerializedName("ColumnName")
    public String columnName;

    @Expose
    @SerializedName("MarketSegment")
    public String marketSegment;

    @Expose
    @SerializedName("Value")
    public String value;

    @Expose
    @SerializedName("BuyValue")
    public String buyValue;

    @Expose
    @SerializedName("MarketRealisedpl")
    public String marketRealisedpl;

    @Expose
    @SerializedName("Realisedpl")
    public String realisedpl;

    @Expose
    @SerializedName("CapitalGainType")
    public String capitalGainType;

    @Expose
    @SerializedName("NetRealisedpl")
    public String netRealisedpl;

    /**
     * Formats value to two decimal digits through the shared AppUtils formatter; this class
     * applies no formatting to any other field.
     */
    public final String formatValue() {
        return AppUtils.getInstance().formatStringDigits(2, value);
    }
}
