/*
 * Orders FeedList items in ascending order of a display name: the upper-cased trading symbol, plus
 * a space and the expiry date for non-cash scrips outside the NC and BC exchanges. Names equal
 * ignoring case tie; otherwise the trimmed names are compared case-sensitively.
 */
package app.ui;

import com.renbevel.genericmodule.feedInfo.FeedList;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;

import app.instrument.Segment;

import java.util.Comparator;
import java.util.Locale;

public final class ScripNameTrimComparator implements Comparator<Object> {
    @Override
    public final int compare(Object first, Object second) {
        String tradingSymbol;
        // A name left "" by an exception sorts first, since "" is less than any other string; if
        // the first item fails, the second's name is never built, both stay "" and the result is
        // 0.
        String secondName = "";
        String firstName = secondName;
        try {
            // Only the first item's exchange decides which branch runs. The second's name is built from its own
            // exchange and segment.
            if (((FeedList) first).scrip.getExchange() != Exchanges.NC && ((FeedList) first).scrip.getExchange() != Exchanges.BC) {
                if (((FeedList) first).scrip.getPriceInfo() == Segment.CASH) {
                    tradingSymbol = ((FeedList) first).scrip.getTradingSymbol().toUpperCase(Locale.US);
                } else {
                    // Throws for a non-cash scrip that is not a DerivativesScripInfo, which skips
                    // both assignments.
                    tradingSymbol = ((FeedList) first).scrip.getTradingSymbol().toUpperCase(Locale.US) + " " + ((DerivativesScripInfo) ((FeedList) first).scrip).expiryDate;
                }
                firstName = tradingSymbol;
                // One condition holds the whole rule for the second item: NC, BC or cash gives the
                // bare upper-cased symbol, anything else appends a space and expiryDate.
                secondName = (((FeedList) second).scrip.getExchange() == Exchanges.NC || ((FeedList) second).scrip.getExchange() == Exchanges.BC || ((FeedList) second).scrip.getPriceInfo() == Segment.CASH) ? ((FeedList) second).scrip.getTradingSymbol().toUpperCase(Locale.US) : ((FeedList) second).scrip.getTradingSymbol().toUpperCase(Locale.US) + " " + ((DerivativesScripInfo) ((FeedList) second).scrip).expiryDate;
            } else {
                firstName = ((FeedList) first).scrip.getTradingSymbol().toUpperCase(Locale.US);
                // The same expression as in the other branch, so the second item's name never
                // depends on which branch ran.
                secondName = (((FeedList) second).scrip.getExchange() == Exchanges.NC || ((FeedList) second).scrip.getExchange() == Exchanges.BC || ((FeedList) second).scrip.getPriceInfo() == Segment.CASH) ? ((FeedList) second).scrip.getTradingSymbol().toUpperCase(Locale.US) : ((FeedList) second).scrip.getTradingSymbol().toUpperCase(Locale.US) + " " + ((DerivativesScripInfo) ((FeedList) second).scrip).expiryDate;
            }
        } catch (Exception unused) {
        }
        // This check sees untrimmed names, so names that differ only by outer spaces miss it but
        // still compare as 0 once trimmed below.
        if (firstName.equalsIgnoreCase(secondName)) {
            return 0;
        }
        return firstName.trim().compareTo(secondName.trim());
    }
}
