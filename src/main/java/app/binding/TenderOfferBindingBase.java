/*
 * Holds typed references to the views of the tender offer form: the submit button, the terms
 * checkbox, the two number inputs, the DP account picker and the quantity and amount texts. A
 * concrete subclass passes every view to the constructor, which stores each in a final field. The
 * offer card is held as its own nested binding, not as a plain view, so its inner views are
 * reached through that field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomButton;
import com.renbevel.genericmodule.customViews.CustomCheckbox;
import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Base binding for the tender offer form; offerDetails is the included offer card.
 */
public abstract class TenderOfferBindingBase extends ViewDataBinding {
    /**
     * Typed as plain View, so toolbar-specific methods need a cast.
     */
    public final View toolbar;
    public final CustomButton btnSubmit;
    public final CustomCheckbox cbTerms;
    public final CustomEdittext etSharesOffered;
    public final CustomEdittext etPrice;
    /**
     * This field has the type of a nested binding, which is why the constructor below tracks one
     * local field instead of zero.
     */
    public final TenderOfferBinding3 offerDetails;
    public final LinearLayout dpAccountContainer;
    public final CustomTextView tvTotalAmount;
    public final CustomTextView tvHoldingQty;
    public final CustomTextView tvEligibleQty;
    public final CustomTextView tvOrderedQty;
    public final CustomTextView tvTotalHolding;
    public final CustomTextView tvSelectDp;
    public final CustomTextView tvTermsLink;

    /**
     * The seven CustomTextView parameters and the two CustomEdittext parameters each share a type,
     * so they must be passed in the declared order.
     */
    public TenderOfferBindingBase(Object bindingComponent, View root, View toolbar,
            CustomButton btnSubmit, CustomCheckbox cbTerms, CustomEdittext etSharesOffered,
            CustomEdittext etPrice, TenderOfferBinding3 offerDetails,
            LinearLayout dpAccountContainer, CustomTextView tvTotalAmount,
            CustomTextView tvHoldingQty, CustomTextView tvEligibleQty, CustomTextView tvOrderedQty,
            CustomTextView tvTotalHolding, CustomTextView tvSelectDp, CustomTextView tvTermsLink) {
        // The count is the observed local fields: one slot per included binding.
        super(bindingComponent, root, 1);
        // Each assignment stores the argument unchanged in its final field.
        this.toolbar = toolbar;
        this.btnSubmit = btnSubmit;
        this.cbTerms = cbTerms;
        this.etSharesOffered = etSharesOffered;
        this.etPrice = etPrice;
        this.offerDetails = offerDetails;
        this.dpAccountContainer = dpAccountContainer;
        this.tvTotalAmount = tvTotalAmount;
        this.tvHoldingQty = tvHoldingQty;
        this.tvEligibleQty = tvEligibleQty;
        this.tvOrderedQty = tvOrderedQty;
        this.tvTotalHolding = tvTotalHolding;
        this.tvSelectDp = tvSelectDp;
        this.tvTermsLink = tvTermsLink;
    }
}
