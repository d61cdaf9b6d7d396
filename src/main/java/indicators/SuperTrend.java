/*
 * Computes the SuperTrend line, a trailing band below price in an uptrend and above it in a
 * downtrend. Each bar's true range is fed as a ScripValue into an inner moving-average study,
 * which yields the average true range. The band is the bar's midpoint minus or plus multiplier
 * times that average; it may only tighten while the trend holds and is rebuilt on the other side
 * when the close crosses it. updateWithPoint saves the previous trend and bands before changing
 * them so updateLastPoint can rerun the newest bar from those snapshots. bars stores each close
 * for the next bar's true range.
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
import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

public final class SuperTrend extends Study
{
    /**
     * Scratch list for the three true-range candidates, filled and cleared within one call.
     */
    public ArrayList trueRanges = new ArrayList();
    /**
     * 1 for an uptrend with the band below price, -1 for a downtrend with the band above price.
     */
    public int trend;
    /**
     * Trend and bands as they stood before the newest bar; updateLastPoint starts from these so
     * repeated revisions of one bar do not compound.
     */
    public int prevTrend;
    public int atrPeriod;
    public float multiplier;
    public float upperBand, prevUpperBand;
    public float lowerBand, prevLowerBand;
    /**
     * Value emitted per bar: lowerBand while the trend is up, upperBand while it is down.
     */
    public float superTrendValue;
    public ArrayList bars; // closes of the processed bars, used for the true range

    public Study atrStudy;

    public MovingAverageType averageType;

    public SuperTrend(List<ValueProvider> data, Parameters p)
    {
        super(p, data, "st", StudyType.SUPERTREND);

        try
        {
            Parameters maParAtr = new Parameters();
            maParAtr.Add("period", p.params.get("atrperiod"));
            maParAtr.Add("averageType", p.params.get("averageType"));
            maParAtr.Add("input",     new Param("result"));

            // The inner average starts with an empty data list and reads the result key, so it
            // only ever sees the true-range points passed to it below.
            this.atrStudy = new StudyFactory().createStudy(StudyType.MOVING_AVG, ChartType2.NONE, new ArrayList<ValueProvider>(), maParAtr);

            trueRanges = new ArrayList();
            bars = new ArrayList();

            this.seriesMap = new Hashtable();

            seriesMap.put(name, new LineChartSeries(new ArrayList(), atrPeriod + 1));
        }
        catch (Exception e)
        {
            e.getMessage();
        }
    }

    @Override
    public final void updateWithPoint(ValueProvider point)
    {
        try
        {
            int exchCode;

            if (point instanceof Candle)
                exchCode = ((Candle)point).exchangeCode;
            else
                exchCode = ((ScripValue)point).exchange;

            float trueRange = 0;

            // The first bar has no previous close, so its true range is just high minus low.
            if (bars.size() == 0)
                trueRange = point.getValue("HIGH") - point.getValue("LOW");
            else
            {
                trueRange = point.getValue("HIGH") - point.getValue("LOW");
                trueRanges.add(trueRange);

                float dif = point.getValue("HIGH") - ((ScripValue)bars.get(bars.size() - 1)).value;
                trueRanges.add(Math.abs(dif));

                dif = point.getValue("LOW") - ((ScripValue)bars.get(bars.size() - 1)).value;
                trueRanges.add(Math.abs(dif));

                // True range is the largest of high - low, |high - previous close| and |low -
                // previous close|. Example: high 12, low 10 and previous close 9 give 2, 3 and 1,
                // so 3.
                trueRange = (float)Collections.max(trueRanges);

                trueRanges.clear();
            }

            ScripValue trueRangedPoint = new ScripValue(trueRange, exchCode);

            atrStudy.processPoint(trueRangedPoint);

            // Snapshot taken before any change so updateLastPoint can recompute this bar from the
            // state that preceded it.
            prevTrend = trend;
            prevLowerBand = lowerBand;
            prevUpperBand = upperBand;

            if (atrStudy.seriesMap.get(atrStudy.name).items.size() > 0)
            {
                ValueProvider atrPoint = atrStudy.seriesMap.get(atrStudy.name).items.get(atrStudy.seriesMap.get(atrStudy.name).items.size() - 1);
                float atrValue = atrPoint.getValue("result");

                // On the average's first output, the trend is seeded as up with the bar's low and
                // high as bands and nothing is emitted; values start with the second output.
                if (atrStudy.seriesMap.get(atrStudy.name).items.size() < 2)
                {
                    trend = 1;
                    lowerBand = point.getValue("LOW");
                    upperBand = point.getValue("HIGH");
                }
                else
                {
                    if (trend == 1)
                    {
                        if (point.getValue("CLOSE") > lowerBand)
                        {
                            // In an uptrend the lower band can only rise. Example: high 12, low
                            // 10, multiplier 3 and ATR 0.5 give 11 - 1.5 = 9.5, which replaces a
                            // band of 9 but not one of 10.
                            lowerBand = Math.max(lowerBand, (point.getValue("HIGH") + point.getValue("LOW")) / 2 - multiplier * atrValue);
                            superTrendValue = lowerBand;
                        }
                        else
                        {
                            // A close at or below the lower band flips to a downtrend, with the
                            // upper band set fresh above the midpoint and not compared with its
                            // old value.
                            upperBand = (point.getValue("HIGH") + point.getValue("LOW")) / 2 + multiplier * atrValue;
                            superTrendValue = upperBand;
                            trend = -1;
                        }
                    }
                    else
                    {
                        if (point.getValue("CLOSE") < upperBand)
                        {
                            // Mirror of the uptrend case: the upper band can only fall while the
                            // close stays under it, and a close at or above it flips back up.
                            upperBand =  Math.min(upperBand, (point.getValue("HIGH") + point.getValue("LOW")) / 2 + multiplier * atrValue);
                            superTrendValue = upperBand;
                        }
                        else
                        {
                            lowerBand = (point.getValue("HIGH") + point.getValue("LOW")) / 2 - multiplier * atrValue;
                            superTrendValue = lowerBand;
                            trend = 1;
                        }
                    }

                    ScripValue value = new ScripValue(superTrendValue, exchCode, this.counter.intValue());

                    synchronized (seriesMap.get(name))
                    {
                        seriesMap.get(name).items.add(value);
                    }
                }
            }
            
            // The close is recorded after the calculation so the next bar's true range uses it;
            // this happens even before the average has any output.
            bars.add(new ScripValue(point.getValue("CLOSE"), exchCode, this.counter.intValue()));
        }
        catch (Exception e)
        {
            e.getMessage();
            Arrays.toString(e.getStackTrace());
            point.toString();
        }
    }

    @Override
    public final void reset()
    {
        try
        {
            if (seriesMap != null)
            {
                for (ChartSeries<ValueProvider> series : this.seriesMap.values())
                    series.items.clear();
                // The counter goes back to 1, and the inner average and scratch list are emptied
                // with the series; bars is emptied even when seriesMap is null.
                counter.set(1);

                this.atrStudy.reset();
                trueRanges.clear();
            }
            
            bars.clear();
        }
        catch (Exception e)
        {
            e.getMessage();
        }
    }

    @Override
    public final void updateParameters(Parameters p)
    {
        this.params = p;
        readParameters();
        updateCounts();
        // The inner study applies the parameters readParameters has just written into it, before
        // recalculate runs.
        if (this.atrStudy != null)
            this.atrStudy.updateParameters(this.atrStudy.params);
        recalculate();
    }

    @Override
    public final void updateCounts()
    {
        // Example: an ATR period of 10 gives a series period of 11.
        this.seriesMap.get(name).period = atrPeriod + 1;
    }

    @Override
    public final void updateLastPoint(ValueProvider point)
    {
        try
        {
            int exchCode;

            if (point instanceof Candle)
                exchCode = ((Candle)point).exchangeCode;
            else
                exchCode = ((ScripValue)point).exchange;

            float trueRange = 0;
            
            // bars already holds this bar's close as its last entry, so the previous close is
            // second from the end, and the first-bar case is fewer than two entries.
            if (bars.size() < 2)
                trueRange = point.getValue("HIGH") - point.getValue("LOW");
            else
            {
                trueRange = point.getValue("HIGH") - point.getValue("LOW");
                trueRanges.add(trueRange);

                float dif = point.getValue("HIGH") - ((ScripValue)bars.get(bars.size() - 2)).value;
                trueRanges.add(Math.abs(dif));

                dif = point.getValue("LOW") - ((ScripValue)bars.get(bars.size() - 2)).value;
                trueRanges.add(Math.abs(dif));

                trueRange = (float)Collections.max(trueRanges);

                trueRanges.clear();
            }

            ScripValue trueRangedPoint = new ScripValue(trueRange, exchCode);

            // appendPoint revises the inner average's newest point rather than adding one.
            atrStudy.appendPoint(trueRangedPoint);

            List<ValueProvider> atrSeries = atrStudy.seriesMap.get(atrStudy.name).items;

            // Based on the previous bands & trend rather than the previous super trend value

            if (atrSeries.size() > 0)
            {
                float atrValue = atrSeries.get(atrSeries.size() - 1).getValue("result");

                if (atrSeries.size() < 2)
                {
                    trend = 1;
                    lowerBand = point.getValue("LOW");
                    upperBand = point.getValue("HIGH");
                }
                else
                {
                    // Branches on prevTrend and the saved bands rather than the current fields,
                    // which an earlier call for the same bar may have changed; in the no-flip
                    // cases trend is set back to prevTrend.
                    if (prevTrend == 1)
                    {
                        if (point.getValue("CLOSE") > prevLowerBand)
                        {
                            lowerBand = Math.max(prevLowerBand, (point.getValue("HIGH") + point.getValue("LOW")) / 2 - multiplier * atrValue);
                            superTrendValue = lowerBand;
                            trend = prevTrend;
                        }
                        else
                        {
                            upperBand = (point.getValue("HIGH") + point.getValue("LOW")) / 2 + multiplier * atrValue;
                            superTrendValue = upperBand;
                            trend = -1;
                        }
                    }
                    else
                    {
                        if (point.getValue("CLOSE") < prevUpperBand)
                        {
                            upperBand =  Math.min(prevUpperBand, (point.getValue("HIGH") + point.getValue("LOW")) / 2 + multiplier * atrValue);
                            superTrendValue = upperBand;
                            trend = prevTrend;
                        }
                        else
                        {
                            lowerBand = (point.getValue("HIGH") + point.getValue("LOW")) / 2 - multiplier * atrValue;
                            superTrendValue = lowerBand;
                            trend = 1;
                        }
                    }

                    synchronized (seriesMap.get(name))
                    {
                        ValueProvider value = seriesMap.get(name).items.get(seriesMap.get(name).items.size() - 1);
                        if (value != null)
                            ((ScripValue)value).value = superTrendValue;
                    }
                }
            }
            
            synchronized (bars)
            {
                // The stored close of the newest bar is updated so the next bar's true range uses
                // its latest close.
                ValueProvider value = (ValueProvider)bars.get(bars.size() - 1);
                if (value != null)
                    ((ScripValue)value).value = point.getValue("CLOSE");
            }
        }
        catch (Exception e)
        {
            e.getMessage();
        }
    }

    @Override
    public final void readParameters()
    {
        try
        {
            input = (String)params.GetValue("input");
            // A parse failure stops the method at that field, leaving the later fields and the
            // inner study's parameters unchanged.
            atrPeriod = Integer.parseInt(params.GetValue("atrperiod").toString());
            multiplier = Float.parseFloat(params.GetValue("multiplier").toString());
            averageType = MovingAverageType.valueOf(params.GetValue("averageType").toString());

            if (atrStudy != null)
            {
                // Only the inner study's parameters are written here; updateParameters makes the
                // inner study apply them.
                atrStudy.params.SetValue("period", atrPeriod);
                atrStudy.params.SetValue("averageType", averageType);
                atrStudy.params.SetValue("input", "result");
            }
        }
        catch (Exception e)
        {
            e.getMessage();
        }
    }
}
