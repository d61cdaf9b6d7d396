/*
 * Holds one order row's checkbox and six texts as final fields, set once by the constructor with
 * the root passed to ViewDataBinding. The caller fills the texts and reads the checkbox state.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomCheckbox;
import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Views of one filled order row in the square-off dialog: the checkbox and the order's texts.
 */
public abstract class BaseOrderRowBinding extends ViewDataBinding {

    public final CustomCheckbox selectCheckBox;

    public final CustomTextView sideText;

    public final CustomTextView tradedAmountText;

    public final CustomTextView brokerageText;

    public final CustomTextView symbolText;

    public final CustomTextView orderTimeText;

    public final CustomTextView statusText;

    /**
     * The six texts are all CustomTextViews, so the argument order must match exactly.
     */
    public BaseOrderRowBinding(Object bindingComponent, View root, CustomCheckbox selectCheckBox,
            CustomTextView sideText, CustomTextView tradedAmountText, CustomTextView brokerageText,
            CustomTextView symbolText, CustomTextView orderTimeText, CustomTextView statusText) {
        // The zero count means no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.selectCheckBox = selectCheckBox;
        this.sideText = sideText;
        this.tradedAmountText = tradedAmountText;
        this.brokerageText = brokerageText;
        this.symbolText = symbolText;
        this.orderTimeText = orderTimeText;
        this.statusText = statusText;
    }
}
