/*
 * Hosts a full-screen chart of the scrip passed in the intent and acts as the chart's host, data
 * callback and study-dialog receiver. onCreate reads the scrip and grid flag, restores the saved
 * menu positions, builds the chart view only when a scrip is present, wires the menu icons to
 * popup lists and registers a state broadcast receiver, which onDestroy unregisters. Taps on menu
 * items go to a separate listener that reads and changes this screen's private fields through the
 * static accessors, so the popup, its adapter and the selected indices are state shared with it.
 * onResume and onPause switch the chart's data provider on and off, and pause also saves the drawn
 * tools.
 */
package com.renbevel.espressomobile.chartFiles.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ListPopupWindow;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.chartEngine.global.ChartsSharePref;
import com.renbevel.espressomobile.chartEngine.render.ToolUtils;
import com.renbevel.espressomobile.chartEngine.study.params.IndicatorParamDialog;
import com.renbevel.espressomobile.chartEngine.study.params.Parameters;
import com.renbevel.espressomobile.chartEngine.study.params.StudyListActivity;
import com.renbevel.espressomobile.chartEngine.study.params.StudyParameters;
import com.renbevel.espressomobile.chartEngine.tools.AbstractTool;
import com.renbevel.espressomobile.chartEngine.tools.ChartOrderTool;
import com.renbevel.espressomobile.chartEngine.util.ChartView;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import java.util.ArrayList;
import java.util.HashMap;

import app.chart.ChartHost;
import app.chart.ChartToolType;
import app.chart.ChartType2;
import app.chart.source.ChartCallback;
import app.chart.menu.ChartMenuAdapter;
import app.chart.menu.ChartMenuItemListener;
import app.chart.menu.ChartStateReceiver;
import app.chart.menu.SwitchChartClickListener;
import app.chart2.ChartLayout;
import app.chart2.ChartState;
import app.chart2.Instrument;
import app.chartdata.ChartDataProvider;
import app.core.ShapeDrawableBuilder;
import app.settings.model.SettingRow;
import chart.data.ChartDataSource;
import studies.StudyDescriptor;

/**
 * Full-screen chart of one scrip (the ISCRIP_OBJECT extra): the chart view with its volume, the
 * interval, chart type and tool end point menus, the studies list and the drawing tools. The
 * menus' list listener reaches the screen's state through the static accessors below.
 */
