/*
 * Computes a weighted sum of four rate-of-change readings over a stream of chart points, plus a
 * moving average of that sum, and keeps both in two line series keyed by the study name and
 * "kstavg". Every new point is appended to four sliding windows, one per lookback. Each window
 * yields a percentage change, and the four are blended 4:3:2:1 into one value. That value is
 * stored and also passed to a child moving-average study, whose latest output fills the second
 * series. readParameters sizes the windows and lookbacks, and updateCounts sets where each series
 * starts.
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

public final class KstStudy extends Study
{

    /**
     * Lookback lengths of the four rate-of-change windows; readParameters raises any value below 2
     * to 2, and the first one gets the heaviest weight in the blend.
     */
    public int firstPeriod;
    public int secondPeriod;
    
    public int thirdPeriod;
    public int fourthPeriod;
    
    /**
     * Sliding windows of raw input values, stored as boxed floats; rateOfChange trims each one so
     * it never holds more than one value beyond its lookback.
     */
    public ArrayList firstWindow;
    public ArrayList secondWindow;
    public ArrayList thirdWindow;
    public ArrayList fourthWindow;

    /**
     * Largest of the four clamped lookbacks; counter must reach it before any value is emitted,
     * and it is also the start offset of the main series.
     */
    public int maxPeriod;
    /**
     * Length of the signal average, kept at 2 or more by readParameters.
     */
    public int period;
    
    public MovingAverageType averageType;
    
    /**
     * Child moving-average study that receives each blended value and smooths it into the "kstavg"
     * line.
     */
    public Study averageStudy;
    
    public KstStudy(List<ValueProvider> list, Parameters parameters) 
    {
        super(parameters, list, "kst", StudyType.KST);
        
        // The child average takes this study's period and averageType, and reads the "result"
        // input from the ScripValue points it is fed.
        Parameters prms = new Parameters();
        
        prms.Add("period", parameters.params.get("period"));
        prms.Add("averageType", parameters.params.get("averageType"));
        prms.Add("input", new Param("result"));
        
        averageStudy = new StudyFactory().createStudy(StudyType.MOVING_AVG, ChartType2.NONE,list, prms);
        
        // The average series starts later depending on the moving average type.
        int avgPeriod = 0;
        // The first average value appears a type-dependent number of points after the first KST
        // value; updateCounts repeats this switch and the two must stay in step.
        switch (averageType) 
        {
            case Simple:
            case Exponential:
            case Weighted:
                avgPeriod = period;
                break;
            case Variable:
                avgPeriod = period + 1;
                break;
            case Triangular: {
                avgPeriod = period;
                // Triangular averages use an odd length, so an even period grows by one, e.g. 10
                // becomes 11 while 9 stays 9.
                avgPeriod = (avgPeriod % 2 == 0) ? avgPeriod + 1 : avgPeriod;
                break;
            }
        }
        
        seriesMap = new Hashtable<String, ChartSeries<ValueProvider>>();
        seriesMap.put(name, new LineChartSeries(new ArrayList<ValueProvider>(), maxPeriod));
        // The average line starts avgPeriod - 1 points after the main line, e.g. maxPeriod 30 with
        // a simple period 9 gives 30 + 9 - 1 = 38.
        seriesMap.put("kstavg", new LineChartSeries(new ArrayList<ValueProvider>(), maxPeriod + avgPeriod - 1));
    }
    
    /**
     * Gives the percentage change from the oldest to the newest value in a window once it holds
     * exactly period values, and 0 while it is shorter. The caller appends one value per call, so
     * removing one element keeps the window sliding. The list is changed in place.
     */
    public static float rateOfChange(int period, ArrayList list)
    {
        float roc = 0;
        try
        {
            if (list.size() > period)
            {
                list.remove(0);
            }
        
            if (list.size() == period)
            {
                // An oldest value of 0 leaves roc at 0 instead of dividing by zero; 0 * 100 is
                // still 0.
                if ((float) list.get(0) != 0)
                {
                    // For example, period 3 and window [10, 11, 12] give (12 - 10) / 10 = 0.2,
                    // which becomes 20 after the multiply.
                    roc = ((float) list.get(period - 1) - (float) list.get(0)) / ((float) list.get(0));
                }
                roc *= 100;
            }
        }
        catch (Exception e)
        {
            e.getMessage();
        }
        return roc;
    }

    @Override
    public final void updateWithPoint(ValueProvider inputPoint)
    {
        try
        {
            float inputValue = inputPoint.getValue(input);
            
            // All four windows get the same value; each is then trimmed to its own lookback inside
            // rateOfChange.
            firstWindow.add(inputValue);
            secondWindow.add(inputValue);
            thirdWindow.add(inputValue);
            fourthWindow.add(inputValue);
            
            float rcOne = rateOfChange(firstPeriod, firstWindow);
            float rcTwo = rateOfChange(secondPeriod, secondWindow);
            float rcThree = rateOfChange(thirdPeriod, thirdWindow);
            float rcFour = rateOfChange(fourthPeriod, fourthWindow);

            int scripCode = 1;
            // Candles carry their exchange code directly, and other points are cast to ScripValue;
            // any other provider throws here and the point is dropped by the catch.
            if(inputPoint instanceof Candle)
            {
                scripCode = ((Candle)inputPoint).exchangeCode;
            }
            else
            {
                scripCode = ((ScripValue)inputPoint).exchange;
            }
            
            // Values are emitted only once counter has reached the longest lookback, so the
            // shortest window cannot produce a line on its own.
            if(counter.get() >= maxPeriod)
            {
                // Weights 4, 3, 2, 1 run from the first to the fourth window, and their sum of 10
                // is divided out. For example rc1 2, rc2 1, rc3 0, rc4 -1 give 8 + 3 + 0 - 1 = 10,
                // which divides to 1.
                rcOne = 1 * rcFour + (2 * rcThree + (3 * rcTwo + 4 * rcOne));
                rcOne /= 10;
                
                ScripValue temp = new ScripValue(rcOne, scripCode);

                // The child must process the value before its series is checked below, so the
                // average appended here includes the current point.
                averageStudy.processPoint(temp);

                synchronized(seriesMap.get(name))
                {
                    counter.getAndIncrement();
                    seriesMap.get(name).items.add(new ScripValue(rcOne, scripCode, 0));
                }

                // The child series stays empty until its own period has filled, and no "kstavg"
                // entry is added before then.
                if(averageStudy.seriesMap.get(averageStudy.name).items.size() > 0)
                {
                    synchronized(seriesMap.get("kstavg"))
                    {
                        counter.getAndIncrement();
                        seriesMap.get("kstavg").items.add(new ScripValue(averageStudy.getLastValue(averageStudy.name), scripCode, 0));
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
                for (ChartSeries<ValueProvider> series : seriesMap.values())
                {
                    series.items.clear();
                }
                // The counter restarts at 1, so the maxPeriod gate closes again until enough
                // points have been processed.
                counter.set(1);
                
                firstWindow.clear();
                secondWindow.clear();
                thirdWindow.clear();
                fourthWindow.clear();

                // The child average is cleared as well, so its history does not carry over into
                // the recomputed series.
                averageStudy.reset();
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
        // readParameters must run first: it refreshes the lookbacks and writes the child's
        // parameters, and updateCounts and the child's own update depend on both.
        this.params = parameters;
        readParameters();
        updateCounts();
        if (averageStudy != null) 
        {
            // The child is handed its own params object, which readParameters has just edited, so
            // it re-reads the new period and type.
            averageStudy.updateParameters(averageStudy.params);
        }
        recalculate();
    }

    @Override
    public final void updateCounts() 
    {
        seriesMap.get(name).period = maxPeriod;

        int avgPeriod = 0;
        switch (averageType) 
        {
            case Simple:
            case Exponential:
            case Weighted:
                avgPeriod = period;
                break;
            case Variable:
                avgPeriod = period + 1;
                break;
            case Triangular: 
            {
                avgPeriod = period;
                avgPeriod = (avgPeriod % 2 == 0) ? avgPeriod + 1 : avgPeriod;
                break;
            }
        }

        // For example, maxPeriod 30 with a triangular period 10 gives 30 + 11 - 1 = 40.
        seriesMap.get("kstavg").period = (maxPeriod + avgPeriod - 1);
    }

    @Override
    public final void updateLastPoint(ValueProvider point)
    {
        try
        {
            float inputValue = point.getValue(input);
            
            // Overwrites the newest value in each window rather than appending, so a revised last
            // point does not slide the windows; an empty window throws here and the catch ends the
            // update.
            firstWindow.set(firstWindow.size() - 1, inputValue);
            secondWindow.set(secondWindow.size() - 1, inputValue);
            thirdWindow.set(thirdWindow.size() - 1, inputValue);
            fourthWindow.set(fourthWindow.size() - 1, inputValue);

            float rcOne = rateOfChange(firstPeriod, firstWindow);
            float rcTwo = rateOfChange(secondPeriod, secondWindow);
            float rcThree = rateOfChange(thirdPeriod, thirdWindow);
            float rcFour = rateOfChange(fourthPeriod, fourthWindow);
            
            int scripCode = 1;
            
            if(point instanceof Candle)
            {
                scripCode = ((Candle)point).exchangeCode;
            }
            else
            {
               scripCode = ((ScripValue)point).exchange;
            }
            
            if(counter.get() >= maxPeriod)
            {
                rcOne = 1 * rcFour + (2 * rcThree + (3 * rcTwo + 4 * rcOne));
                rcOne /= 10;

                ScripValue temp = new ScripValue(rcOne, scripCode);

                // The child is given the revised value through appendPoint, in the same way this
                // method is called for the revised point.
                averageStudy.appendPoint(temp);

                synchronized(seriesMap.get(name))
                {
                    // Only the newest entry is rewritten in place; an empty series makes get(-1)
                    // throw, and the catch handles it.
                    ScripValue lastValue = (ScripValue) seriesMap.get(name).items.get(seriesMap.get(name).items.size() - 1);
                    if (lastValue != null)
                    {
                        lastValue.value = rcOne;
                    }
                }

                if(averageStudy.seriesMap.get(averageStudy.name).items.size() > 0)
                {
                    synchronized(seriesMap.get("kstavg"))
                    {
                        ScripValue lastValue = (ScripValue) seriesMap.get("kstavg").items.get(seriesMap.get("kstavg").items.size() - 1);
                        if (lastValue != null)
                        {
                            lastValue.value = averageStudy.getLastValue(averageStudy.name);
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
            averageType = MovingAverageType.valueOf(params.GetValue("averageType").toString());
            
            input = ((String) params.GetValue("input"));
            
            period = ((Integer) Integer.parseInt(params.GetValue("period").toString()));
            // Periods below 2 are raised to 2, e.g. 0 or 1 become 2.
            period = (period < 2) ? 2 : period;
            
            firstPeriod = ((Integer) Integer.parseInt(params.GetValue("period1").toString()));
            secondPeriod = ((Integer) Integer.parseInt(params.GetValue("period2").toString()));
            thirdPeriod = ((Integer) Integer.parseInt(params.GetValue("period3").toString()));
            fourthPeriod = ((Integer) Integer.parseInt(params.GetValue("period4").toString()));
            maxPeriod = Math.max(firstPeriod, secondPeriod);
            maxPeriod = Math.max(maxPeriod, thirdPeriod);
            maxPeriod = Math.max(maxPeriod, fourthPeriod);

            type = StudyType.KST;
            // The windows are rebuilt empty, so any values they held are discarded; the capacities
            // use the lookbacks before clamping, and they only size the lists.
            firstWindow = new ArrayList(firstPeriod);
            secondWindow = new ArrayList(secondPeriod);
            thirdWindow = new ArrayList(thirdPeriod);
            fourthWindow = new ArrayList(fourthPeriod);
            
            firstPeriod = firstPeriod < 2 ? 2 : firstPeriod;
            secondPeriod = secondPeriod < 2 ? 2 : secondPeriod;
            thirdPeriod = thirdPeriod < 2 ? 2 : thirdPeriod;
            fourthPeriod = fourthPeriod < 2 ? 2 : fourthPeriod;
            
            // maxPeriod is computed again after clamping so that it matches the lookbacks actually
            // used.
            maxPeriod = Math.max(firstPeriod, secondPeriod);
            maxPeriod = Math.max(maxPeriod, thirdPeriod);
            maxPeriod = Math.max(maxPeriod, fourthPeriod);
            
            if (averageStudy != null) 
            {
                // The child's period is parsed again from this study's params, and its input stays
                // "result" to match the values fed to it.
                averageStudy.params.SetValue("period", Integer.parseInt(params.GetValue("period").toString()));
                averageStudy.params.SetValue("averageType", averageType);
                averageStudy.params.SetValue("input", "result");
            }
            
        }
        catch (Exception e)
        {
            e.getMessage();
        }
    }
}
