/*
 * Computes a Relative Strength Index from an input series and a moving average of that RSI. Each
 * point's price change is split into gain and loss windows of length `period`. Once both windows
 * are full, the averages are seeded and then smoothed, and RSI = 100 - 100/(1 + gain/loss) is
 * written to the main series. Each RSI value is also fed into the inner `maStudy`, whose latest
 * output goes into the "rsiavg" series. `updateWithPoint` appends new values, while
 * `updateLastPoint` rewrites the newest ones in place for a changing last bar.
 */
package indicators;

import com.renbevel.espressomobile.chartEngine.study.params.Param;
import com.renbevel.espressomobile.chartEngine.study.params.Parameters;

import app.chart.ChartType2;
import app.chart2.Candle;
import app.chart2.LineChartSeries;
import app.chart2.ChartSeries;
import app.chart2.ScripValue;
import app.chart2.ValueProvider;
import network.NetworkUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public final class RsiStudy extends Study {

    /**
     * Window length for gains and losses, read from "period"; `reset` turns 0 into 1 so the
     * smoothing never divides by zero.
     */
    public int period;
    public int avgPeriod;
    public ArrayList gains;
    public ArrayList losses;
    public float prevPrice;
    public float rsi;
    public float avgGain;
    public float avgLoss;
    /**
     * Snapshot of the averages taken before each new point's update, which `updateLastPoint`
     * smooths from so a rewritten last bar replaces the step instead of compounding it.
     */
    public float prevAvgGain;
    public float prevAvgLoss;
    public MovingAverageType averageType;
    /**
     * True until the first full window has been averaged; that window uses `NetworkUtils.average`,
     * and every later one uses the smoothing formula.
     */
    public boolean first = true;
    /**
     * Moving average over the RSI values, reading key "result" from the points it receives, with
     * its period and type taken from "avgperiod" and "averageType".
     */
    public Study maStudy;

    public RsiStudy(List<ValueProvider> inputData, Parameters param) {
        super(param, inputData, "RSI", StudyType.RSI);

        try {
            Parameters p = new Parameters();
            p.Add("period", params.params.get("avgperiod"));
            p.Add("averageType", params.params.get("averageType"));
            p.Add("input", new Param("result"));

            // `readParameters` already ran in the base constructor while `maStudy` was still null,
            // so the params built here are the ones the moving average starts with.
            maStudy = new StudyFactory().createStudy(StudyType.MOVING_AVG, ChartType2.NONE, inputData, p);

            seriesMap = new Hashtable<String, ChartSeries<ValueProvider>>();
            seriesMap.put(this.name,
                    new LineChartSeries(new ArrayList<ValueProvider>(),
                                        this.period + 1));
            // `period` and `averageType` were set by that earlier `readParameters`; e.g. period 14
            // and avgPeriod 9 give 23, or 24 for the Variable type.
            int rsiAvgCount = averageType == MovingAverageType.Variable ? period + avgPeriod + 1 : period + avgPeriod;
            seriesMap.put("rsiavg",
                        new LineChartSeries(new ArrayList<ValueProvider>(),
                                rsiAvgCount));
        }
        catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public final void updateCounts() {
        // Keeps the series counts in line with the current parameters; `updateParameters` calls
        // this after reading new values and before recalculating.
        this.seriesMap.get(this.name).period = period + 1;
        int rsiAvgCount = averageType == MovingAverageType.Variable ? period + avgPeriod + 1 : period + avgPeriod;
        seriesMap.get("rsiavg").period = rsiAvgCount;
    }

    @Override
    public final void updateWithPoint(ValueProvider point) {
        try
        {
            // The exchange code comes from a `Candle` or else a `ScripValue`; any other point type
            // throws on the cast and the point is skipped.
            float newPrice = point.getValue(input);
            int exchangeCode = - 1;
            if (point instanceof Candle)
                exchangeCode = ((Candle) point).exchangeCode;
            else
                exchangeCode = ((ScripValue) point).exchange;

            // A stored price of 0 means there is no previous price, so this point only seeds it
            // and adds no change.
            if (prevPrice == 0) {
                prevPrice = newPrice;
            } else {
                float delta = newPrice - prevPrice;
                if (delta >= 0) {
                    gains.add(delta);
                    losses.add(0f);
                } else {
                    gains.add(0f);
                    losses.add(-1 * delta);
                }

                prevPrice = newPrice;
            }

            // Both windows are trimmed to the newest `period` changes, so index `period - 1` is
            // always the latest one.
            if (losses.size() > period)
                losses.remove(0);
            if (gains.size() > period)
                gains.remove(0);

            prevAvgGain = avgGain;
            prevAvgLoss = avgLoss;

            if (gains.size() == period && losses.size() == period) {
                if (first) {
                    first = false;
                    avgGain = NetworkUtils.average(gains);
                    avgLoss = NetworkUtils.average(losses);
                } else {
                    // Smoothed average: e.g. period 14, previous gain average 1.0 and newest gain
                    // 2.4 give (1.0*13 + 2.4)/14 = 1.1.
                    avgGain = (prevAvgGain * (period - 1) + (Float) gains
                            .get(period - 1))
                            / period;
                    avgLoss = (prevAvgLoss * (period - 1) + (Float) losses
                            .get(period - 1))
                            / period;
                }

                // When there are no losses rs is 0, and the RSI is set to 100.
                float rs = avgLoss != 0f ? avgGain / avgLoss : 0f;
                // E.g. average gain 1.1 and average loss 0.55 give rs 2 and RSI 100 - 100/3 =
                // 66.67.
                rsi = avgLoss != 0f ? 100f - 100f / (1 + rs) : 100f;

                ScripValue sv = new ScripValue(rsi, exchangeCode);
                synchronized (this.seriesMap.get(name)) {
                    counter.intValue();
                    this.seriesMap.get(name).items.add(new ScripValue(rsi,
                            exchangeCode, 0));

                    // The RSI value is passed through the moving average, and "rsiavg" only grows
                    // once that average has produced output, so it lags the main series.
                    maStudy.processPoint(sv);
                    if (maStudy.seriesMap.get(maStudy.name).items.size() > 0) {
                        synchronized (this.seriesMap.get("rsiavg")) {
                            counter.intValue();
                            this.seriesMap
                                    .get("rsiavg")
                                    .items
                                    .add(new ScripValue(maStudy
                                            .getLastValue(maStudy.name),
                                            exchangeCode, 0));
                        }
                    }
                }
            }
        }
        catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public final void updateLastPoint(ValueProvider point) {
        try
        {
            float newPrice = point.getValue(input);
            if (this.inputData.size() >= 2) {
                // Redoes the newest step using the second-to-last input price, so at least two
                // input points are needed; with fewer, nothing changes.
                float prevPrice = this.inputData.get(this.inputData.size() - 2).getValue(input);
                int exchangeCode = - 1;
                if (point instanceof Candle)
                    exchangeCode = ((Candle) point).exchangeCode;
                else
                    exchangeCode = ((ScripValue) point).exchange;

                if (prevPrice != 0) {
                    float delta = newPrice - prevPrice;
                    if (delta >= 0) {
                        // Overwrites the newest window entries instead of appending, so the window
                        // length stays at `period`; empty windows throw here and the update is
                        // dropped.
                        gains.set(gains.size() - 1, delta);
                        losses.set(losses.size() - 1, 0f);
                    } else {
                        gains.set(gains.size() - 1, 0f);
                        losses.set(losses.size() - 1, -1 * delta);
                    }

                    this.prevPrice = newPrice;
                }

                if (gains.size() == period && losses.size() == period) {
                    if (first) {
                        first = false;
                        avgGain = NetworkUtils.average(gains);
                        avgLoss = NetworkUtils.average(losses);
                    } else {
                        // Smooths from the snapshot taken before the newest `updateWithPoint`, so
                        // repeated calls for the same bar give the same averages.
                        avgGain = (prevAvgGain * (period - 1) + (Float) gains
                                .get(period - 1))
                                / period;
                        avgLoss = (prevAvgLoss * (period - 1) + (Float) losses
                                .get(period - 1))
                                / period;
                    }

                    float rs = avgLoss != 0f ? avgGain / avgLoss : 0f;
                    rsi = avgLoss != 0f ? 100f - 100f / (1 + rs) : 100f;

                    ScripValue sv = new ScripValue(rsi, exchangeCode);
                    synchronized (this.seriesMap.get(name)) {
                        // The newest RSI point is changed in place rather than replaced, keeping
                        // the series length unchanged.
                        ScripValue sv2 = (ScripValue) seriesMap.get(name).items
                                .get(seriesMap.get(name).items.size() - 1);
                        if (sv2 != null)
                            sv2.value = rsi;
                    }

                    // Sent to the moving average as a last-point update, so its newest output is
                    // revised rather than a new one added.
                    maStudy.appendPoint(sv);
                    if (maStudy.seriesMap.get(maStudy.name).items.size() > 0) {
                        synchronized (this.seriesMap.get("rsiavg")) {
                            ScripValue sv3 = (ScripValue) this.seriesMap.get("rsiavg").items
                                    .get(this.seriesMap.get("rsiavg").items.size() - 1);
                            if (sv3 != null) {
                                sv3.value = maStudy.getLastValue(maStudy.name);
                            }
                        }
                    }
                }
            }
        }
        catch (Exception ex)
        {
            ex.getMessage();
        }
    }

    @Override
    public final void reset() {
        try
        {
            // All state is cleared only when `seriesMap` exists, and `maStudy` is reset with it so
            // both series restart together.
            if (this.seriesMap != null) {
                for (ChartSeries<ValueProvider> cs : this.seriesMap.values()) {
                    cs.items.clear();
                }
                this.counter.set(1);

                this.gains = new ArrayList();
                this.losses = new ArrayList();
                this.prevPrice = 0f;
                this.rsi = 0f;
                this.avgGain = 0f;
                this.avgLoss = 0f;
                this.first = true;
                maStudy.reset();

                // Zero lengths become 1, keeping the window test and the smoothing divisions
                // valid.
                this.period = this.period == 0 ? 1 : this.period;
                this.avgPeriod = this.avgPeriod == 0 ? 1 : this.avgPeriod;
            }
        }
        catch (Exception ex)
        {
            ex.getMessage();
        }
    }

    @Override
    public final void updateParameters(Parameters param) {
        this.params = param;
        this.readParameters();
        this.updateCounts();
        if (maStudy != null) {
            // `readParameters` has just written the new period, type and input into
            // `maStudy.params`, so passing them back makes the inner average re-read them before
            // this study recalculates and replays points into it.
            maStudy.updateParameters(maStudy.params);
        }
        this.recalculate();
    }

    @Override
    public final void readParameters() {
        try
        {
            input = (String) params.GetValue("input");
            period = Integer.parseInt(params.GetValue("period").toString());
            avgPeriod = Integer.parseInt(params.GetValue("avgperiod")
                    .toString());
            // The type must match a `MovingAverageType` constant name; otherwise the exception
            // skips the window reset and the copy to `maStudy` below.
            averageType = MovingAverageType.valueOf(params.GetValue("averageType").toString());
            boolean ischecked = false;
            if (params.GetValue("ischecked") != null)
                ischecked = (Boolean) params.GetValue("ischecked");

            // New windows and `first` set to true make the next pass seed its averages again under
            // the new period.
            this.gains = new ArrayList();
            this.losses = new ArrayList();
            this.first = true;

            if (this.maStudy != null) {
                this.maStudy.params.SetValue("period", avgPeriod);
                this.maStudy.params.SetValue("averageType", averageType);
                this.maStudy.params.SetValue("input", "result");
            }
        }
        catch (Exception ex)
        {
            ex.getMessage();
        }
    }
}
