/*
 * Keeps final references to the date range filter's views, which a concrete subclass stores once
 * through the constructor. No variables are bound, so picking the dates and the segment is left to
 * the caller.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomRadioButton;
import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Views of a date range filter: from and to dates with their calendar buttons, the segment radios,
 * apply, and the area outside the sheet.
 */
public abstract class DateFilterBindingBase extends ViewDataBinding {

    /**
     * Despite the chb prefix these three are CustomRadioButtons, and rgSegment is exposed
     * alongside them as a RadioGroup the caller can query for the checked choice.
     */
    public final CustomRadioButton chbCommodity;

    public final CustomRadioButton chbEqDer;

    public final CustomRadioButton chbEquity;

    public final View emptyView;

    public final ImageView ivFromCalender;

    public final ImageView ivToCalender;

    public final RadioGroup rgSegment;

    public final CustomTextView tvApply;

    /**
     * The from and to dates are plain text views, so each date shown is a string the caller sets
     * and parses; the calendar image views hold no date themselves.
     */
    public final CustomTextView tvFromDate;

    public final CustomTextView tvToDate;

    public DateFilterBindingBase(Object bindingComponent, View root,
            CustomRadioButton chbCommodity, CustomRadioButton chbEqDer,
            CustomRadioButton chbEquity, View emptyView, ImageView ivFromCalender,
            ImageView ivToCalender, RadioGroup rgSegment, CustomTextView tvApply,
            CustomTextView tvFromDate, CustomTextView tvToDate) {
        super(bindingComponent, root, 0);
        this.chbCommodity = chbCommodity;
        this.chbEqDer = chbEqDer;
        this.chbEquity = chbEquity;
        this.emptyView = emptyView;
        this.ivFromCalender = ivFromCalender;
        this.ivToCalender = ivToCalender;
        this.rgSegment = rgSegment;
        this.tvApply = tvApply;
        this.tvFromDate = tvFromDate;
        this.tvToDate = tvToDate;
    }
}
