/*
 * Computes directional-movement indicators from a stream of candles. For each bar after the first,
 * updateWithPoint stores the true range, the plus move and the minus move against the previous bar
 * in three growing lists. Once period entries exist, it turns them into totals and derives two DI
 * values for the series keyed by the study name and for "mdi". Their DX goes into an inner
 * moving-average study, whose latest output is written to "adxavg". updateLastPoint redoes the
 * same steps for a revised last bar from totals saved before that bar, overwriting points instead
 * of appending. readParameters must run before any update, since it creates the three lists.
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
import network.NetworkUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

public final class AdxIndicator extends Study {
    /**
     * Holds the plus directional move of each bar (see plusDirectionalMove), one entry per bar
     * after the first; nothing here ever trims it.
     */
    public ArrayList downMoves;
    /**
     * Holds the minus directional move of each bar, computed inline in updateWithPoint; kept
     * parallel to the other two lists.
     */
    public ArrayList trueRanges;
    /**
     * Input value of the previous bar; zero means there is no previous bar yet, so the next point
     * only becomes the reference.
     */
    public float prevInput;
    public Candle prevBar;

    /**
     * Running totals built from the lists: smoothedPlusDm from upMoves (true range),
     * smoothedMinusDm from downMoves (plus move), smoothedTr from trueRanges (minus move).
     */
    public float smoothedPlusDm;
    public float smoothedMinusDm;
    public float smoothedTr;
    /**
     * Totals as they were before the latest new bar, so updateLastPoint can redo that bar's
     * smoothing without compounding it.
     */
    public float prevSmoothedPlusDm;
    public float prevSmoothedMinusDm;
    public float prevSmoothedTr;
    public float plusDi;
    public float minusDi;
    public int period;
    public MovingAverageType averageType;
    public Study movingAverageIndicator;

    /**
     * Holds the true range of each bar (see trueRange), one entry per bar after the first; its
     * size decides when output starts.
     */
    public ArrayList upMoves;

    public AdxIndicator(List<ValueProvider> inputData, Parameters parameters) {
        super(parameters, inputData, "pdi", StudyType.ADX);
        averageType = MovingAverageType.Simple;

        // The inner study gets its own parameters: the same period and average type as this study,
        // with input set to "result" for the DX points passed to it.
        Parameters params = new Parameters();
        params.Add("period", this.params.params.get("period"));
        params.Add("averageType", this.params.params.get("averageType"));
        params.Add("input", new Param("result"));

        // This class feeds the inner study only DX values, through processPoint and appendPoint,
        // not the candles themselves.
        this.movingAverageIndicator = new StudyFactory().createStudy(StudyType.MOVING_AVG,
                ChartType2.NONE, inputData, params);
        this.seriesMap = new Hashtable<>();
        // The DI series start at period + 1 because the first bar only sets the reference; the
        // average series, fed by DX values that begin there, is given twice the period.
        this.seriesMap.put(name, new LineChartSeries(new ArrayList<>(), period + 1));
        this.seriesMap.put("mdi", new LineChartSeries(new ArrayList<>(), period + 1));
        this.seriesMap.put("adxavg", new LineChartSeries(new ArrayList<>(), period + period));

    }

    /**
     * Returns the high's rise over the previous high when it beats the low's fall below the
     * previous low, floored at 0, else 0. For example, previous high 10 and low 8 with current
     * high 12 and low 9 give up 2 against down -1, so 2. Any exception, such as a null previous
     * bar, yields 0.
     */
    public static float plusDirectionalMove(float currHigh, float currLow, Candle prevBar) {
        float pdm = 0;
        try {
            float up = currHigh - prevBar.getValue("HIGH");
            float down = prevBar.getValue("LOW") - currLow;
            pdm = up > down ? Math.max(currHigh - prevBar.getValue("HIGH"), 0) : 0;
        } catch (Exception ex) {
            ex.getMessage();
        }
        return pdm;
    }

    /**
     * Takes the largest of the bar's range and the gaps from the previous close to its high and
     * low. For example, high 12, low 9 and previous close 13 give 3, 1 and 4, so 4. On an
     * exception the result is 0.
     */
    public static float trueRange(float currHigh, float currLow, float prevClose) {
        float tr = 0;
        try {
            ArrayList temp = new ArrayList<>();
            temp.add(currHigh - currLow);
            temp.add(Math.abs(currHigh - prevClose));
            temp.add(Math.abs(currLow - prevClose));
            tr = (float) Collections.max(temp);
        } catch (Exception ex) {
            ex.getMessage();
        }
        return tr;

    }

    @Override
    public final void updateWithPoint(ValueProvider dataPoint) {
        // Read outside the try, so a failure here reaches the caller instead of being swallowed.
        float dataClose = dataPoint.getValue(input);
        try {

            // Candles carry the exchange in exchangeCode, other points in exchange; every output
            // point is tagged with it.
            int exchange;
            //if instance of candle then exchange from index
            if (dataPoint instanceof Candle)
                exchange = ((Candle) dataPoint).exchangeCode;
            else
                exchange = ((ScripValue) dataPoint).exchange;
            // The first bar, and any bar following one whose input was not positive, only becomes
            // the reference for the next call.
            if (prevInput > 0) {

                // Each of the three lists must get exactly one entry per bar so their indices stay
                // aligned.
                this.upMoves.add(trueRange(dataPoint.getValue("HIGH"), dataPoint.getValue("LOW"), prevInput));
                this.downMoves.add(plusDirectionalMove(dataPoint.getValue("HIGH"), dataPoint.getValue("LOW"), prevBar));

                // minus directional movement against the previous bar
                float currHigh = dataPoint.getValue("HIGH");
                float currLow = dataPoint.getValue("LOW");
                float mdm;
                try {
                    // A down move counts only when the low's fall exceeds the high's rise, and
                    // never below 0. For example, previous low 8 to current low 6 against previous
                    // high 10 to 10.5 gives 2 versus 0.5, so 2.
                    if (prevBar.getValue("LOW") - currLow > currHigh - prevBar.getValue("HIGH"))
                        mdm = Math.max(prevBar.getValue("LOW") - currLow, 0);
                    else
                        mdm = 0;
                } catch (Exception ex) {
                    ex.getMessage();
                    mdm = 0;
                }
                this.trueRanges.add(mdm);


                // With period 14 the first output comes on the 15th bar, since the first bar adds
                // no entries.
                if (upMoves.size() >= this.period) {

                    // Until the inner average has produced anything, the totals are plain sums of
                    // all list entries, which grow every bar; after that they are smoothed.
                    if (movingAverageIndicator.seriesMap.get(movingAverageIndicator.name).items.size() == 0) {
                        // The totals are saved before they change, so a later updateLastPoint on
                        // this bar can rebuild from them.
                        this.prevSmoothedPlusDm = this.smoothedPlusDm;
                        this.prevSmoothedMinusDm = this.smoothedMinusDm;
                        this.prevSmoothedTr = this.smoothedTr;
                        this.smoothedPlusDm = NetworkUtils.sum(upMoves);
                        this.smoothedMinusDm = NetworkUtils.sum(downMoves);
                        this.smoothedTr = NetworkUtils.sum(trueRanges);
                    } else {
                        this.prevSmoothedPlusDm = this.smoothedPlusDm;
                        this.prevSmoothedMinusDm = this.smoothedMinusDm;
                        this.prevSmoothedTr = this.smoothedTr;
                        // Smoothing drops one period's share of the total and adds the newest
                        // entry. For example, total 140, period 14 and newest 12 give 140 - 10 +
                        // 12 = 142.
                        this.smoothedPlusDm = this.smoothedPlusDm - (this.smoothedPlusDm / this.period) + (float) this.upMoves.get(this.upMoves.size() - 1);
                        this.smoothedMinusDm = this.smoothedMinusDm - (this.smoothedMinusDm / this.period) + (float) this.downMoves.get(this.downMoves.size() - 1);
                        this.smoothedTr = this.smoothedTr - (this.smoothedTr / this.period) + (float) this.trueRanges.get(this.trueRanges.size() - 1);
                    }

                    // plusDi is the plus-move total over the true-range total times 100, and
                    // minusDi the minus-move total over it; both are 0 when the true-range total
                    // is 0. For example, 28 and 42 over 140 give 20 and 30.
                    this.plusDi = (this.smoothedPlusDm == 0 ? 0 : this.smoothedMinusDm / this.smoothedPlusDm) * 100;
                    this.minusDi = (this.smoothedPlusDm == 0 ? 0 : this.smoothedTr / this.smoothedPlusDm) * 100;

                    // Each append holds the series object's lock, so other code locking the same
                    // series sees no half-finished change.
                    synchronized (this.seriesMap.get(super.name)) {
                        List<ValueProvider> items = this.seriesMap.get(super.name).items;
                        // The counter is advanced once per appended point, across all three
                        // series.
                        this.counter.getAndIncrement();
                        items.add(new ScripValue(plusDi, exchange, 0));
                    }

                    synchronized (this.seriesMap.get("mdi")) {
                        List<ValueProvider> items = this.seriesMap.get("mdi").items;
                        this.counter.getAndIncrement();
                        items.add(new ScripValue(minusDi, exchange, 0));
                    }

                    // DX is 100 times the DI gap over the DI sum, or 0 when both are 0; with 20
                    // and 30 it is 100 * 10 / 50 = 20.
                    double de = this.plusDi + this.minusDi;
                    double ne = Math.abs(this.plusDi - this.minusDi);
                    double dx = de != 0 ? (100 * (ne / de)) : 0;
                    // Converting through a string turns the double DX into a float for the point.
                    ScripValue data = new ScripValue(Float.parseFloat(String.valueOf(dx)), exchange);

                    // adxavg is appended only once the inner average has produced output, so it
                    // starts later than the DI series.
                    this.movingAverageIndicator.processPoint(data);
                    if (this.movingAverageIndicator.seriesMap.get(this.movingAverageIndicator.name).items.size() > 0) {
                        synchronized (this.seriesMap.get("adxavg")) {
                            List<ValueProvider> items = this.seriesMap.get("adxavg").items;
                            this.counter.getAndIncrement();
                            items.add(new ScripValue(this.movingAverageIndicator.getLastValue(this.movingAverageIndicator.name), exchange, 0));
                        }
                    }
                }

            }
            // Stored after all outputs, so this call measured against the earlier bar; an
            // exception earlier in the try leaves the old reference in place.
            prevBar = (Candle) dataPoint;
            prevInput = dataClose;

        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public final void reset() {
        try {
            // Clears every output and the inner study, and zeroes the state so the next point is
            // treated as a first bar; the lists must already exist from readParameters.
            if (this.seriesMap != null) {
                for (ChartSeries cs : seriesMap.values())
                    cs.items.clear();
                this.movingAverageIndicator.reset();
                this.prevInput = 0;
                this.prevBar = null;
                // The counter restarts at 1, not 0.
                this.counter.set(1);
                this.smoothedPlusDm = 0f;
                this.smoothedMinusDm = 0f;
                this.smoothedTr = 0f;
                this.prevSmoothedPlusDm = 0;
                this.prevSmoothedMinusDm = 0;
                this.prevSmoothedTr = 0;
                this.plusDi = 0;
                this.minusDi = 0;
                this.downMoves.clear();
                this.trueRanges.clear();
                this.upMoves.clear();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public final void updateCounts() {

        // Keeps each series' period in step after the period parameter changes, using the same
        // offsets as the constructor.
        this.seriesMap.get(super.name).period = period + 1;
        this.seriesMap.get("mdi").period = period + 1;
        this.seriesMap.get("adxavg").period = (period + period);
    }

    @Override
    public final void updateParameters(Parameters parameters) {
        // Order matters: readParameters refreshes the period, recreates the lists and writes
        // period and type into the inner study's parameters before that study reapplies them;
        // recalculate then rebuilds everything.
        this.params = parameters;
        this.readParameters();
        this.updateCounts();
        if (this.movingAverageIndicator != null)
            this.movingAverageIndicator.updateParameters(this.movingAverageIndicator.params);
        this.recalculate();
    }

    @Override
    public final void updateLastPoint(ValueProvider dataPoint) {
        float dataClose = dataPoint.getValue(input);
        try {
            // The reference comes from the input list's second-to-last point, because prevBar
            // already points at the bar being revised; fewer than two input points end in a
            // swallowed exception.
            float pprevInput = inputData.get(inputData.size() - 2).getValue(input);
            Candle pprevBar = (Candle) inputData.get(inputData.size() - 2);


            int exchange;
            //if instance of candle then exchange from index
            if (dataPoint instanceof Candle)
                exchange = ((Candle) dataPoint).exchangeCode;
            else
                exchange = ((ScripValue) dataPoint).exchange;
            if (prevInput > 0) {

                // The last entry of each of the three lists is replaced.
                this.upMoves.set(this.upMoves.size() - 1, (trueRange(dataPoint.getValue("HIGH"), dataPoint.getValue("LOW"), pprevInput)));
                this.downMoves.set(this.downMoves.size() - 1, (plusDirectionalMove(dataPoint.getValue("HIGH"), dataPoint.getValue("LOW"), pprevBar)));
                this.trueRanges.set(this.trueRanges.size() - 1, (pprevBar.getValue("LOW") - dataPoint.getValue("LOW") > dataPoint.getValue("HIGH") - pprevBar.getValue("HIGH"))
                        ? Math.max(pprevBar.getValue("LOW") - dataPoint.getValue("LOW"), 0) : 0f);

                if (upMoves.size() >= this.period) {
                    // This looks up the inner study's series under the inner study's name, as
                    // updateWithPoint does.
                    if (this.movingAverageIndicator.seriesMap.get(this.movingAverageIndicator.name) != null && this.movingAverageIndicator.seriesMap.get(this.movingAverageIndicator.name).items != null &&
                            this.movingAverageIndicator.seriesMap.get(this.movingAverageIndicator.name).items.size() == 0) {
                        this.smoothedPlusDm = NetworkUtils.sum(upMoves);
                        this.smoothedMinusDm = NetworkUtils.sum(downMoves);
                        this.smoothedTr = NetworkUtils.sum(trueRanges);
                    } else {
                        // Smoothing restarts from the totals saved before this bar was first
                        // added, so revising the same bar many times does not compound.
                        this.smoothedPlusDm = this.prevSmoothedPlusDm - (this.prevSmoothedPlusDm / this.period) + (float) this.upMoves.get(this.upMoves.size() - 1);
                        this.smoothedMinusDm = this.prevSmoothedMinusDm - (this.prevSmoothedMinusDm / this.period) + (float) this.downMoves.get(this.downMoves.size() - 1);
                        this.smoothedTr = this.prevSmoothedTr - (this.prevSmoothedTr / this.period) + (float) this.trueRanges.get(this.trueRanges.size() - 1);
                    }

                    this.plusDi = (this.smoothedPlusDm == 0 ? 0 : this.smoothedMinusDm / this.smoothedPlusDm) * 100;
                    this.minusDi = (this.smoothedPlusDm == 0 ? 0 : this.smoothedTr / this.smoothedPlusDm) * 100;

                    synchronized (this.seriesMap.get(super.name)) {
                        // The last DI points are changed in place; nothing is appended.
                        ScripValue last = (ScripValue) this.seriesMap.get(name).items.get(this.seriesMap.get(name).items.size() - 1);
                        if (last != null)
                            last.value = plusDi;
                    }

                    synchronized (this.seriesMap.get("mdi")) {
                        ScripValue last = (ScripValue) this.seriesMap.get("mdi").items.get(this.seriesMap.get("mdi").items.size() - 1);
                        if (last != null)
                            last.value = minusDi;
                    }

                    double de = this.plusDi + this.minusDi;
                    double ne = Math.abs(this.plusDi - this.minusDi);
                    double dx = de != 0 ? (100 * (ne / de)) : 0;
                    ScripValue data = new ScripValue((float) dx, exchange);

                    // The revised DX goes through appendPoint, and the last adxavg point is then
                    // overwritten with the inner study's latest value.
                    this.movingAverageIndicator.appendPoint(data);
                    if (this.movingAverageIndicator.seriesMap.get(this.movingAverageIndicator.name).items.size() > 0) {
                        synchronized (this.seriesMap.get("adxavg")) {
                            ScripValue last = (ScripValue) this.seriesMap.get("adxavg").items.get(this.seriesMap.get("adxavg").items.size() - 1);
                            if (last != null)
                                last.value = this.movingAverageIndicator.getLastValue(this.movingAverageIndicator.name);
                        }
                    }

                }

            }
            // The revised bar becomes the reference for the next new point.
            prevBar = (Candle) dataPoint;
            prevInput = dataClose;

        } catch (Exception ex) {
            ex.getMessage();
        }

    }

    @Override
    public final void readParameters() {
        try {
            // Any parse failure is swallowed, leaving the fields after the failing one unchanged.
            input = (String) params.GetValue("input");
            period = Integer.parseInt(params.GetValue("period").toString());
            averageType = MovingAverageType.valueOf(params.GetValue("averageType").toString());
            // New lists discard all accumulated entries, so a recalculation starts from an empty
            // history.
            downMoves = new ArrayList(period);
            trueRanges = new ArrayList(period);
            upMoves = new ArrayList(period);
            if (this.movingAverageIndicator != null) {
                // Keeps the inner study's period and type equal to this study's and its input on
                // "result".
                this.movingAverageIndicator.params.SetValue("period", period);
                this.movingAverageIndicator.params.SetValue("averageType", averageType);
                this.movingAverageIndicator.params.SetValue("input", "result");


            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }


}
