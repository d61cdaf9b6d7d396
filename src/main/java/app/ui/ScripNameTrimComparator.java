package app.ui;

import com.renbevel.genericmodule.feedInfo.FeedList;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;

import app.instrument.Segment;

import java.util.Comparator;
import java.util.Locale;

/**
 * Sorts FeedList items by upper-cased trading symbol, ascending. For exchanges other than NC and
 * BC, non-cash scrips get their expiry date appended.
 */
public final class ScripNameTrimComparator implements Comparator<Object> {
    @Override
    public final int compare(Object obj, Object obj2) {
        String tradingSymbol;
        String str = "";
        String str2 = str;
        try {
            // Only obj's exchange decides which branch runs. obj2's name is built from obj2's own
            // exchange and segment.
            if (((FeedList) obj).scrip.getExchange() != Exchanges.NC && ((FeedList) obj).scrip.getExchange() != Exchanges.BC) {
                if (((FeedList) obj).scrip.getPriceInfo() == Segment.CASH) {
                    tradingSymbol = ((FeedList) obj).scrip.getTradingSymbol().toUpperCase(Locale.US);
                } else {
                    // The cast assumes every non-cash scrip is a DerivativesScripInfo. If it
                    // isn't, the catch leaves one or both names empty.
                    tradingSymbol = ((FeedList) obj).scrip.getTradingSymbol().toUpperCase(Locale.US) + " " + ((DerivativesScripInfo) ((FeedList) obj).scrip).expiryDate;
                }
                str2 = tradingSymbol;
                str = (((FeedList) obj2).scrip.getExchange() == Exchanges.NC || ((FeedList) obj2).scrip.getExchange() == Exchanges.BC || ((FeedList) obj2).scrip.getPriceInfo() == Segment.CASH) ? ((FeedList) obj2).scrip.getTradingSymbol().toUpperCase(Locale.US) : ((FeedList) obj2).scrip.getTradingSymbol().toUpperCase(Locale.US) + " " + ((DerivativesScripInfo) ((FeedList) obj2).scrip).expiryDate;
            } else {
                str2 = ((FeedList) obj).scrip.getTradingSymbol().toUpperCase(Locale.US);
                str = (((FeedList) obj2).scrip.getExchange() == Exchanges.NC || ((FeedList) obj2).scrip.getExchange() == Exchanges.BC || ((FeedList) obj2).scrip.getPriceInfo() == Segment.CASH) ? ((FeedList) obj2).scrip.getTradingSymbol().toUpperCase(Locale.US) : ((FeedList) obj2).scrip.getTradingSymbol().toUpperCase(Locale.US) + " " + ((DerivativesScripInfo) ((FeedList) obj2).scrip).expiryDate;
            }
        } catch (Exception unused) {
        }
        // A failure inside the try leaves the names as empty strings, so a broken item ties with
        // other broken items. Names that match ignoring case tie as well.
        if (str2.equalsIgnoreCase(str)) {
            return 0;
        }
        return str2.trim().compareTo(str.trim());
    }
}
