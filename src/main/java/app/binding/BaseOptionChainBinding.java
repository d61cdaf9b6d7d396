/*
 * Stores the open interest chart screen's views as final fields, filled once by the constructor
 * after the root goes to ViewDataBinding. There are no variables or observable fields, so the
 * caller feeds the chart and writes the ratio, expiry and title texts.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.eod.portfoliochartengine.BarChart;
import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Views of the open interest chart screen: the chart with its call and put legend, the put-call
 * ratios, expiry, scrip and title, and the back and collapse buttons.
 */
public abstract class BaseOptionChainBinding extends ViewDataBinding {

    public final BarChart barChart;

    public final CustomTextView viewCallIndicator;

    public final CustomTextView viewPutIndicator;

    public final ImageView ivBack;

    public final ImageView ivCollapse;

    public final CustomTextView tvPcrOiLabel;

    public final CustomTextView tvPcrVolLabel;

    public final LinearLayout layoutExpiry;

    public final CustomTextView tvExpiry;

    /**
     * layoutPcr is typed as a CustomTextView, not a layout, so it offers text view methods.
     */
    public final CustomTextView layoutPcr;

    public final CustomTextView tvPcrOi;

    public final CustomTextView tvPcrVol;

    public final CustomTextView tvSymbol;

    public final CustomTextView tvTitle;

    /**
     * Ten of the fourteen views are CustomTextViews, so the call must keep this exact order. A
     * swapped pair, such as the two ratio texts, compiles but shows each value in the other's
     * place.
     */
    public BaseOptionChainBinding(Object bindingComponent, View root, BarChart barChart,
            CustomTextView viewCallIndicator, CustomTextView viewPutIndicator, ImageView ivBack,
            ImageView ivCollapse, CustomTextView tvPcrOiLabel, CustomTextView tvPcrVolLabel,
            LinearLayout layoutExpiry, CustomTextView tvExpiry, CustomTextView layoutPcr,
            CustomTextView tvPcrOi, CustomTextView tvPcrVol, CustomTextView tvSymbol,
            CustomTextView tvTitle) {
        // Zero observable fields are tracked, so no view here updates on its own.
        super(bindingComponent, root, 0);
        this.barChart = barChart;
        this.viewCallIndicator = viewCallIndicator;
        this.viewPutIndicator = viewPutIndicator;
        this.ivBack = ivBack;
        this.ivCollapse = ivCollapse;
        this.tvPcrOiLabel = tvPcrOiLabel;
        this.tvPcrVolLabel = tvPcrVolLabel;
        this.layoutExpiry = layoutExpiry;
        this.tvExpiry = tvExpiry;
        this.layoutPcr = layoutPcr;
        this.tvPcrOi = tvPcrOi;
        this.tvPcrVol = tvPcrVol;
        this.tvSymbol = tvSymbol;
        this.tvTitle = tvTitle;
    }
}
