/*
 * Holds per-view chart state: the scrip, period, day count, price type and close, plus
 * string-keyed maps to renderers, tools, studies, renders and layouts. The constructor stores the
 * context and scrip, then reads period, day count and price type from ChartsSharePref. If a step
 * throws, the fields it had not yet set keep their defaults. loadChartPrefs can be called again to
 * reread the period settings.
 */
package app.chart2;

import android.content.Context;

import app.chart.ChartPeriod;
import app.chart.ChartType2;
import app.chart.Period;

import chart.render.AbstractChartRenderer;

import com.renbevel.espressomobile.chartEngine.global.ChartsSharePref;
import com.renbevel.espressomobile.chartEngine.render.BasicRender;
import com.renbevel.espressomobile.chartEngine.tools.AbstractTool;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import indicators.Study;

import java.util.HashMap;
import java.util.List;

/**
 * Per-instance mutable state for a chart view.
 *
 * Encapsulates app-domain state (period, scrip, price type)
 * and renderer lookup maps.
 */
public final class ChartState {

    public IScrip scrip;
    public Period period;
    public int days;
    public ChartType2 priceType;
    public boolean loaded = false;
    public float offset = 0;
    /** Close of the newest bar, shown in the price chart's label. */
    public float close;
    public Context context;
    public HashMap<String, List<AbstractChartRenderer>> seriesByKey = new HashMap<>();
    public HashMap<String, AbstractTool> toolsByKey = new HashMap<>();
    public HashMap<String, Study> dataByKey = new HashMap<>();
    public HashMap<String, List<BasicRender>> rendersByKey = new HashMap<>();
    public HashMap<String, ChartLayout> layoutByKey = new HashMap<>();

    public ChartState(Context context, boolean isLoaded, IScrip scrip) {
        try {
            this.context = context;
            this.scrip = scrip;
            this.loaded = isLoaded;
            this.offset = 0;
            // Runs after context is stored. Price type falls back to CANDLE when no preference
            // exists, and an unknown stored name makes valueOf throw, which leaves priceType null.
            loadChartPrefs(context);
            this.priceType = ChartType2.valueOf(new ChartsSharePref(context).priceTypePrefs.getString("price_type", ChartType2.CANDLE.name()));
        } catch (Exception e) {

        }
    }

    public final void loadChartPrefs(Context ctx) {
        try {
            ChartsSharePref prefs = new ChartsSharePref(ctx);
            String chartPeriod = prefs.periodPrefs.getString("chart_period", Period.ONEMINUTE.name());
            // A stored DAILY maps to DAILYALL; the default is ONEMINUTE. Any other name must match
            // a Period constant, or valueOf throws, period stays as it was and days is not reread.
            if (chartPeriod.equals("DAILY"))
                period = Period.valueOf(Period.DAILYALL.name());
            else
                period = Period.valueOf(chartPeriod);
            // The day count defaults to the value of ChartPeriod.INTRADAY.
            days = prefs.periodPrefs.getInt("chart_no_days", ChartPeriod.INTRADAY.getValue());
        } catch (Exception ex) {
        }
    }
}
