/*
 * Computes the Vortex indicator and plots VI+, VI- and a constant line at 1. For each bar after
 * the first it records the rise from the previous low, the fall from the previous high and the
 * true range. VI+ and VI- are the summed movements over the last period bars divided by the summed
 * true range. bars keeps one entry more than the three movement lists, since each movement needs
 * the bar before it. updateLastPoint briefly appends the revised bar, rewrites the last plotted
 * values and then removes what it appended. readParameters creates the lists, so it must run
 * before any update.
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

public final class VortexStudy extends Study {

    /**
     * The type of ma. default movingaverage-simple
     */
    public MovingAverageType maType = MovingAverageType.Simple;
    /**
     * The period value
     */
    public int period;
    /**
     * The positive vortex movements
     */
    public ArrayList plusDm;
    /**
     * The negative vortex movements
     */
    public ArrayList minusDm;
    /**
     * bars supplies the previous bar for the next movement; trueRange parallels plusDm and minusDm
     * entry for entry.
     */
    public ArrayList bars;
    public ArrayList trueRange;

    public VortexStudy(final List<ValueProvider> data, final Parameters p) {


        super(p, data, "VORTEX", StudyType.VORTEX);


        final Parameters studyparams = new Parameters();
        studyparams.Add("period", p.params.get("period"));

        // Three series: VI+, VI- and a horizontal reference whose every value is 1.
        seriesMap = new Hashtable<String, ChartSeries<ValueProvider>>();
        seriesMap.put("+ve_line", new LineChartSeries(new ArrayList<ValueProvider>(), period + 1));
        seriesMap.put("-ve_line", new LineChartSeries(new ArrayList<ValueProvider>(), period + 1));
        seriesMap.put("hrz_line", new LineChartSeries(new ArrayList<ValueProvider>(), period + 1));


    }

    @Override
    public final void updateWithPoint(final ValueProvider point) {
        final float high = point.getValue("HIGH");
        final float low = point.getValue("LOW");
        float peakDiffPlus = 0;
        float peakDiffMinus = 0;
        // The bar is stored first, so the previous bar is read at index size - 2.
        bars.add(point);
        try{
        int seriesId = 0;
        if (point instanceof Candle) {
            seriesId = ((Candle) point).exchangeCode;
        } else {
            seriesId = ((ScripValue) point).exchange;
        }
        // The first bar has no predecessor, so it only fills bars.
        if (bars.size() > 1) {
            //plusDm
            float prevLow = ((ValueProvider) bars.get(bars.size() - 2)).getValue("LOW");
            float prevHigh = ((ValueProvider) bars.get(bars.size() - 2)).getValue("HIGH");
            float prevClose = ((ValueProvider) bars.get(bars.size() - 2)).getValue("CLOSE");
            peakDiffPlus = Math.abs(high - prevLow);
            peakDiffMinus = Math.abs(low - prevHigh);
            plusDm.add(peakDiffPlus);
            minusDm.add(peakDiffMinus);
            // True range is the largest of the bar's own range and its distances from the previous
            // close.
            trueRange.add(Math.max(high - low, Math.max(Math.abs(high - prevClose), Math.abs(low - prevClose))));
            // Example with period 2 and bars (high 10, low 8, close 9), (12, 9, 11), (11, 10, 10):
            // the second bar gives movements 4 and 1 with range 3, and the third gives 2 and 2
            // with range 1. VI+ is 6 / 4 = 1.5 and VI- is 3 / 4 = 0.75.
            if (plusDm.size() >= period) {
                float plusVi = NetworkUtils.sum(plusDm) / NetworkUtils.sum(trueRange);
                float minusVi = NetworkUtils.sum(minusDm) / NetworkUtils.sum(trueRange);
                if (seriesMap.get("+ve_line") != null) {
                    synchronized (seriesMap.get("+ve_line")) {
                        seriesMap.get("+ve_line").items.add(new ScripValue(plusVi, seriesId, 0));
                    }
                }
                if (seriesMap.get("-ve_line") != null) {
                    synchronized (seriesMap.get("-ve_line")) {
                        seriesMap.get("-ve_line").items.add(new ScripValue(minusVi, seriesId, 0));
                    }
                }
                if (seriesMap.get("hrz_line") != null) {
                    synchronized (seriesMap.get("hrz_line")) {
                        seriesMap.get("hrz_line").items.add(new ScripValue((float) 1, seriesId, 0));
                    }
                }
                // Removing the oldest entries after plotting leaves period - 1 movements and
                // period bars between calls, the state updateLastPoint starts from.
                plusDm.remove(0);
                minusDm.remove(0);
                trueRange.remove(0);
                bars.remove(0);

            }
        }
        }catch(Exception ex){
            
        }
    }


    @Override
    public final void reset() {
        try {
            if (seriesMap != null) {
                // Empties every plotted series and every list so the data can be replayed from its
                // first bar.
                for (ChartSeries cs : seriesMap.values()) {
                    cs.items.clear();
                }
                if (plusDm != null) {
                    plusDm.clear();
                }
                if (minusDm != null) {
                    minusDm.clear();
                }
                if (trueRange != null) {
                    trueRange.clear();
                }
                if (bars != null) {
                    bars.clear();
                }
            }

        } catch (Exception ex) {
        }
    }

    @Override
    public final void updateParameters(final Parameters p) {
        // readParameters must run before updateCounts, which copies the new period onto the
        // series, and both before recalculate replays the data.
        this.params = p;
        readParameters();
        updateCounts();
        recalculate();
    }

    @Override
    public final void updateCounts() {
        // Every series gets period + 1.
        this.seriesMap.get("+ve_line").period = period + 1;
        this.seriesMap.get("-ve_line").period = period + 1;
        this.seriesMap.get("hrz_line").period = period + 1;

    }

    @Override
    public final void updateLastPoint(final ValueProvider point) {
        final float high = point.getValue("HIGH");
        final float low = point.getValue("LOW");
        float plusVi = 0;
        float minusVi = 0;
        try {
            // Acts only once the movement lists hold period - 1 entries, their size between calls
            // after the first plotted value; the last stored bar serves as the previous bar for
            // the revised point.
            if (plusDm.size() >= period - 1) {
                float peakDiffPlus = 0;
                float peakDiffMinus = 0;
                float prevLow = ((ValueProvider) bars.get(bars.size() - 1)).getValue("LOW");
                float prevHigh = ((ValueProvider) bars.get(bars.size() - 1)).getValue("HIGH");
                float prevClose = ((ValueProvider) bars.get(bars.size() - 1)).getValue("CLOSE");
                bars.add(point);
                peakDiffPlus = Math.abs(high - prevLow);
                peakDiffMinus = Math.abs(low - prevHigh);
                plusDm.add(peakDiffPlus);
                minusDm.add(peakDiffMinus);
                trueRange.add(Math.max(high - low, Math.max(Math.abs(high - prevClose), Math.abs(low - prevClose))));
                plusVi = NetworkUtils.sum(plusDm) / NetworkUtils.sum(trueRange);
                minusVi = NetworkUtils.sum(minusDm) / NetworkUtils.sum(trueRange);
            }
            // Holds when the temporary append above brought the lists to period, so a plotted
            // value exists to overwrite.
            if (plusDm.size() >= period) {
                synchronized (seriesMap.get("+ve_line")) {
                    ((ScripValue) seriesMap.get("+ve_line").items.get(seriesMap.get("+ve_line").items.size() - 1)).value = plusVi;
                }
                synchronized (seriesMap.get("-ve_line")) {
                    ((ScripValue) seriesMap.get("-ve_line").items.get(seriesMap.get("-ve_line").items.size() - 1)).value = minusVi;
                }
                synchronized (seriesMap.get("hrz_line")) {
                    ((ScripValue) seriesMap.get("hrz_line").items.get(seriesMap.get("hrz_line").items.size() - 1)).value = (float) 1;
                }

                // Removes the temporary entries so the next updateWithPoint sees the lists as they
                // were before this call.
                plusDm.remove(plusDm.size() - 1);
                minusDm.remove(minusDm.size() - 1);
                trueRange.remove(trueRange.size() - 1);
                bars.remove(bars.size() - 1);

            }
        } catch (Exception ex) {
        }
    }

    @Override
    public final void readParameters() {
        try {
            // The lists are created before the period is parsed, so they exist even when parsing
            // fails.
            bars = new ArrayList();
            trueRange = new ArrayList();
            plusDm = new ArrayList();
            minusDm = new ArrayList();
           
            this.period = Integer.parseInt(params.GetValue("period").toString());
        } catch (Exception ex) {
        }
    }
}
