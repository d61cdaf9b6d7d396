/*
 * Builds a two-line moving average study from two child MOVING_AVG studies created through
 * StudyFactory. For DOUBLE_MOVING_AVG both children read the same input with their own average
 * types. For HIGH_LOW_MOVING_AVG the short child reads HIGH, the long child reads LOW, and both
 * share one average type. Each incoming bar is passed to both children, and once a child's mavg
 * series is long enough, its item list becomes this study's shortperiod or longperiod series list.
 * readParameters writes new settings into the children's params, and updateParameters then makes
 * the children apply them before recalculating.
 */
package indicators;

import app.chart.ChartType2;
import app.chart2.ChartSeries;
import app.chart2.LineChartSeries;
import app.chart2.ScripValue;
import app.chart2.ValueProvider;
import com.renbevel.espressomobile.chartEngine.study.params.Param;
import com.renbevel.espressomobile.chartEngine.study.params.Parameters;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public final class MovingAverageCrossStudy extends Study {

    /**
     * Periods for the two lines, set by readParameters.
     */
    public int shortPeriod;
    public int longPeriod;

    /**
     * Average types for the two lines; each type decides how many bars its line needs before its
     * first value.
     */
    public MovingAverageType shortType;
    public MovingAverageType longType;

    /**
     * Child moving average studies; this study forwards every bar to them and reads their mavg
     * series.
     */
    public Study shortAverage;
    public Study longAverage;

    public MovingAverageCrossStudy(final List<ValueProvider> inputList, final Parameters params) {
        // The identifier and the study type both come from the params, so one class serves both
        // cross variants.
        super(params, inputList, params.GetValue("identifier").toString(), StudyType.valueOf(params.GetValue("studytype").toString()));

        final Parameters shortAverageParams = new Parameters();
        shortAverageParams.Add("period", this.params.params.get("shortperiod"));

        final Parameters longAverageParams = new Parameters();
        longAverageParams.Add("period", this.params.params.get("longperiod"));

        // Each child gets its own Parameters with the matching period; input and average type
        // depend on the variant, and any other study type passes only the periods.
        if (this.type == StudyType.DOUBLE_MOVING_AVG) {
            shortAverageParams.Add("averageType", this.params.params.get("shorttype"));
            shortAverageParams.Add("input", this.params.params.get("input"));

            longAverageParams.Add("input", this.params.params.get("input"));
            longAverageParams.Add("averageType", this.params.params.get("longtype"));
        } else if (this.type == StudyType.HIGH_LOW_MOVING_AVG) {
            // The high-low variant fixes the inputs to HIGH and LOW and gives the single
            // averageType to both children.
            shortAverageParams.Add("input", new Param("HIGH"));
            shortAverageParams.Add("averageType", this.params.params.get("averageType"));

            longAverageParams.Add("input", new Param("LOW"));
            longAverageParams.Add("averageType", this.params.params.get("averageType"));
        }
        StudyFactory studyFactory = new StudyFactory();
        shortAverage = studyFactory.createStudy(StudyType.MOVING_AVG, ChartType2.NONE, inputList, shortAverageParams);
        longAverage = new StudyFactory().createStudy(StudyType.MOVING_AVG, ChartType2.NONE, inputList, longAverageParams);
        // The series length is the number of bars a line needs before its first value. It is the
        // period for Simple, Exponential and Weighted, one more for Variable, and for Triangular
        // the period rounded up to an odd number, so 10 becomes 11 while 9 stays 9. updateCounts
        // repeats this rule and the two must agree.
        int shortLength = 0;
        switch (shortType) {
            case Simple:
            case Exponential:
            case Weighted:
                shortLength = shortPeriod;
                break;
            case Variable:
                shortLength = shortPeriod + 1;
                break;
            case Triangular:
                shortLength = shortPeriod;
                if (shortLength % 2 == 0) {
                    shortLength++;
                }
                break;
        }

        int longLength = 0;
        switch (longType) {
            case Simple:
            case Exponential:
            case Weighted:
                longLength = longPeriod;
                break;
            case Variable:
                longLength = longPeriod + 1;
                break;
            case Triangular:
                longLength = longPeriod;
                if (longLength % 2 == 0) {
                    longLength++;
                }
                break;
        }

        seriesMap = new Hashtable<String, ChartSeries<ValueProvider>>();
        // Each line series is created with the length worked out above.
        seriesMap.put("shortperiod", new LineChartSeries(new ArrayList<ValueProvider>(), shortLength));
        seriesMap.put("longperiod", new LineChartSeries(new ArrayList<ValueProvider>(), longLength));

    }

    @Override
    public void updateWithPoint(final ValueProvider valueProvider) {
        try {
            // Both children always see the bar, even before either line has enough values to show.
            shortAverage.processPoint(valueProvider);
            longAverage.processPoint(valueProvider);
            if (shortAverage.seriesMap.get("mavg").items.size() >= shortPeriod) {

                // Assigning the list shares it instead of copying it, so from here on every value
                // the child adds appears in this series too; the assignment repeats on each later
                // bar.
                seriesMap.get("shortperiod").items = shortAverage.seriesMap.get("mavg").items;
            }
            if (longAverage.seriesMap.get("mavg").items.size() >= longPeriod) {
                seriesMap.get("longperiod").items = longAverage.seriesMap.get("mavg").items;
            }

        } catch (Exception e) {
            e.getMessage();
        }

    }

    @Override
    public void reset() {
        try {
            if (seriesMap != null) {
                counter.set(1);
                for (ChartSeries<ValueProvider> series : seriesMap.values()) {
                    series.items.clear();
                }
                // By now clearing this study's series has also emptied any child mavg list it
                // shares; the children are then reset so their own state starts over.
                shortAverage.reset();
                longAverage.reset();
            }

        } catch (Exception e) {
            e.getMessage();
        }

    }

    @Override
    public void updateParameters(Parameters params) {
        this.params = params;
        readParameters();
        updateCounts();
        // The children's params were already updated by readParameters, so passing them back in
        // makes each child reread them and resize before this study recalculates.
        if (shortAverage != null) {
            shortAverage.updateParameters(shortAverage.params);
        }
        if (longAverage != null) {
            longAverage.updateParameters(longAverage.params);
        }
        recalculate();
    }

    @Override
    public void updateCounts() {
        // The constructor's length rule again, applied to the current types, so a change of
        // average type or period resizes both series.
        int shortLength = 0;
        switch (shortType) {
            case Simple:
            case Exponential:
            case Weighted:
                shortLength = shortPeriod;
                break;
            case Variable:
                shortLength = shortPeriod + 1;
                break;
            case Triangular:
                shortLength = shortPeriod;
                if (shortLength % 2 == 0) {
                    shortLength++;
                }

                break;
        }

        int longLength = 0;
        switch (longType) {
            case Simple:
            case Exponential:
            case Weighted:
                longLength = longPeriod;
                break;
            case Variable:
                longLength = longPeriod + 1;
                break;
            case Triangular:
                longLength = longPeriod;
                if (longLength % 2 == 0) {
                    longLength++;
                }
                break;
        }
        seriesMap.get("shortperiod").period = shortLength;
        seriesMap.get("longperiod").period = longLength;

    }

    @Override
    public void updateLastPoint(final ValueProvider valueProvider) {
        try {
            // The children revise their own newest value first, and their last mavg values then
            // overwrite the last item of each line. If a series is still empty the index is -1 and
            // the catch drops the update.
            shortAverage.appendPoint(valueProvider);
            longAverage.appendPoint(valueProvider);
            // Both overwrites happen under one lock on the series map.
            synchronized (seriesMap) {
                ((ScripValue) seriesMap.get("shortperiod").items.get(seriesMap.get("shortperiod").items.size() - 1)).value =
                        shortAverage.getLastValue("mavg");
                ((ScripValue) seriesMap.get("longperiod").items.get(seriesMap.get("longperiod").items.size() - 1)).value
                        = longAverage.getLastValue("mavg");
            }

        } catch (Exception e) {
            e.getMessage();
        }

    }

    @Override
    public void readParameters() {
        // The double variant reads separate short and long types and one shared input; any other
        // type reads a single averageType for both lines and fixes the inputs to HIGH and LOW.
        if (type == StudyType.DOUBLE_MOVING_AVG) {
            try {
                this.input = (String) params.GetValue("input");
                // A missing or unparsable value throws and the catch stops there. Fields read
                // before it hold new values and those after it keep their old ones.
                this.shortPeriod = Integer.parseInt(params.GetValue("shortperiod").toString());
                this.longPeriod = Integer.parseInt(params.GetValue("longperiod").toString());
                this.shortType = MovingAverageType.valueOf(params.GetValue("shorttype").toString());
                this.longType = MovingAverageType.valueOf(params.GetValue("longtype").toString());
                // The children exist only after the constructor has created them, so the null
                // checks let this run earlier; once they exist, their params get the new period,
                // type and input.
                if (shortAverage != null) {
                    shortAverage.params.SetValue("period", shortPeriod);
                    shortAverage.params.SetValue("averageType", shortType);
                    shortAverage.params.SetValue("input", input);
                }
                if (longAverage != null) {
                    longAverage.params.SetValue("period", longPeriod);
                    longAverage.params.SetValue("averageType", longType);
                    longAverage.params.SetValue("input", input);
                }
            } catch (Exception e) {
                e.getMessage();
            }

        } else {
            try {
                this.shortPeriod = Integer.parseInt(params.GetValue("shortperiod").toString());
                this.longPeriod = Integer.parseInt(params.GetValue("longperiod").toString());
                this.shortType = MovingAverageType.valueOf(params.GetValue("averageType").toString());
                this.longType = MovingAverageType.valueOf(params.GetValue("averageType").toString());
                if (shortAverage != null) {
                    shortAverage.params.SetValue("period", shortPeriod);
                    shortAverage.params.SetValue("averageType", shortType);
                    shortAverage.params.SetValue("input", "HIGH");
                }
                if (longAverage != null) {
                    longAverage.params.SetValue("period", longPeriod);
                    longAverage.params.SetValue("averageType", longType);
                    longAverage.params.SetValue("input", "LOW");
                }

            } catch (Exception e) {
                e.getMessage();
            }

        }

    }
}
