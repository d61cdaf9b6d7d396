/*
 * Builds one moving-average line over a chosen input field, computed as one of five types: Simple,
 * Weighted, Exponential, Triangular or Variable. processList, processPoint and recalculate pass
 * each bar to the matching calc method, which appends a series point once enough bars have been
 * seen. appendPoint passes a revised newest bar to the matching updateLast method, which
 * overwrites the state for that bar and rewrites the last series point. Running state lives in
 * fields shared by these methods: window, smaWindow, average and the efficiency pair.
 * readParameters sets the sizes and factors that state depends on, and reset clears it.
 */
package indicators;

import com.renbevel.espressomobile.chartEngine.study.params.Parameters;
import network.NetworkUtils;
import app.chart2.Candle;
import app.chart2.ChartSeries;
import app.chart2.LineChartSeries;
import app.chart2.ScripValue;
import app.chart2.ValueProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

public final class MovingAverageIndicator extends Study {
    /**
     * Recent input values. Simple, Weighted and Variable keep up to period entries, Triangular
     * keeps halfPeriod, and Exponential uses it only while warming up.
     */
    public ArrayList window;
    /**
     * True until Exponential or Variable has gathered period values to seed average with; no point
     * is emitted while it is true.
     */
    public boolean warmingUp;
    /**
     * Last Exponential or Variable result, which feeds the next bar's step.
     */
    public float average;
    /**
     * Always 1 - multiplier; for period 9, multiplier is 2 / 10 = 0.2 and smoothing is 0.8.
     */
    public float smoothing;
    public float multiplier;
    public int period;
    public ArrayList smaWindow;
    /**
     * Length of each of the two passes of the Triangular average, 1 + (odd period) / 2. For
     * example, period 10 is raised to 11, giving 1 + 5 = 6.
     */
    public int halfPeriod;
    public MovingAverageType averageType;
    /**
     * Weights 1 through period, so the oldest value in the window gets weight 1 and the newest
     * gets weight period.
     */
    public ArrayList weights;
    /**
     * Scratch products of values and weights; it is cleared after every weighted result.
     */
    public ArrayList weightedValues;
    /**
     * Ratio of the window's range (max - min) to the sum of absolute bar-to-bar moves, computed by
     * meanAbsDelta. prevEfficiency keeps the value from before the latest bar, so the newest bar
     * can be recomputed.
     */
    public float efficiency;
    public float prevEfficiency;

    public MovingAverageIndicator(List<ValueProvider> data, Parameters parameters) {
        super(parameters, data, "mavg", StudyType.MOVING_AVG);
        this.prevEfficiency = 0f;
        this.warmingUp = true;
        this.weightedValues = new ArrayList();
        this.weights = new ArrayList();
        int i = 0;
        // i is the number of bars needed before the first point. Variable needs one extra bar
        // because warm-up produces no output, and Triangular needs its period rounded up to odd.
        switch (this.averageType) {
            case Variable: {
                i = this.period + 1;
                break;
            }
            case Weighted:
            case Exponential:
            case Simple: {
                i = this.period;
                break;
            }
            case Triangular: {
                i = this.period;
                if (i % 2 == 0) {
                    ++i;
                }
                break;
            }
        }
        this.seriesMap = new Hashtable<>();
        this.seriesMap.put(this.name, new LineChartSeries(new ArrayList(), i));
    }

    /**
     * Recomputes the weighted average after the newest window value changes, then overwrites the
     * last series point; nothing changes until the window holds period values.
     */
    public final void updateLastWeighted(ValueProvider last) {
        try {
            this.window.set(this.window.size() - 1, last.getValue(this.input));
            // Weights are rebuilt only when fewer than period exist, matching what calcWeighted
            // builds.
            if (this.weights.size() < this.period) {
                this.weights.clear();

                int i2;
                for(i2 = 0; i2 < this.period; ++i2) {
                    this.weights.add(i2, i2 + 1.0f);
                }
            }

            if (this.window.size() == this.period) {
                for(int i = 0; i < this.period; ++i) {
                    // For example, with period 3, window [10, 11, 12] and weights [1, 2, 3], the
                    // products sum to 68 and the weights to 6, giving about 11.33.
                    this.weightedValues.add(((Float)this.window.get(i)).floatValue() * ((Float)this.weights.get(i)).floatValue());
                }

                float hLast = 0.0f;
                float divisor = NetworkUtils.sum(this.weights);
                if (divisor != 0.0f) {
                    hLast = NetworkUtils.sum(this.weightedValues) / divisor;
                }

                ValueProvider wma = (this.seriesMap.get(this.name).items.get(this.seriesMap.get(this.name).items.size() - 1));
                if (wma != null) {
                    ((ScripValue) wma).value = hLast;
                }
                this.weightedValues.clear();
            }
        }catch (Exception unused){
        }
    }

