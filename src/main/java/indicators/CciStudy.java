/*
 * Computes the Commodity Channel Index for each point from the typical price (the average of high,
 * low and close) over a rolling window of period values. It also computes a signal line that
 * averages the last signalPeriod CCI values. New points append to the cciperiod and avgperiod
 * series, and updateLastPoint overwrites their last entries. Each signal value is also fed into an
 * inner moving-average study built in the constructor, and readParameters keeps that study's
 * period equal to avgperiod.
 */
package indicators;

import app.chart.ChartType2;
import app.chart2.Candle;
import app.chart2.ChartSeries;
import app.chart2.LineChartSeries;
import app.chart2.ScripValue;
import app.chart2.ValueProvider;
import com.renbevel.espressomobile.chartEngine.study.params.Param;
import com.renbevel.espressomobile.chartEngine.study.params.Parameters;
import util.ParamReader;
import network.NetworkUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public final class CciStudy extends Study {

    public int period;
    public int signalPeriod;
    /**
     * Rolling window of at most period typical prices.
     */
    public ArrayList typicalPrices;
    /**
     * Rolling window of at most signalPeriod CCI values, used for the signal average.
     */
    public ArrayList cciValues;

    public Study averageStudy;

    public CciStudy(List<ValueProvider> data, Parameters param) {

        super(param, data, "cci", StudyType.CCI);

        // The inner study's average type is fixed to Simple and its input to Close; both params
        // are also added to this study's own parameters.
        Param p = new Param();
        p.Value = "Simple";
        Param p1 = new Param();
        p1.Value = "Close";

        params.Add("averageType", p);
        params.Add("input", p1);
        Parameters par = new Parameters();

        // The inner study's period param is the same object as this study's avgperiod entry.
        par.Add("period", params.params.get("avgperiod"));
        par.Add("averageType", p);
        par.Add("input", p1);

        averageStudy = new StudyFactory().createStudy(StudyType.MOVING_AVG, ChartType2.NONE, data, par);

        seriesMap = new Hashtable<String, ChartSeries<ValueProvider>>();
        seriesMap.put("cciperiod", new LineChartSeries(new ArrayList<ValueProvider>(), period));
        // The signal series needs period points to fill the typical-price window and then
        // signalPeriod CCI values, with the first value shared. With period 20 and signalPeriod 5,
        // the first signal appears at point 24.
        seriesMap.put("avgperiod", new LineChartSeries(new ArrayList<ValueProvider>(), period + signalPeriod - 1));
    }

    @Override
    public final void updateWithPoint(ValueProvider dataPoint) {
        try {
            int val = 0;
            // With high 12, low 9 and close 9, the typical price is 10.
            float tp = (dataPoint.getValue("High") + dataPoint.getValue("Low") + dataPoint.getValue("Close")) / 3;
            typicalPrices.add(tp);
            if (typicalPrices.size() > period)
                typicalPrices.remove(0);
            if (dataPoint instanceof Candle) {
                val = ((Candle) dataPoint).exchangeCode;
            } else {
                val = ((ScripValue) dataPoint).exchange;
            }
            float cci;
            // CCI is computed only while the window is full.
            if (typicalPrices.size() == period) {
                float mean = NetworkUtils.average(typicalPrices);
                float md = meanDeviation(mean);
                // A zero mean deviation, as when every price in the window is equal, gives 0
                // instead of a division by zero. Otherwise, for tp 10, mean 9 and mean deviation
                // 2, the result is 1 / 0.03, about 33.3.
                if (md == 0)
                    cci = 0;
                else
                    cci = (float) ((tp - mean) / (0.015 * md));
                synchronized (seriesMap.get("cciperiod")) {
                    seriesMap.get("cciperiod").items.add(new ScripValue(cci, val, 0));
                }
                cciValues.add(cci);
                if (cciValues.size() > signalPeriod)
                    cciValues.remove(0);
                if (cciValues.size() == signalPeriod) {
                    float avg = NetworkUtils.average(cciValues);
                    // val already holds the exchange for both Candle and ScripValue points.
                    averageStudy.processPoint(new ScripValue(avg, val, 0));
                    seriesMap.get("avgperiod").items.add(new ScripValue(avg, val, 0));
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void reset() {
        try {
            if (seriesMap != null) {
                counter.set(1);
                for (ChartSeries<ValueProvider> series : seriesMap.values())
                    series.items.clear();
                averageStudy.reset();
                typicalPrices.clear();
                cciValues.clear();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public final void updateParameters(Parameters param) {
        this.params = param;
        readParameters();
        updateCounts();
        // The inner study is refreshed with its own params, whose period readParameters has just
        // set to signalPeriod.
        if (averageStudy != null)
            averageStudy.updateParameters(averageStudy.params);
        recalculate();
    }

    @Override
    public final void updateCounts() {
        // Keeps the warm-up counts set in the constructor in step with the new periods.
        seriesMap.get("avgperiod").period = period + signalPeriod - 1;
        seriesMap.get("cciperiod").period = period;
    }

    @Override
    public final void updateLastPoint(ValueProvider dataPoint) {
        try {
            float ltp = (dataPoint.getValue("High") + dataPoint.getValue("Low") + dataPoint.getValue("Close")) / 3;
            // The last typical price is replaced rather than appended, so the window keeps its
            // size; the size check that follows only trims a window already longer than period.
            typicalPrices.set(typicalPrices.size() - 1, ltp);
            if (typicalPrices.size() > period)
                typicalPrices.remove(0);
            int val = 0;
            if (dataPoint instanceof Candle) {
                val = ((Candle) dataPoint).exchangeCode;
            } else {
                val = ((ScripValue) dataPoint).exchange;
            }
            float cci;
            if (typicalPrices.size() == period) {
                float mean = NetworkUtils.average(typicalPrices);
                float md = meanDeviation(mean);
                if (md == 0)
                    cci = 0;
                else
                    cci = (float) ((ltp - mean) / (0.015 * md));
                // The last CCI and signal entries are edited in place. The signal is revised only
                // when the CCI window holds signalPeriod values.
                ScripValue sv = (ScripValue) seriesMap.get("cciperiod").items.get(seriesMap.get("cciperiod").items.size() - 1);
                if (sv != null)
                    sv.value = cci;
                cciValues.set(cciValues.size() - 1, cci);
                if (cciValues.size() == signalPeriod) {
                    float avg = NetworkUtils.average(cciValues);
                    sv = (ScripValue) seriesMap.get("avgperiod").items.get(seriesMap.get("avgperiod").items.size() - 1);
                    if (sv != null)
                        sv.value = avg;
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public final void readParameters() {
        // avgperiod sets the signal length and cciperiod sets the CCI window; the two lists are
        // created anew and empty.
        signalPeriod = ParamReader.getInt(params, "avgperiod");
        period = ParamReader.getInt(params, "cciperiod");
        typicalPrices = new ArrayList(period);
        cciValues = new ArrayList(signalPeriod);
        if (averageStudy != null)
            averageStudy.params.SetValue("period", signalPeriod);
    }

    /**
     * Averages the absolute distance of each typical price in the window from avg. For prices 8,
     * 10 and 12 with avg 10, this is (2 + 0 + 2) / 3, about 1.33. Returns 0 for a null or empty
     * window.
     */
    public final float meanDeviation(float avg) {
        float md = 0;
        if (typicalPrices != null && typicalPrices.size() >= 1) {
            for (int i = 0; i < typicalPrices.size(); i++) {
                md += Math.abs(avg - (float) typicalPrices.get(i));
            }
            md = md / typicalPrices.size();
        }
        return md;
    }
}
