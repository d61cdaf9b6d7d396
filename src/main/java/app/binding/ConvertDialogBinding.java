/*
 * Keeps final references to the convert-position dialog's views, which a concrete subclass passes
 * once to the constructor. Nothing is bound, so the caller sets the texts, reads the quantity and
 * wires the buttons.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomButton;
import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Views of the convert-position dialog: title, message, quantity input with its error text, and the
 * convert and close buttons.
 */
public abstract class ConvertDialogBinding extends ViewDataBinding {

    /**
     * The quantity arrives as text from this CustomEdittext, so the caller has to parse it, and
     * errorText is there to show a problem.
     */
    public final CustomEdittext quantityInput;

    public final ImageView cancelButton;

    public final CustomButton convertButton;

    public final CustomTextView errorText;

    public final CustomTextView messageText;

    public final CustomTextView titleText;

    public ConvertDialogBinding(Object bindingComponent, View root, CustomEdittext quantityInput,
            ImageView cancelButton, CustomButton convertButton, CustomTextView errorText,
            CustomTextView messageText, CustomTextView titleText) {
        super(bindingComponent, root, 0);
        this.quantityInput = quantityInput;
        this.cancelButton = cancelButton;
        this.convertButton = convertButton;
        this.errorText = errorText;
        this.messageText = messageText;
        this.titleText = titleText;
    }
}
