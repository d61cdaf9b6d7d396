/*
 * Shows a live price chart for one instrument inside a screen, with toolbar buttons for price
 * style, bar interval and zoom. onCreateView inflates the layout, reads the instrument from the
 * arguments and builds a ChartState. onResume then builds the ChartView, loads the saved interval
 * shortcuts and icons, and marks the shared data provider active. onPause stops updates and drops
 * both the view and the state, so every resume rebuilds them. The two popup menus write the chosen
 * period or price type into the shared ChartState and the preferences and then reload the chart.
 * Zoom opens either a web chart screen with an encrypted login payload or a full-screen chart
 * activity, depending on a saved setting.
 */
package app.chart.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.Fragment;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.chartEngine.global.ChartsSharePref;
import com.renbevel.espressomobile.chartEngine.study.params.IndicatorParamDialog;
import com.renbevel.espressomobile.chartEngine.study.params.Parameters;
import com.renbevel.espressomobile.chartEngine.study.params.StudyListActivity;
import com.renbevel.espressomobile.chartEngine.study.params.StudyParameters;
import com.renbevel.espressomobile.chartEngine.util.ChartView;
import com.renbevel.espressomobile.chartFiles.controller.ChartFullScreen;
import com.renbevel.espressomobile.chartFiles.controller.TradingViewActivity;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import app.core.AppConstants;
import app.core.AppUtils;
import app.chart.ChartGestureHandler.ZoomListener;

