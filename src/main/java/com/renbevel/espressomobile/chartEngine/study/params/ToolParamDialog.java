/*
 * Builds and runs the modal settings dialog for one chart drawing tool. It has controls for left
 * and right extension, time-frame scope, candle end point and line color, plus a list of level
 * rows for the Fibonacci-style and pitchfork tools that is rebuilt on demand. showToolDialog has
 * to run first, because it stores the context, activity, chart view and parameters in fields that
 * the later row builders and listeners read. initializeRetracementSettings turns the selected
 * tool's parameters into SettingRow items in mItems, and addRetraceSettingDialogViews inflates one
 * view per item. Row listeners edit mItems, then call modifyRetraceMentTool or modifyPitchforkTool
 * to rebuild the tool's lines and redraw the chart.
 */
package com.renbevel.espressomobile.chartEngine.study.params;

import app.chart.ChartToolType;
import app.chart.ChartUtils;
import app.chart.ToolType;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ListPopupWindow;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.chartEngine.render.BasicToolRender;
import com.renbevel.espressomobile.chartEngine.render.RetracementToolRender;
import com.renbevel.espressomobile.chartEngine.render.ToolUtils;
import com.renbevel.espressomobile.chartEngine.tools.AbstractTool;
import com.renbevel.espressomobile.chartEngine.tools.EndPointType_OHLC;
import com.renbevel.espressomobile.chartEngine.tools.FibTimeZoneTool;
import com.renbevel.espressomobile.chartEngine.tools.FibonacciExtention;
import com.renbevel.espressomobile.chartEngine.tools.FibonacciRetracementArc;
import com.renbevel.espressomobile.chartEngine.tools.PitchFork;
import com.renbevel.espressomobile.chartEngine.tools.RetracementLine;
import com.renbevel.espressomobile.chartEngine.util.ChartView;
import com.renbevel.espressomobile.chartFiles.controller.ChartFullScreen;
import com.renbevel.genericmodule.customViews.CustomButton;
import com.renbevel.genericmodule.customViews.CustomCheckbox;
import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomTextView;

import app.chart.menu.ChartMenuAdapter;

import app.core.AppUtils;
import app.core.ShapeDrawableBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import app.chart2.Instrument;

import app.settings.model.RowUtils;
import app.settings.model.SettingRow;
import app.settings.model.ValueFlagPair;

import app.dialog.DialogManager;

import app.core2.ErrorLogger;

import app.chart.source.ChartCallback;

/**
 * A single shared instance, reached through getInstance, serves each dialog. Every showToolDialog
 * call overwrites its fields, and the callbacks installed by that call read them later. Two
 * dialogs open at the same time would therefore share one set of rows, colors and views.
 */
public class ToolParamDialog {

    /**
     * Rows of the level section in display order. Each row view's listeners capture that row's
     * index into this list. After any insert, removal or replacement, the views have to be rebuilt
     * with addRetraceSettingDialogViews so the captured indices match the list again.
     */
    private ArrayList<SettingRow> mItems;
    /**
     * Swatch drawable builder shared by the main line-color button and the color-picker row.
     * showToolDialog sets its size to 10 dp and its shape to 1. Each use overwrites fillColor just
     * before applyDrawable, so the builder holds whichever color was applied last.
     */
    private ShapeDrawableBuilder mCustomshape;
    /**
     * End-point menu, created afresh by every showToolDialog call and anchored to the end-point
     * text view when that view is tapped.
     */
    private ListPopupWindow popUpChartEndpoint;
    /**
     * Set by showToolDialog from the activity; row inflation in addRetraceSettingDialogViews
     * depends on it.
     */
    public LayoutInflater inflater;

    /**
     * Clears the level section and inflates one view per entry of mItems, picking the layout and
     * the initializer by the row's type string. The five type strings handled here are the ones
     * that initializeRetracementSettings and the add button create. An exception ends the rebuild
     * silently, leaving only the rows added so far.
     */
    private void addRetraceSettingDialogViews(LinearLayout setting_layout) {
        try
        {
            // Needed because this method runs again after each edit, delete, add or check change.
            // Without the clear, every rebuild would append a second copy of all rows.
            setting_layout.removeAllViews();
            for (int i = 0; i < mItems.size(); i++) {
                // A fresh array on each pass; only slot i is used, to hold the current row's view,
                // and nothing is kept between passes.
                View[] simpleRowViews = new View[mItems.size()];
                if (mItems.get(i).type.equals("TITLE")) {
                    // Inflating with no parent drops the root layout parameters of the row layout,
                    // so addView below gives the row the LinearLayout defaults.
                    simpleRowViews[i] = inflater.inflate(R.layout.retrace_setting_none, null);
                    // Each initializer receives the index, so its listeners read and write
                    // mItems.get(i) for that row.
                    initializeTitleRow(simpleRowViews[i], i);
                } else if (mItems.get(i).type.equals("EDIT_DELETE_CHECKBOX")) {
                    simpleRowViews[i] = inflater.inflate(R.layout.retrace_setting_edittext, null);
                    // Level rows and the add button also receive the container, so their listeners
                    // can rebuild the whole section after they change mItems.
                    initializeEditCheckBoxRow(simpleRowViews[i], i, setting_layout);
                } else if (mItems.get(i).type.equals("BUTTON")) {
                    simpleRowViews[i] = inflater.inflate(R.layout.retrace_setting_button, null);
                    initializeButtonRow(simpleRowViews[i], i, setting_layout);
                }
                else if (mItems.get(i).type.equals("COLOR_PICKER")) {
                    simpleRowViews[i] = inflater.inflate(R.layout.retrace_setting_colorpicker, null);
                    initializeColorPickerRow(simpleRowViews[i], i);
                } else if (mItems.get(i).type.equals("CHECKBOX")) {
                    simpleRowViews[i] = inflater.inflate(R.layout.retrace_setting_checkbox, null);
                    initializeCheckboxRow(simpleRowViews[i], i);
                }
                // Views are added in mItems order, so the order produced by
                // RowUtils.sortRowsByType is the order on screen.
                setting_layout.addView(simpleRowViews[i]);
            }
        }
        catch (Exception ex)
        {

        }
    }

    /**
     * Created on the first getInstance call and reused after that. Because it is public and
     * static, other code can also read or replace it directly.
     */
    public static ToolParamDialog dialogInstance;

