/*
 * Bar data set contract: bar and visible counts, stack size, inversion, highlight alpha and a data
 * refresh hook.
 */
package app.chart.engine;

import com.renbevel.espressomobile.eod.portfoliochartengine.BarEntry;

public interface BarDataProvider extends EntryDataProvider<BarEntry> {
    int getBarCount();

    int getMaxVisibleCount();

    int getStackSize();

    boolean isInverted();

    int getHighlightAlpha();

    void refreshData();
}
