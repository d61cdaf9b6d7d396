/*
 * Runs a settings screen where the user picks a data refresh mode from a popup list, sets a
 * session validation time, previews two font-size offsets on sample texts, and toggles
 * notification, order confirmation, DND and chart switches. onCreateView loads each stored value
 * from CommonSharedPrefs or AppUtils into fields and widgets, then attaches listeners that change
 * only the fields while the user edits. The Apply button validates the session time, and the
 * static saveSettings then writes the fields to preferences and to the settings map. If a font
 * offset changed, MainActivity is restarted in a fresh task; otherwise the screen backs out. The
 * back-stack listener added in onViewCreated is removed again in onDestroyView.
 */
package app.twofa;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renbevel.espressomobile.Login.ForgetPwd.ForgetPasswordActivity;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.globalFiles.TimeInterval;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import account.CustomerSession;

import app.ui.PopupListAdapter;

import app.core.AppUtils;
import app.core.ShapeDrawableBuilder;

import app.binding.GeneralSettingsBinding;

import compat.ColorResolver;

import network.NetworkUtils;

import app.dialog.DialogManager;

import app.notification.FcmTokenRegistrar;

import java.util.ArrayList;
import java.util.HashMap;

public class GeneralSettingsFragment extends Fragment {

    /**
     * Built once per view; the spinner click hands this same instance to DialogManager before
     * showing it.
     */
    public ListPopupWindow popupWindow;
    /**
     * Index into intervals: 0 for AUTO, 1 for SLOW, 2 for any other stored mode. saveSettings
     * turns 2 into MANUAL, so the list order and this mapping must stay in step.
     */
    public int selectedMode = 0;
    public ArrayList intervals;
    public PopupListAdapter adapter;
    public GeneralSettingsBinding binding;
    /**
     * Session Timer constants
     */
    public int sessionValidationTime = AppUtils.getInstance().maxRetries;
    public static final int ZERO = 0;
    /**
     * Selected font size offset
     */
    public int fontSize;
    /**
     * Five app font sizes around a density-dependent centre, built in onCreateView and indexed by
     * offset + 2. applyReportTextSizes reads it, so it must be filled before that method first
     * runs.
     */
    public int[] fontSizeSteps;


    // Text sizes for the preview texts
    public final int[] titleSizes = {12, 13, 14, 15, 16};
    /**
     * Like titleSizes, these preview arrays are indexed by offset + 2, so offsets -2..2 map to
     * indexes 0..4. For example, offset 1 gives title 15, body 12, caption 17 and small 13.
     */
    public final int[] bodySizes = {9, 10, 11, 12, 13};
    public final int[] captionSizes = {14, 15, 16, 17, 18};
    public final int[] smallSizes = {10, 11, 12, 13, 14};

    // font size for report
    public int reportFontSize;
    /**
     * Five report sizes around their own centre, used for the right-hand report preview column.
     */
    public int[] reportFontSizeSteps;

    /**
     * Held so that onDestroyView can remove exactly the instance that was registered.
     */
    private FragmentManager.OnBackStackChangedListener backStackListener;

    //Different settings or prefrence values
    public final HashMap<String, String> settingsValues = new HashMap<>();

    /**
     * 0 means notifications are on (switch checked) and 1 means off; this value is sent with the
     * push token and saved in the settings map.
     */
    public short notificationStatus;
    /**
     * Uses the same inverted encoding: 0 when the confirmation switch is on, defaulting to 1
     * (off).
     */
    public int orderConfirmation = 1;
    public boolean dndEnabled = false;
    /**
     * Always the inverse of tradingViewSwitch: a checked switch means the chart is disabled.
     */
    public boolean chartEnabled = true;


    // apply text size for the preview texts
    public final void applyTextSizes(int fontSize) {
        // fontSize is an offset in -2..2; any value outside that range makes the index fall off
        // the five-element arrays.
        binding.txtScripName.setTextSize(titleSizes[fontSize + 2]);
        binding.txtLastUpdated.setTextSize(bodySizes[fontSize + 2]);
        binding.txtLTPValue.setTextSize(captionSizes[fontSize + 2]);
        binding.txtChangeValue.setTextSize(smallSizes[fontSize + 2]);
    }

