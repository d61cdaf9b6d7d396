/*
 * Holds one report row that Gson fills from the keys named in @SerializedName, plus a local
 * selection flag. The format methods turn its quantities, rates, amounts and dates into display
 * text through AppUtils. Callers must pass a non-null currency, because each currency-taking
 * method calls equalsIgnoreCase on it.
 */
package app.model.response;

import com.google.gson.annotations.SerializedName;

import app.core.AppUtils;

/**
 * Boxed fields are null when their key is missing. The format methods unbox them and throw a
 * NullPointerException when the field is null.
 */
public final class PayWhenYouProfitRecord {
    @SerializedName("Date")
    public String date;

    @SerializedName("Segment")
    public Integer segment;

    @SerializedName("Exchange")
    public String exchange;

    @SerializedName("ProductType")
    public String productType;

    @SerializedName("ClientId")
    public Integer clientId;

    @SerializedName("ScripName")
    public String scripName;

    @SerializedName("ScripCode")
    public Integer scripCode;

    @SerializedName("OrderId")
    public String orderId;

    @SerializedName("Remarks")
    public String remarks;

    @SerializedName("Action")
    public String action;

    @SerializedName("FirstTradeTime")
    public String firstTradeTime;

    @SerializedName("BuyQty")
    public Integer buyQty;

    @SerializedName("BuyValue")
    public Float buyValue;

    @SerializedName("SellQty")
    public Integer sellQty;

    @SerializedName("SellValue")
    public Float sellValue;

    @SerializedName("NetQty")
    public Integer netQty;

    @SerializedName("Brokerage")
    public Float brokerage;

    @SerializedName("BrokerageSaved")
    public Float brokerageSaved;

    @SerializedName("BuyRate")
    public Float buyRate;

    @SerializedName("SellRate")
    public Float sellRate;

    @SerializedName("NetRate")
    public Float netRate;

    @SerializedName("NetValue")
    public Float netValue;

    @SerializedName("Position")
    public String position;

    @SerializedName("SqOff")
    public String sqOff;

    @SerializedName("ProfitLoss")
    public String profitLoss;

    @SerializedName("PlAmount")
    public Float plAmount;

    @SerializedName("OrderBrokerage")
    public Float orderBrokerage;

    @SerializedName("Charge")
    public String charge;

    public boolean selected = false;

    /**
     * Returns quantity@rate. The quantity gets 0 decimal digits and the rate gets 4 when the
     * currency is "CUR" in any case, otherwise 2. For example, "cur" picks 4 digits and "NSE"
     * picks 2.
     */
    public final String formatBuy(String currency) {
        return new StringBuilder()
                .append(AppUtils.getInstance().formatFloatDigits(buyQty.intValue(), 0))
                .append("@")
                .append(AppUtils.getInstance().formatFloatDigits(
                        buyRate,
                        currency.equalsIgnoreCase("CUR") ? 4 : 2))
                .toString();
    }

    public final String formatDate() {
        // The date is read as "dd-MM-yy" and shown as "dd-MMM-yyyy", so "05-03-24" becomes
        // "05-Mar-2024" in an English locale.
        return AppUtils.getInstance().formatTimestamp(
                AppUtils.getInstance().parseDateMillis(date, "dd-MM-yy"),
                "dd-MMM-yyyy");
    }

    /**
     * Follows the same quantity@rate rule as formatBuy, using netQty and netRate.
     */
    public final String formatNet(String currency) {
        return new StringBuilder()
                .append(AppUtils.getInstance().formatFloatDigits(netQty.intValue(), 0))
                .append("@")
                .append(AppUtils.getInstance().formatFloatDigits(
                        netRate,
                        currency.equalsIgnoreCase("CUR") ? 4 : 2))
                .toString();
    }

    /**
     * The caller chooses the number of decimal digits; plAmount is unboxed, so it must be present.
     */
    public final String formatPlAmount(int digits) {
        return AppUtils.getInstance().formatFloatDigits(plAmount, digits);
    }

    /**
     * Follows the same quantity@rate rule as formatBuy, using sellQty and sellRate.
     */
    public final String formatSell(String currency) {
        return new StringBuilder()
                .append(AppUtils.getInstance().formatFloatDigits(sellQty.intValue(), 0))
                .append("@")
                .append(AppUtils.getInstance().formatFloatDigits(
                        sellRate,
                        currency.equalsIgnoreCase("CUR") ? 4 : 2))
                .toString();
    }

    /**
     * Only the time of day is kept, so "05-03-24 09:15:02" is shown as "09:15:02".
     */
    public final String formatFirstTradeTime() {
        return AppUtils.getInstance().formatTimestamp(
                AppUtils.getInstance().parseDateMillis(firstTradeTime, "dd-MM-yy HH:mm:ss"),
                "HH:mm:ss");
    }
}
