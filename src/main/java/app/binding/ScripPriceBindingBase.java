/*
 * Holds final references to the two layouts and six text views of the price strip. The compare
 * layout and its two texts are kept apart from the main symbol, description, price and change
 * texts, so callers can show or hide the second row on its own.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Base binding for the LTP strip: symbol, description, last price and change, with the cash
 * price row.
 */
public abstract class ScripPriceBindingBase extends ViewDataBinding {
    /**
     * Hiding compareLayout hides the compare texts inside it, while the main texts are held
     * separately.
     */
    public final RelativeLayout compareLayout;
    public final RelativeLayout rootLayout;
    public final CustomTextView compareChangeText;
    public final CustomTextView compareLtpText;
    public final CustomTextView changeText;
    public final CustomTextView descriptionText;
    public final CustomTextView ltpText;
    public final CustomTextView symbolText;

    public ScripPriceBindingBase(Object bindingComponent, View root, RelativeLayout compareLayout,
            RelativeLayout rootLayout, CustomTextView compareChangeText,
            CustomTextView compareLtpText, CustomTextView changeText,
            CustomTextView descriptionText, CustomTextView ltpText, CustomTextView symbolText) {
        // A local field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.compareLayout = compareLayout;
        this.rootLayout = rootLayout;
        this.compareChangeText = compareChangeText;
        this.compareLtpText = compareLtpText;
        this.changeText = changeText;
        this.descriptionText = descriptionText;
        this.ltpText = ltpText;
        this.symbolText = symbolText;
    }
}
