package parts.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.ListPopupWindow;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.chartEngine.chartsettings.controller.ChartSettingsActivityNew;
import com.renbevel.espressomobile.chartEngine.global.ChartsSharePref;
import com.renbevel.espressomobile.chartEngine.render.RetracementToolRender;
import com.renbevel.espressomobile.chartEngine.render.ToolUtils;
import com.renbevel.espressomobile.chartEngine.study.params.ColorPickerDialogFragment;
import com.renbevel.espressomobile.chartEngine.study.params.StudyListActivity;
import com.renbevel.espressomobile.chartEngine.tools.AbstractTool;
import com.renbevel.espressomobile.chartEngine.util.ChartView;
import com.renbevel.espressomobile.chartFiles.controller.ChartFullScreen;
import com.renbevel.espressomobile.chartFiles.controller.ColorPickerClickListener;
import com.renbevel.espressomobile.chartFiles.controller.TradingViewActivity;
import com.renbevel.genericmodule.dravabex.models.CashScripInfo;
import com.renbevel.genericmodule.dravabex.models.Exchanges;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.chart.ChartToolType;
import app.chart.ChartType2;
import app.chart.Period;
import app.chart.ToolType;
import app.chart.menu.ChartFragment;
import app.chart.menu.ChartMenuItemListener;
import app.chart2.ValueProvider;
import app.chartdata.ChartDataProvider;
import app.core.ServiceLocator;
import app.dialog.DialogManager;
import chart.render.ChartController;
import standin.server.StandInServer;
import studies.StudyDescriptor;

