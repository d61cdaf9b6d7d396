/*
 * Carries the parameters of a chart data load (scrip, index range, listener, and the intraday and
 * adjusted flags) and turns them into a string key.
 */
package app.chart2;

import app.chartdata.ChartDataProvider.ChartListener;

import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

/**
 * Cache key and load parameters for historical chart data requests.
 */
public final class ChartDataKey {
    public IScrip scrip;
    public int startIndex;
    public int endIndex;
    public ChartListener listener;
    public boolean adjusted;
    public boolean fromScripOnly;
    public boolean intraday;

    public ChartDataKey(int startIndex, int endIndex, ChartListener listener, IScrip scrip,
                        boolean isIntraday, boolean isAdjusted) {
        this.listener = listener;
        this.scrip = scrip;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.intraday = isIntraday;
        this.adjusted = isAdjusted;
    }

    /**
     * The scrip-only form leaves listener null, both indices at 0 and both flags false, and marks
     * itself with fromScripOnly.
     */
    public ChartDataKey(IScrip scrip) {
        this.scrip = scrip;
        this.fromScripOnly = true;
    }

    public final String cacheKey() {
        String exchange = Exchanges.getExchangeShort(scrip.getExchange().getValue());
        // Needs a non-null scrip. The key joins the exchange short name, lot size and index range
        // with "~", so lot size 50 and range 0 to 100 give a key ending in ~50~0~100. The intraday
        // and adjusted flags and the listener play no part in it.
        return exchange + "~" + scrip.getLotSize() + "~" + startIndex + "~" + endIndex;
    }
}
