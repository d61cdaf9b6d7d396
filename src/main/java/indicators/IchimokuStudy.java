/*
 * Computes Ichimoku lines from streaming bars by keeping rolling buffers of highs, lows and closes
 * and, for each line, taking the midpoint of the highest high and lowest low over that line's
 * window. readParameters must run before any point arrives, because it sets the periods and
 * creates the buffers; updateCounts then copies the periods onto each series, shifting the two
 * senkou series forward by the displacement and the close series back. updateWithPoint appends one
 * value per line once enough bars exist, and updateLastPoint overwrites those last values while
 * the live bar changes. reset empties series and buffers for a replay.
 */
package indicators;

import app.chart2.Candle;
import app.chart2.ChartSeries;
import app.chart2.LineChartSeries;
import app.chart2.ScripValue;
import app.chart2.ValueProvider;

import com.renbevel.espressomobile.chartEngine.study.params.Parameters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

public final class IchimokuStudy extends Study {
    /**
     * The buffers hold autoboxed Float values and never grow past senkouPeriod entries.
     */
    public ArrayList closes;
    public ArrayList highs;
    public ArrayList lows;
    public int tenkanPeriod;
    public int kijunPeriod;
    public int senkouPeriod;
    public int displacement;

    public IchimokuStudy(final List<ValueProvider> data, final Parameters parameters) {
        super(parameters, data, "ichi", StudyType.ICHIMOKU);
        try {
        	seriesMap = new Hashtable<String, ChartSeries<ValueProvider>>();
        	// Periods here are the field values at construction time; updateCounts later writes
        	// the current periods onto each series.
        	seriesMap.put("tenkan", new LineChartSeries(new ArrayList(), tenkanPeriod));
        	seriesMap.put("kijun", new LineChartSeries(new ArrayList(), kijunPeriod));
        	seriesMap.put("senkou_span_b", new LineChartSeries(new ArrayList(), senkouPeriod + displacement, "senkou_span_b"));
        	seriesMap.put("senkou_span_a", new LineChartSeries(new ArrayList(), kijunPeriod + displacement, "senkou_span_a"));
        	// The displacement series carries plain closes with a period of one minus the
        	// displacement, e.g. displacement 26 gives -25.
        	seriesMap.put("displacement", new LineChartSeries(new ArrayList(), -displacement + 1));
        } 
        catch (final Exception ex) {
        	final String message = ex.getMessage();
        }
    }

