/*
 * Turns each incoming candle into a Heikin Ashi candle and keeps the results in one candle series
 * keyed "Heikin Ashi". updateWithPoint appends a smoothed candle for each new bar, and
 * updateLastPoint rebuilds the newest one when the live bar changes. Each smoothed open depends on
 * the smoothed candle before it, so bars must arrive in order, and reset empties the series so the
 * history can be replayed from the start. Each input is cast to Candle for its raw high, low,
 * timestamp, volume and exchange code.
 */
package indicators;

import app.chart2.Candle;
import app.chart2.CandleSeries;
import app.chart2.ChartSeries;
import app.chart2.ValueProvider;

import com.renbevel.espressomobile.chartEngine.study.params.Parameters;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

public final class HeikinAshiStudy extends Study {
    /**
     * open, low and high hold the raw values of the last bar given to updateLastPoint;
     * updateWithPoint does not change them.
     */
    public float open;
    public float low;
    public float high;

    public HeikinAshiStudy(final List<ValueProvider> data, final Parameters parameters) {
        super(parameters, data, "Heikin Ashi", StudyType.PRICE);
        seriesMap = new Hashtable<String, ChartSeries<ValueProvider>>();
        // The series starts empty and gains one candle per call to updateWithPoint.
        seriesMap.put(name, new CandleSeries(new ArrayList<ValueProvider>()));
    }

    @Override
    public final void updateWithPoint(final ValueProvider valueProvider) {
        try {
            // Heikin Ashi close is the mean of the bar's OHLC; its open comes from the previous Heikin Ashi bar
            final float Close = (valueProvider.getValue("OPEN") + valueProvider.getValue("HIGH") + valueProvider.getValue("LOW") + valueProvider.getValue("CLOSE")) / 4;
            int size = seriesMap.get("Heikin Ashi").items.size();
            float Open = 0.0f;
            // The first candle has no predecessor, so it takes the raw open; later candles use the
            // midpoint of the previous smoothed open and close, e.g. a previous open of 10 and
            // close of 12 give 11.
            if (size == 0) {
                Open = valueProvider.getValue("OPEN");
            } else {
                Open = (seriesMap.get("Heikin Ashi").items.get(size - 1).getValue("OPEN") + seriesMap.get("Heikin Ashi").items.get(size - 1).getValue("CLOSE")) / 2;
            }
            // High and low widen the raw extremes to take in the smoothed open and close, so the
            // body always fits inside the wicks, e.g. raw high 12, close 11.5 and open 12.4 give a
            // high of 12.4.
            final float High = Math.max(((Candle) valueProvider).high, Math.max(Close, Open));
            final float Low = Math.min( ((Candle) valueProvider).low, Math.min(Close, Open));
            // Any exception in this method, such as an input that is not a Candle, is caught and
            // the bar is dropped without a candle.
            synchronized (seriesMap.get("Heikin Ashi")) {
                seriesMap.get("Heikin Ashi").items.add(new Candle(((Candle) valueProvider).timestamp, Open, High, Low, Close, ((Candle) valueProvider).volume, ((Candle) valueProvider).exchangeCode));
            }
        } catch (final Exception exception2) {
        }
    }

    @Override
    public final void reset() {
        try {
            if (seriesMap == null) {
                return;
            }
            // The shared counter goes back to 1 before the series is emptied.
            counter.set(1);
            final Enumeration<ChartSeries<ValueProvider>> elements = seriesMap.elements();
            while (elements.hasMoreElements()) {
                elements.nextElement().items.clear();
            }
        } catch (final Exception exception) {
            final String message = exception.getMessage();
        }
    }

    @Override
    public final void updateCounts() {
        // Zero because the first bar already yields a candle.
        seriesMap.get(name).period = 0;
    }

    @Override
    public final void updateLastPoint(final ValueProvider valueProvider) {
        try {
            open = valueProvider.getValue("OPEN");
            low = valueProvider.getValue("LOW");
            high = valueProvider.getValue("HIGH");
            final float close = valueProvider.getValue("CLOSE");
            final float _close = (open + high + low + close) / 4;
            int size = seriesMap.get("Heikin Ashi").items.size();
            float _open = 0.0f;
            // size includes the candle being replaced, so with one candle the raw open is used and
            // otherwise the predecessor sits at size - 2; with an empty series the remove below
            // throws and is caught.
            if (size == 1) {
                _open = open;
            } else {
                _open = (seriesMap.get("Heikin Ashi").items.get(size - 2).getValue("OPEN") + seriesMap.get("Heikin Ashi").items.get(size - 2).getValue("CLOSE")) / 2;
            }
            final float _high = Math.max(high, Math.max(_close, _open));
            final float _low = Math.min(low, Math.min(_close, _open));
            synchronized (seriesMap.get("Heikin Ashi")) {
                // The newest candle is replaced rather than edited, taking timestamp, volume and
                // exchange code from the new input.
                seriesMap.get("Heikin Ashi").items.remove(size - 1);
                seriesMap.get("Heikin Ashi").items.add(new Candle(((Candle) valueProvider).timestamp, _open, _high, _low, _close, ((Candle) valueProvider).volume, ((Candle) valueProvider).exchangeCode));
            }
        } catch (final Exception ex) {
        }
    }

    @Override
    public final void readParameters() {
        try {
            if (params != null) {
                // No period is read; any non-null parameters just set the input to OPEN.
                input = "OPEN";
            }
        } catch (final Exception ex) {
        }
    }
    
    @Override
    public final String getDisplayName() {
        return "Heikin Ashi ";
    }
    
}
