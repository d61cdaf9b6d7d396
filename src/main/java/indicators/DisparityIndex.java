/*
 * Measures how far the chosen input value sits from its moving average, in percent. Each point is
 * passed to an inner moving-average study built from the same period, averageType and input
 * parameters. Once that study has an output, (input - average) / average * 100 is appended to the
 * diAverage series. updateLastPoint revises the newest point through the inner study's appendPoint
 * and overwrites the last diAverage item, while readParameters keeps the inner study's settings in
 * step.
 */
package indicators;

import app.chart.ChartType2;
import app.chart2.Candle;
import app.chart2.ChartSeries;
import app.chart2.LineChartSeries;
import app.chart2.ScripValue;
import app.chart2.ValueProvider;
import com.renbevel.espressomobile.chartEngine.study.params.Parameters;
import util.ParamReader;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public final class DisparityIndex extends Study
{
    /**
     * Averaging period, read with ParamReader and copied onto the inner study and the series.
     */
    public int period;
    /**
     * Key of the value read from each point, taken from the input parameter.
     */
    public String inputKey;
    public Study maStudy;

    public DisparityIndex(List<ValueProvider> data, Parameters p)
    {
        super(p, data, "DI", StudyType.DISPARITY_INDEX);

        Parameters maPar = new Parameters();
        maPar.Add("period", this.params.params.get("period"));
        maPar.Add("averageType", this.params.params.get("averageType"));
        maPar.Add("input", this.params.params.get("input"));

        // Inner average with no chart type, fed the same points as this study; its output is
        // looked up under the key mavg.
        maStudy = (new StudyFactory()).createStudy(StudyType.MOVING_AVG, ChartType2.NONE, data, maPar);

        this.seriesMap = new Hashtable();
        this.seriesMap.put("diAverage", new LineChartSeries(new ArrayList(), this.period));
    }

    @Override
    public final void updateWithPoint(ValueProvider p)
    {
        try
        { 
             float inputValue = p.getValue(inputKey);
             maStudy.processPoint(p);
          
             // Points arriving before the average's first output add nothing to diAverage.
             if (maStudy.seriesMap.get("mavg").items.size() >= 1)
             {
                 float maValue = maStudy.getLastValue("mavg");

                 float maPercentage;
                 float diValue;

                 // Example: an input of 105 against an average of 100 gives 0.05, so 5; an input
                 // below the average gives a negative value. An average of 0 makes the float
                 // division yield infinity or NaN instead of throwing.
                 maPercentage = (inputValue - maValue) / maValue;
                 diValue = maPercentage * 100;

                 synchronized (seriesMap)
                 {
                     int exchCode;

                     if (p instanceof Candle)
                         exchCode = ((Candle)p).exchangeCode;
                     else
                         exchCode = ((ScripValue)p).exchange;

                     if (seriesMap.get("diAverage") != null)
                         seriesMap.get("diAverage").items.add(new ScripValue(diValue, exchCode, this.counter.intValue()));
                 }
             }
        }
        catch (Exception e)
        {
            e.getMessage();
        }
    }

    @Override
    public final void reset()
    {
        try
        {
            if (seriesMap != null)
            {
                // The counter restarts at 1 with the cleared series, and the inner average is
                // reset too, so both begin again from the first point.
                this.counter.set(1);

                for (ChartSeries<ValueProvider> series : this.seriesMap.values())
                    series.items.clear();
            }

            if (this.maStudy != null)
                this.maStudy.reset();
        }
        catch (Exception e)
        {
            e.getMessage();
        }
    }

    @Override
    public final void updateCounts()
    {
        this.seriesMap.get("diAverage").period = this.period;
    }

    @Override
    public final void updateLastPoint(ValueProvider p)
    {
        try
        {
            float inputValue = p.getValue(inputKey);
            // The inner study revises its newest point; if diAverage is still empty, the get at
            // index -1 below throws and the catch ignores the call.
            maStudy.appendPoint(p);
            float maValue = maStudy.getLastValue("mavg");

            float maPercentage;
            float diValue;

            maPercentage = (inputValue - maValue) / maValue;
            diValue = maPercentage * 100;
            
            synchronized (seriesMap)
            {
                if (seriesMap.get("diAverage") != null)
                {
                    ValueProvider diValuePoint = seriesMap.get("diAverage").items.get(seriesMap.get("diAverage").items.size() - 1);
                    if (diValuePoint != null)
                        ((ScripValue)diValuePoint).value = diValue;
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
        this.period = ParamReader.getInt(this.params, "period");
        this.inputKey = this.params.GetValue("input").toString();

        if (this.maStudy != null)
        {
            // Writes the new settings into the inner study's parameters and makes it reparse them,
            // so both use the same period, average type and input.
            maStudy.params.SetValue("period", this.period);
            maStudy.params.SetValue("averageType", this.params.params.get("averageType"));
            maStudy.params.SetValue("input", this.params.params.get("input"));
            maStudy.readParameters();
        }

        List<ValueProvider> data = new ArrayList();
    }
}