    @Override
    public final void updateWithPoint(final ValueProvider valueProvider) {
        try {
            closes.add(valueProvider.getValue("CLOSE"));
            highs.add(valueProvider.getValue("HIGH"));
            lows.add(valueProvider.getValue("LOW"));
            // Trimming to senkouPeriod keeps only the longest window, so if tenkanPeriod or
            // kijunPeriod exceeds senkouPeriod that line never gets enough bars and is never
            // appended.
            if (closes.size() > senkouPeriod) {
                closes.remove(0);
            }
            if (highs.size() > senkouPeriod) {
                highs.remove(0);
            }
            if (lows.size() > senkouPeriod) {
                lows.remove(0);
            }
            // The exchange code comes from a Candle, or else the input is cast to ScripValue; any
            // other type throws and the whole bar is skipped.
            int _exchangeCode=0;
            if (valueProvider instanceof Candle) {
            	_exchangeCode = ((Candle) valueProvider).exchangeCode;
            }
            else {
            	_exchangeCode =((ScripValue) valueProvider).exchange;
            }
            // each line is the midpoint of the highest high and lowest low over its period
            float tenkan=0;
            // Example: with tenkanPeriod 9, a highest high of 105 and lowest low of 95 over the
            // last nine bars give 100.
            if (highs.size() >= tenkanPeriod && lows.size() >= tenkanPeriod) {
                tenkan = ((Float) Collections.max(highs.subList(
                        highs.size() - tenkanPeriod, highs.size())) + (Float)
                        Collections.min(lows.subList(
                                lows.size() - tenkanPeriod, lows.size()))) / 2;
            }
            if (highs.size() >= tenkanPeriod && lows.size() >= tenkanPeriod) {
            	// Appends to tenkan, senkou_span_b and displacement lock the map, while kijun and
            	// senkou_span_a are appended without a lock.
            	synchronized (seriesMap) {
            		seriesMap.get("tenkan").items.add(new ScripValue(tenkan,  _exchangeCode, 0));
               }
            }
            float kijun =0;
        	if (highs.size() >= kijunPeriod && lows.size() >= kijunPeriod) {
                kijun = ((Float) Collections.max(highs.subList(
                        highs.size() - kijunPeriod, highs.size())) + (Float)
                        Collections.min(lows.subList(
                                lows.size() - kijunPeriod, lows.size()))) / 2;
            }
            if (highs.size() >= kijunPeriod && lows.size() >= kijunPeriod) {
            	seriesMap.get("kijun").items.add(new ScripValue(kijun, _exchangeCode, 0));
            }
            float senkou_span_b = 0;
            if (highs.size() >= senkouPeriod && lows.size() >= senkouPeriod) {
                senkou_span_b = ((Float) Collections.max(highs.subList(
                        highs.size() - senkouPeriod, highs.size())) + (Float)
                        Collections.min(lows.subList(
                                lows.size() - senkouPeriod, lows.size()))) / 2;
            }
            if (highs.size() >= senkouPeriod && lows.size() >= senkouPeriod) {
            	synchronized (seriesMap) {
            		seriesMap.get("senkou_span_b").items.add(new ScripValue(senkou_span_b, _exchangeCode, 0));
            	}
            }
            // If the tenkan window is still short here, tenkan stays 0 and the average is half of
            // kijun.
            final float senkou_span_a = (tenkan + kijun) / 2;
            if (highs.size() >= kijunPeriod && lows.size() >= kijunPeriod) {
            	seriesMap.get("senkou_span_a").items.add(new ScripValue(senkou_span_a, _exchangeCode, 0));
            }
            // This local shadows the displacement field and simply holds the newest close.
            final float displacement = (Float) closes.get(closes.size() - 1);
            synchronized (seriesMap) {
            	seriesMap.get("displacement").items.add(new ScripValue(displacement, _exchangeCode, 0));
            }
        } catch (final Exception ex) {
        	final String message = ex.getMessage();
        }
    }
    
    
    @Override
    public final void reset() {
        try {
            if (seriesMap == null) {
                return;
            }
            final Enumeration<ChartSeries<ValueProvider>> elements = seriesMap.elements();
            while (elements.hasMoreElements()) {
                elements.nextElement().items.clear();
            }
            counter.set(1);
            highs.clear();
            lows.clear();
            closes.clear();
            // Zero periods become 1 so that window checks pass and subList bounds stay within the
            // buffers, e.g. tenkanPeriod 0 becomes a one-bar window.
            tenkanPeriod = ((tenkanPeriod == 0) ? 1 : tenkanPeriod);
            kijunPeriod = ((kijunPeriod == 0) ? 1 : kijunPeriod);
            senkouPeriod = ((senkouPeriod == 0) ? 1 : senkouPeriod);
            displacement = ((displacement == 0) ? 1 : displacement);
        } catch (final Exception ex) {
        	final String message = ex.getMessage();
        }
    }

    @Override
    public final void updateCounts() {
        seriesMap.get("tenkan").period = tenkanPeriod;
        seriesMap.get("kijun").period = kijunPeriod;
        seriesMap.get("senkou_span_b").period = senkouPeriod + displacement;
        seriesMap.get("senkou_span_a").period = kijunPeriod + displacement;
        seriesMap.get("displacement").period = -displacement + 1;
    }

