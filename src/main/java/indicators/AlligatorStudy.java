/*
 * Builds three moving averages of one input over the same price list and exposes them as the jawr,
 * teethr and lipsr line series. Each average has its own period ("period", "period1", "period2")
 * but shares averageType and input. Each new point is pushed into all three averages. Once an
 * average's list is long enough, the matching series takes over that same list object.
 * updateLastPoint re-runs the averages on the forming bar and overwrites the last value of each
 * series, while readParameters copies settings into the child averages and the offsets only
 * lengthen the series periods.
 */
package indicators;

import app.chart.ChartType2;
import app.chart2.ChartSeries;
import app.chart2.LineChartSeries;
import app.chart2.ScripValue;
import app.chart2.ValueProvider;
import com.renbevel.espressomobile.chartEngine.study.params.Parameters;
import util.ParamReader;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public final class AlligatorStudy extends Study {
    /**
     * Child moving-average studies, created in the constructor over the same value list; all value
     * updates are delegated to them.
     */
    public Study jawAverage;
    public Study teethAverage;
    public Study lipsAverage;

    /**
     * Periods read from "period", "period1" and "period2"; each one gates when its series adopts
     * the child average's list.
     */
    public int jawPeriod;
    public int teethPeriod;
    public int lipsPeriod;

    /**
     * Offsets read from "offset", "offset1" and "offset2"; they are only added to the series
     * periods, never used to shift values.
     */
    public int jawOffset;
    public int teethOffset;
    public int lipsOffset;

    /**
     * Each child gets its own Parameters copy holding the period key for its line plus the shared
     * averageType and input; an exception during creation is caught and discarded, leaving any
     * later averages and seriesMap unset.
     */
    public AlligatorStudy(List<ValueProvider> list, Parameters parameters) {
        super(parameters, list, "ALLIGATOR", StudyType.ALLIGATOR);
        try {

            Parameters parameters2 = new Parameters();
            parameters2.Add("period", parameters.params.get("period"));
            parameters2.Add("averageType", parameters.params.get("averageType"));
            parameters2.Add("input", parameters.params.get("input"));
            this.jawAverage = new StudyFactory().createStudy(StudyType.MOVING_AVG, ChartType2.NONE, list, parameters2);

            Parameters parameters3 = new Parameters();
            parameters3.Add("period", parameters.params.get("period1"));
            parameters3.Add("averageType", parameters.params.get("averageType"));
            parameters3.Add("input", parameters.params.get("input"));

            this.teethAverage = new StudyFactory().createStudy(StudyType.MOVING_AVG, ChartType2.NONE, list, parameters3);
            Parameters parameters4 = new Parameters();
            parameters4.Add("period", parameters.params.get("period2"));
            parameters4.Add("averageType", parameters.params.get("averageType"));
            parameters4.Add("input", parameters.params.get("input"));

            this.lipsAverage = new StudyFactory().createStudy(StudyType.MOVING_AVG, ChartType2.NONE, list, parameters4);


            // A series period is the line period plus its offset, e.g. period 13 with offset 8
            // gives 21; updateCounts sets the same sums again.
            seriesMap = new Hashtable<String, ChartSeries<ValueProvider>>();
            seriesMap.put("jawr", new LineChartSeries(new ArrayList(), jawPeriod + jawOffset));
            seriesMap.put("teethr", new LineChartSeries(new ArrayList(), teethPeriod + teethOffset));
            seriesMap.put("lipsr", new LineChartSeries(new ArrayList(), lipsPeriod + lipsOffset));

        } catch (Exception e) {
            String message = e.getMessage();
        }
    }

    /**
     * All three averages must process the point before the size checks, because each check reads
     * the child's mavg list that this call has just grown.
     */
    @Override
    public final void updateWithPoint(ValueProvider item) {
        try {
            this.jawAverage.processPoint(item);
            this.teethAverage.processPoint(item);
            this.lipsAverage.processPoint(item);

            synchronized (this.seriesMap) {
                // Assigning the list shares it rather than copying it, so from then on jawr shows
                // every value the jaw average adds or revises; with period 13 the sharing starts
                // once mavg holds 13 entries.
                if (this.jawAverage.seriesMap.get("mavg").items.size() >= this.jawPeriod) {
                    if (this.seriesMap.get("jawr") != null)
                        this.seriesMap.get("jawr").items = this.jawAverage.seriesMap.get("mavg").items;
                }
                if (this.teethAverage.seriesMap.get("mavg").items.size() >= this.teethPeriod) {
                    if (this.seriesMap.get("teethr") != null)
                        this.seriesMap.get("teethr").items = this.teethAverage.seriesMap.get("mavg").items;
                }
                // The lips series is gated on the size of the lips average's list.
                if (this.lipsAverage.seriesMap.get("mavg").items.size() >= this.lipsPeriod) {
                    if (this.seriesMap.get("lipsr") != null)
                        this.seriesMap.get("lipsr").items = this.lipsAverage.seriesMap.get("mavg").items;
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing mavg series, ends the update silently and leaves the
            // remaining steps undone.
            String message = e.getMessage();
        }
    }

    /**
     * Clears every series list and sets the counter to 1 before resetting the children; since a
     * series may share its list with a child's mavg series, clearing it can empty that list as
     * well.
     */
    @Override
    public final void reset() {
        try {
            if (this.seriesMap != null) {
                this.counter.set(1);
                for (ChartSeries<ValueProvider> list_i : this.seriesMap.values()) {
                    list_i.items.clear();
                }
                this.jawAverage.reset();
                this.teethAverage.reset();
                this.lipsAverage.reset();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Rewrites each period as line period plus offset, e.g. 8 + 5 = 13 for teeth; all three keys
     * must be present because there is no catch here.
     */
    @Override
    public final void updateCounts() {
        if (this.seriesMap != null) {
            this.seriesMap.get("jawr").period = jawPeriod + jawOffset;
            this.seriesMap.get("teethr").period = teethPeriod + teethOffset;
            this.seriesMap.get("lipsr").period = lipsPeriod + lipsOffset;
        }

    }

    /**
     * Handles the bar still forming: appendPoint lets each average revise its latest value, and
     * that value overwrites the last item of each series.
     */
    @Override
    public final void updateLastPoint(ValueProvider list) {
        try {
            this.jawAverage.appendPoint(list);
            this.teethAverage.appendPoint(list);
            this.lipsAverage.appendPoint(list);
            synchronized (this.seriesMap) {
                if (this.seriesMap.get("jawr") != null)
                    ((ScripValue) this.seriesMap.get("jawr").items.get(this.seriesMap.get("jawr").items.size() - 1)).value = this.jawAverage.getLastValue("mavg");
                if (this.seriesMap.get("teethr") != null)
                    ((ScripValue) this.seriesMap.get("teethr").items.get(this.seriesMap.get("teethr").items.size() - 1)).value = this.teethAverage.getLastValue("mavg");
                if (this.seriesMap.get("lipsr") != null)
                    ((ScripValue) this.seriesMap.get("lipsr").items.get(this.seriesMap.get("lipsr").items.size() - 1)).value = this.lipsAverage.getLastValue("mavg");
            }

        } catch (Exception e) {
            String message = e.getMessage();
        }
    }

    /**
     * Periods and offsets are read first so the children can be given them, and each child's
     * readParameters runs only after all three have their new values.
     */
    @Override
    public final void readParameters() {
        this.jawPeriod = ParamReader.readInt(this.params, "period");
        this.teethPeriod = ParamReader.readInt(this.params, "period1");

        this.lipsPeriod = ParamReader.readInt(this.params, "period2");

        this.jawOffset = ParamReader.readInt(this.params, "offset");

        this.teethOffset = ParamReader.readInt(this.params, "offset1");

        this.lipsOffset = ParamReader.readInt(this.params, "offset2");

        if (this.jawAverage != null) {
            this.jawAverage.params.SetValue("period", this.jawPeriod);
            this.jawAverage.params.SetValue("averageType", this.params.params.get("averageType"));
            this.jawAverage.params.SetValue("input", this.params.params.get("input"));
        }
        if (this.teethAverage != null) {
            this.teethAverage.params.SetValue("period", this.teethPeriod);
            this.teethAverage.params.SetValue("averageType", this.params.params.get("averageType"));
            this.teethAverage.params.SetValue("input", this.params.params.get("input"));
        }
        if (this.lipsAverage != null) {
            this.lipsAverage.params.SetValue("period", this.lipsPeriod);
            this.lipsAverage.params.SetValue("averageType", this.params.params.get("averageType"));
            this.lipsAverage.params.SetValue("input", this.params.params.get("input"));
        }
        if (this.jawAverage != null) {
            this.jawAverage.readParameters();
        }
        if (this.teethAverage != null) {
            this.teethAverage.readParameters();
        }
        if (this.lipsAverage != null) {
            this.lipsAverage.readParameters();
        }
    }

}
