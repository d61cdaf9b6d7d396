/*
 * Computes the stochastic oscillator: the last kPeriod highs and lows bound each bar's input value
 * as %K = (value − lowest low) / (highest high − lowest low) × 100. Each %K goes to the fast
 * moving average, whose output forms the fast line. That fast value then goes to the slow moving
 * average, whose output forms the slow line, so each line starts only once the stage before it
 * produces output. readParameters sets the periods, average type and buffers and copies them into
 * both averages. updateLastPoint redoes the chain for the forming bar by replacing the newest
 * values.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

public final class StochasticStudy extends Study {
    /**
     * Sliding windows of the last kPeriod highs and lows, oldest first; readParameters and reset
     * replace them with empty lists.
     */
    public ArrayList highs;
    /**
     * Length of both the fast and slow averages, read from avgperiod.
     */
    public int avgPeriod;
    public MovingAverageType averageType;
    public ArrayList lows;
    public Study fastAverage;
    public Study slowAverage;
    /**
     * Look-back for %K, read from perKperiod.
     */
    public int kPeriod;

    public StochasticStudy(List<ValueProvider> list, Parameters parameters) {
        super(parameters, list, "fast", StudyType.STOCHASTIC);
        try {
            Parameters parameters2 = new Parameters();
            // Both averages get avgperiod and the shared averageType, with input set to "result"
            // rather than to this study's price input.
            parameters2.Add("period", this.params.params.get("avgperiod"));
            parameters2.Add("averageType", this.params.params.get("averageType"));
            parameters2.Add("input", new Param("result"));
            this.fastAverage = new StudyFactory().createStudy(StudyType.MOVING_AVG, ChartType2.NONE, list, parameters2);

            Parameters parameters3 = new Parameters();
            parameters3.Add("period", this.params.params.get("avgperiod"));
            parameters3.Add("averageType", this.params.params.get("averageType"));
            parameters3.Add("input", new Param("result"));

            this.slowAverage = new StudyFactory().createStudy(StudyType.MOVING_AVG, ChartType2.NONE, list, parameters3);
            this.seriesMap = new Hashtable<String, ChartSeries<ValueProvider>>();
            // Periods use the avgPeriod and kPeriod values held at this moment, and updateCounts
            // recomputes them. Example: kPeriod 14 and avgPeriod 3 give 3 + 14 − 1 = 16 for fast
            // and 3 + 3 − 1 + 14 − 1 = 18 for slow.
            this.seriesMap.put("fast", new LineChartSeries(new ArrayList(), (this.avgPeriod + this.kPeriod) - 1));
            this.seriesMap.put("slow", new LineChartSeries(new ArrayList(), ((this.avgPeriod + this.avgPeriod) - 1) + this.kPeriod - 1));


        } catch (Exception e) {
            String message = e.getMessage();
        }

    }

    @Override
    public final void updateWithPoint(ValueProvider item) {
        try {
            // Reads the configured input plus LOW and HIGH; the exchange code comes from the
            // Candle or ScripValue fields.
            float value = item.getValue(this.input);
            float value2 = item.getValue("LOW");
            float value3 = item.getValue("HIGH");
            int exchangeCpde = (item instanceof Candle) ? ((Candle) item).exchangeCode : ((ScripValue) item).exchange;
            this.highs.add(Float.valueOf(value3));
            this.lows.add(Float.valueOf(value2));
            // Trimming after adding keeps both windows at most kPeriod long.
            if (this.lows.size() > this.kPeriod) {
                this.lows.remove(0);
            }
            if (this.highs.size() > this.kPeriod) {
                this.highs.remove(0);
            }
            // Example: lows 8, 9, 7, highs 12, 11, 13 and value 10 give (10 − 7) / (13 − 7) × 100
            // = 50; equal bounds leave the result at 0.
            if (this.highs.size() == this.kPeriod) {
                float v = value - ((Float) Collections.min(this.lows)).floatValue();
                float v1 = ((Float) Collections.max(this.highs)).floatValue() - ((Float) Collections.min(this.lows)).floatValue();
                float num = 0.0f;

                if (v1 != 0.0f) {
                    num = (v / v1) * 100.0f;
                }
                ScripValue scripValue1 = new ScripValue(num, exchangeCpde);
                // The fast series grows only after the fast average has produced output.
                this.fastAverage.processPoint(scripValue1);
                if (this.fastAverage.seriesMap.get(this.fastAverage.name).items.size() > 0) {
                    synchronized (this.seriesMap.get(this.name)) {
                        List<ValueProvider> items = this.seriesMap.get(this.name).items;
                        this.counter.intValue();
                        items.add(new ScripValue(this.fastAverage.getLastValue(this.fastAverage.name), exchangeCpde, 0));
                    }
                    // Reusing scripValue1 with the fast value sends the smoothed %K, not the raw
                    // one, into the slow average.
                    scripValue1.value = this.fastAverage.getLastValue(this.fastAverage.name);
                    this.slowAverage.processPoint(scripValue1);
                    if (this.slowAverage.seriesMap.get(this.slowAverage.name).items.size() > 0) {
                        synchronized (this.seriesMap.get("slow")) {
                            List<ValueProvider> items = this.seriesMap.get("slow").items;
                            this.counter.intValue();
                            items.add(new ScripValue(this.slowAverage.getLastValue(this.slowAverage.name), exchangeCpde, 0));
                        }
                    }
                }
            }
        } catch (Exception e) {
            String message = e.getMessage();
        }
    }

    /**
     * Replaces the windows, raises a zero kPeriod or avgPeriod to 1 and resets both averages.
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
                this.lows = new ArrayList();
                this.highs = new ArrayList();
                this.kPeriod = (this.kPeriod == 0) ? 1 : this.kPeriod;

                this.avgPeriod = (this.avgPeriod == 0) ? 1 : this.avgPeriod;
                if (this.fastAverage != null) {
                    this.fastAverage.reset();
                }
                if (this.slowAverage != null) {
                    this.slowAverage.reset();
                }
            }
        } catch (Exception e) {
            String message = e.getMessage();
        }
    }

    /**
     * Order matters: readParameters writes the new settings into each child's params before the
     * children's updateParameters applies them, and recalculate runs only after both children have
     * them.
     */
    @Override
    public final void updateParameters(Parameters parameters) {
        this.params = parameters;
        readParameters();
        updateCounts();
        if (this.fastAverage != null) {
            this.fastAverage.updateParameters(this.fastAverage.params);
        }
        if (this.slowAverage != null) {
            this.slowAverage.updateParameters(this.slowAverage.params);
        }
        recalculate();
    }

    /**
     * Same formulas as the constructor, e.g. kPeriod 5 and avgPeriod 3 give 7 for fast and 9 for
     * slow.
     */
    @Override
    public final void updateCounts() {
        (this.seriesMap.get("fast")).period = (this.avgPeriod + this.kPeriod) - 1;
        ((ChartSeries) this.seriesMap.get("slow")).period = ((this.avgPeriod + this.avgPeriod) - 1) + this.kPeriod - 1;
    }

    /**
     * Replaces the newest high and low rather than adding, so window sizes stay the same; it needs
     * a prior updateWithPoint, else set(-1) throws and the catch drops the update.
     */
    @Override
    public final void updateLastPoint(ValueProvider list) {
        try {
            float value = list.getValue(this.input);
            float value2 = list.getValue("LOW");
            float value3 = list.getValue("HIGH");
            this.highs.set(this.highs.size() - 1, Float.valueOf(value3));
            this.lows.set(this.lows.size() - 1, Float.valueOf(value2));
            int exchangeCpde = (list instanceof Candle) ? ((Candle) list).exchangeCode : ((ScripValue) list).exchange;
            if (this.highs.size() == this.kPeriod) {
                float v = value - ((Float) Collections.min(this.lows)).floatValue();
                float v1 = ((Float) Collections.max(this.highs)).floatValue();
                float num = 0.0f;
                float v2 = ((Float) Collections.min(this.lows)).floatValue();
                if (v1 - v2 != 0.0f) {
                    num = (v / (v1 - v2)) * 100.0f;
                }
                ScripValue scripValue = new ScripValue(num, exchangeCpde);
                // appendPoint lets the fast average revise its last output. That output overwrites
                // the last fast item and is passed on as a new ScripValue to revise the slow
                // average.
                this.fastAverage.appendPoint(scripValue);
                if (this.fastAverage.seriesMap.get(this.fastAverage.name).items.size() > 0) {
                    synchronized (this.seriesMap.get(this.name)) {
                        ScripValue valProvider = (ScripValue) this.seriesMap.get(this.name).items.get(this.seriesMap.get(this.name).items.size() - 1);
                        if (valProvider != null) {
                            valProvider.value = this.fastAverage.getLastValue(this.fastAverage.name);

                        }
                    }
                    ScripValue scripValue1 = new ScripValue(this.fastAverage.getLastValue(this.fastAverage.name), exchangeCpde);
                    this.slowAverage.appendPoint(scripValue1);
                    if (this.slowAverage.seriesMap.get(this.slowAverage.name).items.size() > 0) {
                        synchronized (this.seriesMap.get("slow")) {
                            ScripValue valProvider2 = (ScripValue) this.seriesMap.get("slow").items.get(this.seriesMap.get("slow").items.size() - 1);
                            if (valProvider2 != null) {
                                valProvider2.value = this.slowAverage.getLastValue(this.slowAverage.name);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            String message = e.getMessage();
        }
    }

    /**
     * Any failure, such as a non-numeric period or an averageType string that is not an exact
     * constant name like Simple, stops reading at that point and leaves later fields as they were.
     */
    @Override
    public final void readParameters() {
        try {
            this.avgPeriod = Integer.parseInt(this.params.GetValue("avgperiod").toString());


            this.averageType = MovingAverageType.valueOf(this.params.GetValue("averageType").toString());

            this.input = (String) this.params.GetValue("input");

            this.type = StudyType.STOCHASTIC;
            // highs and lows are replaced with empty lists here, which discards collected history.
            this.kPeriod = Integer.parseInt(this.params.GetValue("perKperiod").toString());
            this.highs = new ArrayList();

            this.lows = new ArrayList();
            if (this.fastAverage != null) {
                this.fastAverage.params.SetValue("period", this.avgPeriod);
                this.fastAverage.params.SetValue("averageType", this.averageType);
                this.fastAverage.params.SetValue("input", "result");
            }
            if (this.slowAverage != null) {
                this.slowAverage.params.SetValue("period", this.avgPeriod);
                this.slowAverage.params.SetValue("averageType", this.averageType);
                this.slowAverage.params.SetValue("input", "result");
            }

        } catch (Exception e) {
            String message = e.getMessage();
        }

    }

}