import app.chart.ChartPeriod;
import app.chart.ChartToolType;
import app.chart.ChartType2;
import app.chart.ChartUtils;
import app.chart.Period;
import app.core.BundleCallback;
import app.chart2.ChartState;
import app.chart2.Instrument;
import app.chartdata.ChartDataProvider;
import app.dialog.DialogManager;
import app.instrument.Segment;
import studies.StudyDescriptor;
import indicators.StudyType;
import account.CustomerSession;
import binding.BindingUtils;
import api.ApiClient;
import app.core2.ErrorLogger;
import theme.AppTheme;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class ChartFragment extends Fragment implements StudyListActivity.OnStudiesDataChanged, BundleCallback, ZoomListener, View.OnClickListener {

    /**
     * Toolbar icon for the current price type. onResume picks its drawable from chartTypeIndex,
     * and the chart-type popup replaces it when a row is clicked.
     */
    private ImageView chartTypeButton;
    /**
     * Short list of recent intervals, loaded from preferences. When nothing is saved the default
     * is the first four intervals plus a trailing "More" entry. saveRecentTick keeps the list the
     * same size by pushing new entries in at the front.
     */
    private ArrayList<Instrument> tickMenuItems;
    private ImageView intervalButton;

    private View rootView;
    /**
     * Instrument being charted. It is the first element of the "ISCRIP_OBJECT_ARRAY" parcelable
     * array, taken from the fragment arguments or from onResult.
     */
    private IScrip scrip;
    private ChartView chartView;
    /**
     * Shared chart settings: instrument, period, days and price type. onPause nulls it, and
     * onResume recreates it from scrip, so anything the popup wrote into it lives only until the
     * next pause.
     */
    private ChartState chartConfig;
    private ChartsSharePref prefs;
    private final String TAG = this.getClass().getSimpleName();
    ImageView zoomButton;
    /**
     * Drawable id of the interval icon now shown. showPopupMenu compares each row's icon id with
     * it to find the row to highlight. The value is 0 when no drawable matches the stored name.
     */
    private int intervalIconRes;
    private ListPopupWindow popupWindow;
    /**
     * Position within tickMenuItems of the selected interval. The initial 1 is replaced by the
     * saved value in loadTickMenu.
     */
    private int selectedTickIndex = 1;
    /**
     * Row of the chart-type popup last chosen. The initial 2 maps to the candle icon in onResume's
     * switch, and loadTickMenu replaces it with the saved value.
     */
    private int chartTypeIndex = 2;
    /**
     * Row the popup list scrolls to right after it is shown.
     */
    private int popupSelectedIndex;
    /**
     * Adapter of the popup most recently built. The click listener reads the clicked item back
     * from it, so it must be the adapter of the popup that is open.
     */
    private ChartMenuAdapter menuAdapter;
    /**
     * Grid visibility passed to the chart view and to the full-screen intent. A stored
     * "gridVisibility" of "0" makes it true; any other number makes it false.
     */
    private boolean gridVisible = false;

    /**
     * Receives a newly picked instrument. When a chart is live, it swaps the instrument into the
     * config, reloads the chart preferences and restores the saved price type, defaulting to
     * CANDLE. It then reloads the chart. A saved name that is not a ChartType2 constant makes
     * valueOf throw, and the empty catch then skips the reload. The data provider is set active
     * afterwards in every case, and only that step's failure is logged.
     */
    @Override
    public void onResult(Bundle bundle) {
        try {
            Parcelable[] parcelableArray = bundle.getParcelableArray("ISCRIP_OBJECT_ARRAY");
            if (parcelableArray != null) {
                // Only the first element is used. An empty array throws here, and the swallowing
                // catch below absorbs it.
                scrip = (IScrip) parcelableArray[0];

                if (chartConfig != null && chartView != null) {
                    chartConfig.scrip = scrip;
                    chartConfig.loadChartPrefs(chartConfig.context);
                    chartConfig.priceType = ChartType2.valueOf(new ChartsSharePref(chartConfig.context).priceTypePrefs.getString("price_type", ChartType2.CANDLE.name()));
                    chartView.reloadChart(chartConfig);
                }
            }
        } catch (Exception ignored) { }

        // Runs outside the first try, so the provider is reactivated even when the bundle held no
        // instrument.
        try
        {
            getDataProvider().active = true;
        }
        catch (Exception e)
        {
            new ErrorLogger(getActivity()).log("onIScripDataChange", "Mandatory", e, "FragmentCharts");
        }
    }

    /**
     * Needs rootView to be inflated already. The two arrow images share the click listener, and
     * onClick forwards their clicks to the main buttons.
     */
    private void bindViews() {
        chartTypeButton = rootView.findViewById(R.id.imgChangeChartType);
        intervalButton = rootView.findViewById(R.id.imgChangeChartInterval);

        ImageView chartTypeArrow = rootView.findViewById(R.id.imgChangeChartTypeArrow);
        ImageView intervalArrow = rootView.findViewById(R.id.imgChangeChartIntervalArrow);
        zoomButton = rootView.findViewById(R.id.imgChartZoom);

        chartTypeButton.setOnClickListener(this);
        intervalButton.setOnClickListener(this);
        intervalArrow.setOnClickListener(this);
        chartTypeArrow.setOnClickListener(this);
        zoomButton.setOnClickListener(this);
    }

    /**
     * Restores the recent-interval list and the two saved selection indexes, and upgrades old
     * saved selections once. It also sets the interval button's icon. It reassigns prefs and must
     * run before the popup or saveRecentTick use tickMenuItems.
     */
    private void loadTickMenu() {
        // Starts as an empty array so the loop below does nothing when the resource reads fail.
        String[] menus = new String[0];
        TypedArray menuIcon = null;

        ArrayList<Instrument> mainMenuItems = null;
        try
        {
            tickMenuItems = (prefs = new ChartsSharePref(getContext())).loadTickSizes();

            Vector<Integer> vector = prefs.loadSelectedPosition();
            // The saved vector holds the chart-type row at position 0 and the interval position at
            // position 1.
            chartTypeIndex = vector.get(0);
            selectedTickIndex = vector.get(1);
            mainMenuItems = new ArrayList<>();

            menus = getResources().getStringArray(R.array.menu_ticks);
            menuIcon = getResources().obtainTypedArray(R.array.menu_ticks_icon);
        }
        catch (Exception ignored)
        {
        }

        // The last two entries of the interval string array are left out. Each item's code is its
        // index, and its name is the resource entry name of the icon at the same index. Example:
        // with 20 strings, items 0 to 17 are built.
        for (int i = 0; i < menus.length - 2; i++)
        {
            try
            {
                Instrument menuItem = new Instrument();
                menuItem.label = menus[i];
                menuItem.code = i;
                menuItem.name = getResources().getResourceEntryName(menuIcon.getResourceId(i, -1));
                mainMenuItems.add(menuItem);
            }
            catch (Exception ignored)
            {
            }
        }

        // Default when nothing was saved. It takes the first four intervals, then a "More" item
        // whose code is menus.length - 2 and whose icon comes from index 4 of the icon array.
        if (tickMenuItems == null) {
            tickMenuItems = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                if (i < 4) {
                    tickMenuItems.add(mainMenuItems.get(i));
                } else {
                    Instrument menuItem = new Instrument();
                    menuItem.label = "More";
                    menuItem.code = menus.length - 2;
                    menuItem.name = getResources().getResourceEntryName(menuIcon.getResourceId(i, -1));
                    tickMenuItems.add(menuItem);
                }
            }
        }


        // The TypedArray is recycled only after both loops, because both read icon ids from it.
        if (menuIcon != null)
            menuIcon.recycle();

        // One-time migration of the saved tick selection
        prefs.tickSizePrefs.getInt("isNewVersion", 0);
        try
        {
            // Runs while the flag is 0 and then sets it to 1, so it acts once per install of the
            // preferences. Example with five shortcuts: a saved position 2 becomes 3, and 0 or 1
            // stay as they are. Position 3 moves the full-list interval at that index to the front
            // and saves the list. Position 4 resets to 0.
            if(prefs.tickSizePrefs.getInt("isNewVersion", 0) == 0)
            {
                // With a null list the bound is 0, so every position falls through to the else
                // branch.
                if(selectedTickIndex < (tickMenuItems != null ?tickMenuItems.size()-2: 0))
                {
                    if(selectedTickIndex > 1)
                        selectedTickIndex += 1;
                }
                else
                {
                    if(selectedTickIndex == tickMenuItems.size() - 2)
                    {
                        // A fresh TypedArray is opened because the first one has already been
                        // recycled.
                        Instrument menuItem = new Instrument();
                        TypedArray menuIcon2 = getResources().obtainTypedArray(R.array.menu_ticks_icon);
                        menuItem.label = mainMenuItems.get(selectedTickIndex).label;
                        menuItem.code = selectedTickIndex;
                        menuItem.name = getResources().getResourceEntryName(menuIcon2.getResourceId(selectedTickIndex, -1));
                        menuIcon2.recycle();
                        selectedTickIndex = 0;
                        // Dropping the entry at size - 2 before inserting at 0 keeps the list
                        // length and leaves the last entry in place.
                        tickMenuItems.remove(tickMenuItems.size() - 2);
                        tickMenuItems.add(0, menuItem);
                        prefs.saveTickSizes(tickMenuItems);
                    }
                    else
                        selectedTickIndex = 0;
                }

                SharedPreferences.Editor editor = prefs.tickSizePrefs.edit();
                editor.putInt("isNewVersion", 1);
                editor.apply();

                // Saves the migrated indexes so the next load starts from them.
                prefs.saveSelectedPosition(chartTypeIndex, selectedTickIndex);
                intervalIconRes = getResources().getIdentifier(tickMenuItems.get(selectedTickIndex).name, "drawable", getActivity().getPackageName());
            }
        }
        catch (Exception e)
        {
        }


        // Resolves the icon by the drawable name stored on the selected shortcut. getIdentifier
        // returns 0 when no drawable has that name, and the button then keeps its current image.
        // The tint comes from the theme attribute used for the other toolbar icons.
        intervalIconRes = getResources().getIdentifier(tickMenuItems.get(selectedTickIndex).name, "drawable", getActivity().getPackageName());
        if(intervalIconRes != 0)
        {
            intervalButton.setImageResource(intervalIconRes);
            intervalButton.setColorFilter(AppUtils.getInstance().getThemeColor(getContext(), R.attr.hamburgerItemStyle));
        }
    }

    /**
     * Opens the indicator parameter dialog for the given study. It passes this fragment as the
     * callback, which receives applyNewStudyParams, and the chart renderer. Any exception is
     * swallowed, so no dialog appears.
     */
    @Override
    public void showStudiesDialog(Context context, Activity activity, final StudyDescriptor studyModel,
                                  final Parameters parameters, final boolean isEdit) {
        try {
            IndicatorParamDialog.getInstance().showCustomDialog(context, activity, studyModel, this, parameters, isEdit, chartView.chartRender);
        } catch (Exception e) {

        }
    }

    /**
     * Dialog callback. It turns the tag into a price type: "Heikin Ashi" gives HEIKIN_ASHI, and
     * any other tag gives RENKO. The type is applied to the renderer's current layout key, which
     * keeps that layout's volume flag.
     */
    @Override
    public void applyNewStudyParams(final Parameters Params, final String tag) {
        try {
            String masterStudy = chartView.chartRender.currentKey;
            ChartType2 type = ChartType2.RENKO;
            if (tag.equals("Heikin Ashi")) {
                type = ChartType2.HEIKIN_ASHI;
            } else if (tag.equals("Renko")) {
                type = ChartType2.RENKO;
            }
            chartView.chartRender.applyIndicatorParams(type, masterStudy, Params, chartView.chartRender.layouts.get(masterStudy).hasVolume, false);
        } catch (Exception exp) {

        }
    }

    @Override
    public void applyModifiedStudyParams(final Parameters studyParams, final String studyName) {

    }

    @Override
    public void deleteStudyParams(final Parameters Params, final String tag) {

    }

    @Override
    public void cancelStudyDialog(final ChartToolType a_chartDrawingType) {

    }

    /**
     * Creates the preference helper early. loadTickMenu later replaces it with one built from
     * getContext.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new ChartsSharePref(getActivity());
    }

    /**
     * Builds the view hierarchy and the ChartState only. The ChartView is created in onResume. Any
     * exception is logged and rootView is still returned, which is null if inflation itself
     * failed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {

            rootView = inflater.inflate(R.layout.fragment_chart, container, false);

            bindViews();

            Bundle arguments = this.getArguments();
            Parcelable[] parcelableArray = arguments.getParcelableArray("ISCRIP_OBJECT_ARRAY");
            if (parcelableArray != null) {
                scrip = (IScrip) parcelableArray[0];
                if (scrip != null) {
                    // A ChartState is built only for a non-null instrument. Otherwise chartConfig
                    // stays null and onResume creates no chart.
                    chartConfig = new ChartState(getActivity().getApplicationContext(), false,scrip);
                }
            }
            // Holds whatever selectedTickIndex has at this point, because loadTickMenu only runs
            // later, in onResume.
            popupSelectedIndex = selectedTickIndex;

            ChartsSharePref pref = new ChartsSharePref(getActivity());
            boolean shouldToastbeShow = false;
            try
            {
                // The flag is set to true in onZoomRequested when the full-screen chart is first
                // opened, so the hint shows until then.
                shouldToastbeShow = pref.doubleTapOpenToastPrefs.getBoolean("hide_double_tap_open_chart_toast", false);
            }
            catch (Exception ex)
            {
                // A stored value that cannot be read as a boolean throws. The whole preference
                // file is then cleared and the hint is shown.
                pref.doubleTapOpenToastPrefs.edit().clear().apply();
                shouldToastbeShow = false;
            }

            if (!shouldToastbeShow)
                AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, "Double tap to open Fullscreen Chart");

        } catch (Exception e) {
            new ErrorLogger(getActivity()).log("onCreateView", "Error", e,"FragmentCharts");
        }
        return rootView;
    }

    /**
     * Stops live updates and deactivates the provider only when a view exists, because the
     * provider is looked up through chartView. Nulling the view and the config makes the next
     * onResume rebuild both.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (chartView != null) {
            getDataProvider().stopUpdates();
            getDataProvider().active = false;
        }
        chartView = null;
        chartConfig = null;
    }

    /**
     * Looks up the shared provider instance tied to the current chartView. Callers that need a
     * specific view must call this before chartView is nulled.
     */
    private ChartDataProvider getDataProvider()
    {
        return ChartDataProvider.getInstance(chartView);
    }

    /**
     * Two paths. When chartView is null, as on first show or after any onPause, a new view is
     * built and attached. When a view survived from an earlier resume, chart data is requested
     * again with its current days and period. Both paths then reload the shortcut menu, set the
     * toolbar icons and reactivate the provider.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            // Rebuilds the config that onPause dropped, from the instrument kept in scrip.
            if (chartConfig == null && scrip != null) {
                chartConfig = new ChartState(getActivity().getApplicationContext(), false, scrip);
            }

            if (chartView == null) {
                LinearLayout drawingParent = rootView.findViewById(R.id.graphViewDrawabelArea);
                try {
                    HashMap<String, String> shared = ChartsSharePref.loadChartSettings();

                    if (shared.containsKey("gridVisibility")) {
                        String gridTxt = shared.get("gridVisibility");
                        // Example: a stored "0" gives true and "1" gives false. Text that is not a
                        // number throws into the catch below, which logs it.
                        gridVisible = Integer.parseInt(gridTxt) == 0;
                    }

                    if (chartConfig != null) {
                        // A top-level fragment always builds the chart. A nested one builds it
                        // only while the host activity's frame_container holds a fragment.
                        if (getParentFragment() == null) {
                            chartView = BindingUtils.createChartView(getActivity(), chartConfig, gridVisible, true, true, true, false, null, null);
                            // Makes this fragment's onZoomRequested receive the zoom gesture from
                            // the chart's touch handler.
                            chartView.getChartTouchEventHandler().zoomListener = this;
                        } else {
                            if (getParentFragment().getActivity().getSupportFragmentManager().findFragmentById(R.id.frame_container) != null) {
                                chartView = BindingUtils.createChartView(getActivity(), chartConfig, gridVisible, true, true, true, false, null, null);
                                chartView.getChartTouchEventHandler().zoomListener = this;
                            } else if (chartView != null) {
                                getDataProvider().stopUpdates();
                            }
                        }
                    }
                } catch (Exception e) {
                    new ErrorLogger(getActivity()).log("onResume", "Error", e,"FragmentCharts");
                }
                // Clears any earlier chart from the container before adding the new one.
                drawingParent.removeAllViews();
                drawingParent.addView(chartView);

                if (chartView != null) {

                    // Waits 400 ms so the view has been laid out before its size is read. It
                    // re-checks chartView because onPause may null it during the delay.
                    chartView.postDelayed(new Runnable() {
                        public void run() {
                            try {
                                if (chartView != null) {

                                    chartView.updateSize();
                                    if (chartView.chartRender != null) {
                                        try {
                                            // Sets a right-hand offset only when the last visible
                                            // bar is the newest one. Example: with 120 bars and
                                            // endIndex 119 the offset is 5; with endIndex 100 it
                                            // is 0.
                                            if (chartView.chartRender.endIndex + 1 == chartView.chartRender.getBarCount()) {
                                                chartView.chartRender.setOffset(5);
                                            } else {
                                                chartView.chartRender.setOffset(0);
                                            }
                                        } catch (Exception ex) {

                                        }
                                    }
                                    chartView.invalidate();
                                }
                            } catch (Exception e) {
                                new ErrorLogger(getActivity()).log("chartView.post()","Error",e,"FragmentCharts");
                            }


                        }
                    }, 400);

                    chartView.invalidate();
                }
            } else {
                // Requests data again with the view's own days, period and instrument, rather than
                // chartConfig's.
                getDataProvider().requestChart(chartView.chartState.days, chartView.chartState.period.getValue(), chartView, chartView.chartRender.chartState.scrip, false, true);
                chartView.invalidate();
            }

            // Runs after the chart is built. It sets chartTypeIndex and selectedTickIndex, which
            // the icon switch below reads.
            loadTickMenu();
            try {
                int chartTypeDrawableId=  0;
                // chartTypeIndex is stored as the row clicked in the chart-type popup. For the
                // icon to match, the popup's rows and these cases must list the types in the same
                // order. Any value outside 0 to 5 leaves the id at 0.
                switch(chartTypeIndex)
                {
                    case 0:chartTypeDrawableId= R.drawable.ic_line;
                        break;
                    case 1:chartTypeDrawableId= R.drawable.ic_bar;
                        break;
                    case 2:chartTypeDrawableId= R.drawable.ic_candle;
                        break;
                    case 3:chartTypeDrawableId= R.drawable.ic_area;
                        break;
                    case 4:chartTypeDrawableId= R.drawable.ic_heikin_ashi;
                        break;
                    case 5:chartTypeDrawableId= R.drawable.ic_renko;
                        break;
                }

                chartTypeButton.setImageResource(chartTypeDrawableId);
                chartTypeButton.setColorFilter(AppUtils.getInstance().getThemeColor(getContext(), R.attr.hamburgerItemStyle));

            } catch (Exception ex) {
            }

            zoomButton.setImageResource(R.drawable.ic_zoom);
        } catch (Exception e) {
            new ErrorLogger(getActivity()).log("onResume","Error",e,"FragmentCharts");
        }


        // Activation comes last, after the view and menus are in place, and its failure is logged
        // separately from the rest.
        try
        {
            getDataProvider().active = true;
        }
        catch (Exception e)
        {
            new ErrorLogger(getActivity()).log("onResume", "Mandatory", e, "FragmentCharts");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Builds and shows the popup for the tapped button, chosen by its view id. The interval popup
     * lists every interval except the last two strings and highlights the row whose icon matches
     * intervalIconRes. The chart-type popup lists every type and highlights chartTypeIndex. If
     * building fails, the error is logged and nothing is shown.
     */
    private void showPopupMenu(final int id)
    {
        // Clears the popup registered with DialogManager first, then registers the new one just
        // before it is shown.
        DialogManager.getInstance(getContext()).listPopup = null;
        popupWindow = new ListPopupWindow(getActivity());

        try
        {
            if (id == R.id.imgChangeChartInterval)
            {
                View anchor = rootView.findViewById(id);
                popupWindow.setAnchorView(anchor);

                String[] menus = getResources().getStringArray(R.array.menu_ticks);
                TypedArray menuIcon = getResources().obtainTypedArray(R.array.menu_ticks_icon);

                ArrayList<Instrument> menuItems = new ArrayList<>();
                // Lists the full interval set, not the recent shortcuts in tickMenuItems, so a row
                // position here differs from a position in tickMenuItems.
                for (int i = 0; i < menus.length - 2; i++)
                {
                    Instrument menuItem = new Instrument();
                    menuItem.label = menus[i];
                    menuItem.code = i;
                    menuItem.name = getResources().getResourceEntryName(menuIcon.getResourceId(i, -1));
                    menuItems.add(menuItem);
                }

                boolean fullMode = chartView.chartRender.fullScreen;
                menuAdapter = new ChartMenuAdapter(getActivity(), menuItems);

                // Matches rows by drawable id, not by label. When no row's icon id equals
                // intervalIconRes, no row is highlighted and popupSelectedIndex keeps its old
                // value.
                for (int i = 0; i < menuItems.size(); i++) {
                    int resIdSelected = getResources().getIdentifier(menuItems.get(i).name, "drawable", getActivity().getPackageName());
                    if (intervalIconRes == resIdSelected)
                    {
                        menuAdapter.setSelectedPosition(i);
                        popupSelectedIndex = i;
                        break;
                    }
                }
                menuIcon.recycle();

            }
            else if (id == R.id.imgChangeChartType)
            {
                popupWindow.setAnchorView(rootView.findViewById(R.id.imgChangeChartType));

                ArrayList<Instrument> menuItems = new ArrayList<>();
                String[] menus = getResources().getStringArray(R.array.menu_chart_type);

                TypedArray menuIcon = getResources().obtainTypedArray(R.array.chart_type_icon);
                for (int i = 0; i < menus.length; i++)
                {
                    Instrument menuItem = new Instrument();
                    menuItem.label = menus[i];
                    menuItem.code = i;
                    menuItem.name = getResources().getResourceEntryName(menuIcon.getResourceId(i, -1));
                    menuItems.add(menuItem);
                }

                menuAdapter = new ChartMenuAdapter(getActivity(), menuItems);

                menuAdapter.setSelectedPosition(chartTypeIndex);
                popupSelectedIndex = chartTypeIndex;

                menuIcon.recycle();

            }

        }
        catch (Exception e)
        {
            new ErrorLogger(getActivity()).log("showPopupMenu", "Error", e, "FragmentCharts");
            return;
        }

        popupWindow.setAdapter(menuAdapter);
        popupWindow.setModal(true);
        // Applies the clicked row. The chart renderer is reset, and the row's label then picks an
        // interval or a price type. The indexes are saved and the popup is dismissed. An exception
        // anywhere skips the rest, including the dismiss.
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
            {
                try {
                    popupSelectedIndex = i;

                    Instrument itemSelectedObject = (Instrument) menuAdapter.getItem(i);
                    String[] menus = getResources().getStringArray(R.array.menu_ticks);
                    if(id== R.id.imgChangeChartInterval) {
                        // Every row in the interval list has a code of at most menus.length - 3,
                        // so this test holds for each row. selectedTickIndex briefly holds the
                        // popup row, and saveRecentTick below replaces it with the position in
                        // tickMenuItems.
                        if(itemSelectedObject.getCode()<=menus.length-2)
                        {
                            selectedTickIndex = i;
                            int itemIconResId = getResources().getIdentifier(itemSelectedObject.name, "drawable", getActivity().getPackageName());
                            intervalButton.setImageResource(itemIconResId);
                            intervalButton.setColorFilter(AppUtils.getInstance().getThemeColor(getContext(), R.attr.hamburgerItemStyle));
                        }
                    }else if(id== R.id.imgChangeChartType){
                        chartTypeIndex = i;
                        int itemIconResId = getResources().getIdentifier(itemSelectedObject.name, "drawable", getActivity().getPackageName());
                        chartTypeButton.setImageResource(itemIconResId);
                        chartTypeButton.setColorFilter(AppUtils.getInstance().getThemeColor(getContext(), R.attr.hamburgerItemStyle));
                    }

                    // Resets the renderer before any new period or price type is applied.
                    chartView.chartRender.reset(false);

                    // Matches the displayed label text, so a case fires only when the string
                    // resource equals the literal exactly. Interval labels set the period and a
                    // days span and save both. They record the icon and then call saveRecentTick,
                    // which reloads the chart. A label not listed here only resets the renderer.
                    switch (itemSelectedObject.getLabel()) {
                        case "Daily":
                            chartConfig.period = Period.DAILYALL;
                            // Daily uses the all-ticks span. Weekly, Monthly, Quarterly, Half
                            // Yearly and Yearly use their matching spans, and every minute, hour
                            // and tick label uses the intraday span.
                            chartConfig.days = ChartPeriod.ALLTICKS.getValue();
                            prefs.saveChartPeriod(chartConfig.days, chartConfig.period.name());
                            intervalIconRes = getResources().getIdentifier(itemSelectedObject.name, "drawable", getActivity().getPackageName());
                            saveRecentTick(itemSelectedObject);
                            break;
                        case "3 Hours":
                            chartConfig.period = Period.THREEHOURS;
                            chartConfig.days = ChartPeriod.INTRADAY.getValue();
                            prefs.saveChartPeriod(chartConfig.days, chartConfig.period.name());
                            intervalIconRes = getResources().getIdentifier(itemSelectedObject.name, "drawable", getActivity().getPackageName());
                            saveRecentTick(itemSelectedObject);
                            break;
                        case "4 Hours":
                            chartConfig.period = Period.FOURHOURS;
                            chartConfig.days = ChartPeriod.INTRADAY.getValue();
                            prefs.saveChartPeriod(chartConfig.days, chartConfig.period.name());
                            intervalIconRes = getResources().getIdentifier(itemSelectedObject.name, "drawable", getActivity().getPackageName());
                            saveRecentTick(itemSelectedObject);
                            break;
                        case "10 Minutes":
                            chartConfig.period = Period.TENMINUTES;
                            chartConfig.days = ChartPeriod.INTRADAY.getValue();
                            prefs.saveChartPeriod(chartConfig.days, chartConfig.period.name());
                            intervalIconRes = getResources().getIdentifier(itemSelectedObject.name, "drawable", getActivity().getPackageName());
                            saveRecentTick(itemSelectedObject);
                            break;
                        case "15 Minutes":
                            chartConfig.period = Period.FIFTEENMINUTES;
                            chartConfig.days = ChartPeriod.INTRADAY.getValue();
                            prefs.saveChartPeriod(chartConfig.days, chartConfig.period.name());
                            intervalIconRes = getResources().getIdentifier(itemSelectedObject.name, "drawable", getActivity().getPackageName());
                            saveRecentTick(itemSelectedObject);
                            break;
                        case "30 Minutes":
                            chartConfig.period = Period.THIRTYMINUTES;
                            chartConfig.days = ChartPeriod.INTRADAY.getValue();
                            prefs.saveChartPeriod(chartConfig.days, chartConfig.period.name());
                            intervalIconRes = getResources().getIdentifier(itemSelectedObject.name, "drawable", getActivity().getPackageName());
                            saveRecentTick(itemSelectedObject);
                            break;
                        case "45 Minutes":
                            chartConfig.period = Period.FOURTYFIVEMINUTES;
                            chartConfig.days = ChartPeriod.INTRADAY.getValue();
                            prefs.saveChartPeriod(chartConfig.days, chartConfig.period.name());
                            intervalIconRes = getResources().getIdentifier(itemSelectedObject.name, "drawable", getActivity().getPackageName());
                            saveRecentTick(itemSelectedObject);
                            break;
                        case "5 Minutes":
                            chartConfig.period = Period.FIVEMINUTES;
                            chartConfig.days = ChartPeriod.INTRADAY.getValue();
                            prefs.saveChartPeriod(chartConfig.days, chartConfig.period.name());
                            intervalIconRes = getResources().getIdentifier(itemSelectedObject.name, "drawable", getActivity().getPackageName());
                            saveRecentTick(itemSelectedObject);
                            break;
                        case "0 Ticks":
                            chartConfig.period = Period.TICK_BY_TICK;
                            chartConfig.days = ChartPeriod.INTRADAY.getValue();
                            prefs.saveChartPeriod(chartConfig.days, chartConfig.period.name());
                            intervalIconRes = getResources().getIdentifier(itemSelectedObject.name, "drawable", getActivity().getPackageName());
                            saveRecentTick(itemSelectedObject);
                            break;
                        case "Monthly":
                            chartConfig.period = Period.MONTHLY;
                            chartConfig.days = ChartPeriod.MONTHLY.getValue();
                            prefs.saveChartPeriod(chartConfig.days, chartConfig.period.name());
                            intervalIconRes = getResources().getIdentifier(itemSelectedObject.name, "drawable", getActivity().getPackageName());
                            saveRecentTick(itemSelectedObject);
                            break;
                        case "2 Minutes":
                            chartConfig.period = Period.TWOMINUTE;
                            chartConfig.days = ChartPeriod.INTRADAY.getValue();
                            prefs.saveChartPeriod(chartConfig.days, chartConfig.period.name());
                            intervalIconRes = getResources().getIdentifier(itemSelectedObject.name, "drawable", getActivity().getPackageName());
                            saveRecentTick(itemSelectedObject);

                            break;
                        case "1 Minute":
                            chartConfig.period = Period.ONEMINUTE;
                            chartConfig.days = ChartPeriod.INTRADAY.getValue();
                            prefs.saveChartPeriod(chartConfig.days, chartConfig.period.name());
                            intervalIconRes = getResources().getIdentifier(itemSelectedObject.name, "drawable", getActivity().getPackageName());
                            saveRecentTick(itemSelectedObject);
                            break;
                        case "3 Minutes":
                            chartConfig.period = Period.THREEMINUTES;
                            chartConfig.days = ChartPeriod.INTRADAY.getValue();
                            prefs.saveChartPeriod(chartConfig.days, chartConfig.period.name());
                            intervalIconRes = getResources().getIdentifier(itemSelectedObject.name, "drawable", getActivity().getPackageName());
                            saveRecentTick(itemSelectedObject);
                            break;
                        case "1 Hour":
                            chartConfig.period = Period.SIXTYMINUTES;
                            chartConfig.days = ChartPeriod.INTRADAY.getValue();
                            prefs.saveChartPeriod(chartConfig.days, chartConfig.period.name());
                            intervalIconRes = getResources().getIdentifier(itemSelectedObject.name, "drawable", getActivity().getPackageName());
                            saveRecentTick(itemSelectedObject);
                            break;
                        case "1.5 Hours":
                            chartConfig.period = Period.NINTYMINUTES;
                            chartConfig.days = ChartPeriod.INTRADAY.getValue();
                            prefs.saveChartPeriod(chartConfig.days, chartConfig.period.name());
                            intervalIconRes = getResources().getIdentifier(itemSelectedObject.name, "drawable", getActivity().getPackageName());
                            saveRecentTick(itemSelectedObject);
                            break;
                        case "Weekly":
                            chartConfig.period = Period.WEEKLY;
                            chartConfig.days = ChartPeriod.WEEKLY.getValue();
                            prefs.saveChartPeriod(chartConfig.days, chartConfig.period.name());
                            intervalIconRes = getResources().getIdentifier(itemSelectedObject.name, "drawable", getActivity().getPackageName());
                            saveRecentTick(itemSelectedObject);
                            break;
                        case "Half Yearly":
                            chartConfig.period = Period.HALFYEARLY;
                            chartConfig.days = ChartPeriod.HALFYEARLY.getValue();
                            prefs.saveChartPeriod(chartConfig.days, chartConfig.period.name());
                            intervalIconRes = getResources().getIdentifier(itemSelectedObject.name, "drawable", getActivity().getPackageName());
                            saveRecentTick(itemSelectedObject);
                            break;
                        case "Yearly":
                            chartConfig.period = Period.YEARLY;
                            chartConfig.days = ChartPeriod.YEARLY.getValue();
                            prefs.saveChartPeriod(chartConfig.days, chartConfig.period.name());
                            intervalIconRes = getResources().getIdentifier(itemSelectedObject.name, "drawable", getActivity().getPackageName());
                            saveRecentTick(itemSelectedObject);
                            break;
                        case "Quarterly":
                            chartConfig.period = Period.QUATERLY;
                            chartConfig.days = ChartPeriod.QUATERLY.getValue();
                            prefs.saveChartPeriod(chartConfig.days, chartConfig.period.name());
                            intervalIconRes = getResources().getIdentifier(itemSelectedObject.name, "drawable", getActivity().getPackageName());
                            saveRecentTick(itemSelectedObject);
                            break;
                        case "Candle":
                            // Price styles without parameters apply straight to the current layout
                            // key, keep its volume flag and save the type.
                            chartView.chartRender.applyIndicatorParams(ChartType2.CANDLE,chartView.chartRender.currentKey, null, chartView.chartRender.layouts.get(chartView.chartRender.currentKey).hasVolume,false);
                            prefs.savePriceType(ChartType2.CANDLE.name());
                            break;
                        case "Line":
                            chartView.chartRender.applyIndicatorParams(ChartType2.LINE,chartView.chartRender.currentKey, null, chartView.chartRender.layouts.get(chartView.chartRender.currentKey).hasVolume,false);
                            prefs.savePriceType(ChartType2.LINE.name());
                            break;
                        case "Bar":
                            chartView.chartRender.applyIndicatorParams(ChartType2.BAR,chartView.chartRender.currentKey, null, chartView.chartRender.layouts.get(chartView.chartRender.currentKey).hasVolume,false);
                            prefs.savePriceType(ChartType2.BAR.name());
                            break;
                        case "Area":
                            chartView.chartRender.applyIndicatorParams(ChartType2.AREA,chartView.chartRender.currentKey, null, chartView.chartRender.layouts.get(chartView.chartRender.currentKey).hasVolume,false);
                            prefs.savePriceType(ChartType2.AREA.name());
                            break;
                        case "Renko":
                            // Opens the Renko dialog only when the config's price type is not
                            // already Renko. The type is saved as soon as the dialog opens, before
                            // any parameters are confirmed.
                            if (chartConfig.priceType != ChartType2.RENKO) {
                                showRenkoStudyDialog();
                                prefs.savePriceType(ChartType2.RENKO.name());
                            }
                            break;
                        case "Heikin Ashi":
                            // Always opens the dialog with empty parameters for Heikin Ashi, and
                            // saves the type when the dialog opens.
                            showStudiesDialog(getContext(), getActivity(), StudyParameters.getInstance(getContext()).getStudyModel(getContext(), StudyType.PRICE.toString(), ChartType2.HEIKIN_ASHI.toString()), new Parameters(), false);
                            prefs.savePriceType(ChartType2.HEIKIN_ASHI.name());
                            break;
                    }
                    prefs.saveSelectedPosition(chartTypeIndex, selectedTickIndex);
                    getPopupWindow().dismiss();
                } catch (Exception e) {

                }
            }
        });
        popupWindow.setWidth(getResources().getDimensionPixelSize(R.dimen.one_hundred_ten_dp));
        // The height is half of the 270 dp dimension, and the width is fixed at the 110 dp
        // dimension.
        popupWindow.setHeight(getResources().getDimensionPixelSize(R.dimen.two_hundred_seventy_dp) / 2);
        DialogManager.getInstance(getContext()).listPopup = popupWindow;
        popupWindow.show();
        // Called after show, because the popup's list only exists once it is showing.
        popupWindow.setSelection(popupSelectedIndex);
    }
    /**
     * Seeds the Renko dialog from saved indicator parameters. The loop keeps the last entry whose
     * "identifier" equals "Renko" ignoring case. With no match, the fresh empty Parameters is
     * used. An entry without an identifier throws, and the catch then skips the dialog.
     */
    private void showRenkoStudyDialog() {
        try {
            StudyParameters studyParameters = StudyParameters.getInstance(getContext());
            ArrayList<Parameters> paramsList = studyParameters.getIndicatorParamList();
            Parameters params = new Parameters();
            // The last saved Renko entry, if any, seeds the dialog
            Parameters renkoParams = params;
            for (Iterator<Parameters> i = paramsList.iterator(); i.hasNext(); ) {
                params = i.next();
                if (params.GetValue("identifier").toString().equalsIgnoreCase("Renko")) {
                    renkoParams = params;
                }
            }
            StudyParameters studyParametersInstance = StudyParameters.getInstance(getContext());
            showStudiesDialog(getContext(), getActivity(), studyParametersInstance.getStudyModel(getContext(), StudyType.PRICE.toString(), ChartType2.RENKO.toString()), renkoParams, false);
        } catch (Exception expRenko) {
        }
    }
    /**
     * Moves the chosen interval into the recent list and reloads the chart. A label already in the
     * list only updates selectedTickIndex. Otherwise the entry at size - 2 is dropped, the new one
     * goes to the front, and the list is saved. Example: [A,B,C,D,More] with X becomes
     * [X,A,B,C,More] with index 0.
     */
    private void saveRecentTick(Instrument selectedTick) {
        try
        {
            boolean isContain;
            int i;
            for (i = 0, isContain = false; i < tickMenuItems.size(); i++)
            {
                // Labels are compared exactly, case included, through compareTo.
                if (selectedTick.label.compareTo(tickMenuItems.get(i).label) == 0) {
                    isContain = true;
                    selectedTickIndex = i;
                    break;
                }
            }
            if (isContain == false)
            {
                selectedTickIndex = 0;
                tickMenuItems.remove(tickMenuItems.size() - 2);
                tickMenuItems.add(0, selectedTick);
                prefs.saveTickSizes(tickMenuItems);
            }

            // A full reload runs when the current layout key is "price", ignoring case. Any other
            // key only reloads the brick settings.
            if (chartView.chartRender.currentKey.equalsIgnoreCase("price")) {
                chartView.reloadChart(chartConfig);
            } else {
                chartView.reloadBrickSettings();
            }
        }
        catch(Exception e)
        {
            new ErrorLogger(getActivity()).log("saveRecentTicks","Error", e,"ChartFullScreen");
        }
    }

    /**
     * Handles the double-tap gesture and the zoom button. An empty settings map or a missing flag
     * opens the web chart. Otherwise the web chart opens when the stored flag does not parse as
     * true, and the full-screen chart opens when it does. Boolean.parseBoolean gives true only for
     * "true", ignoring case.
     */
    @Override
    public void onZoomRequested()
    {
        HashMap<String, String> settings = CommonSharedPrefs.getInstance(getActivity()).getSettingsInfo();
        boolean openTradingView = false;
        if (settings.size() == 0 || !settings.containsKey("espressoChartEnabled"))
            openTradingView = true;
        else
            openTradingView = !Boolean.parseBoolean(settings.get("espressoChartEnabled"));

        if (openTradingView)
        {
            // Converts the instrument's exchange to its order string. The single remapped code is
            // replaced with the value sent in the payload.
            String Exchange = Exchanges.getOrderString(scrip.getExchange().getValue());

            String symbol;

            if ("MCX".equals(Exchange))
            {
                Exchange = "MCXFO";
            }
            // Non-cash instruments are cast to DerivativesScripInfo and use its built display
            // name. Cash instruments use the instrument name with three index names rewritten into
            // spaced or underscored forms.
            if (scrip.getPriceInfo() != Segment.CASH)
            {
                DerivativesScripInfo droDerivativesInstrument = (DerivativesScripInfo) scrip;
                symbol = droDerivativesInstrument.buildDisplayName();
            } else
            {
                symbol = scrip.getInstrumentName();


                if (symbol.contains("BANKNIFTY"))
                {
                    symbol = symbol.replace("BANKNIFTY", "NIFTY BANK");
                }

                if(symbol.contains("NIFTYBANK"))
                {
                    symbol = symbol.replace("NIFTYBANK", "NIFTY BANK");
                }

                if(symbol.contains("NIFTYMIDSELECT"))
                {
                    symbol = symbol.replace("NIFTYMIDSELECT", "NIFTY_MID_SELECT");
                }

            }
            // themeMode 1 sends DARK, and any other mode sends LIGHT.
            String lTheme = AppTheme.themeMode == 1 ? "DARK" : "LIGHT";

            String post_data = "e=305&appLogin_Info=";
            // Builds the payload as pipe-separated KEY=value fields: login, customer, channel,
            // action, symbol, exchange, the lot size under TOKEN, theme and time difference. It is
            // encrypted with ApiClient and appended to the form prefix as the POST body.
            String loginInfo = "LOGINID=" + CustomerSession.getInstance().loginId + "|CUSTOMERID=" + CustomerSession.getInstance().customerId;
            loginInfo += "|CHANNEL=MOBILE|ACTION=CHART|SYMBOL=" + symbol + "|EXCHANGE=" + Exchange + "|TOKEN=" + scrip.getLotSize() + "|THEME=" + lTheme + "|TIMEDIFF=" + AppUtils.getInstance().timestamp;
            post_data += new ApiClient(AppConstants.ENCRYPTION_KEY).encrypt(loginInfo);

            new TradingViewActivity();
            Intent intent = new Intent(getActivity(), TradingViewActivity.class);
            intent.putExtra("title", "TradingView");
            intent.putExtra("url", "https://trade.broker.example/ecs.sk?");
            intent.putExtra("postData", post_data);
            intent.putExtra("iScrip", scrip);

            // Started through the host activity, so the result for request code 1000 goes to that
            // activity's onActivityResult.
            getActivity().startActivityForResult(intent, 1000);
        }
        else
        {

            // Opens full screen only when a chart exists and is not already in full-screen mode.
            if (chartView != null && !chartView.chartRender.fullScreen)
            {
                // Copies the saved pan-toggle preference into the static
                // ChartUtils.highlightEnabled before the full-screen chart starts.
                ChartUtils.highlightEnabled = chartView.getContext()
                        .getSharedPreferences(chartView.getContext().getString(R.string.toggle_preferences_key), Context.MODE_PRIVATE)
                        .getBoolean(chartView.getResources().getString(R.string.pan_toggle), false);

                if (prefs == null)
                {
                    prefs = new ChartsSharePref(getActivity());
                }

                // Records that full screen was opened, so onCreateView stops showing the
                // double-tap hint.
                SharedPreferences.Editor editor = prefs.doubleTapOpenToastPrefs.edit();
                editor.putBoolean("hide_double_tap_open_chart_toast", true);
                editor.apply();

                Bundle bundle = new Bundle();
                bundle.putParcelable("ISCRIP_OBJECT", scrip);
                Intent intent = new Intent(chartView.getContext(), ChartFullScreen.class);
                Context context = chartView.getContext();
                intent.putExtras(bundle);
                // Full-screen options: volume and labels on, a black background, and this
                // fragment's grid setting. The last extra marks where the launch came from.
                intent.putExtra("isfullmode", true);
                intent.putExtra("isvolumevisible", true);
                intent.putExtra("chartbgcolor", Color.BLACK);
                intent.putExtra("isgridvisible", gridVisible);
                intent.putExtra("islabelvisible", true);
                intent.putExtra("isFromFragmentCharts", true);
                context.startActivity(intent);
            }

        }
    }

    /**
     * The arrow images call performClick on their main buttons, so both routes run the same case.
     * The zoom button calls onZoomRequested directly, the same path as the chart's zoom gesture.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgChangeChartInterval:
                showPopupMenu(v.getId());
                break;
            case R.id.imgChangeChartIntervalArrow:
                intervalButton.performClick();
                break;
            case R.id.imgChangeChartType:
                showPopupMenu(v.getId());
                break;
            case R.id.imgChangeChartTypeArrow:
                chartTypeButton.performClick();
                break;
            case R.id.imgChartZoom:
                onZoomRequested();
                break;
        }
    }

    /**
     * Returns the popup built most recently, which the click listener dismisses after applying a
     * choice.
     */
    private ListPopupWindow getPopupWindow() {
        return popupWindow;
    }
}
