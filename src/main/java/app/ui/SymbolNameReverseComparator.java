/*
 * Takes the scrip from each FeedList or FeedState item, builds a name from its upper-cased trading
 * symbol, adding the expiry date for derivatives and also option type and strike for non-futures,
 * and orders the names in descending order. A case-insensitive tie check runs first; a null scrip
 * or an unsupported item type returns 0.
 */
package app.ui;

import com.renbevel.genericmodule.feedInfo.FeedList;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.renbevel.genericmodule.scripmaster.models.OptionType;

import app.feed.FeedState;
import app.instrument.Segment;

import java.util.Comparator;
import java.util.Locale;

/**
 * Descending version of SymbolNameComparator. The names are built the same way, but secondName is
 * compared against firstName and nothing is trimmed.
 */
public final class SymbolNameReverseComparator implements Comparator<Object> {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        IScrip firstScrip;
        // Starting null makes a first item of neither type end in a tie at the null check.
        IScrip secondScrip = null;
        // Both checks run in turn. A FeedState sets the scrips in the second check, and any other
        // type leaves firstScrip null.
        if ((first instanceof FeedList)) {
            firstScrip = ((FeedList) first).scrip;
            secondScrip = ((FeedList) second).scrip;
        } else {
            firstScrip = null;
        }
        // Overrides the null set in the else above; the cast of second is unguarded, so a
        // FeedState paired with any other type throws ClassCastException out of compare.
        if ((first instanceof FeedState)) {
            firstScrip = ((FeedState) first).session.scrip;
            secondScrip = ((FeedState) second).session.scrip;
        }
        if (secondScrip == null || firstScrip == null) {
            return 0;
        }
        String secondName = "";
        // A name whose building throws stays ""; with the reversed order an item named "" sorts
        // after all named ones, and a failure on the first item leaves both "" and returns 0.
        String firstName = secondName;
        try {
            if (firstScrip.getPriceInfo() == Segment.CASH) {
                firstName = firstScrip.getTradingSymbol().toUpperCase(Locale.US);
            } else if (((DerivativesScripInfo) firstScrip).optionType.getValue() == OptionType.FUT.getValue()) {
                firstName = firstScrip.getTradingSymbol().toUpperCase(Locale.US) + " " + ((DerivativesScripInfo) firstScrip).expiryDate;
            } else {
                // The cast throws for a non-cash scrip that is not a DerivativesScripInfo, leaving
                // firstName "".
                firstName = firstScrip.getTradingSymbol().toUpperCase(Locale.US) + " " + ((DerivativesScripInfo) firstScrip).expiryDate + " " + ((DerivativesScripInfo) firstScrip).optionType.getValue() + " " + ((DerivativesScripInfo) firstScrip).strikePrice;
            }
            if (secondScrip.getPriceInfo() == Segment.CASH) {
                secondName = secondScrip.getTradingSymbol().toUpperCase(Locale.US);
            } else if (((DerivativesScripInfo) secondScrip).optionType.getValue() == OptionType.FUT.getValue()) {
                secondName = secondScrip.getTradingSymbol().toUpperCase(Locale.US) + " " + ((DerivativesScripInfo) secondScrip).expiryDate;
            } else {
                secondName = secondScrip.getTradingSymbol().toUpperCase(Locale.US) + " " + ((DerivativesScripInfo) secondScrip).expiryDate + " " + ((DerivativesScripInfo) secondScrip).optionType.getValue() + " " + ((DerivativesScripInfo) secondScrip).strikePrice;
            }
        } catch (Exception unused) {
        }
        // Example: first "ABC", second "ABD": "ABD".compareTo("ABC") is positive, so ABD sorts
        // first; "abd" against "ABD" ties here instead.
        if (secondName.equalsIgnoreCase(firstName)) {
            return 0;
        }
        return secondName.compareTo(firstName);
    }
}