    // apply text size for the report preview texts
    public final void applyReportTextSizes(int fontSize) {
        // The left report column uses fontSizeSteps and the right column uses reportFontSizeSteps.
        // For example, on a density of 3.0 or less with offset 0, that gives 13 and 12.
        binding.tvScripName.setTextSize(fontSizeSteps[fontSize + 2]);
        binding.tvAvgRate.setTextSize(fontSizeSteps[fontSize + 2]);
        binding.tvHoldValue.setTextSize(fontSizeSteps[fontSize + 2]);
        binding.tvProfitLoss.setTextSize(fontSizeSteps[fontSize + 2]);

        binding.tvQty.setTextSize(reportFontSizeSteps[fontSize + 2]);
        binding.tvLTP.setTextSize(reportFontSizeSteps[fontSize + 2]);
        binding.tvMarketValue.setTextSize(reportFontSizeSteps[fontSize + 2]);
        binding.tvProfitLossPer.setTextSize(reportFontSizeSteps[fontSize + 2]);
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Not attached to the container here; the fragment returns binding.getRoot() at the end.
        binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_general_settings, container, false, null);

        popupWindow = new ListPopupWindow(getActivity());

        ShapeDrawableBuilder builder = new ShapeDrawableBuilder(getActivity());

        // 15 dp converted to pixels for all four corner radii, giving the spinner-like text view a
        // 1 px gray rounded outline.
        int radius = AppUtils.getInstance().dpToPx(getResources(), 15);
        builder.setStrokeColorRes(R.color.gray1);
        builder.strokeWidth = 1;
        builder.cornerRadii = new float[]{radius, radius, radius, radius};
        builder.applyDrawable(binding.spnrDataStrm);


