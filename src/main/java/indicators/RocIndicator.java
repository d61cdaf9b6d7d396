/*
 * Computes the percentage change of the input over rocPeriod bars and an average of those changes.
 * updateWithPoint keeps a sliding window of rocPeriod + 1 input values and appends each full
 * window's change to the "rocperiod" series. It also feeds each change to an inner moving-average
 * study, and the "avgperiod" series then shares that study's "mavg" item list. updateLastPoint
 * does nothing, so a revised last bar leaves every output as it was.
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
import java.util.concurrent.atomic.AtomicInteger;

public final class RocIndicator extends Study {
    public int rocPeriod;
    public int avgPeriod;
    public ArrayList values;
    public MovingAverageType averageType;
    public Study movingAverageIndicator;
    /**
     * Set back to 1 by reset; the intValue calls in updateWithPoint do not change it.
     */
    public AtomicInteger counter2 = new AtomicInteger(1);

    public RocIndicator(List<ValueProvider> inputData, Parameters parameters) {

        super(parameters, inputData, "roc", StudyType.ROC);

        // The inner study takes avgperiod as its period, along with the same average type and
        // input.
        Parameters params = new Parameters();
        params.Add("period", this.params.params.get("avgperiod"));
        params.Add("rocperiod", this.params.params.get("rocperiod"));
        params.Add("averageType", this.params.params.get("averageType"));
        params.Add("input", this.params.params.get("input"));

        this.movingAverageIndicator = new StudyFactory().createStudy(StudyType.MOVING_AVG,
                ChartType2.NONE, inputData, params);

        this.seriesMap = new Hashtable<>();
        // The ROC series starts at rocPeriod + 1, the first bar with a full window; the average
        // needs avgPeriod more.
        this.seriesMap.put("rocperiod", new LineChartSeries(new ArrayList<>(), rocPeriod + 1));
        this.seriesMap.put("avgperiod", new LineChartSeries(new ArrayList<>(), rocPeriod + avgPeriod));
    }

    @Override
    public final void reset() {
        try {
            if (this.seriesMap != null) {
                this.counter2.set(1);
                for (ChartSeries cs : this.seriesMap.values())
                    cs.items.clear();
                this.movingAverageIndicator.reset();
                values.clear();
            }
        } catch (Exception e) {
            e.getMessage();
        }

    }

    @Override
    public final void updateCounts() {
        this.seriesMap.get("avgperiod").period = rocPeriod + avgPeriod;
        this.seriesMap.get("rocperiod").period = rocPeriod + 1;


    }

    @Override
    public final void updateParameters(Parameters parameters) {

        // Order matters: refresh the fields and the inner study's parameters, update the series
        // periods, let the inner study reapply its parameters, then recalculate.
        this.params = parameters;
        this.readParameters();
        this.updateCounts();
        if (this.movingAverageIndicator != null)
            this.movingAverageIndicator.updateParameters(this.movingAverageIndicator.params);
        this.recalculate();

    }

    @Override
    public final void readParameters() {
        this.avgPeriod = ParamReader.readInt(params, "avgperiod");
        this.rocPeriod = ParamReader.readInt(params, "rocperiod");
        this.averageType = MovingAverageType.valueOf(params.GetValue("averageType").toString());
        this.input = params.GetValue("input").toString();
        // A new window drops all earlier values.
        this.values = new ArrayList(this.rocPeriod);
        if (this.movingAverageIndicator != null) {
            this.movingAverageIndicator.params.SetValue("period", this.avgPeriod);
            this.movingAverageIndicator.params.SetValue("averageType", this.averageType);
            this.movingAverageIndicator.params.SetValue("input", this.input);
        }
    }

    @Override
    public final void updateWithPoint(ValueProvider dataPoint) {

        try {
            int exchange;
            //if instance of candle then exchange from index
            if (dataPoint instanceof Candle)
                exchange = ((Candle) dataPoint).exchangeCode;
            else
                exchange = ((ScripValue) dataPoint).exchange;


            this.values.add(dataPoint.getValue(input));


            // Keeps only the last rocPeriod + 1 values, oldest first.
            if (this.values.size() > this.rocPeriod + 1) {
                this.values.remove(0);
            }
            float roc = 0;
            if (this.values.size() == this.rocPeriod + 1) {
                synchronized (this.seriesMap.get("rocperiod")) {
                    // Change from the oldest to the newest value in percent; with rocPeriod 3 and
                    // values 100, 102, 104, 110 it is (110 - 100) / 100 * 100 = 10. This is float
                    // division, so an oldest value of 0 gives an infinite or NaN result rather
                    // than an exception.
                    roc = ((float) this.values.get(this.rocPeriod) - (float) this.values.get(0)) / ((float) this.values.get(0)) * 100;
                    List<ValueProvider> items = this.seriesMap.get("rocperiod").items;
                    this.counter2.intValue();
                    items.add(new ScripValue(roc, exchange, 0));
                }
            }
            this.counter2.intValue();
            // The average is fed only once a ROC value exists, so no warm-up zeros reach it.
            if (this.values.size() == this.rocPeriod + 1)
                this.movingAverageIndicator.processPoint(new ScripValue(roc, exchange, 0));
            // The avgperiod series takes the inner study's list itself, not a copy, so later
            // averages show up in it without another assignment.
            if (this.movingAverageIndicator.seriesMap.get("mavg").items.size() > 0) {
                this.seriesMap.get("avgperiod").items = this.movingAverageIndicator.seriesMap.get("mavg").items;

            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Revising the last bar changes neither the window nor any series.
     */
    @Override
    public final void updateLastPoint(ValueProvider dataPoint) {
    }
}
