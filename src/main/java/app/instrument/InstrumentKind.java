/*
 * Enum of instrument kinds, each carrying an integer code equal to its declaration position, plus
 * static lookups between codes, constants, constant names and readable labels. The lookups pair
 * up: fromInteger(String) turns a constant's name into its code, fromInteger(int) turns a code
 * back into the constant, and getStringValue turns a code into a spaced label. Code 12, the None
 * code, and any unmapped input fall back to None, to its code, or to null, depending on the
 * lookup.
 */
package app.instrument;

/**
 * Kind of financial instrument that can be traded.
 */
public enum InstrumentKind {
    Index(0),
    Stock(1),
    IndexOpt(2),
    StockOpt(3),
    IndexFut(4),
    StockFut(5),
    CurrOpt(6),
    CurrFut(7),
    CommSpot(8),
    CommOpt(9),
    CommFut(10),
    CurrSpot(11),
    None(12),
    Bond(13);

    private final int id;

    /**
     * Both fields receive the same constructor argument, so toValue and getValue always agree.
     */
    private final int stringValue;

    InstrumentKind(final int newValue) {
        id = newValue;
        stringValue = newValue;
    }

    public int toValue() {
        return stringValue;
    }

    public int getValue() {
        return id;
    }

    /**
     * Returns null for 12, the None code, and for any code outside 0 to 13; e.g. 9 gives
     * "Commodity Option".
     */
    public static String getStringValue(int id) {
        switch (id) {
            case 0: return "Index";
            case 1: return "Stock";
            case 2: return "Index Option";
            case 3: return "Stock Option";
            case 4: return "Index Future";
            case 5: return "Stock Future";
            case 6: return "Currency Option";
            case 7: return "Currency Future";
            case 8: return "Commodity Spot";
            case 9: return "Commodity Option";
            case 10: return "Commodity Future";
            case 11: return "Currency Spot";
            case 13: return "Bond";
        }

        return null;
    }

    /**
     * Matches the exact constant name, case-sensitive; "Bond" gives 13, while "None", "bond" or
     * any other text gives 12 through the default; null throws NullPointerException.
     */
    public static int fromInteger(String uType) {
        switch (uType) {
            case "Index" : return InstrumentKind.Index.toValue();
            case "Stock" : return InstrumentKind.Stock.toValue();
            case "IndexOpt" : return InstrumentKind.IndexOpt.toValue();
            case "StockOpt" : return InstrumentKind.StockOpt.toValue();
            case "IndexFut" : return InstrumentKind.IndexFut.toValue();
            case "StockFut" : return InstrumentKind.StockFut.toValue();
            case "CurrOpt" : return InstrumentKind.CurrOpt.toValue();
            case "CurrFut" : return InstrumentKind.CurrFut.toValue();
            case "CommSpot" : return InstrumentKind.CommSpot.toValue();
            case "CommOpt" : return InstrumentKind.CommOpt.toValue();
            case "CommFut" : return InstrumentKind.CommFut.toValue();
            case "CurrSpot" : return InstrumentKind.CurrSpot.toValue();
            case "Bond" : return InstrumentKind.Bond.toValue();

            default: return None.toValue();
        }
    }

    /**
     * Inverse of toValue for the listed codes; 12, negatives and anything above 13 all give None.
     */
    public static InstrumentKind fromInteger(int value) {
        switch (value) {
            case 0: return Index;
            case 1: return Stock;
            case 2: return IndexOpt;
            case 3: return StockOpt;
            case 4: return IndexFut;
            case 5: return StockFut;
            case 6: return CurrOpt;
            case 7: return CurrFut;
            case 8: return CommSpot;
            case 9: return CommOpt;
            case 10: return CommFut;
            case 11: return CurrSpot;
            case 13: return Bond;
            default: return None;
        }
    }
}
