/*
 * Abstract binding base for an order book screen. A subclass passes in three included layout
 * bindings, an image, a title and many layout and text views, which the constructor stores once in
 * final fields, and then implements bindOrderBook to show a ReportOrderBookModel on them. Only
 * orderBookModel can change; the constructor never sets it, so it is null until other code assigns
 * it. The super call reserves three local-field slots with ViewDataBinding, where the other bases
 * in this package pass zero.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.reports.model.ReportOrderBookModel;
import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class OrderBookBinding extends ViewDataBinding {

    /**
     * Not final and never assigned in this class, so it holds null until a subclass or caller sets
     * it.
     */
    public ReportOrderBookModel orderBookModel;
    /**
     * These three are bindings of included layouts rather than plain views, so the views inside
     * them are reached through these objects.
     */
    public final BaseQuoteBinding headerInclude;
    public final TextQuadBinding footerInclude;
    public final DialogFooterBinding2 contentInclude;
    public final ImageView logoImage;
    public final CustomTextView titleText;
    public final LinearLayout totalsLayout;
    public final LinearLayout priceLayout;
    public final LinearLayout quantityLayout;
    public final LinearLayout chargesLayout;
    public final LinearLayout marginLayout;
    public final LinearLayout statusLayout;
    public final LinearLayout detailsLayout;
    public final LinearLayout actionsLayout;
    /**
     * Five RelativeLayout panels, stored as given with no null check, so a null argument stays
     * null.
     */
    public final RelativeLayout leftPanel;
    public final RelativeLayout centerPanel;
    public final RelativeLayout rightPanel;
    public final RelativeLayout topPanel;
    public final RelativeLayout bottomPanel;
    /**
     * orderValue0 through orderValue31 plus orderValue00 make 33 text views, each taken unchanged
     * from the argument of the same name.
     */
    public final CustomTextView orderValue0;
    public final CustomTextView orderValue00;
    public final CustomTextView orderValue1;
    public final CustomTextView orderValue2;
    public final CustomTextView orderValue3;
    public final CustomTextView orderValue4;
    public final CustomTextView orderValue5;
    public final CustomTextView orderValue6;
    public final CustomTextView orderValue7;
    public final CustomTextView orderValue8;
    public final CustomTextView orderValue9;
    public final CustomTextView orderValue10;
    public final CustomTextView orderValue11;
    public final CustomTextView orderValue12;
    public final CustomTextView orderValue13;
    public final CustomTextView orderValue14;
    public final CustomTextView orderValue15;
    public final CustomTextView orderValue16;
    public final CustomTextView orderValue17;
    public final CustomTextView orderValue18;
    public final CustomTextView orderValue19;
    public final CustomTextView orderValue20;
    public final CustomTextView orderValue21;
    public final CustomTextView orderValue22;
    public final CustomTextView orderValue23;
    public final CustomTextView orderValue24;
    public final CustomTextView orderValue25;
    public final CustomTextView orderValue26;
    public final CustomTextView orderValue27;
    public final CustomTextView orderValue28;
    public final CustomTextView orderValue29;
    public final CustomTextView orderValue30;
    public final CustomTextView orderValue31;


    /**
     * Each argument maps onto the field of the same name, and this signature fixes their order, so
     * every subclass must pass views in exactly this order. Swapping two arguments of the same
     * type compiles without error but puts views in the wrong fields.
     */
    public OrderBookBinding(Object bindingComponent, View root, BaseQuoteBinding headerInclude, TextQuadBinding footerInclude,
                               DialogFooterBinding2 contentInclude, ImageView logoImage, CustomTextView titleText,
                               LinearLayout totalsLayout, LinearLayout priceLayout, LinearLayout quantityLayout,
                               LinearLayout chargesLayout, LinearLayout marginLayout, LinearLayout statusLayout,
                               LinearLayout detailsLayout, LinearLayout actionsLayout, RelativeLayout leftPanel,
                               RelativeLayout centerPanel, RelativeLayout rightPanel, RelativeLayout topPanel,
                               RelativeLayout bottomPanel, CustomTextView orderValue0, CustomTextView orderValue00, CustomTextView orderValue1,
                               CustomTextView orderValue2, CustomTextView orderValue3, CustomTextView orderValue4,
                               CustomTextView orderValue5, CustomTextView orderValue6, CustomTextView orderValue7,
                               CustomTextView orderValue8, CustomTextView orderValue9, CustomTextView orderValue10,
                               CustomTextView orderValue11, CustomTextView orderValue12, CustomTextView orderValue13,
                               CustomTextView orderValue14, CustomTextView orderValue15, CustomTextView orderValue16,
                               CustomTextView orderValue17, CustomTextView orderValue18, CustomTextView orderValue19,
                               CustomTextView orderValue20, CustomTextView orderValue21, CustomTextView orderValue22,
                               CustomTextView orderValue23, CustomTextView orderValue24, CustomTextView orderValue25,
                               CustomTextView orderValue26, CustomTextView orderValue27, CustomTextView orderValue28,
                               CustomTextView orderValue29, CustomTextView orderValue30, CustomTextView orderValue31) {
        // 3 is the local field count, from which ViewDataBinding sizes its storage for per-field
        // listeners; the other bases here pass 0.
        super(bindingComponent, root, 3);
        // Each final field must be assigned exactly once before the constructor returns, so any
        // new field needs its own assignment in this list.
        this.headerInclude = headerInclude;
        this.footerInclude = footerInclude;
        this.contentInclude = contentInclude;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.totalsLayout = totalsLayout;
        this.priceLayout = priceLayout;
        this.quantityLayout = quantityLayout;
        this.chargesLayout = chargesLayout;
        this.marginLayout = marginLayout;
        this.statusLayout = statusLayout;
        this.detailsLayout = detailsLayout;
        this.actionsLayout = actionsLayout;
        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.orderValue0 = orderValue0;
        this.orderValue00 = orderValue00;
        this.orderValue1 = orderValue1;
        this.orderValue2 = orderValue2;
        this.orderValue3 = orderValue3;
        this.orderValue4 = orderValue4;
        this.orderValue5 = orderValue5;
        this.orderValue6 = orderValue6;
        this.orderValue7 = orderValue7;
        this.orderValue8 = orderValue8;
        this.orderValue9 = orderValue9;
        this.orderValue10 = orderValue10;
        this.orderValue11 = orderValue11;
        this.orderValue12 = orderValue12;
        this.orderValue13 = orderValue13;
        this.orderValue14 = orderValue14;
        this.orderValue15 = orderValue15;
        this.orderValue16 = orderValue16;
        this.orderValue17 = orderValue17;
        this.orderValue18 = orderValue18;
        this.orderValue19 = orderValue19;
        this.orderValue20 = orderValue20;
        this.orderValue21 = orderValue21;
        this.orderValue22 = orderValue22;
        this.orderValue23 = orderValue23;
        this.orderValue24 = orderValue24;
        this.orderValue25 = orderValue25;
        this.orderValue26 = orderValue26;
        this.orderValue27 = orderValue27;
        this.orderValue28 = orderValue28;
        this.orderValue29 = orderValue29;
        this.orderValue30 = orderValue30;
        this.orderValue31 = orderValue31;
    }

    /**
     * Each subclass decides how a ReportOrderBookModel appears on these views; nothing in this
     * class calls it, so callers must invoke it themselves.
     */
    public abstract void bindOrderBook(ReportOrderBookModel orderBook);
}
