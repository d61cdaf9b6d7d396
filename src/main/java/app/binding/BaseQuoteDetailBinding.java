/*
 * Keeps final references to the views of the index quote sheet and declares one bindable value,
 * the quote being shown. A concrete subclass passes every view into the constructor once and
 * supplies setQuote, which decides how a quote reaches these views. The base class only stores
 * views and never reads quote itself. Code that changes the shown index should go through
 * setQuote, because writing the field runs none of the subclass's logic.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import feed.FeedItem;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Views of the index quote sheet: the day's and year's prices, advances and declines, and the alert,
 * chart, detail quote, option chain and more actions.
 */
public abstract class BaseQuoteDetailBinding extends ViewDataBinding {

    public final LinearLayout alertContainer;

    public final RelativeLayout rootLayout;

    public final LinearLayout chartContainer;

    public final LinearLayout detailQuoteContainer;

    public final ImageView alertIcon;

    public final ImageView detailQuoteIcon;

    public final ImageView moreIcon;

    public final ImageView optionChainIcon;

    public final LinearLayout moreContainer;

    public final LinearLayout optionChainContainer;

    public final CustomTextView tvAdvance;

    public final CustomTextView tvDecline;

    public final CustomTextView tvHigh;

    public final CustomTextView tvLow;

    public final CustomTextView tvOpen;

    public final CustomTextView tvPrevClose;

    public final CustomTextView tvStable;

    public final CustomTextView tvYearHigh;

    public final CustomTextView tvYearLow;

    /**
     * Arguments are stored in the order given with no null checks, and every one becomes a final
     * field: first the containers and their icons, then the price and advance/decline texts.
     */
    public BaseQuoteDetailBinding(Object bindingComponent, View root, LinearLayout alertContainer,
            RelativeLayout rootLayout, LinearLayout chartContainer,
            LinearLayout detailQuoteContainer, ImageView alertIcon, ImageView detailQuoteIcon,
            ImageView moreIcon, ImageView optionChainIcon, LinearLayout moreContainer,
            LinearLayout optionChainContainer, CustomTextView tvAdvance, CustomTextView tvDecline,
            CustomTextView tvHigh, CustomTextView tvLow, CustomTextView tvOpen,
            CustomTextView tvPrevClose, CustomTextView tvStable, CustomTextView tvYearHigh,
            CustomTextView tvYearLow) {
        // A local field count of 0 gives the base class no observer slots, so nothing in this
        // binding watches the quote object for changes.
        super(bindingComponent, root, 0);
        this.alertContainer = alertContainer;
        this.rootLayout = rootLayout;
        this.chartContainer = chartContainer;
        this.detailQuoteContainer = detailQuoteContainer;
        this.alertIcon = alertIcon;
        this.detailQuoteIcon = detailQuoteIcon;
        this.moreIcon = moreIcon;
        this.optionChainIcon = optionChainIcon;
        this.moreContainer = moreContainer;
        this.optionChainContainer = optionChainContainer;
        this.tvAdvance = tvAdvance;
        this.tvDecline = tvDecline;
        this.tvHigh = tvHigh;
        this.tvLow = tvLow;
        this.tvOpen = tvOpen;
        this.tvPrevClose = tvPrevClose;
        this.tvStable = tvStable;
        this.tvYearHigh = tvYearHigh;
        this.tvYearLow = tvYearLow;
    }

    /** The index quote shown. */
    public FeedItem quote;

    /**
     * This is abstract, so each concrete subclass defines what a new quote does to the views; the
     * quote field is public and not final, and assigning it directly bypasses this method.
     */
    public abstract void setQuote(FeedItem quote);
}
