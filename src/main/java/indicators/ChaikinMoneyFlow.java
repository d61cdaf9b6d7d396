/*
 * Computes Chaikin Money Flow over a rolling window of period bars. For each bar, the
 * close-location multiplier, the multiplier times volume, and the raw volume go into three
 * parallel lists. Once the window is full, the indicator is the sum of weighted volumes divided by
 * the sum of volumes; it is appended to the CMF series along with a zero point on hrz_line.
 * updateLastPoint revises the newest bar in place. The lists are only created in readParameters,
 * so until that runs, updateWithPoint throws on the null lists and the catch drops the point.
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

public final class ChaikinMoneyFlow extends Study
{
    /**
     * Window length in bars, parsed from the period parameter in readParameters.
     */
    public int period;
    /**
     * Most recent CMF result, kept between calls.
     */
    public float cmfValue;

    /**
     * Parallel per-bar lists: multiplier, multiplier times volume, and volume; index i in each
     * refers to the same bar of the window.
     */
    public ArrayList multiplierValues;
    public ArrayList weightedVolumes;
    public ArrayList volumes;

    public ChaikinMoneyFlow(List<ValueProvider> data, Parameters p)
    {
        super(p, data, "CMF", StudyType.CMF);

        Parameters maParAtr = new Parameters();
        maParAtr.Add("period", p.params.get("period"));

        seriesMap = new Hashtable();
        // Both series start empty; hrz_line gets a 0 at every index where CMF gets a value, giving
        // a zero baseline alongside it.
        seriesMap.put("CMF", new LineChartSeries(new ArrayList(), period));
        seriesMap.put("hrz_line", new LineChartSeries(new ArrayList(), period));
    }

    @Override
    public final void updateWithPoint(ValueProvider curPoint)
    {
        float high = curPoint.getValue("HIGH");
        float low = curPoint.getValue("LOW");
        float close = curPoint.getValue("CLOSE");
        float volume = curPoint.getValue("VOLUME");

        try
        {
            int exchCode;

            // Exchange code comes from exchangeCode on a Candle; otherwise the point is cast to
            // ScripValue, so any other ValueProvider type throws and the catch drops the point.
            if (curPoint instanceof Candle)
                exchCode = ((Candle)curPoint).exchangeCode;
            else
                exchCode = ((ScripValue)curPoint).exchange;

            // The multiplier runs from -1 (close at the low) to +1 (close at the high), and a bar
            // with high equal to low gets 0 instead of a division by zero. Example: high 10, low
            // 6, close 9 gives (3 - 1) / 4 = 0.5, and a volume of 1000 gives a weighted volume of
            // 500.
            float m = high == low ? 0 : ((close - low) - (high - close)) / (high - low);
            float wv = m * volume;
             
            this.multiplierValues.add(m);
            this.weightedVolumes.add(wv);
            this.volumes.add(volume);

            // The three lists grow to period entries; once full, the oldest entry is dropped before
            // each value is emitted, so each window holds exactly period bars.
            if (multiplierValues.size() > period)
            {
                multiplierValues.remove(0);
                this.weightedVolumes.remove(0);
                this.volumes.remove(0);
            }

            if (multiplierValues.size() >= period)
            {
                // Example: weighted volumes 500, -200 and 300 over volumes 1000, 800 and 600 give
                // 600 / 2400 = 0.25.
                this.cmfValue = NetworkUtils.sum(this.weightedVolumes) / NetworkUtils.sum(this.volumes);
               
                if (seriesMap.get("CMF") != null)
                {
                    // Appends happen under the series' own monitor, the same lock updateLastPoint
                    // takes before editing the last item.
                    synchronized (seriesMap.get("CMF"))
                    {
                        seriesMap.get("CMF").items.add(new ScripValue(cmfValue, exchCode, this.counter.intValue()));
                    }
                }

                if (seriesMap.get("hrz_line") != null)
                {
                    synchronized (seriesMap.get("hrz_line"))
                    {
                        seriesMap.get("hrz_line").items.add(new ScripValue(0, exchCode, this.counter.intValue()));
                    }
                }
            }
        }
        catch (Exception e)
        {
        }
    }

    @Override
    public final void reset()
    {
        // Empties both output series and the three window lists so the next updateWithPoint starts
        // a new window; period itself is kept.
        try
        {
            if (seriesMap != null)
            {
                for (ChartSeries<ValueProvider> series : this.seriesMap.values())
                {
                    series.items.clear();
                }

                if (multiplierValues != null)
                    multiplierValues.clear();
                if (weightedVolumes != null)
                    weightedVolumes.clear();
                if (volumes != null)
                    volumes.clear();
            }
        }
        catch (Exception e)
        {
        }
    }

    @Override
    public final void updateParameters(Parameters p)
    {
        // Order matters: readParameters parses the new period and replaces the lists, updateCounts
        // copies period onto both series, and recalculate runs last with those settings.
        this.params = p;
        readParameters();
        updateCounts();
        recalculate();
    }

    @Override
    public final void updateCounts()
    {
        try
        {
            // If the CMF series is missing, the exception skips the hrz_line assignment as well.
            this.seriesMap.get("CMF").period = period;
            this.seriesMap.get("hrz_line").period = period;
        }
        catch (Exception e)
        {
        }
    }

    @Override
    public final void updateLastPoint(ValueProvider curPoint)
    {
        float high = curPoint.getValue("HIGH");
        float low = curPoint.getValue("LOW");
        float close = curPoint.getValue("CLOSE");
        float volume = curPoint.getValue("VOLUME");

        // Same formula as updateWithPoint, but the newest entry of each list is overwritten
        // instead of a new one added, so the window length does not change.
        float m = high == low ? 0 : ((close - low) - (high - close)) / (high - low);
        float wv = m * volume;

        try
        {
            this.multiplierValues.set(this.multiplierValues.size() - 1, m);
            this.weightedVolumes.set(this.weightedVolumes.size() - 1, wv);
            this.volumes.set(this.volumes.size() - 1, volume);

            // Only when the window is exactly full is the value recomputed, and then the last
            // items of both series are edited in place rather than appended.
            if (this.multiplierValues.size() == period)
            {
                this.cmfValue = NetworkUtils.sum(this.weightedVolumes) / NetworkUtils.sum(this.volumes);

                if (seriesMap.get("CMF") != null)
                {
                    synchronized (seriesMap.get("CMF"))
                    {
                        ValueProvider smallestItem = seriesMap.get(name).items.get(seriesMap.get(name).items.size() - 1);
                        ((ScripValue)smallestItem).value = cmfValue;
                    }
                }

                if (seriesMap.get("hrz_line") != null)
                {
                    synchronized (seriesMap.get("hrz_line"))
                    {
                        ValueProvider smallestItem = seriesMap.get("hrz_line").items.get(seriesMap.get("hrz_line").items.size() - 1);
                        ((ScripValue)smallestItem).value = 0;
                    }
                }
            }
        }
        catch (Exception e)
        {
        }
    }

    @Override
    public final void readParameters()
    {
        try
        {
            // A missing or non-numeric period throws here, which also skips creating the lists
            // below.
            this.period = Integer.parseInt(params.GetValue("period").toString());
            // Fresh lists discard any earlier window, so a parameter change restarts accumulation
            // from the next point.
            this.multiplierValues = new ArrayList();
            this.weightedVolumes = new ArrayList();
            this.volumes = new ArrayList();
        }
        catch (Exception e)
        {
        }
    }
    
}
