/*
 * Holds thirty-two text views and one LinearLayout for a report layout, each received by position
 * and kept in a final field. It declares no observable fields, so whatever fills these texts has
 * to reach them directly through the fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class ReportTextBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final CustomTextView titleText;
    /**
     * Each field is set once, from the constructor parameter whose name has an extra trailing 2.
     */
    public final CustomTextView subtitleText;
    public final CustomTextView amountText;
    public final CustomTextView dateText;
    public final CustomTextView statusText;
    public final CustomTextView detailText;
    public final CustomTextView balanceText;
    public final CustomTextView totalText;
    public final CustomTextView feeText;
    public final CustomTextView noteText;
    public final CustomTextView quantityText;
    public final CustomTextView rateText;
    public final CustomTextView priceText;
    public final CustomTextView taxText;
    public final CustomTextView discountText;
    public final CustomTextView summaryText;
    public final CustomTextView infoText;
    public final CustomTextView labelText;
    public final CustomTextView valueText;
    /**
     * Filled from parameter offerPriceText52.
     */
    public final CustomTextView offerPriceText5;
    /**
     * Parameter names append 2 to the field name: offerValueText12 feeds offerValueText1, and
     * offerValueText52 feeds offerValueText5.
     */
    public final CustomTextView offerValueText1;
    public final CustomTextView offerValueText2;
    public final CustomTextView offerValueText3;
    public final CustomTextView offerValueText4;
    public final CustomTextView offerValueText5;
    public final CustomTextView offerCountText1;
    public final CustomTextView offerCountText2;
    public final CustomTextView offerCountText3;
    public final CustomTextView offerCountText4;
    public final CustomTextView offerCountText5;
    public final CustomTextView startText;
    public final CustomTextView endText;
    public final CustomTextView updatedText;

    /**
     * Parameters come as the depth rows: five bid quantities, bid prices and bid counts, the
     * container, five offer prices, quantities and counts, then the two totals and the update time.
     * Callers must pass views in exactly this order, because a swap of two texts would not be caught.
     */
    public ReportTextBinding(Object _bindingComponent, View _root, CustomTextView titleText2, CustomTextView subtitleText2, CustomTextView amountText2, CustomTextView dateText2, CustomTextView statusText2, CustomTextView detailText2, CustomTextView balanceText2, CustomTextView totalText2, CustomTextView feeText2, CustomTextView noteText2, CustomTextView quantityText2, CustomTextView rateText2, CustomTextView priceText2, CustomTextView taxText2, CustomTextView discountText2, LinearLayout container2, CustomTextView summaryText2, CustomTextView infoText2, CustomTextView labelText2, CustomTextView valueText2, CustomTextView offerPriceText52, CustomTextView offerValueText12, CustomTextView offerValueText22, CustomTextView offerValueText32, CustomTextView offerValueText42, CustomTextView offerValueText52, CustomTextView offerCountText12, CustomTextView offerCountText22, CustomTextView offerCountText32, CustomTextView offerCountText42, CustomTextView offerCountText52, CustomTextView startText2, CustomTextView endText2, CustomTextView updatedText2) {
        // Zero means ViewDataBinding reserves no observable field slots for this binding.
        super(_bindingComponent, _root, 0);
        // Assignment order does not need to follow parameter order. Each final field is assigned
        // exactly once, and Java refuses to compile the constructor if any one is missed or set
        // twice.
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
        this.amountText = amountText2;
        this.dateText = dateText2;
        this.statusText = statusText2;
        this.detailText = detailText2;
        this.balanceText = balanceText2;
        this.totalText = totalText2;
        this.feeText = feeText2;
        this.noteText = noteText2;
        this.quantityText = quantityText2;
        this.rateText = rateText2;
        this.priceText = priceText2;
        this.taxText = taxText2;
        this.discountText = discountText2;
        this.summaryText = summaryText2;
        this.infoText = infoText2;
        this.labelText = labelText2;
        this.valueText = valueText2;
        this.offerPriceText5 = offerPriceText52;
        this.offerValueText1 = offerValueText12;
        this.offerValueText2 = offerValueText22;
        this.offerValueText3 = offerValueText32;
        this.offerValueText4 = offerValueText42;
        this.offerValueText5 = offerValueText52;
        this.offerCountText1 = offerCountText12;
        this.offerCountText2 = offerCountText22;
        this.offerCountText3 = offerCountText32;
        this.offerCountText4 = offerCountText42;
        this.offerCountText5 = offerCountText52;
        this.startText = startText2;
        this.endText = endText2;
        this.updatedText = updatedText2;
        // container comes 16th in the parameter list, between discountText2 and summaryText2, even
        // though it is assigned last.
        this.container = container2;
    }
}
