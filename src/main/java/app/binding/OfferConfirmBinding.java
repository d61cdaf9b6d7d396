/*
 * Holds the bond offer confirmation sheet's views as final fields, filled once through the
 * constructor by a concrete subclass. The header arrives as an included BaseQuoteBinding. The
 * confirm control btnConfirm is a CustomTextView, like the six value texts, rather than a button
 * class.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Views of the bond offer confirmation sheet: the header, the company, offer type, DP id, price,
 * quantity and amount, and the confirm button.
 */
public abstract class OfferConfirmBinding extends ViewDataBinding {

    public final BaseQuoteBinding dialogHeader;

    public final CustomTextView tvAmount;

    public final CustomTextView tvCompanyName;

    public final CustomTextView btnConfirm;

    public final CustomTextView tvDpClientId;

    public final CustomTextView tvQuantity;

    public final CustomTextView tvOfferPrice;

    public final CustomTextView tvOfferType;

    public OfferConfirmBinding(Object bindingComponent, View root, BaseQuoteBinding dialogHeader,
            CustomTextView tvAmount, CustomTextView tvCompanyName, CustomTextView btnConfirm,
            CustomTextView tvDpClientId, CustomTextView tvQuantity, CustomTextView tvOfferPrice,
            CustomTextView tvOfferType) {
        // One observed local field is requested, for the included dialogHeader binding.
        super(bindingComponent, root, 1);
        this.dialogHeader = dialogHeader;
        this.tvAmount = tvAmount;
        this.tvCompanyName = tvCompanyName;
        this.btnConfirm = btnConfirm;
        this.tvDpClientId = tvDpClientId;
        this.tvQuantity = tvQuantity;
        this.tvOfferPrice = tvOfferPrice;
        this.tvOfferType = tvOfferType;
    }
}
