/*
 * Holds the IPO order confirmation dialog's views as final fields, handed in once by a concrete
 * subclass. Besides the included header, the application number and bid id each have both a
 * RelativeLayout field and a text field. Category, demat account, company, price, quantity, UPI id
 * and value are single texts, and btnConfirm is a text view.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Base binding for the IPO order confirmation dialog; header is the included dialog header.
 */
public abstract class OrderConfirmationBindingBase extends ViewDataBinding {
    /**
     * rootLayout is kept as its own field beside the root View given to ViewDataBinding.
     */
    public final RelativeLayout rootLayout;
    /**
     * This is the only included binding, so it alone fills the one observed slot requested in the
     * super call.
     */
    public final BaseQuoteBinding header;
    public final RelativeLayout layoutAppNo;
    public final RelativeLayout layoutBidId;
    public final CustomTextView tvAppNo;
    public final CustomTextView tvCategory;
    public final CustomTextView btnConfirm;
    public final CustomTextView tvDematAccount;
    public final CustomTextView tvCompanyName;
    public final CustomTextView tvBidId;
    public final CustomTextView tvPrice;
    public final CustomTextView tvQuantity;
    public final CustomTextView tvUpiId;
    public final CustomTextView tvValue;

    /**
     * Ten CustomTextView arguments come in a row. Swapped ones still compile, so pass them in
     * exactly this order.
     */
    public OrderConfirmationBindingBase(Object bindingComponent, View root,
            RelativeLayout rootLayout, BaseQuoteBinding header, RelativeLayout layoutAppNo,
            RelativeLayout layoutBidId, CustomTextView tvAppNo, CustomTextView tvCategory,
            CustomTextView btnConfirm, CustomTextView tvDematAccount, CustomTextView tvCompanyName,
            CustomTextView tvBidId, CustomTextView tvPrice, CustomTextView tvQuantity,
            CustomTextView tvUpiId, CustomTextView tvValue) {
        // The count is the observed local fields: one slot per included binding.
        super(bindingComponent, root, 1);
        this.rootLayout = rootLayout;
        this.header = header;
        this.layoutAppNo = layoutAppNo;
        this.layoutBidId = layoutBidId;
        this.tvAppNo = tvAppNo;
        this.tvCategory = tvCategory;
        this.btnConfirm = btnConfirm;
        this.tvDematAccount = tvDematAccount;
        this.tvCompanyName = tvCompanyName;
        this.tvBidId = tvBidId;
        this.tvPrice = tvPrice;
        this.tvQuantity = tvQuantity;
        this.tvUpiId = tvUpiId;
        this.tvValue = tvValue;
    }
}
