/*
 * Computes the Chande Momentum Oscillator from close-to-close changes. Each change is split into a
 * gain list and a loss list. Once each list holds period entries, the oscillator is 100 times
 * (gains minus losses) divided by (gains plus losses). Changes come from inputData at positions
 * derived from counter, not from the passed point, which is used only for its exchange code.
 * updateWithPoint slides the windows and appends to the cmor series; updateLastPoint rewrites the
 * newest change and the last cmor value in place.
 */
package indicators;

import app.chart2.Candle;
import app.chart2.ChartSeries;
import app.chart2.LineChartSeries;
import app.chart2.ScripValue;
import app.chart2.ValueProvider;
import com.renbevel.espressomobile.chartEngine.study.params.Parameters;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public final class ChandeMomentumStudy extends Study {
    public int period;
    public ArrayList gains;
    public ArrayList losses;
    /**
     * Latest oscillator value from updateWithPoint; updateLastPoint does not write to it.
     */
    public float cmoValue;

    public ChandeMomentumStudy(List<ValueProvider> data, Parameters param) {
        super(param, data, "CMO", StudyType.CMO);
        seriesMap = new Hashtable<String, ChartSeries<ValueProvider>>();
        // A change needs two closes, so period changes need period + 1 points before the first
        // value.
        seriesMap.put("cmor", new LineChartSeries(new ArrayList<ValueProvider>(), period + 1));
    }

    @Override
    public final void updateWithPoint(ValueProvider dataPoint) {
        try {
            int val = 0;
            if (dataPoint instanceof Candle) {
                val = ((Candle) dataPoint).exchangeCode;
            } else {
                val = ((ScripValue) dataPoint).exchange;
            }
            // The first point has no earlier close, so no change is recorded for it.
            if (counter.intValue() > 1) {
                float change = inputData.get(counter.intValue() - 1).getValue("Close") - inputData.get(counter.intValue() - 2).getValue("Close");
                // The oldest pair is removed before adding, which keeps both lists at most period
                // long.
                if (gains.size() == period && losses.size() == period) {
                    gains.remove(0);
                    losses.remove(0);
                }
                // A zero change counts as a gain of 0 and a loss of 0; a fall of 3 is stored as a
                // loss of 3.
                if (change > 0) {
                    gains.add(change);
                    losses.add(0F);
                } else {
                    gains.add(0F);
                    losses.add(-1 * change);
                }
                if (gains.size() == period && losses.size() == period) {
                    float gainSum = 0.0f;
                    for (int i = 0; i < gains.size(); i++) {
                        gainSum += (float) gains.get(i);
                    }
                    float lossSum = 0.0f;
                    for (int i = 0; i < losses.size(); i++) {
                        lossSum += (float) losses.get(i);
                    }
                    // If gains sum to 6 and losses to 2, the result is 100 × 4 / 8 = 50; if both
                    // sums are 0, the result is 0.
                    cmoValue = (gainSum + lossSum == 0) ? 0 : 100 * ((gainSum - lossSum) / (gainSum + lossSum));

                    synchronized (seriesMap.get("cmor")) {
                        seriesMap.get("cmor").items.add(new ScripValue(cmoValue, val, 0));
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public final void reset() {
        try {
            if (seriesMap != null) {
                counter.set(1);
                for (ChartSeries<ValueProvider> series : seriesMap.values())
                    series.items.clear();
                // The lists are created here if readParameters never created them.
                if (gains != null)
                    gains.clear();
                else
                    gains = new ArrayList();
                if (losses != null)
                    losses.clear();
                else
                    losses = new ArrayList();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public final void updateCounts() {
        // Keeps the warm-up count at period + 1, for the reason given in the constructor.
        seriesMap.get("cmor").period = period + 1;
    }

    @Override
    public final void updateLastPoint(ValueProvider dataPoint) {
        try {
            // Runs only when counter is one past the size of inputData. The newest change is then
            // the close at counter - 2 minus the close at counter - 3.
            if (counter.intValue() > 0 && counter.intValue() == inputData.size() + 1) {
                float change = inputData.get(counter.intValue() - 2).getValue("Close") - inputData.get(counter.intValue() - 3).getValue("Close");
                if (change > 0) {
                    // Both lists have their last entry replaced, so their sizes stay the same.
                    gains.set(gains.size() - 1, change);
                    losses.set(losses.size() - 1, 0f);
                } else {
                    gains.set(gains.size() - 1, 0f);
                    losses.set(losses.size() - 1, -1 * change);
                }
                if (gains.size() == period && losses.size() == period) {
                    float gainSum = 0.0f;
                    for (int i = 0; i < gains.size(); i++) {
                        gainSum += (float) gains.get(i);
                    }
                    float lossSum = 0.0f;
                    for (int i = 0; i < losses.size(); i++) {
                        lossSum += (float) losses.get(i);
                    }
                    float cmo = (gainSum + lossSum == 0) ? 0 : (gainSum - lossSum) / (gainSum + lossSum) * 100;
                    synchronized (seriesMap.get("cmor")) {
                        ScripValue sv = (ScripValue) seriesMap.get("cmor").items.get(seriesMap.get("cmor").items.size() - 1);
                        if (sv != null)
                            sv.value = cmo;
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public final void readParameters() {
        try {
            input = String.valueOf(params.GetValue("input"));
            period = Integer.parseInt(params.GetValue("avgperiod").toString());
            // Parsing overbought or oversold throws on a non-numeric value; the catch swallows it,
            // and gains and losses are then not created anew.
            Float.parseFloat(params.GetValue("overbought").toString());
            Float.parseFloat(params.GetValue("oversold").toString());
            gains = new ArrayList();
            losses = new ArrayList();
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