    @Override
    public final void processList(ArrayList data) {
        try {
            // An empty list returns early, so the counter is not touched.
            if (data.size() == 0) {
                return;
            }
            switch (this.averageType) {
                case Variable: {
                    // Each loop holds the list's lock so the list cannot change while it is being
                    // walked. An exception on one item stops the rest of the list.
                    synchronized(data) {
                        for (ValueProvider item : (ArrayList<ValueProvider>) data) {
                            this.calcVariable(item);
                            counter.incrementAndGet();
                        }
                    }
                    break;
                }
                case Weighted: {
                    synchronized(data) {
                        for (ValueProvider item : (ArrayList<ValueProvider>) data) {
                            this.calcWeighted(item);
                            counter.incrementAndGet();
                        }
                    }
                    break;
                }
                case Triangular: {
                    synchronized(data) {
                        for (ValueProvider item : (ArrayList<ValueProvider>) data) {
                            this.calcTriangular(item);
                            counter.incrementAndGet();
                        }
                    }
                    break;
                }
                case Exponential: {
                    synchronized(data) {
                        for (ValueProvider item : (ArrayList<ValueProvider>) data) {
                            this.calcExponential(item);
                            counter.incrementAndGet();
                        }
                    }
                    break;
                }
                case Simple: {
                    synchronized(data) {
                        for (ValueProvider item : (ArrayList<ValueProvider>) data) {
                            this.calcSimple(item);
                            counter.incrementAndGet();
                        }
                    }
                    break;
                }
            }

        }catch (Exception unused){}
    }

    @Override
    public final void processPoint(ValueProvider last) {
        // A null point is ignored, so no calc method runs and the counter does not advance.
        if (last == null)
            return;
        try {
            switch (this.averageType) {
                case Variable: {
                    this.calcVariable(last);
                    counter.incrementAndGet();
                    break;
                }
                case Weighted: {
                    this.calcWeighted(last);
                    counter.incrementAndGet();
                    break;
                }
                case Triangular: {
                    this.calcTriangular(last);
                    counter.incrementAndGet();
                    break;
                }
                case Exponential: {
                    this.calcExponential(last);
                    counter.incrementAndGet();
                    break;
                }
                case Simple: {
                    this.calcSimple(last);
                    counter.incrementAndGet();
                    break;
                }
            }
        }catch (Exception unused){}
    }

    @Override
    public final void recalculate() {
        try {
            // reset runs first, so replaying every input bar rebuilds the series from scratch with
            // the current parameters.
            this.reset();
            if (this.inputData.size() > 0) {
                switch (this.averageType) {
                    case Variable: {
                        synchronized(this.inputData) {
                            for (ValueProvider item : this.inputData) {
                                this.calcVariable(item);
                                counter.incrementAndGet();
                            }
                        }
                        break;
                    }
                    case Weighted: {
                        synchronized(this.inputData) {
                            for(ValueProvider item : this.inputData) {
                                this.calcWeighted(item);
                                counter.incrementAndGet();
                            }
                        }
                        break;
                    }
                    case Triangular: {
                        synchronized(this.inputData) {
                            for(ValueProvider item : this.inputData) {
                                this.calcTriangular(item);
                                counter.incrementAndGet();
                            }
                        }
                        break;
                    }
                    case Exponential: {
                        synchronized(this.inputData) {
                            for(ValueProvider item : this.inputData) {
                                this.calcExponential(item);
                                counter.incrementAndGet();
                            }
                        }
                        break;
                    }
                    case Simple: {
                        synchronized(this.inputData) {
                            for(ValueProvider item : this.inputData) {
                                this.calcSimple(item);
                                counter.incrementAndGet();
                            }
                        }
                        break;
                    }
                }

            }
        }catch(Exception unused){}
    }

