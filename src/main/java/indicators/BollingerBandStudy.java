/*
 * Computes Bollinger bands point by point. Each new point feeds an inner moving-average study,
 * whose latest average becomes the middle band (BBAVG). The upper (UBB) and lower (LBB) bands sit
 * at that average plus and minus deviation times the standard deviation of a rolling window of
 * input prices. updateWithPoint appends a new value to all three series, while updateLastPoint
 * recomputes the last value and overwrites it in place for a point that is still changing.
 * priceWindow and maValues are rebuilt by readParameters and cleared by reset; updateParameters
 * re-reads parameters, resizes the series and passes the parameters to the inner study before
 * recalculating.
 */
package indicators;

import app.chart2.Candle;
import app.chart2.ChartSeries;
import app.chart2.LineChartSeries;
import app.chart2.ScripValue;
import app.chart2.ValueProvider;
import com.renbevel.espressomobile.chartEngine.study.params.Parameters;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public final class BollingerBandStudy extends Study {

    /**
     * Number of prices in the rolling window; standardDeviation also divides by it.
     */
    public int period;
    /**
     * Multiplier applied to the standard deviation to get the half-width of the bands.
     */
    public float deviation;

    public MovingAverageIndicator maStudy;
    public MovingAverageType averageType;

    /**
     * Holds at most period input prices; once the size passes period, the oldest is removed.
     */
    public ArrayList priceWindow;
    /**
     * Each middle-band value computed so far; only the last entry is ever read.
     */
    public ArrayList maValues;

    public BollingerBandStudy(List<ValueProvider> data, Parameters param) {
        super(param, data, "bol", StudyType.BOLLINGER_BAND);
        try {
            seriesMap = new Hashtable<String, ChartSeries<ValueProvider>>();
            maStudy = new MovingAverageIndicator(data, params);
            int count = 0;
            // The warm-up count given to each series depends on the average type. Variable needs
            // one extra point, so 14 becomes 15. For Triangular an even period is made odd, so 20
            // becomes 21 while 15 stays 15.
            switch (averageType) {
                case Simple:
                case Weighted:
                case Exponential:
                    count = period;
                    break;
                case Variable:
                    count = period + 1;
                    break;
                case Triangular:
                    count = period;
                    if (count % 2 == 0)
                        count++;
                    break;
            }
            seriesMap.put("UBB", new LineChartSeries(new ArrayList<ValueProvider>(), count));
            seriesMap.put("LBB", new LineChartSeries(new ArrayList<ValueProvider>(), count));
            seriesMap.put("BBAVG", new LineChartSeries(new ArrayList<ValueProvider>(), count));
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public final void updateWithPoint(ValueProvider dataPoint) {
        try {
            // The inner study must see the point first, so that its last value belongs to this
            // same point.
            maStudy.processPoint(dataPoint);
            priceWindow.add(dataPoint.getValue(input));
            if (priceWindow.size() > period)
                priceWindow.remove(0);
            // The exchange code taken from the point is copied into each band value. A point that
            // is neither a Candle nor a ScripValue throws ClassCastException; the catch swallows
            // it, so no band is added.
            int seg = 0;
            if (dataPoint instanceof Candle) {
                seg = ((Candle) dataPoint).exchangeCode;
            } else {
                seg = ((ScripValue) dataPoint).exchange;
            }
            // Bands are produced only once the inner average has output; before that, prices still
            // collect in the window.
            if (maStudy.seriesMap.get(maStudy.name).items.size() > 0) {
                float lbb, ubb, bbavg, devi;
                bbavg = maStudy.getLastValue(maStudy.name);
                maValues.add(bbavg);
                int pd = period;
                
                devi = standardDeviation(priceWindow.subList(priceWindow.size() - pd, pd), (Float) maValues.get(maValues.size() - 1)) * deviation;
                // With average 100, standard deviation 2 and deviation 2, devi is 4, so the upper
                // band is 104 and the lower band is 96.
                lbb = bbavg - devi;
                ubb = bbavg + devi;
                // All three appends happen under one lock on the map, so the three series grow
                // together for other code that locks the same map.
                synchronized (seriesMap) {
                    seriesMap.get("UBB").items.add(new ScripValue(ubb, seg, 0));
                    seriesMap.get("LBB").items.add(new ScripValue(lbb, seg, 0));
                    seriesMap.get("BBAVG").items.add(new ScripValue(bbavg, seg, 0));
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public final void reset() {
        try {
            if (seriesMap != null) {
                for (ChartSeries<ValueProvider> series : seriesMap.values())
                    series.items.clear();
                counter.set(1);
                priceWindow.clear();
                maValues.clear();
                if (maStudy != null)
                    maStudy.reset();
                // A period of zero is raised to 1 here.
                period = period == 0 ? 1 : period;
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public final void updateParameters(Parameters param) {
        // Order matters: parameters are read first so that updateCounts and the inner study see
        // the new period and type, and recalculate runs last on the new settings.
        this.params = param;
        readParameters();
        updateCounts();
        if (maStudy != null)
            maStudy.updateParameters(params);
        recalculate();
    }

    @Override
    public final void updateCounts() {
        // Same warm-up rule as the constructor, applied to the existing series when parameters
        // change.
        int pd = 0;
        switch (averageType) {
            case Simple:
            case Weighted:
            case Exponential:
                pd = period;
                break;
            case Variable:
                pd = period + 1;
                break;
            case Triangular:
                pd = period;
                if (pd % 2 == 0)
                    pd++;
                break;
        }
        seriesMap.get("UBB").period = pd;
        seriesMap.get("LBB").period = pd;
        seriesMap.get("BBAVG").period = pd;
    }

    @Override
    public final void updateLastPoint(ValueProvider dataPoint) {
        try {
            // The inner study gets the revised point through appendPoint instead of processPoint,
            // to match this in-place update.
            maStudy.appendPoint(dataPoint);
            // Overwrites the last slot of the window, full or not, with the updated input.
            priceWindow.set(priceWindow.size() - 1, dataPoint.getValue(input));
            if (maStudy.seriesMap.get(maStudy.name).items.size() > 0) {
                float lbb, ubb, bbavg, devi;
                bbavg = maStudy.getLastValue(maStudy.name);
                // The last stored average is replaced rather than appended, so maValues keeps one
                // entry per band value.
                maValues.set(maValues.size() - 1, bbavg);
                int pd = period;
              devi = standardDeviation(priceWindow.subList(priceWindow.size() - pd, pd), (Float) maValues.get(maValues.size() - 1)) * deviation;
              lbb = bbavg - devi;
              ubb = bbavg + devi;
              // The last ScripValue of each band is edited in place under that series' own lock;
              // no new entry is added.
              synchronized (seriesMap.get("UBB")) {
                    ScripValue sv = (ScripValue) seriesMap.get("UBB").items.get(seriesMap.get("UBB").items.size() - 1);
                    if (sv != null)
                        sv.value = ubb;
                }
                synchronized (seriesMap.get("LBB")) {
                    ScripValue sv = (ScripValue) seriesMap.get("LBB").items.get(seriesMap.get("LBB").items.size() - 1);
                    if (sv != null)
                        sv.value = lbb;
                }
                synchronized (seriesMap.get("BBAVG")) {
                    ScripValue sv = (ScripValue) seriesMap.get("BBAVG").items.get(seriesMap.get("BBAVG").items.size() - 1);
                    if (sv != null)
                        sv.value = bbavg;
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public final void readParameters() {
        try {
            // Each value is read through toString and parsed. A missing or malformed entry throws
            // and is swallowed, which leaves the fields after it unchanged.
            period = Integer.parseInt(params.GetValue("period").toString());
            averageType = MovingAverageType.valueOf(params.GetValue("averageType").toString());
            input = (String) params.GetValue("input");
            deviation = Float.parseFloat(params.GetValue("deviation").toString());
            // The window lists are created anew here, so any earlier contents are dropped.
            priceWindow = new ArrayList(period);
            maValues = new ArrayList(period);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Sums the squared differences from avg over data, divides by period and takes the square
     * root. For prices 2 and 4 with avg 3 and period 2, this gives sqrt(2 / 2) = 1. Any exception,
     * such as a non-Float element, makes it return 0.
     */
    public final float standardDeviation(List data, float avg) {
        double var = 0;
        try {
            for (int i = 0; i < data.size(); i++)
                var += ((float) data.get(i) - avg) * ((float) data.get(i) - avg);
            var = var / period;
            var = Math.sqrt(var);
        } catch (Exception e) {
            e.getMessage();
            return 0;
        }
        return (float) var;
    }
}
