/*
 * Keeps final references to the views of the basket order report dialog, including three nested
 * bindings for the quote header, the OHLC and depth block, and the footer. A concrete subclass
 * builds those nested bindings and the plain views, then passes them all to the constructor once.
 * Unlike the other bindings in this package, it reports three local fields to the base class, the
 * same as its number of nested bindings. Showing or hiding rows such as the bracket target, stop
 * loss and trailing rows is left to the code that uses the binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Views of the basket order report dialog: the header, the order details with their bracket rows,
 * the OHLC and market depth, and the footer actions.
 */
public abstract class BasketReportBinding extends ViewDataBinding {

    /**
     * header, ohlcMktDepth and footer are bindings, not views: their inner views are reached
     * through their own fields, and each one's top view through getRoot().
     */
    public final BaseQuoteBinding header;

    public final TextQuadBinding ohlcMktDepth;

    public final DialogFooterBasketBinding footer;

    public final LinearLayout detailsContainer;

    public final LinearLayout ohlcContainer;

    public final LinearLayout depthContainer;

    public final LinearLayout menuContainer;

    public final LinearLayout dialogContainer;

    /**
     * The three bracket rows are layout containers, so showing or hiding one changes its whole row
     * at once.
     */
    public final RelativeLayout bracketTargetRow;

    public final RelativeLayout bracketStopLossRow;

    public final RelativeLayout bracketTrailingRow;

    public final CustomTextView bookProfitText;

    public final CustomTextView marginText;

    public final CustomTextView priceText;

    public final CustomTextView quantityText;

    public final CustomTextView productTypeText;

    public final CustomTextView totalValueText;

    public final CustomTextView dateText;

    public final CustomTextView orderTypeText;

    public final CustomTextView stopLossText;

    public final CustomTextView trailStartText;

    public final CustomTextView triggerPriceText;

    public BasketReportBinding(Object bindingComponent, View root, BaseQuoteBinding header,
            TextQuadBinding ohlcMktDepth, DialogFooterBasketBinding footer,
            LinearLayout detailsContainer, LinearLayout ohlcContainer, LinearLayout depthContainer,
            LinearLayout menuContainer, LinearLayout dialogContainer,
            RelativeLayout bracketTargetRow, RelativeLayout bracketStopLossRow,
            RelativeLayout bracketTrailingRow, CustomTextView bookProfitText,
            CustomTextView marginText, CustomTextView priceText, CustomTextView quantityText,
            CustomTextView productTypeText, CustomTextView totalValueText, CustomTextView dateText,
            CustomTextView orderTypeText, CustomTextView stopLossText,
            CustomTextView trailStartText, CustomTextView triggerPriceText) {
        // The 3 gives the base class three local field observer slots, indices 0 to 2, one more
        // than the highest index it accepts; an observer registered at index 3 or above would fall
        // outside them.
        super(bindingComponent, root, 3);
        this.header = header;
        this.ohlcMktDepth = ohlcMktDepth;
        this.footer = footer;
        this.detailsContainer = detailsContainer;
        this.ohlcContainer = ohlcContainer;
        this.depthContainer = depthContainer;
        this.menuContainer = menuContainer;
        this.dialogContainer = dialogContainer;
        this.bracketTargetRow = bracketTargetRow;
        this.bracketStopLossRow = bracketStopLossRow;
        this.bracketTrailingRow = bracketTrailingRow;
        this.bookProfitText = bookProfitText;
        this.marginText = marginText;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.productTypeText = productTypeText;
        this.totalValueText = totalValueText;
        this.dateText = dateText;
        this.orderTypeText = orderTypeText;
        this.stopLossText = stopLossText;
        this.trailStartText = trailStartText;
        this.triggerPriceText = triggerPriceText;
    }
}
