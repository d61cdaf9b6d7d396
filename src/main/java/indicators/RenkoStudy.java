/*
 * Builds Renko bricks from a price series and pushes them into a chart view. Each input price is
 * compared with `level`, the edge of the last brick. Whenever price moves at least one `brickSize`
 * away, fixed-size up or down candles are appended to the single "Renko" series. Reversing
 * direction needs two brick sizes, and the first of those steps adds no candle. `recalculate`
 * rebuilds every brick from `inputData`. When `callback` is set, it also hands the series to the
 * chart renderer once and then clears `callback`.
 */
package indicators;

import android.content.Context;
import android.widget.Toast;

import com.renbevel.espressomobile.chartEngine.study.params.Parameters;
import com.renbevel.espressomobile.chartEngine.util.ChartView;

import app.chart.RenkoRefreshListener;
import app.chart2.Candle;
import app.chart2.CandleSeries;
import app.chart2.ChartLayout;
import app.chart2.ChartSeries;
import app.chart2.ValueProvider;
import app.core.AppUtils;
import renko.BrickSettings;
import app.chartdata.ChartDataProvider;
import chart.render.ChartController;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public final class RenkoStudy extends Study implements ChartDataProvider.LoadToken {

    /**
     * Price at the edge of the most recent brick, the reference that every new price is measured
     * from; `recalculate` seeds it with the first input value.
     */
    public float level;
    public float brickSize;
    public float atrPeriod;
    public float open;
    public float close = 0f;
    public float high;
    public float low;
    public int brickCount = 0;
    public String style;
    public BrickSettings chartSettings;
    /**
     * Brick direction: null until the first brick forms, TRUE after up bricks, FALSE after down
     * bricks; it decides whether a move continues the trend or has to clear the two-brick reversal
     * rule.
     */
    public Boolean trend = null;
    /**
     * Only read in `recalculate`, where it is cast to `RenkoRefreshListener`, so any other
     * implementation makes that cast throw and the chart refresh is skipped.
     */
    public RenkoListener callback;

    public RenkoStudy(List<ValueProvider> inputData, Parameters param, BrickSettings chartSettings) {
        super(param, inputData, "Renko", StudyType.PRICE);

        try {
            this.chartSettings = chartSettings;
            // The only series is stored under `this.name`, which is "Renko", so the literal
            // "Renko" lookups elsewhere in the class reach the same series.
            seriesMap = new Hashtable<String, ChartSeries<ValueProvider>>();
            seriesMap.put(this.name,
                    new CandleSeries(new ArrayList<ValueProvider>()));
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public final void processList(ArrayList inputData) {
        try {
            synchronized (inputData) {
                synchronized (this.seriesMap) {
                    // only the latest point is fed in
                    this.processPoint((ValueProvider) inputData.get(inputData.size() - 1));
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public final void updateWithPoint(ValueProvider input) {
        try {
            // With no brick size the divisions below cannot give a brick count, so every point is
            // ignored until a size is set.
            if (brickSize == 0) {
                return;
            }
            // Upward move of at least one brick: the count is the floor of distance over size,
            // e.g. level 100, size 5, price 112 gives (112-100)/5 = 2.4, so 2.
            if (input.getValue(this.input) >= level + brickSize) {
                brickCount = (int) ((input.getValue(this.input) - level) / brickSize);
                if (trend == null && brickCount > 0) {
                    trend = Boolean.TRUE;
                }

                // Continuing up (or first move): each step adds a candle from `level` to `level +
                // brickSize`, so the example yields bricks 100-105 and 105-110 and leaves `level`
                // at 110; all share the input's timestamp, volume and exchange code.
                if (trend && brickCount > 0) {
                    for (int i = 1; i <= brickCount; i++) {
                        low = level;
                        open = level;
                        level = level + brickSize;
                        high = level;
                        close = level;
                        synchronized (this.seriesMap) {
                            Candle c = new Candle(
                                    ((Candle) input).timestamp, open, high, low,
                                    close, ((Candle) input).volume, ((Candle) input).exchangeCode);
                            this.seriesMap.get("Renko").items.add(c);
                        }
                    }
                } else if (brickCount > 1 && !trend) {
                    // Reversal from a down trend needs at least two bricks; with a count of 1
                    // nothing changes, and `level` and `trend` stay as they were.
                    for (int i = 1; i <= brickCount; i++) {
                        low = level;
                        open = level;
                        level = level + brickSize;
                        high = level;
                        close = level;
                        // The first step moves `level` without a candle, so level 100 and price
                        // 111 (count 2) move `level` to 105 silently and then add only the brick
                        // 105-110.
                        if (i >= 2) {
                            synchronized (this.seriesMap) {
                                Candle c = new Candle(
                                        ((Candle) input).timestamp, open, high, low,
                                        close, ((Candle) input).volume, ((Candle) input).exchangeCode);
                                this.seriesMap.get("Renko").items.add(c);
                            }
                        }
                    }
                    trend = Boolean.TRUE;
                }
            } else if (input.getValue(this.input) <= level - brickSize) {
                // Downward count mirrors the up case, e.g. level 100, size 5, price 88 gives
                // (100-88)/5 = 2.4, so 2.
                brickCount = (int) ((level - input.getValue(this.input)) / brickSize);
                if (trend == null && brickCount > 0) {
                    trend = Boolean.FALSE;
                }

                // Continuing down: each brick opens at `level` (its high) and closes one size
                // lower, so the example adds 100-95 and 95-90 and leaves `level` at 90.
                if (!trend && brickCount > 0) {
                    for (int i = 1; i <= brickCount; i++) {
                        high = level;
                        open = level;
                        level = level - brickSize;
                        low = level;
                        close = level;
                        synchronized (this.seriesMap) {
                            Candle c = new Candle(
                                    ((Candle) input).timestamp, open, high, low,
                                    close, ((Candle) input).volume, ((Candle) input).exchangeCode);
                            this.seriesMap.get("Renko").items.add(c);
                        }
                    }
                } else if (brickCount > 1 && trend) {
                    // Reversal from an up trend follows the same two-brick rule, skipping the
                    // candle for the first step before `trend` flips to FALSE.
                    for (int i = 1; i <= brickCount; i++) {
                        high = level;
                        open = level;
                        level = level - brickSize;
                        low = level;
                        close = level;
                        if (i >= 2) {
                            synchronized (this.seriesMap) {
                                Candle c = new Candle(
                                        ((Candle) input).timestamp, open, high, low,
                                        close, ((Candle) input).volume, ((Candle) input).exchangeCode);
                                this.seriesMap.get("Renko").items.add(c);
                            }
                        }
                    }
                    trend = Boolean.FALSE;
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public final void updateCounts() {


    }

    @Override
    public final void recalculate() {
        // Replaces the base replay: after `reset` zeroes `level`, it is seeded from the first
        // input so the initial price is the starting edge rather than 0.
        reset();
        synchronized (this.inputData) {
            if (this.inputData.size() > 0) {
                level = this.inputData.get(0).getValue(input);
                for (ValueProvider vp : this.inputData) {
                    this.processPoint(vp);
                }
            }
        }

        // Chart hand-off runs only while a listener is attached. It publishes the series under the
        // layout's symbol, registers and adds it to the renderer, and points the controller at the
        // current key's first series. The viewport is resized only when that series has items.
        if (this.callback != null) {
            RenkoRefreshListener listener = (RenkoRefreshListener) this.callback;
            try {
                listener.chartView.setDownloading(false);
                ChartLayout layout = listener.chartView.chartState.layoutByKey.get("Renko");
                getDisplayName();
                ArrayList<ChartSeries> list = new ArrayList<>();
                list.add(this.seriesMap.get("Renko"));
                listener.chartView.seriesByName.put(layout.symbol, list);
                // Input exists but no brick formed, meaning price never moved a full brick size
                // from the first value, so the user is told the size is too large.
                if (this.inputData != null && this.inputData.size() > 0 && this.seriesMap.get("Renko").items != null
                        && this.seriesMap.get("Renko").items.size() == 0) {
                    AppUtils.getInstance();
                    Context context = listener.chartView.getContext();
                    AppUtils.showMessage(context, Toast.LENGTH_SHORT, "Renko brick size exceeds the price range");
                }
                listener.chartView.chartRender.registerChart(layout.symbol, null, true);
                ChartView chartView = listener.chartView;
                chartView.chartRender.addSeries(layout.symbol, chartView.chartState.rendersByKey.get(listener.chartTypeName), list, listener.visibleFlag);
                ChartController controller = listener.chartView.chartRender;
                controller.activeItems = listener.chartView.seriesByName.get(controller.currentKey).get(0).items;
                if (controller.activeItems.size() > 0) {
                    controller.updateViewport(controller.activeItems.size(), listener.visibleFlag, false);
                }
                listener.chartView.chartRender.refreshRender();
            } catch (Exception e) {
            }
            // Invalidation and clearing the callback happen even if the hand-off above threw, so
            // the refresh is attempted only once per attached listener.
            listener.chartView.invalidate();
            this.callback = null;
        }
    }

    @Override
    public final void reset() {
        // Empties the series, sets `counter` back to 1 and clears all brick state; `trend`
        // returning to null lets the next first move set a direction without the reversal rule.
        try {
            if (this.seriesMap != null) {
                for (ChartSeries<ValueProvider> cs : this.seriesMap.values()) {
                    cs.items.clear();
                }

                this.counter.set(1);
            }

            level = 0;
            open = 0;
            close = 0;
            high = 0;
            low = 0;
            brickCount = 0;
            trend = null;
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public final float getLastValue(String name) {
        try {
            // Returns the "CLOSE" of the newest candle, or 0 when the series is empty or the name
            // is unknown (the resulting exception is caught).
            if (this.seriesMap.get(name).items.size() > 0) {
                return this.seriesMap.get(name).items.get(this.seriesMap.get(name).items.size() - 1).getValue("CLOSE");
            } else
                return 0f;
        } catch (Exception ex) {
            ex.getMessage();
            return 0f;
        }
    }

    @Override
    public final void appendPoint(ValueProvider input) {
        try {
            synchronized (this.inputData) {
                // Unlike the base version, which routes to `updateLastPoint`, every appended point
                // is treated as a new price and may add bricks.
                this.processPoint(input);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public final void updateLastPoint(ValueProvider input) {
        try {
            if (close >= open) {
                high = close;
            } else
                low = open;

            // Reads the candle before the last one, so at least two bricks must exist; with fewer,
            // the index fails and the update is dropped.
            int size = this.seriesMap.get("Renko").items.size();
            Candle c = (Candle) this.seriesMap.get("Renko").items.get(size - 2);
            // The open is clamped into the previous candle's range, e.g. previous brick 100-105
            // and level 107 give open 105, and level 102 gives open 102.
            if (level <= c.low)
                open = c.low;
            else if (level >= c.high)
                open = c.high;
            else
                open = level;

            high = ((Candle) input).high;
            low = ((Candle) input).low;
            close = ((Candle) input).close;
            // High and low come only from open and close, replacing the input's own high and low,
            // e.g. open 105 and close 103 give high 105 and low 103.
            if (close >= open) {
                high = close;
                low = open;
            } else {
                high = open;
                low = close;
            }

            synchronized (this.seriesMap.get("Renko")) {
                // The last candle is removed and a rebuilt one appended, so the series length
                // stays the same.
                this.seriesMap.get("Renko").items.remove(size - 1);
                this.seriesMap
                        .get("Renko")
                        .items
                        .add(new Candle(((Candle) input).timestamp,
                                open, high, low, close,
                                ((Candle) input).volume, ((Candle) input).exchangeCode));
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public final void readParameters() {
        try {
            // Fields are parsed in order inside one try, so a failure, for example on the ATR
            // period, leaves that field and every later one with their earlier values.
            atrPeriod = Float.parseFloat(params.GetValue("percent_daily_atr_period").toString());
            brickSize = Float.parseFloat(params.GetValue("renko_brick_size").toString());
            style = (String) params.GetValue("renko_style");
            input = (String) params.GetValue("input");
            try {
                int interval = Double.valueOf(params.GetValue("interval").toString()).intValue();
            } catch (Exception e) {
                e.getMessage();
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public final String getDisplayName() {
        // Style "Daily ATR" (any case) shows ATR period and size, e.g. 14.0 and 2.5 give
        // "Renko(Daily ATR,14.0%,2.5)"; any other style gives "Renko(Traditional,2.5)".
        return style.equalsIgnoreCase("Daily ATR") ? "Renko(Daily ATR," + atrPeriod + "%," + brickSize + ")" : "Renko(Traditional,"
                + brickSize + ")";
    }

    /**
     * Empty marker type for `callback`; `recalculate` expects the object to also be a
     * `RenkoRefreshListener`.
     */
    public interface RenkoListener {
    }

    public final void setAtrPercent(String atrPercentText) {
        {
            try {
                // Blank text sets the size to 0, which makes `updateWithPoint` ignore every point,
                // so the rebuilt chart has no bricks.
                if (!atrPercentText.trim().equalsIgnoreCase("")) {
                    float atrPercentOfDailyRange = Float.parseFloat(atrPercentText);
                    float dailyRange = atrPeriod;
                    // The size is a percentage of `atrPeriod`, e.g. `atrPeriod` 20 and text "25"
                    // give 20 * 25 / 100 = 5.
                    brickSize = dailyRange * atrPercentOfDailyRange / 100;
                } else
                    brickSize = 0;

                // Rebuilds the bricks with the new size; unparsable text throws before this line,
                // so the old size and bricks stay.
                this.recalculate();
            } catch (Exception e) {
            }
        }
    }
}
