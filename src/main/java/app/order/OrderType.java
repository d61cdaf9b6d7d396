/*
 * Order kinds with codes 0–4, plus converters to and from labels, short text and send values.
 * Several conversions fold COVER or unknown input into Normal.
 */
package app.order;

public enum OrderType {
    Normal(0),
    Bracket(1),
    BracketTSL(2),
    TSL(3),
    COVER(4);

    private int value;

    OrderType(int i) {
        value = i;
    }

    /**
     * TSL shares the "Normal" label, and COVER falls through to "Normal" too.
     */
    public static String fromOrderTypeEnum(OrderType orderType) {
        switch (orderType) {
            case TSL:
            case Normal:
                return "Normal";
            case Bracket:
                return "Bracket";
            case BracketTSL:
                return "Bracket+TSL";
        }
        return "Normal";
    }

    /**
     * Case-sensitive. Every COVER spelling and any unlisted text give Normal, never COVER.
     */
    public static OrderType fromString(String orderType) {

        switch (orderType) {
            case "Bracket":
            case "BRACKET":
            case "BKT":
                return Bracket;

            case "BracketTSL":
            case "Bracket+TSL":
            case "BRACKET+TSL":
                return BracketTSL;

            case "TSL":
            case "TRAIL":
                return TSL;

            case "Normal":
            case "NORMAL":
            case "NOR":
                return Normal;
            case "COV":
            case "Cover":
            case "COVER":
                return Normal;
            default:
                return Normal;
        }
    }

    /**
     * This code differs from getValue: Normal 1, Bracket and BracketTSL 2, TSL 3, COVER 0. For
     * example, Bracket is 1 in getValue but 2 here.
     */
    public static short toOrderTypeForEnum(OrderType orderType) {
        switch (orderType) {
            case Normal:
                return (short) 1;
            case Bracket:
            case BracketTSL:
                return (short) 2;
            case TSL:
                return (short) 3;
        }
        return (short) 0;
    }

    /**
     * Reads the codes above back: 2 with bracketFlag 0 gives Bracket and any other flag gives
     * BracketTSL; 3 gives TSL; anything else, including 1, gives Normal.
     */
    public static OrderType fromValueForBasket(int orderType, short bracketFlag) {
        switch (orderType) {
            case 2:
                if (bracketFlag == 0)
                    return Bracket;
                else
                    return BracketTSL;

            case 3:
                return TSL;
        }
        return Normal;
    }

    /**
     * Inverse of getValue, with codes outside 0–4 falling back to Normal.
     */
    public static OrderType fromValue(int orderType) {
        switch (orderType) {
            case 0:
                return Normal;
            case 1:
                return Bracket;
            case 2:
                return BracketTSL;
            case 3:
                return TSL;
            case 4:
                return COVER;
        }
        return Normal;
    }

    public static int getOrderTypeForSendOrder(ProductType productType, OrderType orderType) {
        // EMF with Normal sends 2, any other Normal sends 0, and every non-Normal type, COVER
        // included, sends 1.
        if (productType == ProductType.EMF && orderType == Normal) {
            return 2;
        } else if (orderType == OrderType.Normal) {
            return 0;
        }
        return 1;

    }

    public int getValue() {
        return value;
    }
}