    @Override
    public final void reset() {
        try {
            if (this.seriesMap != null) {
                // The shared counter restarts at 1 whenever the state is cleared.
                counter.set(1);
                for(ChartSeries series : this.seriesMap.values()) {
                    series.items.clear();
                }
                if (this.window != null) {
                    this.window.clear();
                }
                if (this.smaWindow != null) {
                    this.smaWindow.clear();
                }
                // Clearing the seed and efficiency state, and setting warmingUp back to true,
                // makes Exponential and Variable warm up again on the next bars.
                this.prevEfficiency = 0f;
                this.efficiency = 0f;
                this.average = 0f;
                this.warmingUp = true;
            }
        }catch(Exception unused){}
    }

    @Override
    public final void updateCounts() {
        int i=0;
        switch (this.averageType) {
            case Variable: {
                i = this.period + 1;
                break;
            }
            case Weighted:
            case Exponential:
            case Simple: {
                i = this.period;
                break;
            }
            case Triangular: {
                i = this.period;
                // Even periods are raised to the next odd number, as in the constructor.
                if (i % 2 == 0) {
                    ++i;
                }
                break;
            }
            default: {
                i = this.period;
                break;
            }
        }

        // The series lookback matches the bar count needed for the first point; for example,
        // Triangular with period 10 uses 11.
        this.seriesMap.get(this.name).period = i;
    }

    @Override
    public final void appendPoint(ValueProvider point) {
        try {
            // Each case returns straight away, so exactly one updateLast method runs per call.
            synchronized (point) {
                switch(this.averageType) {
                    case Variable: {
                        this.updateLastVariable(point);
                        return;
                    }
                    case Weighted: {
                        this.updateLastWeighted(point);
                        return;
                    }
                    case Triangular: {
                        this.updateLastTriangular(point);
                        return;
                    }
                    case Exponential: {
                        this.updateLastExponential(point);
                        return;
                    }
                    case Simple: {
                        this.updateLastSimple(point);
                        return;
                    }
                    default: {
                        return;
                    }
                }
            }
        }catch(Exception unused){}
    }

    @Override
    public final void readParameters() {
        try {
            // A missing or unparsable value throws and stops the method, so the fields after it
            // keep their old values; averageType must match an enum constant name exactly.
            this.period = Integer.parseInt(this.params.GetValue("period").toString());
            this.averageType = MovingAverageType.valueOf(this.params.GetValue("averageType").toString());
            this.input = (String)this.params.GetValue("input");
            // A period of 0 is raised to 1, so every window has at least one slot.
            if(this.period==0){
                this.period=1;
            }
            this.window = new ArrayList(this.period);
            switch(this.averageType) {
                case Variable: {
                    // Variable needs at least 2 values, because meanAbsDelta compares neighbouring
                    // entries.
                    int period = 2;
                    if (this.period >= 2) {
                        period = this.period;
                    }
                    this.period = period;
                    this.warmingUp = true;
                    // For example, period 9 gives multiplier 0.2.
                    this.multiplier = 2.0f / (this.period + 1);
                    this.smoothing = 1.0f - this.multiplier;
                    this.average = 0f;
                    break;
                }
                case Weighted:
                case Simple: {
                    this.smaWindow = new ArrayList(this.period);
                    break;
                }
                case Triangular: {
                    int hPeriod = this.period;
                    if (hPeriod % 2 == 0) {
                        hPeriod = this.period + 1;
                    }
                    // For example, period 5 gives halfPeriod 3, so the first point comes after 3 +
                    // 3 - 1 = 5 bars, which equals the odd lookback.
                    this.halfPeriod = 1 + hPeriod / 2;
                    this.window = new ArrayList(this.halfPeriod);
                    this.smaWindow = new ArrayList(this.halfPeriod);
                    break;
                }
                case Exponential: {
                    this.multiplier = 2.0f / (this.period + 1);
                    this.smoothing = 1.0f - this.multiplier;
                    this.average = 0f;
                    break;
                }
            }
        }catch(Exception unused){}
    }

