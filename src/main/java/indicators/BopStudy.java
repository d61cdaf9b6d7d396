/*
 * Computes the balance-of-power line: for each candle, (close − open) / (high − low), or 0 when
 * the bar has no range, appended to the single bopr series. updateWithPoint adds one value per bar
 * and updateLastPoint rewrites the newest value as the live bar changes, both while holding a lock
 * on seriesMap. There are no parameters, and the series period is fixed at 1.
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

public final class BopStudy extends Study {
    public BopStudy(List<ValueProvider> values, Parameters parameters) {
        super(parameters, values, "BOP", StudyType.BOP);
        // Period 1 because each value depends only on its own bar.
        this.seriesMap = new Hashtable<>();
        this.seriesMap.put("bopr", new LineChartSeries(new ArrayList<>(), 1));
    }

    @Override
    public final void updateWithPoint(ValueProvider item) {
        // The item must be a Candle: the casts run before any type check, so other input throws
        // and the catch drops the point. Example: open 10, close 12, high 14, low 9 gives (12 −
        // 10) / (14 − 9) = 0.4.
        try {
            float result = 0.0f;
            float close = ((Candle) item).close;
            float high = ((Candle) item).high;
            float low = ((Candle) item).low;
            float open = ((Candle) item).open;
            // A flat bar with high equal to low keeps the result at 0 instead of dividing by zero.
            if (high - low != 0.0f)
                result = (close - open) / (high - low);
            synchronized (this.seriesMap) {
                int exchangeCpde = (item instanceof Candle) ? ((Candle) item).exchangeCode : ((ScripValue) item).exchange;
                if (this.seriesMap.get("bopr") != null) {
                    List<ValueProvider> items = this.seriesMap.get("bopr").items;
                    this.counter.intValue();
                    items.add(new ScripValue(result, exchangeCpde, 0));
                }
            }
        } catch (Exception e) {
            String message = e.getMessage();
        }
    }

    /**
     * Empties the series and sets the counter back to 1; the study keeps no other state.
     */
    @Override
    public final void reset() {
        try {
            if (this.seriesMap != null) {
                this.counter.set(1);
                for (ChartSeries<ValueProvider> list_i : this.seriesMap.values()) {
                    list_i.items.clear();
                }
            }
        } catch (Exception e) {
            String message = e.getMessage();
        }
    }

    @Override
    public final void updateCounts() {
        if (this.seriesMap.get("bopr") != null)
            (this.seriesMap.get("bopr")).period = 1;
    }

    /**
     * Needs a prior updateWithPoint because it overwrites the last bopr item; on an empty series
     * get(-1) throws and the catch ignores it.
     */
    @Override
    public final void updateLastPoint(ValueProvider list) {
        try {
            float open = ((Candle) list).open;
            float close = ((Candle) list).close;
            float high = ((Candle) list).high;
            float low = ((Candle) list).low;
            synchronized (this.seriesMap) {
                if (this.seriesMap.get("bopr") != null) {
                    ValueProvider valProvider = this.seriesMap.get("bopr").items.get(this.seriesMap.get("bopr").items.size() - 1);
                    if (valProvider != null) {
                        float result = 0.0f;
                        if (high - low != 0.0f)
                            result = (close - open) / (high - low);
                        ((ScripValue) valProvider).value = (result);

                    }
                }
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Empty because the study has no settings to read.
     */
    @Override
    public final void readParameters() {
    }
}
