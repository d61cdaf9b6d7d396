package app.ui;

import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;

import app.instrument.Segment;
import market.chart.ScripQuote;

import java.util.Comparator;
import java.util.Locale;

/**
 * Sorts ScripQuote items ascending by upper-cased symbol, with expiry appended for non-cash scrips
 * outside NC and BC. Despite the name, this order is ascending.
 */
public final class ScripNameTrimReverseComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        String tradingSymbol;
        String str = "";
        String str2 = str;
        try {
            // Each scrip's own exchange chooses its branch. A non-cash scrip that is not a
            // DerivativesScripInfo throws, and the catch leaves its name "".
            if (((ScripQuote) obj).scrip.getExchange() != Exchanges.NC && ((ScripQuote) obj).scrip.getExchange() != Exchanges.BC) {
                if (((ScripQuote) obj).scrip.getPriceInfo() == Segment.CASH) {
                    tradingSymbol = ((ScripQuote) obj).scrip.getTradingSymbol().toUpperCase(Locale.US);
                } else {
                    tradingSymbol = ((ScripQuote) obj).scrip.getTradingSymbol().toUpperCase(Locale.US) + " " + ((DerivativesScripInfo) ((ScripQuote) obj).scrip).expiryDate;
                }
                str2 = tradingSymbol;
            } else {
                str2 = ((ScripQuote) obj).scrip.getTradingSymbol().toUpperCase(Locale.US);
            }
        } catch (Exception unused) {
        }
        try {
            if (((ScripQuote) obj2).scrip.getExchange() != Exchanges.NC && ((ScripQuote) obj2).scrip.getExchange() != Exchanges.BC) {
                str = ((ScripQuote) obj2).scrip.getPriceInfo() == Segment.CASH ? ((ScripQuote) obj2).scrip.getTradingSymbol().toUpperCase(Locale.US) : ((ScripQuote) obj2).scrip.getTradingSymbol().toUpperCase(Locale.US) + " " + ((DerivativesScripInfo) ((ScripQuote) obj2).scrip).expiryDate;
            } else {
                str = ((ScripQuote) obj2).scrip.getTradingSymbol().toUpperCase(Locale.US);
            }
        } catch (Exception unused) {
        }
        // There is no case-insensitive tie check here. Equal strings give 0 through compareTo.
        return str2.compareTo(str);
    }
}
