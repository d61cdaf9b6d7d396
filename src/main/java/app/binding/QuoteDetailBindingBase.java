/*
 * Exposes typed references to the twenty views of the market depth sheet: the OHLC texts, the buy
 * and sell buttons, the quick-action icons and the layouts that wrap them. A concrete subclass
 * passes each view to the constructor, which stores it in a final field. Each action appears both
 * as an ImageView icon and as the LinearLayout around it, so callers can set a click listener or
 * visibility on either one. Once the binding is built, the references cannot change.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Base binding for the market depth bottom sheet: OHLC texts, buy and sell buttons and the
 * row of quick actions.
 */
public abstract class QuoteDetailBindingBase extends ViewDataBinding {
    /**
     * The containers and the ImageViews inside them are held separately; hiding a container hides
     * its icon as well, but hiding only the icon leaves the container in the layout.
     */
    public final LinearLayout alertContainer;
    public final RelativeLayout rootLayout;
    public final CustomTextView btnBuy;
    public final CustomTextView btnSell;
    /**
     * Chart and detail quote each have a container field, but only detail quote also has an icon
     * field of its own.
     */
    public final LinearLayout chartContainer;
    public final LinearLayout detailQuoteContainer;
    public final ImageView ivAlert;
    public final ImageView ivDetailQuote;
    public final ImageView ivMore;
    public final ImageView ivOptionChain;
    public final ImageView ivWatchlist;
    /**
     * This separator and the secondary row are separate fields, so showing or hiding the row does
     * not by itself change the separator.
     */
    public final LinearLayout secondarySeparator;
    public final RelativeLayout secondaryRow;
    public final LinearLayout melneTorContainer;
    public final LinearLayout optionChainContainer;
    public final CustomTextView closeView;
    public final CustomTextView highView;
    public final CustomTextView lowView;
    public final CustomTextView openView;
    public final LinearLayout watchlistContainer;

    /**
     * The order of parameters follows the field declarations. Many share a type (five ImageViews,
     * six LinearLayouts, six CustomTextViews), so a swapped pair compiles but wires the wrong
     * view.
     */
    public QuoteDetailBindingBase(Object bindingComponent, View root, LinearLayout alertContainer,
            RelativeLayout rootLayout, CustomTextView btnBuy, CustomTextView btnSell,
            LinearLayout chartContainer, LinearLayout detailQuoteContainer, ImageView ivAlert,
            ImageView ivDetailQuote, ImageView ivMore, ImageView ivOptionChain,
            ImageView ivWatchlist, LinearLayout secondarySeparator, RelativeLayout secondaryRow,
            LinearLayout melneTorContainer, LinearLayout optionChainContainer,
            CustomTextView closeView, CustomTextView highView, CustomTextView lowView,
            CustomTextView openView, LinearLayout watchlistContainer) {
        // A count of 0 tells ViewDataBinding that no observable data fields are tracked here.
        super(bindingComponent, root, 0);
        this.alertContainer = alertContainer;
        this.rootLayout = rootLayout;
        this.btnBuy = btnBuy;
        this.btnSell = btnSell;
        this.chartContainer = chartContainer;
        this.detailQuoteContainer = detailQuoteContainer;
        this.ivAlert = ivAlert;
        this.ivDetailQuote = ivDetailQuote;
        this.ivMore = ivMore;
        this.ivOptionChain = ivOptionChain;
        this.ivWatchlist = ivWatchlist;
        this.secondarySeparator = secondarySeparator;
        this.secondaryRow = secondaryRow;
        this.melneTorContainer = melneTorContainer;
        this.optionChainContainer = optionChainContainer;
        this.closeView = closeView;
        this.highView = highView;
        this.lowView = lowView;
        this.openView = openView;
        this.watchlistContainer = watchlistContainer;
    }
}
