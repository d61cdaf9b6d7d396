/*
 * Order side with base codes 1, 2 and 22. fromValue decodes a code, getValue adjusts it for
 * product type and segment, and the string helpers map display text to sides.
 */
package app.order;

import app.instrument.Segment;

public enum OrderSide {
    BUY(1),
    SELL(2),
    SAM(22);

    public int value;

    OrderSide(int i) {
        value = i;
    }

    /**
     * Any unlisted code, such as 0 or 3, decodes to BUY.
     */
    public static OrderSide fromValue(int value) {
        if (value == 1)
            return BUY;
        if (value == 2)
            return SELL;
        if (value == 22) {
            return SAM;
        }

        return BUY;
    }


    /**
     * SAM always gives 22. NORMAL, INVESTMENT and EMF keep the base code 1 or 2. BIGTRADE gives
     * 11/12. BIGTRADEPLUS gives 114/124 in CASH and 11/12 elsewhere. CNC gives 134/144, and any
     * other product type gives 1, even for SELL.
     */
    public int getValue(ProductType type, Segment segment) {

        if (this == SAM)
            return SAM.value;

        int buyValue = 11;
        switch (type) {
            case NORMAL:
                buyValue = value;
                break;
            case BIGTRADE:
                buyValue = this == BUY ? 11 : 12;
                break;
            case BIGTRADEPLUS:
                if (segment == Segment.CASH) {
                    buyValue = this == BUY ? 114 : 124;
                } else {
                    buyValue = this == BUY ? 11 : 12;
                }
                break;
            case INVESTMENT:
                buyValue = value;
                break;
            case EMF:
                buyValue = value;
                break;
            case CNC:
                buyValue = this == BUY ? 134 : 144;
                break;
            default:
                buyValue = 1;
                break;

        }
        return buyValue;
    }

    public static String getBuySellStringValue(String side) {

        // Compares with the constant names case-insensitively: "sell" gives "Sell", while "SAM"
        // gives "None".
        return side.equalsIgnoreCase(BUY.toString()) ? "Buy" : (side.equalsIgnoreCase(SELL.toString()) ? "Sell" : "None");
    }

    /**
     * Matching is exact and case-sensitive. Every sell-against-margin spelling returns SELL, not
     * SAM, and unlisted text returns BUY.
     */
    public static OrderSide getBuySellTypeFromString(String orderType) {
        switch (orderType) {
            case "Buy":
                return BUY;
            case "Sell":
                return SELL;
            case "Buy Big Trade+":
            case "Buy Big Trade":
            case "Buy BIG TRADE":
            case "Buy BIG TRADE+":
                return BUY;
            case "Sell Big Trade+":
            case "Sell BIG TRADE":
            case "Sell Big Trade":
            case "Sell BIG TRADE+":
                return SELL;
            case "Buy EMF":
                return BUY;
            case "Sell EMF":
                return SELL;
            case "Sell_Big_Trade+":
            case "Sell_Big_Trade":
                return SELL;
            case "Buy_Big_Trade+":
            case "Buy_Big_Trade":
                return BUY;
            case "BUY":
                return BUY;
            case "SELL":
                return SELL;
            case "Sell Against Margin":
            case "Sell_Against_Margin":
            case "SAM":
            case "Sell AGAINST MARGIN":
                return SELL;
            default:
                return BUY;

        }
    }
}
