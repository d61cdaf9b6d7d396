/*
 * Base class for indicator studies. Each study keeps its parameters, a shared input list and named
 * output series in `seriesMap`. `processPoint` runs a subclass's `updateWithPoint` and then
 * increments `counter`. `recalculate` resets and replays all input under the input list's lock,
 * while `appendPoint` sends a changing last point to `updateLastPoint`. `updateParameters` runs
 * read, count update and recalculation in that order. The constructor calls `readParameters`
 * before subclass field initializers run.
 */
package indicators;

import com.renbevel.espressomobile.chartEngine.study.params.Parameters;

import app.chart2.ChartSeries;
import app.chart2.ValueProvider;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class Study {

    public Parameters params;
    /**
     * Starts at 1 and goes up once per processed point; subclass `reset` methods set it back to 1.
     */
    public AtomicInteger counter = new AtomicInteger(1);
    public List<ValueProvider> inputData;
    public Hashtable<String, ChartSeries<ValueProvider>> seriesMap;
    public StudyType type;
    public String input;
    public String name;


    public Study(Parameters param, List<ValueProvider> inputData,
                 String name, StudyType type) {
        super();
        this.params = param;
        this.inputData = inputData;
        this.name = name;
        this.type = type;
        readParameters();
    }

    public abstract void updateWithPoint(ValueProvider input);

    public abstract void reset();

    public abstract void updateCounts();

    public abstract void readParameters();

    public abstract void updateLastPoint(ValueProvider input);

    public void processList(ArrayList inputData) {
        try {
            synchronized (inputData) {
                for (ValueProvider vp : (ArrayList<ValueProvider>) inputData)
                    this.processPoint(vp);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    public void processPoint(ValueProvider input) {
        try {
            updateWithPoint(input);
            // Incremented only if `updateWithPoint` returns normally.
            this.counter.incrementAndGet();
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    public void recalculate() {
        try {
            this.reset();
            // Locks the shared input list so points cannot be added while the series are rebuilt
            // from scratch.
            synchronized (this.inputData) {
                if (this.inputData.size() > 0) {
                    for (ValueProvider vp : this.inputData) {
                        this.processPoint(vp);
                    }
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    public float getLastValue(String name) {
        try {
            // Reads the "result" value of the newest item; an empty series, unknown name or
            // failing read gives 0.
            if (seriesMap.get(name).items.size() > 0)
                return seriesMap.get(name).items.get(seriesMap.get(name).items.size() - 1).getValue("result");
            else
                return 0f;
        } catch (IllegalStateException ise) {
            ise.getMessage();
            return 0f;
        } catch (Exception ex) {
            ex.getMessage();
            return 0f;
        }
    }

    public void updateParameters(Parameters param) {
        this.params = param;
        this.readParameters();
        this.updateCounts();
        this.recalculate();
    }

    public void appendPoint(ValueProvider input) {
        try {
            synchronized (this.inputData) {
                // An empty input list has no last point to revise, so the update is skipped.
                if (this.inputData.size() > 0) {
                    this.updateLastPoint(input);
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public String getDisplayName() {
        // Shows the "displayname" parameter; subclasses such as `RenkoStudy` build their own name
        // instead.
        return params.GetValue("displayname").toString();
    }
}
