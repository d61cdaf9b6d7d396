/*
 * Builds the settings dialog for a chart study and applies the edited parameters to the shared
 * study list. showCustomDialog copies the caller's Parameters into the singleton's params field.
 * It sends Renko price types to showRenkoDialog and Heikin-Ashi ones to createHeikinParams, and
 * otherwise inflates one row for each seek bar, colour band and spinner in the StudyDescriptor.
 * Row listeners record edits in the descriptor's own lists. The Apply handler copies them into
 * params, validates them, screens for duplicates with isStudyParamEqual, names the study with
 * setStudyDisplayName, saves the list and calls the listener. params and customShapes are set by
 * showCustomDialog and reused by the Renko and Heikin-Ashi paths.
 */
package com.renbevel.espressomobile.chartEngine.study.params;

import app.chart.ChartToolType;
import app.chart.ChartType;
import app.chart.ChartType2;
import app.chart.ChartUtils;
import app.chart.Period;
import app.chart.ValueType;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.core.AppUtils;
import app.core.ShapeDrawableBuilder;
import app.dialog.DialogManager;
import app.ui.PopupListAdapter;

import cloning.ParamsCopier;

import chart.render.ChartController;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.chartEngine.global.KeyboardEditText;
import com.renbevel.genericmodule.customViews.CustomButton;
import com.renbevel.genericmodule.customViews.CustomTextView;

import indicators.MovingAverageType;
import indicators.StudyNames;
import indicators.StudyType;

import studies.ColorSpec;
import studies.SeekBarParam;
import studies.SpinnerItem;
import studies.SpinnerValue;
import studies.StudyDescriptor;

import java.util.ArrayList;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * One shared object serves every study dialog, so its fields (params, customShapes, seekBarView,
 * listPopupWindow) carry over from one dialog to the next. Each showCustomDialog call rebuilds
 * params and customShapes before any of them is used.
 */
public class IndicatorParamDialog {

    private final String LOG_TAG = IndicatorParamDialog.class.getSimpleName();
    /**
     * The instance handed out by getInstance. It is created on first request and reused after
     * that, which is why the working params survive between dialogs until the next
     * showCustomDialog copies over them.
     */
    public static IndicatorParamDialog dialogInstance = null;
    /**
     * The generic study dialog built by showCustomDialog. showRenkoDialog builds its own local
     * Dialog and never assigns this field, so after a Renko dialog this still points at the last
     * generic one.
     */
    private Dialog dialog;
    /**
     * Rows of the Renko dialog's seek bars, in the order of data.seekBars. It is kept as a field
     * because the renko_style spinner's item-click listener and its initial setup switch the
     * visibility of rows 0, 1 and 2. That code assumes at least three rows exist.
     */
    public View[] seekBarView = null;
    /**
     * Working copy of the study's parameters, filled from the caller's KEY by ParamsCopier. Dialog
     * building writes defaults into it, Apply writes the user's values into it, and then the same
     * object is stored in the study list and passed to the listener.
     */
    private Parameters params;
    /**
     * Shape builder reused for many views. Each applyDrawable uses whatever fill, stroke and
     * corner settings were last set on it, so every styled view sets its fill (and corners where
     * needed) immediately before applying.
     */
    private ShapeDrawableBuilder customShapes;
    /**
     * The spinner popup that was most recently opened. It is assigned when a spinner field is
     * tapped and is not cleared here when the popup or dialog closes.
     */
    public ListPopupWindow listPopupWindow;

    /**
     * Private so that instances come only from getInstance.
     */
    private IndicatorParamDialog() {
    }

    /**
     * Returns the shared instance, creating it on the first call. The same object and its state
     * come back on every later call.
     */
    public static IndicatorParamDialog getInstance() {

        if (dialogInstance == null) {
            dialogInstance = new IndicatorParamDialog();
        }

        return dialogInstance;
    }

