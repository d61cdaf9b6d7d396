/*
 * Keeps a running Accumulation/Distribution total and adds one point per bar to the "advr" series.
 * updateWithPoint adds a new bar, and updateLastPoint rewrites the newest point while that bar is
 * still forming. Both depend on total and previousTotal, so updateLastPoint only gives the right
 * value after updateWithPoint has run for that same bar. reset clears the series and both totals.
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

/**
 * Accumulation/Distribution line: a running total of each bar's money flow volume,
 * ((close - low) - (high - close)) / (high - low) * volume; a bar with no range adds nothing.
 */
public final class AccumulationDistributionStudy extends Study {
    public float total = 0f;
    /** The total before the last bar, so the last bar can be revised in place. */
    public float previousTotal = 0f;

    public AccumulationDistributionStudy(List<ValueProvider> list, Parameters parameters) {
        super(parameters, list, "advr", StudyType.ADV);
        this.seriesMap = new Hashtable<>();
        this.seriesMap.put("advr", new LineChartSeries(new ArrayList<ValueProvider>(), 1));
    }

    /**
     * Example: high 10, low 6, close 9, volume 100 gives ((9-6)-(10-9))/(10-6)*100 = 2/4*100 = 50.
     */
    public static float moneyFlowVolume(ValueProvider bar) {
        float high = bar.getValue("HIGH");
        float low = bar.getValue("LOW");
        float close = bar.getValue("CLOSE");
        // A flat bar would divide by zero, so it contributes 0.
        if (high == low) {
            return 0f;
        }
        return ((close - low) - (high - close)) / (high - low) * bar.getValue("VOLUME");
    }

    @Override
    public void updateWithPoint(ValueProvider input) {
        // The total is saved before the bar is added, so updateLastPoint can rebuild the last
        // point from it.
        previousTotal = total;
        total += moneyFlowVolume(input);
        synchronized (seriesMap.get("advr")) {
            seriesMap.get("advr").items.add(new ScripValue(total, exchangeOf(input)));
        }
    }

    @Override
    public void updateLastPoint(ValueProvider input) {
        List<ValueProvider> items = seriesMap.get("advr").items;
        if (items.isEmpty()) {
            return;
        }
        // The value is rebuilt from previousTotal rather than added to total, so repeated updates
        // of one forming bar do not pile up.
        total = previousTotal + moneyFlowVolume(input);
        ((ScripValue) items.get(items.size() - 1)).value = total;
    }

    @Override
    public void reset() {
        for (ChartSeries<ValueProvider> series : seriesMap.values()) {
            series.items.clear();
        }
        counter.set(1);
        total = 0f;
        previousTotal = 0f;
    }

    @Override
    public void updateCounts() {
        seriesMap.get("advr").period = 1;
    }

    @Override
    public void readParameters() {
    }

    /**
     * Any input that is neither a Candle nor a ScripValue fails the cast with a
     * ClassCastException.
     */
    static int exchangeOf(ValueProvider input) {
        return input instanceof Candle ? ((Candle) input).exchangeCode : ((ScripValue) input).exchange;
    }
}
