package utils;

import com.renbevel.genericmodule.scripmaster.models.Exchanges;

/**
 * Maps a market movers condition label (R.array eqOptions, foOptions, premiumOptions,
 * commOptions) to the condition number the movers request and the screen's columns use. The
 * equity exchanges and the derivative and commodity exchanges number the same label differently;
 * an unknown label gives the gainers list, 1 on the equity exchanges and 20 on the others.
 */
public final class BindingUtils {

    private BindingUtils() {
    }

    public static int getCondition(int exchangeCode, String name) {
        boolean equity = exchangeCode == Exchanges.NC.getValue() || exchangeCode == Exchanges.BC.getValue();
        switch (name.trim().toLowerCase(java.util.Locale.US)) {
            case "top losers": return equity ? 2 : 21;
            case "top turnover": return 3;
            case "top volume": return equity ? 9 : 6;
            case "52 week high": return equity ? 4 : 29;
            case "52 week low": return equity ? 5 : 30;
            case "oi gainers": return 7;
            case "oi losers": return 8;
            case "open = high": return equity ? 10 : 26;
            case "open = low": return equity ? 11 : 27;
            case "gap up": return 12;
            case "gap down": return 13;
            case "long buildup": return 14;
            case "short buildup": return 15;
            case "short covering": return 16;
            case "long unwinding": return 17;
            case "premium": return 18;
            case "discount": return 19;
            case "most active by volume": return 22;
            case "most active by value": return 23;
            case "all time high": return 24;
            case "all time low": return 25;
            case "volume shockers": return 28;
            default: return equity ? 1 : 20;
        }
    }
}
