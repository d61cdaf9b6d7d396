/*
 * Holds a list of candle items and derives a vertical value range from their lows and highs. The
 * constructor runs computeRange over the whole list, which writes the inherited min and max.
 * fillRange writes into a caller-supplied Bounds instead. Items are typed as ValueProvider, but
 * every method that reads them casts each item to Candle. formatAt builds a four-line
 * Open/High/Low/Close text for one index.
 */
package app.chart2;

import chart.render.ChartController.Bounds;

import ipo.ui.StringHelper;

import java.util.List;

/**
 * OHLC candle data series. Computes min/max across low/high for range computation.
 */
public final class CandleSeries extends ChartSeries<ValueProvider> {
    public CandleSeries(List<ValueProvider> items) {
        super(items);
        // The range is ready as soon as the series is built. Over an empty list it ends up at
        // about -0.11 to 0.12, after the flat-range and padding steps below.
        computeRange(0, items.size());
    }

    @Override
    public void computeRange(int start, int end) {
        this.min = 0;
        this.max = 0;
        try {
            if (items.size() > 0) {
                // Seeding from the start item rather than from 0 keeps a range of all-positive
                // prices from being pulled down to zero. end is exclusive in this loop.
                this.min = ((Candle) items.get(start)).low;
                this.max = ((Candle) items.get(start)).high;
                for (int i = start; i < end; i++) {
                    this.min = Math.min(this.min, ((Candle) items.get(i)).low);
                    this.max = Math.max(this.max, ((Candle) items.get(i)).high);
                }
                // With hasFixedRange set, the range is widened so it always covers minMargin and
                // maxMargin.
                if (this.hasFixedRange) {
                    this.min = Math.min(this.min, minMargin);
                    this.max = Math.max(this.max, maxMargin);
                }
            }
            // A flat range is opened by 0.1 each way, so the spread below is never zero.
            if (this.min == this.max) {
                this.min = this.min - 0.1f;
                this.max = this.max + 0.1f;
            }
            double spread = this.max - this.min;
            // Padding is uneven: 5% of the spread below and 10% above. Example: low 100 and high
            // 120 give a spread of 20, so the range becomes 99 to 122.
            this.min = this.min - (float) (spread * 0.05);
            this.max = this.max + (float) (spread * 0.1);

        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public void fillRange(int start, int end, Bounds bounds) {
        try {
            if (items.size() > 0) {
                bounds.min = ((Candle) items.get(start)).low;
                bounds.max = ((Candle) items.get(start)).high;
                // Unlike computeRange, end is inclusive here, and bounds is left as it was when
                // the list is empty.
                for (int i = start; i <= end; i++) {
                    bounds.min = Math.min(bounds.min, ((Candle) items.get(i)).low);
                    bounds.max = Math.max(bounds.max, ((Candle) items.get(i)).high);
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public float valueAt(int i) {
        return 0;
    }

    @Override
    public String formatAt(int i, String label) {
        if (i >= items.size()) {
            i = items.size() - 1;
        }
        // The item read is i - (period - 1), and an empty string is returned when that would be
        // negative. An i past the end has already been clamped to the last index.
        if (period > i + 1) {
            return "";
        } else {
            return StringHelper.newStringBuilder("Open: ").append(((Candle) items.get(i - (period - 1))).open)
                    .append("\nHigh: ").append(((Candle) items.get(i - (period - 1))).high)
                    .append("\nLow: ").append(((Candle) items.get(i - (period - 1))).low)
                    .append("\nClose: ").append(((Candle) items.get(i - (period - 1))).close).toString();
        }
    }

    @Override
    public void logValues() {
        try {
            for (int i = items.size() - 1; i >= 0; i--) {
                ((Candle) items.get(i)).toString();
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }
}
