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
 * Descending version of SymbolNameComparator. The names are built the same way, but str is
 * compared against str2 and nothing is trimmed.
 */
public final class SymbolNameReverseComparator implements Comparator<Object> {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        IScrip iScrip;
        IScrip iScrip2 = null;
        // Both checks run in turn. A FeedState sets the scrips in the second check, and any other
        // type leaves iScrip null.
        if ((obj instanceof FeedList)) {
            iScrip = ((FeedList) obj).scrip;
            iScrip2 = ((FeedList) obj2).scrip;
        } else {
            iScrip = null;
        }
        if ((obj instanceof FeedState)) {
            iScrip = ((FeedState) obj).session.scrip;
            iScrip2 = ((FeedState) obj2).session.scrip;
        }
        // A null scrip on either side returns 0, so such items keep no defined order.
        if (iScrip2 == null || iScrip == null) {
            return 0;
        }
        String str = "";
        String str2 = str;
        try {
            if (iScrip.getPriceInfo() == Segment.CASH) {
                str2 = iScrip.getTradingSymbol().toUpperCase(Locale.US);
            } else if (((DerivativesScripInfo) iScrip).optionType.getValue() == OptionType.FUT.getValue()) {
                str2 = iScrip.getTradingSymbol().toUpperCase(Locale.US) + " " + ((DerivativesScripInfo) iScrip).expiryDate;
            } else {
                str2 = iScrip.getTradingSymbol().toUpperCase(Locale.US) + " " + ((DerivativesScripInfo) iScrip).expiryDate + " " + ((DerivativesScripInfo) iScrip).optionType.getValue() + " " + ((DerivativesScripInfo) iScrip).strikePrice;
            }
            if (iScrip2.getPriceInfo() == Segment.CASH) {
                str = iScrip2.getTradingSymbol().toUpperCase(Locale.US);
            } else if (((DerivativesScripInfo) iScrip2).optionType.getValue() == OptionType.FUT.getValue()) {
                str = iScrip2.getTradingSymbol().toUpperCase(Locale.US) + " " + ((DerivativesScripInfo) iScrip2).expiryDate;
            } else {
                str = iScrip2.getTradingSymbol().toUpperCase(Locale.US) + " " + ((DerivativesScripInfo) iScrip2).expiryDate + " " + ((DerivativesScripInfo) iScrip2).optionType.getValue() + " " + ((DerivativesScripInfo) iScrip2).strikePrice;
            }
        } catch (Exception unused) {
        }
        // Names equal ignoring case tie. Otherwise ordinary case-sensitive order applies,
        // reversed.
        if (str.equalsIgnoreCase(str2)) {
            return 0;
        }
        return str.compareTo(str2);
    }
}
