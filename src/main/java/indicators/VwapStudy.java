/*
 * Computes the volume-weighted average price. Each bar adds price times volume, and its volume, to
 * running sums, and the plotted value is their ratio. recalculate replays all input data as one
 * running total ("Moving VWAP"), or else restarts the sums whenever a bar's calendar day differs
 * from the day being summed, signalled through newDay and lastDate. updateWithPoint saves the last
 * bar's price-volume product and volume so updateLastPoint can swap that bar's share of the sums
 * for a revised one.
 */
package indicators;

import app.chart2.Candle;
import app.chart2.ChartSeries;
import app.chart2.LineChartSeries;
import app.chart2.ScripValue;
import app.chart2.ValueProvider;
import app.core.AppUtils;
import com.renbevel.espressomobile.chartEngine.study.params.Parameters;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * <p>
 * Title:VwapStudy
 * </p>
 * <p>
 * Description: Volume weighted average price study
 * </p>
 *
 */

public final class VwapStudy extends Study {
    /**
     * Set when a point of a new day is reached, so the sums start again
     */
    public boolean newDay = false;
    /**
     * the timestamp of the day currently being summed
     */
    public long lastDate = 0L;
    /**
     * the typical price of the current point
     */
    public float typicalPrice;
    /**
     * the cumalitive value of vweighted price
     */
    public float cumulativePv;
    /**
     * the cumilative volume
     */
    public float cumulativeVolume;

    /**
     * the current Vwap value
     */
    public float vwap;

    /**
     * the price-volume and volume last added to the sums for the current bar
     */
    private float lastPv;
    private float lastVolume;

    /**
     * Parameterized Constructor.
     *
     * @param data Data
     * @param p    Parameters
     */

    public VwapStudy(final List<ValueProvider> data, final Parameters p) {
        super(p, data, "VWAP", StudyType.VWAP);
        seriesMap = new Hashtable<String, ChartSeries<ValueProvider>>();
        seriesMap.put("vwapr", new LineChartSeries(new ArrayList<ValueProvider>(), 1));

    }

    /**
     * Read Parameter
     */
    @Override
    public final void readParameters() {
        this.input = (String) params.GetValue("input");
    }


    @Override
    public final void recalculate() {
        // The "type" parameter picks the mode; any value other than "Moving VWAP" restarts the
        // sums on each new day.
        final String type = params.GetValue("type").toString();

        if (type.equalsIgnoreCase("Moving VWAP")) {
            try {
                reset();
                // The input list stays locked for the whole replay, and counter advances after
                // each point.
                synchronized (inputData) {
                    if (inputData.size() > 0) {
                        for (final ValueProvider point : inputData) {
                            updateWithPoint(point);
                            counter.incrementAndGet();
                        }
                    }
                }
            } catch (Exception ex) {
                ex.getMessage();
            }
        } else {
            try {
                reset();
                synchronized (inputData) {
                    if (inputData.size() > 0) {
                        for (final ValueProvider point : inputData) {
                            final Candle QW = (Candle) point;
                            final long timeStamp = QW.timestamp;
                            // Days are compared as formatted day-month-year strings, so all bars
                            // of one calendar day share the same sums.
                            final String newDate = AppUtils.getInstance().formatTimestamp(timeStamp, "ddMMyyyy");
                            if (newDate.equalsIgnoreCase(AppUtils.getInstance().formatTimestamp(this.lastDate, "ddMMyyyy"))) {
                            } else {
                                // A different day raises newDay and moves lastDate to this bar;
                                // updateWithPoint clears the sums when it sees the flag.
                                this.newDay = true;
                                this.lastDate = timeStamp;
                            }

                            updateWithPoint(point);
                            counter.incrementAndGet();
                        }
                    }
                }
            } catch (Exception ex1) {
                ex1.getMessage();
            }
        }
    }

