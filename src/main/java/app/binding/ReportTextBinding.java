package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Holds a LinearLayout container and a fixed set of CustomTextView fields for a text report
 * layout. Subclasses supply each view from their own binding slots.
 */
public abstract class ReportTextBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final CustomTextView amountText;
    public final CustomTextView balanceText;
    public final CustomTextView dateText;
    public final CustomTextView detailText;
    public final CustomTextView discountText;
    public final CustomTextView feeText;
    public final CustomTextView infoText;
    public final CustomTextView labelText;
    public final CustomTextView noteText;
    public final CustomTextView priceText;
    public final CustomTextView quantityText;
    public final CustomTextView rateText;
    public final CustomTextView statusText;
    public final CustomTextView subtitleText;
    public final CustomTextView summaryText;
    public final CustomTextView taxText;
    public final CustomTextView textA;
    public final CustomTextView textB;
    public final CustomTextView textC;
    public final CustomTextView textD;
    public final CustomTextView textE;
    public final CustomTextView textF;
    public final CustomTextView textG;
    public final CustomTextView textH;
    public final CustomTextView textI;
    public final CustomTextView textJ;
    public final CustomTextView textK;
    public final CustomTextView textL;
    public final CustomTextView textM;
    public final CustomTextView textN;
    public final CustomTextView titleText;
    public final CustomTextView totalText;
    public final CustomTextView valueText;

    /**
     * Parameters come in alphabetical order, except container2, which sits between summaryText2
     * and taxText2. Callers must pass views in exactly this order, because every parameter has the
     * same type and a swap would not be caught.
     */
    public ReportTextBinding(Object _bindingComponent, View _root, CustomTextView amountText2, CustomTextView balanceText2, CustomTextView dateText2, CustomTextView detailText2, CustomTextView discountText2, CustomTextView feeText2, CustomTextView infoText2, CustomTextView labelText2, CustomTextView noteText2, CustomTextView priceText2, CustomTextView quantityText2, CustomTextView rateText2, CustomTextView statusText2, CustomTextView subtitleText2, CustomTextView summaryText2, LinearLayout container2, CustomTextView taxText2, CustomTextView textA2, CustomTextView textB2, CustomTextView textC2, CustomTextView textD2, CustomTextView textE2, CustomTextView textF2, CustomTextView textG2, CustomTextView textH2, CustomTextView textI2, CustomTextView textJ2, CustomTextView textK2, CustomTextView textL2, CustomTextView textM2, CustomTextView textN2, CustomTextView titleText2, CustomTextView totalText2, CustomTextView valueText2) {
        // The 0 means no observable fields are tracked locally.
        super(_bindingComponent, _root, 0);
        this.amountText = amountText2;
        this.balanceText = balanceText2;
        this.dateText = dateText2;
        this.detailText = detailText2;
        this.discountText = discountText2;
        this.feeText = feeText2;
        this.infoText = infoText2;
        this.labelText = labelText2;
        this.noteText = noteText2;
        this.priceText = priceText2;
        this.quantityText = quantityText2;
        this.rateText = rateText2;
        this.statusText = statusText2;
        this.subtitleText = subtitleText2;
        this.summaryText = summaryText2;
        this.taxText = taxText2;
        this.textA = textA2;
        this.textB = textB2;
        this.textC = textC2;
        this.textD = textD2;
        this.textE = textE2;
        this.textF = textF2;
        this.textG = textG2;
        this.textH = textH2;
        this.textI = textI2;
        this.textJ = textJ2;
        this.textK = textK2;
        this.textL = textL2;
        this.textM = textM2;
        this.textN = textN2;
        this.titleText = titleText2;
        this.totalText = totalText2;
        this.valueText = valueText2;
        // The container is assigned last but is still final. All fields are set before the
        // constructor returns.
        this.container = container2;
    }
}
