package app.ui;

import com.renbevel.genericmodule.feedInfo.FeedList;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;

import app.instrument.Segment;

import java.util.Comparator;
import java.util.Locale;

/**
 * Same name building as ScripNameTrimComparator, but the result is reversed because str is
 * compared against str2. There is no trimming.
 */
public final class ScripNameComparator implements Comparator<Object> {
    @Override
    public final int compare(Object obj, Object obj2) {
        String tradingSymbol2;
        String str = "";
        String str2 = str;
        try {
            // Each scrip's own exchange chooses how its name is built.
            if (((FeedList) obj).scrip.getExchange() != Exchanges.NC && ((FeedList) obj).scrip.getExchange() != Exchanges.BC) {
                if (((FeedList) obj).scrip.getPriceInfo() == Segment.CASH) {
                    tradingSymbol2 = ((FeedList) obj).scrip.getTradingSymbol().toUpperCase(Locale.US);
                } else {
                    tradingSymbol2 = ((FeedList) obj).scrip.getTradingSymbol().toUpperCase(Locale.US) + " " + ((DerivativesScripInfo) ((FeedList) obj).scrip).expiryDate;
                }
                str2 = tradingSymbol2;
                str = name((FeedList) obj2);
            } else {
                str2 = ((FeedList) obj).scrip.getTradingSymbol().toUpperCase(Locale.US);
                str = name((FeedList) obj2);
            }
        } catch (Exception unused) {
        }
        // The order is descending, for example "TCS" before "INFY". Names that match ignoring case
        // return 0.
        if (str.equalsIgnoreCase(str2)) {
            return 0;
        }
        return str.compareTo(str2);
    }

    private static String name(FeedList feed) {
        if (feed.scrip.getExchange() != Exchanges.NC && feed.scrip.getExchange() != Exchanges.BC && feed.scrip.getPriceInfo() != Segment.CASH) {
            return feed.scrip.getTradingSymbol().toUpperCase(Locale.US) + " " + ((DerivativesScripInfo) feed.scrip).expiryDate;
        }
        return feed.scrip.getTradingSymbol().toUpperCase(Locale.US);
    }
}
