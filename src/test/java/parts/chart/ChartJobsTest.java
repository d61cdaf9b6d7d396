/*
 * Runs end-to-end chart scenarios under Robolectric at a fixed 411×891 dp screen against
 * StandInServer. The setup hosts the server and logs in, and teardown stops it. Each test first
 * calls chart(), which goes from a scrip's sheet to the web chart, switches to ChartFullScreen,
 * waits for bars and checks that every control can be reached. It then drives the chart's popups
 * (pick), the study list, tool placement, touch gestures, the settings activity or the Renko
 * dialog. It checks ChartController state and shared preferences against values worked out from
 * the bars or the server's market data. The one test that stays on the web chart feeds URLs
 * straight to its WebViewClient.
 */
package parts.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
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
import com.renbevel.genericmodule.scripmaster.models.CashScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.chart.ChartToolType;
import app.chart.ChartType2;
import app.chart.Period;
import app.chart.ToolType;
import app.chart.menu.ChartFragment;
import app.chart.menu.ChartMenuItemListener;
import app.chart2.ValueProvider;
import app.market.MarketFragment;
import app.marketwatch2.MarketWatchFragment;
import app.chartdata.ChartDataProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.renbevel.espressomobile.MainActivity;
import parts.orders.OrderSupport;
import parts.quote.DetailQuoteJobsTest;
import start.Launch;
import app.dialog.DialogManager;
import chart.render.ChartController;
import standin.server.StandInServer;
import studies.StudyDescriptor;

