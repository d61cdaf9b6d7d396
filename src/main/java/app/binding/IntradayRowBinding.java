/*
 * Holds the seven text views of one intraday margin row for data binding. A concrete subclass
 * finds the views and hands them to the constructor, which stores each in a final field.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Views of one intraday margin row: scrip, exchange and product, and the margin columns.
 */
public abstract class IntradayRowBinding extends ViewDataBinding {

    public final CustomTextView stampDutyView;

    public final CustomTextView subtitle;

    public final CustomTextView taxView;

    public final CustomTextView totalView;

    public final CustomTextView otherChargesView;

    public final CustomTextView symbol;

    public final CustomTextView brokerageView;

    public IntradayRowBinding(Object bindingComponent, View root, CustomTextView stampDutyView,
            CustomTextView subtitle, CustomTextView taxView, CustomTextView totalView,
            CustomTextView otherChargesView, CustomTextView symbol, CustomTextView brokerageView) {
        // No included binding is observed, so the local field count passed to ViewDataBinding is
        // 0.
        super(bindingComponent, root, 0);
        this.stampDutyView = stampDutyView;
        this.subtitle = subtitle;
        this.taxView = taxView;
        this.totalView = totalView;
        this.otherChargesView = otherChargesView;
        this.symbol = symbol;
        this.brokerageView = brokerageView;
    }
}