    public static ToolParamDialog getInstance() {
        if (dialogInstance == null) {
            dialogInstance = new ToolParamDialog();
        }
        return dialogInstance;
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private ToolParamDialog() {
    }
    /**
     * Dialog built by the latest showToolDialog call. OK, Cancel and the delete flow dismiss it.
     */
    private Dialog dialog;
    /**
     * Context captured by showToolDialog. The row builders, toasts, pickers and modify methods
     * read this field instead of taking a parameter, so they rely on showToolDialog having run.
     */
    private Context mContext;
    public  Activity mActivity;
    /**
     * The chart view whose render holds the tools map, the selected key and the selected type. The
     * row listeners look these up again on every event.
     */
    public  ChartView mChartview;
    /**
     * Parameters passed to showToolDialog. OK stores them under the tool's key in the
     * saved-parameter map. The level rows get their own parameters from the tool instead.
     */
    private Parameters params;
    /**
     * Color shown by the color-picker row, parsed from that row's hex string when the row is
     * built. It keeps its earlier value when the row has no color or the string fails to parse,
     * and the picker receives it as "colorValue".
     */
    private int mColor = Color.BLUE;
    /**
     * The tool's current line color. showToolDialog takes it from the render, and the main color
     * button's callback updates it; it goes to the picker as "colorValue".
     */
    private int mColorPickerDialogColor=Color.BLUE;
    /**
     * The render's default color, which the main color button sends to the picker as
     * "defaultColor".
     */
    private int defaultColor=Color.BLUE;
    /**
     * Builder for the rounded backgrounds of the OK and Cancel buttons.
     */
    private ShapeDrawableBuilder customShapes;
    /**
     * Adapter of the end-point menu, recreated on each tap of the dropdown. The item-click handler
     * reads the tapped Instrument from it.
     */
    private ChartMenuAdapter mPopupAdapter;
    private final String LOG_TAG = "ToolParamDialog";
    public ListPopupWindow listPopupWindow;
    /**
     * Index of the highlighted end-point menu entry. setSelectedToolEndPoint maps OPEN, HIGH, LOW,
     * CLOSE and NONE to 0 through 4, and a tap in the menu sets it to the tapped position.
     */
    private int last_selected_endpoint = 0;

      /**
       * Builds and shows the dialog for toolR, and the order of steps matters. Fields are stored
       * first, because setSelectedToolEndPoint and the row builders read them. Section visibility
       * then follows from the tool type. Listeners are attached after the initial checkbox states
       * are set. The dialog is registered with DialogManager and shown last. An exception at any
       * step is printed and the dialog is not shown.
       */
      public void showToolDialog(final Context context, Activity activity, Parameters params, final AbstractTool toolR, final ChartView chartView, final ChartCallback callback) {
        try {
            // Section visibility uses toolR's own type. The title and the row code use the chart
            // render's selected type and key instead.
            ToolType toolType=toolR.toolType;
            customShapes = new ShapeDrawableBuilder(context);
            mContext = context;
            mChartview = chartView;
            mActivity = activity;
            this.params = params;
            dialog = new Dialog(context);
            // Android requires window features to be requested before setContentView, which comes
            // a few lines later, and throws if the order is reversed.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // The inflater comes from the activity rather than the context argument, and is kept
            // in the field for the row builders.
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final View dialogView = inflater.inflate(R.layout.tool_param_dialog, null, false);

            // Trash icon in the header that starts the delete-confirmation flow.
            ImageView del = (ImageView) dialogView.findViewById(R.id.btnDeleteTool);

            dialog.setContentView(dialogView);
            // A touch outside does not close the dialog; it closes through OK, Cancel, the delete
            // flow or the back key.
            dialog.setCanceledOnTouchOutside(false);
            mCustomshape = new ShapeDrawableBuilder(context);

            // 10 dp converted to pixels gives the swatch size for both the line-color button and
            // the color-picker row.
            int sizePx = AppUtils.getInstance().dpToPx(context.getResources(), 10);
            mCustomshape.size = sizePx;
            mCustomshape.shape = 1;

            // Created before any tap, so the item-click listener attached below has a popup to
            // attach to.
            popUpChartEndpoint = new ListPopupWindow(mContext);

            // Runs after every layout pass of the dialog window, including each rebuild of the
            // level rows. Each time it resizes the window from the measured height of the root
            // layout. The listener stays registered for the life of the window.
            dialog.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    View view = dialog.getWindow().getDecorView();
                    int innerparent = view.findViewById(R.id.parentLayout1).getMeasuredHeight();
                    int parent = view.findViewById(R.id.parentLayout).getMeasuredHeight();
                    int button = view.findViewById(R.id.btnLayout).getMeasuredHeight();
                    int root = view.findViewById(R.id.rootxyz).getMeasuredHeight();
                    ChartUtils.instance.sizeDialogWindow(root, dialog.getWindow(), context);
                }
            });

            // A transparent window background lets the layout's own background and corners show in
            // place of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView txtName = (TextView) dialog.findViewById(R.id.nameTextView);
            // The title reads as the tool title followed by the selected tool key in parentheses.
            // Both come from the chart render's selection, not from toolR.
            txtName.setText(chartView.chartRender.selectedToolType.toToolTitle(chartView.chartRender.selectedToolType) + "(" + chartView.chartRender.selectedToolKey + ")");

            LinearLayout parentlayoutChartSetting = (LinearLayout) dialog.findViewById(R.id.parentLayout);
            final LinearLayout retracementLayout = (LinearLayout) dialogView.findViewById(R.id.retracementLayout);

