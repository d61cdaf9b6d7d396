/*
 * Holds direct, final references to the settings screen's views so callers can read and set them
 * without looking views up. An instance is built once through the constructor, which hands the
 * root and every view to ViewDataBinding and stores each view in its matching field; there is no
 * other state and no variable to bind.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomCheckbox;
import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomRadioButton;
import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Views of the option watchlist settings screen: scrip, expiry and strike choices, the strikes above
 * and below with their call and put options, what else to show, refresh, and the buttons.
 */
public abstract class ActivityEzyWatchlistSettingsBinding extends ViewDataBinding {

    public final CustomTextView btnSave;

    public final CustomTextView btnCancel;

    /**
     * Every checkbox is the custom type, and its checked state and listeners are reached through
     * these fields.
     */
    public final CustomCheckbox chkSameStrikeCallPut;

    public final CustomCheckbox chkCallAbove;

    public final CustomCheckbox chkCallBelow;

    public final CustomCheckbox chkPutAbove;

    public final CustomCheckbox chkPutBelow;

    public final CustomCheckbox chkCallPutAbove;

    public final CustomCheckbox chkCallPutBelow;

    public final CustomCheckbox chkFuture;

    public final CustomCheckbox chkSpot;

    public final CustomCheckbox chkStrikePriceDiff;

    /**
     * The range boxes are edit texts, so their values arrive as text that callers must parse, and
     * an empty box has to be handled before parsing.
     */
    public final CustomEdittext etAboveRange;

    public final CustomEdittext etBelowRange;

    public final CustomRadioButton radioAutoRefresh;

    public final RadioGroup radioGroupRefresh;

    public final CustomRadioButton radioSelectStrike;

    public final CustomTextView tvExpiry;

    public final CustomTextView tvSymbol;

    public final CustomTextView tvStrikePriceDiff;

    public final CustomTextView tvStrikePrice;

    /**
     * Takes every view by position, so the call must follow this parameter order exactly: several
     * neighbours share a type, such as the seven call and put checkboxes, and swapping two would
     * compile but store the wrong view.
     */
    public ActivityEzyWatchlistSettingsBinding(Object bindingComponent, View root,
            CustomTextView btnSave, CustomTextView btnCancel, CustomCheckbox chkSameStrikeCallPut,
            CustomCheckbox chkCallAbove, CustomCheckbox chkCallBelow, CustomCheckbox chkPutAbove,
            CustomCheckbox chkPutBelow, CustomCheckbox chkCallPutAbove,
            CustomCheckbox chkCallPutBelow, CustomCheckbox chkFuture, CustomCheckbox chkSpot,
            CustomCheckbox chkStrikePriceDiff, CustomEdittext etAboveRange,
            CustomEdittext etBelowRange, CustomRadioButton radioAutoRefresh,
            RadioGroup radioGroupRefresh, CustomRadioButton radioSelectStrike,
            CustomTextView tvExpiry, CustomTextView tvSymbol, CustomTextView tvStrikePriceDiff,
            CustomTextView tvStrikePrice) {
        // Passing a local field count of zero means this binding tracks no observable fields, so
        // nothing here redraws when data changes and callers must push values into the views
        // themselves.
        super(bindingComponent, root, 0);
        this.btnSave = btnSave;
        this.btnCancel = btnCancel;
        this.chkSameStrikeCallPut = chkSameStrikeCallPut;
        this.chkCallAbove = chkCallAbove;
        this.chkCallBelow = chkCallBelow;
        this.chkPutAbove = chkPutAbove;
        this.chkPutBelow = chkPutBelow;
        this.chkCallPutAbove = chkCallPutAbove;
        this.chkCallPutBelow = chkCallPutBelow;
        this.chkFuture = chkFuture;
        this.chkSpot = chkSpot;
        this.chkStrikePriceDiff = chkStrikePriceDiff;
        this.etAboveRange = etAboveRange;
        this.etBelowRange = etBelowRange;
        this.radioAutoRefresh = radioAutoRefresh;
        this.radioGroupRefresh = radioGroupRefresh;
        this.radioSelectStrike = radioSelectStrike;
        this.tvExpiry = tvExpiry;
        this.tvSymbol = tvSymbol;
        this.tvStrikePriceDiff = tvStrikePriceDiff;
        this.tvStrikePrice = tvStrikePrice;
    }
}
