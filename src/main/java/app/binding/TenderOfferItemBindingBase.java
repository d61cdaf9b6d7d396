/*
 * Holds final references to one report card and its seven text views, plus a mutable report field
 * for the data shown in the card. The views are passed through the constructor, but the report is
 * left out of it, so it stays null until it is assigned.
 */
package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.ipo.model.TenderOfferReport;
import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Base binding for a tender offer report card.
 */
public abstract class TenderOfferItemBindingBase extends ViewDataBinding {
    /** The report bound to the card; set through setVariable. */
    public TenderOfferReport tenderOffer;

    /**
     * The view fields are final, unlike tenderOffer above, so they keep the views given at
     * construction.
     */
    public final CardView cardView;
    public final CustomTextView acceptedQtyText;
    public final CustomTextView amountText;
    public final CustomTextView nameText;
    public final CustomTextView oTypeText;
    public final CustomTextView sideText;
    public final CustomTextView statusText;
    public final CustomTextView typeText;

    /**
     * The seven text parameters are all CustomTextView, so the call must keep the declared order.
     */
    public TenderOfferItemBindingBase(Object bindingComponent, View root, CardView cardView,
            CustomTextView acceptedQtyText, CustomTextView amountText, CustomTextView nameText,
            CustomTextView oTypeText, CustomTextView sideText, CustomTextView statusText,
            CustomTextView typeText) {
        // A local field count of 0 means no observable data fields are tracked, even though the
        // class holds the report field.
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.acceptedQtyText = acceptedQtyText;
        this.amountText = amountText;
        this.nameText = nameText;
        this.oTypeText = oTypeText;
        this.sideText = sideText;
        this.statusText = statusText;
        this.typeText = typeText;
    }
}
