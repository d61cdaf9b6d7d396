/*
 * Derives MACD lines from a stream of price points by running two child moving averages, one short
 * and one long, over each point. Their difference is stored in the series keyed by the study name,
 * and a third child averages that difference into a signal line ("macdavg"). The gap between MACD
 * and signal is kept in "macddiff". New points are appended through updateWithPoint, and revisions
 * of the latest point go through updateLastPoint, which overwrites the last entry of each series.
 * readParameters copies this study's settings into the three children, and updateCounts sets each
 * series' start offset from the average lengths and types.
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
import java.util.Hashtable;
import java.util.List;

public final class MacdStudy extends Study
{
    /**
     * shortPeriod and longPeriod set the lengths of the two price averages, and period sets the
     * length of the signal average; readParameters sets them with no lower bound.
     */
    public int shortPeriod;
    public int longPeriod;
    public int period;
    
    /**
     * averageType is the signal average's type, and shortType and longType are the types of the
     * two price averages.
     */
    public MovingAverageType averageType;
    public MovingAverageType shortType;
    public MovingAverageType longType;
        
    /**
     * Child studies: shortAverage and longAverage are fed the raw points, and signalAverage is fed
     * the MACD values built from them.
     */
    public Study shortAverage;
    public Study longAverage;
    public Study signalAverage;
    
    public MacdStudy(List<ValueProvider> list, Parameters parameters)
    {
        super(parameters, list, "macd", StudyType.MACD);
        
        seriesMap = new Hashtable<String, ChartSeries<ValueProvider>>();

        // Prepare the short, long and signal average parameters.
        Parameters prms = new Parameters();
        // The short, long and signal children each get their own period and type keys from this
        // study's parameters; all three start with input "CLOSE", which readParameters later
        // replaces with this study's input.
        prms.Add("period", parameters.params.get("shortperiod"));
        prms.Add("averageType", parameters.params.get("shorttype"));
        prms.Add("input", new Param("CLOSE"));
        
        shortAverage = new StudyFactory().createStudy(StudyType.MOVING_AVG, ChartType2.NONE, list, prms);
        
        prms = new Parameters();
        prms.Add("period", parameters.params.get("longperiod"));
        prms.Add("averageType", parameters.params.get("longtype"));
        prms.Add("input", new Param("CLOSE"));

        longAverage = new StudyFactory().createStudy(StudyType.MOVING_AVG, ChartType2.NONE, list, prms);
        
        
        prms = new Parameters();
        prms.Add("period", parameters.params.get("period"));
        prms.Add("averageType", parameters.params.get("averageType"));
        prms.Add("input", new Param("CLOSE"));
        
        signalAverage = new StudyFactory().createStudy(StudyType.MOVING_AVG, ChartType2.NONE, list, prms);
        
        // Series start periods depend on the average types.
        int avgPeriod = 0;
        // Each start offset below is computed from the type of its own average: longType,
        // shortType and averageType.
        switch (longType) 
        {
            // Types Simple, Exponential and Weighted start after exactly the period; Variable
            // starts one point later, and Triangular rounds an even period up to odd.
            case Simple:
            case Exponential:
            case Weighted:
                avgPeriod = longPeriod;
                break;
            case Variable:
                avgPeriod = longPeriod  + 1;
                break;
            case Triangular: 
            {
                avgPeriod = longPeriod;
                avgPeriod = (avgPeriod % 2 == 0) ? avgPeriod + 1 : avgPeriod;
                break;
            }
        }
        
        int shortPeriodValue = 0;
        switch (shortType) 
        {
            case Simple:
            case Exponential:
            case Weighted:
                shortPeriodValue = shortPeriod;
                break;
            case Variable:
                shortPeriodValue = shortPeriod + 1;
                break;
            case Triangular: 
            {
                shortPeriodValue = shortPeriod;
                shortPeriodValue = shortPeriodValue % 2 == 0 ? shortPeriodValue + 1 : shortPeriodValue;
                break;
            }
        }
        
        int mainPeriodValue = 0;
        switch (averageType) 
        {
            case Simple:
            case Exponential:
            case Weighted:
                mainPeriodValue = period;
                break;
            case Variable:
                mainPeriodValue = period + 1;
                break;
            case Triangular: 
            {
                mainPeriodValue = period;
                mainPeriodValue = (mainPeriodValue % 2 == 0) ? mainPeriodValue + 1 : mainPeriodValue;
                break;
            }
        }
        
        // The MACD line exists only once both averages do, so it starts at the later of the two
        // offsets. For example, exponential short 12 and long 26 give 26.
        int lastPeriod = Math.max(avgPeriod, shortPeriodValue);
        
        seriesMap.put(name, new LineChartSeries(new ArrayList<ValueProvider>(), lastPeriod));
        // Signal and difference start mainPeriodValue - 1 points after the MACD line; e.g. 26 with
        // an exponential signal of 9 gives 26 + 9 - 1 = 34.
        seriesMap.put("macdavg", new LineChartSeries(new ArrayList<ValueProvider>(), lastPeriod + mainPeriodValue - 1));
        seriesMap.put("macddiff", new LineChartSeries(new ArrayList<ValueProvider>(), lastPeriod + mainPeriodValue - 1));
    }
    
    @Override
    public final void updateWithPoint(ValueProvider inputPoint)
    {
        try
        {
            // Both averages must process the point before their series are checked below, so the
            // MACD value reflects the current point.
            shortAverage.processPoint(inputPoint);
            longAverage.processPoint(inputPoint);
            
            int scripCode = 1;
            // The exchange code comes from a Candle, or else from a ScripValue cast; any other
            // provider throws, and the point is skipped through the catch.
            if(inputPoint instanceof Candle)
            {
                scripCode = ((Candle)inputPoint).exchangeCode;
            }
            else
            {
               scripCode = ((ScripValue)inputPoint).exchange;
            }
            
            // Nothing is emitted until both averages have produced a value, i.e. until the longer
            // of the two has filled.
            if (shortAverage.seriesMap.get(shortAverage.name).items.size() > 0 && longAverage.seriesMap.get(longAverage.name).items.size() > 0)
            {
                // For example, a short average of 105 and a long average of 100 give a MACD value
                // of 5.
                float macdValue = shortAverage.getLastValue(shortAverage.name) - longAverage.getLastValue(longAverage.name);

                synchronized(seriesMap.get(name))
                {
                    counter.intValue();
                    seriesMap.get(name).items.add(new ScripValue(macdValue, scripCode, 0));
                }

                ScripValue temp = new ScripValue(macdValue, scripCode);

                // The signal average is built from MACD values rather than prices, through a
                // ScripValue that carries the MACD figure.
                signalAverage.processPoint(temp);

                // The signal and difference lines are appended together, so both always hold the
                // same number of entries.
                if(signalAverage.seriesMap.get(signalAverage.name).items.size() > 0)
                {
                    synchronized(seriesMap.get("macdavg"))
                    {
                        counter.intValue();
                        seriesMap.get("macdavg").items.add(new ScripValue(signalAverage.getLastValue(signalAverage.name), scripCode, 0));
                    }

                    synchronized(seriesMap.get("macddiff"))
                    {
                        counter.intValue();
                        // For example, MACD 5 and signal 3 give a difference of 2.
                        seriesMap.get("macddiff").items.add(new ScripValue(macdValue - signalAverage.getLastValue(signalAverage.name), scripCode, 0));
                    }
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
            if(seriesMap != null)
            {
                for(ChartSeries<ValueProvider> series : seriesMap.values())
                {
                    series.items.clear();
                }
                // The counter goes back to 1 along with the cleared series.
                counter.set(1);
                
                // Zero periods are replaced by 1, e.g. a longPeriod of 0 becomes 1; other values
                // are kept as they are.
                longPeriod = longPeriod == 0 ? 1 : longPeriod;
                shortPeriod = shortPeriod == 0 ? 1 : shortPeriod;
                period = period == 0 ? 1 : period;

                // Each child is reset only if it exists, and it is cleared so that recomputation
                // starts from empty averages.
                if (shortAverage != null)
                {
                    shortAverage.reset();
                }

                if (longAverage != null)
                {
                    longAverage.reset();
                }

                if (signalAverage != null)
                {
                    signalAverage.reset();
                }
            }
        }
        catch (Exception e) 
        {
            e.getMessage();
        }
    }
    

    @Override
    public final void updateParameters(Parameters parameters) 
    {
        // readParameters must run before the children are updated, because it writes the new
        // periods, types and input into each child's params.
        this.params = parameters;
        readParameters();
        updateCounts();
        if (signalAverage != null) 
        {
            // Each child is passed its own params object, which readParameters has just edited, so
            // it picks up the new settings.
            signalAverage.updateParameters(signalAverage.params);
        }
        if (shortAverage != null) 
        {
            shortAverage.updateParameters(shortAverage.params);
        }
        if (longAverage != null) 
        {
            longAverage.updateParameters(longAverage.params);
        }
        // Recalculation runs last, after the start offsets and the children have been refreshed.
        recalculate();
    }

    @Override
    public final void updateCounts() 
    {
        // Series start periods depend on the average types.
        int avgPeriod = 0;
        // This repeats the constructor's offset calculation on the current fields; the two must
        // give the same results, or the series offsets will differ depending on how the study was
        // set up.
        switch (longType) 
        {
            case Simple:
            case Exponential:
            case Weighted:
                avgPeriod = longPeriod;
                break;
            case Variable:
                avgPeriod = longPeriod  + 1;
                break;
            case Triangular: 
            {
                avgPeriod = longPeriod;
                avgPeriod = (avgPeriod % 2 == 0) ? avgPeriod + 1 : avgPeriod;
                break;
            }
        }
        
        int shortPeriodValue = 0;
        switch (shortType) 
        {
            case Simple:
            case Exponential:
            case Weighted:
                shortPeriodValue = shortPeriod;
                break;
            case Variable:
                shortPeriodValue = shortPeriod + 1;
                break;
            case Triangular: 
            {
                shortPeriodValue = shortPeriod;
                shortPeriodValue = shortPeriodValue % 2 == 0 ? shortPeriodValue + 1 : shortPeriodValue;
                break;
            }
        }
        
        int mainPeriodValue = 0;
        switch (averageType) 
        {
            case Simple:
            case Exponential:
            case Weighted:
                mainPeriodValue = period;
                break;
            case Variable:
                mainPeriodValue = period + 1;
                break;
            case Triangular: 
            {
                mainPeriodValue = period;
                mainPeriodValue = (mainPeriodValue % 2 == 0) ? mainPeriodValue + 1 : mainPeriodValue;
                break;
            }
        }
        
        int lastPeriod = Math.max(avgPeriod, shortPeriodValue);
        // For example, long 26 Variable gives 27; with short 12 Simple the MACD line starts at 27,
        // and a signal of 10 Triangular (odd length 11) moves the other two lines to 27 + 11 - 1 =
        // 37.
        seriesMap.get("macdavg").period = lastPeriod + mainPeriodValue - 1;
        seriesMap.get("macddiff").period = lastPeriod + mainPeriodValue - 1;
        seriesMap.get(name).period = lastPeriod;
    }

    @Override
    public final void updateLastPoint(ValueProvider inputPoint)
    {
        try
        {
            // Both averages are given the revised point first, so the MACD value below is built
            // from their updated last values.
            shortAverage.appendPoint(inputPoint);
            longAverage.appendPoint(inputPoint);
        
            int scripCode = 1;
            if(inputPoint instanceof Candle)
            {
                scripCode = ((Candle)inputPoint).exchangeCode;
            }
            else
            {
               scripCode = ((ScripValue)inputPoint).exchange;
            }
            
            if (shortAverage.seriesMap.get(shortAverage.name).items.size() > 0 && longAverage.seriesMap.get(longAverage.name).items.size() > 0)
            {
                float macdValue = shortAverage.getLastValue(shortAverage.name) - longAverage.getLastValue(longAverage.name);

                synchronized(seriesMap.get(name))
                {
                    // The last MACD entry is overwritten rather than a new one added; an empty
                    // series makes get(-1) throw, and the catch ends the update.
                    ScripValue lastValue = (ScripValue) seriesMap.get(name).items.get(seriesMap.get(name).items.size() - 1);
                    if (lastValue != null) 
                    {
                        lastValue.value = macdValue;
                    }
                }

                ScripValue temp = new ScripValue(macdValue, scripCode);

                // The signal child receives the revised MACD value, and its last output is then
                // copied into the last entries of both the signal and difference lines.
                signalAverage.appendPoint(temp);

                if(signalAverage.seriesMap.get(signalAverage.name).items.size() > 0)
                {   
                    synchronized(seriesMap.get("macdavg"))
                    {
                        ScripValue lastValue = (ScripValue) seriesMap.get("macdavg").items.get(seriesMap.get("macdavg").items.size() - 1);
                        if (lastValue != null) 
                        {
                            lastValue.value = signalAverage.getLastValue(signalAverage.name);
                        }
                    }

                    synchronized(seriesMap.get("macddiff"))
                    {
                        ScripValue lastValue = (ScripValue) seriesMap.get("macddiff").items.get(seriesMap.get("macddiff").items.size() - 1);
                        if (lastValue != null) 
                        {
                            // The difference is recomputed from the new MACD value and the new
                            // signal, so the two stay consistent.
                            lastValue.value = macdValue - signalAverage.getLastValue(signalAverage.name);
                        }
                    }
                }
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
            // Fields are set in order; if any value fails to parse, the catch stops the method,
            // and later fields and the children's params keep their previous values.
            input = ((String) params.GetValue("input"));
            period = ((Integer) Integer.parseInt(params.GetValue("period").toString()));
             
            averageType = MovingAverageType.valueOf(params.GetValue("averageType").toString());
            
            shortType = MovingAverageType.valueOf(params.GetValue("shorttype").toString());
            shortPeriod = ((Integer) Integer.parseInt(params.GetValue("shortperiod").toString()));
            
            longType = MovingAverageType.valueOf(params.GetValue("longtype").toString());
            longPeriod = ((Integer) Integer.parseInt(params.GetValue("longperiod").toString()));
            
            if (signalAverage != null) 
            {
                // Each child's params are edited in place; the changes take effect when
                // updateParameters calls that child's own update.
                signalAverage.params.SetValue("period", period);
                signalAverage.params.SetValue("averageType", averageType);
                // All three children get this study's input, including the signal average, which
                // is fed ScripValue MACD points.
                signalAverage.params.SetValue("input", input);
            }
            
            if (shortAverage != null) 
            {
                shortAverage.params.SetValue("period", shortPeriod);
                shortAverage.params.SetValue("averageType", shortType);
                shortAverage.params.SetValue("input", input);
            }
            
            if (longAverage != null) 
            {
                longAverage.params.SetValue("period", longPeriod);
                longAverage.params.SetValue("averageType", longType);
                longAverage.params.SetValue("input", input);
            }
        }
        catch (Exception e) 
        {
            e.getMessage();
        }
    }
}
