/*
 * Keeps final references to the scrip-wise portfolio filter's views, which a concrete subclass
 * sets once through the constructor; no variables are bound.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomCheckbox;
import com.renbevel.genericmodule.customViews.CustomRadioButton;
import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Views of the scrip-wise portfolio filter: all, open and closed scrips, with or without brokerage,
 * apply, and the area outside the sheet.
 */
public abstract class BrokerageFilterBindingBase extends ViewDataBinding {

    /**
     * The three scrip choices are checkboxes, not radios, so nothing in this binding stops all,
     * open and closed from being ticked together; any exclusivity is up to the code that uses it.
     */
    public final CustomCheckbox chbAll;

    public final CustomCheckbox chbClose;

    public final CustomCheckbox chbOpen;

    public final View emptyView;

    /**
     * Only one radio of the group has its own field; any other choice in rgBrokerage can be read
     * only through the group, for example with getCheckedRadioButtonId().
     */
    public final RadioGroup rgBrokerage;

    public final CustomRadioButton radioWithBrokerage;

    public final CustomTextView tvApply;

    public BrokerageFilterBindingBase(Object bindingComponent, View root, CustomCheckbox chbAll,
            CustomCheckbox chbClose, CustomCheckbox chbOpen, View emptyView,
            RadioGroup rgBrokerage, CustomRadioButton radioWithBrokerage, CustomTextView tvApply) {
        super(bindingComponent, root, 0);
        this.chbAll = chbAll;
        this.chbClose = chbClose;
        this.chbOpen = chbOpen;
        this.emptyView = emptyView;
        this.rgBrokerage = rgBrokerage;
        this.radioWithBrokerage = radioWithBrokerage;
        this.tvApply = tvApply;
    }
}
