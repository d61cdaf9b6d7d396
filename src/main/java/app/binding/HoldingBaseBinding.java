/*
 * Holds the text views of one holding row for data binding. A concrete subclass hands each view to
 * the constructor once, and each view is then kept in a final field for the binding's life.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.FontTextViewReport;

/**
 * Views of one DP holding row: scrip, quantity, average rate, holding and market value, and profit or
 * loss in value and percent.
 */
public abstract class HoldingBaseBinding extends ViewDataBinding {

    public final FontTextViewReport avgRateText;

    public final FontTextViewReport holdValueText;

    public final FontTextViewReport ltpText;

    public final FontTextViewReport avgPriceText;

    public final FontTextViewReport pnlText;

    public final FontTextViewReport pnlPctText;

    public final FontTextViewReport qtyText;

    public final FontTextViewReport scripNameText;

    /**
     * All eight view arguments share one type, so swapping two of them still compiles. Callers
     * must pass them in exactly this order.
     */
    public HoldingBaseBinding(Object bindingComponent, View root, FontTextViewReport avgRateText,
            FontTextViewReport holdValueText, FontTextViewReport ltpText,
            FontTextViewReport avgPriceText, FontTextViewReport pnlText,
            FontTextViewReport pnlPctText, FontTextViewReport qtyText,
            FontTextViewReport scripNameText) {
        // The local field count is 0 because every field is a plain view and there is no included
        // binding to observe.
        super(bindingComponent, root, 0);
        this.avgRateText = avgRateText;
        this.holdValueText = holdValueText;
        this.ltpText = ltpText;
        this.avgPriceText = avgPriceText;
        this.pnlText = pnlText;
        this.pnlPctText = pnlPctText;
        this.qtyText = qtyText;
        this.scripNameText = scripNameText;
    }
}
