/*
 * Holds typed references to the views of the tax P&L filter sheet, so callers reach them without
 * looking each one up by id. A subclass builds the views and passes them to the constructor, which
 * stores each in a final field that is never reassigned. The superclass is told of zero observable
 * fields, so no data change here schedules a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomRadioButton;
import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Views of the tax P&L filter: the financial year radios, the from and to quarters, apply, and the
 * area outside the sheet.
 */
public abstract class EodTaxPlFilterBinding extends ViewDataBinding {

    public final CustomRadioButton chbFyCurrent;

    public final CustomRadioButton chbFyPrevious1;

    public final CustomRadioButton chbFyPrevious2;

    public final View emptyView;

    public final RelativeLayout layoutFromQuarter;

    public final RadioGroup radioGroupFy;

    public final RelativeLayout layoutToQuarter;

    public final CustomTextView tvApply;

    public final CustomTextView tvFromQuarter;

    public final CustomTextView tvToQuarter;

    /**
     * The three radio buttons share one type, as do the three text views and the two relative
     * layouts. Swapping two of a type still compiles but binds the wrong view, so the argument
     * order must match the field each view belongs to.
     */
    public EodTaxPlFilterBinding(Object bindingComponent, View root,
            CustomRadioButton chbFyCurrent, CustomRadioButton chbFyPrevious1,
            CustomRadioButton chbFyPrevious2, View emptyView, RelativeLayout layoutFromQuarter,
            RadioGroup radioGroupFy, RelativeLayout layoutToQuarter, CustomTextView tvApply,
            CustomTextView tvFromQuarter, CustomTextView tvToQuarter) {
        super(bindingComponent, root, 0);
        this.chbFyCurrent = chbFyCurrent;
        this.chbFyPrevious1 = chbFyPrevious1;
        this.chbFyPrevious2 = chbFyPrevious2;
        this.emptyView = emptyView;
        this.layoutFromQuarter = layoutFromQuarter;
        this.radioGroupFy = radioGroupFy;
        this.layoutToQuarter = layoutToQuarter;
        this.tvApply = tvApply;
        this.tvFromQuarter = tvFromQuarter;
        this.tvToQuarter = tvToQuarter;
    }
}
