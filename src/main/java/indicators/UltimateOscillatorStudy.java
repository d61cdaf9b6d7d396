/*
 * Computes the Ultimate Oscillator. For each bar after the first it derives buying pressure, the
 * close minus the lower of low and previous close, and true range, the higher of high and previous
 * close minus the lower of low and previous close. Both feed three pairs of windows of
 * shortPeriod, mediumPeriod and longPeriod entries. Once all three are full, each window's
 * pressure sum over its range sum is weighted 4:2:1 into a value scaled by 100 and rounded to two
 * decimals. Bars are read from inputData by the shared counter, which reset sets back to 1.
 */
package indicators;

import app.chart2.ChartSeries;
import app.chart2.Candle;
import app.chart2.LineChartSeries;
import app.chart2.ScripValue;
import app.chart2.ValueProvider;
import com.renbevel.espressomobile.chartEngine.study.params.Parameters;
import util.ParamReader;
import network.NetworkUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

public final class UltimateOscillatorStudy extends Study {
    /**
     * Last computed oscillator value; it starts at 0 and is repeated for a bar whose range sum is
     * zero.
     */
    public float value;
    public int shortPeriod;
    public int mediumPeriod;
    public int longPeriod;
    /**
     * Largest of the three periods. A first value needs maxPeriod + 1 bars, one extra for the
     * previous close, so periods 7, 14 and 28 give a first value at bar 29.
     */
    public int maxPeriod;
    /**
     * Pressure and range window of shortPeriod entries. The short pair below holds mediumPeriod
     * entries and the long pair holds longPeriod entries. Each new bar adds the same two numbers
     * to all six lists.
     */
    public ArrayList closeDiffs;
    public ArrayList rangeDiffs;
    public ArrayList shortBuyingPressures;
    public ArrayList shortRanges;
    public ArrayList longBuyingPressures;
    public ArrayList longRanges;

    public UltimateOscillatorStudy(final List<ValueProvider> inputList, final Parameters params) {
        super(params, inputList, "ULT_OSC", StudyType.ULTIMATE_OSCILLATOR);
        seriesMap = new Hashtable<String, ChartSeries<ValueProvider>>();
        seriesMap.put("ULT_OSC", new LineChartSeries(new ArrayList<ValueProvider>(), maxPeriod + 1));
    }

