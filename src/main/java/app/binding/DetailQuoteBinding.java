/*
 * Keeps final references to the detail quote screen's views and declares one bindable value, the
 * scrip shown. A concrete subclass passes the views to the constructor once and implements
 * setScrip to decide how a scrip reaches them; this class never reads the scrip field itself.
 * There are two price pairs, tvLtp with tvChange and tvCashLtp with tvCashChange, so code that
 * updates prices must pick the right pair.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

/**
 * Views of the detail quote screen: scrip, exchange, expiry, price and change, the cash market price,
 * the buy, sell, watchlist and alert buttons, and the tabs.
 */
public abstract class DetailQuoteBinding extends ViewDataBinding {

    public final RelativeLayout cashLayout;

    public final ImageView btnAddMW;

    public final ImageView btnBuy;

    public final ImageView btnPriceAlert;

    public final ImageView btnSell;

    public final ImageView ivIndexDropdown;

    public final CustomTextView tvCashLtp;

    public final CustomTextView tvCashChange;

    public final CustomTextView tvLastUpdated;

    public final LinearLayout layoutActionButtons;

    /**
     * rvTabs needs an adapter and a layout manager from the caller before any tab shows.
     */
    public final RecyclerView rvTabs;

    public final CustomTextView tvExpiry;

    public final CustomTextView tvExchange;

    public final CustomTextView tvLtp;

    public final CustomTextView tvChange;

    public final CustomTextView tvScripName;

    public DetailQuoteBinding(Object bindingComponent, View root, RelativeLayout cashLayout,
            ImageView btnAddMW, ImageView btnBuy, ImageView btnPriceAlert, ImageView btnSell,
            ImageView ivIndexDropdown, CustomTextView tvCashLtp, CustomTextView tvCashChange,
            CustomTextView tvLastUpdated, LinearLayout layoutActionButtons, RecyclerView rvTabs,
            CustomTextView tvExpiry, CustomTextView tvExchange, CustomTextView tvLtp,
            CustomTextView tvChange, CustomTextView tvScripName) {
        // Zero local fields gives the base class no observer slots, so nothing here watches the
        // scrip for changes.
        super(bindingComponent, root, 0);
        this.cashLayout = cashLayout;
        this.btnAddMW = btnAddMW;
        this.btnBuy = btnBuy;
        this.btnPriceAlert = btnPriceAlert;
        this.btnSell = btnSell;
        this.ivIndexDropdown = ivIndexDropdown;
        this.tvCashLtp = tvCashLtp;
        this.tvCashChange = tvCashChange;
        this.tvLastUpdated = tvLastUpdated;
        this.layoutActionButtons = layoutActionButtons;
        this.rvTabs = rvTabs;
        this.tvExpiry = tvExpiry;
        this.tvExchange = tvExchange;
        this.tvLtp = tvLtp;
        this.tvChange = tvChange;
        this.tvScripName = tvScripName;
    }

    /** The scrip shown. */
    public IScrip scrip;

    /**
     * This is abstract, so the subclass decides what a new scrip does; assigning the public,
     * non-final scrip field directly skips this method.
     */
    public abstract void setScrip(IScrip scrip);
}
