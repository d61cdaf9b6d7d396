/*
 * Plots Elder Ray bull or bear power, the gap between an exponential moving average of the chosen
 * input and each bar's high (bull) or low (bear). The "studytype" parameter picks the side.
 * updateWithPoint seeds the average with a simple mean once period bars have arrived, then moves
 * it by alpha on each later bar. updateLastPoint rewrites the newest value by reapplying that step
 * to the previous average kept in emaValues. readParameters must run before any update, because it
 * creates the bar, input and average lists and sets period and alpha.
 */
package indicators;

import app.chart2.Candle;
import app.chart2.ChartSeries;
import app.chart2.LineChartSeries;
import app.chart2.ScripValue;
import app.chart2.ValueProvider;
import com.renbevel.espressomobile.chartEngine.study.params.Parameters;
import network.NetworkUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public final class ElderRayStudy extends Study {

    /**
     * The type of ma. default movingaverage-simple
     */
    public MovingAverageType maType = MovingAverageType.Simple;
    /**
     * The period value for ma
     */
    public int period;
    /**
     * The alpha value;
     */
    public float alpha = 2.0f / (period + 1);
    /**
     * Supporting Data objects
     */
    public ArrayList emaValues;
    /**
     * The current EMA value
     */
    public float ema = 0.0f;
    /**
     * Holds the latest period bars; updateWithPoint trims it from the front once the average is
     * running, and inputValues stays in step with it entry for entry.
     */
    public ArrayList bars;
    public ArrayList inputValues;
    /**
     * Latest power values; only the one matching studyType is ever computed.
     */
    public float bullPower;
    public float bearPower;
    /**
     * Read from the parameters; it decides which single series exists and which power updatePowers
     * computes.
     */
    public final StudyType studyType;

    /**
     * Creates exactly one series, keyed "ERBull" for the bull type and "ERBear" otherwise; every
     * later method picks the same key from studyType.
     */
    public ElderRayStudy(final List<ValueProvider> data, final Parameters p) {
        super(p, data, p.GetValue("studytype").toString(), StudyType.valueOf(p.GetValue("studytype").toString()));


        final Parameters studyparams = new Parameters();
        studyparams.Add("period", p.params.get("period"));

        seriesMap = new Hashtable<String, ChartSeries<ValueProvider>>();
        studyType = StudyType.valueOf(p.GetValue("studytype").toString());
        if (studyType == StudyType.ELDER_RAY_BULL) {
            seriesMap.put("ERBull", new LineChartSeries(new ArrayList<ValueProvider>(), period));
        } else {
            seriesMap.put("ERBear", new LineChartSeries(new ArrayList<ValueProvider>(), period));
        }


    }

    @Override
    public final void updateWithPoint(final ValueProvider point) {
        try{
        // The point is stored before the length checks, so the average starts on the call that
        // brings bars to period entries.
        bars.add(point);
        inputValues.add(point.getValue(input));
        int seriesId = 0;
        if (point instanceof Candle) {
            // The exchange id comes from a Candle's exchangeCode; any other point is cast to
            // ScripValue, so a point of another type throws and nothing is plotted for it.
            seriesId = ((Candle) point).exchangeCode;
        } else {
            seriesId = ((ScripValue) point).exchange;
        }
        // The first full window seeds the average with the plain mean of its inputs; with period
        // 3, inputs 10, 12 and 14 give 12.
        if (bars.size() == period) {
            ema = NetworkUtils.average(inputValues);
            emaValues.add(ema);
            updatePowers();
        } else if (bars.size() > period) {
            // After seeding, each bar moves the average by alpha of its distance from the new
            // input: with alpha 0.5, a previous 12 and a new 16 give 14.
            ema = ema + (((ValueProvider) bars.get(bars.size() - 1)).getValue(input) - ema) * alpha;
            emaValues.add(ema);
            updatePowers();
            // Dropping the oldest entries keeps bars and inputValues at period entries between
            // calls, which updateLastPoint relies on when it averages inputValues.
            bars.remove(0);
            inputValues.remove(0);
            // Only two averages are kept, the newest and the one before it, which updateLastPoint
            // uses as its base.
            if (emaValues.size() > 2) {
                emaValues.remove(0);
            }
        }
        // Bars reach period on the seeding call and stay there after trimming, so a value is
        // appended for that bar and for every later one.
        if (bars.size() >= period) {
            if (studyType == StudyType.ELDER_RAY_BULL) {
                if (seriesMap.get("ERBull") != null) {
                    synchronized (seriesMap.get("ERBull")) {
                        seriesMap.get("ERBull").items.add(new ScripValue(bullPower, seriesId, 0));
                    }
                }

            } else {
                if (seriesMap.get("ERBear") != null) {
                    synchronized (seriesMap.get("ERBear")) {
                        seriesMap.get("ERBear").items.add(new ScripValue(bearPower, seriesId, 0));
                    }
                }
            }

        }
        }catch(Exception ex){
            
        }
    }

    @Override
    public final void reset() {
        // Does nothing until the series map exists; otherwise it restarts counter at 1 and empties
        // the plotted series and every buffer so a replay starts from scratch.
        if (seriesMap != null) {
            counter.set(1);
            for (ChartSeries cs : seriesMap.values()) {
                cs.items.clear();
            }
            emaValues.clear();
            bars.clear();
            inputValues.clear();
            bullPower = 0;
            bearPower = 0;
            ema = 0;
        }
    }

    @Override
    public final void updateCounts() {
        if (studyType == StudyType.ELDER_RAY_BULL) {
            // Copies period onto whichever single series the constructor created.
            seriesMap.get("ERBull").period = period;
        } else {
            seriesMap.get("ERBear").period = period;
        }

    }

    @Override
    public final void updateLastPoint(final ValueProvider point) {
        try {
            // Expects the newest bar to have been added by updateWithPoint already; that bar and
            // its input are overwritten in place.
            inputValues.set(inputValues.size() - 1, point.getValue(input));
            bars.set(bars.size() - 1, point);
            if (bars.size() >= period) {
                if (studyType == StudyType.ELDER_RAY_BULL) {
                    if (seriesMap.get("ERBull") != null) {
                        synchronized (seriesMap.get("ERBull")) {

                            // With one plotted item the newest value is still the seed, so the
                            // mean is recomputed; otherwise the step is reapplied from the
                            // second-to-last stored average, e.g. base 12, input 18 and alpha 0.5
                            // give 15.
                            if (seriesMap.get("ERBull").items.size() == 1) {
                                ema = NetworkUtils.average(inputValues);
                            } else if (seriesMap.get("ERBull").items.size() > 1) {
                                ema = ((ValueProvider) bars.get(bars.size() - 1)).getValue(input)
                                        - (Float) emaValues.get(emaValues.size() - 2);
                                ema *= alpha;
                                ema += (Float) emaValues.get(emaValues.size() - 2);
                            }
                            // Overwriting instead of appending keeps emaValues the same length for
                            // the next update.
                            emaValues.set(emaValues.size() - 1, ema);
                            updatePowers();
                            ((ScripValue) seriesMap.get("ERBull").items.get(seriesMap.get("ERBull").items.size() - 1)).value = bullPower;
                        }
                    }
                } else {
                    if (seriesMap.get("ERBear") != null) {
                        synchronized (seriesMap.get("ERBear")) {
                            // Same steps as the bull branch, but the plotted value is the bear
                            // power.
                            if (seriesMap.get("ERBear").items.size() == 1) {
                                ema = NetworkUtils.average(inputValues);
                            } else if (seriesMap.get("ERBear").items.size() > 1) {
                                ema = ((ValueProvider) bars.get(bars.size() - 1)).getValue(input)
                                        - (Float) emaValues.get(emaValues.size() - 2);
                                ema *= alpha;
                                ema += (Float) emaValues.get(emaValues.size() - 2);
                            }
                            // Like the bull branch, the bear branch stores the
                            // recomputed EMA back into emaValues.
                            emaValues.set(emaValues.size() - 1, ema);
                            updatePowers();
                            ((ScripValue) seriesMap.get("ERBear").items.get(seriesMap.get("ERBear").items.size() - 1)).value = bearPower;
                        }
                    }

                }
            }
        } catch (Exception ex) {
        }

    }

    @Override
    public final void readParameters() {
        try {
            this.input = (String) params.GetValue("input");
            // If parsing throws, the catch skips the remaining assignments, so alpha and the lists
            // keep their previous values.
            this.period = Integer.parseInt(params.GetValue("period").toString());
            // Smoothing factor 2 / (period + 1); a period of 9 gives 0.2.
            this.alpha = 2.0f / (this.period + 1f);
            bars = new ArrayList();
            inputValues = new ArrayList();
            emaValues = new ArrayList();
        } catch (Exception ex) {
        }
    }

    /**
     * Subtracts the current average from the newest bar's HIGH (bull) or LOW (bear), so it must
     * run after ema is updated for that bar; a high of 17 against an average of 14 gives 3.
     */
    public final void updatePowers() {
        if (studyType == StudyType.ELDER_RAY_BULL) {
            bullPower = ((ValueProvider) bars.get(bars.size() - 1)).getValue("HIGH") - ema;
        } else {
            bearPower = ((ValueProvider) bars.get(bars.size() - 1)).getValue("LOW") - ema;
        }
    }
}
