/*
 * Holds final references to the seven text views of one trade list row. A concrete subclass
 * supplies them through the constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Base binding for a trade list row.
 */
public abstract class TradeRowBinding extends ViewDataBinding {
    public final CustomTextView tvAction;
    public final CustomTextView tvBrokerage;
    public final CustomTextView tvExchangeType;
    public final CustomTextView tvQty;
    public final CustomTextView tvRate;
    public final CustomTextView tvScripName;
    public final CustomTextView tvTradeDate;

    /**
     * All seven text parameters share one type, so the call must follow the declared order.
     */
    public TradeRowBinding(Object bindingComponent, View root, CustomTextView tvAction,
            CustomTextView tvBrokerage, CustomTextView tvExchangeType, CustomTextView tvQty,
            CustomTextView tvRate, CustomTextView tvScripName, CustomTextView tvTradeDate) {
        // Passing 0 tells ViewDataBinding that no observable data fields are tracked.
        super(bindingComponent, root, 0);
        this.tvAction = tvAction;
        this.tvBrokerage = tvBrokerage;
        this.tvExchangeType = tvExchangeType;
        this.tvQty = tvQty;
        this.tvRate = tvRate;
        this.tvScripName = tvScripName;
        this.tvTradeDate = tvTradeDate;
    }
}
