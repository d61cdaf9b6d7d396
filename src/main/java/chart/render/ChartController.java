package chart.render;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Pair;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.chartEngine.render.BasicRender;
import com.renbevel.espressomobile.chartEngine.render.BasicToolRender;
import com.renbevel.espressomobile.chartEngine.render.MultiChartRender;
import com.renbevel.espressomobile.chartEngine.render.RenderFactory;
import com.renbevel.espressomobile.chartEngine.render.ToolUtils;
import com.renbevel.espressomobile.chartEngine.study.params.Parameters;
import com.renbevel.espressomobile.chartEngine.tools.AbstractTool;
import com.renbevel.espressomobile.chartEngine.tools.ChartOrderTool;
import com.renbevel.espressomobile.chartEngine.tools.EndPointType_OHLC;
import com.renbevel.espressomobile.chartEngine.tools.OnToolSelectedListener;
import com.renbevel.espressomobile.chartEngine.tools.ToolEndPoint;
import com.renbevel.espressomobile.chartEngine.tools.ToolFactory;
import com.renbevel.espressomobile.chartEngine.util.ChartView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.chart.ChartToolType;
import app.chart.ChartType;
import app.chart.ChartType2;
import app.chart.Period;
import app.chart.ToolType;
import app.chart.source.ChartCallback;
import app.chart2.CandleSeries;
import app.chart2.ChartLayout;
import app.chart2.ChartSeries;
import app.chart2.ChartState;
import app.chart2.ValueProvider;
import app.chart.ChartUtils;
import indicators.Study;
import indicators.StudyType;

/**
 * Lays out and draws one chart view: the primary price chart ("price", "Renko" or "Heikin Ashi")
 * and its studies, each in its own pane or over its parent's pane, the visible bar range
 * (startIndex..endIndex plus a right offset of empty bars), the value range of each pane, and the
 * drawing tools placed on the chart. The per-key maps are those of the chart's ChartState.
 */
public final class ChartController {

    /** How setRange applies a new range to a series. */
    public enum RangeMode {
        setBoth, setMinY, setMaxY
    }

    /** A value range filled by a series over some bars. */
    public static final class Bounds {
        public float min;
        public float max;

        public Bounds(float min, float max) {
            this.min = min;
            this.max = max;
        }
    }

    /** Bars shown when a chart first gets its data. */
    public static final int DEFAULT_VISIBLE_BARS = 60;
    /** Fewest bars a zoom may leave on screen. */
    public static final int MIN_VISIBLE_BARS = 5;

    public final Context context;
    public final Activity activity;
    public final ChartView chartView;
    public final ChartState chartState;
    public final HashMap<String, List<ChartSeries>> seriesByName;
    public final ChartCallback callback;
    public final MultiChartRender renderer;

    /** The renderers of each key, the layout of each key and its studies, from the chart state. */
    public final HashMap<String, List<AbstractChartRenderer>> seriesMap;
    public final HashMap<String, ChartLayout> layouts;
    public final HashMap<String, AbstractTool> tools;
    /** Every study shown on the chart, by key. */
    public final HashMap<String, Study> studies = new HashMap<>();
    /** Keys of the panes from top to bottom; overlays sit in their parent's labels list. */
    public final List<String> panes = new ArrayList<>();
    /** Shown state of the studies the study menu lists: position and whether it is shown. */
    public final LinkedHashMap<String, Pair<Integer, Boolean>> studyStates = new LinkedHashMap<>();

    public String currentKey = "price";
    public List<ValueProvider> activeItems = new ArrayList<>();
    public boolean fullScreen;
    public boolean noData;
    public boolean hasNewer;
    public boolean hasMoreData;
    public boolean volumeVisible = true;
    public boolean volumePlus;
    public boolean volumeRemoved;
    public boolean autoHeight;
    public final boolean showIcon;
    public final boolean showToolBar;

    public int startIndex;
    public int endIndex = -1;
    public int currentIndex;
    /** Empty bars kept right of the newest bar. */
    public int offset;
    public float barWidth = 1f;

    /** Size of the view, of one pane unit and of the date axis. */
    public float baseWidth;
    public float baseHeight;
    public float unitHeight;
    public float axisHeight;
    /** The plot area: right and bottom edges, and its width and height. */
    public float plotRight;
    public float plotBottom;
    public float width;
    public float height;

    public ChartToolType touchMode = ChartToolType.PAN;
    public ChartToolType lastMode;
    public boolean touchEnabled = true;
    public boolean parentScrollEnabled = true;
    public boolean scrollLocked;
    public boolean selectionActive;
    public boolean rightExtended = true;
    public boolean leftExtended;

