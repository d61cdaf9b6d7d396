package app.portfolio;

import hh.a_2;
import hh.c_2;

/**
 * One holding row; the key strings must match the payload exactly, including odd casing such as
 * "Sellvalue" and "cap_type".
 */
public final class ScripHolding {
    @a_2 @c_2(value = "CustomerId") public String customerId;
    @a_2 @c_2(value = "ScripName") public String scripName;
    @a_2 @c_2(value = "ScripSymbol") public String scripSymbol;
    @a_2 @c_2(value = "Bo_Scrip_SrNo") public String boScripSrNo;
    @a_2 @c_2(value = "ScripSector") public String scripSector;
    @a_2 @c_2(value = "Qty") public int qty;
    @a_2 @c_2(value = "BuyRate") public String buyRate;
    @a_2 @c_2(value = "BuyValue") public String buyValue;
    @a_2 @c_2(value = "SellRate") public String sellRate;
    @a_2 @c_2(value = "Sellvalue") public String sellValue;
    @a_2 @c_2(value = "LTP") public float ltp;
    @a_2 @c_2(value = "MarketValue") public float marketValue;
    @a_2 @c_2(value = "TodaysPL") public String todaysPl;
    @a_2 @c_2(value = "Unrealisedpl") public String unrealisedPl;
    @a_2 @c_2(value = "Realisedpl") public float realisedPl;
    @a_2 @c_2(value = "Pricechange") public float priceChange;
    @a_2 @c_2(value = "PercentageChange") public float percentageChange;
    @a_2 @c_2(value = "UnrealisedplPerc") public float unrealisedPlPerc;
    @a_2 @c_2(value = "HoldingCost") public float holdingCost;
    @a_2 @c_2(value = "Avgbuyprice") public float avgBuyPrice;
    @a_2 @c_2(value = "IssueCap") public String issueCap;
    @a_2 @c_2(value = "Isbond") public String isBond;
    @a_2 @c_2(value = "IsTradeable") public String isTradeable;
    /**
     * capType and prevClose keep these defaults when the key is absent from the payload.
     */
    @a_2 @c_2(value = "cap_type") public String capType = "LARGE CAP";
    @a_2 @c_2(value = "prevclose") public float prevClose = 0.00f;

    /**
     * Returns 0 when either the quantity or the average price is zero; for example 10 at 25.5
     * gives 255.0.
     */
    public final float computeCost() {
        return qty != 0 && avgBuyPrice != 0 ? qty * avgBuyPrice : 0.00f;
    }

    /**
     * Zero when ltp times qty is zero; otherwise market value minus cost, for example 10 * 30.0 -
     * 255.0 = 45.0.
     */
    public final float computeUnrealisedPl() {
        return (ltp * qty) != 0.00f ? (ltp * qty) - computeCost() : Float.parseFloat("0");
    }
}
