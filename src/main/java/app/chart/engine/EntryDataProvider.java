/*
 * Extends ChartDataSet with a count of the entries it holds, typed to one Entry subtype.
 */
package app.chart.engine;

import com.renbevel.espressomobile.eod.portfoliochartengine.ChartDataSet;
import com.renbevel.espressomobile.eod.portfoliochartengine.Entry;

public interface EntryDataProvider<T extends Entry> extends ChartDataSet<T> {
    int getEntryCount();
}
