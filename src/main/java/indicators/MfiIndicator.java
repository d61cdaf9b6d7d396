/*
 * Computes a money flow index line from each bar's high, low, close and volume. updateWithPoint
 * appends one bar at a time: it derives the typical price and money flow, classes that flow as
 * positive or negative by whether the typical price rose or fell, and keeps the last period flows.
 * Once more than period flows have been seen, it adds one index value to the "MFI" series.
 * updateLastPoint revises the newest bar in place by overwriting the last list entries and the
 * last series value. readParameters must run before either update method, because it creates the
 * working lists.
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
import java.util.Hashtable;
import java.util.List;

public final class MfiIndicator extends Study {
    /**
     * Number of bars whose flows are averaged, parsed by readParameters; it is also the series
     * lookback that updateCounts sets.
     */
    public int period;
    /**
     * typicalPrices, moneyFlows and priceChanges each gain one entry per bar, so index size() - 1
     * in all three refers to the same, newest bar.
     */
    public ArrayList typicalPrices;
    public ArrayList moneyFlows;
    public ArrayList priceChanges;
    /**
     * positiveFlows and negativeFlows also gain one entry per bar, but are trimmed from the front
     * so they never hold more than period entries after an update.
     */
    public ArrayList positiveFlows;
    public ArrayList negativeFlows;

    public MfiIndicator(List<ValueProvider> data, Parameters parameters) {
        super(parameters, data, "MFI", StudyType.MFI);
        Parameters parameters2 = new Parameters();
        parameters2.Add("period", parameters.params.get("period"));
        this.seriesMap = new Hashtable<>();
        // The series is built with whatever period holds at this point; updateCounts later copies
        // the parsed period onto it.
        this.seriesMap.put("MFI", new LineChartSeries(new ArrayList(), this.period));
    }

    @Override
    public final void updateWithPoint(ValueProvider provider) {
        float high = provider.getValue("HIGH");
        float low = provider.getValue("LOW");
        float close = provider.getValue("CLOSE");
        float volume = provider.getValue("VOLUME");
        float tp;
        float negFlow;
        float posFlow;
        // Any exception, such as null lists before readParameters or a provider that is neither a
        // Candle nor a ScripValue, ends the update silently and no index value is added.
        try {
            // The output point carries the same exchange code as the input bar, read from the
            // Candle or ScripValue field.
            int scrip = (provider instanceof Candle) ? ((Candle) provider).exchangeCode : ((ScripValue) provider).exchange;
            // Typical price is the mean of high, low and close; for example, high 12, low 9 and
            // close 9 give 10, and volume 50 then gives a money flow of 500.
            tp = (high + low + close) / 3f;
            float moneyFlow = tp * volume;
            typicalPrices.add(tp);
            moneyFlows.add(moneyFlow);
            if (typicalPrices.size() > 1) {
                // The sign is previous minus current, so a rise from 10 to 12 gives -2.
                float changePrice = (Float) typicalPrices.get(typicalPrices.size() - 2) - (Float) typicalPrices.get(typicalPrices.size() - 1);
                priceChanges.add(changePrice);
                float posFlow2 = 0.0f;
                float negFlow2 = 0.0f;
                // The change is previous minus current, so a negative change means the price rose.
                if ((Float) priceChanges.get(typicalPrices.size() - 1) < 0.0f) {
                    // The bar's raw money flow counts as positive or negative flow; for a change
                    // of -2 and money flow 500 it is 500.
                    posFlow2 = Math.abs(((Float) moneyFlows.get(typicalPrices.size() - 1)).floatValue());
                } else if ((Float) priceChanges.get(typicalPrices.size() - 1) > 0.0f) {
                    negFlow2 = Math.abs(((Float) moneyFlows.get(typicalPrices.size() - 1)).floatValue());
                }
                posFlow = posFlow2;
                negFlow = negFlow2;
            } else {
                // The first bar has no previous price, so it records a zero change and zero flows
                // to keep every list the same length.
                priceChanges.add(0.0f);
                posFlow = 0.0f;
                negFlow = 0.0f;
            }
            positiveFlows.add(posFlow);
            negativeFlows.add(negFlow);
            // The index is only emitted once period + 1 flows exist; dropping the oldest then
            // leaves exactly period flows in each list.
            if (positiveFlows.size() > period) {
                positiveFlows.remove(0);
                negativeFlows.remove(0);
                // Averaging both lists over the same count gives the same ratio as summing them.
                // For example, with period 2, positive flows [500, 0] and negative flows [0, 250],
                // the ratio is 250 / 125 = 2 and the index is 100 - 100 / 3, about 66.7.
                float mfi = 100.0f - 100.0f / (1.0f + NetworkUtils.average(positiveFlows) / NetworkUtils.average(negativeFlows));
                synchronized(this.seriesMap) {
                    if (this.seriesMap.get("MFI")!=null) {
                        ValueProvider valueProvider = (ValueProvider) new ScripValue(mfi, scrip, 0);
                        this.seriesMap.get("MFI").items.add(valueProvider);
                    }
                }
            }
        }catch (Exception unused){}
    }

    @Override
    public final void reset() {
        // Clears the series points and every working list, but keeps period and the lists
        // themselves, so updates can resume without calling readParameters again.
        try {
            if (this.seriesMap != null) {
                for(ChartSeries series : this.seriesMap.values()) {
                    series.items.clear();
                }
                if (this.typicalPrices != null) {
                    this.typicalPrices.clear();
                }
                if (this.priceChanges != null) {
                    this.priceChanges.clear();
                }
                if (this.moneyFlows != null) {
                    this.moneyFlows.clear();
                }
                if (this.negativeFlows != null) {
                    this.negativeFlows.clear();
                }
                if (this.positiveFlows != null) {
                    this.positiveFlows.clear();
                }
            }
        }catch (Exception unused){}
    }

    @Override
    public final void updateParameters(Parameters parameters) {
        // readParameters has to run before updateCounts so that the series receives the newly
        // parsed period. Both must come before recalculate.
        this.params =parameters;
        this.readParameters();
        this.updateCounts();
        this.recalculate();
    }

    @Override
    public final void updateCounts() {
        try {
            // If the series map or its "MFI" entry is missing, the exception is swallowed and
            // nothing changes.
            this.seriesMap.get("MFI").period =this.period;
        }catch (Exception unused){}
    }

    @Override
    public final void updateLastPoint(ValueProvider last) {
        float high = last.getValue("HIGH");
        float low = last.getValue("LOW");
        float close = last.getValue("CLOSE");
        float volume = last.getValue("VOLUME");
        float result =  (high + low + close) / 3f;
        float posFlow;
        float negFlow;
        float moneyFlow  = result * volume;
        try {
            // This assumes updateWithPoint has already added an entry for this bar; with empty
            // lists, set(-1) throws and the whole revision is skipped.
            typicalPrices.set(typicalPrices.size() - 1, result);
            moneyFlows.set(moneyFlows.size() - 1, moneyFlow);
            if (typicalPrices.size() > 1) {
                float changePrice = (Float) typicalPrices.get(typicalPrices.size() - 2) - (Float) typicalPrices.get(typicalPrices.size() - 1);
                priceChanges.set(priceChanges.size() - 1, changePrice);
                posFlow = 0.0f;
                negFlow = 0.0f;
                if ((Float) priceChanges.get(typicalPrices.size() - 1) < 0.0f) {
                    posFlow = Math.abs(((Float) moneyFlows.get(typicalPrices.size() - 1)).floatValue());
                } else if ((Float) priceChanges.get(typicalPrices.size() - 1) > 0.0f) {
                    negFlow = Math.abs(((Float) moneyFlows.get(typicalPrices.size() - 1)).floatValue());
                }

                positiveFlows.set(positiveFlows.size() - 1, posFlow);
                negativeFlows.set(negativeFlows.size() - 1, negFlow);
            } else {
                // With a single price there is no previous one, so the zero entries for this bar
                // are overwritten to keep the lists in step.
                priceChanges.set(priceChanges.size() - 1, 0.0f);
                positiveFlows.set(positiveFlows.size() - 1, 0.0f);
                negativeFlows.set(negativeFlows.size() - 1, 0.0f);
            }

            // Unlike updateWithPoint, this also recomputes when exactly period flows are held,
            // then overwrites the series' last point rather than adding one.
            if (positiveFlows.size() >= period) {
                if (positiveFlows.size() > period) {
                    positiveFlows.remove(0);
                    negativeFlows.remove(0);
                }
                float hLast = 100.0f - 100.0f / (1.0f + NetworkUtils.average(positiveFlows) / NetworkUtils.average(negativeFlows));
                synchronized(this.seriesMap) {
                    if (this.seriesMap.get("MFI")!=null) {
                        // The last series point is the one produced for this bar, so its value is
                        // replaced in place.
                        ValueProvider mfi = (this.seriesMap.get(this.name).items.get((this.seriesMap).get(this.name).items.size() - 1));
                        if (mfi!=null) {
                            ((ScripValue) mfi).value = hLast;
                        }
                    }
                }
            }
        }catch (Exception unused){}
    }

    @Override
    public final void readParameters() {
        try {
            // A missing or non-numeric period throws before the lists are replaced, leaving the
            // previous period and lists untouched.
            String value = params.GetValue("period").toString();
            this.period =  (Integer.parseInt(value));
            this.typicalPrices = new ArrayList();
            this.moneyFlows = new ArrayList();
            this.priceChanges = new ArrayList();
            this.positiveFlows = new ArrayList();
            this.negativeFlows = new ArrayList();
        }catch (Exception unused){}
    }

}
