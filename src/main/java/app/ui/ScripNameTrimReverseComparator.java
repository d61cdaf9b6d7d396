/*
 * Orders ScripQuote items in ascending order of a display name: the upper-cased trading symbol,
 * plus a space and the expiry date for non-cash scrips outside the NC and BC exchanges. The names
 * are compared case-sensitively as built, with no trimming and no case-insensitive tie.
 */
package app.ui;

import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;

import app.instrument.Segment;
import market.chart.ScripQuote;

import java.util.Comparator;
import java.util.Locale;

public final class ScripNameTrimReverseComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        String tradingSymbol;
        // The two names are built in separate tries, so the second is still named when the first
        // fails; a failed item keeps "" and sorts before every named item.
        String secondName = "";
        String firstName = secondName;
        try {
            // Each scrip's own exchange chooses its branch. A non-cash scrip that is not a
            // DerivativesScripInfo throws, and the catch leaves its name "".
            if (((ScripQuote) first).scrip.getExchange() != Exchanges.NC && ((ScripQuote) first).scrip.getExchange() != Exchanges.BC) {
                if (((ScripQuote) first).scrip.getPriceInfo() == Segment.CASH) {
                    tradingSymbol = ((ScripQuote) first).scrip.getTradingSymbol().toUpperCase(Locale.US);
                } else {
                    tradingSymbol = ((ScripQuote) first).scrip.getTradingSymbol().toUpperCase(Locale.US) + " " + ((DerivativesScripInfo) ((ScripQuote) first).scrip).expiryDate;
                }
                firstName = tradingSymbol;
            } else {
                firstName = ((ScripQuote) first).scrip.getTradingSymbol().toUpperCase(Locale.US);
            }
        } catch (Exception unused) {
        }
        try {
            // The second item's own exchange picks its branch, so an NC or BC scrip never gets an
            // expiry suffix on either side.
            if (((ScripQuote) second).scrip.getExchange() != Exchanges.NC && ((ScripQuote) second).scrip.getExchange() != Exchanges.BC) {
                secondName = ((ScripQuote) second).scrip.getPriceInfo() == Segment.CASH ? ((ScripQuote) second).scrip.getTradingSymbol().toUpperCase(Locale.US) : ((ScripQuote) second).scrip.getTradingSymbol().toUpperCase(Locale.US) + " " + ((DerivativesScripInfo) ((ScripQuote) second).scrip).expiryDate;
            } else {
                secondName = ((ScripQuote) second).scrip.getTradingSymbol().toUpperCase(Locale.US);
            }
        } catch (Exception unused) {
        }
        // Example: "ABC" against "ABD" gives a negative value, so the first item sorts earlier;
        // names differing only in case never tie.
        return firstName.compareTo(secondName);
    }
}
