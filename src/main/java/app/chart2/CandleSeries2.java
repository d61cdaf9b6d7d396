/*
 * Provides a volume series for the chart: items are cast to Candle, and the vertical range comes
 * from volumes alone. The constructor computes the range over every item. computeRange and
 * fillRange scan an index window for the highest volume, keep the floor at 0 unless fixed margins
 * widen it, and pad 10% above. valueAt and formatAt offset the index by the series period.
 */
package app.chart2;

import chart.render.ChartController;

import java.util.List;

public final class CandleSeries2 extends ChartSeries<ValueProvider> {
    public CandleSeries2(List<ValueProvider> candles) {
        super(candles);
        computeRange(0, candles.size() - 1);
    }

    @Override
    public void computeRange(int startIndex, int endIndex) {
        // Indexes are clamped into the list, and min starts at 0, so the floor is zero unless a
        // fixed range lowers it. Volumes 100, 400, 250 give max 400, padded to 440.
        if (startIndex < 0)
            startIndex = 0;
        try {
            if (endIndex >= (items.size() - 1))
                endIndex = (items.size() - 1);
            min = 0;
            max = 0;

            if (items.size() > 0) {
                max = ((Candle) items.get(startIndex)).volume;
                for (int i = startIndex; i <= endIndex; i++) {
                    max = Math.max(max, ((Candle) items.get(i)).volume);

                }
                if (hasFixedRange) {
                    min = Math.min(min, minMargin);
                    max = Math.max(max, maxMargin);
                }
            }

            // All-zero volumes give min -0.1 and max 0.1, then padding makes max 0.12. Any
            // exception leaves min and max as far as they got.
            if (min == max) {
                min = min - 0.1f;
                max = max + 0.1f;
            }

            // headroom of 10% above the highest volume
            max += (max - min) * 0.10;
        } catch (Exception e) {
        }

    }

    @Override
    public void fillRange(int startIndex, int endIndex, ChartController.Bounds bounds) {
        try {
            // Nothing is scanned unless there is at least one item, and bounds.min is left to
            // the caller.
            if (items.size() > 0) {
                bounds.max = ((Candle) items.get(startIndex)).volume;
                for (int i = startIndex; i <= endIndex; i++) {
                    bounds.max = Math.max(bounds.max, ((Candle) items.get(i)).volume);

                }
            }
            bounds.max += (bounds.max - bounds.min) * 0.10;
        } catch (Exception e) {
        }
    }

    /**
     * E.g. with period 3, index 5 reads item 3.
     */
    @Override
    public float valueAt(int index) {
        // The index is shifted back by period - 1 before the lookup.
        return ((Candle) items.get(index - (period - 1))).volume;
    }

    @Override
    public String formatAt(int index, String format) {
        // Clamps to the last item before the period shift.
        int i = index >= items.size() ? items.size() - 1 : index;
        return ((Candle) items.get(i - (period - 1))).format("VOLUME");
    }

    @Override
    public void logValues() {
    }
}
