/*
 * A custom Android view that draws one instrument's price chart, adds indicator studies over it or
 * in their own panes, and keeps everything current as bars arrive. The full constructor fetches
 * bars from the ChartDataProvider singleton and builds the primary series through a
 * ChartController; the add methods then turn a parameter set into a study object, renderers, a
 * layout and series, filed in the ChartState maps and in seriesByName, which the controller is
 * also given. The provider reports back through onInitialBars, onBarsLoaded, onBarUpdated and
 * onPivotLoaded, and the three bar callbacks drop any result whose key differs from chartKey.
 * Sizing and drawing are handed to the controller.
 */
package com.renbevel.espressomobile.chartEngine.util;

import app.chart.ChartGestureHandler;
import app.chart.ChartHost;
import app.chart.ChartType2;
import app.chart.ChartUtils;
import app.chart.ChartType;
import app.chart.RenkoRefreshListener;
import app.chart.ToolRefreshTask;
import app.chart.ChartToolType;

import app.chart2.Candle;
import app.chart2.CandleSeries2;
import app.chart2.ChartLayout;
import app.chart2.ChartSeries;
import app.chart2.ChartState;
import app.chart2.ValueProvider;

import app.chartdata.ChartDataProvider;

import app.core.AppUtils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import chart.render.ChartController;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.chartEngine.render.BasicRender;
import com.renbevel.espressomobile.chartEngine.render.MultiChartRender;
import com.renbevel.espressomobile.chartEngine.render.PivotStudyRender;
import com.renbevel.espressomobile.chartEngine.render.RenderFactory;
import com.renbevel.espressomobile.chartEngine.render.ToolUtils;
import com.renbevel.espressomobile.chartEngine.study.params.Param;
import com.renbevel.espressomobile.chartEngine.study.params.Parameters;
import com.renbevel.espressomobile.chartEngine.study.params.StudyParameters;
import com.renbevel.espressomobile.chartEngine.tools.AbstractTool;
import com.renbevel.espressomobile.chartFiles.controller.ChartFullScreen;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;

import indicators.AccumulationDistributionStudy;
import indicators.AdxIndicator;
import indicators.AlligatorStudy;
import indicators.AtrIndicator;
import indicators.BollingerBandStudy;
import indicators.BopStudy;
import indicators.CciStudy;
import indicators.ChaikinMoneyFlow;
import indicators.ChandeMomentumStudy;
import indicators.DisparityIndex;
import indicators.DonchianChannelStudy;
import indicators.ElderRayStudy;
import indicators.GannHiLoStudy;
import indicators.HeikinAshiStudy;
import indicators.IchimokuStudy;
import indicators.KeltnerChannelStudy;
import indicators.KstStudy;
import indicators.MacdStudy;
import indicators.MfiIndicator;
import indicators.MovingAverageCrossStudy;
import indicators.MovingAverageIndicator;
import indicators.NegativeVolumeIndex;
import indicators.OnBalanceVolume;
import indicators.ParabolicSar;
import indicators.PivotPointStudy;
import indicators.PriceVolumeTrendStudy;
import indicators.RenkoStudy;
import indicators.RocIndicator;
import indicators.RsiStudy;
import indicators.Study;
import indicators.StochRsiStudy;
import indicators.StochasticStudy;
import indicators.StudyFactory;
import indicators.StudyType;
import indicators.SuperTrend;
import indicators.Trix;
import indicators.UlcerIndexStudy;
import indicators.UltimateOscillatorStudy;
import indicators.VwapStudy;
import indicators.VortexStudy;
import indicators.WilliamsRStudy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.NetworkUtils;

import renko.BrickSettings;
import app.chart.source.ChartCallback;
import chart.data.ChartDataSource;

/**
 * Implements ChartListener so the data provider can deliver bars and pivot data back to this view,
 * and BrickSettings so the view itself can be set as factory.brickSettings when Renko and pivot
 * studies are created.
 */
public final class ChartView extends View implements ChartDataProvider.ChartListener, BrickSettings {
    /**
     * Starts true and is cleared only once bars are known to exist; while it is true, onDraw
     * writes the downloading message over the chart instead of the no-data message.
     */
    public boolean downloading = true;
    /**
     * Identity of the data this view is showing, built by buildChartKey; every bar callback
     * compares its incoming key with this and returns early on a mismatch, so it must be rebuilt
     * whenever the exchange, lot size, days or period change, as reloadChart and
     * reloadBrickSettings do.
     */
    public String chartKey;

    /**
     * Shared state for this chart: rendersByKey and layoutByKey are filled by chart key, dataByKey
     * holds study objects, and period, priceType, scrip and close are read throughout.
     */
    public ChartState chartState;
    /**
     * Controller that owns layouts, tools, viewport and drawing; almost every method here reads or
     * changes it, so it must exist before any add or callback method is used.
     */
    public ChartController chartRender;
    /**
     * Created in the full constructor; its gestureHelper is installed as this view's touch
     * listener.
     */
    public ChartGestureHandler touchHandler;
    public ChartHost chartMenuHandler = null;
    /**
     * Bars returned by getBars at construction time; it can be null when the provider has nothing
     * cached yet, in which case results arrive later through onInitialBars.
     */
    public List<ValueProvider> ticks;
    /**
     * Series lists keyed by chart or study key; index 0 of a list holds the items the rest of the
     * code treats as the base data, for example getBaseChartTicksForStudyCalculation reads the
     * first series of the current key. The same map is passed into the ChartController
     * constructor.
     */
    public HashMap<String, List<ChartSeries>> seriesByName = new HashMap<>();
    /**
     * Listener given at construction and also passed to the gesture handler; layoutChart casts it
     * to ChartFullScreen to set the expanded state.
     */
    public ChartDataSource fullScreenListener;

