/*
 * Computes TRIX, the rate of change of a triple-smoothed exponential average, plus a signal line
 * averaged over it. Each point flows through three chained exponential moving-average studies,
 * each fed the last output of the one before. The per-bar change of the third stage, as a fraction
 * of its previous value times 100 * 100, goes into the trix series. That value is then fed as a
 * ScripValue into a signal study whose output fills trixavg. updateLastPoint repeats the chain
 * with appendPoint and overwrites the last items of both series instead of adding.
 */
package indicators;

import app.chart2.Candle;
import app.chart2.ChartSeries;
import app.chart2.LineChartSeries;
import app.chart2.ScripValue;
import app.chart2.ValueProvider;
import app.chart.ChartType2;
import com.renbevel.espressomobile.chartEngine.study.params.Param;
import com.renbevel.espressomobile.chartEngine.study.params.Parameters;
import util.ParamReader;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public final class Trix extends Study
{
    public MovingAverageType averageType;
    /**
     * Signal average length, from the period parameter.
     */
    public int signalPeriod;
    /**
     * Length of each of the three exponential stages, from trixperiod.
     */
    public int emaPeriod;
    public float trixValue;
    public float ema3Value;

    public Study signalStudy;
    public Study ema1Study;
    public Study ema2Study;
    public Study ema3Study;

    public Trix(List<ValueProvider> data, Parameters p)
    {
        super(p, data, "Trix", StudyType.TRIX);

        // The signal study uses period and the chosen averageType; the three smoothing stages
        // share one Parameters object with trixperiod and a fixed exponential type.
        Parameters maParSignal = new Parameters();
        maParSignal.Add("period", p.params.get("period"));
        maParSignal.Add("averageType", p.params.get("averageType"));
        maParSignal.Add("input", p.params.get("input"));

        Parameters maParTrix = new Parameters();
        maParTrix.Add("period", p.params.get("trixperiod"));
        maParTrix.Add("averageType", new Param(MovingAverageType.Exponential));
        maParTrix.Add("input", p.params.get("input"));

        ema1Study = (new StudyFactory()).createStudy(StudyType.MOVING_AVG, ChartType2.NONE, data, maParTrix);
        ema2Study = (new StudyFactory()).createStudy(StudyType.MOVING_AVG, ChartType2.NONE, data, maParTrix);
        ema3Study = (new StudyFactory()).createStudy(StudyType.MOVING_AVG, ChartType2.NONE, data, maParTrix);
        signalStudy = (new StudyFactory()).createStudy(StudyType.MOVING_AVG, ChartType2.NONE, data, maParSignal);

        this.seriesMap = new Hashtable();
        // Example: emaPeriod 15 and signalPeriod 9 give 44 for trix and 52 for trixavg;
        // updateCounts recomputes these values.
        this.seriesMap.put("trix", new LineChartSeries(new ArrayList<ValueProvider>(), (emaPeriod*3 -1)));
        this.seriesMap.put("trixavg", new LineChartSeries(new ArrayList<ValueProvider>(), (emaPeriod*3 + signalPeriod -2)));
    }

    @Override
    public final void updateWithPoint(ValueProvider curPoint)
    {
        try
        {
            int exchCode;

            if (curPoint instanceof Candle)
                exchCode = ((Candle)curPoint).exchangeCode;
            else
                exchCode = ((ScripValue)curPoint).exchange;

            ema1Study.processPoint(curPoint);

            if (ema1Study.seriesMap.get("mavg").items.size() >= 0)
            {
                // Each stage takes the newest output point of the stage before it as its input.
                ValueProvider curEma = ema1Study.seriesMap.get("mavg").items.get(ema1Study.seriesMap.get("mavg").items.size() - 1);
                ema2Study.processPoint(curEma);

                if (ema2Study.seriesMap.get("mavg").items.size() >= 0)
                {
                    curEma = ema2Study.seriesMap.get("mavg").items.get(ema2Study.seriesMap.get("mavg").items.size() - 1);
                    ema3Study.processPoint(curEma);

                    if (ema3Study.seriesMap.get("mavg").items.size() >= 1)
                    {
                        this.ema3Value = ema3Study.seriesMap.get("mavg").items.get(ema3Study.seriesMap.get("mavg").items.size() - 1).getValue("result");
                        // The previous third-stage value is the second-to-last entry, so trix
                        // needs two third-stage outputs; with only one, this lookup throws and the
                        // catch skips the bar.
                        float previousEma3Value = ema3Study.seriesMap.get("mavg").items.get(ema3Study.seriesMap.get("mavg").items.size() - 2).getValue("result");
                        // Example: third-stage values of 100 then 100.02 give (0.02 / 100) * 100 *
                        // 100 = 2.
                        trixValue = ((ema3Value - previousEma3Value) / previousEma3Value) * 100 * 100;

                        synchronized (seriesMap.get("trix"))
                        {
                            seriesMap.get("trix").items.add(new ScripValue(trixValue, exchCode, this.counter.intValue()));
                        }

                        ScripValue trixScripValue = new ScripValue(this.trixValue, exchCode);
                        // The signal study is fed the trix value itself, so trixavg averages trix.
                        signalStudy.processPoint(trixScripValue);
                        if (signalStudy.seriesMap.get("mavg").items.size() > 0)
                        {
                            synchronized (this.seriesMap.get("trixavg"))
                            {
                                this.seriesMap.get("trixavg").items.add(new ScripValue(signalStudy.getLastValue("mavg"), exchCode, this.counter.intValue()));
                            }
                        }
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
        try
        {
            if (seriesMap != null)
            {
                // The counter goes back to 1 and all four inner studies are reset with the series,
                // so every stage restarts together.
                this.counter.set(1);

                for (ChartSeries<ValueProvider> series : this.seriesMap.values())
                    series.items.clear();

                ema1Study.reset();
                ema2Study.reset();
                ema3Study.reset();
                signalStudy.reset();
            }
        }
        catch (Exception e)
        {
        }
    }

    @Override
    public final void updateCounts()
    {
        // Must run after readParameters so the new emaPeriod and signalPeriod are used.
        this.seriesMap.get("trix").period = (emaPeriod * 3 - 1);
        this.seriesMap.get("trixavg").period = (emaPeriod * 3 + signalPeriod - 2);
    }

    @Override
    public final void updateLastPoint(ValueProvider curPoint)
    {
        try
        {
            int exchCode;

            if (curPoint instanceof Candle)
                exchCode = ((Candle)curPoint).exchangeCode;
            else
                exchCode = ((ScripValue)curPoint).exchange;

            // Same chain as updateWithPoint, but each stage revises its newest point through
            // appendPoint.
            ema1Study.appendPoint(curPoint);

            if (ema1Study.seriesMap.get("mavg").items.size() >= 0)
            {
                ValueProvider curEma = ema1Study.seriesMap.get("mavg").items.get(ema1Study.seriesMap.get("mavg").items.size() - 1);
                ema2Study.appendPoint(curEma);

                if (ema2Study.seriesMap.get("mavg").items.size() >= 0)
                {
                    curEma = ema2Study.seriesMap.get("mavg").items.get(ema2Study.seriesMap.get("mavg").items.size() - 1);
                    ema3Study.appendPoint(curEma);

                    if (ema3Study.seriesMap.get("mavg").items.size() >= 1)
                    {
                        this.ema3Value = ema3Study.seriesMap.get("mavg").items.get(ema3Study.seriesMap.get("mavg").items.size() - 1).getValue("result");
                        float previousEma3Value = ema3Study.seriesMap.get("mavg").items.get(ema3Study.seriesMap.get("mavg").items.size() - 2).getValue("result");
                        trixValue = ((ema3Value - previousEma3Value) / previousEma3Value) * 100 * 100;

                        synchronized (seriesMap.get("trix"))
                        {
                            ValueProvider trixValueItem = seriesMap.get("trix").items.get(seriesMap.get("trix").items.size() - 1);
                            if (trixValueItem != null)
                                ((ScripValue)trixValueItem).value = this.trixValue;
                        }
                        
                        ScripValue trixScripValue = new ScripValue(this.trixValue, exchCode);
                        signalStudy.appendPoint(trixScripValue);
                        if (signalStudy.seriesMap.get("mavg").items.size() > 0)
                        {
                            synchronized (this.seriesMap.get("trixavg"))
                            {
                                ValueProvider signalValueItem = this.seriesMap.get("trixavg").items.get(this.seriesMap.get("trixavg").items.size() - 1);
                                if (signalValueItem != null)
                                    ((ScripValue)signalValueItem).value = signalStudy.getLastValue("mavg");
                            }
                        }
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
        input = (String)params.GetValue("input");
        // emaPeriod comes from trixperiod and signalPeriod from period, matching how the
        // constructor wired the inner studies.
        emaPeriod = ParamReader.getInt(params, "trixperiod");
        signalPeriod = ParamReader.getInt(params, "period");
        averageType = MovingAverageType.valueOf(params.GetValue("averageType").toString());

        if (ema1Study != null)
        {
            // Each smoothing stage is pinned to the exponential type whatever averageType holds;
            // only the signal stage uses averageType.
            ema1Study.params.SetValue("period", emaPeriod);
            ema1Study.params.SetValue("averageType", new Param(MovingAverageType.Exponential));
            ema1Study.params.SetValue("input", input);
            ema1Study.readParameters();
        }
        
        if (ema2Study != null)
        {
            ema2Study.params.SetValue("period", emaPeriod);
            ema2Study.params.SetValue("averageType", new Param(MovingAverageType.Exponential));
            ema2Study.params.SetValue("input", input);
            ema2Study.readParameters();
        }

        if (ema3Study != null)
        {
            ema3Study.params.SetValue("period", emaPeriod);
            ema3Study.params.SetValue("averageType", new Param(MovingAverageType.Exponential));
            ema3Study.params.SetValue("input", input);
            ema3Study.readParameters();
        }

        if (signalStudy != null)
        {
            // Each inner study rereads its parameters right after they are set, so the changes
            // apply before the next point.
            signalStudy.params.SetValue("period", signalPeriod);
            signalStudy.params.SetValue("averageType", averageType);
            signalStudy.params.SetValue("input", input);
            signalStudy.readParameters();
        }
    }

}