/**
 * The chart jobs, from the launcher (Market → INDICES → NIFTY's sheet → chart, or the watchlist's
 * ALPHAIND → its sheet → chart, switched from the web chart to the app's own) down to the stand-in
 * server's bars.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ChartJobsTest {

    private StandInServer server;
    private MainActivity main;
    /**
     * Set only by chart(), so pick() and any test reading the chart must call niftyChart() or
     * chart() first.
     */
    private ChartFullScreen screen;

    @Before
    public void start() throws Exception {
        // The market and watchlist data the tests compare against come from this server instance.
        server = OrderSupport.host();
        main = Launch.logIn(server);
    }

    /** Market → INDICES → NIFTY's row → its sheet's chart. */
    private void niftyChart() {
        // The sheet's chartContainer is the button that opens the chart.
        chart(DetailQuoteJobsTest.niftySheet(main).binding.chartContainer);
    }

    /** Taps the sheet's chart: the web chart first, as the settings are at login; its switch opens the app's own chart. */
    private void chart(View button) {
        Launch.tap(button);
        // At login the settings make the sheet open the web chart first, so its switch button must
        // be tapped to reach the app's own chart.
        TradingViewActivity web = Launch.onTop(Launch.next(TradingViewActivity.class));
        Launch.tap(web.findViewById(R.id.switchChart));
        switchChart();
        screen = Launch.onTop(Launch.next(ChartFullScreen.class));
        // Loading is asynchronous, so the waitFor polls until at least one bar is in. Every later
        // check depends on bars being present.
        Launch.waitFor("the bars", () -> screen.chartView.chartRender.getBarCount() > 0);
        Launch.drawFrames(screen.getWindow().getDecorView());
        // An empty list means every control on the chart screen can be reached by a finger.
        // Otherwise the assertion shows which ones cannot.
        assertEquals(List.of(), Launch.unreachable(screen.getWindow().getDecorView()));
    }

    /** Taps the switch dialog's row that opens the other chart. */
    private static void switchChart() {
        // The wait also requires a laid-out decor view (height above 0) so that the tap below hits
        // a row that has real bounds.
        Launch.waitFor("the switch", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().getWindow().getDecorView().getHeight() > 0);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Launch.tap(Launch.find(dialog, "Switch Chart"));
    }

    /** The shown dialog's window, once a finger reaches each of its controls. */
    private static View dialog() {
        Launch.waitFor("the dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().getWindow().getDecorView().getHeight() > 0);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Frames are drawn before the reachability check so the dialog's views have their final
        // positions.
        Launch.drawFrames(dialog);
        assertEquals(List.of(), Launch.unreachable(dialog));
        return dialog;
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    /** Taps the menu button, then the row of its popup whose label is given, scrolled to as a finger does. */
    private void pick(int anchor, String label) {
        Launch.tap(screen.findViewById(anchor));
        int row = -1;
        // The loop keeps the last row whose label matches and leaves -1 if none does. The items
        // are read as app.chart2.Instrument for their label field.
        for (int i = 0; i < ChartFullScreen.getMenuAdapter(screen).getCount(); i++) {
            row = label.equals(((app.chart2.Instrument) ChartFullScreen.getMenuAdapter(screen).getItem(i)).label) ? i : row;
        }
        // The row is copied into a variable that never changes so the lambdas below can capture
        // it.
        int at = row;
        ListPopupWindow popup = ChartFullScreen.getPopupTicks(screen);
        ListView list = popup.getListView();
        // setSelection scrolls the popup so the row gets a child view. A child's index is its
        // adapter position minus the first visible position, e.g. row 9 with row 4 first visible
        // is child 5.
        list.setSelection(at);
        // The wait waits until the child exists and actually shows the label, so the tap cannot
        // hit a recycled view still bound to another row.
        Launch.waitFor("the row " + label, () -> list.getChildAt(at - list.getFirstVisiblePosition()) != null
                && Launch.find(list.getChildAt(at - list.getFirstVisiblePosition()), label) != null);
        Launch.tap(list.getChildAt(at - list.getFirstVisiblePosition()));
        // a list takes its tap once the finger has been down the pressed time
        Launch.waitFor("the pick of " + label, () -> !popup.isShowing());
    }

    @Test
    public void priceChartLoadsTheScripsBarsAndSwitchesIntervalAndType() throws Exception {
        niftyChart();
        ChartController chart = screen.chartView.chartRender;
        // The bars are copied so that a live refresh appending a bar cannot change the list during
        // the checks below.
        List<ValueProvider> bars = new ArrayList<>(chart.activeItems);
        // the load's 120 one-minute bars, and the bar of a minute begun since then that the live refresh appends
        long minutes = (((app.chart2.Candle) bars.get(bars.size() - 1)).timestamp
                - ((app.chart2.Candle) bars.get(0)).timestamp) / 60;
        assertTrue(bars.size() >= 120 && bars.size() == minutes + 1);
        // The last close must match the server's last price for exchange 11, code 20000, within a
        // paisa.
        assertEquals(server.market().byCode(11, 20000).last, bars.get(bars.size() - 1).getValue("CLOSE"), 0.01);

        pick(R.id.tick_size, "5 Minutes");
        // The pick updates the chart state and also persists the period's enum name under
        // "chart_period".
        assertEquals(Period.FIVEMINUTES, ChartFullScreen.getChartState(screen).period);
        assertEquals("FIVEMINUTES", new ChartsSharePref(screen).periodPrefs.getString("chart_period", ""));
        // The reload is asynchronous. The wait holds until at least 120 bars are in and the first
        // two are 300 seconds apart, which means five-minute bars.
        Launch.waitFor("the chart", () -> screen.chartView.chartRender.getBarCount() >= 120
                && ((app.chart2.Candle) screen.chartView.chartRender.activeItems.get(1)).timestamp
                - ((app.chart2.Candle) screen.chartView.chartRender.activeItems.get(0)).timestamp == 300);

        pick(R.id.chart_type, "Line");
        // A line chart shows up both in the "price" layout's type and in the chart type of the
        // price series' renderer.
        assertEquals(ChartType2.LINE, chart.layouts.get("price").period);
        assertEquals(app.chart.ChartType.LINE, chart.seriesMap.get("price").get(0).render.chartType);
    }

    @Test
    public void studyChosenFromTheListIsComputedOnTheChartsBars() {
        niftyChart();
        Launch.tap(screen.findViewById(R.id.chart_studies));
        StudyListActivity list = Launch.onTop(Launch.next(StudyListActivity.class));
        ListView rows = list.findViewById(R.id.studiesListView);
        Launch.waitFor("the studies", () -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        int rsiRow = -1;
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // The scan keeps the last row whose descriptor's studyType is "RSI".
            rsiRow = ((StudyDescriptor) rows.getAdapter().getItem(i)).studyType.equals("RSI") ? i : rsiRow;
        }
        // scrolled to, as a finger does, and tapped
        int at = rsiRow;
        rows.setSelection(at);
        Launch.waitFor("RSI's row", () -> rows.getChildAt(at - rows.getFirstVisiblePosition()) != null);
        Launch.tap(rows.getChildAt(at - rows.getFirstVisiblePosition()));
        // the parameter dialog with the catalogue's defaults (period 14), applied as it is
        Launch.tap(dialog().findViewById(R.id.okBtn));

        List<ValueProvider> bars = screen.chartView.chartRender.activeItems;
        List<ValueProvider> rsi = screen.chartView.seriesByName.get("RSI0").get(0).items;
        // The first RSI value needs 14 closing differences, so it sits at bar 14 and the series
        // has 14 points fewer than the bars. For example, 121 bars give 107 RSI points.
        assertEquals(bars.size() - 14, rsi.size());
        // Wilder's RSI over the same closes, worked out here
        float gain = 0, loss = 0;
        // The first 14 differences are averaged plainly (each adds a fourteenth). From the
        // fifteenth on, Wilder's smoothing applies: new average = (old × 13 + current) / 14.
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
        // RSI = 100 − 100 / (1 + gain/loss), and 100 when there is no loss. For example, gain 0.3
        // and loss 0.1 give RS 3 and RSI 75.
        float expected = loss == 0 ? 100 : 100 - 100 / (1 + gain / loss);
        // The 0.05 tolerance allows for float rounding drifting over the whole series.
        assertEquals(expected, rsi.get(rsi.size() - 1).getValue("result"), 0.05f);
        // The study's key appearing among the panes shows it was drawn in a pane of its own.
        assertTrue(screen.chartView.chartRender.panes.contains("RSI0"));
    }

    @Test
    public void drawnToolIsPlacedColouredAndSavedWithTheChart() {
        niftyChart();
        pick(R.id.chart_tools, "Retracement Line");
        ChartController chart = screen.chartView.chartRender;
        // Picking the tool only arms it as the touch mode. No tool exists until the chart is
        // touched.
        assertEquals(ChartToolType.RETRACEMENT_LINE, chart.touchMode);
        // The chart is given fixed bounds so that the touch at (200, 100) below falls at a known
        // place inside it.
        chart.setBounds(0, 0, 800, 600, 800);
        long t = SystemClock.uptimeMillis();
        // The down event goes straight to the gesture helper, skipping view dispatch. One touch
        // places the retracement tool, and it becomes the selected tool.
        screen.chartView.touchHandler.gestureHelper.onTouch(screen.chartView,
                MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 100, 0));
        AbstractTool tool = chart.tools.get(chart.selectedToolKey);
        assertEquals(ToolType.RETRACEMENT_LINE, tool.toolType);

        // saveTools writes the chart's tools to shared preferences under the chart's tools key.
        // The check reads them back through ToolUtils.
        chart.saveTools();
        assertTrue(new ToolUtils(screen).getRToolsParamFromSharedPref().get(chart.getToolsKey()).containsKey(tool.getKey()));
    }

    /** Two fingers spread apart evenly around a still point zoom the chart in: fewer bars fill it. */
    @Test
    public void aPinchSpreadEvenlyZoomsTheChartIn() {
        niftyChart();
        ChartController chart = screen.chartView.chartRender;
        // This is the number of bars in view before the pinch, compared with the count afterwards.
        int shown = chart.endIndex - chart.startIndex;
        int[] at = new int[2];
        // Events go to the decor view in window coordinates, so the chart's centre is its window
        // offset plus half its size.
        screen.chartView.getLocationInWindow(at);
        float x = at[0] + screen.chartView.getWidth() / 2f;
        float y = at[1] + screen.chartView.getHeight() / 2f;
        View window = screen.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(fingers(down, down, MotionEvent.ACTION_DOWN, y, x - 100));
        // Shifting 1 by ACTION_POINTER_INDEX_SHIFT marks pointer index 1 as the finger that went
        // down.
        window.dispatchTouchEvent(fingers(down, down + 10, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, y, x - 100, x + 100));
        // Each step moves each finger 5 px outward, 20 ms apart. After 10 steps the gap has grown
        // from 200 px to 300 px, spread evenly around x so the centre stays still.
        for (int step = 1; step <= 10; step++) {
            window.dispatchTouchEvent(fingers(down, down + 10 + step * 20, MotionEvent.ACTION_MOVE, y, x - 100 - 5 * step, x + 100 + 5 * step));
        }
        assertTrue(chart.endIndex - chart.startIndex < shown);
        // Both fingers are lifted at their final spread so the gesture ends cleanly and no pinch
        // state carries over.
        window.dispatchTouchEvent(fingers(down, down + 230, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, y, x - 150, x + 150));
        window.dispatchTouchEvent(fingers(down, down + 240, MotionEvent.ACTION_UP, y, x - 150));
    }

    /** A touch-screen event of one finger per x, all at height y. */
    private static MotionEvent fingers(long down, long time, int action, float y, float... xs) {
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] points = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            // Each pointer's id is its index, so the same finger keeps the same id in every event
            // of one gesture.
            ids[i].id = i;
            ids[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            points[i] = new MotionEvent.PointerCoords();
            points[i].x = xs[i];
            points[i].y = y;
            points[i].pressure = 1;
            points[i].size = 1;
        }
        // Meta state, button state, device id, edge flags and flags are 0, and the precision is 1.
        // The touch-screen source lets the views treat these as finger events.
        return MotionEvent.obtain(down, time, action, xs.length, ids, points, 0, 0, 1, 1, 0, 0, android.view.InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    @Test
    public void chartSettingsOpenFromTheChartsMenuAndAreSavedOrLeftOnCancel() {
        niftyChart();
        // The grid is on at login, so the toggle below turns it off.
        assertTrue(screen.chartView.chartRender.renderer.showGridY);
        pick(R.id.chart_tools, "General Settings");
        ChartSettingsActivityNew settings = Launch.onTop(Launch.next(ChartSettingsActivityNew.class));
        Launch.drawFrames(settings.getWindow().getDecorView());
        assertEquals(List.of(), Launch.unreachable(settings.getWindow().getDecorView()));
        assertTrue(((CompoundButton) settings.findViewById(R.id.switchGrid)).isChecked());
        Launch.tap(settings.findViewById(R.id.switchGrid));
        Launch.tap(settings.findViewById(R.id.btnSaveSettings));
        // The settings activity's result is handed back to the chart screen, which is what makes
        // the open chart apply it.
        Launch.result(screen, settings);
        Launch.backTo(screen);
        // In this run, "1" is what is stored once the grid has been switched off and saved.
        assertEquals("1", ChartsSharePref.loadChartSettings().get("gridVisibility"));
        // the open chart drops its grid
        assertFalse(screen.chartView.chartRender.renderer.showGridY);

        pick(R.id.chart_tools, "General Settings");
        ChartSettingsActivityNew again = Launch.onTop(Launch.next(ChartSettingsActivityNew.class));
        // The grid is toggled back on, but Cancel must leave both the stored value and the open
        // chart as they were.
        Launch.tap(again.findViewById(R.id.switchGrid));
        Launch.tap(again.findViewById(R.id.btnCancelSettings));
        Launch.result(screen, again);
        Launch.backTo(screen);
        assertEquals("1", ChartsSharePref.loadChartSettings().get("gridVisibility"));
        assertFalse(screen.chartView.chartRender.renderer.showGridY);
    }

    @Test
    public void renkoSettingsTakeABrickSizeTypedInTheirEmptiedBoxAndTheChartDrawsItsBricks() {
        // ALPHAIND's chart, from its row on the watchlist, and the range of its bars' closes
        OrderSupport.watch(main);
        chart(OrderSupport.sheet(main, "ALPHAIND").binding.chartContainer);
        // The lowest and highest closes bound the prices the bricks may take.
        float low = Float.MAX_VALUE, high = 0;
        for (ValueProvider bar : screen.chartView.chartRender.activeItems) {
            low = Math.min(low, bar.getValue("CLOSE"));
            high = Math.max(high, bar.getValue("CLOSE"));
        }
        // Renko picked as the chart type, its default brick of 10 wider than the closes move: no bricks, and the user is told
        pick(R.id.chart_type, "Renko");
        // The brick size of 10 is wider than ALPHAIND's closes move, so the chart gets no bricks
        // and shows a toast instead.
        Launch.tap(Launch.find(dialog(), "Apply"));
        assertEquals("Renko brick size exceeds the price range", ShadowToast.getTextOfLatestToast());
        assertEquals(0, screen.chartView.chartRender.activeItems.size());
        pick(R.id.chart_tools, "Renko Settings");
        View dialog = dialog();
        assertTrue(Launch.texts(dialog).containsAll(List.of("Renko Settings", "Brick size", "10.0", "Apply")));
        // the box emptied and 2 typed, as a user does
        android.widget.EditText box = (android.widget.EditText) Launch.find(dialog, "10.0");
        Launch.tap(box);
        box.getText().clear();
        // The asserts between the steps show that the box really emptied and then holds exactly
        // "2", not "10.02".
        assertEquals("", box.getText().toString());
        box.getText().append("2");
        assertEquals("2", box.getText().toString());
        Launch.tap(Launch.find(dialog, "Apply"));
        // Apply dismisses the dialog only when it accepts the size.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // the open chart is drawn at once from ALPHAIND's bars, in bricks of 2 within their closes
        ChartController chart = screen.chartView.chartRender;
        assertEquals("Renko", chart.currentKey);
        assertTrue(chart.activeItems.size() > 0);
        for (ValueProvider brick : chart.activeItems) {
            // Every brick spans exactly the brick size of 2 from open to close, and its close lies
            // within the range of the real closes.
            assertEquals(2f, Math.abs(brick.getValue("CLOSE") - brick.getValue("OPEN")), 0.001f);
            assertTrue(brick.getValue("CLOSE") >= low && brick.getValue("CLOSE") <= high);
        }
    }

    @Test
    public void dailyAtrRenkoOfAnOptionWhoseAtrIsUnderARupeeDrawsBricksOfItsTenPercent() {
        // NIFTY 24600 CE (exchange 12, scrip code 35005), near 75 rupees, added to the client's list MYLIST
        server.market().watchlistAdd(100001L, "MYLIST", "1235005@1800", 100);
        Launch.settle();
        OrderSupport.tap(main.getWindow().getDecorView(), "WATCHLIST");
        // The watchlist page is the third tab of the Market fragment's adapter.
        MarketWatchFragment watch = (MarketWatchFragment) ((MarketFragment) main.getSupportFragmentManager().findFragmentByTag("Market")).tabAdapter.getItem(2);
        Launch.settle();
        // text19 opens the dialog that lists the client's watchlists.
        Launch.tap(watch.binding.text19);
        OrderSupport.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "MYLIST");
        // The wait holds until MYLIST's rows are loaded, so the sheet opened below belongs to
        // MYLIST.
        Launch.waitFor("MYLIST's rows", () -> watch.binding.list.getAdapter() != null && watch.binding.list.getAdapter().getCount() == 4);
        chart(OrderSupport.sheet(main, "NIFTY").binding.chartContainer);
        pick(R.id.chart_type, "Renko");
        // Renko is applied first with its default settings, so that the Renko Settings entry below
        // acts on a Renko chart.
        Launch.tap(Launch.find(dialog(), "Apply"));
        // the Renko settings with the Daily ATR style picked from its list, and applied
        pick(R.id.chart_tools, "Renko Settings");
        View dialog = dialog();
        // Tapping the current style shows the style list in a popup that the DialogManager
        // instance holds.
        Launch.tap(Launch.find(dialog, "Traditional"));
        // A one-element array lets the lambda store the popup it finds for use after the wait.
        ListPopupWindow[] styles = {null};
        Launch.waitFor("the styles", () -> (styles[0] = DialogManager.getInstance(screen).listPopup) != null && styles[0].isShowing()
                && styles[0].getListView() != null && Launch.find(styles[0].getListView(), "DAILY ATR") != null);
        Launch.tap(Launch.find(styles[0].getListView(), "DAILY ATR"));
        Launch.waitFor("the pick of Daily ATR", () -> !styles[0].isShowing());
        // An earlier toast, such as one from the first Renko apply, is cleared so that it is not
        // read as this Apply's answer.
        ShadowToast.reset();
        Launch.tap(Launch.find(dialog, "Apply"));
        // its daily ATR, under a rupee with its paise, gives bricks of 10 % of it (the default Daily ATR %)
        Launch.waitFor("the answer", () -> ShadowToast.getTextOfLatestToast() != null
                || screen.chartView.chartRender.activeItems.size() > 0);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals("Renko", screen.chartView.chartRender.currentKey);
        float brick = ((indicators.RenkoStudy) screen.chartView.chartState.dataByKey.get("Renko")).brickSize;
        // Ten percent of a daily ATR under one rupee must come out below 0.1 and above 0, so the
        // brick keeps its paise rather than rounding to zero.
        assertTrue(brick > 0 && brick < 0.1f);
        for (ValueProvider b : screen.chartView.chartRender.activeItems) {
            // Each brick spans exactly the stored brick size.
            assertEquals(brick, Math.abs(b.getValue("CLOSE") - b.getValue("OPEN")), 0.0001f);
        }
    }

    @Test
    public void switchChartOpensTheWebChartOfTheScrip() {
        niftyChart();
        Launch.tap(screen.findViewById(R.id.switchChart));
        // The switch shows a dialog, which is checked for reachability before its row is tapped.
        dialog();
        switchChart();
        TradingViewActivity tv = Launch.onTop(Launch.next(TradingViewActivity.class));
        Launch.drawFrames(tv.getWindow().getDecorView());
        assertEquals(List.of(), Launch.unreachable(tv.getWindow().getDecorView()));
        WebView web = tv.findViewById(R.id.webview);
        // The web view must have the bridge registered under "TradingViewInterface" through which
        // the web chart talks to the app.
        assertNotNull(shadowOf(web).getJavascriptInterface("TradingViewInterface"));
        // The web chart's header names the scrip it was opened for.
        assertEquals("NIFTY", tv.orderTextView.getText().toString());
    }

    /** The web chart loads the pages of its own site in place and hands a link to another site to the browser. */
    @Test
    public void theWebChartOpensOtherSitesOutsideItsOrderBridge() {
        // The chart button is tapped without the switch, so the web chart stays on top.
        Launch.tap(DetailQuoteJobsTest.niftySheet(main).binding.chartContainer);
        TradingViewActivity tv = Launch.onTop(Launch.next(TradingViewActivity.class));
        WebView web = tv.findViewById(R.id.webview);
        // The WebViewClient is called directly. A page on the chart's own host is loaded into the
        // web view itself.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://trade.broker.example/chart/help.html");
        assertEquals("https://trade.broker.example/chart/help.html", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.news.example/markets");
        // A URL on another host is not loaded in place, so the last loaded URL is still the help
        // page.
        assertEquals("https://trade.broker.example/chart/help.html", shadowOf(web).getLastLoadedUrl());
        // Instead, the other site goes out as an ACTION_VIEW intent carrying that URL, which a
        // browser can take.
        Intent browser = shadowOf(tv).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.news.example/markets", browser.getDataString());
    }
}
