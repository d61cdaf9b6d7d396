/*
 * Computes on-balance volume, a running total that adds a bar's volume when its close is above the
 * previous close and subtracts it when below. One OBV point is appended per bar once the counter
 * passes 1. Only the last two closes are kept, and the total from before the newest bar is saved
 * so updateLastPoint can redo that bar from the same starting total. readParameters creates the
 * close list; until it runs, both update methods fail on the missing list and return silently.
 */
package indicators;

import app.chart2.Candle;
import app.chart2.ChartSeries;
import app.chart2.LineChartSeries;
import app.chart2.ScripValue;
import app.chart2.ValueProvider;

import com.renbevel.espressomobile.chartEngine.study.params.Parameters;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public final class OnBalanceVolume
extends Study {
    /**
     * Running OBV total; reset sets it back to zero.
     */
    public long volumeTotal = 0L;
    /**
     * Closes of recent bars, trimmed to the last two; created by readParameters.
     */
    public ArrayList closes;
    /**
     * Total as it stood before the newest bar's volume was applied.
     */
    private long totalBeforeLastBar = 0L;

    public OnBalanceVolume(List<ValueProvider> list, Parameters parameters) {
        super(parameters, list, "OBV", StudyType.OBV);
        this.seriesMap = new Hashtable();
        this.seriesMap.put("OBV", new LineChartSeries(new ArrayList(), 2));
    }

    @Override
    public final void updateWithPoint(ValueProvider valueProvider) {
        try {
            // The close is recorded even when the counter is 1 and no point is added, so the
            // following bar has a close to compare against.
            this.closes.add(Float.valueOf(valueProvider.getValue("CLOSE")));
            if (this.counter.intValue() > 1) {
                int n = valueProvider instanceof Candle ? ((Candle)valueProvider).exchangeCode : ((ScripValue)valueProvider).exchange;
                float close = valueProvider.getValue("CLOSE");
                // VOLUME comes back as a float and the cast to long drops any fraction.
                long volume = (long)valueProvider.getValue("VOLUME");
                // Saved before the total changes, so updateLastPoint can restart the newest bar
                // from it.
                this.totalBeforeLastBar = this.volumeTotal;
                // volume is added on a higher close and subtracted on a lower close
                ArrayList arrayList = this.closes;
                // The current close is the last entry in the list, so size minus two is the prior
                // bar.
                if (close > ((Float)arrayList.get(arrayList.size() - 2)).floatValue()) {
                    // Example: prior close 10, close 11, volume 500 and total 0 give 500; a next
                    // bar closing at 10.5 on volume 300 brings it to 200; an unchanged close
                    // leaves the total as it is.
                    this.volumeTotal += volume;
                } else {
                    arrayList = this.closes;
                    if (close < ((Float)arrayList.get(arrayList.size() - 2)).floatValue()) {
                        this.volumeTotal = -1L * volume + this.volumeTotal;
                    }
                }
                if (this.seriesMap.get("OBV") != null) {
                    synchronized (this.seriesMap.get("OBV")) {
                        this.seriesMap.get("OBV").items.add(new ScripValue(this.volumeTotal, n, 0));
                    }
                }
                // Dropping the oldest close keeps the list at two entries between bars, the closes
                // of the prior and the latest bar.
                if (this.closes.size() > 2) {
                    this.closes.remove(0);
                }
                return;
            }
        }
        catch (Exception exception) {
            return;
        }
    }

    @Override
    public final void reset() {
        try {
            this.volumeTotal = 0L;
            if (this.seriesMap != null) {
                for (ChartSeries<ValueProvider> chartSeries : this.seriesMap.values()) {
                    chartSeries.items.clear();
                }
                // The close list is cleared in place rather than replaced, so it stays non-null
                // for later updates.
                if (this.closes != null) {
                    this.closes.clear();
                }
            }
        }
        catch (Exception exception) {
        }
    }

    @Override
    public final void updateParameters(Parameters parameters) {
        // Order matters: readParameters replaces the close list with an empty one and updateCounts
        // sets the period before recalculate runs, so no closes from the earlier run remain.
        this.params = parameters;
        this.readParameters();
        this.updateCounts();
        this.recalculate();
    }

    @Override
    public final void updateCounts() {
        try {
            ChartSeries chartSeries = this.seriesMap.get("OBV");
            if (chartSeries != null) {
                // The period is fixed at 2 whatever the parameters hold.
                chartSeries.period = 2;
                return;
            }
        }
        catch (Exception exception) {
        }
    }

    @Override
    public final void updateLastPoint(ValueProvider valueProvider) {
        try {
            if (this.counter.intValue() > 1) {
                float close = valueProvider.getValue("CLOSE");
                long volume = (long)valueProvider.getValue("VOLUME");
                // Restarting from the saved total stops the newest bar's volume from being counted
                // twice. Example: saved 500, and the first pass added 300 to reach 800; a revision
                // with a lower close gives 500 - 300 = 200, not 800 - 300.
                this.volumeTotal = this.totalBeforeLastBar;
                ArrayList arrayList = this.closes;
                // Here the list holds the prior bar's close and the latest bar's close, so the
                // comparison uses the entry before last; the revised close then replaces the last.
                if (close > ((Float)arrayList.get(arrayList.size() - 2)).floatValue()) {
                    this.volumeTotal += volume;
                } else {
                    arrayList = this.closes;
                    if (close < ((Float)arrayList.get(arrayList.size() - 2)).floatValue()) {
                        this.volumeTotal = -1L * volume + this.volumeTotal;
                    }
                }
                if (this.seriesMap.get("OBV") != null) {
                    // Overwrites the value of the last point rather than appending one; the point
                    // is looked up by the study's name while the null check and lock use the "OBV"
                    // key.
                    synchronized (this.seriesMap.get("OBV")) {
                        ((ScripValue)this.seriesMap.get(this.name).items.get(this.seriesMap.get(this.name).items.size() - 1)).value = this.volumeTotal;
                    }
                }
                arrayList = this.closes;
                arrayList.set(arrayList.size() - 1, Float.valueOf(valueProvider.getValue("CLOSE")));
                return;
            }
        }
        catch (Exception exception) {
        }
    }

    @Override
    public final void readParameters() {
        try {
            // Each call starts a new, empty close list and drops any closes held before.
            this.closes = new ArrayList();
            return;
        }
        catch (Exception exception) {
        }
    }
}
