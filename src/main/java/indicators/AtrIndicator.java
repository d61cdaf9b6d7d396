/*
 * Computes the true range of each bar and its average over the last period bars. updateWithPoint
 * keeps two parallel sliding windows, the input closes in highs and the true ranges in trueRanges,
 * trimmed to period entries. Each bar's true range is appended to the "TR" series and, once the
 * window is full, the window average to the series keyed by the study name. updateLastPoint
 * overwrites the newest window entries and the last point of each series for a revised bar.
 * readParameters must run first, since it creates the windows.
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

public final class AtrIndicator extends Study {
    public int period;
    /**
     * Holds the input values (always CLOSE) of the window's bars; the second-to-last entry serves
     * as the previous close.
     */
    public ArrayList highs;
    public ArrayList trueRanges;

    public AtrIndicator(List<ValueProvider> inputData, Parameters param) {

        super(param, inputData, "ATR", StudyType.ATR);
        this.seriesMap = new Hashtable<String, ChartSeries<ValueProvider>>();

        // The average series is shown from period bars on, the TR series from the first bar.
        this.seriesMap.put(this.name, new LineChartSeries(new ArrayList<ValueProvider>(), period));
        this.seriesMap.put("TR", new LineChartSeries(new ArrayList<ValueProvider>(), 1));
    }

    @Override
    public final void reset() {

        try {
            if (this.seriesMap != null) {
                this.counter.set(1);
                for (ChartSeries cs : this.seriesMap.values())
                    cs.items.clear();
                if (this.highs != null)
                    this.highs.clear();
                if (this.trueRanges != null)
                    this.trueRanges.clear();
            }
        } catch (Exception e) {
            e.getMessage();
        }


    }

    @Override
    public final void updateCounts() {
        this.seriesMap.get(this.name).period = period;
        this.seriesMap.get("TR").period = 1;

    }

    @Override
    public final void readParameters() {
        period = ParamReader.readInt(this.params, "period");
        input = "CLOSE";
        // A period read as 0 becomes 1, giving a one-bar average instead of no output.
        period = period == 0 ? 1 : period;
        this.highs = new ArrayList(period);
        this.trueRanges = new ArrayList(period);

    }

    @Override
    public final void updateWithPoint(ValueProvider dataPoint) {

        try {
            float tr = 0;

            int exchange = 0;
            //if instance of candle then exchange from index
            if (dataPoint instanceof Candle)
                exchange = ((Candle) dataPoint).exchangeCode;
            else
                exchange = ((ScripValue) dataPoint).exchange;

            // The current close is stored first, so trueRange finds the previous close at the
            // second-to-last index.
            this.highs.add(dataPoint.getValue(input));


            // The first bar has no previous close, so its true range is just high minus low.
            if (this.highs.size() == 1) {
                tr = dataPoint.getValue("high") - dataPoint.getValue("low");
                this.trueRanges.add(0, tr);
            } else {
                tr = trueRange(dataPoint);
                this.trueRanges.add(tr);
            }

            // Keeps both windows at no more than period entries; with period 3 the fourth bar
            // pushes the sizes to 4 and the oldest entries are dropped.
            if (this.highs.size() > period) {
                this.highs.remove(0);
                this.trueRanges.remove(0);
            }

            synchronized (this.seriesMap.get("TR")) {
                List<ValueProvider> items = this.seriesMap.get("TR").items;
                this.counter.intValue();
                items.add(new ScripValue(tr, exchange, 0));
            }

            // Once the window first fills it stays full, so an average is appended for every later
            // bar.
            if (this.highs.size() == period) {

                synchronized (this.seriesMap.get(this.name)) {
                    float avg = 0;

                    try {
                        // If averaging throws, the point is still appended, with value 0.
                        avg = NetworkUtils.average(this.trueRanges);
                    } catch (Exception ex) {
                        ex.getMessage();
                    }
                    List<ValueProvider> items = this.seriesMap.get(this.name).items;
                    this.counter.intValue();
                    items.add(new ScripValue(avg, exchange, 0));
                }
            }

        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public final void updateLastPoint(ValueProvider dataPoint) {
        try {

            // Does nothing before the first bar; otherwise it replaces the newest close and true
            // range, then overwrites the last TR point and, with a full window, the last average
            // point.
            if (this.highs.size() > 0) {
                this.highs.set(this.highs.size() - 1, dataPoint.getValue(this.input));

                float tr = trueRange(dataPoint);
                this.trueRanges.set(this.trueRanges.size() - 1, tr);

                if (this.highs.size() > period) {
                    this.highs.remove(0);
                    this.trueRanges.remove(0);
                }
                float result = this.seriesMap.get("TR").items.get(this.seriesMap.get("TR").items.size() - 1).getValue("result");
                ScripValue value = (ScripValue) this.seriesMap.get("TR").items.get(this.seriesMap.get("TR").items.size() - 1);
                value.value = tr;
                value.toString();
                if (this.highs.size() == period) {
                    value = (ScripValue) this.seriesMap.get(this.name).items.get(this.seriesMap.get(this.name).items.size() - 1);
                    result = value.value;
                    float avg = 0;

                    try {
                        avg = NetworkUtils.average(this.trueRanges);
                    } catch (Exception ex) {
                        ex.getMessage();
                    }
                    value.value = avg;
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Takes the largest of the bar's range and the gaps from the previous close, the
     * second-to-last entry in highs, to its high and low, so the caller must have stored the
     * current close already. For example, high 12, low 9 and previous close 13 give 3, 1 and 4, so
     * 4. With fewer than two entries only the range counts.
     */
    public final float trueRange(ValueProvider dataPoint) {

        float high_low = 0, high_previousclose = 0, low_previousclose = 0;

        try {
            high_low = Math.abs(dataPoint.getValue("high") - dataPoint.getValue("low"));

            if (this.highs.size() >= 2) {
                high_previousclose = Math.abs(dataPoint.getValue("high") - (float) this.highs.get(this.highs.size() - 2));
                low_previousclose = Math.abs(dataPoint.getValue("low") - (float) this.highs.get(this.highs.size() - 2));
            } else {
                high_previousclose = 0;
            }
        } catch (Exception ex) {
            ex.getMessage();
        }

        float result;
        if (high_low >= high_previousclose && high_low >= low_previousclose)
            result = high_low;
        else if (high_previousclose >= low_previousclose)
            result = high_previousclose;
        else
            result = low_previousclose;
        return result;
    }
}
