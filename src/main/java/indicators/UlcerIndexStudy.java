/*
 * Computes the Ulcer Index from closing prices. Each close joins a window of period closes. Once
 * that window is full, the close's percentage drawdown from the window's highest close is squared
 * and kept in a second window of period values. The index is the square root of that second
 * window's average. readParameters must run before any point, because it creates both windows.
 */
package indicators;

import app.chart2.Candle;
import app.chart2.ChartSeries;
import app.chart2.LineChartSeries;
import app.chart2.ScripValue;
import app.chart2.ValueProvider;
import com.renbevel.espressomobile.chartEngine.study.params.Parameters;
import network.NetworkUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

public final class UlcerIndexStudy extends Study {
    /**
     * Most recent index value.
     */
    public float ulcerIndex;
    /**
     * The last period closes, oldest first.
     */
    public ArrayList<Float> closes;
    /**
     * The last period squared drawdowns, oldest first.
     */
    public ArrayList<Float> squaredDrawdowns;
    public int period;

    public UlcerIndexStudy(final List<ValueProvider> inputList, final Parameters params) {
        super(params, inputList, "UlcerIndex", StudyType.ULCER_INDEX);
        seriesMap = new Hashtable<String, ChartSeries<ValueProvider>>();
        // A first value needs period closes for the first drawdown and period-1 more bars to fill
        // the drawdown window, 2 * period - 1 bars in all; with period 3 that is bar 5.
        seriesMap.put("UlcerIndex", new LineChartSeries(new ArrayList<ValueProvider>(), period * 2 - 1));
    }

    @Override
    public void updateWithPoint(final ValueProvider valueProvider) {
        try {
            final float close = valueProvider.getValue("CLOSE");
            int exchange;
            if (valueProvider instanceof Candle) {
                exchange = ((Candle) valueProvider).exchangeCode;
            } else {
                exchange = ((ScripValue) valueProvider).exchange;
            }
            closes.add(close);
            // The window drops its oldest close once it overflows, so it stays at period closes
            // between bars, and the drawdown is taken whenever the window is full.
            if (closes.size() > period)
                closes.remove(0);
            if (closes.size() == period) {
                // percentage drawdown from the highest close of the window
                final float maxClose = Collections.max(closes);
                // The close never exceeds the window maximum, so the drawdown is zero or negative:
                // a max of 50 and a close of 45 give -10, squared to 100.
                float percentDrawdown = (close - maxClose) / maxClose * 100;
                squaredDrawdowns.add(percentDrawdown * percentDrawdown);
                if (squaredDrawdowns.size() > period)
                    squaredDrawdowns.remove(0);
                if (squaredDrawdowns.size() == period) {
                    // The average helper's result is turned into a double through its text form;
                    // an average of 100, for example, gives an index of 10.
                    ulcerIndex = (float) Math.sqrt(Double.parseDouble(String.valueOf(NetworkUtils.average(squaredDrawdowns))));
                    synchronized (seriesMap) {
                        if (seriesMap.get("UlcerIndex") != null) {
                            seriesMap.get("UlcerIndex").items.add(new ScripValue(ulcerIndex, exchange,
                                    0));
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void reset() {
        try {
            if (seriesMap != null) {
                for (ChartSeries<ValueProvider> series : seriesMap.values()) {
                    series.items.clear();
                }
                // The windows are null until readParameters creates them, hence the checks.
                if (closes != null)
                    closes.clear();
                if (squaredDrawdowns != null)
                    squaredDrawdowns.clear();
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void updateCounts() {
        try {
            // The same 2 * period - 1 length as in the constructor, using the current period.
            seriesMap.get("UlcerIndex").period = period * 2 - 1;
        } catch (Exception e) {

        }

    }

    @Override
    public void updateLastPoint(final ValueProvider valueProvider) {
        try {
            final float close = valueProvider.getValue("CLOSE");
            // The newest close is replaced rather than appended; with no close yet the index is -1
            // and the catch ends the call.
            closes.set(closes.size() - 1, close);
            // Between bars a full window holds period closes, so this test holds once the window
            // is full and the newest drawdown and index are recomputed.
            if (closes.size() == period) {
                final float maxClose = Collections.max(closes);
                float percentDrawdown = (close - maxClose) / maxClose * 100;
                // The newest squared drawdown is overwritten for the revised close, leaving the
                // window length unchanged.
                squaredDrawdowns.set(squaredDrawdowns.size() - 1, percentDrawdown * percentDrawdown);
                if (squaredDrawdowns.size() >= period) {
                    ulcerIndex = (float) Math.sqrt(Double.parseDouble(String.valueOf(NetworkUtils.average(squaredDrawdowns))));
                    synchronized (seriesMap) {
                        if (seriesMap.get("UlcerIndex") != null) {
                            ((ScripValue) seriesMap.get("UlcerIndex").items.get(seriesMap.get("UlcerIndex").items.size() - 1)).value = ulcerIndex;
                        }
                    }
                }
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void readParameters() {
        try {
            period = Integer.parseInt(params.GetValue("period").toString());
            // Fresh windows are made on every parameter read, so earlier closes and drawdowns are
            // dropped.
            closes = new ArrayList<Float>();
            squaredDrawdowns = new ArrayList<Float>();
        } catch (Exception e) {

        }

    }
}
