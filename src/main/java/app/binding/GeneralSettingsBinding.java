/*
 * Holds final references to every general settings view, each assigned once by the constructor
 * from a subclass that builds the layout. No observable fields are declared to the base class, so
 * nothing here rebinds when settings data changes.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Views of the general settings screen: notification, order confirmation and chart switches, the
 * data stream and session time, the font size sliders with their preview rows, and the buttons.
 */
public abstract class GeneralSettingsBinding extends ViewDataBinding {

    public final CustomTextView btnApply;

    public final CustomTextView btnCancel;

    public final CustomTextView chgPwd;

    public final SwitchCompat dndNotificationSwitch;

    public final SwitchCompat notificationSwitch;

    public final SwitchCompat orderConfirmationSwitch;

    public final AppCompatSeekBar seekBarAppFontSize;

    public final AppCompatSeekBar seekBarAppFontSizeReport;

    /**
     * Typed as a text view, not a Spinner, so Spinner methods are not available on it.
     */
    public final CustomTextView spnrDataStrm;

    public final SwitchCompat tradingViewSwitch;

    public final CustomTextView tvAvgRate;

    public final CustomTextView tvHoldValue;

    public final CustomTextView tvLTP;

    public final CustomTextView tvMarketValue;

    public final CustomTextView tvProfitLoss;

    public final CustomTextView tvProfitLossPer;

    public final CustomTextView tvQty;

    public final CustomTextView tvScripName;

    public final CustomTextView txtChangeValue;

    public final CustomTextView txtLTPValue;

    public final CustomTextView txtLastUpdated;

    public final CustomTextView txtScripName;

    /**
     * Holds the session time as typed text, so a reader gets a string and must parse it, including
     * the case where it is empty.
     */
    public final CustomEdittext validationTime;

    /**
     * Twenty-three views follow the root: sixteen text views, four switches, two seek bars and one
     * edit text. Arguments of one type can be swapped without a compile error, so the order must
     * match the field each view belongs to.
     */
    public GeneralSettingsBinding(Object bindingComponent, View root, CustomTextView btnApply,
            CustomTextView btnCancel, CustomTextView chgPwd, SwitchCompat dndNotificationSwitch,
            SwitchCompat notificationSwitch, SwitchCompat orderConfirmationSwitch,
            AppCompatSeekBar seekBarAppFontSize, AppCompatSeekBar seekBarAppFontSizeReport,
            CustomTextView spnrDataStrm, SwitchCompat tradingViewSwitch, CustomTextView tvAvgRate,
            CustomTextView tvHoldValue, CustomTextView tvLTP, CustomTextView tvMarketValue,
            CustomTextView tvProfitLoss, CustomTextView tvProfitLossPer, CustomTextView tvQty,
            CustomTextView tvScripName, CustomTextView txtChangeValue, CustomTextView txtLTPValue,
            CustomTextView txtLastUpdated, CustomTextView txtScripName,
            CustomEdittext validationTime) {
        super(bindingComponent, root, 0);
        this.btnApply = btnApply;
        this.btnCancel = btnCancel;
        this.chgPwd = chgPwd;
        this.dndNotificationSwitch = dndNotificationSwitch;
        this.notificationSwitch = notificationSwitch;
        this.orderConfirmationSwitch = orderConfirmationSwitch;
        this.seekBarAppFontSize = seekBarAppFontSize;
        this.seekBarAppFontSizeReport = seekBarAppFontSizeReport;
        this.spnrDataStrm = spnrDataStrm;
        this.tradingViewSwitch = tradingViewSwitch;
        this.tvAvgRate = tvAvgRate;
        this.tvHoldValue = tvHoldValue;
        this.tvLTP = tvLTP;
        this.tvMarketValue = tvMarketValue;
        this.tvProfitLoss = tvProfitLoss;
        this.tvProfitLossPer = tvProfitLossPer;
        this.tvQty = tvQty;
        this.tvScripName = tvScripName;
        this.txtChangeValue = txtChangeValue;
        this.txtLTPValue = txtLTPValue;
        this.txtLastUpdated = txtLastUpdated;
        this.txtScripName = txtScripName;
        this.validationTime = validationTime;
    }
}
