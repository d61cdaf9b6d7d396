/*
 * Holds typed references to the close button and the sixteen text views of the detail quote
 * dialog, so each quote value can be written straight into its own view. A concrete subclass hands
 * every view to the constructor, which stores it in a final field, and the set of views stays
 * fixed after that.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Base binding for the detail quote dialog.
 */
public abstract class ScripDetailBaseBinding extends ViewDataBinding {
    /**
     * The close button is the only non-text view in this binding; every other field is a
     * CustomTextView.
     */
    public final ImageView closeButton;
    public final CustomTextView percentChangeText;
    public final CustomTextView changeText;
    public final CustomTextView highText;
    public final CustomTextView priceText;
    public final CustomTextView lowText;
    public final CustomTextView openInterestText;
    public final CustomTextView oiChangeText;
    public final CustomTextView openText;
    public final CustomTextView exchangeText;
    public final CustomTextView buildUpText;
    public final CustomTextView avgPriceText;
    public final CustomTextView basisText;
    public final CustomTextView closeText;
    public final CustomTextView rolloverText;
    public final CustomTextView nameText;
    public final CustomTextView volumeText;

    /**
     * After closeButton, all sixteen parameters are CustomTextView, so they must be given in the
     * declared order; swapping any two compiles without error but shows values such as high and
     * low in each other's places.
     */
    public ScripDetailBaseBinding(Object bindingComponent, View root, ImageView closeButton,
            CustomTextView percentChangeText, CustomTextView changeText, CustomTextView highText,
            CustomTextView priceText, CustomTextView lowText, CustomTextView openInterestText,
            CustomTextView oiChangeText, CustomTextView openText, CustomTextView exchangeText,
            CustomTextView buildUpText, CustomTextView avgPriceText, CustomTextView basisText,
            CustomTextView closeText, CustomTextView rolloverText, CustomTextView nameText,
            CustomTextView volumeText) {
        // Passing 0 tells ViewDataBinding that this dialog binding observes no data fields.
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.percentChangeText = percentChangeText;
        this.changeText = changeText;
        this.highText = highText;
        this.priceText = priceText;
        this.lowText = lowText;
        this.openInterestText = openInterestText;
        this.oiChangeText = oiChangeText;
        this.openText = openText;
        this.exchangeText = exchangeText;
        this.buildUpText = buildUpText;
        this.avgPriceText = avgPriceText;
        this.basisText = basisText;
        this.closeText = closeText;
        this.rolloverText = rolloverText;
        this.nameText = nameText;
        this.volumeText = volumeText;
    }
}
