/*
 * Orders FeedList items by a display name: the upper-cased trading symbol, with a space and the
 * expiry date added for non-cash scrips outside the NC and BC exchanges. Names equal ignoring case
 * tie; otherwise a case-sensitive compare decides.
 */
package app.ui;

import com.renbevel.genericmodule.feedInfo.FeedList;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;

import app.instrument.Segment;

import java.util.Comparator;
import java.util.Locale;

/**
 * Same name building as ScripNameTrimComparator, but the result is reversed because secondName is
 * compared against firstName. There is no trimming.
 */
public final class ScripNameComparator implements Comparator<Object> {
    @Override
    public final int compare(Object first, Object second) {
        String tradingSymbol2;
        // Both names start as "" so that when a cast or getter throws, the catch leaves any unset
        // name empty; with the reversed order an empty name sorts after every named item.
        String secondName = "";
        String firstName = secondName;
        try {
            // Each scrip's own exchange chooses how its name is built.
            if (((FeedList) first).scrip.getExchange() != Exchanges.NC && ((FeedList) first).scrip.getExchange() != Exchanges.BC) {
                if (((FeedList) first).scrip.getPriceInfo() == Segment.CASH) {
                    tradingSymbol2 = ((FeedList) first).scrip.getTradingSymbol().toUpperCase(Locale.US);
                } else {
                    // Example: a non-cash scrip with symbol abc becomes "ABC" followed by a space
                    // and its expiryDate; the cast throws if the scrip is not a
                    // DerivativesScripInfo.
                    tradingSymbol2 = ((FeedList) first).scrip.getTradingSymbol().toUpperCase(Locale.US) + " " + ((DerivativesScripInfo) ((FeedList) first).scrip).expiryDate;
                }
                firstName = tradingSymbol2;
                // If building the first name throws, this line never runs, both names stay "" and
                // the result is 0.
                secondName = name((FeedList) second);
            } else {
                firstName = ((FeedList) first).scrip.getTradingSymbol().toUpperCase(Locale.US);
                secondName = name((FeedList) second);
            }
        } catch (Exception unused) {
        }
        // Names differing only in case return 0 here before the case-sensitive compareTo could
        // order them.
        if (secondName.equalsIgnoreCase(firstName)) {
            return 0;
        }
        return secondName.compareTo(firstName);
    }

    /**
     * The second item's name uses the same rule as the first's: bare upper-cased symbol for NC, BC
     * or cash, otherwise symbol, space and expiryDate.
     */
    private static String name(FeedList feed) {
        if (feed.scrip.getExchange() != Exchanges.NC && feed.scrip.getExchange() != Exchanges.BC && feed.scrip.getPriceInfo() != Segment.CASH) {
            return feed.scrip.getTradingSymbol().toUpperCase(Locale.US) + " " + ((DerivativesScripInfo) feed.scrip).expiryDate;
        }
        return feed.scrip.getTradingSymbol().toUpperCase(Locale.US);
    }
}
