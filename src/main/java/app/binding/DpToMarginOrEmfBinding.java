/*
 * Holds the view references of the DP to margin or EMF transfer screen for a subclass, which also
 * implements setMarginMode. The views are a toolbar, a radio group with two radio buttons, a
 * select-all checkbox, four column headers, a row container, a scroll view, a swipe refresh
 * layout, an empty-state text, the total and an action button. The constructor only stores the
 * views it is given and observes no local fields. marginMode starts false, Java's default for a
 * boolean field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.genericmodule.customViews.CustomCheckbox;
import com.renbevel.genericmodule.customViews.CustomRadioButton;
import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Views of the DP to margin or EMF transfer screen: the mode radios, the holding list with its sortable
 * headers, the total after haircut and the submit button.
 */
public abstract class DpToMarginOrEmfBinding extends ViewDataBinding {

    /**
     * The toolbar is typed as a plain View, so only View methods are available on it without a
     * cast.
     */
    public final View toolbar;

    public final CustomCheckbox selectAllCheckbox;

    public final LinearLayout summaryLayout;

    public final LinearLayout rowsContainer;

    /**
     * The two CustomRadioButton fields are kept as separate references. This class does not tie
     * them to the group.
     */
    public final RadioGroup modeSwitch;

    public final CustomRadioButton dpLabelView;

    public final CustomRadioButton marginLabelView;

    public final ScrollView scrollView;

    public final SwipeRefreshLayout refreshLayout;

    public final CustomTextView afterHaircutHeader;

    public final CustomTextView qtyHeader;

    public final CustomTextView emptyView;

    public final CustomTextView scripNameHeader;

    public final CustomTextView actionButton;

    public final CustomTextView totalText;

    public final CustomTextView transferHeader;

    public DpToMarginOrEmfBinding(Object bindingComponent, View root, View toolbar,
            CustomCheckbox selectAllCheckbox, LinearLayout summaryLayout,
            LinearLayout rowsContainer, RadioGroup modeSwitch, CustomRadioButton dpLabelView,
            CustomRadioButton marginLabelView, ScrollView scrollView,
            SwipeRefreshLayout refreshLayout, CustomTextView afterHaircutHeader,
            CustomTextView qtyHeader, CustomTextView emptyView, CustomTextView scripNameHeader,
            CustomTextView actionButton, CustomTextView totalText, CustomTextView transferHeader) {
        // Zero observed local fields, so no field change notifies this binding.
        super(bindingComponent, root, 0);
        this.toolbar = toolbar;
        this.selectAllCheckbox = selectAllCheckbox;
        this.summaryLayout = summaryLayout;
        this.rowsContainer = rowsContainer;
        this.modeSwitch = modeSwitch;
        this.dpLabelView = dpLabelView;
        this.marginLabelView = marginLabelView;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
        this.afterHaircutHeader = afterHaircutHeader;
        this.qtyHeader = qtyHeader;
        this.emptyView = emptyView;
        this.scripNameHeader = scripNameHeader;
        this.actionButton = actionButton;
        this.totalText = totalText;
        this.transferHeader = transferHeader;
    }

    /** True when the transfer goes to EMF instead of margin. */
    public boolean marginMode;

    /**
     * Only the subclass decides what setting the mode does to the views.
     */
    public abstract void setMarginMode(boolean marginMode);
}
