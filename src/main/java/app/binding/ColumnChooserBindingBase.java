/*
 * Keeps final references to the report column filter's views, which a concrete subclass stores
 * once through the constructor; no variables are bound.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomRadioButton;
import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Views of the report column filter: a pair of radios each for brokerage, LTP exchange and P&L,
 * apply, and the area outside the sheet that cancels.
 */
public abstract class ColumnChooserBindingBase extends ViewDataBinding {

    public final CustomTextView applyButton;

    /**
     * cancelButton is typed as a plain View, so any view can fill it, and only View methods such
     * as setOnClickListener are available on it without a cast.
     */
    public final View cancelButton;

    /**
     * The radios come in pairs for each column, but the pairing is by name only: nothing here
     * groups them, so keeping exactly one of each pair checked is up to the layout or the caller.
     */
    public final CustomRadioButton ltpDefaultRadio;

    public final CustomRadioButton ltpSelectedRadio;

    public final CustomRadioButton plSelectedRadio;

    public final CustomRadioButton plDefaultRadio;

    public final CustomRadioButton brokerageDefaultRadio;

    public final CustomRadioButton brokerageSelectedRadio;

    public ColumnChooserBindingBase(Object bindingComponent, View root, CustomTextView applyButton,
            View cancelButton, CustomRadioButton ltpDefaultRadio,
            CustomRadioButton ltpSelectedRadio, CustomRadioButton plSelectedRadio,
            CustomRadioButton plDefaultRadio, CustomRadioButton brokerageDefaultRadio,
            CustomRadioButton brokerageSelectedRadio) {
        super(bindingComponent, root, 0);
        this.applyButton = applyButton;
        this.cancelButton = cancelButton;
        this.ltpDefaultRadio = ltpDefaultRadio;
        this.ltpSelectedRadio = ltpSelectedRadio;
        this.plSelectedRadio = plSelectedRadio;
        this.plDefaultRadio = plDefaultRadio;
        this.brokerageDefaultRadio = brokerageDefaultRadio;
        this.brokerageSelectedRadio = brokerageSelectedRadio;
    }
}