    public final void addPoint(ValueProvider last, float price) {
        int scrip = last instanceof Candle ? ((Candle) last).exchangeCode : ((ScripValue) last).exchange;
        try {
            // Exponential step: with multiplier 0.2, previous average 100 and price 110, the
            // result is 22 + 80 = 102.
            float yLast = (this.multiplier * price) + (this.average * this.smoothing);
            this.average = yLast;
            synchronized(this.seriesMap.get(this.name)) {
                this.seriesMap.get(this.name).items.add(new ScripValue(yLast, scrip, 0));
            }
        }catch(Exception unused){}
    }

    public final void adjustExponential(float last) {
        try {
            // The step is redone from the second-to-last series value, because average already
            // includes the old version of this bar. With fewer than two points the get throws and
            // nothing changes.
            ValueProvider sv = (this.seriesMap.get(this.name).items.get(this.seriesMap.get(this.name).items.size() - 2));
            if (sv == null) {
                return;
            }

            float hLast = (this.multiplier * last) + (((ScripValue)sv).value * this.smoothing);
            this.average = hLast;
            ValueProvider ema = (this.seriesMap.get(this.name).items.get(this.seriesMap.get(this.name).items.size() - 1));
            if (ema != null) {
                ((ScripValue) ema).value = hLast;
            }
        }catch (Exception unused){
        }
    }

    public final void calcAdaptive(ValueProvider point) {
        try {
            int scrip = point instanceof Candle ? ((Candle) point).exchangeCode : ((ScripValue) point).exchange;
            // Once past warm-up, calcVariable adds one value per bar, so dropping the oldest keeps
            // the window at period values.
            if (this.window.size() > this.period) {
                this.window.remove(0);
            }
            // The efficiency in force before this bar is saved, so updateLastAdaptive can redo
            // this bar's step.
            this.prevEfficiency = this.efficiency;
            float meanDelta = this.meanAbsDelta();
            float currentEfficiency = meanDelta == 0.0f ? 0.0f : ((Float) Collections.max(this.window) - (Float) Collections.min(this.window)) / meanDelta;
            float ratio = 0.0f;
            // ratio scales the exponential weight. A ratio of 1 gives a plain exponential step, 2
            // doubles the weight on the price, and a previous efficiency of 0 gives ratio 0, which
            // leaves average unchanged.
            if (this.efficiency != 0.0f) {
                ratio = currentEfficiency / this.efficiency;
            }
            float hLast = (this.multiplier * point.getValue(this.input) * ratio) + (this.average * (1.0f - this.multiplier * ratio));
            this.average = hLast;
            this.efficiency = currentEfficiency;
            synchronized(this.seriesMap.get(this.name)) {
                this.seriesMap.get(this.name).items.add(new ScripValue(average, scrip, 0));
            }
        }catch (Exception unused){}
    }

    public final void updateLastAdaptive(ValueProvider val) {

        try {
            // window has already had its newest value overwritten by updateLastVariable.
            float meanDelta = meanAbsDelta();
            float currentEfficiency = meanDelta == 0.0f ? 0f :
                    ((Float) Collections.max(window) - (Float) Collections.min(window)) / meanDelta;
            // prevEfficiency is used instead of efficiency, because efficiency already holds the
            // figure for the old version of this bar.
            float ratio = this.prevEfficiency==0?0f:currentEfficiency/this.prevEfficiency;
            // The step starts from the value the previous series point reports for "result", not
            // from average, which already includes this bar.
            float hLast = this.seriesMap.get(this.name).items.get(this.seriesMap.get(this.name).items.size() - 2).getValue("result");
            float yLast = (val.getValue(this.input) * this.multiplier * ratio) + ((1.0f - this.multiplier * ratio) * hLast);
            this.average = yLast;
            this.efficiency = currentEfficiency;
            ValueProvider ladAma = (this.seriesMap.get(this.name).items.get(this.seriesMap.get(this.name).items.size() - 1));
            if (ladAma!=null) {
                ((ScripValue) ladAma).value = this.average;
            }
        }catch(Exception unused){}
    }

