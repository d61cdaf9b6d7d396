/*
 * Holds typed references to the eight text views of one position row, so code that fills the row
 * reaches each view directly instead of looking it up by id. Because the class is abstract, a
 * concrete subclass supplies the views through the constructor, and each is stored in a final
 * field.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Base binding for a position-as-on row.
 */
public abstract class PositionItemBindingBase extends ViewDataBinding {
    /**
     * Every field here is final and assigned once in the constructor, so a reference stays tied to
     * the view it was given for the whole life of the binding.
     */
    public final CustomTextView bookedPlText;
    public final CustomTextView closeText;
    public final CustomTextView exchangeText;
    public final CustomTextView contractText;
    public final CustomTextView settleMtmText;
    public final CustomTextView netQtyText;
    public final CustomTextView netRateText;
    public final CustomTextView scripText;

    /**
     * All eight parameters share the CustomTextView type, so passing two of them in swapped order
     * still compiles but puts the texts in the wrong views.
     */
    public PositionItemBindingBase(Object bindingComponent, View root, CustomTextView bookedPlText,
            CustomTextView closeText, CustomTextView exchangeText, CustomTextView contractText,
            CustomTextView settleMtmText, CustomTextView netQtyText, CustomTextView netRateText,
            CustomTextView scripText) {
        // A local field count of 0 tells ViewDataBinding that this binding tracks no observable
        // data fields, so it never registers change listeners.
        super(bindingComponent, root, 0);
        this.bookedPlText = bookedPlText;
        this.closeText = closeText;
        this.exchangeText = exchangeText;
        this.contractText = contractText;
        this.settleMtmText = settleMtmText;
        this.netQtyText = netQtyText;
        this.netRateText = netRateText;
        this.scripText = scripText;
    }
}