    /**
     * Vwap calculation
     */
    @Override
    public final void updateWithPoint(final ValueProvider point) {
        try {
            final long volume = ((Candle) point).volume;
            final float close = ((Candle) point).close;
            final float high = ((Candle) point).high;
            final float low = ((Candle) point).low;

            // A bar with no volume adds nothing to the sums and gets no plotted value, and newDay
            // stays set for the next bar that has volume.
            if (volume > 0) {
                if (this.newDay) {
                    this.typicalPrice = 0;
                    this.cumulativePv = 0;
                    this.cumulativeVolume = 0;
                    this.vwap = 0;
                    this.newDay = false;
                }
                // "Typical" uses (high + low + close) / 3; any other input names a single field of
                // the point.
                if (input.trim().equalsIgnoreCase("Typical")) {
                    this.typicalPrice = (high + low + close) / 3;
                } else {
                    this.typicalPrice = point.getValue(input);
                }
                // Example: high 12, low 9 and close 9 give 10, and volume 100 makes 1000. A next
                // bar at 12 with volume 300 adds 3600, so VWAP is 4600 / 400 = 11.5.
                final float priceVolumeProduct = this.typicalPrice * volume;
                this.cumulativePv += priceVolumeProduct;
                this.cumulativeVolume += volume;
                // Saved so updateLastPoint can take this bar's share back out before adding the
                // revised one.
                this.lastPv = priceVolumeProduct;
                this.lastVolume = volume;
                this.vwap = this.cumulativePv / this.cumulativeVolume;

                synchronized (seriesMap.get("vwapr")) {
                    int seriesId = 0;
                    if (point instanceof Candle) {
                        seriesId = ((Candle) point).exchangeCode;
                    } else {
                        seriesId = ((ScripValue) point).exchange;
                    }
                    seriesMap.get("vwapr").items.add(new ScripValue(this.vwap, seriesId, 0));
                }
            }

        } catch (Exception ex1) {
            ex1.getMessage();
        }
    }

    /**
     * Reset ALl Variables
     */
    @Override
    public final void reset() {
        try {
            if (seriesMap != null) {

                // Restarts counter at 1, empties the plot and zeroes the sums, the saved last
                // share and lastDate.
                counter.set(1);

                for (ChartSeries cs : seriesMap.values()) {
                    cs.items.clear();
                    lastDate = 0;
                    typicalPrice = 0;
                    cumulativePv = 0;
                    cumulativeVolume = 0;
                    vwap = 0;
                    lastPv = 0;
                    lastVolume = 0;
                }
            }


        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Update the series period
     */
    @Override
    public final void updateCounts() {
        // VWAP plots from its first bar, so the series period is 1.
        seriesMap.get("vwapr").period = 1;
    }

    /**
     * Live update Vwap
     *
     * @param point
     */
    @Override
    public final void updateLastPoint(final ValueProvider point) {
        // The live update replaces the last bar's earlier contribution to the running sums with
        // this point's.
        final long volume = ((Candle) point).volume;
        // These casts run before the try, so a point that is not a Candle throws a
        // ClassCastException out of this method.
        final float close = ((Candle) point).close;
        final float high = ((Candle) point).high;
        final float low = ((Candle) point).low;
        try {
            if (input.trim().equalsIgnoreCase("Typical")) {

                typicalPrice = (high + low + close) / 3;
            } else {
                typicalPrice = point.getValue(input);
            }

            final float priceVolumeProduct = typicalPrice * volume;
            // Continuing the example, revising the second bar to price 12 and volume 400 gives
            // 4800. The sums become 4600 - 3600 + 4800 = 5800 and 400 - 300 + 400 = 500, so VWAP
            // is 11.6.
            cumulativePv += priceVolumeProduct - lastPv;
            cumulativeVolume += volume - lastVolume;
            // Saving the new share lets repeated revisions of one bar each replace only the
            // revision before.
            lastPv = priceVolumeProduct;
            lastVolume = volume;
            vwap = cumulativePv / cumulativeVolume;

            ScripValue sv;
            // This reads the "vwapr" series, the only key the constructor creates.
            sv = (ScripValue) seriesMap.get("vwapr").items.get(seriesMap.get("vwapr").items.size() - 1);
            // The stored value is the VWAP alone.
            sv.value = vwap;

        } catch (final Exception ex1) {
            ex1.getMessage();
        }

    }
}
