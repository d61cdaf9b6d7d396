/*
 * Builds a negative volume index from a stream of candles. The index starts at 1000, and each bar
 * whose volume fell from the bar before adds that bar's percent price change to it. Each index
 * value is also fed, as a flat candle, into a moving-average study built in the constructor, and
 * that study's "mavg" list is exposed through this study's series map next to the "nvir" line.
 * updateWithPoint appends a bar, updateLastPoint revises the newest one, and readParameters
 * supplies the input name used to read prices.
 */
package indicators;

import app.chart.ChartType2;
import app.chart2.Candle;
import app.chart2.ChartSeries;
import app.chart2.LineChartSeries;
import app.chart2.ScripValue;
import app.chart2.ValueProvider;

import com.renbevel.espressomobile.chartEngine.study.params.Parameters;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public final class NegativeVolumeIndex
extends Study {
    /**
     * Moving-average length parsed from the "period" parameter; it also becomes the period of the
     * "mavg" series.
     */
    public int period;
    public Study movingAverage;
    /**
     * Price and volume of the bar last handled by updateWithPoint, used as the base for the next
     * bar's percent changes.
     */
    public float previousClose = 0.0f;
    public float previousVolume = 0.0f;
    /**
     * Running index value; it starts at 1000 and reset puts it back there.
     */
    public float nvi = 1000.0f;
    public String inputName;

    public NegativeVolumeIndex(List<ValueProvider> list, Parameters parameters) {
        super(parameters, list, "NVI", StudyType.NVI);
        // A fresh Parameters object is built for the moving average, copying period, averageType
        // and input from this.params, so the average has the same length and input setting as this
        // study.
        parameters = new Parameters();
        this.period = Integer.parseInt(this.params.params.get("period").Value.toString());
        parameters.Add("period", this.params.params.get("period"));
        parameters.Add("averageType", this.params.params.get("averageType"));
        parameters.Add("input", this.params.params.get("input"));
        this.movingAverage = new StudyFactory().createStudy(StudyType.MOVING_AVG, ChartType2.NONE, list, parameters);
        this.seriesMap = new Hashtable();
        this.seriesMap.put("nvir", new LineChartSeries(new ArrayList(), 1));
        this.seriesMap.put("mavg", new LineChartSeries(new ArrayList(), this.period));
    }

    @Override
    public final void updateWithPoint(ValueProvider valueProvider) {
        try {
            long volume = ((Candle)valueProvider).volume;
            float price = valueProvider.getValue(this.inputName);
            Candle candle = new Candle();
            int n = this.counter.intValue();
            float indexChange = 0.0f;
            // Only counter values above 1 compute a change, so while the counter is 1 the index
            // keeps its value and previousClose/previousVolume left from before a reset are not
            // read.
            if (n > 1) {
                float prevPrice = this.previousClose;
                // Example: previous close 100, price 102 and volume down from 500 to 400 give
                // change 2.0, so the index goes from 1000 to 1002; if volume had risen to 600 it
                // would stay at 1000.
                float change = 100.0f * ((price - prevPrice) / prevPrice);
                float prevVolume = this.previousVolume;
                // the index only moves on bars where the volume fell
                if (100.0f * ((volume - prevVolume) / prevVolume) < 0.0f) {
                    indexChange = change;
                }
            }
            this.nvi += indexChange;
            // The index is wrapped as a candle whose open, high, low and close are equal, so the
            // moving average sees the same value whichever of those fields it reads.
            candle.open = this.nvi;
            candle.close = this.nvi;
            candle.high = this.nvi;
            candle.low = this.nvi;
            this.movingAverage.processPoint(candle);
            Hashtable<String, ChartSeries<ValueProvider>> hashtable = this.seriesMap;
            synchronized (hashtable) {
                if (this.seriesMap.get("nvir") != null) {
                    hashtable = this.seriesMap;
                    n = this.counter.intValue();
                    hashtable.get("nvir").items.size();
                    // n is reused to hold the bar's exchange code, taken from whichever value type
                    // the provider is, for the new ScripValue.
                    n = valueProvider instanceof Candle ? ((Candle)valueProvider).exchangeCode : ((ScripValue)valueProvider).exchange;
                    hashtable = this.seriesMap;
                    hashtable.get("nvir").items.add(new ScripValue(this.nvi, n, 0));
                    this.seriesMap.get("nvir").items.size();
                }
                if (this.movingAverage.seriesMap.get("mavg").items.size() > 0) {
                    // This assigns the moving average's own list, not a copy, so both studies
                    // share it from here on and reset's clearing of this series also empties the
                    // average's list.
                    this.seriesMap.get("mavg").items = this.movingAverage.seriesMap.get("mavg").items;
                }
            }
            // Stored last, so when the next bar arrives they describe the bar just processed.
            this.previousClose = price;
            this.previousVolume = volume;
            return;
        }
        catch (Exception exception) {
            exception.getMessage();
            return;
        }
    }

    @Override
    public final void reset() {
        try {
            if (this.seriesMap != null) {
                // With the counter back at 1 the change calculation is skipped until the counter
                // passes 1 again, so the index restarts flat at 1000.
                this.counter.set(1);
                this.nvi = 1000.0f;
                for (ChartSeries<ValueProvider>chartSeries : this.seriesMap.values()) {
                    chartSeries.items.clear();
                }
                this.movingAverage.reset();
            }
        }
        catch (Exception exception) {
            exception.getMessage();
        }
    }

    @Override
    public final void updateCounts() {
        if (this.seriesMap != null) {
            this.seriesMap.get("nvir").period = 1;
            this.seriesMap.get("mavg").period = this.period;
        }
    }

    @Override
    public final void updateLastPoint(ValueProvider valueProvider) {
        try {
            long volume = ((Candle)valueProvider).volume;
            float price = valueProvider.getValue(this.inputName);
            Candle candle = new Candle();
            // The previous bar is read back from inputData, the second-to-last entry, rather than
            // from previousClose/previousVolume. Those fields already hold the newest bar once
            // updateWithPoint has run for it.
            Candle previousBar = this.inputData.size() > 1 ? (Candle)this.inputData.get(this.inputData.size() - 2) : null;
            float prevPrice = previousBar == null ? 0.0f : previousBar.getValue(this.inputName);
            float prevVolume = previousBar == null ? 0.0f : previousBar.volume;
            float indexValue = 0.0f;
            if (this.counter.intValue() > 1) {
                float change = 100.0f * ((price - prevPrice) / prevPrice);
                if (100.0f * ((volume - prevVolume) / prevVolume) < 0.0f) {
                    indexValue = change;
                }
            }
            Hashtable<String, ChartSeries<ValueProvider>> map = this.seriesMap;
            synchronized (map) {
                ChartSeries<ValueProvider> series = this.seriesMap.get("nvir");
                ScripValue scripValue = series.items.size() > 1 ? (ScripValue)series.items.get(series.items.size() - 2) : null;
                // The revised value is built on the second-to-last nvir point, or on 1000 when
                // there is none. Example: nvir ends [1000, 1002] and the revised bar is 1% below
                // the previous bar on lower volume, so the last point becomes 1000 - 1 = 999.
                float base = scripValue != null ? scripValue.value : 1000.0f;
                indexValue += base;
                candle.open = indexValue;
                candle.close = indexValue;
                candle.high = indexValue;
                candle.low = indexValue;
                // The moving average receives the revised value through appendPoint, and its last
                // output is then copied into the last "mavg" item.
                this.movingAverage.appendPoint(candle);
                series = this.seriesMap.get("nvir");
                // Only the value of the existing last point is replaced; no item is added.
                scripValue = (ScripValue)series.items.get(series.items.size() - 1);
                if (scripValue != null) {
                    scripValue.value = indexValue;
                }
                ((ScripValue)this.seriesMap.get("mavg").items.get(this.seriesMap.get("mavg").items.size() - 1)).value = this.movingAverage.getLastValue("mavg");
                return;
            }
        }
        catch (Exception exception) {
            exception.getMessage();
            return;
        }
    }

    @Override
    public final void readParameters() {
        // Name of the price field, from "input", that both update methods pass to getValue.
        this.inputName = this.params.GetValue("input").toString();
    }
}