    /**
     * Opens the parameter dialog for one study. data describes the rows to show, KEY holds the
     * current values, isEdit chooses between editing an existing entry and adding a new one, and
     * multiChart supplies chart state and limits for Apply. The outer catch swallows any exception
     * raised while building, so a failure part-way simply shows no dialog.
     */
    public void showCustomDialog(Context context, Activity activity, StudyDescriptor data,
                                 StudyListActivity.OnStudiesDataChanged listener, Parameters KEY, boolean isEdit,
                                 ChartController multiChart) {
        try {
            // A fresh builder per call, bound to this context. The Renko path and its layout
            // listener reuse this instance, so a Renko dialog relies on this line having run
            // first.
            customShapes = new ShapeDrawableBuilder(context);

            //creating new object to to refer
            params = (Parameters) ParamsCopier.copy(KEY, params);

            // Dispatch happens after the copy, so both special paths work on params already copied
            // from KEY. The price type is compared, ignoring case, with the string form of the
            // ChartType2 constant.
            if (data.priceType.equalsIgnoreCase(ChartType2.RENKO.toString())) {
                // The return skips building the generic dialog: the Renko path builds its own.
                showRenkoDialog(context, activity, data, listener, KEY, isEdit, multiChart);
                return;
            }
            if (data.priceType.equalsIgnoreCase(ChartType2.HEIKIN_ASHI.toString())) {
                // Heikin-Ashi has no settings to edit, so this adds the study straight away
                // without showing any dialog.
                createHeikinParams(context, data, listener, isEdit);
                return;
            }

            //initialize study view
            dialog = new Dialog(context);
            // Must be called before setContentView. A Dialog window rejects feature requests once
            // content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            LayoutInflater li = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the root's layout attributes only take effect once the
            // view becomes the dialog's content below.
            View v = li.inflate(R.layout.indicator_param_dialog, null, false);

            // Delete icon in the header. Whether it shows depends on the calling activity, as set
            // further down.
            ImageView delete = v.findViewById(R.id.btnDeleteStudy);

            dialog.setContentView(v);
            // With outside touches ignored, the dialog closes only through Apply, Cancel, delete
            // or the back key.
            dialog.setCanceledOnTouchOutside(false);
            // Runs after every layout pass of the decor view, including those caused by added rows
            // or the keyboard. Each time, it reads the measured height of the rootxyz view and
            // lets ChartUtils.sizeDialogWindow resize the window to fit the content.
            dialog.getWindow().getDecorView().getViewTreeObserver()
                    .addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    View view = dialog.getWindow().getDecorView();
                                    int headerHeight = view.findViewById(R.id.parentLayout1)
                                            .getMeasuredHeight();
                                    int mainHeight = view.findViewById(R.id.parentLayout)
                                            .getMeasuredHeight();
                                    int footerHeight = view.findViewById(R.id.btnLayout)
                                            .getMeasuredHeight();
                                    int rootHeight = view.findViewById(R.id.rootxyz)
                                            .getMeasuredHeight();

                                    Window window = dialog.getWindow();

                                    ChartUtils.instance.sizeDialogWindow(rootHeight, window, context);
                                }
                            });
            // Transparent window background, so only the layout's own drawables are visible around
            // the rounded content.
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            TextView nameTextView = dialog.findViewById(R.id.nameTextView);
            nameTextView.setText(data.studyName);
            // Both keys are overwritten with the descriptor's values even when editing. Apply
            // later reads "studytype" back to choose the StudyType for duplicate checks and
            // naming, so this must happen before Apply can run.
            params.params.put("studytype", new Param(data.studyType));
            params.params.put("pricetype", new Param(data.priceType));
            ViewGroup mainLayout = dialog.findViewById(R.id.parentLayout);
            // From StudyListActivity the study is being added, so there is nothing to delete. From
            // any other activity the icon is shown so an existing study can be removed.
            if (activity instanceof StudyListActivity) {
                delete.setVisibility(View.GONE);
            } else {
                delete.setVisibility(View.VISIBLE);
            }
            // Closes the settings dialog first, then asks for confirmation. Yes passes the working
            // params to listener.deleteStudyParams. No only clears multiChart.pendingTool and does
            // not reopen the settings dialog.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    DialogManager.getInstance(context).showTwoButtonAlert(
                            "Alert",
                            "Do you want to delete this Indicator?",
                            context.getResources().getString(R.string.button_yes),
                            context.getResources().getString(R.string.button_no),
                            -1, false, new DialogManager.ConfirmDialogCallback() {
                                @Override
                                public void onPositiveButtonClicked() {
                                    // The listener may be null, in which case confirming removes
                                    // nothing through this path.
                                    if (listener != null) {
                                        listener.deleteStudyParams(params, "");

                                    }
                                    dialog.dismiss();
                                }

                                @Override
                                public void onNegativeButtonClicked() {
                                    multiChart.pendingTool = null;
                                }
                            });
                }
            });

            //creating seek bar
            final ArrayList<SeekBarParam> seekBars = (ArrayList<SeekBarParam>) data.seekBars;
            // The cast keeps the descriptor's own list, not a copy. Setting defaultValue on its
            // items below therefore changes data.seekBars, which the Apply handler reads.
            if (seekBars != null) {
                // Rows are kept in a local array, not in the seekBarView field, so this dialog's
                // focus chaining never sees Renko rows.
                final View[] seekBarView1 = new View[seekBars.size()];
                for (int i = 0; i < seekBars.size(); i++) {
                    seekBarView1[i] = activity.getLayoutInflater().inflate(R.layout.seekbar, null, false);
                    final DiscreteSeekBar discrete = seekBarView1[i].findViewById(R.id.discrete3);

                    // Thumb, pressed thumb and scrubber all use the brand colour resource.
                    discrete.setThumbColor(context.getResources().getColor(R.color.appBrandColor),
                            context.getResources().getColor(R.color.appBrandColor));
                    discrete.setScrubberColor(context.getResources().getColor(R.color.appBrandColor));
                    final KeyboardEditText tvIndicatorValue = seekBarView1[i].findViewById(R.id.seekBarValueEditText);
                    // Starts the row unfocused, so the keyboard does not open for the first value
                    // when the dialog appears.
                    tvIndicatorValue.clearFocus();
                    final TextView textview = seekBarView1[i].findViewById(R.id.seekbarTitleTextView);
                    final SeekBarParam seekBarObject = data.seekBars.get(i);
                    final String tvTitle = seekBarObject.displayName;
                    // Bounds are truncated to int for the slider and the input filter. For
                    // example, a FLOAT row with minValue 0.5 and maxValue 5.9 gets slider limits 0
                    // and 5, while the Apply check still compares against 0.5.
                    final int minValue = seekBarObject.minValue.intValue();
                    final int maxValue = seekBarObject.maxValue.intValue();
                    int defaultValue = seekBarObject.defaultValue.intValue();
                    final String seekBarType = seekBarObject.type;
                    // Editing: the stored value is parsed as a double and truncated for the
                    // slider, for example "2.5" becomes progress 2. Adding: the descriptor default
                    // is written into params under the row's identifier, typed from the row's type
                    // string, so Apply finds a Param to overwrite.
                    if (isEdit) {//Edit KEY

                        if (params.params.get(seekBarObject.identifier) != null) {
                            defaultValue = (int) Double.parseDouble(params.params.get(seekBarObject.identifier).Value.toString());
                        }

                    } else {
                        params.params.put(seekBarObject.identifier, new Param(ValueType.valueOf(seekBarType),
                                seekBarObject.defaultValue));
                    }

                    textview.setText(tvTitle);

                    // INTEGER rows accept signed whole numbers. FLOAT rows also allow a decimal
                    // point. Any other type keeps the layout's input type.
                    if (seekBarType.equalsIgnoreCase("INTEGER")) {
                        tvIndicatorValue.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED
                                | InputType.TYPE_CLASS_NUMBER);
                    } else if (seekBarType.equalsIgnoreCase("FLOAT")) {//if the seektextview is having decimal point
                        tvIndicatorValue.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL
                                | InputType.TYPE_NUMBER_FLAG_SIGNED
                                | InputType.TYPE_CLASS_NUMBER);

                    }
                    // The first filter receives the int bounds as strings, so it never sees
                    // fractional limits. The second caps the text at six characters: "123456"
                    // fits, and a seventh character is dropped.
                    InputFilter[] FilterArray = new InputFilter[2];
                    FilterArray[0] = new InputFilterMinMax(String.valueOf(minValue),
                            String.valueOf(maxValue));
                    FilterArray[1] = new InputFilter.LengthFilter(6); //Filter to 6 characters
                    tvIndicatorValue.setFilters(FilterArray);

                    // Editing: the stored text is shown verbatim, and the descriptor default is
                    // overwritten with it. Apply reads data.seekBars, so an untouched row keeps
                    // its stored value and not the descriptor's original default. Adding: INTEGER
                    // rows show the int default, and FLOAT rows show the Double's own text, for
                    // example "2.0".
                    if (isEdit) {
                        tvIndicatorValue.setText(params.params.get(seekBarObject.identifier).Value.toString());
                        seekBars.get(i).defaultValue=Double.parseDouble(params.params.get(seekBarObject.identifier).Value.toString());
                    } else {
                        if (seekBarType.equalsIgnoreCase("INTEGER")) {
                            tvIndicatorValue.setText(String.valueOf(defaultValue));
                        } else {
                            tvIndicatorValue.setText(seekBarObject.defaultValue.toString());
                        }
                    }
                    // Setting text leaves the cursor at the start. Moving it to the end lets
                    // typing continue after the shown value.
                    tvIndicatorValue.setSelection(tvIndicatorValue.getText().toString().length());
                    //seekbar min & max values
                    discrete.setMin(minValue);
                    discrete.setMax(maxValue);
                    // Set after min and max, so the slider starts at the truncated default within
                    // the new range.
                    discrete.setProgress(defaultValue);
                    // While dragging, only the bubble text follows the slider. The text box is
                    // written once, when the drag ends.
                    discrete.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                        @Override
                        public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                            DiscreteSeekBar.NumericTransformer numericTransformer = seekBar.getNumericTransformer();
                            seekBar.setIndicatorFormatter(String.valueOf(numericTransformer.transform(value)));
                        }

                        @Override
                        public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
                            DiscreteSeekBar.NumericTransformer numericTransformer = seekBar.getNumericTransformer();
                            seekBar.setIndicatorFormatter(String.valueOf(numericTransformer.transform(seekBar.getProgress())));
                        }

                        @Override
                        public void onStopTrackingTouch(DiscreteSeekBar lseekBar) {
                            // Both branches write the progress, raised to minValue when below it.
                            // With min 2, progress 1 gives "2" and progress 7 gives "7". The text
                            // change then reaches the watcher below, which moves the slider and
                            // stores the value in the descriptor.
                            int temp = lseekBar.getProgress();
                            if (!tvIndicatorValue.getText().toString().trim().equalsIgnoreCase("")) {
                                if (temp <= minValue) {
                                    tvIndicatorValue.setText(String.valueOf(minValue));
                                } else {
                                    tvIndicatorValue.setText(String.valueOf(temp));
                                }
                            } else if (temp < minValue) {
                                tvIndicatorValue.setText(String.valueOf(minValue));
                            } else {
                                tvIndicatorValue.setText(String.valueOf(temp));
                            }
                        }

                    });

                    // Copy of the loop index that the listeners below can capture, since they run
                    // after the loop has finished.
                    final int index = i;
                    // Runs when the keyboard shows or hides. A lone "." becomes the minimum. A
                    // value whose integer part is below the int minimum resets the slider, the
                    // descriptor default and the text to minValue. The text uses the Double's
                    // form, so minValue 1.0 shows as "1.0".
                    tvIndicatorValue.setOnKeyboardListener(new KeyboardEditText.KeyboardStateListener() {
                        @Override
                        public void onStateChanged(KeyboardEditText editText, boolean isShown) {
                            if (tvIndicatorValue.getText().toString().equals(".")) {
                                discrete.setProgress(minValue);
                                seekBars.get(index).defaultValue = seekBarObject.minValue;
                                tvIndicatorValue.setText(String.valueOf(seekBarObject.minValue));
                            }
                            if (!tvIndicatorValue.getText().toString().trim().isEmpty() && (int) Double.parseDouble(tvIndicatorValue.getText().toString().trim()) < minValue) {
                                discrete.setProgress(minValue);

                                seekBars.get(index).defaultValue = seekBarObject.minValue;

                                tvIndicatorValue.setText(String.valueOf(seekBarObject.minValue));
                            }
                        }
                    });
                    tvIndicatorValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            return false;
                        }
                    });
                    // On losing focus, a lone "." or a value below minValue is replaced by
                    // minValue. This check compares doubles, unlike the keyboard listener's
                    // truncation: with minValue 1.5, "1.2" is reset here, but the keyboard
                    // listener compares 1 against the int minimum 1 and leaves it.
                    tvIndicatorValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            if (!hasFocus) {

                                if (tvIndicatorValue.getText().toString().equals(".")) {
                                    tvIndicatorValue.setText(String.valueOf(seekBarObject.minValue));
                                }

                                if (!tvIndicatorValue.getText().toString().trim().isEmpty() && Double.parseDouble(tvIndicatorValue.getText().toString().trim()) < seekBarObject.minValue) {
                                    tvIndicatorValue.setText(String.valueOf(seekBarObject.minValue));
                                }
                            }

                        }
                    });
                    // Every edit that matches an optional minus followed by digits and dots moves
                    // the slider to the truncated value and stores the full double as the row's
                    // default. Empty text changes neither. Apply uses that stored default, so this
                    // watcher is the link from typed text to the saved parameter.
                    tvIndicatorValue.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            String CurrentTextWatcher = s.toString();
                            if (!CurrentTextWatcher.trim().equalsIgnoreCase("") && CurrentTextWatcher.matches("-?[0-9.]*")) {
                                // The watcher also runs for programmatic setText calls, so the
                                // cursor is moved to the end again each time.
                                tvIndicatorValue.setSelection(CurrentTextWatcher.length());
                                if (!CurrentTextWatcher.isEmpty()) {
                                    boolean isDot = false;
                                    // A lone "." or "-" cannot be parsed, so it is treated as 0
                                    // until more characters arrive.
                                    if (CurrentTextWatcher.trim().equals(".") || CurrentTextWatcher.trim().equals("-")) {
                                        isDot = true;
                                    }
                                    // Example: "12.7" sets progress 12 and stores 12.7. "-" sets
                                    // progress 0 and stores 0.0.
                                    discrete.setProgress((int) Double.parseDouble(isDot ? "0" : CurrentTextWatcher));
                                    seekBars.get(index).defaultValue = Double.parseDouble(isDot ? "0.0" : CurrentTextWatcher);
                                }
                            }
                            // Assigns the same list object back. The descriptor already holds
                            // these changes because the list is shared.
                            data.seekBars = seekBars;
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    });

                    // Rows are appended to parentLayout in descriptor order, after whatever that
                    // layout already contains.
                    mainLayout.addView(seekBarView1[i]);
                }

                // A second pass is needed because each row's listener refers to the next row's
                // text box, which exists only after every row has been inflated. Setting the
                // listener here replaces the one set in the first loop.
                for (int i = 0; i < seekBarView1.length; i++) {
                    final int nextIndex = i + 1;
                    final KeyboardEditText te = seekBarView1[i].findViewById(R.id.seekBarValueEditText);
                    te.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                        @Override
                        public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
                            boolean isActionConsumed = false;
                            // Next or Done moves focus to the following row's text box. On the
                            // last row it drops focus and toggles the soft keyboard, which closes
                            // it while it is showing.
                            if ((actionId == EditorInfo.IME_ACTION_NEXT) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                                try {
                                    if (nextIndex < seekBarView1.length) {
                                        KeyboardEditText nextView = seekBarView1[nextIndex]
                                                .findViewById(R.id.seekBarValueEditText);
                                        nextView.requestFocus();
                                        nextView.setCursorVisible(true);
                                    } else {
                                        te.clearFocus();
                                        InputMethodManager imm = (InputMethodManager) context
                                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.toggleSoftInput(0, 0);
                                    }
                                } catch (Exception exception) {
                                }
                                // Returning true for these two actions stops the default IME
                                // handling, so focus moves only as set above.
                                isActionConsumed = true;
                            }
                            return isActionConsumed;
                        }
                    });
                }

            }
            //creating color band
            ArrayList<ColorSpec> colorBands = (ArrayList<ColorSpec>) data.colorBands;
            // Colour rows follow the same pattern: seed from params when editing, write descriptor
            // defaults when adding, record picks in the descriptor, and copy them to params on
            // Apply.
            if (colorBands != null) {
                final View[] color = new View[colorBands.size()];
                for (int i = 0; i < colorBands.size(); i++) {
                    color[i] = activity.getLayoutInflater().inflate(R.layout.color_picker_band_layout, null, false);
                    View colorpickerLayout = color[i].findViewById(R.id.colorPickerLayout);

                    // The same gray fill is applied to every band's container. Other settings on
                    // the builder are whatever was last set.
                    customShapes.setFillColorRes(R.color.gray);
                    customShapes.applyDrawable(colorpickerLayout);

                    View colorbutton = color[i].findViewById(R.id.colorPickButton);
                    TextView label = color[i].findViewById(R.id.colorLabel);
                    final ColorSpec colorObj = colorBands.get(i);
                    // Starts from the descriptor's colour text, which Color.parseColor reads, for
                    // example "#FF0000".
                    String defaultColor = colorObj.colorValue;
                    label.setText(colorObj.displayName);

                    // Editing: the stored colour is an int kept as decimal text, for example
                    // "-65536". It is shown directly and rewritten into the descriptor as eight
                    // hex digits, "#FFFF0000", so the picker and Apply can parse it back with
                    // Color.parseColor.
                    if (isEdit) {
                        if (params.params.get(colorObj.identifier) != null) {
                            defaultColor = params.params.get(colorObj.identifier).Value.toString();
                        }

                        colorbutton.setBackgroundColor(Integer.parseInt(defaultColor));
                        colorBands.get(i).colorValue = String.format("#%08X", Integer.parseInt(defaultColor));
                    } else {
                        // Adding: the descriptor colour is parsed once and stored as an INTEGER
                        // Param, so Apply has an entry to overwrite.
                        params.params.put(colorBands.get(i).identifier, new Param(ValueType.INTEGER,
                                Color.parseColor(defaultColor)));
                        colorbutton.setBackgroundColor(Color.parseColor(defaultColor));
                    }

                    final int t = i;
                    // Opens a colour picker seeded with the band's default colour and its current
                    // colour, and registers the fragment with DialogManager. A pick repaints the
                    // button and stores the colour as "#AARRGGBB" in the descriptor. params
                    // changes only on Apply.
                    colorbutton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            ColorPickerDialogFragment colorPickerDialogFragment;
                            // The cast requires the hosting activity to be a FragmentActivity; any
                            // other activity throws here.
                            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                            colorPickerDialogFragment = new ColorPickerDialogFragment();

                            Bundle bundle = new Bundle();
                            bundle.putInt("defaultColor", Color.parseColor(colorBands.get(t).defaultColor));
                            bundle.putInt("colorValue", Color.parseColor(colorBands.get(t).colorValue));
                            colorPickerDialogFragment.setArguments(bundle);

                            colorPickerDialogFragment.show(fm, "colorPickerDialog");
                            DialogManager.getInstance(activity).colorPickerFragment = colorPickerDialogFragment;

                            colorPickerDialogFragment.setOnColorPicked(new ColorPickerDialogFragment.onChoosingColor() {

                                @Override
                                public void setOnColorPick(int color) {
                                    try {
                                        colorbutton.setBackgroundColor(color);
                                        // Eight hex digits keep the alpha channel, so
                                        // Color.parseColor returns the same int on Apply. For
                                        // example, 0x80FF0000 becomes "#80FF0000".
                                        colorBands.get(t).colorValue = String.format("#%08X", color);

                                        data.colorBands = colorBands;

                                    } catch (Exception e) {
                                    }
                                }
                            });

                        }
                    });

                    mainLayout.addView(color[i]);

                }
            }

            //creating Spinner
            final ArrayList<SpinnerItem> spinnerLists = (ArrayList<SpinnerItem>) data.spinnerLists;
            // Each spinner row shows a field that opens a ListPopupWindow of the item's values.
            // The selection is tracked through the selected flags of the descriptor's values.
            if (spinnerLists != null) {
                final View[] spinner = new View[spinnerLists.size()];
                for (int i = 0; i < spinnerLists.size(); i++) {
                    spinner[i] = activity.getLayoutInflater().inflate(R.layout.spinner_layout, null, false);
                    // One popup per row. The row's click and item listeners capture it, so rows
                    // never share a popup.
                    final ListPopupWindow listPopupWindow = new ListPopupWindow(context);
                    final TextView spinnerItem = spinner[i].findViewById(R.id.txtPopup);
                    final TextView spinnerlabel = spinner[i].findViewById(R.id.label);
                    spinnerlabel.setText(spinnerLists.get(i).displayName);
                    ArrayList<SpinnerValue> listValues = (ArrayList<SpinnerValue>) spinnerLists.get(i).values;

                    ArrayList<String> list = new ArrayList<>();
                    // Stays 0 when no value matches or is flagged, so the popup then highlights
                    // the first entry.
                    int selectedPosition = 0;
                    for (int j = 0; j < listValues.size(); j++) {
                        SpinnerValue spinnerValues = listValues.get(j);
                        String value = spinnerValues.value;
                        Boolean isSelect = spinnerValues.selected;
                        // Editing: each value is compared exactly, by string, with the stored
                        // param's string form, and the flags are rewritten so only matching
                        // entries are selected. The stored param must exist, or the lookup throws
                        // and no dialog is shown.
                        if (isEdit) {//Edit KEY
                            if (params.params.get(spinnerLists.get(i).identifier).Value.toString().compareTo(spinnerValues.value) == 0) {
                                selectedPosition = j;
                                data.spinnerLists.get(i).values.get(j).selected = Boolean.TRUE;
                            } else {
                                data.spinnerLists.get(i).values.get(j).selected = Boolean.FALSE;
                            }

                        } else {
                            // Adding: flagged entries write their converted value into params. If
                            // several are flagged, the last one wins for both params and
                            // selectedPosition.
                            if (isSelect) {
                                selectedPosition = j;
                                Object Value = getParamValue_BasedEnumType(spinnerLists.get(i).identifier, spinnerLists.get(i).values.get(j).value);
                                //values will be added based on type of spinner
                                params.params.put(spinnerLists.get(i).identifier, new Param(Value));
                            }
                        }
                        //populating spinner values from array
                        list.add(value);
                    }
                    // The field shows the last selected value. If none is selected, the layout's
                    // own text stays.
                    for (SpinnerValue value : listValues) {
                        if (value.selected) {
                            spinnerItem.setText(value.value);
                        }
                    }
                    PopupListAdapter adapter = new PopupListAdapter(context, list);

                    // A 20dp corner radius on each side gives the dropdown field its rounded
                    // outline, with theme colours for fill and stroke.
                    int radius = AppUtils.getInstance().dpToPx(context.getResources(), 20);
                    ShapeDrawableBuilder dropDownViewShape = new ShapeDrawableBuilder(context);
                    dropDownViewShape.fillColor = AppUtils.getInstance().getThemeColor(context, R.attr.contentBgStyle);
                    dropDownViewShape.strokeColor = AppUtils.getInstance().getThemeColor(context, R.attr.fortyPercentStyle);
                    dropDownViewShape.cornerRadii = new float[]{radius, radius, radius, radius};
                    dropDownViewShape.applyDrawable(spinnerItem);
                    // The adapter highlight and the popup's selection both start at the same
                    // position, so the open list marks the current value.
                    adapter.setSelectedPosition(selectedPosition);
                    listPopupWindow.setAdapter(adapter);
                    listPopupWindow.setAnchorView(spinnerItem);
                    listPopupWindow.setSelection(selectedPosition);

                    // Tapping the field opens this row's popup and records it both in
                    // DialogManager.listPopup and in this object's listPopupWindow field.
                    spinnerItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogManager.getInstance(context).listPopup = listPopupWindow;
                            listPopupWindow.show();

                            IndicatorParamDialog.this.listPopupWindow = listPopupWindow;

                        }

                    });
                    final int idx = i;
                    // A pick sets the flag for that position only, updates the highlight and the
                    // field text, and closes the popup. The param is converted and stored only on
                    // Apply.
                    listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            for (int j = 0; j < spinnerLists.get(idx).values.size(); j++) {
                                spinnerLists.get(idx).values.get(j).selected = (position == j);
                            }
                            adapter.setSelectedPosition(position);
                            spinnerItem.setText(adapter.getItem(position).toString());
                            listPopupWindow.dismiss();
                        }
                    });
                    mainLayout.addView(spinner[i]);

                }
            }

            // Both buttons get the same theme fill and a 5dp corner radius. Fill and corners are
            // set again before each apply because the builder is shared.
            final CustomButton btnApply = dialog.findViewById(R.id.okBtn);
            final CustomButton btnCancel = dialog.findViewById(R.id.cancelBtn);
            int radius = AppUtils.getInstance().dpToPx(context.getResources(), 5);
            customShapes.setFillColorRes(AppUtils.getInstance().getThemeResourceId(context, R.attr.limitStmtChildStyle));
            customShapes.cornerRadii = new float[]{radius, radius, radius, radius};
            customShapes.applyDrawable(btnApply);

            customShapes.setFillColorRes(AppUtils.getInstance().getThemeResourceId(context, R.attr.limitStmtChildStyle));
            customShapes.cornerRadii = new float[]{radius, radius, radius, radius};
            customShapes.applyDrawable(btnCancel);

            // Apply works in this order: seek-bar values, range check, study-specific rules,
            // colours, spinner choices, duplicate scan, naming, list update, save, listener,
            // close. Any exception shows a toast and leaves the dialog open. An early return also
            // leaves it open, except where a branch dismisses it.
            btnApply.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    try {

                        // Values come from the descriptor defaults that the row listeners kept up
                        // to date. Rows with no Param in params are skipped.
                        if (data.seekBars != null) {
                            for (int i = 0; i < data.seekBars.size(); i++) {

                                Param param = params.params.get(data.seekBars.get(i).identifier);
                                if (param != null) {
                                    // INTEGER rows store the truncated value as text, so 12.7
                                    // becomes "12". FLOAT rows store the Double's text, for
                                    // example "12.7". Either way the value is below-minimum
                                    // checked and rejected with a toast. Rows handled before the
                                    // rejected one keep their new text in params.
                                    if (data.seekBars.get(i).type.equalsIgnoreCase("INTEGER")){
                                        String temp = String.valueOf(data.seekBars.get(i).defaultValue.intValue());
                                        param.Value = temp;
                                        // Compares with the descriptor's unrounded minValue, so
                                        // with minValue 1.5 an INTEGER value of "1" is rejected.
                                        if (Float.parseFloat(param.Value.toString()) < data.seekBars.get(i).minValue) {
                                            AppUtils.getInstance().showToast(context, Toast.LENGTH_SHORT, "Minimum value should be " + data.seekBars.get(i).minValue + " & Maximum should be " + data.seekBars.get(i).maxValue);
                                            return;
                                        }
                                    }else if (data.seekBars.get(i).type.equalsIgnoreCase("FLOAT")) {
                                        String temp = String.valueOf(data.seekBars.get(i).defaultValue);
                                        param.Value = temp;
                                        if (Float.parseFloat(param.Value.toString()) < data.seekBars.get(i).minValue) {
                                            AppUtils.getInstance().showToast(context, Toast.LENGTH_SHORT, "Minimum value should be " + data.seekBars.get(i).minValue + " & Maximum should be " + data.seekBars.get(i).maxValue);
                                            return;
                                        }

                                    }


                                }
                            }
                        }
                        // Ichimoku needs tenkan < kijun < senkou_span_b and displacement no larger
                        // than kijun. Example: 9, 26, 52 with displacement 26 passes, and
                        // displacement 30 is rejected. The String casts rely on the seek-bar step
                        // above having just stored these values as text.
                        if (data.studyType.equals("ICHIMOKU")) {
                            int kijun_sen = Integer.parseInt((String) params.params.get("kijun").Value);
                            int tenkan_sen = Integer.parseInt((String) params.params.get("tenkan").Value);
                            int SpanB = Integer.parseInt((String) params.params.get("senkou_span_b").Value);
                            int displacement = Integer.parseInt((String) params.params.get("displacement").Value);
                            if (kijun_sen <= tenkan_sen) {
                                AppUtils.getInstance().showToast(context, Toast.LENGTH_LONG, "Tenkan-Sen value should be lesser than Kijun-Sen value");
                                return;

                            } else if (SpanB <= kijun_sen) {
                                AppUtils.getInstance().showToast(context, Toast.LENGTH_LONG, "Kijun-Sen value should be lesser than Senkou SpanB value");
                                return;
                            }

                            if (displacement > kijun_sen) {
                                AppUtils.getInstance().showToast(context, Toast.LENGTH_LONG, "Displacement value should be Min 1 to Max " + kijun_sen);
                                return;
                            }
                        }
                        // The long period must be strictly greater than the short one. For
                        // example, short 10 and long 10 are rejected.
                        if (data.studyType.equals("DOUBLE_MOVING_AVG")) {
                            int shortperiod = Integer.parseInt((String) params.params.get("shortperiod").Value);
                            int longperiod = Integer.parseInt((String) params.params.get("longperiod").Value);
                            if (longperiod <= shortperiod) {
                                AppUtils.getInstance().showToast(context, Toast.LENGTH_LONG, "short period value should be lesser than long period value");
                                return;

                            }
                        }
                        // Each band's hex text is parsed back to an int colour and stored. Bands
                        // with no Param in params are skipped.
                        if (data.colorBands != null) {
                            for (int i = 0; i < data.colorBands.size(); i++) {
                                Param param = params.params.get(data.colorBands.get(i).identifier);
                                if (param != null)
                                    param.Value = Color.parseColor(data.colorBands.get(i).colorValue);

                            }
                        }

                        // Each selected value is converted by identifier and stored. Rows whose
                        // Param is absent are skipped, so a spinner only reaches params if an
                        // entry was created while the dialog was built or already came from KEY.
                        if (data.spinnerLists != null) {
                            for (int i = 0; i < data.spinnerLists.size(); i++) {
                                if (data.spinnerLists.get(i).values != null) {
                                    for (int j = 0; j < data.spinnerLists.get(i).values.size(); j++) {
                                        if (data.spinnerLists.get(i).values.get(j).selected) {
                                            Param param = params.params.get(data.spinnerLists.get(i).identifier);
                                            if (param != null)
                                                param.Value = getParamValue_BasedEnumType(data.spinnerLists.get(i)
                                                        .identifier, data.spinnerLists.get(i).values.get(j).value);
                                        }
                                    }
                                }
                            }
                        }

                        // "studytype" was set from the descriptor when the dialog was built.
                        // StudyType.valueOf needs an exact constant name or it throws, which ends
                        // in the error toast.
                        StudyType eStudyType = StudyType.valueOf(params.GetValue("studytype").toString());
                        boolean paramAdded = false;
                        int existingIndex = -1;

                        // The list comes from the StudyParameters singleton and is changed in
                        // place below before being saved in full.
                        ArrayList<Parameters> indKEYList = StudyParameters.getInstance(
                                context).getIndicatorParamList();

                        // Ichimoku on a tick-by-tick chart is refused with a toast. Nothing is
                        // stored or sent to the listener, yet the code below still finishes
                        // StudyListActivity and closes the dialog.
                        if (eStudyType == StudyType.ICHIMOKU
                                && multiChart.chartState.period == Period.TICK_BY_TICK) {

                            AppUtils.getInstance().showToast(context, Toast.LENGTH_SHORT, context.getResources().getString(R.string.ichimoku_study_text));
                        } else {
                            //Validation of Data in KEY List
                            for (int i = 0; i < indKEYList.size(); i++) {
                                // Skips entries of another study type. When editing, it also skips
                                // the entry whose identifier matches, ignoring case, so a study is
                                // not its own duplicate. The && binds first: the identifier test
                                // applies only when isEdit is true.
                                StudyType studyType = StudyType.valueOf(indKEYList.get(i)
                                        .GetValue("studytype").toString());
                                if (studyType != eStudyType || isEdit
                                        && params.GetValue("identifier").toString()
                                        .compareToIgnoreCase(indKEYList.get(i)
                                                .GetValue("identifier").toString()) == 0) {
                                    continue;
                                }
                                // Only entries whose distinguishing parameters all match count as
                                // duplicates. Any failure in the comparison counts as different.
                                if (!isStudyParamEqual(studyType, params, indKEYList.get(i))) {
                                    continue;
                                }
                                // A visible duplicate, or one without an isvisible flag, stops
                                // Apply with a toast and closes the dialog unsaved. A hidden
                                // duplicate is remembered so its slot can be reused, and the scan
                                // stops at the first one.
                                if (indKEYList.get(i).GetValue("isvisible") == null
                                        || (Boolean) indKEYList.get(i).GetValue("isvisible")) {
                                    AppUtils.getInstance().showToast(context, Toast.LENGTH_SHORT,
                                            "Already the Indicator with Same Parameter is Added...!");
                                    dialog.dismiss();
                                    return;
                                }
                                // a hidden study with the same parameters is reused
                                paramAdded = true;
                                existingIndex = i;
                                break;
                            }

                            // The display name is built from the final values, before the entry is
                            // stored or passed on.
                            setStudyDisplayName(eStudyType, ChartType2.valueOf(data.priceType), params);

                            // Editing replaces the entry that has the same identifier. If a hidden
                            // duplicate was found, that entry is then removed so the two do not
                            // coexist. If no identifier matches, the list is left unchanged.
                            if (isEdit) {
                                String id = String.valueOf(params.params.get("identifier").Value);
                                for (int i = 0; i < indKEYList.size(); i++) {
                                    if (id.compareTo(String.valueOf(indKEYList.get(i).GetValue("identifier"))) == 0) {
                                        indKEYList.set(i, params);
                                        if (paramAdded) {
                                            indKEYList.remove(existingIndex);
                                        }
                                        break;
                                    }
                                }
                            } else {
                                // New studies on their own chart are capped at 5, counted across
                                // multiChart's layouts and series. Studies drawn on the price
                                // chart are refused on an AREA chart and capped at 5 labels on the
                                // current layout. Exceptions in those checks are ignored and the
                                // add goes ahead.
                                if (data.ownChart) {
                                    if (multiChart.countStudies(multiChart.layouts, multiChart.seriesMap) >= 5) {
                                        AppUtils.getInstance().showToast(context, Toast.LENGTH_SHORT,
                                                "Cannot add more than 5 studies on Chart.");
                                        dialog.dismiss();
                                        return;
                                    }
                                } else {
                                    try {
                                        if (multiChart.seriesMap.get(multiChart.currentKey).get(0).render.chartType == ChartType.AREA) {
                                            AppUtils.getInstance().showToast(context, Toast.LENGTH_SHORT,
                                                    "Cannot add " + params.params.get("studytype").Value.toString() + " study on Area Chart. Please select some other Studies.");
                                            dialog.dismiss();
                                            return;
                                        }
                                        if (multiChart.layouts.get(multiChart.currentKey).labels.size() >= 5) {
                                            AppUtils.getInstance().showToast(context, Toast.LENGTH_SHORT,
                                                    "We Cannot add more than 5 studies on Price!");
                                            dialog.dismiss();
                                            return;
                                        }
                                    } catch (Exception ignored) {
                                    }

                                }

                                // Reusing a hidden entry keeps its identifier, marks the new
                                // params visible and puts them in that slot. Otherwise a fresh
                                // identifier from StudyNames is added and the entry is appended.
                                if (paramAdded) {
                                    params.Add("identifier", new Param(indKEYList.get(existingIndex)
                                            .GetValue("identifier").toString()));
                                    params.Add("isvisible", new Param(true));
                                    indKEYList.set(existingIndex, params);
                                } else {
                                    params.Add("isvisible", new Param(true));
                                    String identifier = StudyNames.studyName(eStudyType, ChartType2.NONE);
                                    params.Add("identifier", new Param(identifier));
                                    indKEYList.add(params);
                                }
                            }

                            // Pivot-type studies trigger a type-specific toast when the chart
                            // period's value is not below the value of the period named by
                            // "timeperiod". This is only a notice: the study is still saved and
                            // applied below.
                            if ((params.params.get("studytype").Value.equals("CAMARILLA_POINT")
                                    || params.params.get("studytype").Value
                                    .equals("PIVOT_POINT")
                                    || params.params.get("studytype").Value
                                    .equals("FIBONACCI_PIVOT_POINT"))
                                    && multiChart.chartState.period.getValue() >= multiChart.chartState.period.convertTimePeriod(
                                    params.params.get("timeperiod").Value.toString())
                                    .getValue()) {
                                if (params.params.get("studytype").Value
                                        .equals("CAMARILLA_POINT")) {
                                    {
                                        AppUtils.getInstance().showToast(context, Toast.LENGTH_SHORT, context.getResources().getString(R.string.camarilla_study_text));
                                    }
                                }
                                if (params.params.get("studytype").Value
                                        .equals("PIVOT_POINT")) {
                                    {
                                        AppUtils.getInstance().showToast(context, Toast.LENGTH_SHORT, context.getResources().getString(R.string.pivot_study_text));
                                    }

                                }
                                if (params.params.get("studytype").Value
                                        .equals("FIBONACCI_PIVOT_POINT")) {
                                    {
                                        AppUtils.getInstance().showToast(context, Toast.LENGTH_SHORT, context.getResources().getString(R.string.fibonacci_pivot_study_text));
                                    }
                                }
                            }

                            // The whole list is saved, so edits, replacements and removals made
                            // above are saved at once.
                            StudyParameters.getInstance(context)
                                    .saveIndicatorParamToSharePrefs(indKEYList);
                            if (listener != null) {
                                // Edits and new additions reach the listener through separate
                                // callbacks, both with the same params object.
                                if (isEdit) {
                                    listener.applyModifiedStudyParams(params, "");
                                } else {
                                    listener.applyNewStudyParams(params, "");
                                }
                            }
                        }
                        // When the dialog was opened from the study list, that activity is closed
                        // after Apply.
                        if (activity instanceof StudyListActivity) {
                            activity.finish();
                        }
                        // Clears the chart's pending tool once Apply has finished, whether or not
                        // a study was added.
                        multiChart.pendingTool = null;
                        dialog.dismiss();

                    } catch (Exception e) {
                        AppUtils.getInstance().showToast(context, Toast.LENGTH_SHORT, "Unable to apply the indicator settings.");
                    }
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Cancel keeps the list untouched, clears the pending tool, switches the chart
                    // back to PAN and tells the listener the new touch mode.
                    multiChart.pendingTool = null;
                    multiChart.touchMode = ChartToolType.PAN;
                    if (listener != null) {
                        listener.cancelStudyDialog(multiChart.touchMode);
                    }
                    dialog.dismiss();
                }
            });

            // Registered with DialogManager before showing. The soft-input mode is set after show,
            // so the keyboard stays hidden when the dialog opens.
            DialogManager.getInstance(context).currentDialog = dialog;
            dialog.show();
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } catch (Exception ignored) {
        }

    }

    /**
     * Adds a Heikin-Ashi price study without any UI. The copied params get type, visibility, an
     * identifier from StudyNames for HEIKIN_ASHI and a display name. They are appended to the
     * shared list, and the listener is called with the label "Heikin Ashi". Exceptions are
     * swallowed, so a failure adds nothing and shows nothing.
     */
    private void createHeikinParams(Context context, StudyDescriptor data, StudyListActivity.OnStudiesDataChanged listener,
                                    boolean isEdit) {
        try {
            StudyType eStudyType = StudyType.valueOf(data.studyType);

            ArrayList<Parameters> paramKEYList = StudyParameters.getInstance(context).getIndicatorParamList();

            params.params.put("studytype", new Param(data.studyType));
            params.params.put("pricetype", new Param(data.priceType));
            params.Add("isvisible", new Param(true));
            String identifier = StudyNames.studyName(eStudyType, ChartType2.HEIKIN_ASHI);
            params.Add("identifier", new Param(identifier));

            // For the PRICE study type this gives "HEIKINASHI". Other types are named from their
            // own parameters.
            setStudyDisplayName(eStudyType, ChartType2.HEIKIN_ASHI, params);
            paramKEYList.add(params);
            if (listener != null) {
                listener.applyNewStudyParams(params, "Heikin Ashi");
            }

        } catch (Exception ignored) {
        }

    }

    /**
     * Renko settings dialog. It reuses params and customShapes, keeps its seek-bar rows in the
     * seekBarView field, and uses a local Dialog. When adding, it never shows: it clicks Apply
     * itself so the descriptor defaults go straight onto the chart. Only an edit shows the dialog.
     * Building errors are swallowed.
     */
    public void showRenkoDialog(Context context, Activity activity, StudyDescriptor data,
                                StudyListActivity.OnStudiesDataChanged listener, Parameters KEY, boolean isEdit,
                                ChartController multiChart) {
        try {

            //initialize study view
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            LayoutInflater li = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = li.inflate(R.layout.renko_atr_dialog, null, false);
            dialog.setContentView(v);
            // On every layout pass, this resizes the window to the root's measured height and
            // restyles Apply and Cancel with the theme fill, 5dp corners and stroke colours taken
            // from resources.
            dialog.getWindow().getDecorView().getViewTreeObserver()
                    .addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    View view = dialog.getWindow().getDecorView();
                                    int rootHeight = view.findViewById(R.id.rootxyz)
                                            .getMeasuredHeight();

                                    Window window = dialog.getWindow();

                                    ChartUtils.instance.sizeDialogWindow(rootHeight, window, context);

                                    int radius = AppUtils.getInstance().dpToPx(context.getResources(), 5);
                                    customShapes.setFillColorRes(AppUtils.getInstance().getThemeResourceId(context, R.attr.limitStmtChildStyle));
                                    customShapes.setStrokeColorRes(R.color.mountain_meadow);
                                    customShapes.cornerRadii = new float[]{radius, radius, radius, radius};
                                    customShapes.applyDrawable(view.findViewById(R.id.applyBtn));

                                    customShapes.setFillColorRes(AppUtils.getInstance().getThemeResourceId(context, R.attr.limitStmtChildStyle));
                                    customShapes.setStrokeColorRes(R.color.red);
                                    customShapes.cornerRadii = new float[]{radius, radius, radius, radius};
                                    customShapes.applyDrawable(view.findViewById(R.id.cancelBtn1));
                                }
                            });
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            TextView nameTextView = dialog.findViewById(R.id.nameTextView);
            // Uses a fixed title, not the descriptor's study name.
            nameTextView.setText("Renko Settings");
            // Stored with the same keys as in the generic dialog. Apply reads "studytype" back to
            // find and replace existing entries of this type.
            params.params.put("studytype", new Param(data.studyType));
            params.params.put("pricetype", new Param(data.priceType));
            ViewGroup mainLayout = dialog.findViewById(R.id.parentLayout);
            //creating seek bar
            final ArrayList<SeekBarParam> seekBars = (ArrayList<SeekBarParam>) data.seekBars;
            if (seekBars != null) {
                // Assigned to the field, so the spinner listeners built later can switch these
                // rows' visibility.
                seekBarView = new View[seekBars.size()];
                for (int i = 0; i < seekBars.size(); i++) {
                    seekBarView[i] = activity.getLayoutInflater().inflate(R.layout.seekbar, null, false);
                    final DiscreteSeekBar discrete = seekBarView[i].findViewById(R.id.discrete3);
                    final KeyboardEditText tvIndicatorValue = seekBarView[i].findViewById(R.id.seekBarValueEditText);
                    tvIndicatorValue.clearFocus();
                    final TextView textview = seekBarView[i].findViewById(R.id.seekbarTitleTextView);
                    // Extra title view used for the daily ATR row, which shows a plain label in
                    // place of the slider layout.
                    final CustomTextView tvTitle = seekBarView[i].findViewById(R.id.editTitleTextView);
                    final LinearLayout llSeekBar = seekBarView[i].findViewById(R.id.ll_seekbarlayout);
                    final SeekBarParam seekBarObject = data.seekBars.get(i);
                    final String tvTitleStr = seekBarObject.displayName;

                    final int minValue = seekBarObject.minValue.intValue();
                    final int maxValue = seekBarObject.maxValue.intValue();
                    int defaultValue = seekBarObject.defaultValue.intValue();
                    final String seekBarType = seekBarObject.type;
                    // Same seeding as the generic dialog. Editing reads the stored value and
                    // truncates it, for example "10.8" becomes 10. Adding writes the descriptor
                    // default into params so Apply finds a Param.
                    if (isEdit) {//Edit KEY
                        if (params.params.get(seekBarObject.identifier) != null) {
                            defaultValue = (int) Double.parseDouble(params.params.get(seekBarObject.identifier).Value.toString());
                        }

                    } else {
                        params.params.put(seekBarObject.identifier, new Param(ValueType.valueOf(seekBarType),
                                seekBarObject.defaultValue));
                    }

                    textview.setText(tvTitleStr);
                    if (seekBarType.equalsIgnoreCase("INTEGER")) {
                        tvIndicatorValue.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED
                                | InputType.TYPE_CLASS_NUMBER);
                    } else if (seekBarType.equalsIgnoreCase("FLOAT")) {//if the seektextview is having decimal point
                        // Here FLOAT rows allow a decimal point but no sign, unlike the generic
                        // dialog.
                        tvIndicatorValue.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL
                                | InputType.TYPE_CLASS_NUMBER);
                    }
                    // Same bounds and six-character cap as the generic rows, with int limits
                    // passed as text.
                    InputFilter[] FilterArray = new InputFilter[2];
                    FilterArray[0] = new InputFilterMinMax(String.valueOf(minValue),
                            String.valueOf(maxValue));
                    FilterArray[1] = new InputFilter.LengthFilter(6); //Filter to 6 characters
                    tvIndicatorValue.setFilters(FilterArray);

                    // Editing shows the stored text and copies it into the descriptor default,
                    // which Apply reads.
                    if (isEdit) {
                        tvIndicatorValue.setText(params.params.get(seekBarObject.identifier).Value.toString());
                        seekBars.get(i).defaultValue=Double.parseDouble(params.params.get(seekBarObject.identifier).Value.toString());
                    } else {
                        if (seekBarType.equalsIgnoreCase("INTEGER")) {
                            tvIndicatorValue.setText(String.valueOf(defaultValue));
                        } else {
                            tvIndicatorValue.setText(seekBarObject.defaultValue.toString());
                        }
                    }
                    tvIndicatorValue.setSelection(tvIndicatorValue.getText().toString().length());
                    // The daily_atr_period row hides its slider layout and shows only the title.
                    // Any other row shows the slider layout and hides the extra title.
                    if (seekBars.get(i).identifier.equals("daily_atr_period")) {
                        llSeekBar.setVisibility(View.GONE);
                        tvTitle.setVisibility(View.VISIBLE);
                        tvTitle.setText(tvTitleStr);
                    } else {
                        llSeekBar.setVisibility(View.VISIBLE);
                        tvTitle.setVisibility(View.GONE);
                    }

                    // The row at index 2 only displays its value. Its text is not focusable and it
                    // gets no slider range or listeners, so Apply stores whatever its descriptor
                    // default holds: the stored value when editing, or the original default.
                    if (i == 2) {
                        tvIndicatorValue.setFocusable(false);
                    } else {
                        //seekbar min & max values
                        discrete.setMin(minValue);
                        discrete.setMax(maxValue);
                        discrete.setProgress(defaultValue);
                        // Unlike the generic rows, the text follows the slider during the drag,
                        // not only when it ends. Example with minValue 3.0: dragging to 7 writes
                        // "7", and a progress below 3 writes "3.0".
                        discrete.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                            @Override
                            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                                DiscreteSeekBar.NumericTransformer numericTransformer = seekBar.getNumericTransformer();
                                seekBar.setIndicatorFormatter(String.valueOf(numericTransformer.transform(value)));
                                if (!tvIndicatorValue.getText().toString().trim().equalsIgnoreCase("")) {
                                    // In Renko, moving the slider writes the value into the text
                                    // box at once. Values below the minimum are shown as the
                                    // minimum. An emptied box (whose watcher moved the slider)
                                    // stays empty for the user's next digits.
                                    if (value < seekBarObject.minValue) {
                                        tvIndicatorValue.setText(String.valueOf(seekBarObject.minValue));
                                    } else {
                                        tvIndicatorValue.setText(String.valueOf(value));
                                    }
                                } else if (fromUser) {
                                    if (value < seekBarObject.minValue) {
                                        tvIndicatorValue.setText(String.valueOf(seekBarObject.minValue));
                                    } else {
                                        tvIndicatorValue.setText(String.valueOf(value));
                                    }
                                }
                            }

                            @Override
                            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
                                DiscreteSeekBar.NumericTransformer numericTransformer = seekBar.getNumericTransformer();
                                seekBar.setIndicatorFormatter(String.valueOf(numericTransformer.transform(seekBar.getProgress())));

                            }

                            @Override
                            public void onStopTrackingTouch(DiscreteSeekBar lseekBar) {
                            }

                        });

                        final int index = i;
                        // When the keyboard shows or hides, empty text or a value below minValue
                        // (compared as doubles) resets the slider, the descriptor default and the
                        // text to minValue.
                        tvIndicatorValue.setOnKeyboardListener(new KeyboardEditText.KeyboardStateListener() {
                            @Override
                            public void onStateChanged(KeyboardEditText editText, boolean isShown) {

                                if (tvIndicatorValue.getText().toString().trim().equalsIgnoreCase("") || Double.parseDouble(tvIndicatorValue.getText().toString().trim()) < seekBarObject.minValue) {
                                    discrete.setProgress(minValue);

                                    seekBars.get(index).defaultValue = seekBarObject.minValue;

                                    tvIndicatorValue.setText(String.valueOf(seekBarObject.minValue));
                                }
                            }
                        });
                        tvIndicatorValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                            @Override
                            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                                    // Next or Done applies the same empty or below-minimum reset.
                                    // Returning false leaves the action to the default handling.
                                    if (tvIndicatorValue.getText().toString().trim().equalsIgnoreCase("") || Double.parseDouble(tvIndicatorValue.getText().toString().trim()) < seekBarObject.minValue) {
                                        discrete.setProgress(minValue);

                                        seekBars.get(index).defaultValue = seekBarObject.minValue;

                                        tvIndicatorValue.setText(String.valueOf(seekBarObject.minValue));
                                    }
                                }
                                return false;
                            }
                        });
                        // On losing focus, empty text or a value below minValue becomes minValue.
                        // A parse failure, for example on ".", is caught and leaves the text as it
                        // is.
                        tvIndicatorValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                try {
                                    if (!hasFocus) {
                                        if (tvIndicatorValue.getText().toString().trim().equalsIgnoreCase("") || Double.parseDouble(tvIndicatorValue.getText().toString().trim()) < seekBarObject.minValue) {
                                            tvIndicatorValue.setText(String.valueOf(seekBarObject.minValue));
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }
                        });
                        // Every edit sets the slider and the descriptor default. Empty text sets
                        // both to the int minimum, for example 3 and 3.0. Otherwise "4.5" gives
                        // progress 4 and stores 4.5. There is no pattern check, unlike the generic
                        // rows.
                        tvIndicatorValue.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                CharSequence temp = s;
                                if (temp.toString().trim().equalsIgnoreCase("")) {
                                    discrete.setProgress(minValue);
                                    seekBars.get(index).defaultValue = (double) minValue;
                                } else {
                                    // The watcher also runs for programmatic text, so the cursor
                                    // is moved back to the end each time.
                                    tvIndicatorValue.setSelection(temp.toString().length());
                                    discrete.setProgress((int) Double.parseDouble(temp.toString()));
                                    seekBars.get(index).defaultValue = Double.parseDouble(temp.toString());
                                }
                                // Assigns the same list back; the descriptor already holds the
                                // change.
                                data.seekBars = seekBars;
                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        });


                    }
                    // Rows are appended in descriptor order. Spinners added later may be placed
                    // before them.
                    mainLayout.addView(seekBarView[i]);
                }

                // Rows are chained after all exist: Next or Done moves focus to the next row's
                // text box, and the last row drops focus and toggles the soft keyboard. Setting
                // the listener here replaces the one set in the first loop.
                for (int i = 0; i < seekBarView.length; i++) {
                    final int nextIndex = i + 1;
                    KeyboardEditText te = seekBarView[i].findViewById(R.id.seekBarValueEditText);
                    te.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
                            boolean isActionConsumed = false;
                            if ((actionId == EditorInfo.IME_ACTION_NEXT) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                                try {
                                    if (nextIndex < seekBarView.length) {
                                        KeyboardEditText nextView = seekBarView[nextIndex]
                                                .findViewById(R.id.seekBarValueEditText);
                                        nextView.requestFocus();
                                        nextView.setCursorVisible(true);
                                    } else {
                                        te.clearFocus();
                                        InputMethodManager imm = (InputMethodManager) context
                                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.toggleSoftInput(0, 0);
                                    }
                                } catch (Exception exception) {
                                }
                                // Consuming these actions stops the default IME behaviour from
                                // moving focus on its own.
                                isActionConsumed = true;
                            }
                            return isActionConsumed;
                        }
                    });
                }
            }
            //creating color band
            ArrayList<ColorSpec> colorBands = (ArrayList<ColorSpec>) data.colorBands;
            // Same colour band handling as the generic dialog: seed from the int stored when
            // editing, store the parsed default when adding, and record picks as "#AARRGGBB" in
            // the descriptor.
            if (colorBands != null) {
                final View[] color = new View[colorBands.size()];
                for (int i = 0; i < colorBands.size(); i++) {
                    color[i] = activity.getLayoutInflater().inflate(R.layout.color_picker_band_layout, null, false);
                    View colorpickerLayout = color[i].findViewById(R.id.colorPickerLayout);

                    customShapes.setFillColorRes(R.color.gray);
                    customShapes.applyDrawable(colorpickerLayout);
                    View colorbutton = color[i].findViewById(R.id.colorPickButton);
                    TextView label = color[i].findViewById(R.id.colorLabel);
                    final ColorSpec colorObj = colorBands.get(i);
                    String defaultColor = colorObj.colorValue;
                    label.setText(colorObj.displayName);
                    if (isEdit) {
                        if (params.params.get(colorObj.identifier) != null) {
                            defaultColor = params.params.get(colorObj.identifier).Value.toString();
                        }
                        // The stored colour is decimal text of an int, for example "-16711936",
                        // shown directly and kept as "#FF00FF00" for the picker and Apply.
                        colorbutton.setBackgroundColor(Integer.parseInt(defaultColor));
                        colorBands.get(i).colorValue = String.format("#%08X", Integer.parseInt(defaultColor));
                    } else {
                        params.params.put(colorBands.get(i).identifier, new Param(ValueType.INTEGER,
                                Color.parseColor(defaultColor)));
                        colorbutton.setBackgroundColor(Color.parseColor(defaultColor));
                    }
                    final int t = i;
                    // Opens the picker seeded with the band's default and current colours. A pick
                    // updates the button and the descriptor, and params is updated only on Apply.
                    colorbutton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            ColorPickerDialogFragment colorPickerDialogFragment;
                            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                            colorPickerDialogFragment = new ColorPickerDialogFragment();

                            Bundle bundle = new Bundle();
                            bundle.putInt("defaultColor", Color.parseColor(colorBands.get(t).defaultColor));
                            bundle.putInt("colorValue", Color.parseColor(colorBands.get(t).colorValue));
                            colorPickerDialogFragment.setArguments(bundle);

                            colorPickerDialogFragment.show(fm, "colorPickerDialog");

                            DialogManager.getInstance(activity).colorPickerFragment = colorPickerDialogFragment;

                            colorPickerDialogFragment.setOnColorPicked(new ColorPickerDialogFragment.onChoosingColor() {

                                @Override
                                public void setOnColorPick(int color) {
                                    try {
                                        colorbutton.setBackgroundColor(color);
                                        colorBands.get(t).colorValue = String.format("#%08X", color);

                                        data.colorBands = colorBands;

                                    } catch (Exception e) {
                                    }
                                }
                            });

                        }
                    });
                    mainLayout.addView(color[i]);
                }
            }

            //creating Spinner
            final ArrayList<SpinnerItem> spinnerLists = (ArrayList<SpinnerItem>) data.spinnerLists;
            // Spinners are built after the seek bars, because the renko_style handling below needs
            // seekBarView to be filled already.
            if (spinnerLists != null) {
                final View[] spinner = new View[spinnerLists.size()];
                for (int i = 0; i < spinnerLists.size(); i++) {
                    spinner[i] = activity.getLayoutInflater().inflate(R.layout.spinner_layout, null, false);
                    final ListPopupWindow listPopupWindow = new ListPopupWindow(context);
                    final TextView spinnerItem = spinner[i].findViewById(R.id.txtPopup);
                    final TextView spinnerlabel = spinner[i].findViewById(R.id.label);
                    spinnerlabel.setText(spinnerLists.get(i).displayName);
                    ArrayList<SpinnerValue> listValues = (ArrayList<SpinnerValue>) spinnerLists.get(i).values;

                    ArrayList<String> list = new ArrayList<>();
                    int selectedPosition = 0;
                    for (int j = 0; j < listValues.size(); j++) {
                        SpinnerValue spinnerValues = listValues.get(j);
                        String value = spinnerValues.value;
                        Boolean isSelect = spinnerValues.selected;
                        // Editing marks as selected only the values whose text equals the stored
                        // param's string form. The stored param must exist or the dialog is not
                        // built.
                        if (isEdit) {
                            //Edit KEY
                            if (params.params.get(spinnerLists.get(i).identifier).Value.toString().compareTo(spinnerValues.value) == 0) {
                                selectedPosition = j;
                                data.spinnerLists.get(i).values.get(j).selected = Boolean.TRUE;
                            } else {
                                data.spinnerLists.get(i).values.get(j).selected = Boolean.FALSE;
                            }

                        } else {
                            // Adding stores the converted value of each flagged entry. If several
                            // are flagged, the last one wins.
                            if (isSelect) {
                                selectedPosition = j;
                                Object Value = getParamValue_BasedEnumType(spinnerLists.get(i).identifier, spinnerLists.get(i).values.get(j).value);
                                //values will be added based on type of spinner
                                params.params.put(spinnerLists.get(i).identifier, new Param(Value));
                            }
                        }
                        //populating spinner values from array
                        list.add(value);
                    }
                    // The field shows the last selected value, or keeps the layout's text when
                    // none is selected.
                    for (SpinnerValue value : listValues) {
                        if (value.selected) {
                            spinnerItem.setText(value.value);
                        }
                    }

                    PopupListAdapter adapter = new PopupListAdapter(context, list);
                    int radius = AppUtils.getInstance().dpToPx(context.getResources(), 20);
                    ShapeDrawableBuilder dropDownViewShape = new ShapeDrawableBuilder(context);
                    dropDownViewShape.fillColor = AppUtils.getInstance().getThemeColor(context, R.attr.contentBgStyle);
                    dropDownViewShape.strokeColor = AppUtils.getInstance().getThemeColor(context, R.attr.fortyPercentStyle);
                    dropDownViewShape.cornerRadii = new float[]{radius, radius, radius, radius};
                    dropDownViewShape.applyDrawable(spinnerItem);
                    adapter.setSelectedPosition(selectedPosition);
                    listPopupWindow.setAdapter(adapter);
                    listPopupWindow.setAnchorView(spinnerItem);
                    listPopupWindow.setSelection(selectedPosition);

                    // Tapping the field opens this row's popup and records it in DialogManager and
                    // in the listPopupWindow field.
                    spinnerItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogManager.getInstance(context).listPopup = listPopupWindow;
                            listPopupWindow.show();

                            IndicatorParamDialog.this.listPopupWindow = listPopupWindow;

                        }

                    });
                    // Turns a selection made without touch, for example from the keyboard, into an
                    // item click, so the handling below runs for both.
                    listPopupWindow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long arg3) {
                            listPopupWindow.performItemClick(position);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                    final int idx = i;
                    // A pick sets the flag for that position only. For renko_style it also
                    // switches the seek-bar rows before updating the highlight and text and
                    // closing the popup.
                    listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            for (int j = 0; j < spinnerLists.get(idx).values.size(); j++) {
                                spinnerLists.get(idx).values.get(j).selected = (position == j);
                            }
                            if (spinnerLists.get(idx).identifier.equalsIgnoreCase("renko_style")) {
                                String spinnerValue = spinnerLists.get(idx).values.get(position).value;
                                // "Daily ATR", matched ignoring case, hides row 0 and shows rows 1
                                // and 2. Any other style shows row 0 and hides the other two. This
                                // assumes seekBarView holds at least three rows.
                                if (spinnerValue.equalsIgnoreCase("Daily ATR")) {
                                    seekBarView[0].setVisibility(View.GONE);
                                    seekBarView[1].setVisibility(View.VISIBLE);
                                    seekBarView[2].setVisibility(View.VISIBLE);
                                } else {
                                    seekBarView[0].setVisibility(View.VISIBLE);
                                    seekBarView[1].setVisibility(View.GONE);
                                    seekBarView[2].setVisibility(View.GONE);
                                }
                            }
                            adapter.setSelectedPosition(position);
                            spinnerItem.setText(adapter.getItem(position).toString());
                            listPopupWindow.dismiss();
                        }
                    });

                    // Normalises the flags to exactly selectedPosition. When adding with nothing
                    // flagged, the first value becomes selected, matching the highlighted entry,
                    // and Apply then stores it.
                    for (int j = 0; j < spinnerLists.get(idx).values.size(); j++) {
                        spinnerLists.get(idx).values.get(j).selected = (selectedPosition == j);
                    }

                    // The same visibility switch is applied once during building, so the rows
                    // match the stored or default style before the user touches the spinner.
                    if (spinnerLists.get(idx).identifier.equalsIgnoreCase("renko_style")) {
                        String spinnerValue = spinnerLists.get(idx).values.get(selectedPosition).value;
                        if (spinnerValue.equalsIgnoreCase("Daily ATR")) {
                            seekBarView[0].setVisibility(View.GONE);
                            seekBarView[1].setVisibility(View.VISIBLE);
                            seekBarView[2].setVisibility(View.VISIBLE);
                        } else {
                            seekBarView[0].setVisibility(View.VISIBLE);
                            seekBarView[1].setVisibility(View.GONE);
                            seekBarView[2].setVisibility(View.GONE);
                        }
                    }

                    // The first spinner is put at the top of the layout, above the seek bars. The
                    // others are appended after all rows.
                    if (i == 0)
                        mainLayout.addView(spinner[i], 0);
                    else
                        mainLayout.addView(spinner[i]);

                }
            }

            final CustomButton btnApply = dialog.findViewById(R.id.okBtn);
            final CustomButton btnCancel = dialog.findViewById(R.id.cancelBtn);
            // Buttons get the same theme fill and 5dp corners as in the generic dialog, and the
            // layout listener above restyles them with strokes.
            int radius = AppUtils.getInstance().dpToPx(context.getResources(), 5);
            customShapes.setFillColorRes(AppUtils.getInstance().getThemeResourceId(context, R.attr.limitStmtChildStyle));
            customShapes.cornerRadii = new float[]{radius, radius, radius, radius};
            customShapes.applyDrawable(btnApply);

            customShapes.setFillColorRes(AppUtils.getInstance().getThemeResourceId(context, R.attr.limitStmtChildStyle));
            customShapes.cornerRadii = new float[]{radius, radius, radius, radius};
            customShapes.applyDrawable(btnCancel);

            // Renko Apply copies the values, removes every existing entry of this study type,
            // names and marks the new params, adds them, saves, notifies the listener and closes.
            // There is no range or duplicate check here. A failure shows a toast and keeps the
            // dialog.
            btnApply.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    try {

                        if (data.seekBars != null) {
                            for (int i = 0; i < data.seekBars.size(); i++) {
                                Param param = params.params.get(data.seekBars.get(i).identifier);
                                if (param != null) {
                                    // INTEGER rows store the truncated default as text, for
                                    // example 10.8 becomes "10". FLOAT rows store the Double's
                                    // text, for example "0.5".
                                    if (data.seekBars.get(i).type.equalsIgnoreCase("INTEGER")) {
                                        String temp = String.valueOf(data.seekBars.get(i).defaultValue.intValue());
                                        param.Value = temp;

                                    } else if (data.seekBars.get(i).type.equalsIgnoreCase("FLOAT")) {
                                        String temp = String.valueOf(data.seekBars.get(i).defaultValue);
                                        param.Value = temp;

                                    }

                                }
                            }
                        }

                        // Hex colour text from the descriptor is turned back into an int for each
                        // band that has a Param.
                        if (data.colorBands != null) {
                            for (int i = 0; i < data.colorBands.size(); i++) {
                                Param param = params.params.get(data.colorBands.get(i).identifier);
                                if (param != null)
                                    param.Value = Color.parseColor(data.colorBands.get(i).colorValue);

                            }
                        }

                        // Each selected spinner value is converted by identifier and stored, but
                        // only where a Param already exists.
                        if (data.spinnerLists != null) {
                            for (int i = 0; i < data.spinnerLists.size(); i++) {
                                if (data.spinnerLists.get(i).values != null) {
                                    for (int j = 0; j < data.spinnerLists.get(i).values.size(); j++) {
                                        if (data.spinnerLists.get(i).values.get(j).selected) {

                                            Param param = params.params.get(data.spinnerLists.get(i).identifier);
                                            if (param != null)
                                                param.Value = getParamValue_BasedEnumType(data.spinnerLists.get(i)
                                                        .identifier, data.spinnerLists.get(i).values.get(j).value);

                                        }

                                    }
                                }
                            }

                        }

                        StudyType eStudyType = StudyType.valueOf(params
                                .GetValue("studytype").toString());
                        ArrayList<Parameters> paramKEYList = StudyParameters.getInstance(
                                context).getIndicatorParamList();

                        // Removes every entry of the same type, stepping back after each removal
                        // so the next item is not skipped. Example: [A, R, R, B] loses both R
                        // entries and becomes [A, B]. So at most one entry of this type remains
                        // after the add below.
                        for (int i = 0; i < paramKEYList.size(); i++) {
                            StudyType studyType = StudyType.valueOf(paramKEYList.get(i)
                                    .GetValue("studytype").toString());
                            if (studyType == eStudyType) {
                                paramKEYList.remove(i);
                                i--;
                            }
                        }

                        // The price type comes from the descriptor. ChartType2.valueOf needs an
                        // exact constant name or it throws, which ends in the error toast.
                        setStudyDisplayName(eStudyType, ChartType2.valueOf(data.priceType), params);

                        // These go through AddRenkoParams, not Add, for the visibility flag, an
                        // identifier from StudyNames for RENKO, and the chart interval.
                        params.AddRenkoParams("isvisible", new Param(true));
                        String identifier = StudyNames.studyName(eStudyType, ChartType2.RENKO);
                        params.AddRenkoParams("identifier", new Param(identifier));

                        // Records the chart period's value at the moment of Apply.
                        params.AddRenkoParams("interval", new Param(multiChart.chartState.period.getValue()));
                        paramKEYList.add(params);

                        StudyParameters.getInstance(
                                context).saveIndicatorParamToSharePrefs(paramKEYList);
                        if (listener != null) {

                            // New and edited Renko settings both reach the listener as a new study
                            // labelled "Renko", since any older entry was removed above.
                            listener.applyNewStudyParams(params, "Renko");
                        }
                        if (activity instanceof StudyListActivity) {
                            activity.finish();
                        }
                        dialog.dismiss();

                    } catch (Exception e) {
                        AppUtils.getInstance().showToast(context, Toast.LENGTH_SHORT, "Unable to apply the indicator settings.");
                    }
                }
            });

            // Cancel only closes the dialog. params keeps whatever was written while building
            // until the next showCustomDialog copies over it.
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // Editing shows the dialog. Adding runs Apply at once without showing it, so the
            // defaults (and the first spinner value, where none is flagged) are applied straight
            // away.
            if (isEdit) {
                dialog.show();
                DialogManager.getInstance(context).currentDialog = dialog;
            } else {
                btnApply.performClick();
            }
            // Registered as the current dialog in both cases, including the add case where it was
            // never shown and Apply has already dismissed it.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            DialogManager.getInstance(context).currentDialog = dialog;
        } catch (Exception ignored) {
        }

    }

    /**
     * Decides whether two saved entries of the same study type have the same settings, comparing
     * only the keys that distinguish that type. Integers are compared after parsing, enum-like
     * fields after MovingAverageType.valueOf. Any missing key, failed cast or unparseable value
     * throws and yields false, so the entries count as different.
     */
    private boolean isStudyParamEqual(StudyType eStudyType, Parameters key1, Parameters key2) {
        try {
            switch (eStudyType) {
                case STOCHASTIC:

                    // Casting "input" to String throws when it is stored as another type, which
                    // makes the result false.
                    String value2 = (String) key2.GetValue("input");
                    String value1 = (String) key1.GetValue("input");
                    // Stochastic matches on average type, input, average period and %K period.
                    // Example: "14" and "14" are equal, but "14.0" fails Integer.parseInt and
                    // yields false.
                    return MovingAverageType.valueOf(key1.GetValue("averageType").toString()) == MovingAverageType
                            .valueOf(key2.GetValue("averageType").toString()) &&
                            value2.compareTo(value1) == 0 &&
                            Integer.parseInt(key1.GetValue("avgperiod").toString()) == Integer.parseInt(
                                    key2.GetValue("avgperiod").toString()) &&
                            Integer.parseInt(key1.GetValue("perKperiod").toString()) == Integer.parseInt(
                                    key2.GetValue("perKperiod").toString());
                // ATR matches on period and on the exact input text.
                case ATR:
                    return (Integer.parseInt(key1.GetValue("period").toString()) == Integer.parseInt(
                            key2.GetValue("period").toString()) && key1.GetValue("input").toString()
                            .compareTo(key2.GetValue("input").toString()) == 0) ? true : false;
                // These four types match on period alone.
                case GANNHILO:
                case DONCHAIN_CHANNEL:
                case STOCH_RSI:
                case VORTEX:
                    return Integer.parseInt(key1.GetValue("period").toString()) == Integer
                            .parseInt(key2.GetValue("period").toString());

                // ADX matches on average type, input and period.
                case ADX:

                    value2 = (String) key2.GetValue("input");
                    value1 = (String) key1.GetValue("input");
                    return MovingAverageType.valueOf(key1.GetValue("averageType").toString()) == MovingAverageType
                            .valueOf(key2.GetValue("averageType").toString()) &&
                            value2.compareTo(value1) == 0 &&
                            Integer.parseInt(key1.GetValue("period").toString()) == Integer.parseInt(
                                    key2.GetValue("period").toString());
                // ROC matches on average period, ROC period, average type and input.
                case ROC:

                    value2 = (String) key2.GetValue("input");
                    value1 = (String) key1.GetValue("input");
                    return Integer.parseInt(key1.GetValue("avgperiod").toString()) == Integer.parseInt(
                            key2.GetValue("avgperiod").toString()) &&
                            Integer.parseInt(key1.GetValue("rocperiod").toString()) == Integer.parseInt(
                                    key2.GetValue("rocperiod").toString()) &&
                            MovingAverageType.valueOf(key1.GetValue("averageType").toString()) == MovingAverageType
                                    .valueOf(key2.GetValue("averageType").toString()) &&
                            value2.compareTo(value1) == 0;
                // CMO matches on average period, input and the overbought and oversold levels,
                // each parsed as an integer.
                case CMO:
                    return Integer.parseInt(key1.GetValue("avgperiod").toString()) == Integer.parseInt(
                            key2.GetValue("avgperiod").toString()) &&
                            key1.GetValue("input").toString().compareTo(key2.GetValue("input").toString()) == 0 &&
                            Integer.parseInt(key1.GetValue("overbought").toString()) == Integer.parseInt(
                                    key2.GetValue("overbought").toString()) &&
                            Integer.parseInt(key1.GetValue("oversold").toString()) == Integer.parseInt(
                                    key2.GetValue("oversold").toString());

                // KST matches on average type, input and all five periods, period through period4.
                case KST:

                    value2 = (String) key2.GetValue("input");
                    value1 = (String) key1.GetValue("input");
                    return MovingAverageType.valueOf(key1.GetValue("averageType").toString()) == MovingAverageType
                            .valueOf(key2.GetValue("averageType").toString()) &&
                            value2.compareTo(value1) == 0 &&
                            Integer.parseInt(key1.GetValue("period").toString()) == Integer.parseInt(
                                    key2.GetValue("period").toString()) &&
                            Integer.parseInt(key1.GetValue("period1").toString()) == Integer.parseInt(
                                    key2.GetValue("period1").toString()) &&
                            Integer.parseInt(key1.GetValue("period2").toString()) == Integer.parseInt(
                                    key2.GetValue("period2").toString()) &&
                            Integer.parseInt(key1.GetValue("period3").toString()) == Integer.parseInt(
                                    key2.GetValue("period3").toString()) &&
                            Integer.parseInt(key1.GetValue("period4").toString()) == Integer.parseInt(
                                    key2.GetValue("period4").toString());

                // MACD matches on signal type and period, both short and long types and periods,
                // and input.
                case MACD:

                    value2 = (String) key2.GetValue("input");
                    value1 = (String) key1.GetValue("input");
                    return MovingAverageType.valueOf(key1.GetValue("averageType").toString()) == MovingAverageType
                            .valueOf(key2.GetValue("averageType").toString()) &&
                            value2.compareTo(value1) == 0 &&
                            Integer.parseInt(key1.GetValue("period").toString()) == Integer.parseInt(
                                    key2.GetValue("period").toString()) &&
                            MovingAverageType.valueOf(key1.GetValue("shorttype").toString()) == MovingAverageType
                                    .valueOf(key2.GetValue("shorttype").toString()) &&
                            Integer.parseInt(key1.GetValue("shortperiod").toString()) == Integer.parseInt(
                                    key2.GetValue("shortperiod").toString()) &&
                            MovingAverageType.valueOf(key1.GetValue("longtype").toString()) == MovingAverageType
                                    .valueOf(key2.GetValue("longtype").toString()) &&
                            Integer.parseInt(key1.GetValue("longperiod").toString()) == Integer.parseInt(
                                    key2.GetValue("longperiod").toString());

                // Supertrend matches on average type, input and ATR period, and compares the
                // multiplier as a double, so "3" and "3.0" are equal.
                case SUPERTREND:

                    value2 = (String) key2.GetValue("input");
                    value1 = (String) key1.GetValue("input");
                    return MovingAverageType.valueOf(key1.GetValue("averageType").toString()) == MovingAverageType
                            .valueOf(key2.GetValue("averageType").toString()) &&
                            value2.compareTo(value1) == 0 &&
                            Integer.parseInt(key1.GetValue("atrperiod").toString()) == Integer.parseInt(
                                    key2.GetValue("atrperiod").toString()) &&
                            Double.parseDouble(key1.GetValue("multiplier").toString()) == Double.parseDouble(
                                    key2.GetValue("multiplier").toString());


                // High-low average matches on short period, long period and average type, not on
                // input.
                case HIGH_LOW_MOVING_AVG:
                    return Integer.parseInt(key1.GetValue("shortperiod").toString()) == Integer.parseInt(
                            key2.GetValue("shortperiod").toString()) &&
                            Integer.parseInt(key1.GetValue("longperiod").toString()) == Integer.parseInt(
                                    key2.GetValue("longperiod").toString()) &&
                            MovingAverageType.valueOf(key1.GetValue("averageType").toString()) == MovingAverageType
                                    .valueOf(key2.GetValue("averageType").toString());
                // Double moving average matches on both average types, both periods and input.
                case DOUBLE_MOVING_AVG:

                    value2 = (String) key2.GetValue("input");
                    value1 = (String) key1.GetValue("input");
                    return MovingAverageType.valueOf(key1.GetValue("shorttype").toString()) == MovingAverageType
                            .valueOf(key2.GetValue("shorttype").toString()) &&
                            MovingAverageType.valueOf(key1.GetValue("longtype").toString()) == MovingAverageType
                                    .valueOf(key2.GetValue("longtype").toString()) &&
                            Integer.parseInt(key1.GetValue("shortperiod").toString()) == Integer.parseInt(
                                    key2.GetValue("shortperiod").toString()) &&
                            Integer.parseInt(key1.GetValue("longperiod").toString()) == Integer.parseInt(
                                    key2.GetValue("longperiod").toString()) &&
                            value2.compareTo(value1) == 0;

                // Moving average matches on period, average type and input.
                case MOVING_AVG:

                    value2 = (String) key2.GetValue("input");
                    value1 = (String) key1.GetValue("input");
                    return Integer.parseInt(key1.GetValue("period").toString()) == Integer.parseInt(
                            key2.GetValue("period").toString()) &&
                            MovingAverageType.valueOf(key1.GetValue("averageType").toString()) == MovingAverageType
                                    .valueOf(key2.GetValue("averageType").toString()) &&
                            value2.compareTo(value1) == 0;

                // Bollinger matches on period, average type and input, and compares the deviation
                // as a double, so "2" equals "2.0".
                case BOLLINGER_BAND:

                    value2 = (String) key2.GetValue("input");
                    value1 = (String) key1.GetValue("input");
                    return Integer.parseInt(key1.GetValue("period").toString()) == Integer.parseInt(
                            key2.GetValue("period").toString()) &&
                            MovingAverageType.valueOf(key1.GetValue("averageType").toString()) == MovingAverageType
                                    .valueOf(key2.GetValue("averageType").toString()) &&
                            value2.compareTo(value1) == 0 &&

                            Double.parseDouble(key1.GetValue("deviation").toString()) == Double.parseDouble(
                                    key2.GetValue("deviation").toString());
                // PSAR matches when both acceleration factors are equal as doubles.
                case PSAR:
                    return Double.parseDouble(key1.GetValue("acceleration_factor").toString()) == Double
                            .parseDouble(key2.GetValue("acceleration_factor").toString()) &&
                            Double.parseDouble(key1.GetValue("max_acceleration_factor").toString()) == Double
                                    .parseDouble(key2.GetValue("max_acceleration_factor").toString())
                            ? true : false;
                // RSI matches on period, average type, input and average period.
                case RSI:

                    value2 = (String) key2.GetValue("input");
                    value1 = (String) key1.GetValue("input");
                    return Integer.parseInt(key1.GetValue("period").toString()) == Integer.parseInt(
                            key2.GetValue("period").toString()) &&
                            MovingAverageType.valueOf(key1.GetValue("averageType").toString()) == MovingAverageType
                                    .valueOf(key2.GetValue("averageType").toString()) &&
                            value2.compareTo(value1) == 0 &&
                            Integer.parseInt(key1.GetValue("avgperiod").toString()) == Integer.parseInt(
                                    key2.GetValue("avgperiod").toString());

                // The caller passes only entries whose studytype names the same StudyType, and
                // valueOf needs an exact name. So these strings are equal, and any existing entry
                // of these types counts as a duplicate.
                case ADV:
                case BOP:
                case OBV:

                    value2 = (String) key2.GetValue("studytype");
                    value1 = (String) key1.GetValue("studytype");
                    return value2.compareTo(value1) == 0;

                // CCI matches on average period and CCI period.
                case CCI:
                    return Integer.parseInt(key1.GetValue("avgperiod").toString()) == Integer.parseInt(
                            key2.GetValue("avgperiod").toString()) &&
                            Integer.parseInt(key1.GetValue("cciperiod").toString()) == Integer.parseInt(
                                    key2.GetValue("cciperiod").toString());

                // Ichimoku matches on tenkan, kijun, senkou_span_b and displacement.
                case ICHIMOKU:
                    return Integer.parseInt(key1.GetValue("tenkan").toString()) == Integer.parseInt(
                            key2.GetValue("tenkan").toString()) &&
                            Integer.parseInt(key1.GetValue("kijun").toString()) == Integer.parseInt(
                                    key2.GetValue("kijun").toString()) &&
                            Integer.parseInt(key1.GetValue("senkou_span_b").toString()) == Integer.parseInt(
                                    key2.GetValue("senkou_span_b").toString()) &&
                            Integer.parseInt(key1.GetValue("displacement").toString()) == Integer.parseInt(
                                    key2.GetValue("displacement").toString());
                case PIVOT_POINT:
                case CAMARILLA_POINT:
                case FIBONACCI_PIVOT_POINT:
                    // Pivot types match on timeperiod using the objects' equals, so a String and
                    // an enum of the same name would differ.
                    if (key1.GetValue("timeperiod").equals(key2.GetValue("timeperiod"))) {
                        return true;
                    } else {
                        return false;
                    }
                // Boring candle matches on boringPercent parsed as an integer.
                case BORING_CANDLE:
                    return Integer.parseInt(key1.GetValue("boringPercent").toString()) == Integer.parseInt(
                            key2.GetValue("boringPercent").toString());

                case PVT:
                    // PVT matches on input, ignoring case.
                    if (key1.GetValue("input").toString().equalsIgnoreCase(key2.GetValue("input").toString())) {
                        return true;
                    } else {
                        return false;
                    }

                case VWAP:

                    value2 = (String) key2.GetValue("studytype");
                    value1 = (String) key1.GetValue("studytype");
                    String input2 = (String) key2.GetValue("input");
                    String input1 = (String) key1.GetValue("input");
                    // VWAP needs the same type name, the same "type" and the same input. The
                    // "type" test calls equals on one stored object with the other's text, so it
                    // is true only when the first is stored as a String.
                    return value2.compareTo(value1) == 0 &&
                            key1.GetValue("type").equals(key2.GetValue("type").toString()) &&
                            input2.compareTo(input1) == 0;

                // Williams %R matches on average period alone.
                case WILLIAMS:
                    return Integer.parseInt(key1.GetValue("avgperiod").toString()) == Integer.parseInt(
                            key2.GetValue("avgperiod").toString());

                // TRIX matches on period, TRIX period, average type and input.
                case TRIX:

                    value2 = (String) key2.GetValue("input");
                    value1 = (String) key1.GetValue("input");
                    return Integer.parseInt(key1.GetValue("period").toString()) == Integer.parseInt(
                            key2.GetValue("period").toString()) &&
                            Integer.parseInt(key1.GetValue("trixperiod").toString()) == Integer.parseInt(
                                    key2.GetValue("trixperiod").toString()) &&
                            MovingAverageType.valueOf(key1.GetValue("averageType").toString()) == MovingAverageType
                                    .valueOf(key2.GetValue("averageType").toString()) &&
                            value2.compareTo(value1) == 0;

                // Ultimate oscillator matches on its three periods.
                case ULTIMATE_OSCILLATOR:
                    return Integer.parseInt(key1.GetValue("period").toString()) == Integer.parseInt(
                            key2.GetValue("period").toString()) &&
                            Integer.parseInt(key1.GetValue("period1").toString()) == Integer.parseInt(
                                    key2.GetValue("period1").toString()) &&
                            Integer.parseInt(key1.GetValue("period2").toString()) == Integer.parseInt(
                                    key2.GetValue("period2").toString());

                // Elder Ray entries match on period and input.
                case ELDER_RAY_BULL:
                case ELDER_RAY_BEAR:

                    value2 = (String) key2.GetValue("input");
                    value1 = (String) key1.GetValue("input");
                    return Integer.parseInt(key1.GetValue("period").toString()) == Integer.parseInt(
                            key2.GetValue("period").toString()) && value2.compareTo(value1) == 0;

                case KELTNER_CHANNEL_TRAD:
                    if (Integer.parseInt(key1.GetValue("avgperiod").toString()) == Integer.parseInt(
                            key2.GetValue("avgperiod").toString()) &&
                            MovingAverageType.valueOf(key1.GetValue("averageType").toString()) == MovingAverageType
                                    .valueOf(key2.GetValue("averageType").toString())) {

                        return true;
                    }

                // Matches on average period, average type, multiplier and ATR period. The
                // multiplier is parsed as an integer, so a value such as "1.5" throws and the
                // result is false.
                case KELTNER_CHANNEL_ATR:
                    if (Integer.parseInt(key1.GetValue("avgperiod").toString()) == Integer.parseInt(
                            key2.GetValue("avgperiod").toString()) &&
                            MovingAverageType.valueOf(key1.GetValue("averageType").toString()) == MovingAverageType
                                    .valueOf(key2.GetValue("averageType").toString()) &&
                            Integer.parseInt(key1.GetValue("multiplier").toString()) == Integer.parseInt(
                                    key2.GetValue("multiplier").toString()) &&
                            Integer.parseInt(key1.GetValue("period").toString()) == Integer.parseInt(
                                    key2.GetValue("period").toString())) {

                        return true;
                    }
                    break;

                // Ulcer index matches on period alone.
                case ULCER_INDEX:
                    return Integer.parseInt(key1.GetValue("period").toString())
                            == Integer.parseInt(key2.GetValue("period").toString());

                // MFI matches on period alone.
                case MFI:
                    return Integer.parseInt(key1.GetValue("period").toString())
                            == Integer.parseInt(key2.GetValue("period").toString());

                // NVI matches on study type and period. The study type always agrees here for the
                // reason given for ADV, BOP and OBV.
                case NVI:

                    value2 = (String) key2.GetValue("studytype");
                    value1 = (String) key1.GetValue("studytype");
                    return value2.compareTo(value1) == 0 && Integer.parseInt(key1.GetValue("period").toString())
                            == Integer.parseInt(key2.GetValue("period").toString());

                // Alligator matches on its three periods, average type and input.
                case ALLIGATOR:

                    value2 = (String) key2.GetValue("input");
                    value1 = (String) key1.GetValue("input");
                    return Integer.parseInt(key1.GetValue("period").toString())
                            == Integer.parseInt(key2.GetValue("period").toString()) &&
                            Integer.parseInt(key1.GetValue("period1").toString())
                                    == Integer.parseInt(key2.GetValue("period1").toString()) &&
                            Integer.parseInt(key1.GetValue("period2").toString())
                                    == Integer.parseInt(key2.GetValue("period2").toString()) &&
                            MovingAverageType.valueOf(key1.GetValue("averageType").toString())
                                    == MovingAverageType.valueOf(key2.GetValue("averageType").toString()) &&
                            value2.compareTo(value1) == 0;

                // Disparity index matches on period, average type and input.
                case DISPARITY_INDEX:

                    value2 = (String) key2.GetValue("input");
                    value1 = (String) key1.GetValue("input");
                    return Integer.parseInt(key1.GetValue("period").toString())
                            == Integer.parseInt(key2.GetValue("period").toString()) &&
                            MovingAverageType.valueOf(key1.GetValue("averageType").toString())
                                    == MovingAverageType.valueOf(key2.GetValue("averageType").toString()) &&
                            value2.compareTo(value1) == 0;

                // Types not listed never count as duplicates, so any number of them can be added.
                default:
                    return false;
            }
            if (Integer.parseInt(key1.GetValue("period").toString()) == Integer.parseInt(
                    key2.GetValue("period").toString())) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
        }
        // Reached when a comparison threw, so unreadable entries are treated as different.
        return false;
    }

    /**
     * Builds the short label for a study from its values and stores it as "displayname". Example:
     * MOVING_AVG with period 20 gives "MAVG (" plus the average type's abbreviation, ",20)". If
     * any lookup or parse fails, displayname is set to null. Types without a case keep the empty
     * Param added first.
     */
    private void setStudyDisplayName(StudyType eStudyType, ChartType2 ePriceType, Parameters KEY) {
        try {
            // Adds an empty Param first so the key exists before any case calls SetValue, and so
            // types without a case are left with an empty entry.
            KEY.Add("displayname", new Param());
            switch (eStudyType) {
                case BOLLINGER_BAND:
                    // Example: period "20" and deviation "2" give "BOL (abbr,20,2.0)", because the
                    // deviation goes through Double.
                    MovingAverageType eAvgType = MovingAverageType.valueOf(KEY
                            .GetValue("averageType").toString());
                    int period = Integer.parseInt(KEY.GetValue("period").toString());
                    Double deviation = Double.parseDouble(KEY.GetValue("deviation").toString());
                    KEY.SetValue("displayname", "BOL (" + eAvgType.getAbbreviateName(eAvgType) + "," + period
                            + "," + deviation + ")");
                    break;
                // Uses one average type followed by the short and long periods, for example "HLMA
                // (abbr,10,50)".
                case HIGH_LOW_MOVING_AVG:
                    MovingAverageType averageType1 = MovingAverageType.valueOf(KEY
                            .GetValue("averageType").toString());
                    MovingAverageType averageType = MovingAverageType.valueOf(KEY
                            .GetValue("averageType").toString());
                    int shortperiod = Integer.parseInt(KEY.GetValue("shortperiod")
                            .toString());
                    int longperiod = Integer.parseInt(KEY.GetValue("longperiod").toString());
                    KEY.SetValue("displayname", "HLMA (" + averageType1.getAbbreviateName(averageType1)
                            + ","
                            + shortperiod + "," + longperiod + ")");
                    break;
                // Each period is preceded by its own average type, for example "DMA
                // (abbrS,10,abbrL,50)".
                case DOUBLE_MOVING_AVG:
                    averageType = MovingAverageType
                            .valueOf(KEY.GetValue("shorttype").toString());
                    MovingAverageType averageType2 = MovingAverageType
                            .valueOf(KEY.GetValue("longtype").toString());
                    shortperiod = Integer.parseInt(KEY.GetValue("shortperiod")
                            .toString());
                    longperiod = Integer.parseInt(KEY.GetValue("longperiod").toString());
                    KEY.SetValue("displayname", "DMA (" + averageType.getAbbreviateName(averageType) + ","
                            + shortperiod + ","
                            + averageType2.getAbbreviateName(averageType2) + "," + longperiod + ")");
                    break;

                case MOVING_AVG:
                    eAvgType = MovingAverageType.valueOf(KEY.GetValue("averageType")
                            .toString());
                    period = Integer.parseInt(KEY.GetValue("period").toString());
                    KEY.SetValue("displayname", "MAVG (" + eAvgType.getAbbreviateName(eAvgType) + ","
                            + period + ")");
                    break;

                // Both factors are printed as doubles, so "0.02" and "0.2" give "PSAR (0.02,0.2)".
                case PSAR:
                    Double accelerationFactor = Double.parseDouble(KEY
                            .GetValue("acceleration_factor").toString());
                    Double max_accelerationFactor = Double.parseDouble(KEY
                            .GetValue("max_acceleration_factor").toString());
                    KEY.SetValue("displayname", "PSAR (" + accelerationFactor + "," + max_accelerationFactor
                            + ")");

                    break;

                // Order: average type, average period, period, then the raw input value.
                case RSI:
                    eAvgType = MovingAverageType.valueOf(KEY.GetValue("averageType")
                            .toString());
                    int avgPeriod = Integer.parseInt(KEY.GetValue("avgperiod")
                            .toString());
                    period = Integer.parseInt(KEY.GetValue("period").toString());
                    KEY.SetValue("displayname",
                            "RSI (" + eAvgType.getAbbreviateName(eAvgType) + "," + avgPeriod + ","
                                    + period + "," + KEY.GetValue("input") + ")");
                    break;

                // Order: average type, average period, %K period, then input.
                case STOCHASTIC:
                    eAvgType = MovingAverageType.valueOf(KEY.GetValue("averageType")
                            .toString());
                    avgPeriod = Integer.parseInt(KEY.GetValue("avgperiod").toString());
                    int perKperiod = Integer.parseInt(KEY.GetValue("perKperiod")
                            .toString());
                    KEY.SetValue(
                            "displayname",
                            "STC (" + eAvgType.getAbbreviateName(eAvgType) + "," + avgPeriod
                                    + "," + perKperiod + "," + KEY.GetValue("input") + ")");
                    break;

                case ADX:
                    eAvgType = MovingAverageType.valueOf(KEY.GetValue("averageType")
                            .toString());

                    period = Integer.parseInt(KEY.GetValue("period").toString());
                    KEY.SetValue("displayname", "ADX (" + eAvgType.getAbbreviateName(eAvgType)
                            + "," + period
                            + "," + KEY.GetValue("input") + ")");
                    break;

                // Prints the average type, all five periods in key order, then input.
                case KST:
                    eAvgType = MovingAverageType.valueOf(KEY.GetValue("averageType")
                            .toString());

                    period = Integer.parseInt(KEY.GetValue("period").toString());
                    int period1 = Integer.parseInt(KEY.GetValue("period1").toString());
                    int period2 = Integer.parseInt(KEY.GetValue("period2").toString());
                    int period3 = Integer.parseInt(KEY.GetValue("period3").toString());
                    int period4 = Integer.parseInt(KEY.GetValue("period4").toString());
                    KEY.SetValue("displayname", "KST (" + eAvgType.getAbbreviateName(eAvgType)
                            + "," + period
                            + "," + period1 + "," + period2 + "," + period3 + "," + period4 + "," + KEY.GetValue("input") + ")");
                    break;

                // Prints the signal type and period, the short type and period, the long type and
                // period, then input.
                case MACD:
                    eAvgType = MovingAverageType.valueOf(KEY.GetValue("averageType")
                            .toString());
                    MovingAverageType shortperiodAvg = MovingAverageType.valueOf(KEY.GetValue("shorttype").toString());
                    MovingAverageType longperiodAvg = MovingAverageType.valueOf(KEY.GetValue("longtype").toString());
                    period = Integer.parseInt(KEY.GetValue("period").toString());
                    shortperiod = Integer.parseInt(KEY.GetValue("shortperiod").toString());
                    longperiod = Integer.parseInt(KEY.GetValue("longperiod").toString());
                    KEY.SetValue("displayname",
                            "MACD (" + eAvgType.getAbbreviateName(eAvgType) + "," + period + "," + shortperiodAvg.getAbbreviateName(shortperiodAvg) + "," + shortperiod + "," + longperiodAvg.getAbbreviateName(longperiodAvg) + "," + longperiod + "," + KEY.GetValue("input") + ")");
                    break;

                // Uses the ATR period, and the multiplier parsed as a double, so "3" appears as
                // "3.0".
                case SUPERTREND:
                    eAvgType = MovingAverageType.valueOf(KEY.GetValue("averageType")
                            .toString());
                    period = Integer.parseInt(KEY.GetValue("atrperiod").toString());
                    deviation = Double.parseDouble(KEY.GetValue("multiplier").toString());
                    KEY.SetValue("displayname", "ST (" + eAvgType.getAbbreviateName(eAvgType) + "," + period
                            + "," + deviation + ")");
                    break;

                // Prints the four periods in order, for example "ICHIMOKU (9,26,52,26)".
                case ICHIMOKU:
                    int tenkan = Integer.parseInt(KEY.GetValue("tenkan").toString());
                    int kijun = Integer.parseInt(KEY.GetValue("kijun").toString());
                    int senkou_span_b = Integer.parseInt(KEY.GetValue("senkou_span_b")
                            .toString());
                    int displacement = Integer.parseInt(KEY.GetValue("displacement")
                            .toString());
                    KEY.SetValue("displayname", "ICHIMOKU (" + tenkan + "," + kijun + "," + senkou_span_b
                            + "," + displacement + ")");
                    break;

                case GANNHILO:
                    period = Integer.parseInt(KEY.GetValue("period").toString());
                    KEY.SetValue("displayname", "GANNHILO (" + period + ")");
                    break;

                case DONCHAIN_CHANNEL:
                    period = Integer.parseInt(KEY.GetValue("period").toString());
                    KEY.SetValue("displayname", "Donchain (" + period + ")");
                    break;

                case STOCH_RSI:
                    period = Integer.parseInt(KEY.GetValue("period").toString());
                    KEY.SetValue("displayname", "StochRSI (" + period + "," + KEY.GetValue("input") + ")");
                    break;

                case ATR:
                    period = Integer.parseInt(KEY.GetValue("period").toString());
                    KEY.SetValue("displayname", "ATR (" + period + "," + KEY.GetValue("input") + ")");
                    break;

                // The three pivot types print the raw timeperiod value inside the brackets.
                case PIVOT_POINT:
                    KEY.SetValue("displayname", "PIVOT" + "(" + KEY.GetValue("timeperiod") + ")");
                    break;

                case VORTEX:
                    period = Integer.parseInt(KEY.GetValue("period").toString());
                    KEY.SetValue("displayname", "VTX" + "(" + period + ")");
                    break;

                case FIBONACCI_PIVOT_POINT:
                    KEY.SetValue("displayname", "FIBONACCI_PIVOT" + "(" + KEY.GetValue("timeperiod") + ")");
                    break;

                case CAMARILLA_POINT:
                    KEY.SetValue("displayname", "CAMARILLA" + "(" + KEY.GetValue("timeperiod") + ")");
                    break;

                // These three types have fixed labels with no parameters.
                case ADV:
                    KEY.SetValue("displayname", "ADV");
                    break;

                case BOP:
                    KEY.SetValue("displayname", "BOP");
                    break;

                case OBV:
                    KEY.SetValue("displayname", "On Balance Volume");
                    break;

                // Prints the average period, then the CCI period.
                case CCI:
                    avgPeriod = Integer.parseInt(KEY.GetValue("avgperiod").toString());
                    int cciperiod = Integer.parseInt(KEY.GetValue("cciperiod").toString());
                    KEY.SetValue("displayname", "CCI (" + avgPeriod + "," + cciperiod + ")");
                    break;

                case BORING_CANDLE:
                    KEY.SetValue("displayname", "BoringCandle" + "(" + KEY.GetValue("boringPercent") + ")");
                    break;

                // A "type" of "Moving VWAP", matched ignoring case, switches the prefix to MVWAP.
                // Any other type gives VWAP. Both add the input.
                case VWAP:
                    String priceType1 = KEY.GetValue("type").toString();
                    if (priceType1.equalsIgnoreCase("Moving VWAP")) {
                        KEY.SetValue("displayname", "MVWAP (" + KEY.GetValue("input") + ")");
                    } else {
                        KEY.SetValue("displayname", "VWAP (" + KEY.GetValue("input") + ")");
                    }
                    break;

                case PVT:
                    KEY.SetValue("displayname", "PVT" + "(" + KEY.GetValue("input") + ")");
                    break;
                case CMO:
                    avgPeriod = Integer.parseInt(KEY.GetValue("avgperiod").toString());
                    KEY.SetValue("displayname", "CMO (" + avgPeriod +
                            "," + KEY.GetValue("input") + ")");
                    break;

                // Prints the average type, average period, ROC period, then input.
                case ROC:
                    eAvgType = MovingAverageType.valueOf(KEY.GetValue("averageType")
                            .toString());
                    avgPeriod = Integer.parseInt(KEY.GetValue("avgperiod").toString());
                    int rocperiod = Integer.parseInt(KEY.GetValue("rocperiod").toString());
                    KEY.SetValue("displayname", "ROC (" + eAvgType.getAbbreviateName(eAvgType) + "," + avgPeriod +
                            "," + rocperiod + "," + KEY.GetValue("input") + ")");
                    break;

                case WILLIAMS:
                    avgPeriod = Integer.parseInt(KEY.GetValue("avgperiod").toString());
                    KEY.SetValue("displayname", "Williams %R" + " (" + avgPeriod + ")");
                    break;

                // Prints the average type, period, TRIX period, then input.
                case TRIX:
                    eAvgType = MovingAverageType.valueOf(KEY.GetValue("averageType")
                            .toString());
                    int trixperiod;
                    period = Integer.parseInt(KEY.GetValue("period").toString());
                    trixperiod = Integer.parseInt(KEY.GetValue("trixperiod")
                            .toString());
                    KEY.SetValue("displayname",
                            "Trix" + " (" + eAvgType.getAbbreviateName(eAvgType) + "," + period + "," + trixperiod + "," + KEY.GetValue("input") + ")");
                    break;

                // Prints period, period1 and period2 in that order, under local names that do not
                // follow the keys.
                case ULTIMATE_OSCILLATOR:
                    int period22 = Integer.parseInt(KEY.GetValue("period").toString());
                    int period11 = Integer.parseInt(KEY.GetValue("period1").toString());
                    int period0 = Integer.parseInt(KEY.GetValue("period2").toString());
                    KEY.SetValue("displayname", "ULT_OSC (" + period22 + "," + period11
                            + "," + period0 + ")");
                    break;
                case ELDER_RAY_BULL:
                    period = Integer.parseInt(KEY.GetValue("period").toString());

                    KEY.SetValue("displayname", "Elder Ray Bull" + "(" + period + ")");
                    break;
                case ELDER_RAY_BEAR:
                    period = Integer.parseInt(KEY.GetValue("period").toString());

                    KEY.SetValue("displayname", "Elder Ray Bear" + "(" + period + ")");
                    break;

                // The two Keltner variants differ only in the tag after the average period, TRD or
                // ATR.
                case KELTNER_CHANNEL_TRAD:
                    avgPeriod = Integer.parseInt(KEY.GetValue("avgperiod").toString());
                    KEY.SetValue("displayname", "KC" + "(" + avgPeriod + ",TRD" + ")"
                    );
                    break;
                case KELTNER_CHANNEL_ATR:
                    avgPeriod = Integer.parseInt(KEY.GetValue("avgperiod").toString());
                    KEY.SetValue("displayname", "KC" + "(" + avgPeriod + ",ATR" + ")"
                    );
                    break;
                case CMF:
                    period = Integer.parseInt(KEY.GetValue("period").toString());
                    KEY.SetValue("displayname", "CMF" + "(" + period + ")");
                    break;

                case ULCER_INDEX:
                    period = Integer.parseInt(KEY.GetValue("period").toString());
                    KEY.SetValue("displayname", "UlcerIndex" + "(" + period + ")");
                    break;

                case MFI:
                    period1 = Integer.parseInt(KEY.GetValue("period").toString());
                    KEY.SetValue("displayname", "MFI" + "(" + period1 + ")");
                    break;

                // Prints the average type, period, then input.
                case NVI:
                    eAvgType = MovingAverageType.valueOf(KEY.GetValue("averageType")
                            .toString());
                    period = Integer.parseInt(KEY.GetValue("period").toString());
                    KEY.SetValue(
                            "displayname",
                            "NVI" + "(" + eAvgType.getAbbreviateName(eAvgType) + "," + period + "," + KEY.GetValue("input") + ")");
                    break;

                // Prints the three periods only, without the average type or input.
                case ALLIGATOR:
                    period = Integer.parseInt(KEY.GetValue("period").toString());
                    period1 = Integer.parseInt(KEY.GetValue("period1").toString());
                    period2 = Integer.parseInt(KEY.GetValue("period2").toString());
                    KEY.SetValue("displayname", "ALLIGATOR" + " (" + (period)
                            + "," + (period1) + "," + (period2) + ")");
                    break;

                case DISPARITY_INDEX:
                    eAvgType = MovingAverageType.valueOf(KEY.GetValue("averageType")
                            .toString());
                    period = Integer.parseInt(KEY.GetValue("period").toString());
                    KEY.SetValue(
                            "displayname",
                            "DI" + "(" + eAvgType.getAbbreviateName(eAvgType) + "," + period + "," + KEY.GetValue("input") + ")");
                    break;

                // Price studies are named only for Renko and Heikin-Ashi charts. Any other chart
                // type keeps the empty entry.
                case PRICE:
                    if (ePriceType == ChartType2.RENKO) {
                        KEY.SetValue("displayname", "RENKO");
                    } else if (ePriceType == ChartType2.HEIKIN_ASHI) {
                        KEY.SetValue("displayname", "HEIKINASHI");
                    }
                    break;

                default:
                    break;

            }
        } catch (Exception ex) {
            ex.getMessage();
            // Any failure above leaves displayname null rather than half-built.
            KEY.Add("displayname",null);
        }
    }

    /**
     * Converts a spinner's text to the form stored in params, chosen by the row's identifier.
     * Moving-average keys become a MovingAverageType by exact name, "studytype" becomes a
     * StudyType, and the text keys are stored unchanged. An unknown identifier returns null, which
     * callers then store. A name that matches no constant throws, which aborts dialog building or
     * ends Apply in its error toast.
     */
    private Object getParamValue_BasedEnumType(String identifier, String value) {
        Object Value = null;
        switch (identifier) {
            // The three average-type keys share one lookup, so the text must be a constant name
            // exactly as declared.
            case "averageType":
            case "shorttype":
            case "longtype":
                Value = MovingAverageType.valueOf(value);
                break;
            case "type":
            case "input":
            case "timeperiod":
                //  values will be added based on type of spinner
                Value = value;
                break;
            case "studytype":
                Value = StudyType.valueOf(value);
                break;
            // The Renko style is kept as text, which the Renko dialog compares with "Daily ATR"
            // ignoring case.
            case "renko_style":
                Value = value;
                break;
            default:
                break;
        }
        return Value;
    }
}