    @Override
    public final void updateLastPoint( final ValueProvider valueProvider) {
        try {
            // The last buffer slot is at size() - 1, whether or not the buffer is full yet.
            highs.set(highs.size() - 1, valueProvider.getValue("HIGH"));
            lows.set(lows.size() - 1, valueProvider.getValue("LOW"));
            closes.set(closes.size() - 1, valueProvider.getValue("CLOSE"));
            float tenkan = 0;
            if (highs.size() >= tenkanPeriod && lows.size() >= tenkanPeriod) {
                tenkan = ((Float) Collections.max(highs.subList(
                        highs.size() - tenkanPeriod, highs.size())) + (Float)
                        Collections.min(lows.subList(
                                lows.size() - tenkanPeriod, lows.size()))) / 2;
                // Revisions lock each series object itself, while updateWithPoint locks the map,
                // so the two paths do not share a monitor.
                synchronized (seriesMap.get("tenkan")) {
                	final ScripValue _tenkan = (ScripValue) seriesMap.get("tenkan").items.get(seriesMap.get("tenkan").items.size() - 1);
                    if (_tenkan != null) {
                        _tenkan.value = tenkan;
                    }
                }
            }
            float kijun = 0;
            if (highs.size() >= kijunPeriod && lows.size() >= kijunPeriod) {
                kijun = ((Float) Collections.max(highs.subList(
                        highs.size() - kijunPeriod, highs.size())) + (Float)
                        Collections.min(lows.subList(
                                lows.size() - kijunPeriod, lows.size()))) / 2;
                synchronized (seriesMap.get("kijun")) {
                	 final ScripValue _kijun = (ScripValue) seriesMap.get("kijun").items.get(seriesMap.get("kijun").items.size() - 1);
                    if (_kijun != null) {
                        _kijun.value = kijun;
                    }
                }
            }
            float senkou_span_a = 0;
            // This block takes the senkouPeriod midpoint and writes it into the last item of the
            // senkou_span_b series, which is what updateWithPoint appends there; the local names
            // do not match the keys.
            if (highs.size() >= senkouPeriod && lows.size() >= senkouPeriod) {
                senkou_span_a = ((Float) Collections.max(highs.subList(
                        highs.size() - senkouPeriod, highs.size())) + (Float)
                        Collections.min(lows.subList(
                                lows.size() - senkouPeriod, lows.size()))) / 2;
                synchronized (seriesMap.get("senkou_span_b")) {
                	ScripValue _senkou_span_a = (ScripValue) seriesMap.get("senkou_span_b").items.get(seriesMap.get("senkou_span_b").items.size() - 1);
                    if (_senkou_span_a != null) {
                        _senkou_span_a.value = senkou_span_a;
                    }
                }
            }
            // The tenkan and kijun average goes into the senkou_span_a series, as in
            // updateWithPoint.
            final float _senkou_span_b = (tenkan + kijun) / 2;
            // Each line is revised only once updateWithPoint has given it points.
            if (highs.size() >= kijunPeriod && lows.size() >= kijunPeriod) {
                synchronized (seriesMap.get("senkou_span_a")) {
                    final ScripValue senkou_span_b2 = (ScripValue) seriesMap.get("senkou_span_a").items.get(seriesMap.get("senkou_span_a").items.size() - 1);
                    if (senkou_span_b2 != null) {
                        senkou_span_b2.value = _senkou_span_b;
                    }
                }
            }
            // The displacement series' newest value follows the revised close.
            final float Close = (Float) closes.get(closes.size() - 1);
            synchronized (seriesMap.get("displacement")) {
                final ScripValue _displacement = (ScripValue) seriesMap.get("displacement").items.get(seriesMap.get("displacement").items.size() - 1);
                if (_displacement != null) {
                    _displacement.value = Close;
                }
            }
        } catch (final Exception ex) {
        	final String message = ex.getMessage();
        }
    }

    @Override
    public final void readParameters() {
        try {
        	// Each value goes through toString and parseInt, so a non-integer string throws and
        	// leaves every later field and buffer unset for this call.
        	tenkanPeriod = Integer.parseInt(params.GetValue("tenkan").toString());
            kijunPeriod = Integer.parseInt(params.GetValue("kijun").toString());
            senkouPeriod = Integer.parseInt(params.GetValue("senkou_span_b").toString());
            displacement = Integer.parseInt(params.GetValue("displacement").toString());
            // The argument is only the initial capacity; each buffer starts empty.
            closes = new ArrayList(senkouPeriod);
            highs = new ArrayList(senkouPeriod);
            lows = new ArrayList(senkouPeriod);
            
        } catch (final Exception ex) {
        	final String message = ex.getMessage();
        }
    }
    
    @Override
    public final String getDisplayName() {
        // Shows the four current settings, e.g. ICHI(9,26,52,26).
        return "ICHI(" + tenkanPeriod + "," + kijunPeriod + "," + senkouPeriod + "," + displacement + ")";
    }
}
