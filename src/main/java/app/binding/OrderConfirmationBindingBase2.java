/*
 * Holds the OFS order confirmation sheet's views as final fields, set once by the constructor for
 * a concrete subclass. The included header is the only nested binding. The other eight fields are
 * text views, actionButton among them.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Base binding for the OFS order confirmation sheet; header is the included dialog header.
 */
public abstract class OrderConfirmationBindingBase2 extends ViewDataBinding {
    /**
     * This is an included BaseQuoteBinding, and it is the one observed slot requested in the super
     * call.
     */
    public final BaseQuoteBinding header;
    public final CustomTextView bidPriceText;
    public final CustomTextView quantityText;
    public final CustomTextView scripNameText;
    public final CustomTextView actionButton;
    public final CustomTextView amountText;
    public final CustomTextView exchangeText;
    /**
     * priceText and bidPriceText are distinct views, as are amountText and totalText. Pass them in
     * constructor order, since swapped arguments of the same type still compile.
     */
    public final CustomTextView priceText;
    public final CustomTextView totalText;

    public OrderConfirmationBindingBase2(Object bindingComponent, View root,
            BaseQuoteBinding header, CustomTextView bidPriceText, CustomTextView quantityText,
            CustomTextView scripNameText, CustomTextView actionButton, CustomTextView amountText,
            CustomTextView exchangeText, CustomTextView priceText, CustomTextView totalText) {
        // The count is the observed local fields: one slot per included binding.
        super(bindingComponent, root, 1);
        this.header = header;
        this.bidPriceText = bidPriceText;
        this.quantityText = quantityText;
        this.scripNameText = scripNameText;
        this.actionButton = actionButton;
        this.amountText = amountText;
        this.exchangeText = exchangeText;
        this.priceText = priceText;
        this.totalText = totalText;
    }
}
