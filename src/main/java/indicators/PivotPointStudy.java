package indicators;

import app.chart2.ChartSeries;
import app.chart2.LineChartSeries;
import app.chart2.ValueProvider;
import app.chart2.ScripValue;

import com.renbevel.espressomobile.chartEngine.study.params.Parameters;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Pivot levels of the previous period (lastBar, the high, low and close loaded for the study's
 * "timeperiod"), each kept as a one-value series: classic pivots ("PIVOT", R1-R3, S1-S3),
 * Fibonacci pivots ("FIBONACCI_PIVOT", R1-R3, S1-S3) or Camarilla levels ("CAMARILLA", R1-R6,
 * S1-S6), after the "studytype" parameter. Nothing is drawn until lastBar is known.
 */
public final class PivotPointStudy extends Study {
    public Exchanges exchanges;
    /** The scrip code the pivot data is loaded for. */
    public int pivotMode;
    public ValueProvider lastBar;
    /** The chart's own period, in minutes. */
    public int period;

    public PivotPointStudy(List<ValueProvider> list, Parameters parameters, Exchanges exchanges, int pivotMode) {
        super(parameters, list, "PIVOT", StudyType.PIVOT_POINT);
        this.exchanges = exchanges;
        this.pivotMode = pivotMode;
        this.type = variant();
        this.name = pivotName();
        this.seriesMap = new Hashtable<>();
        seriesMap.put(name, new LineChartSeries(new ArrayList<ValueProvider>(), 1, name));
        int levels = type == StudyType.CAMARILLA_POINT ? 6 : 3;
        for (int i = 1; i <= levels; i++) {
            seriesMap.put("R" + i, new LineChartSeries(new ArrayList<ValueProvider>(), 1, "R" + i));
            seriesMap.put("S" + i, new LineChartSeries(new ArrayList<ValueProvider>(), 1, "S" + i));
        }
    }

    private StudyType variant() {
        Object studyType = params != null ? params.GetValue("studytype") : null;
        if (studyType != null) {
            String value = studyType.toString();
            if (value.equals("FIBONACCI_PIVOT_POINT")) {
                return StudyType.FIBONACCI_PIVOT_POINT;
            }
            if (value.equals("CAMARILLA_POINT")) {
                return StudyType.CAMARILLA_POINT;
            }
        }
        return StudyType.PIVOT_POINT;
    }

    private String pivotName() {
        switch (type) {
            case FIBONACCI_PIVOT_POINT:
                return "FIBONACCI_PIVOT";
            case CAMARILLA_POINT:
                return "CAMARILLA";
            default:
                return "PIVOT";
        }
    }

    /**
     * The levels for a previous period with this high, low and close, in the order pivot, R1, S1,
     * R2, S2, R3, S3 (then R4, S4, R5, S5, R6, S6 for Camarilla).
     */
    public static float[] levels(StudyType type, float high, float low, float close) {
        float range = high - low;
        float pivot = (high + low + close) / 3f;
        switch (type) {
            case FIBONACCI_PIVOT_POINT:
                return new float[]{pivot, pivot + 0.382f * range, pivot - 0.382f * range,
                        pivot + 0.618f * range, pivot - 0.618f * range, pivot + range, pivot - range};
            case CAMARILLA_POINT: {
                float r1 = close + range * 1.1f / 12f, s1 = close - range * 1.1f / 12f;
                float r2 = close + range * 1.1f / 6f, s2 = close - range * 1.1f / 6f;
                float r3 = close + range * 1.1f / 4f, s3 = close - range * 1.1f / 4f;
                float r4 = close + range * 1.1f / 2f, s4 = close - range * 1.1f / 2f;
                float r5 = r4 + 1.168f * (r4 - r3), s5 = s4 - 1.168f * (s3 - s4);
                float r6 = low != 0f ? high / low * close : r5, s6 = close - (r6 - close);
                return new float[]{pivot, r1, s1, r2, s2, r3, s3, r4, s4, r5, s5, r6, s6};
            }
            default:
                return new float[]{pivot, 2 * pivot - low, 2 * pivot - high, pivot + range, pivot - range,
                        high + 2 * (pivot - low), low - 2 * (high - pivot)};
        }
    }

    @Override
    public void updateWithPoint(ValueProvider input) {
        if (lastBar == null || !seriesMap.get(name).items.isEmpty()) {
            return;
        }
        float[] values = levels(type, lastBar.getValue("HIGH"), lastBar.getValue("LOW"), lastBar.getValue("CLOSE"));
        int exchange = exchanges != null ? exchanges.getValue() : 0;
        seriesMap.get(name).items.add(new ScripValue(values[0], exchange));
        for (int i = 1; 2 * i < values.length; i++) {
            seriesMap.get("R" + i).items.add(new ScripValue(values[2 * i - 1], exchange));
            seriesMap.get("S" + i).items.add(new ScripValue(values[2 * i], exchange));
        }
    }

    @Override
    public void updateLastPoint(ValueProvider input) {
    }

    @Override
    public void reset() {
        for (ChartSeries<ValueProvider> series : seriesMap.values()) {
            series.items.clear();
        }
        counter.set(1);
    }

    @Override
    public void updateCounts() {
    }

    @Override
    public void readParameters() {
    }
}
