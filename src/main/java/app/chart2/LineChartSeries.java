/*
 * Every read asks the ValueProvider for the label "result". computeRange shifts a chart range into
 * item space, clamps it and writes min and max. fillRange widens a caller-supplied Bounds, and
 * valueAt and formatAt read one shifted index. Unlike CandleSeries, the constructors compute no
 * range, so min and max hold -1 until computeRange runs.
 */
package app.chart2;

import chart.render.ChartController.Bounds;

import java.util.ArrayList;

/**
 * Single-value data series for line charts and overlays (indicators).
 *
 * Item indices are offset by (period - 1) relative to chart indices.
 */
public final class LineChartSeries extends ChartSeries<ValueProvider> {

    public LineChartSeries(ArrayList<ValueProvider> items, int period) {
        super(items);
        this.period = period;
    }

    public LineChartSeries(ArrayList<ValueProvider> items, int period, String name) {
        super(items);
        this.name = name;
        this.period = period;
    }

    @Override
    public void computeRange(int start, int end) {
        // Example: period 14 turns chart range 10 to 50 into item range -3 to 37, and start is
        // then clamped to 0.
        int offset = period - 1;
        start -= offset;
        end -= offset;
        // end is exclusive, so it is capped at the item count.
        if (items != null && end > items.size()) {
            end = items.size();
        }
        if (end >= 0 && start <= 0) {
            start = 0;
        }
        this.min = 0;
        this.max = 0;
        try {
            // When the shifted range lies wholly before the first item (end and start both at or
            // below 0), min and max stay 0.
            if ((end) > 0 || start > 0) {
                if (items != null && start < items.size()) {
                    this.min = items.get(start).getValue("result");
                    this.max = items.get(start).getValue("result");
                    for (int i = start; i <= (end - 1); i++) {
                        this.min = Math.min(this.min, items.get(i).getValue("result"));
                        this.max = Math.max(this.max, items.get(i).getValue("result"));
                        // Margins are applied inside the loop, so with hasFixedRange the result
                        // covers minMargin and maxMargin whenever the loop runs at least once.
                        if (this.hasFixedRange) {
                            this.min = Math.min(this.min, minMargin);
                            this.max = Math.max(this.max, maxMargin);
                        }
                    }
                }
                if (this.min == this.max) {
                    this.min = this.min - 0.1f;
                    this.max = this.max + 0.1f;
                }
                // Only the bottom is padded, by 5% of the spread: 10 to 30 becomes 9 to 30.
                this.min = this.min - (float) ((this.max - this.min) * 0.05);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public void fillRange(int start, int end, Bounds bounds) {
        int offset = period - 1;
        start -= offset;
        end -= offset;
        try {
            // Leaves bounds untouched when there are no items; an index past the end stops the
            // scan at the exception.
            if (end >= 0 && start <= 0) {
                start = 0;
            }
            // end is inclusive, so this scans one more item than computeRange does for the same
            // arguments. bounds is only widened, never reset, so the caller has to seed it.
            if (items.size() > 0) {
                for (int i = start; i <= end; i++) {
                    bounds.min = Math.min(bounds.min, items.get(i).getValue("result"));
                    bounds.max = Math.max(bounds.max, items.get(i).getValue("result"));
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public float valueAt(int i) {
        // Reads item i - (period - 1), the same mapping formatAt and the range methods use.
        if (period - 1 > i)
            throw new IndexOutOfBoundsException();
        return items.get(i - (period - 1)).getValue("result");
    }

    @Override
    public String formatAt(int i, String label) {
        int offset = period - 1;
        // Before the first item the text "0" is returned. Past the last item, the last item's text
        // is repeated.
        if (offset > i) {
            return "0";
        } else if (i - offset >= items.size()) {
            return items.get(items.size()-1).format(label);
        } else {
            return items.get(i - (period - 1)).format(label);
        }
    }

    @Override
    public void logValues() {
        try {
            for (int i = items.size() - 1; i >= 0; i--) {
                ((ScripValue) items.get(i)).toString();
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }
}
