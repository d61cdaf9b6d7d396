/*
 * Holds the OFS order form's views as final fields, stored once by the constructor for a concrete
 * subclass. scripName, cutOffPrice, floorPrice and orderValue are CustomEdittext like the two bid
 * inputs. The exchange prices, order id, divider and terms link are texts. The cut-off and terms
 * choices are checkboxes, and the order is placed from a CustomButton.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomButton;
import com.renbevel.genericmodule.customViews.CustomCheckbox;
import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Base binding for the OFS order form: scrip, exchange prices, bid quantity and price, the
 * cut-off and terms checks and the place-order button.
 */
public abstract class OfsFormBinding extends ViewDataBinding {
    /**
     * toolbar is a plain View rather than an included binding, so it takes no observed slot.
     */
    public final View toolbar;
    public final CustomTextView bseLabel;
    public final CustomTextView bsePrice;
    public final CustomButton placeOrderButton;
    public final CustomCheckbox cutOffCheckBox;
    public final CustomCheckbox termsCheckBox;
    public final CustomEdittext bidPriceInput;
    public final CustomEdittext bidQuantityInput;
    public final CustomEdittext scripName;
    public final CustomTextView nseLabel;
    public final CustomTextView nsePrice;
    public final CustomEdittext cutOffPrice;
    public final CustomEdittext floorPrice;
    public final CustomTextView orderId;
    public final CustomEdittext orderValue;
    public final CustomTextView priceDivider;
    public final CustomTextView termsLink;

    /**
     * Many arguments share a type, such as the five CustomEdittext and the seven CustomTextView.
     * Swapped arguments still compile, so keep exactly this order.
     */
    public OfsFormBinding(Object bindingComponent, View root, View toolbar,
            CustomTextView bseLabel, CustomTextView bsePrice, CustomButton placeOrderButton,
            CustomCheckbox cutOffCheckBox, CustomCheckbox termsCheckBox,
            CustomEdittext bidPriceInput, CustomEdittext bidQuantityInput,
            CustomEdittext scripName, CustomTextView nseLabel, CustomTextView nsePrice,
            CustomEdittext cutOffPrice, CustomEdittext floorPrice, CustomTextView orderId,
            CustomEdittext orderValue, CustomTextView priceDivider, CustomTextView termsLink) {
        // The local field count is 0 because toolbar is typed as View, leaving no included binding
        // to observe. The confirmation sheets, by contrast, pass 1 for their header.
        super(bindingComponent, root, 0);
        this.toolbar = toolbar;
        this.bseLabel = bseLabel;
        this.bsePrice = bsePrice;
        this.placeOrderButton = placeOrderButton;
        this.cutOffCheckBox = cutOffCheckBox;
        this.termsCheckBox = termsCheckBox;
        this.bidPriceInput = bidPriceInput;
        this.bidQuantityInput = bidQuantityInput;
        this.scripName = scripName;
        this.nseLabel = nseLabel;
        this.nsePrice = nsePrice;
        this.cutOffPrice = cutOffPrice;
        this.floorPrice = floorPrice;
        this.orderId = orderId;
        this.orderValue = orderValue;
        this.priceDivider = priceDivider;
        this.termsLink = termsLink;
    }
}
