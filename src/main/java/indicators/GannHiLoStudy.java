/*
 * Plots a Gann Hi-Lo line that follows the average of the last period lows, or the average of the
 * last period highs while the trend is down. updateWithPoint only fills the high and low windows
 * for the first period points, then slides them one bar per point. It saves the averages from
 * before each slide so updateLastPoint can redo the newest bar. The shared trend flips to 1 on a
 * close above the high average and to -1 on a close below the low average. A close between the two
 * keeps the previous trend.
 */
package indicators;

import app.chart2.Candle;
import app.chart2.ChartSeries;
import app.chart2.LineChartSeries;
import app.chart2.ScripValue;
import app.chart2.ValueProvider;
import com.renbevel.espressomobile.chartEngine.study.params.Parameters;
import util.ParamReader;
import network.NetworkUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public final class GannHiLoStudy extends Study {

    public int period;

    public ArrayList lows;
    public ArrayList highs;
    /**
     * 1 for up, -1 for down; it keeps its last value through bars whose close lies between the two
     * averages.
     */
    public int trend;

    /**
     * Averages of the windows before the newest bar was added; updateLastPoint plots from these
     * because by then the windows already contain that bar.
     */
    private float plottedLowAvg;
    private float plottedHighAvg;


    public GannHiLoStudy(final List<ValueProvider> data, final Parameters p) {
        super(p, data, "GANNHILO", StudyType.GANNHILO);
        seriesMap = new Hashtable<String, ChartSeries<ValueProvider>>();
        seriesMap.put(name, new LineChartSeries(new ArrayList<ValueProvider>(), period + 1));

    }


    @Override
    public final void updateWithPoint(final ValueProvider point) {
        try {
            // The test is counter > period, so points only fill the windows until counter passes
            // period; after that each point slides the full windows.
            if (counter.intValue() - 1 > period - 1) {
                float value = NetworkUtils.average(lows);
                float initialHigh = NetworkUtils.average(highs);
                plottedLowAvg = value;
                plottedHighAvg = initialHigh;

                highs.add(point.getValue("high"));
                lows.add(point.getValue("low"));
                highs.remove(0);
                lows.remove(0);

                final float low = NetworkUtils.average(lows);
                final float shortMA = NetworkUtils.average(highs);

                int localTrend = 0;
                // Example with period 3: lows 8, 9, 10 and highs 11, 12, 13, then a bar with high
                // 14, low 11 and close 15, move the high average to 13. The close is above it, so
                // trend becomes 1 and the line plots the earlier low average 9.
                if (point.getValue("close") > shortMA) {
                    localTrend = 1;
                } else if (point.getValue("close") < low) {
                    localTrend = -1;
                }
                // On the first plotted point a neutral close still picks down, so the line never
                // starts without a trend.
                if (counter.intValue() - 1 == period && localTrend == 0) {
                    localTrend = -1;
                }
                if (localTrend != 0) {
                    trend = localTrend;
                }

                // a downtrend plots the average of the highs before this point
                value = trend == -1 ? initialHigh : value;

                // Appends under the series lock; the exchange id comes from a Candle's
                // exchangeCode or, otherwise, a ScripValue's exchange.
                synchronized (seriesMap.get("GANNHILO")) {
                    int seriesId = 0;
                    if (point instanceof Candle) {
                        seriesId = ((Candle) point).exchangeCode;
                    } else {
                        seriesId = ((ScripValue) point).exchange;
                    }
                    seriesMap.get("GANNHILO").items.add(new ScripValue(value, seriesId, 0));
                }

            } else {
                highs.add(point.getValue("high"));
                lows.add(point.getValue("low"));

            }
        } catch (Exception ex1) {
            ex1.getMessage();
        }

    }

    @Override
    public final void reset() {
        try {
            if (seriesMap != null) {
                // Restarts counter at 1 and empties the plot and both windows; trend keeps its
                // last value.
                counter.set(1);
                for (ChartSeries cs : seriesMap.values()) {
                    cs.items.clear();
                }
                if (highs != null) {
                    highs.clear();
                }
                if (lows != null) {
                    lows.clear();
                }

            }

        } catch (Exception ex) {
            ex.getMessage();
        }
    }


    @Override
    public final void updateCounts() {
        // The series period is one more than the window length.
        seriesMap.get(name).period = period + 1;
    }


    @Override
    public final void updateLastPoint(final ValueProvider point) {
        try {
            // This test is one step later than updateWithPoint's, matching a counter advanced
            // after the newest point was added; it holds only when that point was plotted.
            if (counter.intValue() - 2 > period - 1) {
                float value = plottedLowAvg;
                float initialHigh = plottedHighAvg;

                // The newest window entry is overwritten instead of sliding, because the bar is
                // being revised, not added.
                highs.set(highs.size() - 1, point.getValue("high"));
                lows.set(lows.size() - 1, point.getValue("low"));

                final float low = NetworkUtils.average(lows);
                final float shortMA = NetworkUtils.average(highs);

                int localTrend = 0;
                if (point.getValue("close") > shortMA) {
                    localTrend = 1;
                } else if (point.getValue("close") < low) {
                    localTrend = -1;
                }
                // Same first-output default as updateWithPoint, shifted by one for the advanced
                // counter.
                if (counter.intValue() - 2 == period && localTrend == 0) {
                    localTrend = -1;
                }
                if (localTrend != 0) {
                    trend = localTrend;
                }
                value = trend == -1 ? initialHigh : value;
                synchronized (seriesMap.get(name)) {
                    ((ScripValue) seriesMap.get(name).items.get(seriesMap.get(name).items.size() - 1)).value = value;
                }

            } else {
                // During warm-up only the window entries change; no plotted value exists to
                // rewrite.
                highs.set(highs.size() - 1, point.getValue("high"));
                lows.set(lows.size() - 1, point.getValue("low"));
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public final void readParameters() {
        this.period = ParamReader.readInt(params, "period");
        // A period of 0 is raised to 1 so each window holds at least one bar.
        period = (period == 0) ? 1 : period;

        highs = new ArrayList(period);
        lows = new ArrayList(period);
    }
}
