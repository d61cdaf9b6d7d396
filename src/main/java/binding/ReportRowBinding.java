/*
 * Holds the views of one placed basket order row as final fields, so that a subclass can pass each
 * view of the inflated row to the constructor once and code that fills the row can read them
 * without looking them up again. The class only stores references; it sets no text and attaches no
 * listeners.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomCheckbox;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.customViews.FontTextViewReport;

/**
 * Base binding for a placed basket order row (row_basket_order_report_new). The basket screen
 * imports it from this package; app.binding.ReportRowBinding is the limit statement row.
 */
public abstract class ReportRowBinding extends ViewDataBinding {
    /**
     * Each field is assigned once in the constructor and never changes; no argument is checked, so
     * a null passed in stays null here.
     */
    public final CustomTextView sideText;
    public final CustomTextView cancelButton;
    public final CustomCheckbox checkBox;
    public final LinearLayout bracketContainer;
    public final LinearLayout moreButton;
    public final RelativeLayout statusContainer;
    public final CustomTextView bookProfitText;
    public final CustomTextView statusLabel;
    public final CustomTextView exchangeText;
    public final CustomTextView expiryText;
    public final CustomTextView ltpText;
    public final CustomTextView optionText;
    public final CustomTextView priceText;
    public final CustomTextView productText;
    public final CustomTextView quantityText;
    /**
     * The status view is the only FontTextViewReport; the rest are CustomTextView apart from the
     * check box and the three layout containers.
     */
    public final FontTextViewReport statusText;
    public final CustomTextView addedOnText;
    public final CustomTextView symbolText;
    public final CustomTextView orderIdText;
    public final CustomTextView stopLossText;

    /**
     * Arguments follow the field order exactly, and most share the type CustomTextView, so two
     * swapped views still compile and only show up as text landing in the wrong place at run time.
     */
    public ReportRowBinding(Object bindingComponent, View root, CustomTextView sideText,
            CustomTextView cancelButton, CustomCheckbox checkBox, LinearLayout bracketContainer,
            LinearLayout moreButton, RelativeLayout statusContainer, CustomTextView bookProfitText,
            CustomTextView statusLabel, CustomTextView exchangeText, CustomTextView expiryText,
            CustomTextView ltpText, CustomTextView optionText, CustomTextView priceText,
            CustomTextView productText, CustomTextView quantityText, FontTextViewReport statusText,
            CustomTextView addedOnText, CustomTextView symbolText, CustomTextView orderIdText,
            CustomTextView stopLossText) {
        // The trailing 0 is the local field count of ViewDataBinding, so this binding observes no
        // fields for changes.
        super(bindingComponent, root, 0);
        this.sideText = sideText;
        this.cancelButton = cancelButton;
        this.checkBox = checkBox;
        this.bracketContainer = bracketContainer;
        this.moreButton = moreButton;
        this.statusContainer = statusContainer;
        this.bookProfitText = bookProfitText;
        this.statusLabel = statusLabel;
        this.exchangeText = exchangeText;
        this.expiryText = expiryText;
        this.ltpText = ltpText;
        this.optionText = optionText;
        this.priceText = priceText;
        this.productText = productText;
        this.quantityText = quantityText;
        this.statusText = statusText;
        this.addedOnText = addedOnText;
        this.symbolText = symbolText;
        this.orderIdText = orderIdText;
        this.stopLossText = stopLossText;
    }
}