    public final void calcExponential(ValueProvider point) {
        try {
            float price = point.getValue(this.input);
            // The first period prices are collected and their mean seeds average. For example,
            // with period 3 and prices 1, 2, 3, the seed is 2 and multiplier 0.5, so the first
            // point is 0.5 * 3 + 0.5 * 2 = 2.5.
            if (this.warmingUp) {
                this.window.add(price);
                if (this.window.size() == this.period) {
                    this.warmingUp = false;
                    this.average = NetworkUtils.average(this.window);
                    this.window.clear();
                    addPoint(point, price);
                }
            } else {
                addPoint(point, price);
            }
        }catch(Exception unused){}
    }

    public final void calcSimple(ValueProvider point) {
        try {
            this.window.add(point.getValue(this.input));
            // The window slides one value per bar; for example, period 3 over 10, 11, 12 emits 11.
            if (this.window.size() > this.period) {
                this.window.remove(0);
            }
            if (this.window.size() == this.period) {
                synchronized(this.seriesMap.get(this.name)) {
                    int scrip = point instanceof Candle ? ((Candle) point).exchangeCode : ((ScripValue) point).exchange;
                    this.seriesMap.get(this.name).items.add(new ScripValue(NetworkUtils.average(this.window), scrip, 0));
                }
            }
        }catch (Exception unused){}
    }

    public final void calcTriangular(ValueProvider point) {
        try {
            int scrip = point instanceof Candle ? ((Candle) point).exchangeCode : ((ScripValue) point).exchange;
            this.window.add(point.getValue(this.input));
            // The first pass averages the last halfPeriod raw values.
            if (this.window.size() > this.halfPeriod) {
                this.window.remove(0);
            }
            if (this.window.size() == this.halfPeriod) {
                this.smaWindow.add(NetworkUtils.average(this.window));
                // The second pass averages the last halfPeriod first-pass results, so a point
                // first appears at bar 2 * halfPeriod - 1.
                if (this.smaWindow.size() > this.halfPeriod) {
                    this.smaWindow.remove(0);
                }
                if (this.smaWindow.size() == this.halfPeriod) {
                    synchronized(this.seriesMap.get(this.name)) {
                        this.seriesMap.get(this.name).items.add(new ScripValue(NetworkUtils.average(smaWindow),scrip, 0));
                    }
                }
            }
        }catch (Exception unused){}
    }

    public final void calcVariable(ValueProvider point) {
        try {
            float price = point.getValue(this.input);
            this.window.add(price);
            if (this.warmingUp) {
                // On the bar that fills the window, the code seeds average and efficiency and
                // drops the oldest value, but emits no point. The first point therefore comes one
                // bar later, which is why the lookback is period + 1.
                if (this.window.size() == this.period) {
                    this.warmingUp = false;
                    this.average = NetworkUtils.average(this.window);
                    float meanDelta = this.meanAbsDelta();
                    this.efficiency = meanDelta == 0.0f ? 0.0f : ((Float) Collections.max(this.window) - (Float) Collections.min(this.window)) / meanDelta;
                    this.window.remove(0);
                }
            } else {
                calcAdaptive(point);
            }
        }catch (Exception unused){}
    }

    public final void calcWeighted(ValueProvider point) {
        try {
            int scrip = point instanceof Candle ? ((Candle) point).exchangeCode : ((ScripValue) point).exchange;
            this.window.add(point.getValue(this.input));
            if (this.window.size() > this.period) {
                this.window.remove(0);
            }
            // Weights are created on first use, after the window update, so they exist before the
            // first full window.
            if (this.weights.size() < this.period) {
                this.weights.clear();
                for(int i = 0; i < this.period; ++i) {
                    this.weights.add(i + 1.0f);
                }
            }

            if (this.window.size() == this.period) {
                for(int i2 = 0; i2 < this.period; ++i2) {
                    this.weightedValues.add(((Float)this.window.get(i2)).floatValue() * ((Float)this.weights.get(i2)).floatValue());
                }
                float divisor = NetworkUtils.sum(this.weights);

                float wma = 0;
                if (divisor != 0.0f) {
                    wma = NetworkUtils.sum(this.weightedValues) / divisor;
                }
                synchronized(this.seriesMap.get(this.name)) {
                    this.seriesMap.get(this.name).items.add(new ScripValue(wma, scrip, 0));
                }
                this.weightedValues.clear();
            }
        }catch (Exception unused){
        }
    }

