/*
 * Gson model for one holding of a customer, with its quantity, prices and profit figures; some
 * amounts arrive as strings and others as floats. The two methods derive cost and unrealised
 * profit from qty, avgBuyPrice and ltp only, without using the received holdingCost or
 * unrealisedPl fields.
 */
package app.portfolio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ScripHolding {
    @Expose @SerializedName(value = "CustomerId") public String customerId;
    @Expose @SerializedName(value = "ScripName") public String scripName;
    @Expose @SerializedName(value = "ScripSymbol") public String scripSymbol;
    @Expose @SerializedName(value = "Bo_Scrip_SrNo") public String boScripSrNo;
    @Expose @SerializedName(value = "ScripSector") public String scripSector;
    @Expose @SerializedName(value = "Qty") public int qty;
    @Expose @SerializedName(value = "BuyRate") public String buyRate;
    @Expose @SerializedName(value = "BuyValue") public String buyValue;
    @Expose @SerializedName(value = "SellRate") public String sellRate;
    @Expose @SerializedName(value = "Sellvalue") public String sellValue;
    @Expose @SerializedName(value = "LTP") public float ltp;
    @Expose @SerializedName(value = "MarketValue") public float marketValue;
    @Expose @SerializedName(value = "TodaysPL") public String todaysPl;
    @Expose @SerializedName(value = "Unrealisedpl") public String unrealisedPl;
    @Expose @SerializedName(value = "Realisedpl") public float realisedPl;
    @Expose @SerializedName(value = "Pricechange") public float priceChange;
    @Expose @SerializedName(value = "PercentageChange") public float percentageChange;
    @Expose @SerializedName(value = "UnrealisedplPerc") public float unrealisedPlPerc;
    @Expose @SerializedName(value = "HoldingCost") public float holdingCost;
    @Expose @SerializedName(value = "Avgbuyprice") public float avgBuyPrice;
    @Expose @SerializedName(value = "IssueCap") public String issueCap;
    @Expose @SerializedName(value = "Isbond") public String isBond;
    @Expose @SerializedName(value = "IsTradeable") public String isTradeable;
    /**
     * Gson builds this class through its no-argument constructor, so these initializers take
     * effect and a response without cap_type or prevclose keeps "LARGE CAP" and 0.
     */
    @Expose @SerializedName(value = "cap_type") public String capType = "LARGE CAP";
    @Expose @SerializedName(value = "prevclose") public float prevClose = 0.00f;

    /**
     * Example: qty 10 and avgBuyPrice 152.5 give 1525.0; if either value is zero the result is 0.
     */
    public final float computeCost() {
        return qty != 0 && avgBuyPrice != 0 ? qty * avgBuyPrice : 0.00f;
    }

    /**
     * Example: qty 10, ltp 160 and avgBuyPrice 152.5 give 1600 - 1525 = 75. When ltp or qty is
     * zero the result is 0 rather than minus the cost, so a holding without a price shows no loss.
     */
    public final float computeUnrealisedPl() {
        return (ltp * qty) != 0.00f ? (ltp * qty) - computeCost() : Float.parseFloat("0");
    }
}