/** The chart jobs from the full-screen chart down to the stand-in server's bars. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChartJobsTest {

    private StandInServer server;
    private ChartFullScreen screen;

    @Before
    public void start() throws Exception {
        // the provider is static: bars an earlier test cached would be refreshed here, not loaded
        ChartDataProvider.instance = null;
        server = StandInServer.startInProcess();
        System.setProperty(ServiceLocator.SERVER_PROPERTY, server.url());
        CashScripInfo scrip = new CashScripInfo();
        scrip.setExchange(Exchanges.NC);
        scrip.setTradingSymbol("ALPHAIND");
        scrip.setLotSize(1001);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ChartFullScreen.class)
                .putExtra("ISCRIP_OBJECT", scrip).putExtra("isfullmode", true);
        screen = Robolectric.buildActivity(ChartFullScreen.class, intent).setup().get();
        await(() -> screen.chartView.chartRender.getBarCount() > 0);
    }

    @After
    public void stop() {
        System.clearProperty(ServiceLocator.SERVER_PROPERTY);
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Picks the row of the open popup whose label is given. */
    private void pick(int anchor, String label) {
        screen.findViewById(anchor).performClick();
        for (int i = 0; i < ChartFullScreen.getMenuAdapter(screen).getCount(); i++) {
            if (label.equals(((app.chart2.Instrument) ChartFullScreen.getMenuAdapter(screen).getItem(i)).label)) {
                new ChartMenuItemListener(screen, screen.findViewById(anchor)).onItemClick(null, null, i, i);
                return;
            }
        }
        throw new AssertionError("no menu row " + label);
    }

    @Test
    public void priceChartLoadsTheScripsBarsAndSwitchesIntervalAndType() throws Exception {
        ChartController chart = screen.chartView.chartRender;
        List<ValueProvider> bars = new ArrayList<>(chart.activeItems);
        // the load's 120 one-minute bars, and the bar of a minute begun since then that the live refresh appends
        long minutes = (((app.chart2.Candle) bars.get(bars.size() - 1)).timestamp
                - ((app.chart2.Candle) bars.get(0)).timestamp) / 60;
        assertTrue(bars.size() >= 120 && bars.size() == minutes + 1);
        assertEquals(server.market().byCode(11, 1001).last, bars.get(bars.size() - 1).getValue("CLOSE"), 0.01);

        pick(R.id.tick_size, "5 Minutes");
        assertEquals(Period.FIVEMINUTES, ChartFullScreen.getChartState(screen).period);
        assertEquals("FIVEMINUTES", new ChartsSharePref(screen).periodPrefs.getString("chart_period", ""));
        await(() -> screen.chartView.chartRender.getBarCount() >= 120
                && ((app.chart2.Candle) screen.chartView.chartRender.activeItems.get(1)).timestamp
                - ((app.chart2.Candle) screen.chartView.chartRender.activeItems.get(0)).timestamp == 300);

        pick(R.id.chart_type, "Line");
        assertEquals(ChartType2.LINE, chart.layouts.get("price").period);
        assertEquals(app.chart.ChartType.LINE, chart.seriesMap.get("price").get(0).render.chartType);
    }

    @Test
    public void embeddedChartOfTheQuoteScreenSwitchesInterval() throws Exception {
        ChartSettingsActivityNew host = Robolectric.buildActivity(ChartSettingsActivityNew.class).setup().get();
        ChartFragment fragment = new ChartFragment();
        Bundle args = new Bundle();
        args.putParcelableArray("ISCRIP_OBJECT_ARRAY", new android.os.Parcelable[]{screen.scripInfo});
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        LinearLayout area = fragment.getView().findViewById(R.id.graphViewDrawabelArea);
        await(() -> ((ChartView) area.getChildAt(0)).chartRender.getBarCount() > 0);

        fragment.getView().findViewById(R.id.imgChangeChartInterval).performClick();
        ListPopupWindow popup = DialogManager.getInstance(host).listPopup;
        popup.performItemClick(14); // "Weekly" in the interval menu
        ChartView chart = (ChartView) area.getChildAt(0);
        assertEquals(Period.WEEKLY, chart.chartState.period);
        await(() -> chart.chartRender.getBarCount() > 0 && ((app.chart2.Candle) chart.chartRender.activeItems.get(1)).timestamp
                - ((app.chart2.Candle) chart.chartRender.activeItems.get(0)).timestamp == 7 * 24 * 3600);
    }

    @Test
    public void studyChosenFromTheListIsComputedOnTheChartsBars() {
        screen.findViewById(R.id.chart_studies).performClick();
        StudyListActivity list = Robolectric.buildActivity(StudyListActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        ListView rows = list.findViewById(R.id.studiesListView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (((StudyDescriptor) rows.getAdapter().getItem(i)).studyType.equals("RSI")) {
                rows.performItemClick(null, i, i);
            }
        }
        // the parameter dialog with the catalogue's defaults (period 14), applied as it is
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();

        List<ValueProvider> bars = screen.chartView.chartRender.activeItems;
        List<ValueProvider> rsi = screen.chartView.seriesByName.get("RSI0").get(0).items;
        assertEquals(bars.size() - 14, rsi.size());
        // Wilder's RSI over the same closes, worked out here
        float gain = 0, loss = 0;
        for (int i = 1; i < bars.size(); i++) {
            float d = bars.get(i).getValue("CLOSE") - bars.get(i - 1).getValue("CLOSE");
            float g = Math.max(d, 0), l = Math.max(-d, 0);
            if (i <= 14) {
                gain += g / 14;
                loss += l / 14;
            } else {
                gain = (gain * 13 + g) / 14;
                loss = (loss * 13 + l) / 14;
            }
        }
        float expected = loss == 0 ? 0 : 100 - 100 / (1 + gain / loss);
        assertEquals(expected, rsi.get(rsi.size() - 1).getValue("result"), 0.05f);
        assertTrue(screen.chartView.chartRender.panes.contains("RSI0"));
    }

    @Test
    public void drawnToolIsPlacedColouredAndSavedWithTheChart() {
        pick(R.id.chart_tools, "Retracement Line");
        ChartController chart = screen.chartView.chartRender;
        assertEquals(ChartToolType.RETRACEMENT_LINE, chart.touchMode);
        chart.setBounds(0, 0, 800, 600, 800);
        long t = SystemClock.uptimeMillis();
        screen.chartView.touchHandler.gestureHelper.onTouch(screen.chartView,
                MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 100, 0));
        AbstractTool tool = chart.tools.get(chart.selectedToolKey);
        assertEquals(ToolType.RETRACEMENT_LINE, tool.toolType);

        ((RetracementToolRender) tool.render).mFibToolColor = 0;
        LinearLayout row = new LinearLayout(screen);
        new ColorPickerClickListener(screen, row).onClick(row);
        shadowOf(Looper.getMainLooper()).idle();
        ColorPickerDialogFragment picker = (ColorPickerDialogFragment)
                screen.getSupportFragmentManager().findFragmentByTag("colorPickerDialog");
        picker.getView().findViewById(R.id.btnDefault).performClick();
        assertEquals(((RetracementToolRender) tool.render).mFibLineDefaultColor, ((RetracementToolRender) tool.render).mFibToolColor);

        chart.saveTools();
        assertTrue(new ToolUtils(screen).getRToolsParamFromSharedPref().get(chart.getToolsKey()).containsKey(tool.getKey()));
    }

    @Test
    public void scripTheServerHasNoBarsForShowsNoData() throws Exception {
        CashScripInfo unknown = new CashScripInfo();
        unknown.setExchange(Exchanges.NC);
        unknown.setTradingSymbol("NOSUCH");
        unknown.setLotSize(9999);
        ChartFullScreen other = Robolectric.buildActivity(ChartFullScreen.class,
                new Intent(screen, ChartFullScreen.class).putExtra("ISCRIP_OBJECT", unknown)).setup().get();
        await(() -> !other.chartView.downloading);
        assertTrue(other.chartView.chartRender.noData);
        assertEquals(0, other.chartView.chartRender.getBarCount());
    }

    @Test
    public void chartSettingsAreSavedOrLeftOnCancel() {
        ChartSettingsActivityNew settings = Robolectric.buildActivity(ChartSettingsActivityNew.class).setup().get();
        ((CompoundButton) settings.findViewById(R.id.switchGrid)).setChecked(false);
        settings.findViewById(R.id.btnSaveSettings).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertEquals("1", ChartsSharePref.loadChartSettings().get("gridVisibility"));

        ChartSettingsActivityNew again = Robolectric.buildActivity(ChartSettingsActivityNew.class).setup().get();
        ((CompoundButton) again.findViewById(R.id.switchGrid)).setChecked(true);
        again.findViewById(R.id.btnCancelSettings).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
        assertEquals("1", ChartsSharePref.loadChartSettings().get("gridVisibility"));
    }

    @Test
    public void tradingViewOpensTheWebChartOfTheScrip() {
        Intent intent = new Intent(screen, TradingViewActivity.class)
                .putExtra("url", server.url() + "ecs.sk?").putExtra("postData", "e=305")
                .putExtra("iScrip", screen.scripInfo);
        TradingViewActivity tv = Robolectric.buildActivity(TradingViewActivity.class, intent).setup().get();
        WebView web = tv.findViewById(R.id.webview);
        assertNotNull(shadowOf(web).getJavascriptInterface("TradingViewInterface"));
        assertEquals("ALPHAIND", tv.orderTextView.getText().toString());
    }
}
