/*
 * Computes Williams %R over a sliding window of the last period highs and lows, plotting a value
 * only once the window is full. updateWithPoint slides the window and appends a value.
 * updateLastPoint revises the newest window entry and rewrites the last plotted value.
 */
package indicators;

import app.chart2.Candle;
import app.chart2.ChartSeries;
import app.chart2.LineChartSeries;
import app.chart2.ScripValue;
import app.chart2.ValueProvider;
import com.renbevel.espressomobile.chartEngine.study.params.Parameters;
import util.ParamReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

public final class WilliamsRStudy extends Study {

    public int period;
    public float williamsR;
    /**
     * Boxed highs and lows in arrival order, at most period entries each.
     */
    public ArrayList highs = new ArrayList();
    public ArrayList lows = new ArrayList();


    public WilliamsRStudy(final List<ValueProvider> data, final Parameters p) {
        super(p, data, "wm", StudyType.WILLIAMS);
        try {

            final Parameters studyparams = new Parameters();
            studyparams.Add("period", p.params.get("avgperiod"));

            seriesMap = new Hashtable<String, ChartSeries<ValueProvider>>();
            // A single series, keyed "wmr", holds every plotted value.
            seriesMap.put("wmr", new LineChartSeries(new ArrayList<ValueProvider>(), period));

        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public final void updateWithPoint(final ValueProvider point) {
        try {
            // The oldest entry is dropped when a new point arrives, so between points the
            // window holds the period entries that produced the last output.
            if (highs.size() == period) {
                highs.remove(0);
                lows.remove(0);
            }
            highs.add(point.getValue("High"));
            lows.add(point.getValue("Low"));
            int seriesId = 0;

            if (highs.size() == period) {
                // %R is (highest high minus close) over (highest high minus lowest low) times
                // -100. For example, 20, 17 and 10 give -30. A flat window gives 0.
                final float hh = Float.parseFloat(Collections.max(highs).toString());
                final float ll = Float.parseFloat(Collections.min(lows).toString());
                williamsR = hh == ll ? 0 : (hh - point.getValue("Close")) / (hh - ll) * -100;

                // The exchange id comes from a Candle's exchangeCode; any other point is cast to
                // ScripValue.
                if (point instanceof Candle) {
                    seriesId = ((Candle) point).exchangeCode;
                } else {
                    seriesId = ((ScripValue) point).exchange;
                }
                synchronized (seriesMap.get("wmr")) {
                    seriesMap.get("wmr").items.add(new ScripValue(williamsR, seriesId, 0));
                }

            }
        } catch (Exception ex) {
        }
    }

    @Override
    public final void reset() {
        try {
            if (seriesMap != null) {
                // Restarts counter at 1 and empties the plot and both windows, so a replay
                // rebuilds them from the first point.
                counter.set(1);
                for (ChartSeries cs : seriesMap.values()) {
                    cs.items.clear();
                }
            }
            highs.clear();
            lows.clear();
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public final void updateParameters(final Parameters p) {
        // readParameters must run before updateCounts copies the new period, and both before
        // recalculate replays the data.
        this.params = p;
        readParameters();
        updateCounts();
        recalculate();
    }

    @Override
    public final void updateCounts() {
        // The series period equals the window length.
        seriesMap.get("wmr").period = period;
    }

    @Override
    public final void updateLastPoint(final ValueProvider point) {


        try {
            // With an empty window there is no newest entry to revise, so nothing changes.
            if (highs.size() > 0) {
                highs.set(highs.size() - 1, point.getValue("High"));
                lows.set(lows.size() - 1, point.getValue("Low"));


                // Between points the window holds period entries, so this is the state in which
                // a live update can recompute the last value.
                if (highs.size() == period) {
                    final float hh = Float.parseFloat(Collections.max(highs).toString());
                    final float ll = Float.parseFloat(Collections.min(lows).toString());
                    williamsR = hh == ll ? 0 : (hh - point.getValue("Close")) / (hh - ll) * -100;

                    ScripValue sv;
                    // The last plotted value is rewritten in place, because the same bar is being
                    // revised rather than added.
                    sv = (ScripValue) seriesMap.get("wmr").items.get(seriesMap.get("wmr").items.size() - 1);
                    if (sv != null) {
                        sv.value = williamsR;
                    }

                }
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public final void readParameters() {
        // The window length comes from "avgperiod", and type is set to WILLIAMS each time
        // parameters are read.
        this.period = ParamReader.readInt(params, "avgperiod");
        type = StudyType.WILLIAMS;
    }
}
