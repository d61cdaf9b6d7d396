/*
 * Keeps final references to one bill summary row's views, which a concrete subclass sets once
 * through the constructor. No variables are bound, so each row's texts are set by the code that
 * fills the list.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Views of one bill summary row: date, bill number, exchange and net amount.
 */
public abstract class CreditRowBindingBase extends ViewDataBinding {

    public final LinearLayout rootLayout;

    public final CustomTextView netAmountText;

    public final CustomTextView billNoText;

    public final CustomTextView dateText;

    public final CustomTextView exchangeText;

    public CreditRowBindingBase(Object bindingComponent, View root, LinearLayout rootLayout,
            CustomTextView netAmountText, CustomTextView billNoText, CustomTextView dateText,
            CustomTextView exchangeText) {
        // Zero local fields means the base class tracks no observers for this row.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.netAmountText = netAmountText;
        this.billNoText = billNoText;
        this.dateText = dateText;
        this.exchangeText = exchangeText;
    }
}
