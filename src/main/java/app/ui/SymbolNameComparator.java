/*
 * Orders FeedList or FeedState items in ascending order of a name built from each item's scrip. A
 * cash scrip is named by its upper-cased trading symbol, a future adds its expiry date, and any
 * other derivative also adds option type value and strike price. A null scrip or an unsupported
 * item type gives 0, and names equal ignoring case tie before the trimmed names are compared
 * case-sensitively.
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

public final class SymbolNameComparator implements Comparator<Object> {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        IScrip secondScrip = null;
        IScrip firstScrip;
        // Only the first item's type is checked, and the second is assumed to be the same type. Any other type
        // gives a null scrip and a tie.
        if ((first instanceof FeedList)) {
            firstScrip = ((FeedList) first).scrip;
            secondScrip = ((FeedList) second).scrip;
        } else if (!(first instanceof FeedState)) {
            firstScrip = null;
        } else {
            firstScrip = ((FeedState) first).session.scrip;
            secondScrip = ((FeedState) second).session.scrip;
        }
        // The casts above sit outside the try, so a second item of a different type than the first
        // makes compare throw ClassCastException.
        if (secondScrip == null || firstScrip == null) {
            return 0;
        }
        String secondName = "";
        // A name whose building throws stays "", for example a non-cash scrip that is not a
        // DerivativesScripInfo; if the first fails, the second is never built and the result is 0.
        String firstName = secondName;
        try {
            if (firstScrip.getPriceInfo() == Segment.CASH) {
                firstName = firstScrip.getTradingSymbol().toUpperCase(Locale.US);
            } else if (((DerivativesScripInfo) firstScrip).optionType.getValue() == OptionType.FUT.getValue()) {
                firstName = firstScrip.getTradingSymbol().toUpperCase(Locale.US) + " " + ((DerivativesScripInfo) firstScrip).expiryDate;
            } else {
                // Example: an option on abc becomes "ABC", expiryDate, the option type value and
                // strikePrice joined by spaces; as this is text, the option type sorts before the
                // strike and strike 100 sorts before 95.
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
        // Case-insensitive tie on untrimmed names; the trimming below only affects the final
        // compare.
        if (firstName.equalsIgnoreCase(secondName)) {
            return 0;
        }
        return firstName.trim().compareTo(secondName.trim());
    }
}
