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
 * Sorts FeedList or FeedState items by a display name, ascending. The name is the symbol for cash,
 * symbol plus expiry for futures, and symbol, expiry, option type and strike for options.
 */
public final class SymbolNameComparator implements Comparator<Object> {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        IScrip iScrip = null;
        IScrip iScrip2;
        // Only obj's type is checked, and obj2 is assumed to be the same type. Any other type
        // gives a null scrip and a tie.
        if ((obj instanceof FeedList)) {
            iScrip2 = ((FeedList) obj).scrip;
            iScrip = ((FeedList) obj2).scrip;
        } else if (!(obj instanceof FeedState)) {
            iScrip2 = null;
        } else {
            iScrip2 = ((FeedState) obj).session.scrip;
            iScrip = ((FeedState) obj2).session.scrip;
        }
        // If either scrip is missing, the pair counts as equal instead of throwing.
        if (iScrip == null || iScrip2 == null) {
            return 0;
        }
        String str = "";
        String str2 = str;
        try {
            if (iScrip2.getPriceInfo() == Segment.CASH) {
                str2 = iScrip2.getTradingSymbol().toUpperCase(Locale.US);
            } else if (((DerivativesScripInfo) iScrip2).optionType.getValue() == OptionType.FUT.getValue()) {
                str2 = iScrip2.getTradingSymbol().toUpperCase(Locale.US) + " " + ((DerivativesScripInfo) iScrip2).expiryDate;
            } else {
                str2 = iScrip2.getTradingSymbol().toUpperCase(Locale.US) + " " + ((DerivativesScripInfo) iScrip2).expiryDate + " " + ((DerivativesScripInfo) iScrip2).optionType.getValue() + " " + ((DerivativesScripInfo) iScrip2).strikePrice;
            }
            if (iScrip.getPriceInfo() == Segment.CASH) {
                str = iScrip.getTradingSymbol().toUpperCase(Locale.US);
            } else if (((DerivativesScripInfo) iScrip).optionType.getValue() == OptionType.FUT.getValue()) {
                str = iScrip.getTradingSymbol().toUpperCase(Locale.US) + " " + ((DerivativesScripInfo) iScrip).expiryDate;
            } else {
                str = iScrip.getTradingSymbol().toUpperCase(Locale.US) + " " + ((DerivativesScripInfo) iScrip).expiryDate + " " + ((DerivativesScripInfo) iScrip).optionType.getValue() + " " + ((DerivativesScripInfo) iScrip).strikePrice;
            }
        } catch (Exception unused) {
        }
        if (str2.equalsIgnoreCase(str)) {
            return 0;
        }
        // The names are trimmed before ordering, but the equality check above is done without
        // trimming.
        return str2.trim().compareTo(str.trim());
    }
}