    public AbstractTool selectedTool;
    public AbstractTool pendingTool;
    public String selectedToolKey;
    public ToolType selectedToolType;
    public String indicatorKey;
    public ToolEndPoint dragStartPoint;
    public ToolEndPoint dragEndPoint;
    public BasicToolRender toolRender;
    public BasicToolRender markerRender;
    public EndPointType_OHLC endPointType = EndPointType_OHLC.NONE;

    public ChartController(Context context, ChartView chartView, ChartState chartState,
                           HashMap<String, List<ChartSeries>> seriesByName, boolean showGrid, boolean showIcon,
                           boolean volumePlus, boolean showToolBar, boolean isWaterMark, ChartCallback callback) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.chartView = chartView;
        this.chartState = chartState;
        this.seriesByName = seriesByName;
        this.callback = callback;
        this.showIcon = showIcon;
        this.showToolBar = showToolBar;
        this.volumePlus = volumePlus;
        this.fullScreen = chartState.loaded;
        this.seriesMap = chartState.seriesByKey;
        this.layouts = chartState.layoutByKey;
        this.tools = chartState.toolsByKey;
        this.renderer = new MultiChartRender(context, showGrid, isWaterMark, true);
        this.unitHeight = context.getResources().getDimensionPixelSize(R.dimen.chart_unit_height);
        this.axisHeight = context.getResources().getDimensionPixelSize(R.dimen.twenty_dp);
    }

    // ---- charts and series ----

    /** Builds the primary price chart over the bars in the given chart type. */
    public void initCharts(List ticks, boolean isVisible, boolean forceRender, ChartType2 priceType) {
        if (priceType == null) {
            priceType = ChartType2.CANDLE;
        }
        List<ChartSeries> series = new ArrayList<>();
        series.add(new CandleSeries(ticks));
        seriesByName.put("price", series);
        ChartLayout layout = new ChartLayout("price", priceType, StudyType.PRICE, true, isVisible, "",
                ChartUtils.formatExchangeLabel(chartState.scrip.getExchange(), chartState.scrip.getTradingSymbol(),
                        chartState.period, chartState.close));
        layouts.put("price", layout);
        List<BasicRender> renders = RenderFactory.getRender(context, renderTypeOf(priceType), StudyType.PRICE,
                priceType, null, "price");
        chartState.rendersByKey.put("price", renders);
        registerChart("price", null, true);
        addSeries("price", renders, series, forceRender);
    }

    public static ChartType renderTypeOf(ChartType2 priceType) {
        switch (priceType) {
            case LINE:
                return ChartType.LINE;
            case BAR:
                return ChartType.BAR;
            case AREA:
                return ChartType.AREA;
            default:
                return ChartType.CANDLE;
        }
    }

    /**
     * Places the chart of key: with no parent it gets a pane of its own (a primary price chart
     * becomes the current chart and takes the top pane), otherwise it is drawn over its parent.
     */
    public void registerChart(String key, String parent, boolean visible) {
        ChartLayout layout = layouts.get(key);
        if (parent == null || parent.trim().isEmpty() || parent.equals(key)) {
            if (!panes.contains(key)) {
                if (layout != null && layout.chartModel == StudyType.PRICE) {
                    panes.remove(currentKey);
                    panes.add(0, key);
                    currentKey = key;
                } else {
                    panes.add(key);
                }
            }
        } else {
            ChartLayout host = layouts.get(parent);
            if (host != null && !host.labels.contains(key)) {
                host.labels.add(key);
            }
        }
        if (layout != null) {
            layout.visible = panes.contains(key);
        }
        if (!studyStates.containsKey(key)) {
            studyStates.put(key, new Pair<>(studyStates.size(), visible));
        }
    }

    /** Builds a renderer for each series with the render at the same index; drawn at once when refresh is set. */
    public void addSeries(String key, List<BasicRender> renders, List<ChartSeries> series, boolean refresh) {
        ChartLayout layout = layouts.get(key);
        ChartLayout area = plotAreaOf(key);
        List<AbstractChartRenderer> list = new ArrayList<>();
        for (int i = 0; i < series.size() && i < renders.size(); i++) {
            AbstractChartRenderer chart = createRenderer(series.get(i), renders.get(i), area);
            if (chart != null) {
                list.add(chart);
            }
        }
        seriesMap.put(key, list);
        Study study = chartState.dataByKey.get(key);
        if (study != null) {
            studies.put(key, study);
        }
        if (key.equals(currentKey) && !series.isEmpty() && series.get(0) != null) {
            activeItems = series.get(0).items;
        }
        if (layout != null && refresh) {
            refreshRender();
        }
    }

    /** The layout a key is drawn in: its parent's for an overlay, its own otherwise. */
    public ChartLayout plotAreaOf(String key) {
        for (String pane : panes) {
            ChartLayout layout = layouts.get(pane);
            if (layout != null && layout.labels.contains(key)) {
                return layout;
            }
        }
        return layouts.get(key);
    }

    public AbstractChartRenderer createRenderer(ChartSeries series, BasicRender render, ChartLayout area) {
        if (series == null || render == null || render.chartType == null) {
            return null;
        }
        switch (render.chartType) {
            case CANDLE:
                return new ChartStyleRender(context, series, render, area, 0);
            case BAR:
                return new MixedChartRenderer(context, series, render, area);
            case VERTICAL_BAR:
                return new MixedChartRenderer(context, series, render, area, "result", 2);
            case VOLUME:
                return new ChartStyleRender(context, series, render, area, 2);
            case AREA:
                return new AreaChartRenderer(context, series, render, area);
            case CIRCLE:
                return new CircleRender(context, series, render, area);
            case PIVOT_LINE:
                return new PivotLineRender(context, series, render, area);
            case NONE:
                return null;
            default:
                return series instanceof CandleSeries ? new ChartStyleRender(context, series, render, area)
                        : new MixedChartRenderer(context, series, render, area, "result", 1);
        }
    }

    /**
     * Draws the primary chart of key in another chart type. Renko and Heikin Ashi are built as
     * studies over the raw bars with the given parameters; the other types redraw the bars.
     */
    public void applyIndicatorParams(ChartType2 type, String key, Parameters params, boolean visible, boolean refresh) {
        // the raw bars: the price series', or those that a Renko or Heikin Ashi primary was built on
        Study primary = chartState.dataByKey.get(key);
        List<ValueProvider> bars = seriesByName.containsKey("price") ? seriesByName.get("price").get(0).items
                : primary != null ? primary.inputData : activeItems;
        chartState.priceType = type;
        if (type == ChartType2.RENKO || type == ChartType2.HEIKIN_ASHI) {
            String newKey = type == ChartType2.RENKO ? "Renko" : "Heikin Ashi";
            if (!newKey.equals(key)) {
                removeChart(key);
            }
            if (type == ChartType2.RENKO) {
                chartView.addRenkoSeries(params, bars, true, null, true);
            } else {
                chartView.addHeikinAshiSeries(params, bars, true, visible, true);
            }
        } else {
            if (!"price".equals(key)) {
                removeChart(key);
                initCharts(bars, visible, false, type);
            } else {
                ChartLayout layout = layouts.get("price");
                if (layout != null) {
                    layout.period = type;
                }
                List<BasicRender> renders = RenderFactory.getRender(context, renderTypeOf(type), StudyType.PRICE,
                        type, null, "price");
                chartState.rendersByKey.put("price", renders);
                addSeries("price", renders, seriesByName.get("price"), false);
            }
        }
        activeItems = seriesByName.containsKey(currentKey) ? seriesByName.get(currentKey).get(0).items : bars;
        for (String overlayKey : new ArrayList<>(layouts.keySet())) {
            ChartLayout layout = layouts.get(overlayKey);
            if (layout != null && !overlayKey.equals(currentKey) && layout.title != null
                    && !layout.title.isEmpty() && !layout.title.equals(currentKey) && !panes.contains(overlayKey)) {
                layout.title = currentKey;
                registerChart(overlayKey, currentKey, true);
                if (chartState.rendersByKey.containsKey(overlayKey) && seriesByName.containsKey(overlayKey)) {
                    addSeries(overlayKey, chartState.rendersByKey.get(overlayKey), seriesByName.get(overlayKey), false);
                }
            }
        }
        updateViewport(activeItems.size(), true, false);
        refreshRender();
    }

    /** Takes the chart of key, and the studies drawn over it, off the chart. */
    public void removeChart(String key) {
        panes.remove(key);
        ChartLayout layout = layouts.remove(key);
        seriesMap.remove(key);
        studies.remove(key);
        chartState.dataByKey.remove(key);
        chartState.rendersByKey.remove(key);
        seriesByName.remove(key);
        studyStates.remove(key);
        for (ChartLayout other : layouts.values()) {
            other.labels.remove(key);
        }
        if ("VOLUME".equals(key)) {
            volumeRemoved = true;
        }
        if (layout != null && key.equals(currentKey) && !panes.isEmpty()) {
            currentKey = panes.get(0);
        }
    }

    /** Puts the volume pane (the only chart added back by key) on the chart again. */
    public void addChart(String key, boolean plus, boolean visible, boolean refresh) {
        if ("VOLUME".equals(key) && !seriesByName.containsKey("VOLUME")) {
            chartView.addVolumeSeries(activeItems, visible, plus, refresh, true);
        }
        volumeVisible = visible;
        refreshRender();
    }

    /** Number of the studies that have a pane of their own. */
    public int countStudies(Map<String, ChartLayout> charts, Map<String, ?> series) {
        int count = 0;
        for (Map.Entry<String, ChartLayout> entry : charts.entrySet()) {
            ChartLayout layout = entry.getValue();
            if (panes.contains(entry.getKey()) && series.containsKey(entry.getKey())
                    && layout.chartModel != StudyType.PRICE && layout.chartModel != StudyType.VOLUME) {
                count++;
            }
        }
        return count;
    }

    // ---- visible range ----

    public int getBarCount() {
        return activeItems == null ? 0 : activeItems.size();
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int bars) {
        offset = Math.max(0, bars);
        barWidth = visibleSlots() > 0 ? width / visibleSlots() : barWidth;
    }

    public int getScrollOffset() {
        return offset;
    }

    private int visibleSlots() {
        return Math.max(1, endIndex - startIndex + 1 + offset);
    }

    /**
     * Moves the visible range after count bars arrived: a reset shows the newest
     * DEFAULT_VISIBLE_BARS bars; appended bars scroll the range along while the newest bar was on
     * screen; bars put before the range (older pages) shift it right.
     */
    public void updateViewport(int count, boolean reset, boolean append) {
        int size = getBarCount();
        if (size == 0) {
            startIndex = 0;
            endIndex = -1;
            currentIndex = 0;
            return;
        }
        if (reset || endIndex < 0) {
            endIndex = size - 1;
            startIndex = Math.max(0, endIndex - DEFAULT_VISIBLE_BARS + 1);
        } else if (append) {
            boolean atNewest = endIndex >= size - 1 - count;
            if (atNewest) {
                int shown = endIndex - startIndex;
                endIndex = size - 1;
                startIndex = Math.max(0, endIndex - shown);
            }
        } else {
            startIndex = Math.min(size - 1, startIndex + count);
            endIndex = Math.min(size - 1, endIndex + count);
        }
        currentIndex = endIndex;
        hasMoreData = endIndex != size - 1;
        refreshRange();
    }

    /** Sets the bar width for the range and each pane's value range over the visible bars. */
    public void refreshRange() {
        int size = getBarCount();
        if (endIndex >= size) {
            endIndex = size - 1;
        }
        if (startIndex < 0) {
            startIndex = 0;
        }
        currentIndex = endIndex;
        if (width > 0) {
            barWidth = width / visibleSlots();
        }
        for (String pane : panes) {
            ChartLayout layout = layouts.get(pane);
            if (layout == null) {
                continue;
            }
            List<String> keys = new ArrayList<>();
            keys.add(pane);
            keys.addAll(layout.labels);
            Bounds bounds = null;
            for (String key : keys) {
                List<AbstractChartRenderer> charts = seriesMap.get(key);
                if (charts == null) {
                    continue;
                }
                for (AbstractChartRenderer chart : charts) {
                    if (chart.series == null || chart.series.items == null || chart.series.items.isEmpty()) {
                        continue;
                    }
                    if (chart instanceof PivotLineRender) {
                        continue;
                    }
                    chart.series.computeRange(startIndex, endIndex + 1);
                    if (bounds == null) {
                        bounds = new Bounds(chart.series.min, chart.series.max);
                    } else {
                        bounds.min = Math.min(bounds.min, chart.series.min);
                        bounds.max = Math.max(bounds.max, chart.series.max);
                    }
                }
            }
            if (bounds == null) {
                continue;
            }
            for (String key : keys) {
                List<AbstractChartRenderer> charts = seriesMap.get(key);
                if (charts != null) {
                    for (AbstractChartRenderer chart : charts) {
                        if (chart.series != null) {
                            chart.series.setRange(bounds.min, bounds.max, RangeMode.setBoth);
                        }
                    }
                }
            }
        }
    }

    /** Pixel x of the centre of the bar at index, from the plot's left edge. */
    public int getBarPixelOffset(int index) {
        return (int) ((index - startIndex + 1) * barWidth - barWidth / 2);
    }

    /** The bar index under pixel x. */
    public int indexAt(float x) {
        return startIndex + (int) Math.floor(x / Math.max(barWidth, 1e-3f));
    }

    public void reset(boolean clearRange) {
        if (clearRange) {
            startIndex = 0;
            endIndex = -1;
            currentIndex = 0;
            offset = 0;
        }
        noData = false;
        hasNewer = false;
        hasMoreData = false;
    }

    // ---- size and layout ----

    /** Panes the view needs: three units for the primary chart, one for each other pane. */
    public int getDesiredHeight() {
        return panes.isEmpty() ? 3 : panes.size() + 2;
    }

    /** Sets the view's size and lays the panes out in it. */
    public void setBounds(int left, int top, int width, int height, int right) {
        this.baseWidth = width;
        this.baseHeight = height;
        refreshRender();
    }

    /**
     * Lays out the panes (the primary chart three units high, every other shown pane one unit,
     * all stretched to fill the view above the date axis) and recomputes the ranges.
     */
    public void refreshRender() {
        float yAxisWidth = context.getResources().getDimensionPixelSize(R.dimen.chart_axis_width);
        width = Math.max(1f, baseWidth - yAxisWidth);
        plotRight = width;
        float available = Math.max(1f, baseHeight - (renderer.showXAxis ? axisHeight : 0f));
        plotBottom = available;
        height = available;
        List<String> shown = new ArrayList<>();
        int units = 0;
        for (String pane : panes) {
            ChartLayout layout = layouts.get(pane);
            if (layout != null && layout.hasVolume) {
                shown.add(pane);
                units += pane.equals(currentKey) ? 3 : 1;
            }
        }
        float top = 0f;
        for (int i = 0; i < shown.size(); i++) {
            String pane = shown.get(i);
            float paneHeight = available * (pane.equals(currentKey) ? 3 : 1) / Math.max(1, units);
            ChartLayout layout = layouts.get(pane);
            layout.activeIndex = i;
            layout.layoutRects(context, 0f, top, width, paneHeight, (int) baseWidth, -1);
            top += paneHeight;
        }
        refreshRange();
    }

    // ---- drawing ----

    public void drawWatermark(Canvas canvas) {
        Paint paint = renderer.getPenForWaterMarkCaption(context);
        String text = chartState.scrip != null ? chartState.scrip.getTradingSymbol() : "";
        if (text != null) {
            canvas.drawText(text, width / 2f - paint.measureText(text) / 2f, height / 2f, paint);
        }
    }

    /** Draws every shown pane with the studies over it, each label, the date axis and the tools. */
    public void drawChart(Canvas canvas, Period period) {
        if (activeItems == null || activeItems.isEmpty() || endIndex < startIndex) {
            return;
        }
        Paint grid = renderer.getPenForLabelYAxis(context);
        Paint caption = renderer.getPenForCaption(context);
        for (String pane : panes) {
            ChartLayout layout = layouts.get(pane);
            if (layout == null || !layout.hasVolume) {
                continue;
            }
            if (renderer.showGridY) {
                canvas.drawLine(0f, layout.top + layout.height, width, layout.top + layout.height, grid);
            }
            List<String> keys = new ArrayList<>();
            keys.add(pane);
            keys.addAll(layout.labels);
            float labelX = context.getResources().getDimensionPixelSize(R.dimen.fivedp);
            for (String key : keys) {
                ChartLayout own = layouts.get(key);
                List<AbstractChartRenderer> charts = seriesMap.get(key);
                if (own == null || charts == null || !own.hasVolume) {
                    continue;
                }
                for (AbstractChartRenderer chart : charts) {
                    canvas.save();
                    chart.draw(canvas, startIndex, endIndex, barWidth, activeItems, false, showIcon, 0,
                            showIcon, period, chartState.scrip, 0f);
                    canvas.restore();
                }
                String label = own.layout.label;
                if (label != null) {
                    float y = layout.top + caption.getTextSize() * (1 + keys.indexOf(key));
                    canvas.drawText(label, labelX, y, caption);
                    own.layout.labelRect.set((int) labelX, (int) (y - caption.getTextSize()),
                            (int) (labelX + caption.measureText(label)), (int) y);
                }
            }
        }
        for (AbstractTool tool : tools.values()) {
            if (tool.chart == null || tool.chart.plotArea == null) {
                continue;
            }
            canvas.save();
            ChartLayout area = tool.chart.plotArea;
            tool.draw(canvas, startIndex, endIndex, barWidth, tool.getKey().equals(selectedToolKey),
                    area.left, area.top, 0f, area.height, period.getValue(), context, activeItems, new Rect());
            canvas.restore();
        }
    }

    // ---- hit tests ----

    /** The renderer of the pane under (x, y), the primary chart's first one when on its pane. */
    public AbstractChartRenderer getRendererAt(int x, int y) {
        for (String pane : panes) {
            ChartLayout layout = layouts.get(pane);
            List<AbstractChartRenderer> charts = seriesMap.get(pane);
            if (layout != null && layout.hasVolume && charts != null && !charts.isEmpty()
                    && y >= layout.top && y <= layout.top + layout.height && x <= width) {
                return charts.get(0);
            }
        }
        return null;
    }

    /** The key of the shown study whose label is at (x, y), or null. */
    public String findLabelAt(int x, int y) {
        for (Map.Entry<String, ChartLayout> entry : layouts.entrySet()) {
            if (entry.getValue().hasVolume && entry.getValue().layout.labelRect.contains(x, y)) {
                return entry.getKey();
            }
        }
        return null;
    }

    public String findIndicatorAt(int x, int y) {
        String key = findLabelAt(x, y);
        return key != null && !key.equals(currentKey) ? key : null;
    }

    public String findOrderAt(int x, int y) {
        return isOnOrderLine(x, y) ? ToolType.CHART_ORDER.toString() : null;
    }

    public String findDeleteIconAt(int x, int y) {
        return findRectAt(x, y, 0);
    }

    public String findUpIconAt(int x, int y) {
        return findRectAt(x, y, 1);
    }

    public String findDownIconAt(int x, int y) {
        return findRectAt(x, y, 2);
    }

    private String findRectAt(int x, int y, int which) {
        for (Map.Entry<String, ChartLayout> entry : layouts.entrySet()) {
            ChartLayout layout = entry.getValue();
            if (!panes.contains(entry.getKey()) || entry.getKey().equals(currentKey)) {
                continue;
            }
            Rect rect = which == 0 ? layout.rightArrowRect : which == 1 ? layout.leftArrowRect : layout.downRect;
            if (rect.contains(x, y)) {
                return entry.getKey();
            }
        }
        return null;
    }

    public boolean isOnOrderLine(float x, float y) {
        AbstractTool order = tools.get(ToolType.CHART_ORDER.toString());
        if (order == null || order.chart == null) {
            return false;
        }
        float lineY = order.chart.valueToPixel(order.startPoint.actualYVal);
        return Math.abs(lineY - y) <= getHandleSize();
    }

    /** True on the value axis right of the plot. */
    public boolean hitTestAxis(int x, int y) {
        return x > width && y < plotBottom;
    }

    /** True on the date axis under the plot. */
    public boolean hitTestMargin(int x, int y) {
        return y > plotBottom && x <= width;
    }

    public void resetMargin() {
        offset = 0;
        refreshRange();
    }

    public float getHandleSize() {
        return context.getResources().getDimensionPixelSize(R.dimen.tendp);
    }

    // ---- tools ----

    public ChartToolType getMode() {
        return touchMode;
    }

    public void setEndPointType(EndPointType_OHLC type) {
        endPointType = type;
        if (selectedToolKey != null && tools.containsKey(selectedToolKey)) {
            tools.get(selectedToolKey).setEndPointType(type);
        }
    }

    /** A new end point for a tool about to be drawn, snapped as the end point type says. */
    public ToolEndPoint buildToolState(ChartToolType mode) {
        ToolEndPoint point = new ToolEndPoint();
        point.endPointType = endPointType;
        return point;
    }

    public void attachToolState(ToolEndPoint point) {
        dragStartPoint = point;
    }

    public void attachLayout(ToolEndPoint point) {
        dragEndPoint = point;
    }

    public BasicToolRender buildToolRender(ChartToolType mode) {
        ToolType type = toolTypeOf(mode);
        return type == null ? null : ToolFactory.getToolRender(context, type, null);
    }

    public void attachRender(BasicToolRender render) {
        toolRender = render;
    }

    public void attachMarker(BasicToolRender render) {
        markerRender = render;
    }

    public static ToolType toolTypeOf(ChartToolType mode) {
        if (mode == null) {
            return null;
        }
        switch (mode) {
            case PITCHFORK_CLICK_1:
            case PITCHFORK_CLICK_2:
                return ToolType.PITCHFORK;
            case FIBONACCI_EXTENSION_CLICK_1:
            case FIBONACCI_EXTENSION_CLICK_2:
                return ToolType.FIBONACCI_EXTENSION;
            case PARALLEL_CHANNEL_CLICK_1:
            case PARALLEL_CHANNEL_CLICK_2:
                return ToolType.PARALLEL_CHANNEL;
            default:
                try {
                    return ToolType.valueOf(mode.name());
                } catch (IllegalArgumentException e) {
                    return null;
                }
        }
    }

    /**
     * Places a tool of the current mode at (x, y) on the pane there; returns its key, or null when
     * no tool could be placed.
     */
    public String showIndicatorAt(Context context, int x, int y) {
        AbstractChartRenderer chart = getRendererAt(x, y);
        ToolType type = toolTypeOf(touchMode);
        if (chart == null || type == null) {
            return null;
        }
        int index = indexAt(x);
        float value = chart.getValueAt(Math.min(index, Math.max(0, getBarCount() - 1)), y, endPointType);
        ToolEndPoint start = new ToolEndPoint(index, value, endPointType, true);
        ToolEndPoint end = new ToolEndPoint(index, value, endPointType, true);
        AbstractTool tool = ToolFactory.getTool(context, tools, type, chart,
                toolRender != null ? toolRender : ToolFactory.getToolRender(context, type, null), null, null,
                start, end, new ToolEndPoint(index, value), new ToolEndPoint(index, value), index, y,
                chartState.period.getValue());
        if (tool == null) {
            return null;
        }
        tools.put(tool.getKey(), tool);
        pendingTool = tool;
        selectedTool = tool;
        selectedToolKey = tool.getKey();
        selectedToolType = type;
        lastMode = touchMode;
        return tool.getKey();
    }

    /** Creates a saved tool from its parameters on the chart it was drawn on. */
    public AbstractTool createToolFromParams(Context context, Parameters params) {
        try {
            ToolType type = ToolType.valueOf(params.GetValue("tooltype").toString());
            Object chartKey = params.GetValue("chartkey");
            List<AbstractChartRenderer> charts = seriesMap.get(chartKey != null ? chartKey.toString() : currentKey);
            if (charts == null || charts.isEmpty()) {
                charts = seriesMap.get(currentKey);
            }
            ToolEndPoint start = new ToolEndPoint((com.google.gson.internal.LinkedTreeMap) params.GetValue("startpoint"));
            ToolEndPoint end = new ToolEndPoint((com.google.gson.internal.LinkedTreeMap) params.GetValue("endpoint"));
            AbstractTool tool = ToolFactory.getTool(context, tools, type, charts.get(0),
                    ToolFactory.getToolRender(context, type, params), params.GetValue("toolkey").toString(), params,
                    start, end, new ToolEndPoint(), new ToolEndPoint(), start.xAXISindex, 0f, chartState.period.getValue());
            if (tool != null) {
                tools.put(tool.getKey(), tool);
            }
            return tool;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Moves the tool being drawn or the selected tool from (px, py) to (x, y); a tool being drawn
     * moves its end point. Returns false when there is no tool to move.
     */
    public boolean moveTool(float x, float y, float px, float py) {
        AbstractTool tool = pendingTool != null ? pendingTool : selectedToolKey != null ? tools.get(selectedToolKey) : null;
        if (tool == null) {
            return false;
        }
        int period = chartState.period.getValue();
        if (tool == pendingTool) {
            tool.move(tool.endPoint, indexAt(x), y, indexAt(px), py, period);
        } else {
            tool.move(null, indexAt(x), y, indexAt(px), py, period);
        }
        if (touchMode == ChartToolType.PITCHFORK_CLICK_2 || touchMode == ChartToolType.FIBONACCI_EXTENSION_CLICK_2
                || touchMode == ChartToolType.PARALLEL_CHANNEL_CLICK_2) {
            touchMode = ChartToolType.PAN_TOOL;
        }
        return true;
    }

    /** Selects the tool at (x, y), if any, for editing. */
    public void handleTap(int x, int y) {
        String key = toolKeyAt(x, y);
        selectedToolKey = key;
        selectedTool = key != null ? tools.get(key) : null;
        selectedToolType = selectedTool != null ? selectedTool.toolType : null;
        selectionActive = key != null;
        if (pendingTool != selectedTool) {
            pendingTool = null;
        }
    }

    /** Tells the listener about the tool at (x, y), or that the tap hit no tool. */
    public void handleTap(float x, float y, OnToolSelectedListener listener) {
        handleTap((int) x, (int) y);
        listener.onToolSelected(x, y, selectedTool != null ? new Pair<>(selectedToolKey, selectedTool.toolType) : null);
    }

    public String toolKeyAt(int x, int y) {
        for (AbstractTool tool : tools.values()) {
            if (tool.chart == null || tool.chart.plotArea == null) {
                continue;
            }
            ChartLayout area = tool.chart.plotArea;
            try {
                if (tool.isClickedOnMe(startIndex, endIndex, barWidth, x, y, area.left, area.top, area.width, area.height)) {
                    return tool.getKey();
                }
            } catch (Exception ignored) {
                // a tool without its data cannot be hit
            }
        }
        return null;
    }

    public void removeTool(String key) {
        tools.remove(key);
        if (pendingTool != null && pendingTool.getKey().equals(key)) {
            pendingTool = null;
        }
        if (key != null && key.equals(selectedToolKey)) {
            cancelSelection();
        }
    }

    public void cancelSelection() {
        pendingTool = null;
        selectedToolKey = null;
        selectedTool = null;
        selectedToolType = null;
        selectionActive = false;
    }

    /** Shows the cross hair, or the order line, at (x, y). */
    public void showCrossHair(Context context, int x, int y) {
        ToolType type = touchMode == ChartToolType.CHART_ORDER ? ToolType.CHART_ORDER : ToolType.CROSS_HAIR;
        AbstractTool existing = tools.get(type.toString());
        if (existing == null) {
            ChartToolType mode = touchMode;
            touchMode = ChartToolType.valueOf(type.name());
            showIndicatorAt(context, x, y);
            touchMode = mode;
        } else {
            existing.move(null, indexAt(x), y, existing.startPoint.xAXISindex,
                    existing.chart.valueToPixel(existing.startPoint.actualYVal), chartState.period.getValue());
        }
        selectedToolType = type;
    }

    /** Marks the study of key as the one selected in the study menu, or clears the selection. */
    public void selectStudy(String key, String title, boolean selected) {
        indicatorKey = selected ? key : null;
    }

    /** Lays the panes out again after a study's layout changed. */
    public void updateLayout(ChartLayout layout) {
        refreshRender();
    }

    public String getSettingsTarget() {
        return selectedToolKey;
    }

    /** Saves the tools of this chart so they come back with it. */
    public void openSettings(Context context, String toolKey) {
        saveTools();
    }

    public void saveTools() {
        ToolUtils toolUtils = new ToolUtils(context);
        HashMap<String, HashMap<String, Parameters>> saved = toolUtils.getRToolsParamFromSharedPref();
        HashMap<String, Parameters> chartTools = new HashMap<>();
        for (AbstractTool tool : tools.values()) {
            if (tool.toolType == ToolType.CROSS_HAIR || tool.toolType == ToolType.CHART_ORDER) {
                continue;
            }
            Parameters params = tool.getParams(activeItems, chartState.period.getValue(), null);
            if (params != null) {
                chartTools.put(tool.getKey(), params);
            }
        }
        saved.put(getToolsKey(), chartTools);
        toolUtils.saveRToolsToSharePrefs(saved);
    }

    /** The key the tools of this scrip and interval are saved under. */
    public String getToolsKey() {
        return chartView.chartKey;
    }

    public String getChartKey() {
        return chartView.chartKey;
    }

    /** Moves the study pane of key one place up or down. */
    public void moveIndicator(String key, boolean up) {
        int index = panes.indexOf(key);
        int target = up ? index - 1 : index + 1;
        if (index < 0 || target <= 0 || target >= panes.size()) {
            return;
        }
        panes.remove(index);
        panes.add(target, key);
        refreshRender();
    }

    /** Drags the pane of key by dy pixels, swapping it with its neighbour once past half its height. */
    public void dragIndicator(float dy, String key) {
        ChartLayout layout = layouts.get(key);
        if (layout != null && Math.abs(dy) > layout.height / 2) {
            moveIndicator(key, dy < 0);
        }
    }

    /** Pans the value axis of the pane under the drag by dy pixels. */
    public void panYAxis(float dy, String key) {
        shiftRange(key, dy, true);
    }

    /** Widens or narrows the value range of the pane under the drag by dy pixels. */
    public void adjustMargin(float dy, String key) {
        shiftRange(key, dy, false);
    }

    private void shiftRange(String key, float dy, boolean pan) {
        String pane = key != null && seriesMap.containsKey(key) ? key : currentKey;
        List<AbstractChartRenderer> charts = seriesMap.get(pane);
        if (charts == null || charts.isEmpty() || charts.get(0).plotArea == null) {
            return;
        }
        for (AbstractChartRenderer chart : charts) {
            float perPixel = (chart.series.max - chart.series.min) / Math.max(1f, chart.plotArea.height);
            float delta = dy * perPixel;
            chart.series.setRange(chart.series.min + delta, chart.series.max + (pan ? delta : -delta), RangeMode.setBoth);
        }
    }

    public boolean autoScroll = true;

    public String getCurrentKey() {
        return currentKey;
    }

    /** Extends the selected tool to the left edge, or stops extending it. */
    public void setLeftExtended(boolean extended) {
        leftExtended = extended;
        AbstractTool tool = selectedToolKey != null ? tools.get(selectedToolKey) : null;
        if (tool != null) {
            tool.isLeftExtended = extended;
        }
    }

    /** Extends the selected tool to the right edge, or stops extending it. */
    public void setRightExtended(boolean extended) {
        rightExtended = extended;
        AbstractTool tool = selectedToolKey != null ? tools.get(selectedToolKey) : null;
        if (tool != null) {
            tool.isRightExtended = extended;
        }
    }

    /** Saves the tools of the chart (key is the current chart's). */
    public void saveTools(Context context, String key) {
        saveTools();
    }

    /** Redraws the charts after a tool's settings changed. */
    public void updateCharts(Context context, String key) {
        refreshRender();
        chartView.invalidate();
    }

    /** The saved parameters of a tool, used where its points are not on the current bars. */
    public Parameters getToolRange(AbstractTool tool) {
        HashMap<String, Parameters> saved = new ToolUtils(context).getRToolsParamFromSharedPref().get(getToolsKey());
        return saved != null ? saved.get(tool.getKey()) : null;
    }
}
