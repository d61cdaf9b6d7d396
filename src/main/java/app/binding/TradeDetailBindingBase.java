/*
 * Holds final references to the nine text views of one trade child row, so each trade value is
 * written straight into its view. A concrete subclass supplies the views through the constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Base binding for a trade report child row.
 */
public abstract class TradeDetailBindingBase extends ViewDataBinding {
    public final CustomTextView buySellText;
    public final CustomTextView exchangeTradeIdText;
    public final CustomTextView priceText;
    public final CustomTextView orderTimeText;
    public final CustomTextView orderNoText;
    public final CustomTextView scripText;
    public final CustomTextView tradeTimeText;
    public final CustomTextView tradeNoText;
    public final CustomTextView valueText;

    /**
     * All nine parameters after root are CustomTextView, so a swapped pair such as the two time
     * texts compiles but displays in the wrong place.
     */
    public TradeDetailBindingBase(Object bindingComponent, View root, CustomTextView buySellText,
            CustomTextView exchangeTradeIdText, CustomTextView priceText,
            CustomTextView orderTimeText, CustomTextView orderNoText, CustomTextView scripText,
            CustomTextView tradeTimeText, CustomTextView tradeNoText, CustomTextView valueText) {
        // With a local field count of 0, no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.buySellText = buySellText;
        this.exchangeTradeIdText = exchangeTradeIdText;
        this.priceText = priceText;
        this.orderTimeText = orderTimeText;
        this.orderNoText = orderNoText;
        this.scripText = scripText;
        this.tradeTimeText = tradeTimeText;
        this.tradeNoText = tradeNoText;
        this.valueText = valueText;
    }
}
