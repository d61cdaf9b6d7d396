/*
 * Holds final references to the five views of the alert message dialog: the save and back actions,
 * the message input, the message picker and a label. A concrete subclass supplies them through the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Base binding for the price alert message dialog.
 */
public abstract class SelectMessageBase extends ViewDataBinding {
    public final CustomTextView saveButton;
    public final CustomEdittext messageInput;
    public final ImageView backButton;
    public final CustomTextView messageSpinner;
    public final CustomTextView labelText;

    /**
     * Three parameters are CustomTextView, so their order must match the fields to avoid a silent
     * swap.
     */
    public SelectMessageBase(Object bindingComponent, View root, CustomTextView saveButton,
            CustomEdittext messageInput, ImageView backButton, CustomTextView messageSpinner,
            CustomTextView labelText) {
        // Passing 0 registers no observable local fields.
        super(bindingComponent, root, 0);
        this.saveButton = saveButton;
        this.messageInput = messageInput;
        this.backButton = backButton;
        this.messageSpinner = messageSpinner;
        this.labelText = labelText;
    }
}
