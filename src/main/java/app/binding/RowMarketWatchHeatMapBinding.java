/*
 * Keeps final references to one heat map cell layout and its six text views so each can be written
 * directly. A concrete subclass passes them in through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.FontTextView;

/**
 * Base binding for a market watch heat map cell.
 */
public abstract class RowMarketWatchHeatMapBinding extends ViewDataBinding {
    public final LinearLayout heatCell;
    public final FontTextView expiryText;
    public final FontTextView exchangeText;
    public final FontTextView valueText;
    public final FontTextView displayValueText;
    public final FontTextView titleText;
    public final FontTextView symbolText;

    /**
     * The six FontTextView parameters share one type, so their order must match the fields; a swap
     * compiles but shows values in the wrong text.
     */
    public RowMarketWatchHeatMapBinding(Object bindingComponent, View root, LinearLayout heatCell,
            FontTextView expiryText, FontTextView exchangeText, FontTextView valueText,
            FontTextView displayValueText, FontTextView titleText, FontTextView symbolText) {
        // No observable local fields are tracked, as the count of 0 shows.
        super(bindingComponent, root, 0);
        this.heatCell = heatCell;
        this.expiryText = expiryText;
        this.exchangeText = exchangeText;
        this.valueText = valueText;
        this.displayValueText = displayValueText;
        this.titleText = titleText;
        this.symbolText = symbolText;
    }
}
