/*
 * Holds final references to the derivative position filter views, filled once by the constructor
 * from a subclass that builds the layout. Zero observable fields are passed up, so the base class
 * tracks no data changes for these views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomRadioButton;
import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Views of the derivative position filter: the segment radios, the date with its calendar button,
 * apply, and the area outside the sheet.
 */
public abstract class FilterDialogBindingBase extends ViewDataBinding {

    public final RadioGroup segmentGroup;

    public final CustomRadioButton chbCommodity;

    public final CustomRadioButton chbEqDer;

    public final View emptyView;

    public final ImageView ivCalender;

    public final RelativeLayout dateLayout;

    public final CustomTextView tvApply;

    public final CustomTextView tvDate;

    /**
     * Views of one type sit side by side, such as the two radio buttons and the two text views. A
     * caller that swaps them still compiles and binds the wrong one.
     */
    public FilterDialogBindingBase(Object bindingComponent, View root, RadioGroup segmentGroup,
            CustomRadioButton chbCommodity, CustomRadioButton chbEqDer, View emptyView,
            ImageView ivCalender, RelativeLayout dateLayout, CustomTextView tvApply,
            CustomTextView tvDate) {
        super(bindingComponent, root, 0);
        this.segmentGroup = segmentGroup;
        this.chbCommodity = chbCommodity;
        this.chbEqDer = chbEqDer;
        this.emptyView = emptyView;
        this.ivCalender = ivCalender;
        this.dateLayout = dateLayout;
        this.tvApply = tvApply;
        this.tvDate = tvDate;
    }
}