    /**
     * Joins four values with "~" into the key the callbacks match on. With scale 2, count 30 and
     * offset 5 the result is the exchange's string form followed by "~2~30~5". Callers here pass
     * the lot size as scale, the days as count and the period value as offset.
     */
    public static String buildChartKey(Exchanges exchange, int scale, int count, int offset) {
        return exchange + "~" + scale + "~" + count + "~" + offset;
    }
    /**
     * The three standard View constructors only set up the base view; chartState and chartRender
     * stay null, so the chart methods have nothing to work with until the full constructor below
     * is used.
     */
    public ChartView(Context context) {
        super(context);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Builds the chart in one pass: key, controller, background, initial bars, touch handling, the
     * primary series (plain, Renko or Heikin Ashi), an optional volume series, and finally
     * viewport and label from the last bar. Any exception stops the sequence where it happened and
     * is dropped, so later steps, such as installing the touch handler, may not have run.
     */
    public ChartView(Context context, ChartState chartState, boolean chartType, boolean chartPlus,
                     boolean showToolBar, boolean showIcon, boolean isWaterMark,
                     ChartCallback callback, ChartDataSource listener) {
        super(context);
        try {
            this.chartState = chartState;
            // The key is built from the same values later passed to getBars, so callbacks for this
            // request match chartKey.
            chartKey = buildChartKey(chartState.scrip.getExchange(), chartState.scrip.getLotSize(),
                    chartState.days, this.chartState.period.getValue());
            // The controller receives seriesByName, so series added later in this class are
            // visible to it without a separate hand-over.
            chartRender = new ChartController(getContext(), this, chartState, seriesByName, chartType,
                    showIcon, chartPlus, showToolBar, isWaterMark, callback);

            setBackgroundTheme();
            ChartDataProvider provider = ChartDataProvider.getInstance(this);
            // Updates are stopped before the new bar request so the provider does not keep feeding
            // a previous request into this view.
            provider.stopUpdates();

            // This view is passed as the listener, so if bars are not ready now they come back
            // through onInitialBars.
            ticks = provider.getBars(chartState.days, chartState.period.getValue(), this, chartState.scrip);

            // Only a non-null result clears the downloading flag; a null result leaves the view
            // showing the downloading message until a callback arrives.
            if (ticks != null ) {
                downloading = false;
            }
            fullScreenListener = listener;
            touchHandler = new ChartGestureHandler(this, listener);
            setOnTouchListener(touchHandler.gestureHelper);
            ChartType2 priceType = chartState.priceType;
            // For Renko and Heikin Ashi the primary series is built from the saved indicator
            // parameters rather than by initCharts. The loop builds the series for the first entry
            // whose identifier matches either name, ignoring case, and stops there.
            if (priceType == ChartType2.RENKO || priceType == ChartType2.HEIKIN_ASHI) {
                List<Parameters> listIndicator = StudyParameters.getInstance(context).getIndicatorParamList();
                if (listIndicator != null) {
                    for (Parameters param : listIndicator) {

                        if (param.GetValue("identifier").toString().equalsIgnoreCase("Renko")) {
                            // Arguments: visible, no separate base bars, and force rendering; the
                            // Renko method may defer the series to an ATR fetch depending on the
                            // saved style.
                            addRenkoSeries(param, ticks, true , null, true);
                            break;
                        } else if (param.GetValue("identifier").toString().equalsIgnoreCase("Heikin Ashi")) {
                            addHeikinAshiSeries(param, ticks, true, true, true);
                            break;
                        }
                    }
                }
            } else {
                // Plain price types go straight to the controller, which builds the primary series
                // for the given price type.
                chartRender.initCharts(ticks, true, true, priceType);
            }

            // A volume series is added only in full screen, and never for Renko, whose bricks are
            // not laid out bar by bar.
            if(chartRender.fullScreen)
            {
                if((chartState.priceType != ChartType2.RENKO))
                {
                    addVolumeSeries(ticks, chartRender.volumeVisible, chartRender.volumePlus, true, true);
                }
            }

            // activeItems is taken from the first series of the current key, so this throws if the
            // primary series was not created, and the catch below ends construction.
            chartRender.activeItems = seriesByName.get(chartRender.currentKey).get(0).items;
            // An empty series with a network connection means data is expected, so the downloading
            // message is shown; without a network the flag keeps whatever value it had.
            if(chartRender.activeItems.size() ==0) {
                if (NetworkUtils.isNetworkAvailable(getContext())) {
                    downloading = true;
                }
            }
            else
            {
                // The label is updated from the last raw bar in ticks, not from activeItems, so
                // for Renko or Heikin Ashi the close still comes from the underlying price bars.
                updateLastTick((Candle) ticks.get(ticks.size() - 1));
                // The viewport is sized to the full item count; the two flags passed here differ
                // from the ones used for incremental updates in the callbacks.
                chartRender.updateViewport(chartRender.activeItems.size(), true, false);
                chartRender.refreshRender();

                chartRender.noData = false;

                // hasNewer is set when the chart is not scrolled forward past zero and the current
                // index is not the last item. With 100 items, currentIndex 97 and a scroll offset
                // of 0, it becomes true; with currentIndex 99 it becomes false.
                chartRender.hasNewer = chartRender.getScrollOffset() <= 0
                        && chartRender.currentIndex != (chartRender.activeItems.size() - 1);
            }

        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Reads the content background colour from the theme attribute so the chart matches the active
     * app theme.
     */
    public final void setBackgroundTheme() {
        setBackgroundColor(AppUtils.getInstance().getThemeColor(getContext(), R.attr.contentBgStyle));
    }

    public void setOnChartMenuHandler(ChartHost handler) {
        chartMenuHandler = handler;
    }

    /**
     * Lets other classes switch the downloading message on or off, for example the Renko path
     * before an ATR fetch.
     */
    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }
    /**
     * Adds a moving average drawn over the current primary chart. It follows the pipeline most add
     * methods use: create the study from the base ticks, build a layout and renderers, file them
     * in ChartState under the key, apply colours, store the study, recalculate if there is input,
     * register the chart, then pass the series to the controller. Any exception leaves whatever
     * was stored so far in the maps.
     */
    public final void addMovingAverage(Parameters parameters, String key, boolean isVisible)
    {
        try
        {
            // The current key becomes the parent, which is what makes this an overlay on the price
            // chart rather than a separate pane.
            String hostKey = chartRender.currentKey;

            StudyFactory factory = new StudyFactory();
            StudyType studyType = StudyType.MOVING_AVG;
            ChartType2 priceType = ChartType2.NONE;

            MovingAverageIndicator study = (MovingAverageIndicator)
                    factory.createStudy(studyType, priceType, getBaseChartTicksForStudyCalculation(), parameters);

            // Overlay studies in this class pass false and the parent key here, while pane studies
            // such as RSI pass true and an empty parent; the last argument is the label shown for
            // the study.
            ChartLayout layOut = new ChartLayout(key, priceType, studyType, false, true, hostKey,study.getDisplayName());

            // The renderer list depends on the study's average type; applyStudyColors below
            // indexes into this list, so it must hold at least one renderer for MOVING_AVG.
            List<BasicRender> renders = RenderFactory.getRender(getContext(), ChartType.LINE, studyType, priceType,study.averageType,key);

            chartState.rendersByKey.put(key, renders);
            chartState.layoutByKey.put(key, layOut);

            // For MOVING_AVG render 0 takes bullcolor as its up colour and bearcolor as its down
            // colour, parsed from strings with Integer.parseInt.
            applyStudyColors(studyType, renders, parameters);

            // The study is filed under layout.symbol, the same name used below for seriesByName
            // and addSeries, so later lookups by that name reach both study and series.
            chartState.dataByKey.put(layOut.symbol, study);
            // Recalculation is skipped when there are no base ticks yet; the study is then filled
            // later when bars arrive through the callbacks.
            if (study.inputData.size() > 0) {
                study.recalculate();
            }
            chartRender.registerChart(key, hostKey, true);
            List<ChartSeries> series = new ArrayList<>();
            // Only the "mavg" output of the study is shown.
            series.add(study.seriesMap.get("mavg"));
            seriesByName.put(layOut.symbol, series);
            chartRender.addSeries(layOut.symbol, renders, series, isVisible);
        }
        catch(Exception ex)
        {
            ex.getMessage();
        }
    }
    /**
     * Adds a two-line moving-average cross study over the current primary chart, using the shared
     * overlay pipeline with a DOUBLE_MOVING_AVG study and the short average type choosing the
     * renderers.
     */
    public final void addDoubleMovingAvgStudy(Parameters parameters, String key, boolean isVisible) {
        try
        {
            String parent = chartRender.currentKey;

            StudyFactory factory = new StudyFactory();
            StudyType studyType = StudyType.DOUBLE_MOVING_AVG;
            ChartType2 priceType = ChartType2.NONE;

            MovingAverageCrossStudy study = (MovingAverageCrossStudy)
                    factory.createStudy(studyType, priceType, getBaseChartTicksForStudyCalculation(),
                            parameters);

            String label = study.getDisplayName();
            ChartLayout layOut = new ChartLayout(key, priceType, studyType,
                    false, true, parent,label);

            // ChartType.NONE is requested here rather than LINE, so the renderer kinds come from
            // the study type and short average type.
            List<BasicRender> renders = RenderFactory.getRender(getContext(),ChartType.NONE, studyType, priceType, study.shortType, key);
            chartState.rendersByKey.put(key, renders);
            chartState.layoutByKey.put(key, layOut);

            // DOUBLE_MOVING_AVG shares its colour case with HIGH_LOW_MOVING_AVG: render 0 takes
            // shortcolor and render 1 takes longcolor.
            applyStudyColors(studyType, renders, parameters);

            chartState.dataByKey.put(layOut.symbol, study);
            if (study.inputData.size() > 0) {
                study.recalculate();
            }
            chartRender.registerChart(key, parent, true);

            List<ChartSeries> series = new ArrayList<ChartSeries>();
            // Short period first, long period second, matching the order of the two colours
            // applied above.
            series.add(study.seriesMap.get("shortperiod"));
            series.add(study.seriesMap.get("longperiod"));

            seriesByName.put(layOut.symbol, series);
            chartRender.addSeries(layOut.symbol, renders, series, isVisible);
        }
        catch(Exception ex)
        {
            ex.getMessage();
        }
    }
    /**
     * Same flow as the double moving average but with a HIGH_LOW_MOVING_AVG study; it reuses the
     * same colour case and the same "shortperiod" and "longperiod" outputs.
     */
    public final void addHighLowMovingAvgStudy(Parameters parameters, String key, boolean isVisible) {
        try
        {
            String parent = chartRender.currentKey;

            StudyFactory factory = new StudyFactory();
            StudyType studyType = StudyType.HIGH_LOW_MOVING_AVG;
            ChartType2 priceType = ChartType2.NONE;

            MovingAverageCrossStudy study = (MovingAverageCrossStudy)
                    factory.createStudy(studyType, priceType, getBaseChartTicksForStudyCalculation(),
                            parameters);

            String label = study.getDisplayName();
            ChartLayout layOut = new ChartLayout(key, priceType, studyType,
                    false, true, parent,label);

            List<BasicRender> renders = RenderFactory.getRender(getContext(),ChartType.NONE, studyType, priceType, study.shortType, key);
            chartState.rendersByKey.put(key, renders);
            chartState.layoutByKey.put(key, layOut);

            applyStudyColors(studyType, renders, parameters);

            chartState.dataByKey.put(layOut.symbol, study);
            if (study.inputData.size() > 0) {
                study.recalculate();
            }
            chartRender.registerChart(key, parent, true);

            List<ChartSeries> series = new ArrayList<ChartSeries>();
            series.add(study.seriesMap.get("shortperiod"));
            series.add(study.seriesMap.get("longperiod"));

            seriesByName.put(layOut.symbol, series);
            chartRender.addSeries(layOut.symbol, renders, series, isVisible);
        }
        catch(Exception ex)
        {
            ex.getMessage();
        }
    }
    /**
     * Adds Bollinger Bands over the current primary chart. Unlike the moving averages, the chart
     * is registered before colours are applied and the study is recalculated even when there is no
     * input.
     */
    public final void addBollingerBandStudy(Parameters parameters, String key, boolean isVisible){
        try
        {
            String parent = chartRender.currentKey;
            StudyFactory factory = new StudyFactory();
            StudyType studyType = StudyType.BOLLINGER_BAND;
            ChartType2 priceType = ChartType2.NONE;
            BollingerBandStudy study = (BollingerBandStudy)factory.createStudy(studyType, priceType, getBaseChartTicksForStudyCalculation(),
                    parameters);

            String label = study.getDisplayName();
            ChartLayout layOut = new ChartLayout(key, priceType, studyType,
                    false, true, parent,label);

            List<BasicRender> renders = RenderFactory.getRender(getContext(),ChartType.LINE, studyType, priceType,study.averageType, key);
            chartState.rendersByKey.put(key, renders);
            chartState.layoutByKey.put(key, layOut);

            chartRender.registerChart(key, parent, true);

            // Each band uses one colour for both up and down: upperband for render 0, lowerband
            // for render 1 and BBAVG for render 2.
            applyStudyColors(studyType, renders, parameters);

            chartState.dataByKey.put(layOut.symbol, study);
            study.recalculate();

            List<ChartSeries> series = new ArrayList<ChartSeries>();
            // Upper band, lower band, then the average line.
            series.add(study.seriesMap.get("UBB"));
            series.add(study.seriesMap.get("LBB"));
            series.add(study.seriesMap.get("BBAVG"));

            seriesByName.put(layOut.symbol, series);
            chartRender.addSeries(layOut.symbol, renders, series, isVisible);
        }
        catch(Exception ex)
        {
            ex.getMessage();
        }
    }
    /**
     * Adds RSI in its own pane: the layout passes true with an empty parent and registerChart gets
     * a null parent instead of the current key.
     */
    public final void addRsiStudy(Parameters parameters, String key, boolean isVisible) {
        try {
            StudyFactory factory = new StudyFactory();
            StudyType studyType = StudyType.RSI;
            ChartType2 priceType = ChartType2.NONE;

            RsiStudy study = (RsiStudy) factory.createStudy(studyType, priceType, getBaseChartTicksForStudyCalculation(),
                    parameters);

            ChartLayout layout = new ChartLayout(key, priceType, studyType,
                    true, true, "", study.getDisplayName());

            List<BasicRender> renders = RenderFactory.getRender(getContext(), ChartType.LINE, studyType, priceType, study.averageType, key);
            chartState.rendersByKey.put(key, renders);
            chartState.layoutByKey.put(key, layout);

            // Render 0 takes bullcolor and render 1 takes bearcolor, each as a single colour for
            // both directions.
            applyStudyColors(studyType, renders, parameters);

            chartRender.registerChart(key, null, true);

            chartState.dataByKey.put(layout.symbol, study);
            // Recalculated without checking for input, unlike the guarded studies.
            study.recalculate();

            List<ChartSeries> series = new ArrayList<ChartSeries>();
            // The RSI line and its average.
            series.add(study.seriesMap.get("RSI"));
            series.add(study.seriesMap.get("rsiavg"));
            seriesByName.put(layout.symbol, series);

            chartRender.addSeries(layout.symbol, renders, series, isVisible);
        } catch (Exception e) {
            e.getMessage();
        }
    }
    /**
     * Adds a stochastic oscillator in its own pane, with a fast and a slow line coloured from
     * fastrender and slowrender.
     */
    public final void addStochasticStudy(Parameters parameters, String key, boolean isVisible){
        try
        {
            StudyFactory factory = new StudyFactory();
            StudyType studyType = StudyType.STOCHASTIC;
            ChartType2 priceType = ChartType2.NONE;

            StochasticStudy study = (StochasticStudy) factory.createStudy(studyType, priceType,
                    getBaseChartTicksForStudyCalculation(),
                    parameters);

            String label = study.getDisplayName();
            ChartLayout layOut = new ChartLayout(key, priceType, studyType,
                    true, true, "", label);

            List<BasicRender> renders = RenderFactory.getRender(getContext(),ChartType.LINE, studyType, priceType,study.averageType,key);

            chartState.rendersByKey.put(key, renders);
            chartState.layoutByKey.put(key, layOut);

            applyStudyColors(studyType, renders, parameters);

            chartRender.registerChart(key, null, true);
            chartState.dataByKey.put(layOut.symbol, study);
            study.recalculate();

            List<ChartSeries> series = new ArrayList<ChartSeries>();

            series.add(study.seriesMap.get("fast"));
            series.add(study.seriesMap.get("slow"));

            seriesByName.put(layOut.symbol, series);
            chartRender.addSeries(layOut.symbol, renders, series, isVisible);
        }
        catch(Exception ex)
        {
            ex.getMessage();
        }
    }
    /**
     * Adds ADX in its own pane. Unlike most studies it is filed in chartRender.studies rather than
     * chartState.dataByKey, which is the map reloadChart and updateStudyParameters iterate and
     * look up.
     */
    public final void addAdxStudy(Parameters parameters, String key, boolean isVisible) {
        try {
            StudyFactory factory = new StudyFactory();
            StudyType studyType = StudyType.ADX;
            ChartType2 priceType = ChartType2.NONE;

            AdxIndicator study = (AdxIndicator) factory.createStudy(studyType, priceType,
                    getBaseChartTicksForStudyCalculation(),
                    parameters);

            String label = study.getDisplayName();
            ChartLayout layout = new ChartLayout(key, priceType, studyType,
                    true, true, "", label);

            List<BasicRender> renders = RenderFactory.getRender(getContext(),ChartType.LINE, studyType, priceType, study.averageType, key);
            chartState.rendersByKey.put(key, renders);
            chartState.layoutByKey.put(key, layout);

            // Three renders are coloured from pdi, mdi and adxavg.
            applyStudyColors(studyType, renders, parameters);

            chartRender.registerChart(key, null, true);
            chartRender.studies.put(layout.symbol, study);
            if (study.inputData.size() > 0) {
                study.recalculate();
            }
            List<ChartSeries> series = new ArrayList<ChartSeries>();
            // The first series is looked up by the study's own name rather than a fixed string;
            // the other two are "mdi" and "adxavg".
            series.add(study.seriesMap.get(study.name));
            series.add(study.seriesMap.get("mdi"));
            series.add(study.seriesMap.get("adxavg"));

            seriesByName.put(layout.symbol, series);
            chartRender.addSeries(layout.symbol, renders, series, isVisible);
        } catch (Exception e) {
            e.getMessage();
        }
    }
    /**
     * Adds the KST study in its own pane, with the KST line and its average coloured from
     * kstrender and kstavgrender.
     */
    public final void addKstStudy(Parameters parameters, String key, boolean isVisible){
        try
        {
            StudyFactory factory = new StudyFactory();
            StudyType studyType = StudyType.KST;
            ChartType2 priceType = ChartType2.NONE;

            KstStudy study = (KstStudy) factory.createStudy(studyType, priceType,
                    getBaseChartTicksForStudyCalculation(),
                    parameters);

            String label = study.getDisplayName();
            ChartLayout layOut = new ChartLayout(key, priceType, studyType,
                    true, true, "", label);

            List<BasicRender> renders = RenderFactory.getRender(getContext(),ChartType.LINE, studyType, priceType,study.averageType ,key);

            chartState.rendersByKey.put(key, renders);
            chartState.layoutByKey.put(key, layOut);

            applyStudyColors(studyType, renders, parameters);

            chartRender.registerChart(key, null, true);
            chartState.dataByKey.put(layOut.symbol, study);
            study.recalculate();

            List<ChartSeries> series = new ArrayList<ChartSeries>();
            series.add(study.seriesMap.get("kst"));
            series.add(study.seriesMap.get("kstavg"));
            seriesByName.put(layOut.symbol, series);
            chartRender.addSeries(layOut.symbol, renders, series, isVisible);
        }
        catch(Exception ex)
        {
            ex.getMessage();
        }
    }
    /**
     * Adds MACD in its own pane with three outputs: the MACD line, its average and the difference.
     */
    public final void addMacdStudy(Parameters parameters, String key, boolean isVisible){
        try
        {
            StudyFactory factory = new StudyFactory();
            StudyType studyType = StudyType.MACD;
            ChartType2 priceType = ChartType2.NONE;

            MacdStudy study = (MacdStudy) factory.createStudy(studyType, priceType,
                    getBaseChartTicksForStudyCalculation(),
                    parameters);

            String label = study.getDisplayName();
            ChartLayout layOut = new ChartLayout(key, priceType, studyType,
                    true, true, "", label);

            // ChartType.NONE leaves the renderer kinds to the study type, which allows the
            // difference output to have its own renderer.
            List<BasicRender> renders = RenderFactory.getRender(getContext(),ChartType.NONE, studyType, priceType,study.averageType ,key);

            chartState.rendersByKey.put(key, renders);
            chartState.layoutByKey.put(key, layOut);

            // Render 2 gets two colours, macddiffup and macddiffdown, so the difference can be
            // drawn in separate up and down colours.
            applyStudyColors(studyType, renders, parameters);

            chartRender.registerChart(key, null, true);
            chartState.dataByKey.put(layOut.symbol, study);
            study.recalculate();

            List<ChartSeries> series = new ArrayList<ChartSeries>();
            series.add(study.seriesMap.get("macd"));
            series.add(study.seriesMap.get("macdavg"));
            series.add(study.seriesMap.get("macddiff"));

            seriesByName.put(layOut.symbol, series);
            chartRender.addSeries(layOut.symbol, renders, series, isVisible);
        }
        catch(Exception ex)
        {
            ex.getMessage();
        }
    }
    /**
     * Adds Supertrend over the current primary chart using the SUPERTREND_LINE chart type and a
     * single "st" series.
     */
    public final void addSupertrendStudy(Parameters parameters, String key, boolean isVisible){
        try
        {
            String hostKey = chartRender.currentKey;

            StudyFactory factory = new StudyFactory();
            StudyType studyType = StudyType.SUPERTREND;
            ChartType2 priceType = ChartType2.NONE;

            SuperTrend study = (SuperTrend)factory.createStudy(studyType, priceType, getBaseChartTicksForStudyCalculation(),
                    parameters);

            String label = study.getDisplayName();
            ChartLayout layout = new ChartLayout(key, priceType, studyType,
                    false, true, hostKey,label);

            List<BasicRender> renders = RenderFactory.getRender(getContext(),ChartType.SUPERTREND_LINE, studyType, priceType, study.averageType,key);
            chartState.rendersByKey.put(key, renders);
            chartState.layoutByKey.put(key, layout);

            // Supertrend uses the two-argument setUpDownColors on render 0, bullcolor and
            // bearcolor, so one line carries both colours.
            applyStudyColors(studyType, renders, parameters);

            chartRender.registerChart(key, hostKey, true);
            chartState.dataByKey.put(layout.symbol, study);
            study.recalculate();

            List<ChartSeries> series = new ArrayList<>();
            series.add(study.seriesMap.get("st"));

            seriesByName.put(layout.symbol, series);

            chartRender.addSeries(layout.symbol, renders, series, isVisible);
        }
        catch(Exception ex)
        {
            ex.getMessage();
        }
    }
    /**
     * Adds ATR in its own pane with "TR" and "ATR" series; the renderers do not depend on an
     * average type.
     */
    public final void addAtrStudy(Parameters parameters, String key, boolean isVisible){
        try
        {
            StudyFactory factory = new StudyFactory();
            StudyType studyType = StudyType.ATR;
            ChartType2 priceType = ChartType2.NONE;

            AtrIndicator study = (AtrIndicator) factory.createStudy(studyType, priceType, getBaseChartTicksForStudyCalculation(),
                    parameters);

            String label = study.getDisplayName();
            ChartLayout layOut = new ChartLayout(key, priceType, studyType,
                    true, true, "", label);

            List<BasicRender> renders = RenderFactory.getRender(getContext(),ChartType.LINE, studyType, priceType,null,key);
            chartState.rendersByKey.put(key, renders);
            chartState.layoutByKey.put(key, layOut);

            // Render 0 takes the ATR colour and render 1 the TR colour.
            applyStudyColors(studyType, renders, parameters);
            chartState.dataByKey.put(layOut.symbol, study);

            if (study.inputData.size() > 0){
                study.recalculate();
            }

            // Registration happens after the study is stored and recalculated, the opposite order
            // from RSI.
            chartRender.registerChart(key, null, true);

            List<ChartSeries> series = new ArrayList<ChartSeries>();
            series.add(study.seriesMap.get("TR"));
            series.add(study.seriesMap.get("ATR"));

            seriesByName.put(layOut.symbol, series);
            chartRender.addSeries(layOut.symbol, renders, series, isVisible);
        }

        catch(Exception ex)
        {
            ex.getMessage();
        }
    }
    /**
     * Adds the Gann high-low study over the current primary chart with a single "GANNHILO" series;
     * it is recalculated without checking for input.
     */
    public final void addGannHiLoStudy(Parameters parameters, String key, boolean isVisible){
        try
        {
            String hostKey = chartRender.currentKey;

            StudyFactory factory = new StudyFactory();
            StudyType studyType = StudyType.GANNHILO;
            ChartType2 priceType = ChartType2.NONE;

            GannHiLoStudy study = (GannHiLoStudy) factory.createStudy(studyType, priceType, getBaseChartTicksForStudyCalculation(),
                    parameters);

            String label = study.getDisplayName();
            ChartLayout layOut = new ChartLayout(key, priceType, studyType,
                    false, true, hostKey,label);

            List<BasicRender> renders = RenderFactory.getRender(getContext(),ChartType.LINE, studyType, priceType,null,key);
            chartState.rendersByKey.put(key, renders);
            chartState.layoutByKey.put(key, layOut);

            applyStudyColors(studyType, renders, parameters);

            chartState.dataByKey.put(layOut.symbol, study);

            study.recalculate();

            chartRender.registerChart(key, hostKey, true);

            List<ChartSeries> series = new ArrayList<ChartSeries>();
            series.add(study.seriesMap.get("GANNHILO"));
            seriesByName.put(layOut.symbol, series);

            chartRender.addSeries(layOut.symbol, renders, series, isVisible);
        }
        catch(Exception ex)
        {
            ex.getMessage();
        }
    }
    /**
     * Adds Ichimoku over the current primary chart with five output series.
     */
    public final void addIchimokuStudy(Parameters params, String key, boolean isVisible){
        try
        {
            String hostKey = chartRender.currentKey;

            StudyFactory factory = new StudyFactory();
            StudyType studyType = StudyType.ICHIMOKU;
            ChartType2 priceType = ChartType2.NONE;
            IchimokuStudy study = (IchimokuStudy) factory.createStudy(studyType, priceType, getBaseChartTicksForStudyCalculation(),
                    params);

            String label = study.getDisplayName();
            ChartLayout layOut = new ChartLayout(key, priceType, studyType,
                    false, true, hostKey,label);

            List<BasicRender> renders = RenderFactory.getRender(getContext(),ChartType.LINE, studyType, priceType,null,key);
            chartState.rendersByKey.put(key, renders);
            chartState.layoutByKey.put(key, layOut);

            chartRender.registerChart(key, hostKey, true);

            // The ICHIMOKU colour case indexes renders 0 to 5; render 5 takes cloud0 as up and
            // cloud1 as down colour, the others one colour each. If the list is shorter, the index
            // error is dropped inside applyStudyColors and the remaining renders keep their
            // defaults.
            applyStudyColors(studyType, renders, params);

            chartState.dataByKey.put(layOut.symbol, study);

            if (study.inputData.size() > 0) {
                study.recalculate();
            }

            List<ChartSeries> series = new ArrayList<ChartSeries>();

            // Tenkan, kijun, senkou span B, senkou span A and the displacement series, in that
            // order.
            series.add(study.seriesMap.get("tenkan"));
            series.add(study.seriesMap.get("kijun"));
            series.add(study.seriesMap.get("senkou_span_b"));
            series.add(study.seriesMap.get("senkou_span_a"));
            series.add(study.seriesMap.get("displacement"));

            seriesByName.put(layOut.symbol, series);
            chartRender.addSeries(layOut.symbol, renders, series, isVisible);
        }
        catch(Exception ex)
        {
            ex.getMessage();
        }
    }
    /**
     * Starts a pivot-type study. The study is created now, but layout, renderers and series are
     * built in onPivotLoaded once the provider returns pivot data, so nothing is registered with
     * the controller by this method.
     */
    public final void addPivotPointStudy(Parameters parameters)
    {
        try
        {
            StudyFactory factory = new StudyFactory();

            StudyType studyType = StudyType.PIVOT_POINT;
            ChartType2 priceType = ChartType2.NONE;

            List<ValueProvider> baseTicks = getBaseChartTicksForStudyCalculation();
            // These factory fields must be set before createStudy so the pivot study knows the
            // exchange, the lot-size value kept as pivotMode, and this view as its brick settings.
            factory.exchanges = chartState.scrip.getExchange();
            factory.pivotMode = chartState.scrip.getLotSize();
            factory.brickSettings = this;

            PivotPointStudy study = (PivotPointStudy) factory.createStudy(studyType, priceType, baseTicks,
                    parameters);

            // the study is added once the pivot data has been loaded
            ChartDataProvider.getInstance(this).loadPivotData(parameters, study, this);
        }
        catch(Exception ex)
        {
            ex.getMessage();
        }
    }
    /**
     * Switches the view to a new scrip or period without rebuilding it. It refreshes the key and
     * label, clears all tools and tool interaction state, fetches bars, points the price and
     * volume series at the new bars, resets margins, re-feeds every study, then resizes the
     * viewport and redraws. An inner failure still reaches invalidate; an outer failure skips
     * everything after it.
     */
    public final void reloadChart(ChartState state) {
        try {
            // The key must be rebuilt first so callbacks for the new request are accepted and any
            // still arriving for the old one are dropped.
            chartKey = buildChartKey(state.scrip.getExchange(), state.scrip.getLotSize(), state.days,
                    state.period.getValue());
            chartRender.fullScreen = state.loaded;
            chartRender.reset(true);
            // The label is rewritten only when the primary chart is the plain "price" chart; Renko
            // and Heikin Ashi keep their own labels.
            if (chartRender.currentKey.equalsIgnoreCase("price")) {
                chartRender.layouts.get("price").layout.label = ChartUtils.formatExchangeLabel(
                        state.scrip.getExchange(), state.scrip.getTradingSymbol(), state.period, state.close);
            }
            // Tools belong to the previous data, so they are removed and the pan mode restored;
            // adjustToolsAfterDownload can recreate saved ones later.
            chartRender.tools.clear();
            chartRender.selectedTool = null;
            chartRender.dragStartPoint = null;
            chartRender.dragEndPoint = null;
            chartRender.pendingTool = null;
            chartRender.touchMode = ChartToolType.PAN;

            ChartDataProvider provider = ChartDataProvider.getInstance(this);
            provider.stopUpdates();
            List<ValueProvider> bars = provider.getBars(state.days, state.period.getValue(), this, state.scrip);
            // Unlike the constructor, an empty list also keeps the downloading flag set.
            if (bars != null && bars.size() > 0) {
                downloading = false;
            }
            try {
                for (Map.Entry<String, List<ChartSeries>> entry : seriesByName.entrySet()) {
                    List<ChartSeries> seriesList = entry.getValue();
                    for (int i = 0; i < seriesList.size(); i++) {
                        // Only the "price" and "VOLUME" series are pointed at the new bars;
                        // activeItems is refreshed inside the loop so it follows whichever list
                        // the current key now uses.
                        if (entry.getKey().equals("price") || entry.getKey().equals("VOLUME")) {
                            seriesList.get(i).items = bars;
                            chartRender.activeItems = seriesByName.get(chartRender.currentKey).get(0).items;
                        }
                        // Keys containing "PIVOT" keep their margins and fixed range; every other
                        // series has both margins set to zero and its fixed range cleared so the
                        // scale is recomputed from the new data.
                        if (!entry.getKey().contains("PIVOT")) {
                            seriesList.get(i).minMargin = 0.0F;
                            seriesList.get(i).maxMargin = 0.0F;
                            seriesList.get(i).hasFixedRange = false;
                        }
                    }
                }
                // Every study gets the new bars. Ordinary studies are recalculated at once; pivot,
                // Fibonacci pivot and Camarilla studies instead get the new exchange and lot size
                // and reload pivot data, finishing in onPivotLoaded.
                for (Study study : chartRender.studies.values()) {
                    study.inputData = bars;
                    StudyType type = study.type;
                    if (type != StudyType.PIVOT_POINT && type != StudyType.FIBONACCI_PIVOT_POINT
                            && type != StudyType.CAMARILLA_POINT) {
                        study.recalculate();
                        continue;
                    }
                    ((PivotPointStudy) study).exchanges = state.scrip.getExchange();
                    ((PivotPointStudy) study).pivotMode = state.scrip.getLotSize();
                    ChartDataProvider.getInstance(this).loadPivotData(study.params, study, this);
                }
                // The viewport is resized even when no bars arrived, but render refresh and
                // clearing noData happen only for a non-empty list.
                chartRender.updateViewport(chartRender.activeItems.size(), true, false);
                if (bars != null && bars.size() != 0) {
                    chartRender.refreshRender();
                    chartRender.noData = false;
                }
            } catch (Exception ex) {
                ex.getMessage();
            }
            invalidate();
        } catch (Exception ex) {
            ex.getMessage();
        }
    }
    /**
     * Reapplies Renko or Heikin Ashi settings after they change. It rebuilds the key, sets
     * downloading so the message shows until new data is processed, then passes every saved
     * parameter set whose identifier exactly equals the current style to applyIndicatorParams. The
     * loop does not stop at the first match.
     */
    public final void reloadBrickSettings(){
        try {
            Exchanges exch = chartState.scrip.getExchange();
            int scriptype =  chartState.scrip.getLotSize();
            chartKey = buildChartKey(exch,scriptype,chartState.days,this.chartState.period.getValue());
            chartRender.fullScreen = chartState.loaded;
            downloading = true;
        }catch (Exception e){}
        // For any other price type this method changes only the key, the fullScreen flag and the
        // downloading flag.
        ChartType2 priceType = this.chartState.priceType;
        if (priceType == ChartType2.HEIKIN_ASHI || priceType == ChartType2.RENKO) {
            String heikinAshi = "";
            if (priceType == ChartType2.RENKO) {
                heikinAshi = "Renko";
            } else if (priceType == ChartType2.HEIKIN_ASHI) {
                heikinAshi = "Heikin Ashi";
            }

            ArrayList<Parameters> listIndicator = StudyParameters.getInstance(getContext()).getIndicatorParamList();
            if (listIndicator != null) {
                for (Parameters param : listIndicator) {
                    // This match is case-sensitive, unlike the equalsIgnoreCase check in the
                    // constructor.
                    if (param.GetValue("identifier").toString().equals(heikinAshi)) {
                        String currentKey = chartRender.currentKey;
                        chartRender.applyIndicatorParams(chartState.priceType,
                                currentKey, param, chartRender.layouts.get(currentKey).hasVolume, true);
                    }
                }
            }
        }
    }
    /**
     * Returns the items of the first series under the current key, the input most studies are
     * built from. If the key has no entry or the list is empty, the exception is caught and a new
     * empty list is returned, so studies are created with no input and later recalculation guards
     * skip them.
     */
    private List<ValueProvider> getBaseChartTicksForStudyCalculation()
    {
        try
        {
            return seriesByName.get(chartRender.currentKey).get(0).items;
        }
        catch(Exception ex)
        {
            return new ArrayList<ValueProvider>();
        }
    }
    /**
     * Adds Williams %R in its own pane with a single "wmr" series coloured from wmlinecolor.
     */
    public final void addWilliamsStudy(Parameters parameters, String key, boolean isVisible) {
        try
        {
            StudyFactory factory = new StudyFactory();
            StudyType studyType = StudyType.WILLIAMS;
            ChartType2 priceType = ChartType2.NONE;

            WilliamsRStudy study = (WilliamsRStudy) factory.createStudy(studyType, priceType, getBaseChartTicksForStudyCalculation(),
                    parameters);

            String label = study.getDisplayName();
            ChartLayout layout = new ChartLayout(key, priceType, studyType,
                    true, true, "", label);

            List<BasicRender> renders = RenderFactory.getRender(getContext(),ChartType.LINE, studyType,
                    priceType, null, key);
            chartState.rendersByKey.put(key, renders);
            chartState.layoutByKey.put(key, layout);

            applyStudyColors(studyType, renders, parameters);

            chartRender.registerChart(key, null, true);

            chartState.dataByKey.put(layout.symbol, study);
            study.recalculate();

            List<ChartSeries> series = new ArrayList<ChartSeries>();
            series.add(study.seriesMap.get("wmr"));
            seriesByName.put(layout.symbol, series);

            chartRender.addSeries(layout.symbol, renders, series, isVisible);
        } catch (Exception e) {
            e.getMessage();
        }
    }
    /**
     * Adds TRIX in its own pane. The study is filed under the key itself rather than layout.symbol
     * and is recalculated before its renderers are created.
     */
    public final void addTrixStudy(Parameters parameters, String key, boolean isVisible){
        try
        {
            Param p2 = new Param();
            StudyFactory factory = new StudyFactory();
            StudyType studyType = StudyType.TRIX;
            ChartType2 priceType = ChartType2.NONE;

            Trix study = (Trix) factory.createStudy(studyType, priceType, getBaseChartTicksForStudyCalculation(),
                    parameters);

            String label = study.getDisplayName();
            ChartLayout layout = new ChartLayout(key, priceType, studyType,
                    true, true, "", label);

            chartState.dataByKey.put(key, study);

            study.recalculate();

            List<BasicRender> renders = RenderFactory.getRender(getContext(),ChartType.LINE,
                    studyType, priceType, study.averageType, key);

            chartState.rendersByKey.put(key, renders);
            chartState.layoutByKey.put(key, layout);

            // Render 0 takes avglinecolor and render 1 trixlinecolor.
            applyStudyColors(studyType, renders, parameters);

            chartRender.registerChart(key, null, true);

            List<ChartSeries> series = new ArrayList<ChartSeries>();
            // The TRIX line and its average.
            series.add(study.seriesMap.get("trix"));
            series.add(study.seriesMap.get("trixavg"));

            seriesByName.put(layout.symbol, series);
            chartRender.addSeries(layout.symbol, renders, series, isVisible);
        }
        catch(Exception ex)
        {
            ex.getMessage();
        }
    }
    /**
     * Adds Stochastic RSI in its own pane. This method has no try/catch, so a failure propagates
     * to the caller; addStudy catches it there.
     */
    public final void addStochRsiStudy(Parameters parameters, String key, boolean isVisible){
        StudyType studyType = StudyType.STOCH_RSI;

        StudyFactory factory = new StudyFactory();
        StochRsiStudy study = (StochRsiStudy) factory.createStudy(studyType, ChartType2.NONE,
                getBaseChartTicksForStudyCalculation(),
                parameters);

        String label = study.getDisplayName();
        ChartLayout layout = new ChartLayout(key, ChartType2.NONE,
                studyType,true, true, "", label);

        List<BasicRender> renders = RenderFactory.getRender(getContext(),ChartType.LINE,
                studyType, ChartType2.NONE, null, key);

        chartState.rendersByKey.put(key, renders);
        chartState.layoutByKey.put(key, layout);

        applyStudyColors(studyType, renders, parameters);

        chartState.dataByKey.put(layout.symbol, study);
        // Recalculation is skipped when the study has no input.
        if (study.inputData.size() > 0){
            study.recalculate();
        }

        chartRender.registerChart(key, null, true);

        List<ChartSeries> series = new ArrayList<>();
        series.add(study.seriesMap.get("srsi"));

        seriesByName.put(layout.symbol, series);
        chartRender.addSeries(layout.symbol, renders, series, isVisible);
    }
    /**
     * Adds the ultimate oscillator in its own pane, filed under the key and recalculated before
     * the renderers are made, with one "ULT_OSC" series.
     */
    public final void addUltimateOscillatorStudy(Parameters parameters, String key, boolean isVisible) {
        try
        {
            StudyFactory factory = new StudyFactory();
            StudyType studyType = StudyType.ULTIMATE_OSCILLATOR;
            ChartType2 priceType = ChartType2.NONE;

            UltimateOscillatorStudy study = (UltimateOscillatorStudy) factory.createStudy(studyType, priceType, getBaseChartTicksForStudyCalculation(),
                    parameters);

            String label = study.getDisplayName();
            ChartLayout layout = new ChartLayout(key, priceType, studyType,
                    true, true, "", label);

            chartState.dataByKey.put(key, study);

            study.recalculate();

            List<BasicRender> renders = RenderFactory.getRender(getContext(),ChartType.LINE,
                    studyType, priceType, null, key);

            chartState.rendersByKey.put(key, renders);
            chartState.layoutByKey.put(key, layout);

            applyStudyColors(studyType, renders, parameters);

            chartRender.registerChart(key, null, true);

            List<ChartSeries> series = new ArrayList<ChartSeries>();
            series.add(study.seriesMap.get("ULT_OSC"));
            seriesByName.put(layout.symbol, series);
            chartRender.addSeries(layout.symbol, renders, series, isVisible);
        }
        catch(Exception ex)
        {
            ex.getMessage();
        }
    }
    /**
     * Adds the Vortex study in its own pane. Like ADX it is filed in chartRender.studies, and its
     * renderers depend on the study's maType.
     */
    public final void addVortexStudy(Parameters parameters, String key, boolean isVisible){
        try
        {
            StudyFactory factory = new StudyFactory();
            StudyType studyType = StudyType.VORTEX;
            ChartType2 priceType = ChartType2.NONE;

            VortexStudy study = (VortexStudy) factory.createStudy(studyType, priceType, getBaseChartTicksForStudyCalculation(),
                    parameters);

            String label = study.getDisplayName();
            ChartLayout layout = new ChartLayout(key, priceType, studyType,
                    true, true, "", label);

            List<BasicRender> renders = RenderFactory.getRender(getContext(),ChartType.LINE, studyType, priceType,study.maType,key);
            chartState.rendersByKey.put(key, renders);
            chartState.layoutByKey.put(key, layout);

            applyStudyColors(studyType, renders, parameters);

            chartRender.registerChart(key, null, true);

            chartRender.studies.put(layout.symbol, study);
            if (study.inputData.size() > 0) {
                study.recalculate();
            }

            List<ChartSeries> series = new ArrayList<>();

            // Positive line, negative line and a horizontal reference line, coloured from
            // positive_linecolor, negative_linecolor and hrz_linecolor in that index order.
            ChartSeries pve = study.seriesMap.get("+ve_line");
            series.add(pve);

            ChartSeries nve = study.seriesMap.get("-ve_line");
            series.add(nve);

            ChartSeries hrzLine = study.seriesMap.get("hrz_line");
            series.add(hrzLine);

            seriesByName.put(layout.symbol, series);

            chartRender.addSeries(layout.symbol, renders, series, isVisible);
        }
        catch(Exception ex)
        {
            ex.getMessage();
        }
    }
    /**
     * Adds VWAP over the current primary chart with a single "vwapr" series; recalculation only
     * runs when there is input.
     */
    public final void addVwapStudy(Parameters params, String key, boolean isVisible){
        try
        {
            String hostKey = chartRender.currentKey;

            StudyFactory factory = new StudyFactory();
            StudyType studyType = StudyType.VWAP;
            ChartType2 priceType = ChartType2.NONE;
            VwapStudy study = (VwapStudy)factory.createStudy(studyType, priceType, getBaseChartTicksForStudyCalculation(),
                    params);

            String label = study.getDisplayName();
            ChartLayout layOut = new ChartLayout(key, priceType, studyType,
                    false, true, hostKey,label);

            List<BasicRender> renders = RenderFactory.getRender(getContext(),ChartType.LINE, studyType, priceType,null,key);

            chartState.rendersByKey.put(key, renders);
            chartState.layoutByKey.put(key, layOut);

            applyStudyColors(studyType, renders, params);

            chartState.dataByKey.put(layOut.symbol, study);

            if (study.inputData.size() > 0) {
                study.recalculate();
            }

            chartRender.registerChart(key, hostKey, true);

            List<ChartSeries> series = new ArrayList<ChartSeries>();

            series.add(study.seriesMap.get("vwapr"));

            seriesByName.put(layOut.symbol, series);
            chartRender.addSeries(layOut.symbol, renders, series, isVisible);
        }
        catch(Exception ex)
        {
            ex.getMessage();
        }
    }
    /**
     * Adds a Donchian channel over the current primary chart with upper, middle and lower series.
     */
    public final void addDonchianChannelStudy(Parameters parameters, String key, boolean isVisible){
        try
        {
            String parent = chartRender.currentKey;
            StudyFactory factory = new StudyFactory();
            StudyType studyType = StudyType.DONCHAIN_CHANNEL;
            ChartType2 priceType = ChartType2.NONE;

            DonchianChannelStudy study = (DonchianChannelStudy)factory.createStudy(studyType, priceType, getBaseChartTicksForStudyCalculation(),
                    parameters);

            ChartLayout layout = new ChartLayout(key, priceType, studyType,
                    false, true, parent , study.getDisplayName());

            List<BasicRender> renders = RenderFactory.getRender(getContext(),ChartType.LINE, studyType, priceType,null,key);
            chartState.rendersByKey.put(key, renders);
            chartState.layoutByKey.put(key, layout);
            chartRender.registerChart(key, parent, true);

            // The DONCHAIN_CHANNEL case colours four renders: upperband, centerline, lowerband and
            // cloudband.
            applyStudyColors(studyType, renders, parameters);

            chartState.dataByKey.put(layout.symbol, study);
            study.recalculate();

            List<ChartSeries> series = new ArrayList<>();
            series.add(study.seriesMap.get("UDCR"));
            series.add(study.seriesMap.get("MDCR"));
            series.add(study.seriesMap.get("LDCR"));

            seriesByName.put(layout.symbol, series);
            chartRender.addSeries(layout.symbol, renders, series, isVisible);
        }
        catch(Exception ex)
        {
            ex.getMessage();
        }
    }
    /**
     * Adds the Elder Ray bull study in its own pane, filed in chartRender.studies, with one
     * "ERBull" series.
     */
    public final void addElderRayBullStudy(Parameters parameters, String key, boolean isVisible){
        try
        {
            StudyFactory factory = new StudyFactory();
            StudyType studyType = StudyType.ELDER_RAY_BULL;
            ChartType2 priceType = ChartType2.NONE;

            ElderRayStudy study = (ElderRayStudy) factory.createStudy(studyType, priceType,
                    getBaseChartTicksForStudyCalculation(),
                    parameters);


            String label = study.getDisplayName();
            ChartLayout layout = new ChartLayout(key, priceType, studyType,
                    true, true, "", label);

            List<BasicRender> renders = RenderFactory.getRender(getContext(),ChartType.NONE, studyType, priceType,study.maType,key);
            chartState.rendersByKey.put(key, renders);
            chartState.layoutByKey.put(key, layout);

            applyStudyColors(studyType, renders, parameters);

            chartRender.registerChart(key, null, true);
            chartRender.studies.put(layout.symbol, study);
            if (study.inputData.size() > 0) {
                study.recalculate();
            }

            List<ChartSeries> series = new ArrayList<>();
            series.add(study.seriesMap.get("ERBull"));

            seriesByName.put(layout.symbol, series);

            chartRender.addSeries(layout.symbol, renders, series, isVisible);
        }
        catch(Exception ex)
        {
            ex.getMessage();
        }
    }
    /**
     * Bear counterpart of the bull study: same flow, ELDER_RAY_BEAR type, "ERBear" series and the
     * elder_ray_bear_color colour.
     */
    public final void addElderRayBearStudy(Parameters parameters, String key, boolean isVisible){
        try
        {
            StudyFactory factory = new StudyFactory();
            StudyType studyType = StudyType.ELDER_RAY_BEAR;
            ChartType2 priceType = ChartType2.NONE;

            ElderRayStudy study = (ElderRayStudy) factory.createStudy(studyType, priceType,
                    getBaseChartTicksForStudyCalculation(),
                    parameters);


            String label = study.getDisplayName();
            ChartLayout layout = new ChartLayout(key, priceType, studyType,
                    true, true, "", label);

            List<BasicRender> renders = RenderFactory.getRender(getContext(),ChartType.NONE, studyType, priceType,study.maType,key);
            chartState.rendersByKey.put(key, renders);
            chartState.layoutByKey.put(key, layout);

            applyStudyColors(studyType, renders, parameters);

            chartRender.registerChart(key, null, true);
            chartRender.studies.put(layout.symbol, study);
            if (study.inputData.size() > 0) {
                study.recalculate();
            }

            List<ChartSeries> series = new ArrayList<>();
            series.add(study.seriesMap.get("ERBear"));

            seriesByName.put(layout.symbol, series);

            chartRender.addSeries(layout.symbol, renders, series, isVisible);
        }
        catch(Exception ex)
        {
            ex.getMessage();
        }
    }
    /**
     * Adds a Keltner channel over the current primary chart. The "studytype" parameter chooses the
     * variant: KELTNER_CHANNEL_TRAD builds the traditional study and any other valid type name
     * builds the ATR variant; a name StudyType does not know makes valueOf throw, which the catch
     * drops.
     */
    public final void addKeltnerChannelStudy(Parameters parameters, String key, boolean isVisible) {
        try {
            String parent = chartRender.currentKey;
            KeltnerChannelStudy study;

            StudyType studyType = StudyType.valueOf(parameters.GetValue("studytype").toString());
            if (studyType == StudyType.KELTNER_CHANNEL_TRAD) {
                StudyFactory factory = new StudyFactory();
                study = (KeltnerChannelStudy) factory.createStudy(StudyType.KELTNER_CHANNEL_TRAD, ChartType2.NONE,
                        getBaseChartTicksForStudyCalculation(),
                        parameters);
            } else {
                StudyFactory factory = new StudyFactory();
                study = (KeltnerChannelStudy) factory.createStudy(StudyType.KELTNER_CHANNEL_ATR, ChartType2.NONE,
                        getBaseChartTicksForStudyCalculation(),
                        parameters);
            }

            // The layout, renderers and colours use the type read from the parameters, so both
            // variants share the same colour case.
            ChartLayout layout = new ChartLayout(key, ChartType2.NONE, studyType,
                    false, true, parent, study.getDisplayName());

            List<BasicRender> renders = RenderFactory.getRender(getContext(), ChartType.LINE, studyType,
                    ChartType2.NONE, study.averageType, key);

            chartState.rendersByKey.put(key, renders);
            chartState.layoutByKey.put(key, layout);

            applyStudyColors(studyType, renders, parameters);

            chartRender.registerChart(key, parent, true);
            // Filed in chartRender.studies like ADX and Vortex.
            chartRender.studies.put(layout.symbol, study);
            if (study.inputData.size() > 0) {
                study.recalculate();
            }

            List<ChartSeries> series = new ArrayList<>();
            // Upper, middle and lower channel lines, coloured from upper_kcr, middle_kcr and
            // lower_kcr.
            series.add(study.seriesMap.get("UKCR"));
            series.add(study.seriesMap.get("MKCR"));
            series.add(study.seriesMap.get("LKCR"));

            seriesByName.put(layout.symbol, series);
            chartRender.addSeries(layout.symbol, renders, series, isVisible);
        }
        catch(Exception ex)
        {
            ex.getMessage();
        }
    }
    /**
     * Builds the Heikin Ashi price series from raw bars. Layout and renderers are filed under the
     * fixed key "Heikin Ashi", which onBarsLoaded, onBarUpdated and onInitialBars look for by
     * name. The chart is registered only when isVisible is set, while forceRender is what is
     * passed to addSeries.
     */
    public final void addHeikinAshiSeries(Parameters parameters, List bars, boolean isVisible, boolean hasVolume, boolean forceRender)
    {
        try
        {
            StudyFactory factory = new StudyFactory();
            StudyType studyType = StudyType.PRICE;
            ChartType2 priceType = ChartType2.HEIKIN_ASHI;

            HeikinAshiStudy study = (HeikinAshiStudy)factory.createStudy(studyType, priceType, bars, parameters);
            // The label combines the exchange's string form and the instrument name with a colon,
            // followed by " Heikin Ashi ".
            String symbol =  String.valueOf(chartState.scrip.getExchange()) + ":" + chartState.scrip.getInstrumentName();
            ChartLayout layout = new ChartLayout("Heikin Ashi",
                    priceType, studyType, true, hasVolume, "", symbol + " Heikin Ashi ");


            List<BasicRender> renders = RenderFactory.getRender(getContext(),ChartType.CANDLE, studyType,
                    priceType, null, "Heikin Ashi");

            chartState.layoutByKey.put("Heikin Ashi", layout);
            chartState.rendersByKey.put("Heikin Ashi", renders);

            applyStudyColors(studyType, renders, parameters);
            chartState.dataByKey.put(layout.symbol, study);
            // Recalculated from the given bars, which become the study's input.
            study.recalculate();

            List<ChartSeries> series = new ArrayList<>();
            series.add(study.seriesMap.get("Heikin Ashi"));
            seriesByName.put(layout.symbol, series);
            if(isVisible) {
                chartRender.registerChart("Heikin Ashi", null, true);
            }
            chartRender.addSeries(layout.symbol, renders, series, forceRender);
        }
        catch(Exception ex)
        {
            ex.getMessage();
        }
    }
    /**
     * Builds the Renko primary series in two stages. The first creates the study, layout and
     * renderers and files them under the fixed key "Renko"; if it fails the method returns, so the
     * second stage never sees a null study. The second stage either starts a Daily ATR value fetch
     * or computes bricks at once and registers the series.
     */
    public final void addRenkoSeries(Parameters params, List bars, boolean isVisible, List baseBars, boolean forceRender)
    {
        RenkoStudy study;
        List<BasicRender> renders;
        ChartLayout layout;
        try {
            StudyFactory factory = new StudyFactory();
            StudyType studyType = StudyType.PRICE;
            ChartType2 priceType = ChartType2.RENKO;

            // Exchange, lot-size value and this view are set on the factory before createStudy, as
            // for pivot studies.
            factory.exchanges = chartState.scrip.getExchange();
            factory.pivotMode = chartState.scrip.getLotSize();
            factory.brickSettings = this;

            study = (RenkoStudy) factory.createStudy(studyType, priceType, bars, params);
            layout = new ChartLayout("Renko",
                    priceType, studyType, true, isVisible, "", study.getDisplayName());

            renders = RenderFactory.getRender(getContext(), ChartType.CANDLE, studyType,
                    priceType, null, "Renko");

            chartState.layoutByKey.put("Renko", layout);
            chartState.rendersByKey.put("Renko", renders);

            applyStudyColors(studyType, renders, params);
            chartState.dataByKey.put(layout.symbol, study);
        } catch (Exception ex) {
            ex.getMessage();
            return;
        }
        try {
            // The Daily ATR style needs an ATR value before bricks can be sized, so the
            // downloading message is shown and a RenkoRefreshListener carrying forceRender and the
            // base bars is attached as the study callback.
            if (params.GetValue("renko_style").toString().equalsIgnoreCase("Daily ATR")) {
                setDownloading(true);
                RenkoRefreshListener listener = new RenkoRefreshListener(this, forceRender, baseBars);
                try {
                    study.callback = listener;
                    // The fetch runs only when the study's own style also reads Daily ATR and it
                    // has chart settings; the settings object is cast back to ChartView to reach
                    // its scrip and provider. This branch does not put a Renko series into
                    // seriesByName or call addSeries.
                    if (study.style.equalsIgnoreCase("Daily ATR")) {
                        BrickSettings settings = study.chartSettings;
                        if (settings != null) {
                            float period = study.atrPeriod;
                            ChartView view = (ChartView) settings;
                            ChartDataProvider.getInstance(view).fetchLatestValue(view.chartState.scrip, study, period);
                        }
                    } else {
                        study.recalculate();
                    }
                } catch (Exception exe) {
                    exe.getMessage();
                }

            } else {
                // Other styles compute bricks now. If the input has bars but no brick results, the
                // chosen brick size is larger than the whole price range, and the user is told,
                // but only in full screen or while the provider is active.
                try {
                    study.recalculate();
                    List<ChartSeries> series = new ArrayList<>();
                    series.add(study.seriesMap.get("Renko"));
                    List<ValueProvider> inputData = study.inputData;
                    if (inputData != null && inputData.size() > 0 && study.seriesMap.get("Renko").items.size() == 0
                            && (chartRender.fullScreen || ChartDataProvider.getInstance(this).active)) {
                        AppUtils.getInstance().showToast(getContext(), Toast.LENGTH_SHORT, "Renko brick size exceeds the price range");
                    }
                    seriesByName.put(layout.symbol, series);

                    // Registration and addSeries happen even when no bricks were produced, so an
                    // empty Renko series is still in place for later updates.
                    chartRender.registerChart("Renko", null, true);
                    chartRender.addSeries(layout.symbol, renders, series, forceRender);

                } catch (Exception ex) {

                }
                invalidate();
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Size changes lead to a layout pass only when a dimension actually differs from the previous
     * one.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldh != h || oldw != w) {
            updateSize();
        }
    }
    /**
     * Asks the controller for its desired height and passes that value to layoutChart as its
     * paneCount argument; failures are dropped and the previous bounds stay.
     */
    public final void updateSize()  {
        try {
            int height = chartRender.getDesiredHeight();
            layoutChart(height);
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Works out the width and height the chart should occupy and hands the bounds to the
     * controller. Width comes from the real display size; in full screen the height is derived
     * from pane slots, and the view's layout params are rewritten.
     */
    public final void layoutChart(int paneCount) {
        try {
            float width = chartRender.baseWidth;
            int desiredDispHeight = getHeight();

            Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point pt = new Point();
            display.getRealSize(pt);
            int screenWidth = pt.x;

            // Outside full screen the height is the view's current height and the layout params
            // are left alone.
            if (chartRender.fullScreen) {
                int orientation = this.getResources().getConfiguration().orientation;
                if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    Display realDisplay = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                    Point size = new Point();
                    realDisplay.getRealSize(size);
                    // In landscape the larger of the real height and the width read above is used
                    // as width, so a portrait-sized reading does not shrink the chart.
                    screenWidth = Math.max(size.y, screenWidth);

                    // On Android P and later, a known display cutout reduces the width by the
                    // height of its first bounding rectangle.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        DisplayCutout cutout = AppUtils.getInstance().cutout;
                        if (cutout != null) {
                            Rect bounds = cutout.getBoundingRects().get(0);
                            screenWidth = screenWidth - bounds.height();
                        }
                    }
                }

                // A layout with volume takes one extra pane slot.
                ChartLayout layOUt = chartRender.layouts.get(chartRender.currentKey);
                int paneSlots = layOUt != null && layOUt.hasVolume ? paneCount + 1 : paneCount;

                // unitHeight is a third of the controller's unit height, and the minimum height
                // equals three of those units plus the axis. With a unit height of 600, an axis of
                // 40 and 4 panes plus volume: unit 200, slots 5, yoffset 1040, minimum 640; since
                // 1040 is not below 640, auto height raises the height to 1040.
                int axisHeight = (int) (chartRender.renderer.showXAxis ? chartRender.axisHeight : 0f);
                float unitHeight = chartRender.unitHeight / 3f;
                int yoffset = (int) (paneSlots * unitHeight + axisHeight);
                desiredDispHeight = (int) (unitHeight * 3f + axisHeight);

                // When the stacked panes do not exceed the minimum, or auto height is off, the
                // height stays at the minimum and the full-screen listener is told whether the
                // chart is expanded, false when auto height is off.
                if (yoffset >= desiredDispHeight && chartRender.autoHeight) {
                    desiredDispHeight = yoffset;
                } else {
                    if (fullScreenListener != null && !chartRender.autoHeight) {
                        ((ChartFullScreen) fullScreenListener).setExpanded(false);
                    } else if (fullScreenListener != null) {
                        ((ChartFullScreen) fullScreenListener).setExpanded(true);
                    }
                }

                ViewGroup.LayoutParams params = getLayoutParams();
                if (params != null) {
                    params.height = desiredDispHeight;
                    params.width = screenWidth;
                    setLayoutParams(params);
                }

                getHeight();
            }

            // The controller gets left and top from this view, the computed width and height, and
            // a right edge of left plus width.
            chartRender.setBounds(getLeft(), getTop(), screenWidth, desiredDispHeight,
                    getLeft() + screenWidth);
            float hofPixels = chartRender.baseHeight;
            getHeight();
            width = chartRender.baseWidth;
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Applies edited parameters to an existing study found in chartRender.studies by its
     * identifier. Pivot-type studies first get their last pivot bar from the provider's cache for
     * the chosen time period and the chart's period value. The study then updates itself, and its
     * layout label and renderer colours are refreshed before redraw. A missing study, layout or
     * cached pivot throws and the change is dropped.
     */
    public final void updateStudyParameters(Parameters networkQueryParams)
    {
        try {
            String key = String.valueOf(networkQueryParams.GetValue("identifier"));

            Study study = chartRender.studies.get(key);
            if (study.type == StudyType.PIVOT_POINT || study.type == StudyType.FIBONACCI_PIVOT_POINT ||
                    study.type == StudyType.CAMARILLA_POINT) {
                // buildPivotKey sets the provider's currentKey, which is read on the next line, so
                // these two calls must stay in this order.
                ChartDataProvider.getInstance(this).buildPivotKey(chartState.scrip.getExchange(), chartState.scrip.getLotSize());
                String pivotKey = ChartDataProvider.getInstance(this).currentKey;
                ValueProvider item = ChartDataProvider.getInstance(this).cachedPivots.get(pivotKey).
                        get((networkQueryParams.params.get("timeperiod")).Value);

                PivotPointStudy pv = (PivotPointStudy) study;
                pv.lastBar = item;
                pv.period = chartState.period.getValue();
            }
            study.updateParameters(networkQueryParams);

            chartState.layoutByKey.get(key).layout.label = study.getDisplayName();
            applyStudyColors(study.type, chartState.rendersByKey.get(key), networkQueryParams);
            chartRender.refreshRender();
            invalidate();
        }
        catch(Exception ex){
            ex.getMessage();
        }
    }
    /**
     * Copies colours from a parameter set onto a study's renderers by position; each study type
     * has a fixed renderer order. Colour values are strings parsed with Integer.parseInt. A
     * missing parameter, an unparsable value or a too-short renderer list throws, and the
     * exception is dropped, so renderers already done keep their new colours and the rest keep
     * theirs. Unlisted types change nothing.
     */
    public static void applyStudyColors(StudyType type, List renders, Parameters param)  {
        try {
            switch (type) {
                // Direct field writes set up and down colours separately; the single-argument
                // setUpDownColors used elsewhere gives one colour to both.
                case MOVING_AVG:
                    ((BasicRender) renders.get(0)).upColor = Integer.parseInt(param.GetValue("bullcolor").toString());
                    ((BasicRender) renders.get(0)).downColor = Integer.parseInt(param.GetValue("bearcolor").toString());
                    break;
                // Both moving-average cross types share this case: short line first, long line
                // second.
                case DOUBLE_MOVING_AVG:
                case HIGH_LOW_MOVING_AVG:
                    ((BasicRender) renders.get(0)).setUpDownColors(Integer.parseInt(param.GetValue("shortcolor").toString()));
                    ((BasicRender) renders.get(1)).setUpDownColors(Integer.parseInt(param.GetValue("longcolor").toString()));
                    break;
                // Each band takes one colour for both directions by writing both fields.
                case BOLLINGER_BAND:
                    ((BasicRender) renders.get(0)).upColor = Integer.parseInt(param.GetValue("upperband").toString());
                    ((BasicRender) renders.get(0)).downColor = Integer.parseInt(param.GetValue("upperband").toString());

                    ((BasicRender) renders.get(1)).upColor = Integer.parseInt(param.GetValue("lowerband").toString());
                    ((BasicRender) renders.get(1)).downColor = Integer.parseInt(param.GetValue("lowerband").toString());

                    ((BasicRender) renders.get(2)).upColor = Integer.parseInt(param.GetValue("BBAVG").toString());
                    ((BasicRender) renders.get(2)).downColor = Integer.parseInt(param.GetValue("BBAVG").toString());
                    break;


                case RSI:
                    ((BasicRender) renders.get(0)).setUpDownColors(Integer.parseInt(param.GetValue("bullcolor").toString()));
                    ((BasicRender) renders.get(1)).setUpDownColors(Integer.parseInt(param.GetValue("bearcolor").toString()));
                    break;
                case STOCHASTIC:
                    ((BasicRender) renders.get(0)).setUpDownColors(Integer.parseInt(param.GetValue("fastrender").toString()));
                    ((BasicRender) renders.get(1)).setUpDownColors(Integer.parseInt(param.GetValue("slowrender").toString()));
                    break;
                case ADX:
                    ((BasicRender) renders.get(0)).setUpDownColors(Integer.parseInt(param.GetValue("pdi").toString()));
                    ((BasicRender) renders.get(1)).setUpDownColors(Integer.parseInt(param.GetValue("mdi").toString()));
                    ((BasicRender) renders.get(2)).setUpDownColors(Integer.parseInt(param.GetValue("adxavg").toString()));
                    break;
                case KST:
                    ((BasicRender) renders.get(0)).setUpDownColors(Integer.parseInt(param.GetValue("kstrender").toString()));
                    ((BasicRender) renders.get(1)).setUpDownColors(Integer.parseInt(param.GetValue("kstavgrender").toString()));
                    break;

                // One line, two colours: bullcolor for up, bearcolor for down.
                case SUPERTREND:
                    ((BasicRender) renders.get(0)).setUpDownColors(Integer.parseInt(param.GetValue("bullcolor").toString()),Integer.parseInt(param.GetValue("bearcolor").toString()));
                    break;
                case ATR:
                    ((BasicRender) renders.get(0)).setUpDownColors(Integer.parseInt(param.GetValue("ATR").toString()));
                    ((BasicRender) renders.get(1)).setUpDownColors(Integer.parseInt(param.GetValue("TR").toString()));
                    break;

                // The difference renderer at index 2 takes distinct up and down colours.
                case MACD:
                    ((BasicRender) renders.get(0)).setUpDownColors(Integer.parseInt(param.GetValue("macd").toString()));
                    ((BasicRender) renders.get(1)).setUpDownColors(Integer.parseInt(param.GetValue("macdavg").toString()));
                    ((BasicRender) renders.get(2)).setUpDownColors(Integer.parseInt(param.GetValue("macddiffup").toString()),
                            Integer.parseInt(param.GetValue("macddiffdown").toString()));
                    break;

                case GANNHILO:
                    ((BasicRender) renders.get(0)).setUpDownColors(Integer.parseInt(param.GetValue("GANNHILO").toString()));
                    break;
                // Six renderers; only the last, the cloud, has different up and down colours.
                case ICHIMOKU:
                    ((BasicRender) renders.get(0)).upColor = Integer.parseInt(param.GetValue("tenkansen").toString());
                    ((BasicRender) renders.get(0)).downColor = Integer.parseInt(param.GetValue("tenkansen").toString());
                    ((BasicRender) renders.get(1)).upColor = Integer.parseInt(param.GetValue("kijunsen").toString());
                    ((BasicRender) renders.get(1)).downColor = Integer.parseInt(param.GetValue("kijunsen").toString());
                    ((BasicRender) renders.get(2)).upColor = Integer.parseInt(param.GetValue("senkouspanb").toString());
                    ((BasicRender) renders.get(2)).downColor = Integer.parseInt(param.GetValue("senkouspanb").toString());
                    ((BasicRender) renders.get(3)).upColor = Integer.parseInt(param.GetValue("senkouspana").toString());
                    ((BasicRender) renders.get(3)).downColor = Integer.parseInt(param.GetValue("senkouspana").toString());
                    ((BasicRender) renders.get(4)).upColor = Integer.parseInt(param.GetValue("chikouspan").toString());
                    ((BasicRender) renders.get(4)).downColor = Integer.parseInt(param.GetValue("chikouspan").toString());
                    ((BasicRender) renders.get(5)).upColor = Integer.parseInt(param.GetValue("cloud0").toString());
                    ((BasicRender) renders.get(5)).downColor = Integer.parseInt(param.GetValue("cloud1").toString());
                    break;
                // Parabolic SAR writes maf_color as up and af_color as down on a single renderer.
                case PSAR:
                    ((BasicRender) renders.get(0)).upColor = Integer.parseInt(param.GetValue("maf_color").toString());
                    ((BasicRender) renders.get(0)).downColor = Integer.parseInt(param.GetValue("af_color").toString());
                    break;

                case ROC:
                    ((BasicRender) renders.get(0)).setUpDownColors(Integer.parseInt(param.GetValue("avglinecolor").toString()));
                    ((BasicRender) renders.get(1)).setUpDownColors(Integer.parseInt(param.GetValue("roclinecolor").toString()));
                    break;

                case ADV:
                    ((BasicRender) renders.get(0)).setUpDownColors(Integer.parseInt(param.GetValue("advlinecolor").toString()));
                    break;

                case CCI:
                    ((BasicRender) renders.get(0)).setUpDownColors(Integer.parseInt(param.GetValue("ccilinecolor").toString()));
                    ((BasicRender) renders.get(1)).setUpDownColors(Integer.parseInt(param.GetValue("avglinecolor").toString()));
                    break;
                // Standard and Fibonacci pivots use seven renderers: pivot, then resistance and
                // support pairs 1 to 3. Each is also cast to PivotStudyRender to store the time
                // period string, so a renderer list of another class fails at the first cast after
                // the colours are set.
                case PIVOT_POINT:
                case FIBONACCI_PIVOT_POINT:
                    ((BasicRender) renders.get(0)).setUpDownColors(Integer.parseInt(param.GetValue("pivotPointColor").toString()));
                    ((BasicRender) renders.get(1)).setUpDownColors(Integer.parseInt(param.GetValue("Resistance1Color").toString()));
                    ((BasicRender) renders.get(2)).setUpDownColors(Integer.parseInt(param.GetValue("Support1Color").toString()));
                    ((BasicRender) renders.get(3)).setUpDownColors(Integer.parseInt(param.GetValue("Resistance2Color").toString()));
                    ((BasicRender) renders.get(4)).setUpDownColors(Integer.parseInt(param.GetValue("Support2Color").toString()));
                    ((BasicRender) renders.get(5)).setUpDownColors(Integer.parseInt(param.GetValue("Resistance3Color").toString()));
                    ((BasicRender) renders.get(6)).setUpDownColors(Integer.parseInt(param.GetValue("Support3Color").toString()));
                    ((PivotStudyRender) renders.get(0)).timePeriod = param.GetValue("timeperiod").toString();
                    ((PivotStudyRender) renders.get(1)).timePeriod = param.GetValue("timeperiod").toString();
                    ((PivotStudyRender) renders.get(2)).timePeriod = param.GetValue("timeperiod").toString();
                    ((PivotStudyRender) renders.get(3)).timePeriod = param.GetValue("timeperiod").toString();
                    ((PivotStudyRender) renders.get(4)).timePeriod = param.GetValue("timeperiod").toString();
                    ((PivotStudyRender) renders.get(5)).timePeriod = param.GetValue("timeperiod").toString();
                    ((PivotStudyRender) renders.get(6)).timePeriod = param.GetValue("timeperiod").toString();
                    break;
                // Camarilla uses thirteen renderers: the Camarilla point, then resistance and
                // support pairs 1 to 6, each also given the time period string.
                case CAMARILLA_POINT:
                    ((BasicRender) renders.get(0)).setUpDownColors(Integer.parseInt(param.GetValue("CamarillaPointColor").toString()));
                    ((BasicRender) renders.get(1)).setUpDownColors(Integer.parseInt(param.GetValue("Resistance1Color").toString()));
                    ((BasicRender) renders.get(2)).setUpDownColors(Integer.parseInt(param.GetValue("Support1Color").toString()));
                    ((BasicRender) renders.get(3)).setUpDownColors(Integer.parseInt(param.GetValue("Resistance2Color").toString()));
                    ((BasicRender) renders.get(4)).setUpDownColors(Integer.parseInt(param.GetValue("Support2Color").toString()));
                    ((BasicRender) renders.get(5)).setUpDownColors(Integer.parseInt(param.GetValue("Resistance3Color").toString()));
                    ((BasicRender) renders.get(6)).setUpDownColors(Integer.parseInt(param.GetValue("Support3Color").toString()));
                    ((BasicRender) renders.get(7)).setUpDownColors(Integer.parseInt(param.GetValue("Resistance4Color").toString()));
                    ((BasicRender) renders.get(8)).setUpDownColors(Integer.parseInt(param.GetValue("Support4Color").toString()));
                    ((BasicRender) renders.get(9)).setUpDownColors(Integer.parseInt(param.GetValue("Resistance5Color").toString()));
                    ((BasicRender) renders.get(10)).setUpDownColors(Integer.parseInt(param.GetValue("Support5Color").toString()));
                    ((BasicRender) renders.get(11)).setUpDownColors(Integer.parseInt(param.GetValue("Resistance6Color").toString()));
                    ((BasicRender) renders.get(12)).setUpDownColors(Integer.parseInt(param.GetValue("Support6Color").toString()));
                    ((PivotStudyRender) renders.get(0)).timePeriod = param.GetValue("timeperiod").toString();
                    ((PivotStudyRender) renders.get(1)).timePeriod = param.GetValue("timeperiod").toString();
                    ((PivotStudyRender) renders.get(2)).timePeriod = param.GetValue("timeperiod").toString();
                    ((PivotStudyRender) renders.get(3)).timePeriod = param.GetValue("timeperiod").toString();
                    ((PivotStudyRender) renders.get(4)).timePeriod = param.GetValue("timeperiod").toString();
                    ((PivotStudyRender) renders.get(5)).timePeriod = param.GetValue("timeperiod").toString();
                    ((PivotStudyRender) renders.get(6)).timePeriod = param.GetValue("timeperiod").toString();
                    ((PivotStudyRender) renders.get(7)).timePeriod = param.GetValue("timeperiod").toString();
                    ((PivotStudyRender) renders.get(8)).timePeriod = param.GetValue("timeperiod").toString();
                    ((PivotStudyRender) renders.get(9)).timePeriod = param.GetValue("timeperiod").toString();
                    ((PivotStudyRender) renders.get(10)).timePeriod = param.GetValue("timeperiod").toString();
                    ((PivotStudyRender) renders.get(11)).timePeriod = param.GetValue("timeperiod").toString();
                    ((PivotStudyRender) renders.get(12)).timePeriod = param.GetValue("timeperiod").toString();
                    break;
                case BORING_CANDLE:
                    ((BasicRender) renders.get(0)).setUpDownColors(Integer.parseInt(param.GetValue("boringcandlecolor").toString()));
                    break;
                case PVT:
                    ((BasicRender) renders.get(0)).setUpDownColors(Integer.parseInt(param.GetValue("pvtcolor").toString()));
                    break;
                case CMO:
                    ((BasicRender) renders.get(0)).setUpDownColors(Integer.parseInt(param.GetValue("avglinecolor").toString()));
                    break;
                case VWAP:
                    ((BasicRender) renders.get(0)).setUpDownColors(Integer.parseInt(param.GetValue("vwaplinecolor").toString()));
                    break;
                case WILLIAMS:
                    ((BasicRender) renders.get(0)).setUpDownColors(Integer.parseInt(param.GetValue("wmlinecolor").toString()));
                    break;
                // Four renderers, the last for the cloud band.
                case DONCHAIN_CHANNEL:
                    ((BasicRender) renders.get(0)).setUpDownColors(Integer.parseInt(param.GetValue("upperband").toString()));
                    ((BasicRender) renders.get(1)).setUpDownColors(Integer.parseInt(param.GetValue("centerline").toString()));
                    ((BasicRender) renders.get(2)).setUpDownColors(Integer.parseInt(param.GetValue("lowerband").toString()));
                    ((BasicRender) renders.get(3)).setUpDownColors(Integer.parseInt(param.GetValue("cloudband").toString()));
                    break;
                case STOCH_RSI:
                    ((BasicRender) renders.get(0)).setUpDownColors(Integer.parseInt(param.GetValue("srsilinecolor").toString()));
                    break;
                case TRIX:
                    ((BasicRender) renders.get(0)).setUpDownColors(Integer.parseInt(param.GetValue("avglinecolor").toString()));
                    ((BasicRender) renders.get(1)).setUpDownColors(Integer.parseInt(param.GetValue("trixlinecolor").toString()));
                    break;
                case ULTIMATE_OSCILLATOR:
                    ((BasicRender) renders.get(0)).setUpDownColors(Integer.parseInt(param.GetValue("linecolor").toString()));
                    break;
                case VORTEX:
                    ((BasicRender) renders.get(0)).setUpDownColors(Integer.parseInt(param.GetValue("positive_linecolor").toString()));
                    ((BasicRender) renders.get(1)).setUpDownColors(Integer.parseInt(param.GetValue("negative_linecolor").toString()));
                    ((BasicRender) renders.get(2)).setUpDownColors(Integer.parseInt(param.GetValue("hrz_linecolor").toString()));
                    break;
                case ELDER_RAY_BULL:
                    ((BasicRender) renders.get(0)).setUpDownColors(Integer.parseInt(param.GetValue("elder_ray_bull_color").toString()));
                    break;
                case ELDER_RAY_BEAR:
                    ((BasicRender) renders.get(0)).setUpDownColors(Integer.parseInt(param.GetValue("elder_ray_bear_color").toString()));
                    break;
                // Both Keltner variants share this case with three channel colours.
                case KELTNER_CHANNEL_ATR:
                case KELTNER_CHANNEL_TRAD:
                    ((BasicRender) renders.get(0)).setUpDownColors(Integer.parseInt(param.GetValue("upper_kcr").toString()));
                    ((BasicRender) renders.get(1)).setUpDownColors(Integer.parseInt(param.GetValue("middle_kcr").toString()));
                    ((BasicRender) renders.get(2)).setUpDownColors(Integer.parseInt(param.GetValue("lower_kcr").toString()));
                    break;
                case CMF:
                    ((BasicRender) renders.get(0)).setUpDownColors(Integer.parseInt(param.GetValue("cmf_line").toString()));
                    ((BasicRender) renders.get(1)).setUpDownColors(Integer.parseInt(param.GetValue("hrz_linecolor").toString()));
                    break;
                case MFI:
                    ((BasicRender) renders.get(0)).setUpDownColors(Integer.parseInt(param.GetValue("mfi_line").toString()));
                    break;
                case BOP:
                    ((BasicRender) renders.get(0)).setUpDownColors(Integer.parseInt(param.GetValue("boplinecolor").toString()));
                    ((BasicRender) renders.get(1)).setUpDownColors(Integer.parseInt(param.GetValue("hrz_linecolor").toString()));
                    break;
                case OBV:
                    ((BasicRender) renders.get(0)).setUpDownColors(Integer.parseInt(param.GetValue("obv_line_color").toString()));
                    break;
                case ULCER_INDEX:
                    ((BasicRender) renders.get(0)).setUpDownColors(Integer.parseInt(param.GetValue("line_color").toString()));
                    break;
                case DISPARITY_INDEX:
                    ((BasicRender) renders.get(0)).setUpDownColors(Integer.parseInt(param.GetValue("di_linecolor").toString()));
                    ((BasicRender) renders.get(1)).setUpDownColors(Integer.parseInt(param.GetValue("hrz_linecolor").toString()));
                    break;
                case NVI:
                    ((BasicRender) renders.get(0)).setUpDownColors(Integer.parseInt(param.GetValue("nvi_linecolor").toString()));
                    break;
                case ALLIGATOR:
                    ((BasicRender) renders.get(0)).setUpDownColors(Integer.parseInt(param.GetValue("jaw_linecolor").toString()));
                    ((BasicRender) renders.get(1)).setUpDownColors(Integer.parseInt(param.GetValue("teeth_linecolor").toString()));
                    ((BasicRender) renders.get(2)).setUpDownColors(Integer.parseInt(param.GetValue("lips_linecolor").toString()));
                    break;
                // Study types with no colour parameters, such as PRICE and VOLUME, pass through
                // unchanged.
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }
    /**
     * Handles a loaded batch of bars when the primary chart is a derived series such as Renko or
     * Heikin Ashi. The named study processes the raw bars, other studies receive them too, and the
     * viewport is shifted by the change in the primary series' length. Stale keys and empty
     * batches leave everything as it was.
     */
    public final void updateSeries(String recievedKey, String name, ArrayList candleStickItems)
    {
        try
        {
            if(candleStickItems.size() !=0 ){
                // data starts as an empty list so previousCount is 0 when the current key has no
                // series yet.
                List<ValueProvider> data = new ArrayList<>();
                String currentPrimarySeriesKey = chartRender.currentKey;

                int previousCount = 0;
                if(seriesByName.containsKey(currentPrimarySeriesKey))
                    if(seriesByName.get(currentPrimarySeriesKey).size() > 0)
                        data = seriesByName.get(currentPrimarySeriesKey).get(0).items;

                previousCount = data.size();

                // The stale-key check comes after the current length is read but before anything
                // is changed.
                if(recievedKey.compareTo(chartKey) !=0){
                    return;
                }

                if(candleStickItems.size() !=0 ){
                    chartState.dataByKey.get(name).processList(candleStickItems);

                    chartRender.noData = false;

                    // data is the same list object held by the primary series, so if processList
                    // grows that list the difference is the number of new items; with 120 bricks
                    // before and 124 after, deltaCount is 4. If the study replaces the list
                    // instead, deltaCount stays 0.
                    int deltaCount = data.size() - previousCount;

                    // Every other study is fed the raw bars; a study whose name equals the current
                    // key is skipped because it was already handled above.
                    for (Study study : chartState.dataByKey.values()) {
                        if (!study.name.equalsIgnoreCase(chartRender.currentKey)) {
                            study.processList(candleStickItems);
                        }
                    }
                    chartRender.updateViewport(deltaCount, false, true);
                    chartRender.refreshRender();
                    updateLastTick((Candle) candleStickItems.get(candleStickItems.size()-1));
                }
            }
        }
        catch(Exception ex)
        {
            ex.getMessage();
        }
    }

    /**
     * Dispatches a loaded batch of bars. Renko and Heikin Ashi go through updateSeries with their
     * study name; for any other primary chart the batch size itself is the viewport shift and each
     * study other than the primary one processes the bars. invalidate runs for every path that
     * does not throw, including a stale-key return from updateSeries.
     */
    @Override
    public final void onBarsLoaded(String recievedKey, ArrayList candleStickItems)
    {
        try {
            String currentPrimarySeriesKey = chartRender.currentKey;
            if (currentPrimarySeriesKey.equalsIgnoreCase("Renko")) {
                updateSeries(recievedKey, "Renko", candleStickItems);
            } else if (currentPrimarySeriesKey.equalsIgnoreCase("Heikin Ashi")) {
                updateSeries(recievedKey, "Heikin Ashi", candleStickItems);
            } else {
                // For a plain price chart the delta is the raw batch size; with 25 new bars the
                // viewport moves by 25.
                int deltaCount = candleStickItems.size();
                if (recievedKey.compareTo(chartKey) != 0) {
                    return;
                }
                if (candleStickItems.size() != 0) {
                    chartRender.noData = false;
                    List<ValueProvider> data = seriesByName.get(chartRender.currentKey).get(0).items;
                    for (Study study : chartState.dataByKey.values()) {
                        if (!study.name.equalsIgnoreCase(chartRender.currentKey)) {
                            study.processList(candleStickItems);
                        }
                    }
                    chartRender.updateViewport(deltaCount, false, true);
                    chartRender.refreshRender();
                    // The last bar of the batch supplies the close used in the chart label.
                    updateLastTick((Candle) candleStickItems.get(candleStickItems.size() - 1));
                }
            }
            invalidate();
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Applies one live bar update. Unlike the other callbacks it has no try/catch, so a missing
     * series for the current key propagates to the provider.
     */
    @Override
    public final void onBarUpdated(Candle bar, String seriesKey)
    {

        if(seriesKey.compareTo(chartKey) != 0){
            return;
        }
        String currentPrimarySeriesKey = chartRender.currentKey;

        List<ValueProvider> data = new ArrayList<>();

        int previousCount = 0;
        if(seriesByName.containsKey(currentPrimarySeriesKey))
            if(seriesByName.get(currentPrimarySeriesKey).size() > 0)
                data = seriesByName.get(currentPrimarySeriesKey).get(0).items;

        // A previous length is only needed for Renko and Heikin Ashi, whose item count can change
        // by more or less than one per bar.
        if(currentPrimarySeriesKey.equals("Renko") ||
                currentPrimarySeriesKey.equals("Heikin Ashi"))
            previousCount = data.size();

        // The derived study is fed only when its series already has items, so a live tick before
        // the initial load does not start it.
        if(data.size()>0) {
            if (chartState.priceType == ChartType2.RENKO) {
                chartState.dataByKey.get("Renko").appendPoint(bar);
            } else if (chartState.priceType == ChartType2.HEIKIN_ASHI){
                chartState.dataByKey.get("Heikin Ashi").appendPoint(bar);
            }
        }

        // Other studies get the bar unless the current key is Renko, in which case only the Renko
        // study above receives it.
        for(Study st : chartState.dataByKey.values()){
            if(!st.name.equalsIgnoreCase(chartRender.currentKey) && !chartRender.currentKey.equalsIgnoreCase("Renko"))
                st.appendPoint(bar);
        }
        // Re-read after appending so the new length is compared with the earlier count.
        data = seriesByName.get(chartRender.currentKey).get(0).items;

        int delta = 0;

        // For other primary charts delta stays 0, so the viewport is refreshed without shifting.
        if(currentPrimarySeriesKey.equals("Renko") ||
                currentPrimarySeriesKey.equals("Heikin Ashi"))
            delta = data.size() - previousCount;
        chartRender.updateViewport(delta, false, true);

        chartRender.refreshRender();
        // The label is updated only when the primary series has items.
        if(data.size()>0)
            updateLastTick(bar);

        invalidate();
    }
    /**
     * Handles the first set of bars for a request. It clears the downloading flag before the key
     * check, so even a stale response removes the downloading message. It then rebuilds derived
     * series, recalculates every other study, sets the viewport, starts a delayed tool refresh for
     * active tradable scrips, restores saved tools and updates hasNewer.
     */
    @Override
    public final void onInitialBars(String key, ArrayList initialBars, boolean isActive)  {
        try {
            String currentPrimarySeriesKey = chartRender.currentKey;

            int previousCount = 0;

            // The current Renko or Heikin Ashi length is read before any rebuild so the number of
            // new bricks or candles can be worked out afterwards.
            if(currentPrimarySeriesKey.equalsIgnoreCase("Renko") ||
                    currentPrimarySeriesKey.equalsIgnoreCase("Heikin Ashi"))
            {
                if(seriesByName.containsKey(currentPrimarySeriesKey) && seriesByName.get(currentPrimarySeriesKey).size() > 0)
                    previousCount = seriesByName.get(currentPrimarySeriesKey).get(0).items.size();
            }

            downloading = false;

            if(key.compareTo(chartKey)!=0)
            {
                return;
            }

            // An empty or null result marks the chart as having no data only when the request is
            // active, then redraws and stops.
            if(initialBars == null || initialBars.size() == 0)
            {
                if (isActive) {
                    chartRender.noData = true;
                }
                invalidate();
                return;

            }
            chartRender.noData = false;
            int deltaCount = initialBars.size();

            // For Renko the saved style decides the rebuild: Traditional recalculates bricks at
            // once and tells the user when none fit the price range, and any other style asks the
            // provider for a fresh ATR value using the study's ATR period.
            if(chartState.priceType == ChartType2.RENKO)
            {
                ArrayList<Parameters> listIndicator = StudyParameters.getInstance(getContext()).getIndicatorParamList();
                if (listIndicator != null) {
                    for (Parameters param : listIndicator)
                    {
                        if (param.GetValue("identifier").toString().equalsIgnoreCase("Renko"))
                        {
                            String renkoStyle = param.GetValue("renko_style").toString();
                            if(renkoStyle.equalsIgnoreCase("Traditional"))
                            {
                                RenkoStudy renko = (RenkoStudy) chartState.dataByKey.get("Renko");
                                renko.recalculate();
                                List<ValueProvider> candleitems = renko.seriesMap.get("Renko").items;
                                List<ValueProvider> baseitems = renko.inputData;
                                if(baseitems != null && baseitems.size() > 0 && candleitems != null && candleitems.size() == 0)
                                {
                                    AppUtils.getInstance().showToast(getContext(), Toast.LENGTH_SHORT, "Renko brick size exceeds the price range");
                                }
                            }
                            else{
                                RenkoStudy renko = (RenkoStudy) chartState.dataByKey.get("Renko");
                                ChartDataProvider.getInstance(this).fetchLatestValue(chartState.scrip, renko, renko.atrPeriod);
                            }
                            break;
                        }
                    }
                }
            }
            else if(chartState.priceType == ChartType2.HEIKIN_ASHI)
            {
                ArrayList<Parameters> listIndicator = StudyParameters.getInstance(getContext()).getIndicatorParamList();
                if (listIndicator != null) {
                    for (Parameters param : listIndicator)
                    {
                        // This match is case-sensitive, unlike the Renko one above.
                        if (param.GetValue("identifier").toString().equals("Heikin Ashi"))
                        {
                            chartState.dataByKey.get("Heikin Ashi").recalculate();
                            break;
                        }
                    }
                }
            }

            List<ValueProvider> chartList = new ArrayList<>();
            if(seriesByName.containsKey(chartRender.currentKey)) {
                if(seriesByName.get(chartRender.currentKey).size() > 0)
                    chartList = seriesByName.get(chartRender.currentKey).get(0).items;
            }
            // For derived charts the shift is the change in item count; 80 bricks before and 95
            // after gives 15. For plain charts it stays the number of raw bars received.
            if(currentPrimarySeriesKey.equals("Renko") || currentPrimarySeriesKey.equals("Heikin Ashi")) {
                deltaCount = (chartList.size() - previousCount);
            }

            // activeItems is refreshed because the primary series may now hold a different list.
            chartRender.activeItems = seriesByName.get(chartRender.currentKey).get(0).items;

            // Each study other than the primary one is recalculated in full rather than fed
            // incrementally.
            for (Study study : chartState.dataByKey.values()) {
                if (!study.name.equalsIgnoreCase(chartRender.currentKey)) {
                    study.recalculate();
                }
            }

            chartRender.updateViewport(deltaCount, isActive, false);

            chartRender.refreshRender();
            if(isActive)
            {
                // The label comes from the last raw bar, but only when the primary series is not
                // empty.
                if(chartList.size() > 0)
                    updateLastTick((Candle) initialBars.get(initialBars.size()-1));
                // ToolRefreshTask is scheduled 500 ms later, and only when no tradable error is
                // recorded for this exchange and symbol.
                if(AppUtils.getInstance().getTradableErrorByName(getContext(),chartState.scrip.getExchange().getValue(),chartState.scrip.getTradingSymbol()) == null) {
                    postDelayed(new ToolRefreshTask(this), 500L);
                }

            }
            // Tools saved for this chart are recreated or shifted by the same delta used for the
            // viewport.
            adjustToolsAfterDownload(deltaCount);

            chartRender.hasNewer = chartRender.getScrollOffset() <= 0
                    && chartRender.currentIndex != (chartRender.activeItems.size() - 1);

            invalidate();
        } catch (Exception ex) {
            ex.getMessage();
        }
    }
    /**
     * Completes a pivot-type study once the provider has loaded pivot data. The "studytype"
     * parameter picks standard, Fibonacci or, for any other value, Camarilla, deciding the layout,
     * renderers, colours and series. The study is drawn over the current primary chart with the
     * parameter identifier as its key and is added without forcing a render.
     */
    @Override
    public final void onPivotLoaded(HashMap<String, HashMap<String, ValueProvider>> items,
                              Parameters params, Study study, String key){
        String currentPrimarySeriesKey = chartRender.currentKey;

        String identifier = params.GetValue("identifier").toString();

        ChartLayout layOut;
        List<BasicRender> renders;

        if(params.params.get("studytype").Value.toString().equalsIgnoreCase("PIVOT_POINT")) {
            ChartType2 priceType = ChartType2.NONE;
            StudyType studyType = StudyType.PIVOT_POINT;

            String label = study.getDisplayName();
            layOut = new ChartLayout(identifier, priceType, studyType,
                    false, true, currentPrimarySeriesKey,label);

            renders = RenderFactory.getRender(getContext(),ChartType.PIVOT_LINE, studyType, priceType, null, identifier);

            applyStudyColors(studyType, renders, params);
        }
        else if(params.params.get("studytype").Value.toString().equalsIgnoreCase("FIBONACCI_PIVOT_POINT")) {
            ChartType2 priceType = ChartType2.NONE;
            StudyType studyType = StudyType.FIBONACCI_PIVOT_POINT;

            String label = study.getDisplayName();
            layOut = new ChartLayout(identifier, priceType, studyType,
                    false, true, currentPrimarySeriesKey,label);

            renders = RenderFactory.getRender(getContext(),ChartType.PIVOT_LINE, studyType, priceType, null, identifier);

            applyStudyColors(studyType, renders, params);
        }
        else {
            ChartType2 priceType = ChartType2.NONE;
            StudyType studyType = StudyType.CAMARILLA_POINT;

            String label = study.getDisplayName();
            layOut = new ChartLayout(identifier, priceType, studyType,
                    false, true, currentPrimarySeriesKey,label);

            renders = RenderFactory.getRender(getContext(),ChartType.PIVOT_LINE, studyType, priceType, null, identifier);

            applyStudyColors(studyType, renders, params);
        }

        // When a layout already exists for this identifier, its hasVolume flag is carried over so
        // a reload does not change pane sizing.
        if(chartState.layoutByKey.containsKey(identifier)){
            ChartLayout layOutValue = chartState.layoutByKey.get(identifier);
            layOut.hasVolume = layOutValue.hasVolume;
        }

        chartState.rendersByKey.put(identifier, renders);
        chartState.layoutByKey.put(identifier, layOut);

        chartState.dataByKey.put(layOut.symbol, study);

        // The last pivot bar is set only when the result map has a non-empty entry for the given
        // key; the value is then picked by the chosen time period.
        if(items !=null && items.size() > 0 && items.get(key) !=null && items.get(key).size() > 0) {
            PivotPointStudy pv = (PivotPointStudy) study;
            ValueProvider item = items.get(key).
                    get(params.params.get("timeperiod").Value);
            pv.lastBar = item;
            pv.period = chartState.period.getValue();
        }

        // Recalculation runs only when the chart's period value is smaller than the pivot time
        // period's value, so a daily pivot on an intraday chart is computed while an equal or
        // longer chart period leaves it unchanged.
        if(chartState.period.getValue() < chartState.period.
                convertTimePeriod(params.params.get("timeperiod").Value.toString()).getValue()) {
            study.recalculate();
        }

        chartRender.registerChart(identifier, currentPrimarySeriesKey, true);

        List<ChartSeries> series = new ArrayList<ChartSeries>();
        // Seven series for standard and Fibonacci pivots and thirteen for Camarilla, matching the
        // renderer counts the colour cases expect.
        if(params.params.get("studytype").Value.toString().equalsIgnoreCase("PIVOT_POINT")) {
            series.add(study.seriesMap.get("PIVOT"));
            series.add(study.seriesMap.get("R1"));
            series.add(study.seriesMap.get("S1"));
            series.add(study.seriesMap.get("R2"));
            series.add(study.seriesMap.get("S2"));
            series.add(study.seriesMap.get("R3"));
            series.add(study.seriesMap.get("S3"));
        }
        else if(params.params.get("studytype").Value.toString().equalsIgnoreCase("FIBONACCI_PIVOT_POINT"))
        {
            series.add(study.seriesMap.get("FIBONACCI_PIVOT"));
            series.add(study.seriesMap.get("R1"));
            series.add(study.seriesMap.get("S1"));
            series.add(study.seriesMap.get("R2"));
            series.add(study.seriesMap.get("S2"));
            series.add(study.seriesMap.get("R3"));
            series.add(study.seriesMap.get("S3"));
        }
        else {
            series.add(study.seriesMap.get("CAMARILLA"));
            series.add(study.seriesMap.get("R1"));
            series.add(study.seriesMap.get("S1"));
            series.add(study.seriesMap.get("R2"));
            series.add(study.seriesMap.get("S2"));
            series.add(study.seriesMap.get("R3"));
            series.add(study.seriesMap.get("S3"));
            series.add(study.seriesMap.get("R4"));
            series.add(study.seriesMap.get("S4"));
            series.add(study.seriesMap.get("R5"));
            series.add(study.seriesMap.get("S5"));
            series.add(study.seriesMap.get("R6"));
            series.add(study.seriesMap.get("S6"));
        }
        seriesByName.put(layOut.symbol, series);

        chartRender.addSeries(layOut.symbol, renders, series, false);

    }
    /**
     * Restores or shifts drawing tools saved for this chart after new bars shift the indices. When
     * there are no more live tools than saved ones, each saved tool is matched by its toolkey: a
     * live tool with both end points placed (x index not -1) is kept and shifted if its chart
     * still has a layout, and any other is recreated from its saved parameters. Otherwise every
     * live tool is shifted by deltaCount.
     */
    public final void adjustToolsAfterDownload(int deltaCount) {
        HashMap<String, Parameters> itemTools;
        try{
            ToolUtils toolUtils = new ToolUtils(getContext());
            // The saved tools are looked up by the controller's tool key; no entry, or a failure
            // reading preferences, ends the method with no changes.
            itemTools = (HashMap) toolUtils.getRToolsParamFromSharedPref().get(chartRender.getToolsKey());
            if(itemTools==null)
                return;
        }catch(Exception e){
            e.getMessage();
            return;
        }

        try {
            if (chartRender.tools.size() <= itemTools.size()) {

                for (Map.Entry<String, Parameters> entry : itemTools.entrySet()) {
                    Parameters toolParams = entry.getValue();
                    String toolKey = toolParams.GetValue("toolkey").toString();
                    boolean isExist1 = false;
                    if (chartRender.tools.containsKey(toolKey)) {

                        AbstractTool temTool = chartRender.tools.get(toolKey);
                        if (temTool.startPoint.xAXISindex != -1 && temTool.endPoint.xAXISindex != -1) {
                            if (chartRender.layouts.containsKey(temTool.chart.identifier)) {
                                temTool.adjustendPtafterDownload(deltaCount);
                            }
                            // A tool with both points placed counts as existing even when its
                            // chart has no layout, so it is neither shifted nor recreated.
                            isExist1 = true;
                        }
                    }
                    if (!isExist1) {
                        chartRender.createToolFromParams(chartRender.context, toolParams);
                    }
                }

            } else {
                for (AbstractTool tool : chartRender.tools.values()) {
                    tool.adjustendPtafterDownload(deltaCount);
                }
            }

        } catch (Exception e) {

        }

    }
    /**
     * Records the tick's close in chartState and, for a plain price chart, rewrites the primary
     * layout's label from exchange, instrument name, period and that close; Renko and Heikin Ashi
     * labels are left alone.
     */
    public final void updateLastTick(Candle tick)
    {
        try{

            chartState.close = tick.close;

            if((!chartRender.currentKey.equalsIgnoreCase("Renko")) && (!chartRender.currentKey.
                    equalsIgnoreCase("Heikin Ashi")))
                chartState.layoutByKey.get(chartRender.currentKey).layout.
                        label = ChartUtils.formatExchangeLabel(chartState.scrip.getExchange(), chartState.scrip.getInstrumentName(),
                                chartState.period, chartState.close);
        }
        catch(Exception ex)
        {
            ex.getMessage();
        }
    }
    /**
     * Lets other classes request a redraw without touching the view directly.
     */
    public final void redraw()
    {
        invalidate();
    }

    /**
     * Draws the chart through the controller. The watermark is drawn first, only in full screen,
     * with data present, not downloading, a primary chart type other than AREA and the watermark
     * enabled. The downloading or no-data message is drawn last so it sits on top; downloading
     * takes precedence.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {

            Paint paint = chartRender.renderer.getPenForCaption(getContext());
            // The caption pen is set to stroke width 1 and silver before the chart is drawn, so
            // the message text at the end uses these settings.
            paint.setStrokeWidth(1);

            paint.setColor(chartRender.context.getResources().getColor(R.color.silver2));

            if((!downloading) && (!chartRender.noData) && chartRender.fullScreen && (chartRender.seriesMap.get(chartRender.currentKey).
                    get(0).render.chartType != ChartType.AREA) && (chartRender.renderer.isWaterMarkEnabled))
            {
                chartRender.drawWatermark(canvas);
            }

            chartRender.drawChart(canvas, chartState.period);

            if(downloading)
            {
                // The text starts a third of the way across and half way down, offset by the
                // view's own left and top.
                canvas.drawText("DOWNLOADING....", this.getLeft() + (this.getWidth() / 3), this.getTop() + ( this.getHeight() / 2), paint);

            }
            else if(chartRender.noData)
            {
                canvas.drawText("No Data..", this.getLeft() + (this.getWidth() / 3), this.getTop() + ( this.getHeight() / 2), paint);
            }

        } catch (Exception ex) {
            ex.getMessage();
        }

    }

    /**
     * Creates the volume series from raw bars under the fixed key "VOLUME". hasVolume switches the
     * label to "VOLUME PLUS" and is passed to the renderer factory. The chart is registered only
     * when isCandles is set, while the series is always handed to the controller with forceRender.
     */
    public final void addVolumeSeries(List bars, boolean isVisible, boolean hasVolume, boolean forceRender, boolean isCandles)
    {
        List<ChartSeries> series = new ArrayList<ChartSeries>();
        // The volume series wraps the same bars list the price chart uses, which is why
        // reloadChart can update both by pointing their items at new bars.
        series.add(new CandleSeries2(bars));
        seriesByName.put("VOLUME", series);

        String label = "VOLUME";
        if(hasVolume)
        {
            label = "VOLUME PLUS";
        }
        ChartType2 priceType = ChartType2.NONE;
        StudyType studyType = StudyType.VOLUME;

        chartState.layoutByKey.put("VOLUME", new ChartLayout("VOLUME", priceType, studyType,
                true, isVisible, "", label));

        List<BasicRender> renders = RenderFactory.getRender(getContext(),ChartType.VOLUME, studyType,
                priceType,null, hasVolume, "VOLUME");
        chartState.rendersByKey.put("VOLUME", renders);

        if(isCandles) {
            chartRender.registerChart("VOLUME", null, true);
        }
        chartRender.addSeries("VOLUME", renders, series, forceRender);
    }
    /**
     * Adds the price volume trend study in its own pane. It reads the current key's first series
     * directly instead of using the base-ticks helper, so a missing primary series throws and the
     * study is not added.
     */
    public final void addPvtStudy(Parameters params, String key, boolean isVisible){
        try
        {
            String parent = chartRender.currentKey;

            List<ValueProvider> items = seriesByName.get(parent).get(0).items;

            StudyFactory factory = new StudyFactory();
            StudyType studyType = StudyType.PVT;
            ChartType2 priceType = ChartType2.NONE;
            PriceVolumeTrendStudy study = (PriceVolumeTrendStudy)factory.createStudy(studyType, priceType, items,
                    params);

            String label = study.getDisplayName();
            ChartLayout layOut = new ChartLayout(key, priceType, studyType,
                    true, true, "", label);

            List<BasicRender> renders = RenderFactory.getRender(getContext(),ChartType.LINE, studyType, priceType,null,key);

            chartState.rendersByKey.put(key, renders);
            chartState.layoutByKey.put(key, layOut);


            applyStudyColors(studyType, renders, params);

            chartRender.registerChart(key, null, true);

            chartState.dataByKey.put(layOut.symbol, study);
            study.recalculate();

            List<ChartSeries> series = new ArrayList<ChartSeries>();

            series.add(study.seriesMap.get("PVT"));

            seriesByName.put(layOut.symbol, series);
            chartRender.addSeries(layOut.symbol, renders, series, isVisible);
        }
        catch(Exception ex)
        {
            ex.getMessage();
        }
    }
    /**
     * Adds the money flow index in its own pane with one "MFI" series coloured from mfi_line.
     */
    public final void addMfiStudy(Parameters parameters, String key, boolean isVisible){
        try
        {
            StudyFactory factory = new StudyFactory();
            StudyType studyType = StudyType.MFI;
            ChartType2 priceType = ChartType2.NONE;

            MfiIndicator study = (MfiIndicator) factory.createStudy(studyType, priceType, getBaseChartTicksForStudyCalculation(),
                    parameters);

            ChartLayout layout = new ChartLayout(key, priceType, studyType,
                    true, true, "", study.getDisplayName());

            List<BasicRender> renders = RenderFactory.getRender(getContext(),ChartType.LINE, studyType, priceType, null, key);
            chartState.rendersByKey.put(key, renders);
            chartState.layoutByKey.put(key, layout);

            applyStudyColors(studyType, renders, parameters);

            chartState.dataByKey.put(layout.symbol, study);
            if (study.inputData.size() > 0) {
                study.recalculate();
            }
            chartRender.registerChart(key, null, true);

            List<ChartSeries> series = new ArrayList<>();
            series.add(study.seriesMap.get("MFI"));
            seriesByName.put(layout.symbol, series);

            chartRender.addSeries(layout.symbol, renders, series, isVisible);
        } catch (Exception e) {
            e.getMessage();
        }
    }
    /**
     * Adds the Chande momentum study in its own pane. It first adds an "input" parameter set to
     * "Close" on the caller's parameter set, so that object keeps the extra entry afterwards.
     */
    public final void addCmoStudy(Parameters params, String key, boolean isVisible){
        try
        {
            Param p2 = new Param();
            p2.Value = "Close";
            params.Add("input", p2);

            StudyFactory factory = new StudyFactory();
            StudyType studyType = StudyType.CMO;
            ChartType2 priceType = ChartType2.NONE;
            ChandeMomentumStudy study = (ChandeMomentumStudy) factory.createStudy(studyType, priceType, getBaseChartTicksForStudyCalculation(),
                    params);

            String label = study.getDisplayName();
            ChartLayout layout = new ChartLayout(key, priceType, studyType,
                    true, true, "", label);

            // Filed under the key and recalculated before renderers exist, like TRIX.
            chartState.dataByKey.put(key, study);
            study.recalculate();

            List<BasicRender> renders = RenderFactory.getRender(getContext(),ChartType.LINE, studyType,
                    priceType, null, key);
            chartState.rendersByKey.put(key, renders);
            chartState.layoutByKey.put(key, layout);

            applyStudyColors(studyType, renders, params);

            chartRender.registerChart(key, null, true);

            List<ChartSeries> series = new ArrayList<ChartSeries>();
            series.add(study.seriesMap.get("cmor"));

            seriesByName.put(layout.symbol, series);

            chartRender.addSeries(layout.symbol, renders, series, isVisible);
        }
        catch(Exception ex)
        {
            ex.getMessage();
        }
    }
    /**
     * Adds CCI in its own pane, filed under the key, with the CCI line and its average coloured
     * from ccilinecolor and avglinecolor.
     */
    public final void addCciStudy(Parameters parameters, String key, boolean isVisible) {
        try {
            StudyFactory factory = new StudyFactory();
            StudyType studyType = StudyType.CCI;
            ChartType2 priceType = ChartType2.NONE;

            CciStudy study = (CciStudy) factory.createStudy(studyType, priceType,
                    getBaseChartTicksForStudyCalculation(),
                    parameters);

            String label = study.getDisplayName();
            ChartLayout layout = new ChartLayout(key, priceType, studyType,
                    true, true, "", label);

            chartState.dataByKey.put(key, study);
            if (study.inputData.size() > 0) {
                study.recalculate();
            }
            List<BasicRender> renders = RenderFactory.getRender(getContext(),ChartType.LINE, studyType, priceType, null, key);
            chartState.rendersByKey.put(key, renders);
            chartState.layoutByKey.put(key, layout);

            applyStudyColors(studyType, renders, parameters);

            chartRender.registerChart(key, null, true);

            List<ChartSeries> series = new ArrayList<ChartSeries>();
            series.add(study.seriesMap.get("cciperiod"));
            series.add(study.seriesMap.get("avgperiod"));
            seriesByName.put(layout.symbol, series);

            chartRender.addSeries(layout.symbol, renders, series, isVisible);
        } catch (Exception e) {
            e.getMessage();
        }
    }
    /**
     * Adds the accumulation distribution study in its own pane with one "advr" series.
     */
    public final void addAdvStudy(Parameters parameters, String key, boolean isVisible) {
        try
        {
            StudyFactory factory = new StudyFactory();
            StudyType studyType = StudyType.ADV;
            ChartType2 priceType = ChartType2.NONE;

            AccumulationDistributionStudy study = (AccumulationDistributionStudy) factory.
                    createStudy(studyType, priceType, getBaseChartTicksForStudyCalculation(), parameters);

            String label = study.getDisplayName();
            ChartLayout layout = new ChartLayout(key, priceType, studyType,
                    true, true, "", label);


            List<BasicRender> renders = RenderFactory.getRender(getContext(),ChartType.LINE, studyType,
                    priceType, null, key);
            chartState.rendersByKey.put(key, renders);
            chartState.layoutByKey.put(key, layout);

            applyStudyColors(studyType, renders, parameters);

            chartState.dataByKey.put(layout.symbol, study);
            if (study.inputData.size() > 0) {
                study.recalculate();
            }
            chartRender.registerChart(key, null, true);
            List<ChartSeries> series = new ArrayList<ChartSeries>();
            series.add(study.seriesMap.get("advr"));
            seriesByName.put(layout.symbol, series);

            chartRender.addSeries(layout.symbol, renders, series, isVisible);
        } catch (Exception e) {
            e.getMessage();
        }
    }
    /**
     * Adds rate of change in its own pane, filed under the key and recalculated without an input
     * check, with renderers chosen by the study's average type.
     */
    public final void addRocStudy(Parameters parameters, String key, boolean isVisible) {
        try {
            StudyFactory factory = new StudyFactory();
            StudyType studyType = StudyType.ROC;
            ChartType2 priceType = ChartType2.NONE;

            RocIndicator study = (RocIndicator) factory.createStudy(studyType, priceType,
                    getBaseChartTicksForStudyCalculation(),
                    parameters);

            ChartLayout layout = new ChartLayout(key, priceType, studyType,
                    true, true, "", study.getDisplayName());

            chartState.dataByKey.put(key, study);

            study.recalculate();

            List<BasicRender> renders = RenderFactory.getRender(getContext(),ChartType.LINE, studyType, priceType,study.averageType, key);
            chartState.rendersByKey.put(key, renders);
            chartState.layoutByKey.put(key, layout);

            // The ROC case colours render 0 from avglinecolor and render 1 from roclinecolor.
            applyStudyColors(studyType, renders, parameters);

            chartRender.registerChart(key, null, true);
            List<ChartSeries> series = new ArrayList<ChartSeries>();
            series.add(study.seriesMap.get("rocperiod"));
            series.add(study.seriesMap.get("avgperiod"));
            seriesByName.put(layout.symbol, series);

            chartRender.addSeries(layout.symbol, renders, series, isVisible);
        } catch (Exception e) {
            e.getMessage();
        }
    }
    /**
     * Adds on-balance volume in its own pane with one "OBV" series.
     */
    public final void addObvStudy(Parameters params, String key, boolean isVisible){
        try
        {
            StudyFactory factory = new StudyFactory();
            StudyType studyType = StudyType.OBV;
            ChartType2 priceType = ChartType2.NONE;

            OnBalanceVolume study = (OnBalanceVolume)factory.createStudy(studyType, priceType, getBaseChartTicksForStudyCalculation(),
                    params);

            String label = study.getDisplayName();
            ChartLayout layout = new ChartLayout(key, priceType, studyType,
                    true, true, "", label);

            List<BasicRender> renders = RenderFactory.getRender(getContext(),ChartType.LINE, studyType, priceType,null,key);
            chartState.rendersByKey.put(key, renders);
            chartState.layoutByKey.put(key, layout);

            applyStudyColors(studyType, renders, params);

            chartState.dataByKey.put(layout.symbol, study);
            if (study.inputData.size() > 0){
                study.recalculate();
            }

            chartRender.registerChart(key, null, true);

            List<ChartSeries> series = new ArrayList<>();
            series.add(study.seriesMap.get("OBV"));

            seriesByName.put(layout.symbol, series);

            chartRender.addSeries(layout.symbol, renders, series, isVisible);
        }
        catch(Exception ex)
        {
            ex.getMessage();
        }
    }
    /**
     * Adds parabolic SAR over the current primary chart; the single renderer gets maf_color as up
     * and af_color as down colour.
     */
    public final void addPsarStudy(Parameters parameters, String key, boolean isVisible){
        try
        {
            String parent = chartRender.currentKey;

            StudyFactory factory = new StudyFactory();
            StudyType studyType = StudyType.PSAR;
            ChartType2 priceType = ChartType2.NONE;

            ParabolicSar study = (ParabolicSar)factory.createStudy(studyType, priceType, getBaseChartTicksForStudyCalculation(),
                    parameters);

            String label = study.getDisplayName();
            ChartLayout layOut = new ChartLayout(key, priceType, studyType,
                    false, true, parent, label);

            List<BasicRender> renders = RenderFactory.getRender(getContext(),ChartType.LINE, studyType, priceType,null,key);
            chartState.rendersByKey.put(key, renders);
            chartState.layoutByKey.put(key, layOut);

            applyStudyColors(studyType, renders, parameters);

            chartState.dataByKey.put(layOut.symbol, study);
            study.recalculate();

            chartRender.registerChart(key, parent, true);
            List<ChartSeries> series = new ArrayList<ChartSeries>();

            series.add(study.seriesMap.get("PSAR"));

            seriesByName.put(layOut.symbol, series);

            chartRender.addSeries(layOut.symbol, renders, series, isVisible);
        }
        catch(Exception ex)
        {
            ex.getMessage();
        }
    }
    /**
     * Adds the balance of power study in its own pane with the "bopr" series.
     */
    public final void addBopStudy(Parameters params, String key, boolean isVisible){
        try
        {
            StudyFactory factory = new StudyFactory();
            StudyType studyType = StudyType.BOP;
            ChartType2 priceType = ChartType2.NONE;

            BopStudy study = (BopStudy)factory.createStudy(studyType, priceType, getBaseChartTicksForStudyCalculation(),
                    params);

            String label = study.getDisplayName();
            ChartLayout layout = new ChartLayout(key, priceType, studyType,
                    true, true, "", label);

            List<BasicRender> renders = RenderFactory.getRender(getContext(),ChartType.LINE, studyType, priceType,null,key);
            chartState.rendersByKey.put(key, renders);
            chartState.layoutByKey.put(key, layout);

            // BOP colours two renders, the line and a horizontal reference line.
            applyStudyColors(studyType, renders, params);

            chartState.dataByKey.put(layout.symbol, study);
            if (study.inputData.size() > 0){
                study.recalculate();
            }

            chartRender.registerChart(key, null, true);

            List<ChartSeries> series = new ArrayList<>();
            series.add(study.seriesMap.get("bopr"));

            seriesByName.put(layout.symbol, series);

            chartRender.addSeries(layout.symbol, renders, series, isVisible);
        }
        catch(Exception ex)
        {
            ex.getMessage();
        }
    }
    /**
     * Adds the ulcer index in its own pane with a single "UlcerIndex" series.
     */
    public final void addUlcerIndexStudy(Parameters parameters, String key, boolean isVisible){
        try
        {
            StudyFactory factory = new StudyFactory();
            StudyType studyType = StudyType.ULCER_INDEX;
            ChartType2 priceType = ChartType2.NONE;

            UlcerIndexStudy study = (UlcerIndexStudy) factory.createStudy(studyType, priceType,
                    getBaseChartTicksForStudyCalculation(),
                    parameters);


            String label = study.getDisplayName();
            ChartLayout layOut = new ChartLayout(key, priceType, studyType,
                    true, true, "", label);

            List<BasicRender> renders = RenderFactory.getRender(getContext(),ChartType.LINE, studyType, priceType,null,key);
            chartState.rendersByKey.put(key, renders);
            chartState.layoutByKey.put(key, layOut);


            applyStudyColors(studyType, renders, parameters);

            chartState.dataByKey.put(layOut.symbol, study);
            if (study.inputData.size() > 0) {
                study.recalculate();
            }

            chartRender.registerChart(key, null, true);

            List<ChartSeries> series = new ArrayList<ChartSeries>();
            series.add(study.seriesMap.get("UlcerIndex"));

            seriesByName.put(layOut.symbol, series);

            chartRender.addSeries(layOut.symbol, renders, series, isVisible);
        }
        catch(Exception ex)
        {
            ex.getMessage();
        }
    }
    /**
     * Adds the disparity index in its own pane with one "diAverage" series; its colour case reads
     * di_linecolor and hrz_linecolor for two renders.
     */
    public final void addDisparityIndexStudy(Parameters parameters, String key, boolean isVisible) {
        try {
            StudyFactory factory = new StudyFactory();
            StudyType studyType = StudyType.DISPARITY_INDEX;
            ChartType2 priceType = ChartType2.NONE;

            DisparityIndex study = (DisparityIndex) factory.createStudy(studyType, priceType, getBaseChartTicksForStudyCalculation(), parameters);

            String label = study.getDisplayName();
            ChartLayout layout = new ChartLayout(key, priceType, studyType,
                    true, true, "", label);

            List<BasicRender> renders = RenderFactory.getRender(getContext(), ChartType.LINE, studyType, priceType, null, key);
            chartState.rendersByKey.put(key, renders);
            chartState.layoutByKey.put(key, layout);

            applyStudyColors(studyType, renders, parameters);
            chartState.dataByKey.put(layout.symbol, study);
            if (study.inputData.size() > 0) {
                study.recalculate();
            }
            chartRender.registerChart(key, null, true);

            List<ChartSeries> series = new ArrayList<ChartSeries>();
            series.add(study.seriesMap.get("diAverage"));
            seriesByName.put(layout.symbol, series);

            chartRender.addSeries(layout.symbol, renders, series, isVisible);
        } catch (Exception e) {
            e.getMessage();
        }
    }
    public final boolean isDownloading() {
        return downloading;
    }
    /**
     * Adds the negative volume index in its own pane with the index line and its moving average.
     */
    public final void addNviStudy(Parameters parameters, String key, boolean isVisible){
        try
        {
            StudyFactory factory = new StudyFactory();
            StudyType studyType = StudyType.NVI;
            ChartType2 priceType = ChartType2.NONE;

            NegativeVolumeIndex study = (NegativeVolumeIndex)factory.createStudy(studyType, priceType,
                    getBaseChartTicksForStudyCalculation(),
                    parameters);

            String label = study.getDisplayName();
            ChartLayout layout = new ChartLayout(key, priceType, studyType,
                    true, true, "", label);

            List<BasicRender> renders = RenderFactory.getRender(getContext(),ChartType.LINE, studyType,
                    priceType, null, key);
            chartState.rendersByKey.put(key, renders);
            chartState.layoutByKey.put(key, layout);

            applyStudyColors(studyType, renders, parameters);

            chartState.dataByKey.put(layout.symbol, study);
            if (study.inputData.size() > 0){
                study.recalculate();
            }

            chartRender.registerChart(key, null, true);

            List<ChartSeries> series = new ArrayList<>();
            series.add(study.seriesMap.get("nvir"));
            series.add(study.seriesMap.get("mavg"));

            seriesByName.put(layout.symbol, series);

            chartRender.addSeries(layout.symbol, renders, series, isVisible);
        }
        catch(Exception ex)
        {
            ex.getMessage();
        }
    }
    /**
     * Adds Chaikin money flow in its own pane with the CMF line and a horizontal reference line.
     */
    public final void addCmfStudy(Parameters parameters, String key, boolean isVisible){
        try
        {
            StudyFactory factory = new StudyFactory();
            StudyType studyType = StudyType.CMF;
            ChartType2 priceType = ChartType2.NONE;

            ChaikinMoneyFlow study = (ChaikinMoneyFlow) factory.createStudy(studyType, priceType,
                    getBaseChartTicksForStudyCalculation(),
                    parameters);

            String label = study.getDisplayName();

            ChartLayout layout = new ChartLayout(key, priceType, studyType,
                    true, true, "", label);

            List<BasicRender> renders = RenderFactory.getRender(getContext(),ChartType.LINE, studyType, priceType,null,key);
            chartState.rendersByKey.put(key, renders);
            chartState.layoutByKey.put(key, layout);

            applyStudyColors(studyType, renders, parameters);

            chartState.dataByKey.put(layout.symbol, study);
            if (study.inputData.size() > 0){
                study.recalculate();
            }

            chartRender.registerChart(key, null, true);

            List<ChartSeries> series = new ArrayList<>();
            series.add(study.seriesMap.get("CMF"));

            series.add(study.seriesMap.get("hrz_line"));
            seriesByName.put(layout.symbol, series);
            chartRender.addSeries(layout.symbol, renders, series, isVisible);
        } catch (Exception e) {
            e.getMessage();
        }
    }
    /**
     * Adds the alligator study over the current primary chart with jaw, teeth and lips series
     * coloured in that order.
     */
    public final void addAlligatorStudy(Parameters params, String key, boolean isVisible){
        try
        {
            String parent = chartRender.currentKey;

            StudyFactory factory = new StudyFactory();
            StudyType studyType = StudyType.ALLIGATOR;
            ChartType2 priceType = ChartType2.NONE;

            AlligatorStudy study = (AlligatorStudy)factory.createStudy(studyType, priceType, getBaseChartTicksForStudyCalculation(),
                    params);

            String label = study.getDisplayName();

            ChartLayout layout = new ChartLayout(key, priceType, studyType,
                    false, true,parent, label);

            List<BasicRender> renders = RenderFactory.getRender(getContext(),ChartType.LINE, studyType, priceType,null,key);
            chartState.rendersByKey.put(key, renders);
            chartState.layoutByKey.put(key, layout);

            applyStudyColors(studyType, renders, params);

            chartState.dataByKey.put(layout.symbol, study);

            if (study.inputData.size() >0){
                study.recalculate();
            }

            chartRender.registerChart(key, parent , true);

            List<ChartSeries> series = new ArrayList<ChartSeries>();
            series.add(study.seriesMap.get("jawr"));
            series.add(study.seriesMap.get("teethr"));
            series.add(study.seriesMap.get("lipsr"));

            seriesByName.put(layout.symbol, series);
            chartRender.addSeries(layout.symbol, renders, series, isVisible);
        }
        catch(Exception ex)
        {
            ex.getMessage();
        }
    }
    /**
     * Entry point for adding a study from a parameter set: the "identifier" value becomes the
     * chart key and "studytype" chooses the add method. Before the switch the current primary
     * layout's model is set to PRICE; BORING_CANDLE changes only the "price" layout's model. An
     * unknown type name throws in valueOf and is dropped.
     */
    public final void addStudy(Parameters parameters, boolean isVisible) {
        try {
            String key = parameters.GetValue("identifier").toString();

            StudyType studyType = StudyType.valueOf(parameters.GetValue("studytype").toString());

            getPosition_ChartToBeInsert();

            String parent = chartRender.currentKey;
            ChartLayout prevLayOut = chartRender.layouts.get(parent);

            // The model is reset before every add, so a boring-candle model on the current layout
            // is cleared when any other study is added.
            prevLayOut.chartModel = StudyType.PRICE;

            switch (studyType) {
                case MOVING_AVG:
                    addMovingAverage(parameters, key, isVisible);
                    break;
                case HIGH_LOW_MOVING_AVG:
                    addHighLowMovingAvgStudy(parameters, key, isVisible);
                    break;
                case DOUBLE_MOVING_AVG:
                    addDoubleMovingAvgStudy(parameters, key, isVisible);
                    break;
                case BOLLINGER_BAND:
                    addBollingerBandStudy(parameters, key, isVisible);
                    break;
                case RSI:
                    addRsiStudy(parameters, key, isVisible);
                    break;
                case STOCHASTIC:
                    addStochasticStudy(parameters, key, isVisible);
                    break;
                case ADX:
                    addAdxStudy(parameters, key, isVisible);
                    break;
                case KST:
                    addKstStudy(parameters, key, isVisible);
                    break;
                case MACD:
                    addMacdStudy(parameters, key, isVisible);
                    break;
                case SUPERTREND:
                    addSupertrendStudy(parameters, key, isVisible);
                    break;
                case ATR:
                    addAtrStudy(parameters, key, isVisible);
                    break;
                case GANNHILO:
                    addGannHiLoStudy(parameters, key, isVisible);
                    break;
                case ICHIMOKU:
                    addIchimokuStudy(parameters, key, isVisible);
                    break;
                case PSAR:
                    addPsarStudy(parameters, key, isVisible);
                    break;
                case ROC:
                    addRocStudy(parameters, key, isVisible);
                    break;
                case ADV:
                    addAdvStudy(parameters, key, isVisible);
                    break;
                case CCI:
                    addCciStudy(parameters, key, isVisible);
                    break;
                // All three pivot types go through one method; their layouts appear only after
                // onPivotLoaded.
                case PIVOT_POINT:
                case FIBONACCI_PIVOT_POINT:
                case CAMARILLA_POINT:
                    addPivotPointStudy(parameters);
                    break;
                case BORING_CANDLE:
                    prevLayOut = chartRender.layouts.get("price");
                    prevLayOut.chartModel = StudyType.BORING_CANDLE;
                    break;
                case PVT:
                    addPvtStudy(parameters, key, isVisible);
                    break;
                case CMO:
                    addCmoStudy(parameters, key, isVisible);
                    break;
                case VWAP:
                    addVwapStudy(parameters, key, isVisible);
                    break;
                case WILLIAMS:
                    addWilliamsStudy(parameters, key, isVisible);
                    break;
                case DONCHAIN_CHANNEL:
                    addDonchianChannelStudy(parameters, key, isVisible);
                    break;
                case STOCH_RSI:
                    addStochRsiStudy(parameters, key, isVisible);
                    break;
                case TRIX:
                    addTrixStudy(parameters, key, isVisible);
                    break;
                case ULTIMATE_OSCILLATOR:
                    addUltimateOscillatorStudy(parameters, key, isVisible);
                    break;
                case VORTEX:
                    addVortexStudy(parameters, key, isVisible);
                    break;
                case ELDER_RAY_BULL:
                    addElderRayBullStudy(parameters, key, isVisible);
                    break;
                case ELDER_RAY_BEAR:
                    addElderRayBearStudy(parameters, key, isVisible);
                    break;
                case KELTNER_CHANNEL_ATR:
                case KELTNER_CHANNEL_TRAD:
                    addKeltnerChannelStudy(parameters, key, isVisible);
                    break;
                case CMF:
                    addCmfStudy(parameters, key, isVisible);
                    break;
                case MFI:
                    addMfiStudy(parameters, key, isVisible);
                    break;
                case BOP:
                    addBopStudy(parameters, key, isVisible);
                    break;
                case OBV:
                    addObvStudy(parameters, key, isVisible);
                    break;
                case ULCER_INDEX:
                    addUlcerIndexStudy(parameters, key, isVisible);
                    break;
                case DISPARITY_INDEX:
                    addDisparityIndexStudy(parameters, key, isVisible);
                    break;
                case NVI:
                    addNviStudy(parameters, key, isVisible);
                    break;
                case ALLIGATOR:
                    addAlligatorStudy(parameters, key, isVisible);
                    break;
                default:
                    break;
            }

            // The layout lookup uses the controller's map, so a pivot study whose data has not
            // arrived yet is not found here and gets no range copy.
            ChartLayout study = chartRender.layouts.get(key);
            if (study != null) {
                String title = study.title;
                if (title != null && !title.trim().equals("")) {
                    // a study drawn over another chart uses that chart's value range
                    chartRender.seriesMap.get(key).get(0).series.min =
                            chartRender.seriesMap.get(title).get(0).series.min;
                    chartRender.seriesMap.get(key).get(0).series.max =
                            chartRender.seriesMap.get(title).get(0).series.max;
                    chartRender.seriesMap.get(key).get(0).series.hasFixedRange =
                            chartRender.seriesMap.get(title).get(0).series.hasFixedRange;
                }
            }

            invalidate();
        } catch (Exception ex) {
            ex.getMessage();
        }
    }
    /**
     * Walks the layouts in the map's iteration order and, for each one that has volume and is
     * visible, sets count to the larger of its activeIndex and count plus one, stopping once count
     * exceeds the number of layouts. Starting at 1, visible layouts with activeIndex 0 and then 5
     * give 2 and then 5.
     */
    private int getPosition_ChartToBeInsert()
    {
        int count = 1;
        try
        {
            for(ChartLayout chart: chartState.layoutByKey.values())
            {
                if(chart.hasVolume && chart.visible)
                {
                    count = Math.max(chart.activeIndex, count + 1);
                    if(count > chartState.layoutByKey.size())
                    {
                        break;
                    }
                }
            }
        }
        catch(Exception ex)
        {

        }

        return count;
    }
    public ChartGestureHandler getChartTouchEventHandler() {
        return touchHandler;
    }

    /**
     * Returning true claims every touch sequence for this view, so later events of a gesture keep
     * arriving.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // gestures are handled by the touch listener set in the constructor
        return true;
    }
}
