package app.chart2;

import chart.render.ChartController.Bounds;
import chart.render.ChartController.RangeMode;

import java.util.List;

/**
 * Data source for chart series — tracks visible range, value extents, and
 * period offsets for labeled access.
 */
public abstract class ChartSeries<ITick> {
    public List<ITick> items;
    public String name;
    /**
     * Both start at -1 until a range is computed or set.
     */
    public float min, max;
    public float minMargin = 0, maxMargin = 0;
    /**
     * When true, range computation widens min/max to include minMargin and maxMargin.
     */
    public boolean hasFixedRange = false;
    /**
     * Number of chart positions consumed before the first item; subclasses shift indices by period
     * - 1.
     */
    public int period = 1;

    public ChartSeries(List<ITick> items) {
        this.items = items;
        this.min = -1;
        this.max = -1;
    }

    public abstract void computeRange(int start, int end);
    /**
     * Compute only the min/max for range [start, end] without touching this.min/this.max.
     */
    public abstract void fillRange(int start, int end, Bounds bounds);
    public abstract float valueAt(int i);
    public abstract String formatAt(int i, String label);
    public abstract void logValues();

    /**
     * Any mode other than setMinY or setMaxY sets both bounds.
     */
    public final void setRange(float min, float max, RangeMode mode) {
        switch (mode) {
            case setBoth:
                this.min = min;
                this.max = max;
                break;
            case setMinY:
                this.min = min;
                break;
            case setMaxY:
                this.max = max;
                break;
            default:
                this.min = min;
                this.max = max;
                break;
        }
    }
}