            final RelativeLayout styleParentLyout = (RelativeLayout) dialog.findViewById(R.id.styleParentLyout);
            final RelativeLayout extendLayout = (RelativeLayout) dialog.findViewById(R.id.extendLayout1);
            final RelativeLayout rgtExtendLayout = (RelativeLayout) dialog.findViewById(R.id.rgtExtendLayout);
            final RelativeLayout endPointLayout = (RelativeLayout) dialog.findViewById(R.id.endPointLayout);
            final RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.radioGroup);
            final RadioButton currTime = (RadioButton) dialog.findViewById(R.id.radioButton);
            final RadioButton allTime = (RadioButton) dialog.findViewById(R.id.radioButton2);
            final CustomCheckbox extendCheckBox = (CustomCheckbox) dialog.findViewById(R.id.lftExtendCheckBox);
            CustomCheckbox rgtextendCheckBox = (CustomCheckbox) dialog.findViewById(R.id.rgtExtendCheckBox);
            final CustomTextView endpoint = (CustomTextView) dialog.findViewById(R.id.endpointDropdown);
            final ImageView lineColorBtn = (ImageView) dialog.findViewById(R.id.chart_colorPicker);

            // extendLayout, endPointLayout, rgtExtendLayout For Tool type


            if (toolType == ToolType.CROSS_HAIR || toolType == ToolType.VERTICAL_LINE || toolType == ToolType.HORIZONTAL_LINE || toolType == ToolType.PRICE_LABEL ||  toolType == ToolType.CHART_ORDER||
                    toolType == ToolType.FIBONACCI_EXTENSION || toolType==ToolType.PITCHFORK) {
                // Cross-hair, vertical line, horizontal line, price label, chart order, Fibonacci
                // extension and pitchfork tools hide both extension rows. The end-point visibility
                // set in this block is not final, because the check after the level section sets
                // it again for every type.
                extendLayout.setVisibility(View.GONE);
                rgtExtendLayout.setVisibility(View.GONE);
                if(toolType == ToolType.VERTICAL_LINE || toolType == ToolType.HORIZONTAL_LINE)
                {
                    endPointLayout.setVisibility(View.GONE);
                }
            } else {
                extendLayout.setVisibility(View.VISIBLE);
                rgtExtendLayout.setVisibility(View.VISIBLE);
                endPointLayout.setVisibility(View.VISIBLE);
            }

            // Initial states are set before the change listeners are attached further down, so
            // setting them does not trigger a save.
            extendCheckBox.setChecked(toolR.isLeftExtended);
            rgtextendCheckBox.setChecked(toolR.isRightExtended);

            // Here the radio pair only shows the stored scope. The choice is written back to the
            // tool when OK is pressed.
            if (toolR.isAllTimeFrame) {
                allTime.setChecked(true);
                currTime.setChecked(false);
            } else {
                allTime.setChecked(false);
                currTime.setChecked(true);
            }

            // The level section appears for retracement lines, pitchforks, Fibonacci arcs,
            // extensions and time zones. initializeRetracementSettings fills it from the selected
            // tool's parameters.
            if (toolType == ToolType.RETRACEMENT_LINE ||  toolType==ToolType.PITCHFORK || toolType == ToolType.FIBONACCI_ARC || toolType == ToolType.FIBONACCI_EXTENSION || toolType == ToolType.FIB_TIME_ZONE ) {
                retracementLayout.setVisibility(View.VISIBLE);
                initializeRetracementSettings(retracementLayout,chartView);
            } else {
                retracementLayout.setVisibility(View.GONE);
            }
            // Final end-point visibility: hidden for parallel channels, price labels and vertical
            // and horizontal lines, shown for every other type. This also shows it for cross-hairs
            // and chart orders, which the earlier block left untouched.
            if (toolType == ToolType.PARALLEL_CHANNEL || toolType == ToolType.PRICE_LABEL || toolType == ToolType.VERTICAL_LINE || toolType == ToolType.HORIZONTAL_LINE) {
                endPointLayout.setVisibility(View.GONE);
            } else {
                endPointLayout.setVisibility(View.VISIBLE);
            }
            // Default Color set for tool
            mColorPickerDialogColor = toolR.render.toolColor;
            // The swatch starts with the render's current tool color. The default color is kept as
            // the picker's reset value.
            defaultColor = toolR.render.defaultColor;
            mCustomshape.fillColor = mColorPickerDialogColor;
            mCustomshape.applyDrawable(lineColorBtn);

           // The settings dialog closes before the confirmation opens. Choosing No therefore
           // closes both and leaves the tool unchanged.
           del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog.dismiss();
                    DialogManager.getInstance(context).showTwoButtonAlert("Alert", "Do you want to delete this Tool?", context.getResources().getString(R.string.button_yes), context.getResources().getString(R.string.button_no), -1, false, new DialogManager.ConfirmDialogCallback() {
                        @Override
                        public void onPositiveButtonClicked() {
                            // On confirmation the tool is removed and the tools are saved. The chart
                            // then returns to pan mode, clears any pending tool and reloads the
                            // charts for the current key before redrawing.
                            chartView.chartRender.removeTool(toolR.getKey());
                            chartView.chartRender.saveTools(context, chartView.chartRender.getCurrentKey());
                            chartView.chartRender.touchMode = ChartToolType.PAN;
                            chartView.chartRender.pendingTool = null;
                            chartView.chartRender.updateCharts(context, chartView.chartRender.getCurrentKey());
                            ((ChartFullScreen)chartView.chartRender.callback).setToolMode(ChartToolType.PAN);
                            chartView.invalidate();
                            dialog.dismiss();
                        }
                        @Override
                        public void onNegativeButtonClicked() {

                        }
                    });
                }
            });

            // Both are looked up as CustomButton but held as View, since applyDrawable below only
            // needs a view.
            final View btnOk = (CustomButton) dialog.findViewById(R.id.okBtn);
            final View btnCancel = (CustomButton) dialog.findViewById(R.id.cancelBtn);

            // add pop up to endPoint

            EndPointType_OHLC endPointType_OHLC = toolR.endPoint.endPointType;
            // Opening the dialog at once pushes the tool's stored end-point type to the chart
            // render, sets the dropdown label and sets the menu index.
            setSelectedToolEndPoint(endPointType_OHLC,endpoint);

            // A final alias of the dropdown, so the menu's item-click listener can update its
            // text.
            final CustomTextView epDropdown=endpoint;
            // Each tap rebuilds the menu from two parallel resource arrays. Entry i gets the label
            // at i, the code i and the resource entry name of the icon at i. A missing icon id
            // becomes -1, whose name lookup throws; the catch prints it and the menu is not shown.
            epDropdown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        DialogManager.getInstance(mContext).listPopup = null;
                        popUpChartEndpoint.setAnchorView(dialog.findViewById(R.id.endpointDropdown));
                        ArrayList<Instrument> mList = new ArrayList<>();
                        String[] arr = mContext.getResources().getStringArray(R.array.menu_chart_tool_endpoint_type);
                        TypedArray imageIds = mContext.getResources().obtainTypedArray(R.array.menu_chart_tool_endpoint_type_icon);
                        for (int i = 0; i < arr.length; i++) {
                            Instrument instrument = new Instrument();
                            instrument.label = arr[i];
                            instrument.code = i;
                            instrument.name = mContext.getResources().getResourceEntryName(imageIds.getResourceId(i, -1));
                            mList.add(instrument);
                        }
                        // Returns the TypedArray to the system pool; it must not be read after
                        // this call.
                        imageIds.recycle();
                        if (mPopupAdapter != null) {
                            mPopupAdapter = null;
                        }

                        boolean autoScroll = chartView.chartRender.autoScroll;
                        mPopupAdapter = new ChartMenuAdapter(mContext, mList);

                        // Highlights the entry picked last, or on first open the entry matching
                        // the tool's stored end point.
                        mPopupAdapter.setSelectedPosition(last_selected_endpoint);

                        popUpChartEndpoint.setWidth(mContext.getResources().getDimensionPixelSize(R.dimen.one_hundred_fifty_dp));
                        popUpChartEndpoint.setAdapter(mPopupAdapter);
                        // A modal popup takes input focus, and a touch outside it dismisses it.
                        popUpChartEndpoint.setModal(true);
                        popUpChartEndpoint.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Maps the tapped label text back to an end-point type, so the labels in the resource
            // array must read exactly as in these cases. A label that matches none still updates
            // the index and the dropdown text, but leaves the chart's end-point type unchanged.
            // The change reaches the chart render at once, whichever of OK or Cancel is pressed
            // later.
            popUpChartEndpoint.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // The item at the tapped position carries the label set when the menu was
                    // built on this tap.
                    Instrument instrument = (Instrument) mPopupAdapter.getItem(position);
                    last_selected_endpoint = position;
                    switch (instrument.label){
                        case "High":
                            chartView.chartRender.setEndPointType(EndPointType_OHLC.HIGH);
                            chartView.invalidate();
                            break;
                        case "Open":
                            chartView.chartRender.setEndPointType(EndPointType_OHLC.OPEN);
                            chartView.invalidate();
                            break;
                        case "Close":
                            chartView.chartRender.setEndPointType(EndPointType_OHLC.CLOSE);
                            chartView.invalidate();
                            break;
                        case "Low":
                            chartView.chartRender.setEndPointType(EndPointType_OHLC.LOW);
                            chartView.invalidate();
                            break;
                        case "FreeHand Line":
                            chartView.chartRender.setEndPointType(EndPointType_OHLC.NONE);
                            chartView.invalidate();
                            break;
                    }
                    epDropdown.setText(instrument.label);
                    popUpChartEndpoint.dismiss();

                }
            });

            // Buttons Rounded Corners
            int outerradius = AppUtils.getInstance().dpToPx(context.getResources(), 5);
            // One builder styles both buttons, so the fill and corner radii are set again before
            // each apply. Both buttons get the same theme fill and 5 dp corners.
            customShapes.setFillColorRes(AppUtils.getInstance().getThemeResourceId(context, R.attr.limitStmtChildStyle));
            float[] outerR = new float[]{outerradius, outerradius, outerradius, outerradius};
            customShapes.cornerRadii = outerR;
            customShapes.applyDrawable(btnOk);
            customShapes.setFillColorRes(AppUtils.getInstance().getThemeResourceId(context, R.attr.limitStmtChildStyle));
            float[] outerRCancel = new float[]{outerradius, outerradius, outerradius, outerradius};
            customShapes.cornerRadii = outerRCancel;
            customShapes.applyDrawable(btnCancel);

            // Listeners for checkBoxes (Extensions Left & Right)

            try{
            // Each toggle takes effect at once: the flag is written to toolR and to the chart
            // render, the chart redraws, and the tools are saved for the current chart key,
            // whether or not OK is pressed later. The two branches differ only in the boolean.
            extendCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        toolR.isLeftExtended = true;
                        chartView.chartRender.setLeftExtended(true);
                        chartView.invalidate();
                        chartView.chartRender.saveTools(context, chartView.chartRender.getCurrentKey());
                    } else {
                        toolR.isLeftExtended = false;
                        chartView.chartRender.setLeftExtended(false);
                        chartView.invalidate();
                        chartView.chartRender.saveTools(context, chartView.chartRender.getCurrentKey());
                    }
                }
            });

            // The right extension gets the same immediate update, redraw and save as the left one.
            rgtextendCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        toolR.isRightExtended = true;
                        chartView.chartRender.setRightExtended(true);
                        chartView.invalidate();
                        chartView.chartRender.saveTools(context, chartView.chartRender.getCurrentKey());
                    } else {
                        toolR.isRightExtended = false;
                        chartView.chartRender.setRightExtended(false);
                        chartView.invalidate();
                        chartView.chartRender.saveTools(context, chartView.chartRender.getCurrentKey());
                    }
                }
            });

            }
            catch (Exception ex)
            {

            }
            // Listener for Color Picker
            lineColorBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The activity must be an AppCompatActivity, because the picker is a support
                    // fragment. The picker receives the render's default color and the current
                    // tool color, and DialogManager keeps a reference to it.
                    androidx.fragment.app.FragmentManager fragmentManager = ((AppCompatActivity) activity).getSupportFragmentManager();
                    ColorPickerDialogFragment newFragment = new ColorPickerDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("defaultColor",defaultColor);
                    bundle.putInt("colorValue", mColorPickerDialogColor);
                    newFragment.setArguments(bundle);
                    newFragment.show(fragmentManager, "colorPickerDialog");
                    DialogManager.getInstance(context).colorPickerFragment = newFragment;
                    // On a pick the swatch is repainted, and the color goes to the tool found
                    // under the chart's selected key. For retracement lines, arcs and extensions,
                    // the label color of each child level is set by walking the map that tool
                    // keeps. Any other type sets only its own label color. Errors are logged, and
                    // the chart redraws either way.
                    newFragment.setOnColorPicked(new ColorPickerDialogFragment.onChoosingColor() {
                        @Override
                        public void setOnColorPick(int mFibToolColor) {

                            mCustomshape.fillColor = mFibToolColor;
                            mCustomshape.applyDrawable(lineColorBtn);
                            try {
                                // Looked up by the selected key instead of using toolR. A null
                                // result skips the recolor, but the swatch has already been
                                // repainted.
                                AbstractTool emperforTool = chartView.chartRender.tools.get(chartView.chartRender.selectedToolKey);
                                if (emperforTool != null) {
                                    emperforTool.setToolColor(mFibToolColor);
                                    // Remembered so the next opening of the picker starts from the
                                    // chosen color.
                                    mColorPickerDialogColor=mFibToolColor;
                                    if(emperforTool.toolType==ToolType.RETRACEMENT_LINE||
                                            emperforTool.toolType==ToolType.FIBONACCI_ARC||
                                            emperforTool.toolType==ToolType.FIBONACCI_EXTENSION)
                                    {

                                        // An extension and an arc keep their levels in maps of
                                        // their own.
                                        if (emperforTool.toolType == ToolType.FIBONACCI_EXTENSION) {
                                            for (Object key : ((FibonacciExtention) emperforTool).mFibRetracementtools.keySet()) {
                                                ((FibonacciExtention) emperforTool).mFibRetracementtools.get(key).render.labelColor = mFibToolColor;
                                            }
                                        } else if (emperforTool.toolType == ToolType.FIBONACCI_ARC) {
                                            for (AbstractTool tool : ((FibonacciRetracementArc) emperforTool).tools.values()) {
                                                tool.render.labelColor = mFibToolColor;
                                            }
                                        } else {
                                        // A retracement line keeps its child levels keyed by their
                                        // Float level value.
                                        Iterator<Map.Entry<Float, AbstractTool>> entries = ((RetracementLine) emperforTool).tools.entrySet().iterator();
                                        while (entries.hasNext()) {
                                            Map.Entry<Float, AbstractTool> entry = entries.next();
                                            AbstractTool tool = entry.getValue();
                                             tool.render.labelColor = mFibToolColor;
                                        }
                                        }

                                    }
                                    else
                                    {
                                        emperforTool.render.labelColor = mFibToolColor;
                                    }

                                }
                            } catch (Exception e) {
                                new ErrorLogger(context).logError("AmbilWarnaDialog.onOkClick", "Error", e, "ToolParamDialog");
                            }
                            chartView.invalidate();
                        }
                    });
                }
            });

            // Listener for ok btn

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // OK commits the dialog in this order. It loads the saved tool parameters
                        // and copies the time-frame choice to toolR and the selected tool, then
                        // sets visibility. It puts toolR back in the tools map and records the
                        // dialog's parameters when the current chart key already has an entry.
                        // Finally it saves, returns the chart to pan mode with no selection, and
                        // closes. An exception is swallowed and leaves the dialog open.
                        ToolUtils toolUtils = new ToolUtils(context);
                        HashMap<String, HashMap<String, Parameters>> sharePrefsValues = toolUtils.getRToolsParamFromSharedPref();
                        toolR.isAllTimeFrame = allTime.isChecked();
                        AbstractTool selectedTool = chartView.chartRender.tools.get(chartView.chartRender.selectedToolKey);
                        if (selectedTool != null) {
                            selectedTool.isAllTimeFrame = toolR.isAllTimeFrame;
                        }
                        // When the tool is limited to its own time frame, it is hidden on charts
                        // with a larger period value. A tool with period 5 becomes invisible on a
                        // period-15 chart, but stays visible on a period-5 or period-1 chart.
                        // All-time-frame tools keep their current visibility.
                        if (!toolR.isAllTimeFrame) {
                            // min visible value of tool show be less than current val
                            if (toolR.toolPeriod < chartView.chartState.period.getValue()) {
                                toolR.isVisible = false;
                            } else {
                                toolR.isVisible = true;
                            }
                        }
                        // Replaces whatever entry the key held with toolR.
                        chartView.chartRender.tools.put(toolR.getKey(), toolR);
                        if (sharePrefsValues.containsKey(chartView.chartRender.getCurrentKey())) {
                            // Only updates a chart key that already has a map; a key without an
                            // entry gets nothing added here.
                            sharePrefsValues.get(chartView.chartRender.getCurrentKey()).put(toolR.getKey(), ToolParamDialog.this.params);
                        }
                        chartView.chartRender.saveTools(context, chartView.chartRender.getCurrentKey());
                        ChartFullScreen activity=(ChartFullScreen)chartView.chartRender.callback;
                        // Flags the host screen for a refresh. The render's callback is cast to
                        // ChartFullScreen, and any other type would throw inside the try.
                        activity.needsRefresh=true;
                        ((ChartFullScreen)chartView.chartRender.callback).setToolMode(ChartToolType.PAN);
                        // Clearing the selection means that later lookups by the selected key,
                        // such as those in the row listeners, find nothing.
                        chartView.chartRender.selectedToolType=null;
                        chartView.chartRender.selectedToolKey=null;
                        chartView.invalidate();
                        dialog.dismiss();
                    } catch (Exception e) {
                        String error = e.getMessage();
                    }
                }
            });

            // Listener for cancel btn

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel only closes the dialog and flags a refresh. Changes already pushed by
                    // the extension boxes, end-point menu, color pickers and level rows stay on
                    // the tool.
                    ChartFullScreen activity=(ChartFullScreen)chartView.chartRender.callback;
                    activity.needsRefresh=true;
                    dialog.dismiss();
                }
            });

            // DialogManager keeps this as its current dialog. After showing, the soft keyboard is
            // set to stay hidden when the window gains focus.
            DialogManager.getInstance(context).currentDialog = dialog;
            dialog.show();
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds mItems for the selected tool. It adds a title row and one level row per pair in the
     * "fibseries" parameter. Then comes an add button (or, for pitchforks, a Schiff line checkbox)
     * and a color row. Retracement lines also get extension checkboxes, and time zones a
     * background checkbox. The rows are ordered by RowUtils.sortRowsByType and inflated. A missing
     * tool or null parameters add no rows; any exception stops the build before the views are
     * touched.
     */
    private void initializeRetracementSettings(LinearLayout setting_layout,final ChartView chartView) {
        try{
        AbstractTool toolR = chartView.chartRender.tools.get(chartView.chartRender.selectedToolKey);
        if (toolR != null) {
            // Parameters come from the chart's active items, its current period and the tool's
            // range.
            Parameters params = toolR.getParams(chartView.chartRender.activeItems, chartView.chartState.period.getValue(), chartView.chartRender.getToolRange(toolR));
            if (params != null) {
                final ArrayList<SettingRow> settingRows = new ArrayList<SettingRow>();
                List<ValueFlagPair> valuesAndFlags=new ArrayList<>();

                // The title row shows the tool name; types not listed here get no title row.
                switch (toolR.toolType) {
                    case FIB_TIME_ZONE:
                        settingRows.add(new SettingRow(null, "TITLE", "Fib Time Zone", null, null));
                        break;
                    case FIBONACCI_ARC:
                        settingRows.add(new SettingRow(null, "TITLE", "Fibonacci Arc", null, null));
                        break;
                    case FIBONACCI_EXTENSION:
                        settingRows.add(new SettingRow(null, "TITLE", "Fibonacci Extension", null, null));
                        break;
                    case RETRACEMENT_LINE:
                        settingRows.add(new SettingRow(null, "TITLE", "Retracement Line", null, null));
                        break;
                    case PITCHFORK:
                        settingRows.add(new SettingRow(null, "TITLE", "Pitchfork", null, null));
                        break;
                }
                try {

                    // "fibseries" is a comma-separated list of value|flag pairs, so
                    // "0.5|true,0.618|false" yields (0.5, true) and (0.618, false).
                    // Boolean.parseBoolean returns false for anything except "true" in any letter
                    // case.
                    if (params.Contains("fibseries")) {
                        String series = params.GetValue("fibseries").toString();
                        List<ValueFlagPair> valuesAndFlags1=new ArrayList<>();
                        String[] valuesAndFlagsArray = series.split(",");
                        for (String valuesAndFlag : valuesAndFlagsArray) {
                            // split takes a regular expression, in which a bare | is alternation
                            // matching the empty string. Pattern.quote makes it match a literal
                            // bar.
                            String[] valueAndFlagArray = valuesAndFlag.split(Pattern.quote("|"));
                            float value=Float.parseFloat(valueAndFlagArray[0]);
                            boolean flag=Boolean.parseBoolean(valueAndFlagArray[1]);
                            valuesAndFlags1.add(new ValueFlagPair(value,flag));
                        }
                        // Assigned only after every pair has parsed. One bad entry, such as a
                        // missing flag, leaves the level list empty instead of partly filled.
                        valuesAndFlags=valuesAndFlags1;
                    }
                } catch (Exception ex) {

                }
                // One level row per pair: the value becomes the row text and the flag becomes its
                // checkbox state.
                for(ValueFlagPair valueAndFlag : valuesAndFlags){
                    settingRows.add(new SettingRow(null, "EDIT_DELETE_CHECKBOX", valueAndFlag.value.toString(), valueAndFlag.flag, null));
                }
                // Tools other than pitchforks get an add button. A pitchfork gets a checkbox bound
                // to its "isSciffVisible" parameter instead.
                if(toolR.toolType!=ToolType.PITCHFORK) {
                    settingRows.add(new SettingRow(null, "BUTTON", "Add more", null, null));
                }
                else
                {
                    settingRows.add(new SettingRow("isSciffVisible","CHECKBOX", "Schiff Line", (Boolean) params.GetValue("isSciffVisible"),null));
                }

                // The stored color is parsed as a decimal int and written as six hex digits with
                // no alpha. Color.RED, stored as -65536 (0xFFFF0000), masks to 0xFF0000 and
                // becomes "#FF0000". Pitchforks without "fiblinetoolcolor" use "sciffColor", and
                // other tools fall back to red.
                if (params.Contains("fiblinetoolcolor")) {
                    int fibToolColor = Integer.parseInt(params.GetValue("fiblinetoolcolor").toString());
                    String fibToolColorHex = String.format("#%06X", (0xFFFFFF & fibToolColor));
                    settingRows.add(new SettingRow("TOOL_COLOR", "COLOR_PICKER", "Color", null, fibToolColorHex));
                }
                else if(toolR.toolType==ToolType.PITCHFORK)
                {
                    int fibToolColor = Integer.parseInt(params.GetValue("sciffColor").toString());
                    String fibToolColorHex = String.format("#%06X", (0xFFFFFF & fibToolColor));
                    settingRows.add(new SettingRow("TOOL_COLOR","COLOR_PICKER","Color",null, fibToolColorHex));
                }
                else {
                    String defaultColor = String.format("#%06X", (0xFFFFFF & Color.RED));
                    settingRows.add(new SettingRow("TOOL_COLOR", "COLOR_PICKER", "Color", null, defaultColor));
                }
                // The extension checkboxes take their state from the child line stored under the
                // first level's value, so the child map is expected to hold that key. A missing
                // entry throws, and the outer catch drops the whole section.
                if(toolR.toolType==ToolType.RETRACEMENT_LINE&&valuesAndFlags.size()>0){
                    settingRows.add(new SettingRow("LEFT_EXTENSION", "CHECKBOX", "Extend left", ((RetracementLine) toolR).tools.get(valuesAndFlags.get(0).value).isLeftExtended, null));
                    settingRows.add(new SettingRow("RIGHT_EXTENSION", "CHECKBOX", "Extend Right", ((RetracementLine) toolR).tools.get(valuesAndFlags.get(0).value).isRightExtended, null));
                }
                if(toolR.toolType==ToolType.FIB_TIME_ZONE)
                {
                    // Read directly from the parameter map, so a time zone is expected to carry
                    // "fibshaddedbg".
                    boolean value=(Boolean) params.params.get("fibshaddedbg").Value;
                    settingRows.add(new SettingRow("fibshaddedbg", "CHECKBOX", "Background", value, null));
                }

                // Replacing mItems invalidates the indices captured by older row views, which is
                // why the views are rebuilt right after.
                mItems = RowUtils.sortRowsByType(settingRows);
                addRetraceSettingDialogViews(setting_layout);
            }
        }
        } catch (Exception ex) {

        }
    }

    /**
     * Sets the dropdown text and the menu index for the stored end point, and pushes that type to
     * the chart render through mChartview, so that field must already be set. A null type throws
     * inside the try, and all three stay unchanged.
     */
    private void setSelectedToolEndPoint(EndPointType_OHLC endPointType_OHLC, CustomTextView endpoint) {
        try{
               switch (endPointType_OHLC) {
                case OPEN:
                    last_selected_endpoint=0;
                    mChartview.chartRender.setEndPointType(EndPointType_OHLC.OPEN);
                    endpoint.setText("Open");
                    break;
                case HIGH:
                    last_selected_endpoint=1;
                    mChartview.chartRender.setEndPointType(EndPointType_OHLC.HIGH);
                    endpoint.setText("High");
                    break;
                case LOW:
                    last_selected_endpoint=2;
                    mChartview.chartRender.setEndPointType(EndPointType_OHLC.LOW);
                    endpoint.setText("Low");
                    break;
                case CLOSE:
                    last_selected_endpoint=3;
                    mChartview.chartRender.setEndPointType(EndPointType_OHLC.CLOSE);
                    endpoint.setText("Close");
                    break;
                case NONE:
                    last_selected_endpoint=4;
                    mChartview.chartRender.setEndPointType(EndPointType_OHLC.NONE);
                    endpoint.setText("FreeHand Line");
                    break;
            }
        }
        catch (Exception ex)
        {

        }
    }

    public void getSelectedEndpoint(AbstractTool toolR) {
        try{
            toolR.endPoint.toString();
        }
        catch (Exception exception)
        {

        }
    }

    /**
     * Shows the row's text as the section heading; a null value keeps the layout's default text.
     */
    private void initializeTitleRow(View simpleRowViewNone, int position) {
        try {
            TextView textViewTypePrice = (TextView) simpleRowViewNone.findViewById(R.id.label);
            if (mItems.get(position).value != null) {
                textViewTypePrice.setText(mItems.get(position).value);
            }
        }
        catch (Exception exception)
        {

        }
    }

    /**
     * Wires one level row: the number field, the delete icon and the inclusion checkbox. All three
     * listeners act on mItems at the captured position. Unless they refuse a change, they rebuild
     * the tool from all rows and re-inflate the section, which replaces this row's views.
     */
    private void initializeEditCheckBoxRow(View simpleRowView, final int position, final LinearLayout setting_layout) {
        try {
            // This snapshot records, by row index, the checked values as they were when the row
            // was built, but only while two or fewer rows are checked. It is used to restore a
            // value edited into a duplicate.
            final ArrayList<String> editValTemp = new ArrayList<>();
            final CustomEdittext edtText = (CustomEdittext) simpleRowView.findViewById(R.id.editxt);
            final RelativeLayout mRootEditTextparent=(RelativeLayout)simpleRowView.findViewById(R.id.editTextParent);
            // Allows digits and a decimal point only; without the signed flag, a minus sign cannot
            // be typed.
            edtText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            final RowUtils retraceMentUtility = new RowUtils();
            ToolType toolType2 = mChartview.chartRender.selectedToolType;
            final String toolkeyName = toolType2.toToolTitle(toolType2);
            if (mItems.get(position).value != null) {
                // The value is shown rounded to three places: "0.61803" formats as "0.618" and "1"
                // as "1.000", which parse back and display as "0.618" and "1.0". Locale.US keeps
                // the decimal separator a dot, which Float.parseFloat needs.
                edtText.setText(String.valueOf(Float.parseFloat(String.format(Locale.US, "%.3f", Float.parseFloat(mItems.get(position).value)))));
            }
            editValTemp.clear();
            // With more than two rows checked the snapshot stays empty, so the restore branch in
            // the editor action cannot apply.
            if (retraceMentUtility.countCheckedDeleteRows(mItems) <= 2) {
                for (int i = 0; i < mItems.size(); i++) {
                    editValTemp.add(mItems.get(i).type.equals("EDIT_DELETE_CHECKBOX") && mItems.get(i).value != null && !mItems.get(i).value.isEmpty() && mItems.get(i).checked ? mItems.get(i).value : null);
                }
            }
            // Attached after the initial setText, so building the row does not fire it.
            edtText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Each keystroke stores the raw text in the row. For a checked row, the check
                    // is dropped when checkvalues finds another checked row with the same value,
                    // and the tool is rebuilt at once, so a checked level moves as it is typed. An
                    // unchecked row just holds the text until the editor action runs.
                    AbstractTool tool = mChartview.chartRender.tools.get(mChartview.chartRender.selectedToolKey);
                    mItems.get(position).value = editable.toString();
                    if (mItems.get(position).checked == true) {
                        if (checkvalues(position)) {
                            mItems.get(position).checked = false;
                        }
                        modifyRetraceMentTool(tool);
                    }
                }
            });

            // On the keyboard action the text is normalized: "." and an empty field become "0.0",
            // and anything else is rounded to three places; each setText here also fires the
            // watcher above. The loop then looks for another checked row with the same value. With
            // two or fewer checked, the first match restores the snapshot if one exists for
            // positions up to 2, else unchecks this row. With more checked, a match unchecks this
            // row. Returning false lets the keyboard run its default action.
            edtText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                    if (edtText.getText().toString().trim().equalsIgnoreCase(".")) {
                        edtText.setText("0.0");
                    }

                    if (!edtText.getText().toString().trim().isEmpty()) {
                        float valueEdt = Float.parseFloat(String.format(Locale.US, "%.3f", Float.parseFloat(edtText.getText().toString())));
                        edtText.setText(String.valueOf(valueEdt));
                    } else {
                        edtText.setText("0.0");
                    }
                    for (int i = 0; i < mItems.size(); i++) {
                        if (mItems.get(i).type.equals("EDIT_DELETE_CHECKBOX")) {
                            if (mItems.get(i).checked == true) {
                                if (retraceMentUtility.countCheckedDeleteRows(mItems) <= 2) {
                                    if (mItems.get(i).value != null && !mItems.get(i).value.isEmpty()) {
                                        if (i != position) {
                                            if (mItems.get(position).value != null && !mItems.get(position).value.isEmpty()) {
                                                // For example, with rows 0.5 and 0.618 both checked,
                                                // typing 0.5 into the second row makes both parse to
                                                // 0.5, which is a match.
                                                if (Float.parseFloat(mItems.get(i).value) == Float.parseFloat(mItems.get(position).value)) {
                                                    if (editValTemp != null && editValTemp.size() > position && editValTemp.get(position) != null && position<=2) {
                                                        // The snapshot is indexed like mItems, so each row
                                                        // restores its own value. The position guard
                                                        // limits this restore to the first two level rows.
                                                        mItems.get(position).value = editValTemp.get(position);
                                                        mItems.get(position).checked = true;
                                                        edtText.setText(mItems.get(position).value);
                                                        AppUtils.getInstance().showToast(mContext, Toast.LENGTH_SHORT, "You canot edit field with this value, beacause it is duplicate entry.");

                                                    } else {
                                                        mItems.get(position).checked = false;
                                                        AppUtils.getInstance().showToast(mContext, Toast.LENGTH_SHORT, "This value already present in the " + toolkeyName + " tool in other place, either unceheck previous value or change this value");
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    if (mItems.get(i).value != null && !mItems.get(i).value.isEmpty()) {
                                        if (i != position) {
                                            if (mItems.get(position).value != null && !mItems.get(position).value.isEmpty()) {
                                                if (Float.parseFloat(mItems.get(i).value) == Float.parseFloat(mItems.get(position).value)) {
                                                    if (mItems.get(i).checked) {
                                                        mItems.get(position).checked = false;
                                                        AppUtils.getInstance().showToast(mContext, Toast.LENGTH_SHORT, "This value already present in the " + toolkeyName + " tool in other place, either unceheck previous value or change this value");
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    AbstractTool toolR = mChartview.chartRender.tools.get(mChartview.chartRender.selectedToolKey);
                    modifyRetraceMentTool(toolR);
                    addRetraceSettingDialogViews(setting_layout);
                    return false;
                }
            });
            // Delete is refused when this row is checked and two or fewer rows are checked, so at
            // least two checked lines remain; the refusal also refreshes the snapshot. Otherwise a
            // blank value becomes "0.0", and for the four level-based types the child tool keyed
            // by the parsed value is removed. The row is then removed and the tool and views
            // rebuilt. With 0.0, 0.5 and 1.0 all checked, any one can go; with only two checked,
            // neither checked one can.
            ImageView imageViewAdd = (ImageView) simpleRowView.findViewById(R.id.delete);
            imageViewAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The count covers all level rows and is taken before this row is removed.
                        if (retraceMentUtility.countCheckedDeleteRows(mItems) <= 2 && mItems.get(position).checked) {
                            if (retraceMentUtility.countCheckedDeleteRows(mItems) <= 2) {
                                editValTemp.clear();
                                for (int i = 0; i < mItems.size(); i++) {
                                    editValTemp.add(mItems.get(i).type.equals("EDIT_DELETE_CHECKBOX") && mItems.get(i).value != null && !mItems.get(i).value.isEmpty() && mItems.get(i).checked ? mItems.get(i).value : null);
                                }
                            }
                            AppUtils.getInstance().showToast(mContext, Toast.LENGTH_SHORT, "Atleast two lines should be present.");
                        } else {
                            AbstractTool toolR = mChartview.chartRender.tools.get(mChartview.chartRender.selectedToolKey);
                            if (mItems.get(position).value.trim().equalsIgnoreCase("")) {
                                mItems.get(position).value = "0.0";
                            }
                            // A tool with no type ends the handler before anything is removed.
                            if (toolR.toolType == null) {
                                return;
                            }
                            if (toolR.toolType == ToolType.FIBONACCI_ARC) {
                                ((FibonacciRetracementArc) toolR).tools.remove(Float.parseFloat(mItems.get(position).value));
                            } else if (toolR.toolType == ToolType.FIBONACCI_EXTENSION) {
                                ((FibonacciExtention) toolR).mFibRetracementtools.remove(Float.parseFloat(mItems.get(position).value));
                            } else if(toolR.toolType==ToolType.FIB_TIME_ZONE){
                                ((FibTimeZoneTool) toolR).tools.remove(Float.parseFloat(mItems.get(position).value));
                            }
                            else if(toolR.toolType==ToolType.RETRACEMENT_LINE)
                            {
                                ((RetracementLine) toolR).tools.remove(Float.parseFloat(mItems.get(position).value));
                            }
                            // The row is removed before the rebuild, so modifyRetraceMentTool
                            // builds the series without it.
                            mItems.remove(position);
                            modifyRetraceMentTool(toolR);
                            addRetraceSettingDialogViews(setting_layout);
                        }
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
            });

            final CheckBox checkBox = (CheckBox) simpleRowView.findViewById(R.id.checkBox);

            // Set before the listener is attached, so the initial state does not count as a user
            // change.
            if (mItems.get(position).checked != null) {
                checkBox.setChecked(mItems.get(position).checked);
            }

            // Counts the checked level rows as they were before this change, since this row's own
            // flag is written later. An uncheck is reverted when two or fewer are checked, which
            // keeps at least two lines. A check is reverted when another checked row holds the
            // same value. Only a change that passes both tests is stored, applied to the tool and
            // followed by a rebuild of the rows.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    byte count = 0;
                    try{
                    for (int i = 0; i < mItems.size(); i++) {
                        SettingRow item = mItems.get(i);
                        if (item.type.equals("EDIT_DELETE_CHECKBOX")) {
                            if (item.checked) {
                                count++;
                            }
                        }
                    }}
                    catch (Exception ex)
                    {

                    }
                    // For example, with exactly two rows checked, unchecking either gives a count
                    // of 2, so the box is set back to checked; with three checked, the uncheck
                    // goes through.
                    if (count <= 2) {
                        if (!isChecked) {
                            checkBox.setChecked(true);
                            AppUtils.getInstance().showToast(mContext, Toast.LENGTH_SHORT, "Atleast two lines should be checked");
                            return;
                        }
                    }
                    boolean checked = false;
                    for (int i = 0; i < mItems.size(); i++) {
                        if (mItems.get(i).type.equals("EDIT_DELETE_CHECKBOX")) {
                            if (mItems.get(i).value != null && !mItems.get(i).value.isEmpty()) {
                                if (i != position) {
                                    if (mItems.get(position).value != null && !mItems.get(position).value.isEmpty()) {
                                        // Values are compared as floats, so "0.5" and "0.50" count
                                        // as the same level.
                                        if (Float.parseFloat(mItems.get(position).value) == Float.parseFloat(mItems.get(i).value)) {
                                            if (mItems.get(i).checked) {
                                                if (isChecked) {
                                                    checked = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (checked) {
                        checkBox.setChecked(false);
                        AppUtils.getInstance().showToast(mContext, Toast.LENGTH_SHORT, "This value already checked in the " + toolkeyName + " tool in other place, either unceheck previous value or change this value");
                    } else {
                        AbstractTool toolR = mChartview.chartRender.tools.get(mChartview.chartRender.selectedToolKey);
                        mItems.get(position).checked = isChecked;
                        modifyRetraceMentTool(toolR);
                        addRetraceSettingDialogViews(setting_layout);
                    }
                }
            });
            }
        catch (Exception exception)
        {

        }
    }

    /**
     * Returns true when some other level row with a non-empty value is checked and equals this
     * row's value as a float. A lone "." on either side counts as 0, so a checked "0" elsewhere
     * and "." here return true. This row's own checked state is not considered, and an empty value
     * on this row returns false.
     */
    private boolean checkvalues(int mPositon) {
        boolean valuePresent = false;
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).type.equals("EDIT_DELETE_CHECKBOX")) {
                if (mItems.get(i).value != null && !mItems.get(i).value.isEmpty()) {
                    if (i != mPositon) {
                        if (mItems.get(mPositon).value != null && !mItems.get(mPositon).value.isEmpty()) {
                            if (Float.parseFloat(mItems.get(i).value.trim().equals(".") ? "0" : mItems.get(i).value) == Float.parseFloat(mItems.get(mPositon).value.trim().equals(".") ? "0" : mItems.get(mPositon).value)) {
                                if (mItems.get(i).checked) {
                                    valuePresent = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return valuePresent;
    }

    /**
     * Styles the add button with the theme fill, a grey stroke and 5 dp corners, and labels it
     * from the row value. A click adds a level row unless ten already exist.
     */
    private void initializeButtonRow(View simpleRowView, int position, final LinearLayout setting_layout) {
        try {
            Button btn = (Button) simpleRowView.findViewById(R.id.btn);
            RelativeLayout mRootParentLayout=(RelativeLayout)simpleRowView.findViewById(R.id.retraceBtnLayout);
            ShapeDrawableBuilder mCustomshapeUpgrade = new ShapeDrawableBuilder(mContext);
            int radius = AppUtils.getInstance().dpToPx(mContext.getResources(), 5);
            mCustomshapeUpgrade.fillColor = AppUtils.getInstance().getThemeColor(mContext, R.attr.limitStmtChildStyle);
            float[] outerR = new float[]{radius, radius, radius, radius};
            mCustomshapeUpgrade.cornerRadii = outerR;
            mCustomshapeUpgrade.setStrokeColorRes(R.color.greyChateau);
            mCustomshapeUpgrade.applyDrawable(btn);
            if (mItems.get(position).value != null) {
                btn.setText(mItems.get(position).value);
            }
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only level rows are counted, so the title, button, color and checkbox rows
                    // do not count toward the limit of ten.
                    int mItemsCounted = 0;
                    try {
                        for (int i = 0; i < mItems.size(); i++) {
                            SettingRow item = mItems.get(i);
                            if (item.type.equals("EDIT_DELETE_CHECKBOX")) {
                                mItemsCounted++;
                            }
                        }
                    }
                    catch (Exception ex)
                    {
                    }
                    if (mItemsCounted >= 10) {
                        AppUtils.getInstance().showToast(mContext, Toast.LENGTH_SHORT, "Cannot add more values");
                        return;
                    } else {
                        // A new level starts at "0.0" and unchecked. The tool is not rebuilt here,
                        // but only once a listener on the new row runs.
                        SettingRow row = new SettingRow(null, "EDIT_DELETE_CHECKBOX", "0.0", false, null);
                        // new rows go right before the "Add more" button, or after the title if it is missing
                        int temp = 1;
                        try {
                            for (int i = 0; i < mItems.size(); i++) {
                                SettingRow item = mItems.get(i);
                                if (item.type.equals("BUTTON")) {
                                    temp = i;
                                    break;
                                }
                            }
                        }
                        catch (Exception ex)
                        {

                        }
                        // For example, with the title at 0, three levels at 1 to 3 and the button
                        // at 4, the new row goes to index 4 and the button moves to 5. The rebuild
                        // then gives every row a fresh captured index.
                        mItems.add(temp, row);
                        addRetraceSettingDialogViews(setting_layout);
                    }
                }
            });
            }
        catch (Exception exception)
        {

        }
    }

    /**
     * Binds a plain checkbox row, and a change first stores the flag in the row. For tools other
     * than pitchforks, it then applies what the row's identifier names: left or right extension
     * through ChartUtils and applyExtensions, or the time zone background flag. After that the
     * tool is rebuilt from the rows. For a pitchfork, modifyPitchforkTool applies the Schiff line
     * visibility instead.
     */
    private void initializeCheckboxRow(View simpleRowView, final int position) {
        final RowUtils utils = new RowUtils();
        final CheckBox checkBox = (CheckBox) simpleRowView.findViewById(R.id.checkBox);
        TextView textViewTypePrice = (TextView) simpleRowView.findViewById(R.id.label);
        if (mItems.get(position).value != null) {
            textViewTypePrice.setText(mItems.get(position).value);
        }
        if (mItems.get(position).checked != null) {
            checkBox.setChecked(mItems.get(position).checked);
        }

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                mItems.get(position).checked = isChecked;
                AbstractTool toolR = mChartview.chartRender.tools.get(mChartview.chartRender.selectedToolKey);
                if(toolR.toolType!=ToolType.PITCHFORK) {
                    if (mItems.get(position).identifier != null) {
                        if (mItems.get(position).identifier.equalsIgnoreCase("LEFT_EXTENSION")) {
                            // With no selected key the handler returns before the shared extension
                            // flag changes and before the rebuild below.
                            if (mChartview.chartRender.selectedToolKey == null) {
                                return;
                            }
                            // ChartUtils keeps the extension flags on its shared instance, and
                            // applyExtensions applies them to this tool.
                            ChartUtils.instance.leftExtended = isChecked;
                            ChartUtils.instance.applyExtensions(toolR);
                            mChartview.invalidate();
                        }
                    }
                    if (mItems.get(position).identifier != null) {
                        if (mItems.get(position).identifier.equalsIgnoreCase("RIGHT_EXTENSION")) {
                            if (mChartview.chartRender.selectedToolKey == null) {
                                return;
                            }
                            ChartUtils.instance.rightExtended = isChecked;
                            ChartUtils.instance.applyExtensions(toolR);
                            mChartview.invalidate();
                        }
                    }

                    if (mItems.get(position).identifier != null) {
                        if (mItems.get(position).identifier.equalsIgnoreCase("fibshaddedbg")) {
                            if (mChartview.chartRender.selectedToolKey == null) {
                                return;
                            }
                            try {
                                if (toolR.toolType == ToolType.FIB_TIME_ZONE) {
                                    ((FibTimeZoneTool) toolR).isBackground = isChecked;
                                }
                            } catch (Exception ex) {

                            }
                            mChartview.invalidate();
                        }


                    }
                    // The rebuild after the identifier step re-forms the level lines from the
                    // current rows; errors here are logged, not thrown.
                    try {
                        modifyRetraceMentTool(toolR);
                    }
                    catch (Exception ex)
                    {
                        new ErrorLogger(mContext).logError("initializeCheckboxRow", "Error",ex,"ChartFullScreen");
                    }
                }
                else
                {
                    modifyPitchforkTool(toolR);
                }

            }
        });
    }

    /**
     * Binds the color row, whose swatch shows the row's hex color. A tap opens the picker with the
     * default line color of the tool's first child level (or of the Schiff line for a pitchfork)
     * and the current mColor. If a type's child map is empty, no default is sent. A picked color
     * goes into mColor and the tool's renders, and then the tool is rebuilt.
     */
    private void initializeColorPickerRow(View simpleRowView, final int position) {
        final LinearLayout colorPickerlayout = (LinearLayout) simpleRowView.findViewById(R.id.colorPickerLayout);
        TextView textViewTypePrice = (TextView) simpleRowView.findViewById(R.id.colorLabel);
        if (mItems.get(position).value != null) {
            textViewTypePrice.setText(mItems.get(position).value);
        }
         try {
            if (mItems.get(position).colorValue != null) {
                // Color.parseColor accepts "#RRGGBB", so "#FF0000" gives opaque red. A bad string
                // throws and is logged, and mColor keeps its earlier value.
                mColor = Color.parseColor(mItems.get(position).colorValue);
            }
        } catch (Exception e) {
             new ErrorLogger(mContext).logError("initializeColorPickerRow", "Error",e,"ChartFullScreen");
        }
        mCustomshape.fillColor = mColor;
        mCustomshape.applyDrawable(colorPickerlayout);
        colorPickerlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                androidx.fragment.app.FragmentManager fragmentManager = ((AppCompatActivity) mActivity).getSupportFragmentManager();
                ColorPickerDialogFragment newFragment = new ColorPickerDialogFragment();
                Bundle bundle = new Bundle();
                AbstractTool emperforTool = mChartview.chartRender.tools.get(mChartview.chartRender.selectedToolKey);
                switch (emperforTool.toolType) {
                    case RETRACEMENT_LINE:
                        RetracementLine retracementLine = (RetracementLine) emperforTool;
                        if (retracementLine.tools.size() > 0) {
                            // The first child is whatever entry the map's iterator returns first,
                            // so which level supplies the default depends on the map's ordering.
                            int mTempDefaultColor = ((RetracementToolRender) retracementLine.tools.entrySet().iterator().next().getValue().render).mFibLineDefaultColor;
                            bundle.putInt("defaultColor", mTempDefaultColor);
                        }
                        break;
                    case FIBONACCI_EXTENSION:
                        FibonacciExtention fibonacciExtention = (FibonacciExtention) emperforTool;
                        if (fibonacciExtention.mFibRetracementtools.size() > 0) {
                            int mTempDefaultColor = ((RetracementToolRender) fibonacciExtention.mFibRetracementtools.entrySet().iterator().next().getValue().render).mFibLineDefaultColor;
                            bundle.putInt("defaultColor", mTempDefaultColor);
                        }
                        break;
                    case FIB_TIME_ZONE:
                        FibTimeZoneTool fibTimeZoneTool = (FibTimeZoneTool) emperforTool;
                        if (fibTimeZoneTool.tools.size() > 0) {
                            int mTempDefaultColor = ((RetracementToolRender) fibTimeZoneTool.tools.entrySet().iterator().next().getValue().render).mFibLineDefaultColor;
                            bundle.putInt("defaultColor", mTempDefaultColor);
                        }
                        break;
                    case FIBONACCI_ARC:
                        FibonacciRetracementArc fibonacciRetracementArc = (FibonacciRetracementArc) emperforTool;
                        if (fibonacciRetracementArc.tools.size() > 0) {
                            int mTempDefaultColor = ((RetracementToolRender) fibonacciRetracementArc.tools.entrySet().iterator().next().getValue().render).mFibLineDefaultColor;
                            bundle.putInt("defaultColor", mTempDefaultColor);
                        }
                        break;
                    case PITCHFORK:
                        // A pitchfork always sends a default, read from its Schiff line render,
                        // which must be a RetracementToolRender.
                        int mTempDefaultColor = ((RetracementToolRender) ((PitchFork) emperforTool).schiffLine.render).mFibLineDefaultColor;
                        bundle.putInt("defaultColor", mTempDefaultColor);

                        break;
                }
                bundle.putInt("colorValue", mColor);

                newFragment.setArguments(bundle);
                newFragment.show(fragmentManager, "colorPickerDialog");
                DialogManager.getInstance(mContext).colorPickerFragment = newFragment;
                newFragment.setOnColorPicked(new ColorPickerDialogFragment.onChoosingColor() {
                    @Override
                    public void setOnColorPick(int mFibToolColor) {
                        try {
                            mColor = mFibToolColor;
                            AbstractTool Tool = mChartview.chartRender.tools.get(mChartview.chartRender.selectedToolKey);
                            // For every type except extensions and pitchforks, the top-level
                            // render takes the color. That render must be a RetracementToolRender,
                            // or the cast throws and the whole pick is logged and dropped.
                            if (Tool.toolType != ToolType.FIBONACCI_EXTENSION && Tool.toolType != ToolType.PITCHFORK) {
                                ((RetracementToolRender) Tool.render).mFibToolColor = mFibToolColor;
                            }
                            mCustomshape.fillColor = mFibToolColor;
                            mCustomshape.applyDrawable(colorPickerlayout);
                            // Each level-based type also sets the color on the render of its first
                            // child level only. A time zone also gets setToolColor on the tool,
                            // and a pitchfork sets both color fields of its Schiff line render.
                            switch (Tool.toolType) {
                                case RETRACEMENT_LINE:

                                    if (((RetracementLine) Tool).tools.size() > 0) {
                                        try {
                                            ((RetracementToolRender) ((RetracementLine) Tool).tools.entrySet().iterator().next().getValue().render).mFibToolColor = mFibToolColor;
                                        } catch (Exception ex) {

                                        }
                                    }
                                    break;
                                case FIBONACCI_EXTENSION:
                                    if (((FibonacciExtention) Tool).mFibRetracementtools.size() > 0) {
                                        try {
                                            ((RetracementToolRender) ((FibonacciExtention) Tool).mFibRetracementtools.entrySet().iterator().next().getValue().render).mFibToolColor = mFibToolColor;
                                        } catch (Exception ex) {

                                        }
                                    }
                                    break;
                                case FIB_TIME_ZONE:
                                    if (((FibTimeZoneTool) Tool).tools.size() > 0) {
                                        try {
                                            ((RetracementToolRender) ((FibTimeZoneTool) Tool).tools.entrySet().iterator().next().getValue().render).mFibToolColor = mFibToolColor;
                                        } catch (Exception ex) {

                                        }
                                    }
                                    try {
                                        AbstractTool emperforTool = mChartview.chartRender.tools.get(mChartview.chartRender.selectedToolKey);
                                        if (emperforTool != null) {
                                            emperforTool.setToolColor(mFibToolColor);
                                        }
                                    } catch (Exception e) {
                                        new ErrorLogger(mContext).logError("AmbilWarnaDialog.onOkClick", "Error", e, "ChartFullScreen");
                                    }

                                    break;
                                case FIBONACCI_ARC:
                                    if (((FibonacciRetracementArc) Tool).tools.size() > 0) {
                                        try {
                                            ((RetracementToolRender) ((FibonacciRetracementArc) Tool).tools.entrySet().iterator().next().getValue().render).mFibToolColor = mFibToolColor;
                                        } catch (Exception ex) {

                                        }
                                    }
                                    break;
                                case PITCHFORK:
                                    try {
                                        ((RetracementToolRender) ((PitchFork) Tool).schiffLine.render).mFibToolColor = mFibToolColor;
                                        ((PitchFork) Tool).schiffLine.render.toolColor =mFibToolColor;
                                    } catch (Exception ex) {

                                    }
                                    break;
                            }
                            // Pitchforks re-form their own lines; the other types rebuild their
                            // level series from the rows.
                            if(Tool.toolType==ToolType.PITCHFORK)
                            modifyPitchforkTool(Tool);
                            else
                            modifyRetraceMentTool(Tool);

                            mChartview.invalidate();
                        } catch (Exception ex) {
                            new ErrorLogger(mContext).logError("initializeColorPickerRow", "Error",ex,"ChartFullScreen");

                        }
                    }
                });
            }
        });
    }

    /**
     * Collects the level rows in row order as value and flag pairs, writing "0.0" back into any
     * blank or "." row. Rows "0.5" checked, "" unchecked and "1" checked give (0.5, true), (0.0,
     * false), (1.0, true), and the blank row then reads "0.0". The four level-based types clear
     * their child map, take the new series and form their lines again from current parameters;
     * other types are only redrawn. Other unparsable text throws to the caller, since parsing
     * happens outside the try.
     */
    private void modifyRetraceMentTool(AbstractTool toolR) {
        ArrayList<ValueFlagPair> values = new ArrayList<>();
        for (SettingRow item : mItems) {
            if (item.type.equalsIgnoreCase("EDIT_DELETE_CHECKBOX")) {
                if (item.value.trim().equalsIgnoreCase("") || item.value.trim().equalsIgnoreCase(".")) {
                    item.value = "0.0";
                }
                values.add(new ValueFlagPair(Float.parseFloat(item.value), item.checked));

            }
        }
        try {

            // Parameters are read before the child map is cleared, so they reflect the tool as it
            // was before this rebuild.
            Parameters p = toolR.getParams(mChartview.chartRender.activeItems, mChartview.chartState.period.getValue(), mChartview.chartRender.getToolRange(toolR));
            if (toolR.toolType == ToolType.RETRACEMENT_LINE) {
                ((RetracementLine) toolR).tools.clear();
                ((RetracementLine) toolR).fibonaciseries = values;
                ((RetracementLine) toolR).formFibSeriseLines(mContext, p);
            } else if (toolR.toolType == ToolType.FIBONACCI_ARC) {
                ((FibonacciRetracementArc) toolR).tools.clear();
                ((FibonacciRetracementArc) toolR).fibonaciseries = values;
                ((FibonacciRetracementArc) toolR).formFibSeriseLines(mContext, p);
            } else if (toolR.toolType == ToolType.FIBONACCI_EXTENSION) {
                ((FibonacciExtention) toolR).mFibRetracementtools.clear();
                ((FibonacciExtention) toolR).fibonaciseries = values;
                ((FibonacciExtention) toolR).formFibSeriseLines(mContext, p);
            } else if (toolR.toolType == ToolType.FIB_TIME_ZONE) {
                ((FibTimeZoneTool) toolR).tools.clear();
                ((FibTimeZoneTool) toolR).fibonaciseries = values;
                ((FibTimeZoneTool) toolR).formFibSeriseLines(mContext, p);
            }
            Parameters param = toolR.getParams(mChartview.chartRender.activeItems, mChartview.chartState.period.getValue(), mChartview.chartRender.getToolRange(toolR));

        } catch (Exception ex) {
            new ErrorLogger(mContext).logError("modifyRetraceMentTool", "Error", ex, "ChartFullScreen");
        }
        // The redraw happens even when the rebuild failed and was logged.
        mChartview.invalidate();
    }

    /**
     * Sets the Schiff line's visibility from the checkbox rows, where a later row overrides an
     * earlier one. It then re-forms the pitchfork lines from the current parameters and redraws. A
     * tool that is not a PitchFork fails the cast, and the error is logged.
     */
    private void modifyPitchforkTool(AbstractTool toolR) {
        {
            try {

                for(SettingRow item : mItems)
                {
                    if(item.type.equalsIgnoreCase("CHECKBOX"))
                    {
                        ((PitchFork) toolR).schiffLine.isVisible=item.checked;
                    }
                }

                Parameters p = toolR.getParams(mChartview.chartRender.activeItems, mChartview.chartState.period.getValue(), mChartview.chartRender.getToolRange(toolR));

                ((PitchFork) toolR).formPitchForkLines(mContext,p);

            } catch (Exception ex) {
                new ErrorLogger(mContext).logError("modifyRetraceMentTool", "Error", ex, "ChartFullScreen");
            }
            mChartview.invalidate();
        }
    }

    private void showRetraceDialog(View view) {
    }
}
