/*
 * Holds final references to the seven views of one future quote row: the two layouts and the five
 * texts. A concrete subclass supplies them through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.FontTextView;

/**
 * Base binding for a future quote row.
 */
public abstract class RowFutureQuoteBinding extends ViewDataBinding {
    public final LinearLayout actionView;
    public final LinearLayout rowContainer;
    public final FontTextView tvChange;
    public final FontTextView tvChangePercent;
    public final FontTextView tvExchange;
    public final FontTextView tvPrice;
    public final FontTextView tvScripName;

    /**
     * Both layouts and all five FontTextViews are passed by position, so arguments of the same
     * type can be swapped without a compile error.
     */
    public RowFutureQuoteBinding(Object bindingComponent, View root, LinearLayout actionView,
            LinearLayout rowContainer, FontTextView tvChange, FontTextView tvChangePercent,
            FontTextView tvExchange, FontTextView tvPrice, FontTextView tvScripName) {
        // Passing 0 registers no observable local fields.
        super(bindingComponent, root, 0);
        this.actionView = actionView;
        this.rowContainer = rowContainer;
        this.tvChange = tvChange;
        this.tvChangePercent = tvChangePercent;
        this.tvExchange = tvExchange;
        this.tvPrice = tvPrice;
        this.tvScripName = tvScripName;
    }
}
