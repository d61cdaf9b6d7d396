/*
 * Computes a parabolic stop-and-reverse line over a sliding window of the last five highs and
 * lows. On the fifth bar, initialize seeds the SAR at the window's lowest low and the extreme at
 * its highest high. Each later bar advances the SAR by an acceleration step times the gap to the
 * extreme, flips the trend when price crosses it, and raises the acceleration on each new extreme
 * up to the cap. State from before the newest bar is saved so updateLastPoint can redo that bar,
 * and readParameters must run first.
 */
package indicators;

import app.chart2.Candle;
import app.chart2.ChartSeries;
import app.chart2.LineChartSeries;
import app.chart2.ScripValue;
import app.chart2.ValueProvider;

import com.renbevel.espressomobile.chartEngine.study.params.Parameters;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

public final class ParabolicSar
extends Study {
    // previous and current trend direction: 1 up, -1 down
    public ArrayList trends;
    /**
     * Window of the newest lows (and, below, highs), held at period entries once full; index
     * period - 1 is the newest bar.
     */
    public ArrayList lows;
    public ArrayList highs;
    public int period = 5;
    /**
     * Extreme minus SAR, rounded to two decimals; negative when the extreme lies below the SAR,
     * which makes the step move the SAR down.
     */
    public float sarGap;
    /**
     * Amount added to the prior SAR on the next bar: acceleration times gap.
     */
    public float sarStep;
    /**
     * extremePoint is the extreme carried from the previous bar; currentExtreme is the extreme
     * after the newest bar is included.
     */
    public float extremePoint;
    public float currentExtreme;
    /**
     * Lower of the two lows before the newest bar, which an uptrend SAR may not rise above;
     * highestHigh is the downtrend counterpart.
     */
    public float lowestLow;
    public float highestHigh;
    public float sar;
    /**
     * SAR of the previous bar, the base for the next computation.
     */
    public float priorSar;
    /**
     * accelerationStep is the factor in force, accelerationCurrent the newly computed one,
     * accelerationFactor both the start value and the increment, and maxAccelerationFactor the
     * cap.
     */
    public float accelerationStep;
    public float accelerationCurrent;
    public float accelerationFactor;
    public float maxAccelerationFactor;
    /**
     * Which entry of trends is read as the current direction; 0 until initialize sets it to 1.
     */
    public int trendIndex = 0;
    /**
     * Rounds to at most two decimals with a '.' separator, so Float.parseFloat can read the text
     * back; DecimalFormat is not thread-safe, and each use here locks on it.
     */
    public DecimalFormat decimalFormat = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
    // State as it stood before the newest bar was applied, so live updates of that bar start from it.
    private ArrayList savedTrends;
    private float savedAccelerationStep;
    private float savedExtremePoint;

    public ParabolicSar(List<ValueProvider> list, Parameters parameters) {
        super(parameters, list, "PSAR", StudyType.PSAR);
        this.seriesMap = new Hashtable();
        // Stored under the study's name; the update methods fetch it by the literal "PSAR".
        this.seriesMap.put(this.name, new LineChartSeries(new ArrayList(), this.period));
    }

    @Override
    public final void updateWithPoint(ValueProvider valueProvider) {
        try {
            if (this.highs != null && this.lows != null) {
                this.highs.add(Float.valueOf(valueProvider.getValue("high")));
                this.lows.add(Float.valueOf(valueProvider.getValue("low")));
                // The bar at which the counter reaches period seeds the state, and the SAR plotted
                // for it is the window's lowest low.
                if (this.counter.intValue() == this.period) {
                    this.initialize();
                }
                if (this.counter.intValue() > this.period) {
                    // Dropping the oldest entries keeps the window at period entries, so indices
                    // period - 1, - 2 and - 3 address the newest bar and the two before it.
                    this.highs.remove(0);
                    this.lows.remove(0);
                    this.lowestLow = Math.min((Float)this.lows.get(this.period - 2), (Float)this.lows.get(this.period - 3));
                    this.highestHigh = Math.max((Float)this.highs.get(this.period - 2), (Float)this.highs.get(this.period - 3));
                    // The trends list is copied because it is changed in place below; together
                    // with the two fields after it, this is the state updateLastPoint restarts the
                    // bar from.
                    this.savedTrends = new ArrayList(this.trends);
                    this.savedAccelerationStep = this.accelerationStep;
                    this.savedExtremePoint = this.extremePoint;
                    // Order matters: the SAR and extreme use the trend left by the previous bar,
                    // then the trend is tested against the new SAR, and acceleration then compares
                    // the updated pair.
                    this.computeSar();
                    this.updateExtreme();
                    DecimalFormat decimalFormat = this.decimalFormat;
                    synchronized (decimalFormat) {
                        this.sarGap = Float.parseFloat(this.decimalFormat.format(this.currentExtreme - this.sar));
                    }
                    this.updateTrend((Float)this.highs.get(this.period - 1), (Float)this.lows.get(this.period - 1));
                    this.updateAcceleration();
                    this.priorSar = this.sar;
                    this.accelerationStep = this.accelerationCurrent;
                    // Example: prior SAR 95, step 0.5, trend still up and lowestLow 97 give SAR
                    // 95.5. A new high of 105 over extreme 104 makes the gap 9.5, and the low of
                    // 99 stays above 95.5, so the trend holds. Acceleration rises from 0.02 to
                    // 0.04, making the next step 0.38.
                    this.sarStep = this.accelerationStep * this.sarGap;
                    this.extremePoint = this.currentExtreme;
                }
                this.counter.intValue();
                // Points are added from the seeding bar onward.
                if (this.counter.intValue() >= this.period) {
                    synchronized (this.seriesMap.get("PSAR")) {
                        int n = valueProvider instanceof Candle ? ((Candle)valueProvider).exchangeCode : ((ScripValue)valueProvider).exchange;
                        this.seriesMap.get("PSAR").items.add(new ScripValue(this.sar, n, 0));
                    }
                }
                return;
            }
        }
        catch (Exception exception) {
            return;
        }
    }

    @Override
    public final void reset() {
        try {
            if (this.seriesMap != null) {
                this.counter.set(1);
                for (ChartSeries<ValueProvider> chartSeries : this.seriesMap.values()) {
                    chartSeries.items.clear();
                }
                ArrayList arrayList = this.highs;
                if (arrayList != null) {
                    arrayList.clear();
                }
                if ((arrayList = this.lows) != null) {
                    arrayList.clear();
                }
                // Dropping the snapshot keeps updateLastPoint from restoring state captured before
                // the reset.
                this.savedTrends = null;
            }
        }
        catch (Exception exception) {
            exception.getMessage();
        }
    }

    @Override
    public final void updateCounts() {
        ChartSeries chartSeries = this.seriesMap.get(this.name);
        chartSeries.period = this.period;
    }

    @Override
    public final void updateLastPoint(ValueProvider valueProvider) {
        try {
            if (this.highs != null && this.lows != null) {
                // Before the window is full there is nothing to revise; on the seeding bar the
                // state is simply seeded again.
                if (this.counter.intValue() < this.period) return;
                if (this.counter.intValue() == this.period) {
                    this.initialize();
                    return;
                }
                ScripValue scripValue = (ScripValue)this.seriesMap.get("PSAR").items.get(this.seriesMap.get("PSAR").items.size() - 1);
                if (scripValue != null) {
                    // The SAR plotted for this bar is read back, not recomputed, so the value
                    // written back at the end is the same one; only the state carried into the
                    // next bar is redone from the revised high and low.
                    this.sar = scripValue.value;
                }
                ArrayList arrayList = this.highs;
                arrayList.set(arrayList.size() - 1, valueProvider.getValue("high"));
                arrayList = this.lows;
                arrayList.set(arrayList.size() - 1, valueProvider.getValue("low"));
                // Restoring trends, acceleration and extreme to their state before this bar lets
                // repeated revisions of the same bar each start from one point instead of
                // stacking.
                if (this.savedTrends != null) {
                    this.trends.clear();
                    this.trends.addAll(this.savedTrends);
                    this.accelerationStep = this.savedAccelerationStep;
                    this.extremePoint = this.savedExtremePoint;
                }
                this.updateTrend((Float)this.highs.get(this.period - 1), (Float)this.lows.get(this.period - 1));
                this.updateExtreme();
                DecimalFormat decimalFormat = this.decimalFormat;
                synchronized (decimalFormat) {
                    // priorSar still equals this bar's SAR, set at the end of updateWithPoint or
                    // of the previous revision, so the gap is measured from the same SAR as there.
                    this.sarGap = Float.parseFloat(this.decimalFormat.format(this.currentExtreme - this.priorSar));
                }
                this.updateAcceleration();
                this.priorSar = this.sar;
                this.accelerationStep = this.accelerationCurrent;
                this.sarStep = this.accelerationStep * this.sarGap;
                this.extremePoint = this.currentExtreme;
                if (this.counter.intValue() >= this.period) {
                    synchronized (this.seriesMap.get("PSAR")) {
                        ((ScripValue)this.seriesMap.get("PSAR").items.get(this.seriesMap.get("PSAR").items.size() - 1)).value = this.sar;
                        return;
                    }
                }
            }
            return;
        }
        catch (Exception exception) {
            return;
        }
    }

    @Override
    public final void readParameters() {
        try {
            if (this.params != null) {
                this.input = (String)this.params.GetValue("input");
                // A missing or non-numeric factor throws here, before the lists are created, so on
                // a first call highs and lows stay null and the update methods do nothing.
                this.accelerationFactor = Float.parseFloat(this.params.GetValue("acceleration_factor").toString());
                this.maxAccelerationFactor = Float.parseFloat(this.params.GetValue("max_acceleration_factor").toString());
                this.highs = new ArrayList();
                this.lows = new ArrayList();
                this.trends = new ArrayList(2);
                // Both the previous and the current direction start as up (1).
                this.trends.add(1);
                this.trends.add(1);
            }
            return;
        }
        catch (Exception exception) {
            return;
        }
    }

    public final void computeSar() {
        try {
            // Equal entries mean the last bar did not reverse: the SAR advances by sarStep,
            // clamped so an uptrend SAR stays at or below lowestLow and a downtrend SAR at or
            // above highestHigh. After a reversal the SAR jumps to the extreme point of the
            // previous trend.
            if (((Integer)this.trends.get(1)).equals(this.trends.get(0))) {
                if (((Integer)this.trends.get(this.trendIndex)).intValue() == 1) {
                    this.sar = Math.min(this.priorSar + this.sarStep, this.lowestLow);
                    return;
                }
                this.sar = Math.max(this.priorSar + this.sarStep, this.highestHigh);
                return;
            }
            this.sar = this.extremePoint;
            return;
        }
        catch (Exception exception) {
            return;
        }
    }

    public final void initialize() {
        try {
            // Seeding treats the window as an uptrend: the SAR starts at the lowest low of the
            // five bars and the extreme at the highest high.
            this.priorSar = (Float)Collections.min(this.lows);
            this.extremePoint = (Float)Collections.max(this.highs);
            this.sarGap = this.extremePoint - this.priorSar;
            this.accelerationStep = this.accelerationFactor;
            this.sar = this.priorSar;
            // On the first call trendIndex is still 0, so updateTrend reads trends[0]; it becomes
            // 1 only at the end.
            this.updateTrend((Float)this.highs.get(this.period - 1), (Float)this.lows.get(this.period - 1));
            this.updateAcceleration();
            this.sarStep = this.accelerationCurrent * this.sarGap;
            this.trendIndex = 1;
            return;
        }
        catch (Exception exception) {
            return;
        }
    }

    public final void updateAcceleration() {
        if (((Integer)this.trends.get(1)).equals(this.trends.get(0))) {
            // With no reversal, a new high in an uptrend or a new low in a downtrend raises the
            // factor by the increment; otherwise it stays. Example: start 0.02, increment 0.02 and
            // cap 0.2 give 0.04 after a new high, and the factor stays at 0.2 once there.
            if (((Integer)this.trends.get(1)).intValue() == 1 ? !(this.currentExtreme > this.extremePoint) : !(this.currentExtreme < this.extremePoint)) {
                this.accelerationCurrent = this.accelerationStep;
            } else if (this.accelerationStep == this.maxAccelerationFactor) {
                this.accelerationCurrent = this.accelerationStep;
            } else {
                this.accelerationCurrent = this.accelerationStep + this.accelerationFactor;
            }
        } else {
            // A reversal resets the factor to its start value.
            this.accelerationCurrent = this.accelerationFactor;
        }
        // The cap also catches sums that pass the maximum: with increment 0.03 and cap 0.2, 0.18 +
        // 0.03 becomes 0.2.
        if (this.accelerationCurrent > this.maxAccelerationFactor) {
            this.accelerationCurrent = this.maxAccelerationFactor;
        }
    }

    public final void updateTrend(Float f, Float f2) {
        try {
            // f is the high and f2 the low. An uptrend continues while the low stays above the SAR
            // and a downtrend while the high stays below it; otherwise the direction flips. Each
            // branch adds the new direction and drops the oldest, so the list keeps two entries.
            if (((Integer)this.trends.get(this.trendIndex)).intValue() == 1) {
                if (f2.floatValue() > this.sar) {
                    this.trends.add(1);
                    this.trends.remove(0);
                    return;
                }
                this.trends.add(-1);
                this.trends.remove(0);
                return;
            }
            if (((Integer)this.trends.get(this.trendIndex)).intValue() == -1) {
                if (f < this.sar) {
                    this.trends.add(-1);
                    this.trends.remove(0);
                    return;
                }
                this.trends.add(1);
                this.trends.remove(0);
            }
            return;
        }
        catch (Exception exception) {
            return;
        }
    }

    public final void updateExtreme() {
        try {
            // Uptrend: the higher of the newest high and extremePoint; downtrend: the lower of the
            // newest low and extremePoint.
            if (((Integer)this.trends.get(this.trendIndex)).intValue() == 1) {
                if (((Float)this.highs.get(this.period - 1)).floatValue() > this.extremePoint) {
                    this.currentExtreme = ((Float)this.highs.get(this.period - 1)).floatValue();
                    return;
                }
                this.currentExtreme = this.extremePoint;
                return;
            }
            if (((Float)this.lows.get(this.period - 1)).floatValue() < this.extremePoint) {
                this.currentExtreme = ((Float)this.lows.get(this.period - 1)).floatValue();
                return;
            }
            this.currentExtreme = this.extremePoint;
            return;
        }
        catch (Exception exception) {
            return;
        }
    }
}