public class ChartFullScreen extends AppCompatActivity implements ChartHost, ChartCallback, ChartDataSource,
        StudyListActivity.OnStudiesDataChanged {

    /** Broadcast the screen's state receiver listens to. */
    public static final String ACTION_CHART_STATE = "com.renbevel.espressomobile.CHART_STATE";
    /** Times a full-screen chart was opened in this process. */
    public static int launchCount;

    /**
     * Stays null when no scrip was passed; onResume, onPause and onActivityResult check for that
     * before using it.
     */
    public ChartView chartView;
    public IScrip scripInfo;
    /**
     * Starts as the same scrip as scripInfo.
     */
    public IScrip currentScrip;
    public ArrayList<SettingRow> settingRows = new ArrayList<>();
    public ScrollView scrollView;
    public int selectedColor;
    public ShapeDrawableBuilder colorBoxHelper;
    /** The chart state of the scrip an order from the chart is for. */
    public ChartState orderData;
    public boolean needsRefresh;

    /**
     * Also handed out as orderData, so both fields refer to one ChartState object.
     */
    private ChartState chartState;
    private ChartsSharePref prefs;
    private TextView toolLabel;
    private ImageView tickIcon;
    private ImageView chartTypeIcon;
    private ImageView endPointIcon;
    private View renkoLayout;
    private View candleLayout;
    private ListPopupWindow popupTicks;
    private ChartMenuAdapter menuAdapter;
    private boolean detailsVisible;
    /**
     * Position of the selected interval in the interval (tick) menu, restored from the saved
     * positions.
     */
    private int periodIndex;
    private int priceTypeIndex;
    /**
     * Not restored from preferences, so it starts at 0 on each launch.
     */
    private int endPointIndex;
    private boolean parentScrollEnabled = true;
    private boolean expanded;
    /**
     * Starts in PAN mode, which is the mode that hides the tool label.
     */
    private ChartToolType toolMode = ChartToolType.PAN;
    private ChartStateReceiver stateReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart_full_screen);
        // Counts onCreate calls, so a recreated activity counts again.
        launchCount++;
        Bundle extras = getIntent().getExtras();
        scripInfo = extras != null ? (IScrip) extras.getParcelable("ISCRIP_OBJECT") : null;
        currentScrip = scripInfo;
        boolean gridVisible = extras != null && extras.getBoolean("isgridvisible", false);
        prefs = new ChartsSharePref(this);
        colorBoxHelper = new ShapeDrawableBuilder(this);
        toolLabel = findViewById(R.id.txtToolName);
        tickIcon = findViewById(R.id.tick_size);
        chartTypeIcon = findViewById(R.id.chart_type);
        endPointIcon = findViewById(R.id.chart_toolEndPointType);
        renkoLayout = findViewById(R.id.renkoLayout);
        candleLayout = findViewById(R.id.candleLayout);
        scrollView = findViewById(R.id.chartScrollView);
        // Element 0 is the saved chart type position and element 1 the interval position,
        // defaulting to 2 and 1 when nothing was saved.
        java.util.Vector<Integer> positions = prefs.loadSelectedPosition();
        priceTypeIndex = positions.get(0);
        periodIndex = positions.get(1);
        if (scripInfo != null) {
            // The chart state, the order data and the chart view are all created from the one
            // scrip, and only when a scrip was passed.
            chartState = new ChartState(this, true, scripInfo);
            orderData = chartState;
            // The screen passes itself twice, as the chart's callback and as its data source.
            chartView = new ChartView(this, chartState, gridVisible, false, true, true, true, this, this);
            chartView.setOnChartMenuHandler(this);
            ((LinearLayout) findViewById(R.id.chartContainer)).addView(chartView,
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        tickIcon.setOnClickListener(new MenuClick(R.array.menu_ticks, R.array.menu_ticks_icon));
        chartTypeIcon.setOnClickListener(new MenuClick(R.array.menu_chart_type, R.array.chart_type_icon));
        endPointIcon.setOnClickListener(new MenuClick(R.array.menu_chart_tool_endpoint_type, R.array.menu_chart_tool_endpoint_type_icon));
        // The tools menu uses the same popup class as the other three menus.
        findViewById(R.id.chart_tools).setOnClickListener(new MenuClick(R.array.menu_chart_tools, R.array.chart_tools_icon));
        findViewById(R.id.chart_studies).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registers this screen before the study list opens, so study changes made there
                // can come back through this screen's callbacks.
                StudyListActivity.setDialogOkClicked(ChartFullScreen.this);
                startActivity(new Intent(ChartFullScreen.this, StudyListActivity.class));
            }
        });
        // the chart's switch to the web (TradingView) chart, as that screen's switchChart comes back
        findViewById(R.id.switchChart).setOnClickListener(new SwitchChartClickListener(this));
        stateReceiver = new ChartStateReceiver(this);
        // Paired with the unregister in onDestroy.
        registerReceiver(stateReceiver, new IntentFilter(ACTION_CHART_STATE));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (chartView != null) {
            // The provider is looked up per chart view; active marks it as in use while the screen
            // is shown.
            ChartDataProvider.getInstance(chartView).active = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (chartView != null) {
            // The drawn tools are saved before updates stop, so tools drawn in this session
            // persist when the screen is left.
            chartView.chartRender.saveTools();
            ChartDataProvider provider = ChartDataProvider.getInstance(chartView);
            provider.stopUpdates();
            provider.active = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if onCreate did not reach registration, so unregister is never called for a
        // receiver that was never registered.
        if (stateReceiver != null) {
            unregisterReceiver(stateReceiver);
        }
    }

    /** Opens one of the screen's popup menus, built from a label array and an icon array. */
    private final class MenuClick implements View.OnClickListener {
        private final int labels;
        private final int icons;

        MenuClick(int labels, int icons) {
            this.labels = labels;
            this.icons = icons;
        }

        @Override
        public void onClick(View anchor) {
            String[] names = getResources().getStringArray(labels);
            TypedArray iconArray = getResources().obtainTypedArray(icons);
            ArrayList<Instrument> items = new ArrayList<>();
            // Only the interval menu is trimmed, and only while detailsVisible is false: with 9
            // interval names, count is 5, and a "More" item is added below.
            int count = labels == R.array.menu_ticks && !detailsVisible ? Math.min(names.length, 5) : names.length;
            for (int i = 0; i < count; i++) {
                Instrument item = new Instrument();
                item.label = names[i];
                item.code = i;
                // When the icon array is shorter than the labels, the item gets no icon name
                // instead of reading past the array.
                int icon = i < iconArray.length() ? iconArray.getResourceId(i, 0) : 0;
                item.name = icon != 0 ? getResources().getResourceEntryName(icon) : null;
                items.add(item);
            }
            // The TypedArray is recycled once the icon ids have been read, as Android requires.
            iconArray.recycle();
            if (labels == R.array.menu_ticks && !detailsVisible && names.length > count) {
                Instrument more = new Instrument();
                more.label = "More";
                // With 9 interval names this item's code is 7, not a position in the shown list of
                // 5.
                more.code = names.length - 2;
                items.add(more);
            }
            menuAdapter = new ChartMenuAdapter(ChartFullScreen.this, items);
            // The interval menu marks periodIndex and the chart type menu priceTypeIndex; every
            // other menu, the tools menu included, marks endPointIndex.
            menuAdapter.setSelectedPosition(labels == R.array.menu_ticks ? periodIndex
                    : labels == R.array.menu_chart_type ? priceTypeIndex : endPointIndex);
            // A new popup and adapter replace the previous ones on each open, and the accessors
            // below always return the latest pair.
            popupTicks = new ListPopupWindow(ChartFullScreen.this);
            popupTicks.setAnchorView(anchor);
            popupTicks.setAdapter(menuAdapter);
            popupTicks.setModal(true);
            // The item listener gets the tapped icon, so it can update that icon and reopen the
            // menu from it.
            popupTicks.setOnItemClickListener(new ChartMenuItemListener(ChartFullScreen.this, (ImageView) anchor));
            popupTicks.setWidth(getResources().getDimensionPixelSize(R.dimen.one_hundred_ten_dp));
            popupTicks.show();
        }
    }

    // ---- accessors used by the menu listener ----

    public static ChartState getChartState(ChartFullScreen screen) {
        return screen.chartState;
    }

    public static ChartsSharePref getPrefs(ChartFullScreen screen) {
        return screen.prefs;
    }

    public static TextView getToolLabel(ChartFullScreen screen) {
        return screen.toolLabel;
    }

    public static ImageView getTickIcon(ChartFullScreen screen) {
        return screen.tickIcon;
    }

    public static ImageView getChartTypeIcon(ChartFullScreen screen) {
        return screen.chartTypeIcon;
    }

    public static ImageView getEndPointIcon(ChartFullScreen screen) {
        return screen.endPointIcon;
    }

    public static ListPopupWindow getPopupTicks(ChartFullScreen screen) {
        return screen.popupTicks;
    }

    public static ChartMenuAdapter getMenuAdapter(ChartFullScreen screen) {
        return screen.menuAdapter;
    }

    public static View getRenkoLayout(ChartFullScreen screen) {
        return screen.renkoLayout;
    }

    public static View getCandleLayout(ChartFullScreen screen) {
        return screen.candleLayout;
    }

    public static int getPeriodIndex(ChartFullScreen screen) {
        return screen.periodIndex;
    }

    public static int getPriceTypeIndex(ChartFullScreen screen) {
        return screen.priceTypeIndex;
    }

    public static void selectTickSize(ChartFullScreen screen, int position) {
        // Updates the stored index and the mark in the open menu together; it assumes a menu has
        // been opened, since menuAdapter is set only on open.
        screen.periodIndex = position;
        screen.menuAdapter.setSelectedPosition(position);
    }

    public static void selectChartType(ChartFullScreen screen, int position) {
        screen.priceTypeIndex = position;
        screen.menuAdapter.setSelectedPosition(position);
    }

    public static void selectEndPointType(ChartFullScreen screen, int position) {
        screen.endPointIndex = position;
        screen.menuAdapter.setSelectedPosition(position);
    }

    /** "More" shows every interval in the menu and "Less" only the first ones. */
    public static void setDetailsVisible(ChartFullScreen screen, boolean visible) {
        // Stores the negation of its argument, so the next interval menu shows every name only
        // after a call with false.
        screen.detailsVisible = !visible;
    }

    public static void updateIconBounds(ChartFullScreen screen, ImageView icon) {
        // Clicking the icon runs its MenuClick again, which rebuilds and reopens that menu
        // anchored at the icon.
        icon.performClick();
    }

    /** Reloads the chart for the interval just stored in the chart state. */
    public static void onPeriodSelected(ChartFullScreen screen, Instrument tick) {
        // Compared without case; any key other than price reloads the brick settings before
        // reloading the chart with the same state.
        if (screen.chartView.chartRender.currentKey.equalsIgnoreCase("price")) {
            screen.chartView.reloadChart(screen.chartState);
        } else {
            screen.chartView.reloadBrickSettings();
            screen.chartView.reloadChart(screen.chartState);
        }
    }

    /**
     * Opens the Renko parameters for editing, seeded with the last saved Renko entry; with none
     * saved yet, the dialog's defaults are saved first (its silent new-study path, applied to no
     * chart), so the dialog shows them.
     */
    public static void showRenkoOptions(ChartFullScreen screen) {
        StudyParameters studyParameters = StudyParameters.getInstance(screen);
        StudyDescriptor model = studyParameters.getStudyModel(screen, "PRICE", ChartType2.RENKO.toString());
        Parameters renko = savedRenko(studyParameters);
        // With no saved Renko entry, the dialog is shown with no listener, empty parameters and
        // isEdit false, and the saved list is read again afterwards so the edit dialog gets an
        // entry.
        if (renko == null) {
            IndicatorParamDialog.getInstance().showCustomDialog(screen, screen, model, null, new Parameters(), false,
                    screen.chartView.chartRender);
            renko = savedRenko(studyParameters);
        }
        screen.showStudiesDialog(screen, screen, model, renko, true);
    }

    private static Parameters savedRenko(StudyParameters studyParameters) {
        Parameters renko = null;
        ArrayList<Parameters> saved = studyParameters.getIndicatorParamList();
        if (saved != null) {
            for (Parameters p : saved) {
                // String.valueOf turns a missing identifier into the text "null", so such entries
                // are skipped instead of throwing; the loop keeps the last matching entry.
                if ("Renko".equalsIgnoreCase(String.valueOf(p.GetValue("identifier")))) {
                    renko = p;
                }
            }
        }
        return renko;
    }

    /** The general settings screen (request 1) saved: its grid setting takes effect on the open chart. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK means the general settings were saved; any other result
        // leaves the chart as it was.
        if (requestCode == 1 && resultCode == RESULT_OK && chartView != null) {
            HashMap<String, String> settings = ChartsSharePref.loadChartSettings();
            // a missing or 0 gridVisibility shows the grid, as the chart's other openers read it
            boolean grid = !settings.containsKey("gridVisibility") || "0".equals(settings.get("gridVisibility"));
            // The one grid setting drives both axes, then invalidate redraws with the new grid.
            chartView.chartRender.renderer.showGridX = grid;
            chartView.chartRender.renderer.showGridY = grid;
            chartView.invalidate();
        }
    }

    public static void refreshCandleOptions(ChartFullScreen screen) {
        // Hides the Renko options and shows the candle options, which are separate layouts.
        screen.renkoLayout.setVisibility(View.GONE);
        screen.candleLayout.setVisibility(View.VISIBLE);
    }

    /** Applies the edited settings of a tool and redraws it. */
    public static void applyToolSettings(ChartFullScreen screen, AbstractTool tool) {
        updateTool(screen, tool);
    }

    public static void applyPitchforkSettings(ChartFullScreen screen, AbstractTool tool) {
        updatePitchForkTool(screen, tool);
    }

    public static void updateTool(ChartFullScreen screen, AbstractTool tool) {
        // The tools map is keyed by the tool's key, so an edited tool replaces its earlier copy;
        // it is saved to preferences and then redrawn.
        screen.chartView.chartRender.tools.put(tool.getKey(), tool);
        screen.chartView.chartRender.saveTools();
        screen.chartView.invalidate();
    }

    public static void updatePitchForkTool(ChartFullScreen screen, AbstractTool tool) {
        updateTool(screen, tool);
    }

    /** Opens the web chart of the scrip with the encrypted login query. */
    public static void openWebChart(ChartFullScreen screen, Context context, String queryParams, IScrip scrip) {
        Intent intent = new Intent(context, TradingViewActivity.class);
        intent.putExtra("title", "TradingView");
        // The login query goes in postData, separate from this base URL.
        intent.putExtra("url", "https://trade.broker.example/ecs.sk?");
        intent.putExtra("postData", queryParams);
        intent.putExtra("iScrip", scrip);
        context.startActivity(intent);
    }

    // ---- tools ----

    /** Starts drawing a tool of the given mode. */
    public void onToolSelected(ChartToolType mode) {
        setToolMode(mode);
    }

    @Override
    public void setToolMode(ChartToolType mode) {
        // The chart's touch mode is set as well as this screen's, so the next touch on the chart
        // draws with the new tool.
        toolMode = mode;
        if (chartView != null) {
            chartView.chartRender.touchMode = mode;
        }
        // Only PAN hides the tool label; other modes leave its visibility as it was.
        if (mode == ChartToolType.PAN && toolLabel != null) {
            toolLabel.setVisibility(View.GONE);
        }
    }

    public void selectMode(ChartToolType mode) {
        setToolMode(mode);
    }

    @Override
    public void notifyMode(ChartToolType mode) {
        // Only records the mode the chart reports, without setting the chart's touch mode again.
        toolMode = mode;
    }

    @Override
    public void setParentScrollEnabled(boolean enabled) {
        parentScrollEnabled = enabled;
        if (scrollView != null) {
            // Disabling parent scrolling stops the ScrollView from taking the touch, so drags stay
            // with the chart.
            scrollView.requestDisallowInterceptTouchEvent(!enabled);
        }
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public void showStudy(String studyKey) {
        // Looks up the study's layout by key; a missing key still refreshes and redraws the chart.
        ChartLayout layout = chartView.chartRender.layouts.get(studyKey);
        if (layout != null) {
            layout.hasVolume = true;
        }
        chartView.chartRender.refreshRender();
        chartView.invalidate();
    }

    /** A tap on the order line's buy or sell button asks before opening the order window. */
    public void onOrderClicked(boolean buy, ChartOrderTool tool) {
        openOrderWindow(buy, false, tool);
    }

    /** Opens the order window for the scrip at the order line's price. */
    public void openOrderWindow(boolean buy, boolean modify, ChartOrderTool tool) {
        Intent intent = new Intent(this, TradingViewActivity.class);
        intent.putExtra("iScrip", scripInfo);
        intent.putExtra("isBuy", buy);
        // The order price is the y value of the order line's start point.
        intent.putExtra("price", tool.startPoint.actualYVal);
        startActivity(intent);
    }

    public void refreshSettingRows(LinearLayout layout, ScrollView scrollView) {
        layout.invalidate();
    }

    /** Saves the parameters of a tool under the chart's key. */
    public void saveToolSettings(Context context, String chartKey, AbstractTool tool, Parameters params) {
        ToolUtils toolUtils = new ToolUtils(context);
        // Saved tool parameters form two levels: chart key to tool key to parameters.
        HashMap<String, HashMap<String, Parameters>> saved = toolUtils.getRToolsParamFromSharedPref();
        HashMap<String, Parameters> chartTools = saved.get(chartKey);
        // The first tool saved for a chart creates that chart's inner map.
        if (chartTools == null) {
            chartTools = new HashMap<>();
            saved.put(chartKey, chartTools);
        }
        // Null parameters leave the chart's tools unchanged but still write the whole map back.
        if (params != null) {
            chartTools.put(tool.getKey(), params);
        }
        toolUtils.saveRToolsToSharePrefs(saved);
    }

    public void saveToolParams(Context context, String chartKey, AbstractTool tool, Parameters params) {
        saveToolSettings(context, chartKey, tool, params);
    }

    // ---- studies ----

    @Override
    public void showStudiesDialog(Context context, Activity activity, StudyDescriptor studyModel, Parameters params,
                                  boolean isEdit) {
        IndicatorParamDialog.getInstance().showCustomDialog(context, activity, studyModel, this, params, isEdit,
                chartView.chartRender);
    }

    /** A new study, or new Renko or Heikin Ashi parameters for the price chart. */
    @Override
    public void applyNewStudyParams(Parameters params, String tag) {
        // Matched with exact case: only "Renko" and "Heikin Ashi" change the price chart; any
        // other tag adds a new study.
        if ("Renko".equals(tag) || "Heikin Ashi".equals(tag)) {
            ChartType2 type = "Renko".equals(tag) ? ChartType2.RENKO : ChartType2.HEIKIN_ASHI;
            String key = chartView.chartRender.currentKey;
            // The price type parameters are applied to the chart's current key.
            chartView.chartRender.applyIndicatorParams(type, key, params, true, false);
        } else {
            chartView.addStudy(params, true);
        }
        chartView.invalidate();
    }

    @Override
    public void applyModifiedStudyParams(Parameters params, String tag) {
        chartView.updateStudyParameters(params);
    }

    @Override
    public void deleteStudyParams(Parameters params, String tag) {
        // Parameters without an identifier remove nothing and cause no redraw.
        Object identifier = params.GetValue("identifier");
        if (identifier != null) {
            chartView.chartRender.removeChart(identifier.toString());
            chartView.chartRender.refreshRender();
            chartView.invalidate();
        }
    }

    @Override
    public void cancelStudyDialog(ChartToolType mode) {
        // Cancelling the dialog restores the tool mode passed in by going through setToolMode, so
        // the chart's touch mode and the label follow it.
        setToolMode(mode);
    }
}
