/*
 * Holds final references to the six views of the activation screen: the input field and the layout
 * that wraps it, a toolbar, a title and two actions. A concrete subclass supplies them through the
 * constructor.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Base binding for the OTP activation screen: the PAN input and its layout, the toolbar and
 * the reset and submit actions.
 */
public abstract class BaseCardEntryBinding extends ViewDataBinding {
    /**
     * The input and its wrapping layout are held separately, so text is read from the input while
     * hints or errors are set on the layout.
     */
    public final CustomEdittext cardNumberInput;
    public final TextInputLayout cardNumberLayout;
    public final Toolbar toolbar;
    public final CustomTextView titleText;
    public final CustomTextView clearButton;
    public final CustomTextView submitButton;

    public BaseCardEntryBinding(Object bindingComponent, View root, CustomEdittext cardNumberInput,
            TextInputLayout cardNumberLayout, Toolbar toolbar, CustomTextView titleText,
            CustomTextView clearButton, CustomTextView submitButton) {
        // A local field count of 0 means this screen tracks no observable data fields.
        super(bindingComponent, root, 0);
        this.cardNumberInput = cardNumberInput;
        this.cardNumberLayout = cardNumberLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.clearButton = clearButton;
        this.submitButton = submitButton;
    }
}
