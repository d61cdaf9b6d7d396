/*
 * Declares the model variable and view references of the DP holding report sheet and leaves
 * binding to the subclass. In the implementation shown, setModel stores the model and requests a
 * rebind. executeBindings then turns the model's numbers and strings into text for the tv fields
 * and runs the three included bindings after them. The constructor stores what it is given and
 * reserves three observed slots for the header, market depth and action bar includes.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.reports.model.ReportDpHoldingModel;
import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Base binding for the DP holding report sheet: the included header, market depth and footer
 * action bar, the holding rows and their quantities.
 */
public abstract class DpHoldingReportBinding extends ViewDataBinding {
    /** Set through setModel; null until then. */
    public ReportDpHoldingModel model;

    /**
     * In the implementation's onFieldChange these are local fields 0 for header, 1 for actionBar
     * and 2 for mktDepthBinding. That order differs from the constructor's parameter order.
     */
    public final BaseQuoteBinding header;
    public final TextQuadBinding mktDepthBinding;
    public final DialogFooterBinding2 actionBar;
    public final LinearLayout detailRows;
    /**
     * This layout hosts the included market depth layout, whose binding is mktDepthBinding.
     */
    public final LinearLayout llMktDepth;
    public final LinearLayout llViewMoreLayout1;
    public final LinearLayout summaryRows;
    /**
     * The implementation fills each field with the tv prefix, twelve in all, from the model
     * whenever the model changes or everything is invalidated.
     */
    public final CustomTextView tvBuyBack;
    public final CustomTextView tvDP;
    public final CustomTextView tvDPMargin;
    public final CustomTextView tvRate;
    public final CustomTextView tvGreaterThan365;
    public final CustomTextView tvPercentage;
    public final CustomTextView tvLessThan365;
    public final CustomTextView tvMergePayInOut;
    public final CustomTextView tvReceivable;
    public final CustomTextView tvShortage;
    public final CustomTextView tvCncQty;
    /**
     * The implementation maps these three to the view ids tvTotalNonSaleableQty, tvTotalQty and
     * tvTotalSaleableQty, in that order. Its executeBindings does not write them.
     */
    public final CustomTextView netQtyText;
    public final CustomTextView totalQtyText;
    public final CustomTextView grossQtyText;
    public final CustomTextView tvUnpaidQty;

    public DpHoldingReportBinding(Object bindingComponent, View root, BaseQuoteBinding header,
            TextQuadBinding mktDepthBinding, DialogFooterBinding2 actionBar,
            LinearLayout detailRows, LinearLayout llMktDepth, LinearLayout llViewMoreLayout1,
            LinearLayout summaryRows, CustomTextView tvBuyBack, CustomTextView tvDP,
            CustomTextView tvDPMargin, CustomTextView tvRate, CustomTextView tvGreaterThan365,
            CustomTextView tvPercentage, CustomTextView tvLessThan365,
            CustomTextView tvMergePayInOut, CustomTextView tvReceivable, CustomTextView tvShortage,
            CustomTextView tvCncQty, CustomTextView netQtyText, CustomTextView totalQtyText,
            CustomTextView grossQtyText, CustomTextView tvUnpaidQty) {
        // The count is the observed local fields: one slot per included binding.
        super(bindingComponent, root, 3);
        // The included bindings are stored here first. The implementation registers them with
        // setContainedBinding only after this constructor returns.
        this.header = header;
        this.mktDepthBinding = mktDepthBinding;
        this.actionBar = actionBar;
        this.detailRows = detailRows;
        this.llMktDepth = llMktDepth;
        this.llViewMoreLayout1 = llViewMoreLayout1;
        this.summaryRows = summaryRows;
        this.tvBuyBack = tvBuyBack;
        this.tvDP = tvDP;
        this.tvDPMargin = tvDPMargin;
        this.tvRate = tvRate;
        this.tvGreaterThan365 = tvGreaterThan365;
        this.tvPercentage = tvPercentage;
        this.tvLessThan365 = tvLessThan365;
        this.tvMergePayInOut = tvMergePayInOut;
        this.tvReceivable = tvReceivable;
        this.tvShortage = tvShortage;
        this.tvCncQty = tvCncQty;
        this.netQtyText = netQtyText;
        this.totalQtyText = totalQtyText;
        this.grossQtyText = grossQtyText;
        this.tvUnpaidQty = tvUnpaidQty;
    }

    /**
     * In the implementation, the same model can also arrive through setVariable with id 14.
     */
    public abstract void setModel(ReportDpHoldingModel model);
}