        binding.spnrDataStrm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is registered with DialogManager on each open, before it is shown.
                DialogManager.getInstance(getActivity()).listPopup = popupWindow;
                popupWindow.show();
            }
        });


        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the choice is recorded here; AppUtils.timeIntervalMode changes when
                // saveSettings runs on Apply.
                selectedMode = position;
                binding.spnrDataStrm.setText((CharSequence) intervals.get(position));

                popupWindow.setSelection(position);
                popupWindow.dismiss();
                adapter.setSelectedPosition(position);

            }
        });

        /**
         * Click listener that validates and saves the settings
         */
        binding.btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The validator rejects only empty input, 0 and values above 120, so "-5" passes
                // it. The later check for at least 1 then shows the toast instead of saving.
                boolean isValid = validationSessionTimer();
                /**
                 * Save the settings after validation of session timer
                 */
                if (isValid && getActivity() != null) {
                    /**
                     * Set session time value into common util
                     */
                    sessionValidationTime = Integer
                            .parseInt(binding.validationTime.getText().toString());
                    /**
                     * check that the session timer is at least 1
                     */
                    if (sessionValidationTime >= 1) {
                        // Save the changed session validation time
                        if (sessionValidationTime != AppUtils.getInstance().maxRetries) {
                            // The session time lives in AppUtils.maxRetries. It is set before
                            // saveSettings because saveSettings copies it into
                            // "SessionValidationTime".
                            AppUtils.getInstance().maxRetries = sessionValidationTime;
                            saveSettings(GeneralSettingsFragment.this);
                        }

                        /** need to re-load the main page for font size change **/
                        boolean fontSizeChanged = !(fontSize == CommonSharedPrefs.getInstance(getContext()).getFontSize() && reportFontSize == CommonSharedPrefs.getInstance(getContext()).getFontSizeReport());

                        // The comparison is made against stored preferences, which still hold the
                        // old offsets because saveSettings has not yet written the new ones on
                        // this path.
                        if (fontSizeChanged) {
                            saveSettings(GeneralSettingsFragment.this);

                            if (getActivity() != null) {
                                Intent intent = new Intent(getActivity(), MainActivity.class);
                                // CLEAR_TOP with CLEAR_TASK starts MainActivity as the only
                                // activity in a new task, so every screen is rebuilt with the new
                                // sizes. The current activity is finished first.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                getActivity().finish();

                                startActivity(intent);
                            }
                        } else {
                            // No font change: save, persist DND, then leave the screen.
                            saveSettings(GeneralSettingsFragment.this);

                            // DND is stored in priceAlertPrefs under "dnd", separately from the
                            // settings map that saveSettings writes.
                            SharedPreferences.Editor editor = CommonSharedPrefs.getInstance(getContext()).priceAlertPrefs.edit();
                            editor.putBoolean("dnd", dndEnabled);
                            editor.apply();

                            getActivity().onBackPressed();
                        }
                    } else {
                        // Reached for negative input that passed validationSessionTimer.
                        AppUtils.getInstance().showToast(getContext(), Toast.LENGTH_SHORT, "Session validation time cannot be less than 1 minutes");
                    }
                }
            }
        });

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null)
                    getActivity().onBackPressed();
            }
        });

        binding.chgPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ForgetPasswordActivity.class);
                intent.putExtra("LoginID", CustomerSession
                        .getInstance().customerId);
                startActivity(intent);
            }
        });

        /*
         * OnCheckedChangeListener for NewOrderConfirmation SwithcButton
         */
        binding.orderConfirmationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Offline, the switch is set back from the stored preference rather than from the
                // field. Because that changes the state, this listener runs again and the
                // no-network alert is shown from the nested call.
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    if (isChecked) {
                        orderConfirmation = 0;
                    } else {
                        orderConfirmation = 1;
                    }
                } else {
                    binding.orderConfirmationSwitch
                            .setChecked(CommonSharedPrefs
                                    .getInstance(getActivity())
                                    .orderConfirmationPrefs.getInt("OrderConfirmation", 1) == 0 ? true
                                    : false);
                    DialogManager.getInstance(getActivity()).showNoNetworkAlert();
                }
            }
        });

        /**
         * Time interval choices for the popup list.*/

        intervals = new ArrayList<>();
        // The order of these three entries is what selectedMode indexes and what saveSettings
        // decodes.
        intervals.add(TimeInterval.fromShortString_modifyOrder("AUTO"));
        intervals.add(TimeInterval.fromShortString_modifyOrder("SLOW"));
        intervals.add(TimeInterval.fromShortString_modifyOrder("MANUAL"));

        adapter = new PopupListAdapter(getActivity(), intervals);


        popupWindow.setAdapter(adapter);
        // If the time interval mode is AUTO_MODE or SLOW_MODE, the corresponding one should be selected.
        // Otherwise, position 2 is selected.
        if (AppUtils.timeIntervalMode == TimeInterval.AUTO_MODE.getValue()) {
            adapter.setSelectedPosition(0);
            selectedMode = 0;
        } else if (AppUtils.timeIntervalMode == TimeInterval.SLOW_MODE.getValue()) {
            adapter.setSelectedPosition(1);
            selectedMode = 1;
        } else {
            adapter.setSelectedPosition(2);
            selectedMode = 2;
        }
        // The popup anchors below the spinner view and is modal, so outside touches dismiss it.
        popupWindow.setAnchorView(binding.spnrDataStrm);
        popupWindow.setModal(true);
        popupWindow.setSelection(selectedMode);
        binding.spnrDataStrm.setText((CharSequence) intervals.get(selectedMode));




        HashMap<String, String> settingsInfo = CommonSharedPrefs.getInstance(getActivity())
                .getSettingsInfo();
        // With no saved settings, notifications count as on (0).
        if (settingsInfo.size() == 0) {
            notificationStatus = 0;
        } else {
            notificationStatus = Short.parseShort(settingsInfo.get("NotificationStatus"));
        }

        if (notificationStatus == 0) {
            // Enable
            binding.notificationSwitch.setChecked(true);
        } else {
            // Disable
            binding.notificationSwitch.setChecked(false);
        }

        // When the key is absent, the default of 1 leaves the switch off.
        orderConfirmation = CommonSharedPrefs.getInstance(getContext()).orderConfirmationPrefs.getInt("OrderConfirmation", 1);

        if (orderConfirmation == 0) {
            // Enable
            binding.orderConfirmationSwitch.setChecked(true);
        } else {
            // Disable
            binding.orderConfirmationSwitch.setChecked(false);
        }
        // Update DND status on UI
        boolean dndEnabled = CommonSharedPrefs.getInstance(getContext()).priceAlertPrefs.getBoolean("dnd", false);

        // The local variable shadows the field; both branches copy it into the field so the DND
        // listener starts from the same state as the switch.
        if (dndEnabled) {
            // Enable
            binding.dndNotificationSwitch.setChecked(true);
            this.dndEnabled = true;
        } else {
            // Disable
            binding.dndNotificationSwitch.setChecked(false);
            this.dndEnabled = false;
        }
        /** Set session time value into input adit field */
        binding.validationTime.setText(String
                .valueOf(sessionValidationTime));


        /** Load the chart setting. */
        HashMap<String, String> mapSettingsInfo = CommonSharedPrefs.getInstance(getActivity())
                .getSettingsInfo();
        // An empty map or a missing key disables the chart and checks the switch. A stored "true"
        // leaves the switch at its layout default.
        if (mapSettingsInfo.size() == 0) {
            // Chart disabled
            chartEnabled = false;
            binding.tradingViewSwitch.setChecked(true);
        } else{
            if(mapSettingsInfo.containsKey("espressoChartEnabled")){
                chartEnabled = Boolean.parseBoolean(mapSettingsInfo.get("espressoChartEnabled"));
                if(!chartEnabled){
                    // Chart disabled
                    binding.tradingViewSwitch.setChecked(true);
                }
            }else{
                // Chart disabled
                chartEnabled = false;
                binding.tradingViewSwitch.setChecked(true);
            }
        }


        // Stored offset -2..2 becomes seek bar progress 0..4. This is set before the listener is
        // attached, so it does not go through onProgressChanged.
        fontSize = CommonSharedPrefs.getInstance(getContext()).getFontSize();
        binding.seekBarAppFontSize.setProgress(fontSize + 2);
        applyTextSizes(fontSize);

        int gnFontStart;
        int gnReportFontStart;
        // Higher-density screens get larger bases. For example, a density above 3.0 gives app
        // sizes 13..17 and report sizes 12..16; otherwise the ranges are 11..15 and 10..14.
        if (getResources().getDisplayMetrics().density > 3.0) {
            gnFontStart = 15;
            gnReportFontStart = 14;
        } else {
            gnFontStart = 13;
            gnReportFontStart = 12;
        }

        fontSizeSteps = new int[]{gnFontStart - 2, gnFontStart - 1, gnFontStart, gnFontStart + 1, gnFontStart + 2};

        reportFontSizeSteps = new int[]{gnReportFontStart - 2, gnReportFontStart - 1, gnReportFontStart, gnReportFontStart + 1, gnReportFontStart + 2};

        reportFontSize = CommonSharedPrefs.getInstance(getContext()).getFontSizeReport();
        // Must run after both step arrays exist, because applyReportTextSizes reads them.
        binding.seekBarAppFontSizeReport.setProgress(reportFontSize + 2);
        applyReportTextSizes(reportFontSize);

        // The span covers indexes 2 to 6 of "371.00", so "1.00" is colored and "37" keeps the
        // default color.
        SpannableString spanString = new SpannableString("371.00");
        spanString.setSpan(new ForegroundColorSpan(ColorResolver.getColor(getActivity(), R.color.mountain_meadow)), 2, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvLTP.setText(spanString);


        binding.seekBarAppFontSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {

                // Progress is turned back into an offset: 0 becomes -2, 2 becomes 0 and 4 becomes
                // 2.
                fontSize = progress - 2;

                applyTextSizes(fontSize);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.seekBarAppFontSizeReport.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                reportFontSize = progress - 2;
                applyReportTextSizes(reportFontSize);
            }



            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        /**
         * OnCheckedChangeListener to change notification status
         */
        binding.notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Online, the new status goes out at once with the stored "fcmRegid" token (empty
                // string if absent), without waiting for Apply.
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    if (isChecked) {
                        notificationStatus = 0;
                    } else {
                        notificationStatus = 1;
                    }
                    FcmTokenRegistrar.getInstance().sendFcmToken(getActivity(), CommonSharedPrefs.getInstance(getActivity()).commonPrefs.getString("fcmRegid", ""), notificationStatus, false);
                } else {
                    // Offline, the switch is reset from the field, which still holds the previous
                    // status because it was not updated on this path.
                    binding.notificationSwitch
                            .setChecked(notificationStatus == 0 ? true : false);

                    DialogManager.getInstance(getActivity()).showNoNetworkAlert();
                }
            }
        });

        binding.dndNotificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The field is toggled instead of reading isChecked. It tracks the switch because
                // onCreateView sets both to the same state before this listener is attached.
                GeneralSettingsFragment.this.dndEnabled = !GeneralSettingsFragment.this.dndEnabled;
            }
        });

        binding.tradingViewSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Inverted mapping: checked means the chart is off.
                if (isChecked) {
                    chartEnabled = false;
                } else {
                    chartEnabled = true;
                }
            }
        });


        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // On each back-stack change, any error message on the session time field is cleared;
        // exceptions during registration are ignored.
        try {
            if (getActivity() != null)
                getActivity().getSupportFragmentManager().addOnBackStackChangedListener(backStackListener = new FragmentManager.OnBackStackChangedListener() {
                    @Override
                    public void onBackStackChanged() {
                        if (binding != null) {
                            binding.validationTime.setError(null);
                        }
                    }
                });
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroyView() {
        // Removing the listener stops the activity's fragment manager from holding it, and this
        // fragment's binding, after the view is gone.
        if (backStackListener != null && getActivity() != null) {
            getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
        }
        backStackListener = null;
        super.onDestroyView();
    }


    // Validates the session time input; it must be between 1 and 120 minutes
    private boolean validationSessionTimer() {
        // Also writes the parsed value into sessionValidationTime, even when it is rejected. For
        // example, 150 is stored, marked with an error and returns false.
        boolean isValid;
        try {
            // Empty input gives an error and resets the field to 0. A non-numeric value throws
            // inside this try, and the catch returns false.
            if (binding.validationTime.getText().toString().isEmpty()) {
                binding.validationTime.setError(getString(R.string.required));
                binding.validationTime.requestFocus();
                sessionValidationTime = 0;
                isValid = false;
            } else {
                // Non-numeric text throws here and the catch returns false without setting an
                // error. For example, 45 returns true and 0 shows the minimum error.
                sessionValidationTime = Integer.parseInt(binding.validationTime.getText().toString());
                if (sessionValidationTime == 0) {
                    binding.validationTime.setError("Session validation time cannot be less than 1 minute");
                    binding.validationTime.requestFocus();
                    isValid = false;
                } else if (sessionValidationTime <= 120) {
                    isValid = true;
                } else {
                    binding.validationTime.setError("Session validation time cannot be greater than 120 minutes");
                    binding.validationTime.requestFocus();
                    isValid = false;
                }
            }
        } catch (Exception e) {
            isValid = false;
        }
        return isValid;
    }


    /**
     * Static and driven entirely by the fragment passed in. It persists the selected mode, both
     * font offsets, order confirmation and a combined settings map, and it also updates
     * AppUtils.timeIntervalMode and AppUtils.orderConfirmation.
     */
    public static void saveSettings(GeneralSettingsFragment fragment) {
        if (fragment.selectedMode == 0) {
            AppUtils.timeIntervalMode = TimeInterval.AUTO_MODE.getValue();
        } else if (fragment.selectedMode == 1) {
            AppUtils.timeIntervalMode = TimeInterval.SLOW_MODE.getValue();
        } else {
            AppUtils.timeIntervalMode = TimeInterval.MANUAL.getValue();
        }
        /**
         * Save font setting selected by user in shared pref
         */
        CommonSharedPrefs fontPrefs = CommonSharedPrefs.getInstance(fragment.getContext());
        // Each preference write has its own try, so a failure in one still lets the others and the
        // settings map be saved. apply() queues the disk write asynchronously.
        try {
            SharedPreferences.Editor editor = fontPrefs.fontSizePrefs.edit();
            editor.putInt("fontSize", fragment.fontSize);
            editor.apply();
        } catch (Exception e) {
        }

        /**
         * Save Report font setting selected by user in shared pref
         */
        CommonSharedPrefs reportPrefs = CommonSharedPrefs.getInstance(fragment.getContext());
        try {
            SharedPreferences.Editor editor = reportPrefs.fontSizeReportPrefs.edit();
            editor.putInt("fontSizeReport", fragment.reportFontSize);
            editor.apply();
        } catch (Exception e) {
        }



        /** Save new order confirmation setting
         * selected by user in shared preferences
         * **/

        CommonSharedPrefs orderPrefs = CommonSharedPrefs.getInstance(fragment.getContext());
        try {
            SharedPreferences.Editor editor = orderPrefs.orderConfirmationPrefs.edit();
            // The in-memory AppUtils value is updated along with the stored preference.
            AppUtils.getInstance().orderConfirmation = fragment.orderConfirmation;
            editor.putInt("OrderConfirmation", fragment.orderConfirmation);
            editor.apply();
        } catch (Exception e) {
        }

        /** Code to save different settings or prefrence values.
         */
        fragment.settingsValues.put("TimeInterval",
                String.valueOf(AppUtils.timeIntervalMode));
        // The font values are read back through the CommonSharedPrefs getters just after the edits
        // above, rather than taken from the fragment fields.
        fragment.settingsValues.put("fontSize",
                String.valueOf(CommonSharedPrefs.getInstance(fragment.getContext()).getFontSize()));
        fragment.settingsValues.put("fontSizeReport",
                String.valueOf(CommonSharedPrefs.getInstance(fragment.getContext()).getFontSizeReport()));
        fragment.settingsValues.put("SessionValidationTime",
                String.valueOf(AppUtils.getInstance().maxRetries));
        fragment.settingsValues.put("NotificationStatus",
                String.valueOf(fragment.notificationStatus));
        fragment.settingsValues.put("OrderConfirmation",
                String.valueOf(fragment.orderConfirmation));
        fragment.settingsValues.put("espressoChartEnabled",
                String.valueOf(fragment.chartEnabled));

        // The map holds all seven keys as strings. onCreateView later reads "NotificationStatus"
        // and "espressoChartEnabled" back from it through getSettingsInfo.
        CommonSharedPrefs.getInstance(fragment.getContext()).saveSettingsInfo(fragment.settingsValues);


    }

}
