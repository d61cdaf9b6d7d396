/*
 * Orders ScripQuote items by a display name built from the upper-cased trading symbol, adding a
 * space and the expiry date for non-cash scrips outside the NC and BC exchanges. It has no
 * case-insensitive tie check, so names that differ only in case give a non-zero result.
 */
package app.ui;

import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;

import app.instrument.Segment;
import market.chart.ScripQuote;

import java.util.Comparator;
import java.util.Locale;

public final class ScripNameReverseComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        String tradingSymbol2;
        // A name whose building throws stays ""; if the first item fails, the second is never
        // named and both "" compare as 0, while a failed second sorts after the first.
        String secondName = "";
        String firstName = secondName;
        try {
            // The branch depends only on the first item's exchange; the second is named by the rule for its own exchange.
            if (((ScripQuote) first).scrip.getExchange() != Exchanges.NC && ((ScripQuote) first).scrip.getExchange() != Exchanges.BC) {
                if (((ScripQuote) first).scrip.getPriceInfo() == Segment.CASH) {
                    tradingSymbol2 = ((ScripQuote) first).scrip.getTradingSymbol().toUpperCase(Locale.US);
                } else {
                    // The cast to DerivativesScripInfo throws for a non-cash scrip of another
                    // type, leaving firstName "".
                    tradingSymbol2 = ((ScripQuote) first).scrip.getTradingSymbol().toUpperCase(Locale.US) + " " + ((DerivativesScripInfo) ((ScripQuote) first).scrip).expiryDate;
                }
                firstName = tradingSymbol2;
                secondName = nameOf((ScripQuote) second);
            } else {
                firstName = ((ScripQuote) first).scrip.getTradingSymbol().toUpperCase(Locale.US);
                secondName = nameOf((ScripQuote) second);
            }
        } catch (Exception unused) {
        }
        // secondName is compared against firstName, which reverses the order, so "B" comes before "A".
        return secondName.compareTo(firstName);
    }

    /**
     * Same rule as the first item's branches: NC, BC or cash gives the bare upper-cased symbol,
     * anything else appends a space and expiryDate.
     */
    private static String nameOf(ScripQuote quote) {
        String symbol = quote.scrip.getTradingSymbol().toUpperCase(Locale.US);
        if (quote.scrip.getExchange() == Exchanges.NC || quote.scrip.getExchange() == Exchanges.BC || quote.scrip.getPriceInfo() == Segment.CASH) {
            return symbol;
        }
        return symbol + " " + ((DerivativesScripInfo) quote.scrip).expiryDate;
    }
}
