/*
 * Builds a Price Volume Trend line in the "PVT" series from successive closes. updateWithPoint
 * adds a point from the second bar on, while updateLastPoint rewrites the newest point as that
 * bar's close changes. Both use lastClose, priorClose and previousTotal. reset sets the closes
 * back to NaN so the next bar is treated as the first.
 */
package indicators;

import app.chart2.ChartSeries;
import app.chart2.LineChartSeries;
import app.chart2.ScripValue;
import app.chart2.ValueProvider;

import com.renbevel.espressomobile.chartEngine.study.params.Parameters;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Price Volume Trend: from the second bar on, a running total of volume times the close's change
 * relative to the previous close, (close - previous close) / previous close * volume.
 */
public final class PriceVolumeTrendStudy extends Study {
    public float total = 0f;
    public float previousTotal = 0f;
    /** Close of the bar before the last one processed, and of the last one. */
    public float priorClose = Float.NaN;
    public float lastClose = Float.NaN;

    public PriceVolumeTrendStudy(List<ValueProvider> list, Parameters parameters) {
        super(parameters, list, "PVT", StudyType.PVT);
        this.seriesMap = new Hashtable<>();
        this.seriesMap.put("PVT", new LineChartSeries(new ArrayList<ValueProvider>(), 2));
    }

    @Override
    public void updateWithPoint(ValueProvider input) {
        // Example: previous close 100, close 102, volume 500 adds (102-100)/100*500 = 10 to the
        // total.
        float close = input.getValue("CLOSE");
        // The first bar only records its close, so the series holds one point fewer than the
        // number of bars.
        if (!Float.isNaN(lastClose)) {
            previousTotal = total;
            // A zero previous close adds nothing, but a point is still appended.
            if (lastClose != 0f) {
                total += (close - lastClose) / lastClose * input.getValue("VOLUME");
            }
            synchronized (seriesMap.get("PVT")) {
                seriesMap.get("PVT").items.add(new ScripValue(total, AccumulationDistributionStudy.exchangeOf(input)));
            }
        }
        // Shifting the closes keeps the close from before the newest bar, which updateLastPoint
        // measures against.
        priorClose = lastClose;
        lastClose = close;
    }

    @Override
    public void updateLastPoint(ValueProvider input) {
        List<ValueProvider> items = seriesMap.get("PVT").items;
        // There is nothing to revise until a second bar has produced a point.
        if (items.isEmpty() || Float.isNaN(priorClose)) {
            return;
        }
        float close = input.getValue("CLOSE");
        total = previousTotal + (priorClose != 0f ? (close - priorClose) / priorClose * input.getValue("VOLUME") : 0f);
        ((ScripValue) items.get(items.size() - 1)).value = total;
        // The next updateWithPoint then measures its change from this revised close.
        lastClose = close;
    }

    @Override
    public void reset() {
        for (ChartSeries<ValueProvider> series : seriesMap.values()) {
            series.items.clear();
        }
        counter.set(1);
        total = 0f;
        previousTotal = 0f;
        priorClose = Float.NaN;
        lastClose = Float.NaN;
    }

    @Override
    public void updateCounts() {
        seriesMap.get("PVT").period = 2;
    }

    @Override
    public void readParameters() {
    }
}
