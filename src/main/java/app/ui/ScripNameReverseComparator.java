package app.ui;

import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;

import app.instrument.Segment;
import market.chart.ScripQuote;

import java.util.Comparator;
import java.util.Locale;

/**
 * Sorts ScripQuote items descending by the same names as ScripNameTrimReverseComparator.
 */
public final class ScripNameReverseComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        String tradingSymbol2;
        String str = "";
        String str2 = str;
        try {
            // The branch depends only on obj's exchange; obj2 is named by the rule for its own exchange.
            if (((ScripQuote) obj).scrip.getExchange() != Exchanges.NC && ((ScripQuote) obj).scrip.getExchange() != Exchanges.BC) {
                if (((ScripQuote) obj).scrip.getPriceInfo() == Segment.CASH) {
                    tradingSymbol2 = ((ScripQuote) obj).scrip.getTradingSymbol().toUpperCase(Locale.US);
                } else {
                    tradingSymbol2 = ((ScripQuote) obj).scrip.getTradingSymbol().toUpperCase(Locale.US) + " " + ((DerivativesScripInfo) ((ScripQuote) obj).scrip).expiryDate;
                }
                str2 = tradingSymbol2;
                str = nameOf((ScripQuote) obj2);
            } else {
                str2 = ((ScripQuote) obj).scrip.getTradingSymbol().toUpperCase(Locale.US);
                str = nameOf((ScripQuote) obj2);
            }
        } catch (Exception unused) {
        }
        // str is compared against str2, which reverses the order, so "B" comes before "A".
        return str.compareTo(str2);
    }

    private static String nameOf(ScripQuote quote) {
        String symbol = quote.scrip.getTradingSymbol().toUpperCase(Locale.US);
        if (quote.scrip.getExchange() == Exchanges.NC || quote.scrip.getExchange() == Exchanges.BC || quote.scrip.getPriceInfo() == Segment.CASH) {
            return symbol;
        }
        return symbol + " " + ((DerivativesScripInfo) quote.scrip).expiryDate;
    }
}
