/*
 * Keeps the option chain header's views as final fields, set once by the constructor for a
 * concrete subclass. The scrip selector is a LinearLayout and the strike filter list is a
 * RecyclerView. No adapter is attached here. Exchange, symbol, spot and future prices are separate
 * texts.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Base binding for the option chain screen header: the scrip selector, exchange, spot and
 * future prices, and the strike filter list.
 */
public abstract class OptionChainBaseBinding extends ViewDataBinding {
    public final ImageView placeholderView;
    public final LinearLayout symbolDropdown;
    public final RecyclerView filterRecyclerView;
    public final CustomTextView exchangeText;
    public final CustomTextView futPriceText;
    public final CustomTextView symbolText;
    public final CustomTextView ltpText;

    public OptionChainBaseBinding(Object bindingComponent, View root, ImageView placeholderView,
            LinearLayout symbolDropdown, RecyclerView filterRecyclerView,
            CustomTextView exchangeText, CustomTextView futPriceText, CustomTextView symbolText,
            CustomTextView ltpText) {
        // No included binding is present, so the local field count is 0.
        super(bindingComponent, root, 0);
        this.placeholderView = placeholderView;
        this.symbolDropdown = symbolDropdown;
        this.filterRecyclerView = filterRecyclerView;
        this.exchangeText = exchangeText;
        this.futPriceText = futPriceText;
        this.symbolText = symbolText;
        this.ltpText = ltpText;
    }
}