    /**
     * Returns the sum, not the mean, of the absolute differences between neighbouring window
     * values. The loop covers pairs up to size - 3, and the line after it adds the last pair, so
     * all size - 1 pairs are counted. For example, [10, 12, 11] gives 2 + 1 = 3. Fewer than two
     * values throw, and 0 is returned.
     */
    public final float meanAbsDelta() {
        try {
            ArrayList deltas = new ArrayList();
            for(int i = 0; i < this.window.size() - 2; ++i) {
                deltas.add(Math.abs((float)this.window.get(i) - (float)this.window.get(i + 1)));
            }

            deltas.add(Math.abs((float)this.window.get(this.window.size() - 2) - (float)this.window.get(this.window.size() - 1)));
            float yLast = NetworkUtils.sum(deltas);
            return yLast;
        }catch (Exception unused){
            return 0f;
        }
    }


    public final void updateLastExponential(ValueProvider last) {
        try {
            float hLast = last.getValue(this.input);
            // While warming up, only the newest collected price is replaced. If that fills the
            // window, the same seeding as calcExponential happens here. An empty window makes
            // set(-1) throw, and the update is skipped.
            if (this.warmingUp) {
                this.window.set(this.window.size() - 1, hLast);
                if (this.window.size() == this.period) {
                    this.warmingUp = false;
                    this.average = NetworkUtils.average(this.window);
                    this.window.clear();
                    addPoint(last, hLast);
                }
            } else {
                adjustExponential(hLast);
            }
        }catch (Exception unused){}
    }

    public final void updateLastSimple(ValueProvider last) {
        try {
            // Nothing happens before calcSimple has added at least one value for this bar.
            if (this.window.size() > 0) {

                this.window.set(this.window.size() - 1, last.getValue(this.input));
                if (this.window.size() > this.period) {
                    this.window.remove(0);
                }
                if (this.window.size() == this.period) {
                    ValueProvider sma = (this.seriesMap.get(this.name).items.get(this.seriesMap.get(this.name).items.size() - 1));
                    if (sma!=null) {
                        ((ScripValue) sma).value = NetworkUtils.average(this.window);
                    }
                }
            }
        }catch (Exception unused){}
    }

    public final void updateLastTriangular(ValueProvider point) {
        try {
            // The newest slot is at size() - 1, whether or not the window is full yet.
            this.window.set(this.window.size() - 1, point.getValue(this.input));
            // The newest first-pass average is overwritten only when the raw window is full, since
            // that is when calcTriangular added one for this bar.
            if (this.window.size() == this.halfPeriod) {
                this.smaWindow.set(this.smaWindow.size() - 1, NetworkUtils.average(this.window));
                if (this.window.size() > this.halfPeriod) {
                    this.window.remove(0);
                }
                if (this.smaWindow.size() == this.halfPeriod) {
                    ValueProvider sma = (this.seriesMap.get(this.name).items.get(this.seriesMap.get(this.name).items.size() - 1));
                    if (sma!=null) {
                        ((ScripValue) sma).value = NetworkUtils.average(this.smaWindow);
                    }
                }
            }
        }catch (Exception unused){}
    }

    public final void updateLastVariable(ValueProvider last) {
        try {
            float hLast = last.getValue(this.input);
            // The newest window value is replaced before either branch, so the adaptive
            // recalculation sees the revised price.
            this.window.set(this.window.size() - 1, hLast);
            if (this.warmingUp) {
                if (this.window.size() == this.period) {
                    this.warmingUp = false;
                    this.average = NetworkUtils.average(this.window);
                    float meanDelta = this.meanAbsDelta();
                    // Both efficiencies get the seed value, so the next revision's ratio compares
                    // against this bar's figure.
                    this.efficiency = this.prevEfficiency = meanDelta == 0.0f ? 0.0f : ((Float) Collections.max(this.window) - (Float) Collections.min(this.window)) / meanDelta;
                }
            } else {
                updateLastAdaptive(last);
            }
        }catch (Exception unused){}
    }

    /**
     * Both of these methods are left empty; this class does its per-bar work in processPoint and
     * appendPoint.
     */
    @Override
    public final void updateWithPoint(ValueProvider point) {}
    @Override
    public final void updateLastPoint(ValueProvider point) {}
}
