/*
 * Holds the views of one order book row as final fields, set once by a concrete subclass.
 * statusIndicator is a bare View, modifyIcon an ImageView and cancelIcon a LinearLayout, so the
 * two icons are of different view types. detailsView is a separate layout, and the order columns
 * are eleven FontTextViewReport texts.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.FontTextViewReport;

/**
 * Base binding for an order book row: status dot, action icon, details panel and the order
 * columns.
 */
public abstract class OrderListBaseBinding extends ViewDataBinding {
    public final View statusIndicator;
    public final ImageView modifyIcon;
    public final LinearLayout detailsView;
    public final LinearLayout cancelIcon;
    public final FontTextViewReport tvBuySell;
    public final FontTextViewReport tvExpiry;
    public final FontTextViewReport tvExecutedQty;
    public final FontTextViewReport tvPriceChange;
    public final FontTextViewReport tvOptionInfo;
    public final FontTextViewReport tvQty;
    public final FontTextViewReport tvPriceInfo;
    public final FontTextViewReport tvProduct;
    public final FontTextViewReport tvOrderTime;
    public final FontTextViewReport tvScripName;
    public final FontTextViewReport tvStatus;

    /**
     * Eleven arguments of the same text type follow the four layout views. Swapped ones still
     * compile, so keep this order when passing them.
     */
    public OrderListBaseBinding(Object bindingComponent, View root, View statusIndicator,
            ImageView modifyIcon, LinearLayout detailsView, LinearLayout cancelIcon,
            FontTextViewReport tvBuySell, FontTextViewReport tvExpiry,
            FontTextViewReport tvExecutedQty, FontTextViewReport tvPriceChange,
            FontTextViewReport tvOptionInfo, FontTextViewReport tvQty,
            FontTextViewReport tvPriceInfo, FontTextViewReport tvProduct,
            FontTextViewReport tvOrderTime, FontTextViewReport tvScripName,
            FontTextViewReport tvStatus) {
        // No included binding is present, so the local field count is 0.
        super(bindingComponent, root, 0);
        this.statusIndicator = statusIndicator;
        this.modifyIcon = modifyIcon;
        this.detailsView = detailsView;
        this.cancelIcon = cancelIcon;
        this.tvBuySell = tvBuySell;
        this.tvExpiry = tvExpiry;
        this.tvExecutedQty = tvExecutedQty;
        this.tvPriceChange = tvPriceChange;
        this.tvOptionInfo = tvOptionInfo;
        this.tvQty = tvQty;
        this.tvPriceInfo = tvPriceInfo;
        this.tvProduct = tvProduct;
        this.tvOrderTime = tvOrderTime;
        this.tvScripName = tvScripName;
        this.tvStatus = tvStatus;
    }
}