    @Override
    public void updateWithPoint(final ValueProvider valueProvider) {
        try {
            int exchange;
            if (valueProvider instanceof Candle) {
                exchange = ((Candle) valueProvider).exchangeCode;
            } else {
                exchange = ((ScripValue) valueProvider).exchange;
            }

            // The counter serves as a 1-based bar number; at 1 there is no previous close to
            // compare with, so the first bar adds nothing.
            if (counter.intValue() == 1)
                return;

            // buying pressure and true range against the previous bar's close
            float diffClose = inputData.get(counter.intValue() - 1).getValue("close") - Math.min(inputData.get(counter.intValue() - 2).getValue("close"),
                    inputData.get(counter.intValue() - 1).getValue("low"));
            float diffRangeHighLow = Math.max(inputData.get(counter.intValue() - 1).getValue("high"),
                    inputData.get(counter.intValue() - 2).getValue("close"))
                    - Math.min(inputData.get(counter.intValue() - 1).getValue("low"),
                    inputData.get(counter.intValue() - 2).getValue("close"));

            closeDiffs.add(diffClose);
            rangeDiffs.add(diffRangeHighLow);
            shortBuyingPressures.add(diffClose);
            shortRanges.add(diffRangeHighLow);
            longBuyingPressures.add(diffClose);
            longRanges.add(diffRangeHighLow);
            // One oldest entry is dropped per bar beyond shortPeriod, which keeps this pair at
            // exactly shortPeriod entries.
            if (closeDiffs.size() >= shortPeriod) {
                if (closeDiffs.size() > shortPeriod) {
                    closeDiffs.remove(0);
                    rangeDiffs.remove(0);
                }
                // A zero range sum would divide by zero, so the last value is repeated for this
                // bar instead.
                if (NetworkUtils.sum(rangeDiffs) == 0) {
                    synchronized (seriesMap.get("ULT_OSC")) {
                        seriesMap.get("ULT_OSC").items.add(new ScripValue(value, exchange, 0));
                    }
                    return;
                }
                // firstAvg covers shortPeriod bars, secondAvg mediumPeriod bars and thirdAvg
                // longPeriod bars; each stage is reached only after the one before it has filled.
                final float firstAvg = NetworkUtils.sum(closeDiffs) / NetworkUtils.sum(rangeDiffs);
                if (shortBuyingPressures.size() >= mediumPeriod) {
                    // a zero range sum above returns before this trim, so it may be more than one over
                    while (shortBuyingPressures.size() > mediumPeriod) {
                        shortBuyingPressures.remove(0);
                        shortRanges.remove(0);
                    }
                    if (NetworkUtils.sum(shortRanges) == 0) {
                        synchronized (seriesMap.get("ULT_OSC")) {
                            seriesMap.get("ULT_OSC").items.add(new ScripValue(value, exchange, 0));
                        }
                        return;
                    }
                    final float secondAvg = NetworkUtils.sum(shortBuyingPressures) / NetworkUtils.sum(shortRanges);
                    if (longBuyingPressures.size() >= longPeriod) {
                        // The long pair is trimmed only here, so it can exceed longPeriod by more
                        // than one when this stage is first reached; the loop removes the excess.
                        while (longBuyingPressures.size() > longPeriod) {
                            longBuyingPressures.remove(0);
                            longRanges.remove(0);
                        }
                        if (NetworkUtils.sum(longRanges) == 0) {
                            synchronized (seriesMap.get("ULT_OSC")) {
                                seriesMap.get("ULT_OSC").items.add(new ScripValue(value, exchange, 0));
                            }
                            return;
                        }
                        final float thirdAvg = NetworkUtils.sum(longBuyingPressures) / NetworkUtils.sum(longRanges);
                        // Example: averages of 0.6, 0.5 and 0.4 give (2.4 + 1.0 + 0.4) / 7 * 100 =
                        // 54.2857..., stored as 54.29 after rounding.
                        value = (4f * firstAvg + 2f * secondAvg + thirdAvg) / 7f * 100;

                        DecimalFormat sr = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                        // This rounds to two decimals through text, with the '.' separator that
                        // parseFloat reads.
                        value = Float.parseFloat(sr.format(value));

                        synchronized (seriesMap.get("ULT_OSC")) {
                            seriesMap.get("ULT_OSC").items.add(new ScripValue(value, exchange, 0));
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
                // Setting the counter to 1 makes the next bar count as the first; missing lists
                // are created so later calls find them.
                counter.set(1);
                for (ChartSeries<ValueProvider> series : seriesMap.values()) {
                    series.items.clear();
                }
                if (closeDiffs != null)
                    closeDiffs.clear();
                else
                    closeDiffs = new ArrayList();

                if (rangeDiffs != null)
                    rangeDiffs.clear();
                else
                    rangeDiffs = new ArrayList();

                if (shortBuyingPressures != null)
                    shortBuyingPressures.clear();
                else
                    shortBuyingPressures = new ArrayList();

                if (shortRanges != null)
                    shortRanges.clear();
                else
                    shortRanges = new ArrayList();

                if (longBuyingPressures != null)
                    longBuyingPressures.clear();
                else
                    longBuyingPressures = new ArrayList();

                if (longRanges != null)
                    longRanges.clear();
                else
                    longRanges = new ArrayList();
            }

        } catch (Exception e) {

        }

    }

    @Override
    public void updateParameters(Parameters params) {
        this.params = params;
        readParameters();
        updateCounts();
        recalculate();
    }

    @Override
    public void updateCounts() {
        // The maxPeriod + 1 bars a first value needs, using the current periods.
        seriesMap.get("ULT_OSC").period = maxPeriod + 1;
    }

    @Override
    public void updateLastPoint(final ValueProvider valueProvider) {
        try {
            if (counter.intValue() == 1)
                return;

            // Reads the bar at counter - 2 and the one before it at counter - 3, one position
            // lower than updateWithPoint. It then replaces the newest entry of all six lists with
            // the revised pressure and range.
            final ValueProvider input1 = inputData.get(counter.intValue() - 2);
            final ValueProvider input2 = inputData.get(counter.intValue() - 3);

            float diffClose = input1.getValue("close") - Math.min(input2.getValue("close"),
                    input1.getValue("low"));
            float diffRangeHighLow = Math.max(input1.getValue("high"),
                    input2.getValue("close")) - Math
                    .min(input1.getValue("low"), input2.getValue("close"));
            closeDiffs.set(closeDiffs.size() - 1, diffClose);
            rangeDiffs.set(rangeDiffs.size() - 1, diffRangeHighLow);
            shortBuyingPressures.set(shortBuyingPressures.size() - 1, diffClose);
            shortRanges.set(shortRanges.size() - 1, diffRangeHighLow);
            longBuyingPressures.set(longBuyingPressures.size() - 1, diffClose);
            longRanges.set(longRanges.size() - 1, diffRangeHighLow);
            // Values are recomputed only when every window is exactly full; a zero range sum
            // returns and leaves the last series value unchanged.
            if (closeDiffs.size() == shortPeriod) {
                if (NetworkUtils.sum(rangeDiffs) == 0) {
                    return;
                }
                final float firstAvg = NetworkUtils.sum(closeDiffs) / NetworkUtils.sum(rangeDiffs);
                if (shortBuyingPressures.size() == mediumPeriod) {
                    if (NetworkUtils.sum(shortRanges) == 0) {
                        return;
                    }
                    final float secondAvg = NetworkUtils.sum(shortBuyingPressures) / NetworkUtils.sum(shortRanges);
                    if (longBuyingPressures.size() == longPeriod) {
                        if (NetworkUtils.sum(longRanges) == 0) {
                            return;
                        }
                        final float thirdAvg = NetworkUtils.sum(longBuyingPressures) / NetworkUtils.sum(longRanges);

                        value = (4f * firstAvg + 2f * secondAvg + thirdAvg) / 7f * 100;

                        // Rounded to two decimals the same way as in updateWithPoint, before it
                        // overwrites the last series value.
                        DecimalFormat sr = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                        value = Float.parseFloat(sr.format(value));

                        synchronized (seriesMap.get("ULT_OSC")) {
                            ScripValue lastObject = (ScripValue) seriesMap.get("ULT_OSC").items.get(seriesMap.get("ULT_OSC").items.size() - 1);
                            if (lastObject != null) {
                                lastObject.value = value;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void readParameters() {
        // The short, medium and long periods come from the keys period, period1 and period2 in
        // that order.
        this.shortPeriod = ParamReader.readInt(params, "period");
        this.mediumPeriod = ParamReader.readInt(params, "period1");
        this.longPeriod = ParamReader.readInt(params, "period2");
        this.maxPeriod = Math.max(Math.max(this.shortPeriod, this.mediumPeriod), this.longPeriod);
        // Fresh lists are made on every parameter read, so any earlier pressure and range history
        // is dropped.
        this.closeDiffs = new ArrayList();
        this.rangeDiffs = new ArrayList();
        this.shortBuyingPressures = new ArrayList();
        this.shortRanges = new ArrayList();
        this.longBuyingPressures = new ArrayList();
        this.longRanges = new ArrayList();

    }

}
