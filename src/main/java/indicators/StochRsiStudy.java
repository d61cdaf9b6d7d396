/*
 * Computes stochastic RSI. An internal RSI study, built with a Simple average and the same period,
 * supplies one RSI value per bar, and the last period of these values are kept in a sliding
 * window. The newest RSI is placed within the window's range as (rsi − lowest) / (highest −
 * lowest) on the srsi series. readParameters must run before points arrive, since it creates the
 * window and pushes the period and input into the RSI study. updateLastPoint revises the latest
 * window entry and output for the forming bar.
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

public final class StochRsiStudy extends Study {
    public Study rsiStudy;
    public int period;
    /**
     * Bounds of the current window as returned by NetworkUtils.getHighest and getLowest,
     * recomputed on every update.
     */
    public float highest;
    public float lowest;
    /**
     * Most recent RSI values as Float, at most period long, oldest at index 0.
     */
    public ArrayList window;

    /**
     * Both period and avgperiod of the RSI study come from this study's period, and ischecked is
     * set to true.
     */
    public StochRsiStudy(List<ValueProvider> values, Parameters parameters) {
        super(parameters, values, "srsi", StudyType.STOCH_RSI);
        Parameters parameters2 = new Parameters();
        parameters2.Add("period", parameters.params.get("period"));
        parameters2.Add("avgperiod", parameters.params.get("period"));
        parameters2.Add("averageType", new Param(MovingAverageType.Simple));
        parameters2.Add("ischecked", new Param(true));
        parameters2.Add("input", parameters.params.get("input"));
        this.rsiStudy = new StudyFactory().createStudy(StudyType.RSI, ChartType2.NONE, values, parameters2);

        this.seriesMap = new Hashtable<String, ChartSeries<ValueProvider>>();
        this.seriesMap.put("srsi", new LineChartSeries(new ArrayList<>(), period));
    }

    @Override
    public final void updateWithPoint(ValueProvider item) {
        try {
            // The RSI study processes the point first so getLastValue returns the RSI for this
            // bar.
            this.rsiStudy.processPoint(item);
            if (this.rsiStudy.seriesMap.get("RSI").items.size() >= 0) {
                this.window.add(Float.valueOf(this.rsiStudy.getLastValue("RSI")));
                // Output starts once period RSI values are collected; each later point drops index
                // 0, so the window stays period long.
                if (this.window.size() >= this.period) {
                    if (this.window.size() > this.period) {
                        this.window.remove(0);
                    }
                    this.highest = NetworkUtils.getHighest(this.window);

                    this.lowest = NetworkUtils.getLowest(this.window);
                    // position of the latest RSI within the window's range
                    float result = 0.0f;
                    // Example with period 3: window 30, 50, 40 gives (40 − 30) / (50 − 30) = 0.5;
                    // a flat window leaves the result at 0.
                    if (this.highest - this.lowest != 0.0f) {
                        int size = this.window.size() - 1;
                        result = (((Float) this.window.get(size)).floatValue() - this.lowest) / (this.highest - this.lowest);
                    }
                    // Locks the srsi series object itself, not seriesMap, while appending.
                    synchronized (this.seriesMap.get("srsi")) {

                        int exchangeCpde = (item instanceof Candle) ? ((Candle) item).exchangeCode : ((ScripValue) item).exchange;
                        List<ValueProvider> items = this.seriesMap.get("srsi").items;
                        this.counter.intValue();
                        items.add(new ScripValue(result, exchangeCpde, 0));
                    }
                }

            }

        } catch (Exception e) {
        }
    }

    /**
     * Clears the output and window, sets the counter to 1, raises a zero period to 1 and resets
     * the RSI study so both restart together.
     */
    @Override
    public final void reset() {
        try {
            Hashtable<String, ChartSeries<ValueProvider>> hashtable = this.seriesMap;
            if (hashtable != null) {
                for (ChartSeries<ValueProvider> list_i : hashtable.values()) {
                    list_i.items.clear();
                }
                this.counter.set(1);
                this.period = (this.period == 0) ? 1 : this.period;
                this.window.clear();
                this.rsiStudy.reset();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sets the period of the series stored under this.name and of srsi to the window length.
     */
    @Override
    public final void updateCounts() {
        (this.seriesMap.get(this.name)).period = this.period;
        (this.seriesMap.get("srsi")).period = this.period;
    }

    /**
     * Overwrites the newest window entry instead of adding one, so the window length is unchanged;
     * the window and srsi series must already hold an entry, else the catch drops the update.
     */
    @Override
    public final void updateLastPoint(ValueProvider list) {
        try {
            this.rsiStudy.appendPoint(list);
            if (this.rsiStudy.seriesMap.get("RSI").items.size() >= 0) {
                this.window.set(this.window.size() - 1, Float.valueOf(this.rsiStudy.getLastValue("RSI")));
                if (this.window.size() >= this.period) {
                    if (this.window.size() > this.period) {
                        this.window.remove(0);
                    }
                    this.highest = NetworkUtils.getHighest(this.window);
                    this.lowest = NetworkUtils.getLowest(this.window);
                    float result = 0.0f;
                    if (this.highest - this.lowest != 0.0f) {
                        result = (((Float) this.window.get(this.window.size() - 1)).floatValue() - this.lowest) / (this.highest - this.lowest);
                    }
                    synchronized (this.seriesMap.get("srsi")) {
                        ScripValue valProvider = (ScripValue) this.seriesMap.get("srsi").items.get(this.seriesMap.get("srsi").items.size() - 1);

                        if (valProvider != null) {
                            valProvider.value = result;

                        }
                    }

                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * A new window is created here, discarding any earlier RSI history; updateParameters on the
     * RSI study applies the copied settings to it.
     */
    @Override
    public final void readParameters() {
        this.period = ParamReader.readInt(this.params, "period");
        this.input = (String) this.params.GetValue("input");
        this.window = new ArrayList<Float>();
        if (this.rsiStudy != null) {
            this.rsiStudy.params.SetValue("period", this.period);
            this.rsiStudy.params.SetValue("avgperiod", this.period);
            this.rsiStudy.params.SetValue("input", this.input);
            this.rsiStudy.params.SetValue("averageType", new Param(MovingAverageType.Simple));
            this.rsiStudy.updateParameters(this.rsiStudy.params);

        }

    }

}
