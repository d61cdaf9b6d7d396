/*
 * Holds final references to the nine text views of one child row so each value can be written
 * straight into its view. A concrete subclass supplies the views through the constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Base binding for a previous-settlement limit child row.
 */
public abstract class PositionSummaryBindingBase extends ViewDataBinding {
    public final CustomTextView strikeRate;
    public final CustomTextView openRate;
    public final CustomTextView lowRate;
    public final CustomTextView tradeDate;
    public final CustomTextView recordId;
    public final CustomTextView lotSize;
    public final CustomTextView priceFactor;
    public final CustomTextView openInterest;
    public final CustomTextView multiplier;

    /**
     * All nine parameters are CustomTextView, so the call must keep the declared order; a swapped
     * pair compiles but shows values under the wrong labels.
     */
    public PositionSummaryBindingBase(Object bindingComponent, View root,
            CustomTextView strikeRate, CustomTextView openRate, CustomTextView lowRate,
            CustomTextView tradeDate, CustomTextView recordId, CustomTextView lotSize,
            CustomTextView priceFactor, CustomTextView openInterest, CustomTextView multiplier) {
        // With a local field count of 0, ViewDataBinding tracks no observable fields for this row.
        super(bindingComponent, root, 0);
        this.strikeRate = strikeRate;
        this.openRate = openRate;
        this.lowRate = lowRate;
        this.tradeDate = tradeDate;
        this.recordId = recordId;
        this.lotSize = lotSize;
        this.priceFactor = priceFactor;
        this.openInterest = openInterest;
        this.multiplier = multiplier;
    }
}
