/*
 * Computes a Donchian channel. For each bar it keeps a sliding window of the last period highs and
 * lows. From that window it emits the highest high, the lowest low and their midpoint into three
 * line series, UDCR, MDCR and LDCR. updateWithPoint appends a bar and, once the window is full,
 * appends one value to each series. updateLastPoint revises the newest bar in place and overwrites
 * the last value of each series. updateParameters rereads period, pushes it into the three series
 * and then recalculates.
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

public final class DonchianChannelStudy extends Study {

    /**
     * Window length in bars, read by readParameters; it is also the period given to each output
     * series.
     */
    public int period;
    /**
     * Raw highs and raw lows of the most recent bars, oldest first, kept in step so both always
     * hold the same count.
     */
    public ArrayList highs = new ArrayList();
    public ArrayList lows = new ArrayList();
    public float upperBand;
    public float middleBand, lowerBand;


    public DonchianChannelStudy(final List<ValueProvider> inputList, final Parameters params) {
        super(params, inputList, "dc", StudyType.DONCHAIN_CHANNEL);
        try {

            Parameters parameters = new Parameters();
            parameters.Add("period", this.params.params.get("period"));

            seriesMap = new Hashtable<String, ChartSeries<ValueProvider>>();
            // The series take whatever value period holds at this point; updateCounts later copies
            // the current period into all three.
            seriesMap.put("UDCR", new LineChartSeries(new ArrayList<ValueProvider>(), period));
            seriesMap.put("MDCR", new LineChartSeries(new ArrayList<ValueProvider>(), period));
            seriesMap.put("LDCR", new LineChartSeries(new ArrayList<ValueProvider>(), period));
        } catch (Exception ex) {
            ex.getMessage();
        }

    }

    @Override
    public void updateWithPoint(final ValueProvider valueProvider) {
        try {
            // The bar's high and low join the window first, so the size checks below already count
            // the new bar.
            highs.add(valueProvider.getValue("High"));
            lows.add(valueProvider.getValue("Low"));
            int exchange;
            // The exchange code comes from either a Candle or a ScripValue; any other provider
            // type throws here and the catch drops the rest of the point.
            if (valueProvider instanceof Candle) {
                exchange = ((Candle) valueProvider).exchangeCode;
            } else {
                exchange = ((ScripValue) valueProvider).exchange;
            }
            // Nothing is emitted until period bars have arrived, so the series start period-1 bars
            // after the input. Past that point one oldest entry is removed per bar, which keeps
            // the window at exactly period entries.
            if (highs.size() >= period) {
                if (highs.size() > period) {
                    highs.remove(0);
                    lows.remove(0);
                }
                // Example with period 3: highs 10, 12, 11 give an upper band of 12, lows 8, 9, 7
                // give a lower band of 7, and the middle band is (12 + 7) / 2 = 9.5. The values
                // pass through toString so whatever numeric type the lists hold is read as a
                // float.
                upperBand = Float.parseFloat(Collections.max(highs).toString());
                lowerBand = Float.parseFloat(Collections.min(lows).toString());
                middleBand = (upperBand + lowerBand) / 2;
                // One value is added to each of the three series under a single lock, so all three
                // grow together and stay the same length.
                synchronized (seriesMap) {
                    seriesMap.get("UDCR").items.add(new ScripValue(upperBand, exchange,
                            0));
                    seriesMap.get("MDCR").items.add(new ScripValue(middleBand, exchange,
                            0));
                    seriesMap.get("LDCR").items.add(new ScripValue(lowerBand, exchange,
                            0));
                }
            }
        } catch (Exception e) {

        }

    }


    @Override
    public void reset() {
        try {
            if (seriesMap != null) {
                // The study counter goes back to 1 together with the cleared series and windows.
                counter.set(1);
                for (ChartSeries<ValueProvider> series : seriesMap.values()) {
                    series.items.clear();
                }
            }
            highs.clear();
            lows.clear();

        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public void updateParameters(Parameters params) {
        // Order matters: readParameters sets period, updateCounts hands it to the series, and only
        // then does recalculate rebuild the values.
        this.params = params;
        readParameters();
        updateCounts();
        recalculate();
    }

    @Override
    public void updateCounts() {
        seriesMap.get("UDCR").period = period;
        seriesMap.get("MDCR").period = period;
        seriesMap.get("LDCR").period = period;
    }

    @Override
    public void updateLastPoint(final ValueProvider valueProvider) {
        try {
            // Only a bar already in the window can be revised; with an empty window nothing
            // happens.
            if (highs.size() > 0) {
                // The newest high and low are replaced, not appended, so the window length does
                // not change.
                highs.set(highs.size() - 1, valueProvider.getValue("High"));
                lows.set(lows.size() - 1, valueProvider.getValue("Low"));
                // Because updateWithPoint trims the window to period entries, this holds once the
                // window has filled, the same point from which series values exist.
                if (highs.size() == period) {
                    upperBand = Float.parseFloat(Collections.max(highs).toString());
                    lowerBand = Float.parseFloat(Collections.min(lows).toString());
                    middleBand = (upperBand + lowerBand) / 2;
                    // Each series is locked on its own while its last value is overwritten in
                    // place.
                    synchronized (seriesMap.get("UDCR")) {
                        ScripValue lastObject = (ScripValue) seriesMap.get("UDCR").items.get(seriesMap.get("UDCR").items.size() - 1);
                        if (lastObject != null) {
                            lastObject.value = upperBand;
                        }
                    }
                    synchronized (seriesMap.get("MDCR")) {
                        ScripValue lastObject = (ScripValue) seriesMap.get("MDCR").items.get(seriesMap.get("MDCR").items.size() - 1);
                        if (lastObject != null) {
                            lastObject.value = middleBand;
                        }
                    }
                    synchronized (seriesMap.get("LDCR")) {
                        ScripValue lastObject = (ScripValue) seriesMap.get("LDCR").items.get(seriesMap.get("LDCR").items.size() - 1);
                        if (lastObject != null) {
                            lastObject.value = lowerBand;
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void readParameters() {
        // Reads the window length; type is set here again to the Donchian study type.
        this.period = ParamReader.readInt(params, "period");
        this.type = StudyType.DONCHAIN_CHANNEL;
    }

}
