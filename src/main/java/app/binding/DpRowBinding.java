package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.AutoScrollableTextView;
import com.renbevel.genericmodule.customViews.CustomCheckbox;
import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Views of one holding row of the DP to margin transfer: the checkbox, scrip name, quantity, value
 * after haircut and the quantity to transfer.
 */
public abstract class DpRowBinding extends ViewDataBinding {

    public final CustomCheckbox checkbox;

    public final CustomEdittext input;

    public final CustomTextView amount;

    public final CustomTextView quantity;

    public final AutoScrollableTextView scripName;

    public DpRowBinding(Object bindingComponent, View root, CustomCheckbox checkbox,
            CustomEdittext input, CustomTextView amount, CustomTextView quantity,
            AutoScrollableTextView scripName) {
        super(bindingComponent, root, 0);
        this.checkbox = checkbox;
        this.input = input;
        this.amount = amount;
        this.quantity = quantity;
        this.scripName = scripName;
    }
}
