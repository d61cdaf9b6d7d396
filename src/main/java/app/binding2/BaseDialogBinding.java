/*
 * Abstract binding for a yes/no dialog that keeps the message text and the two button views in
 * public final fields, filled once by a subclass constructor.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class BaseDialogBinding extends ViewDataBinding {

    public final CustomTextView messageText;

    public final CustomTextView noButton;

    public final CustomTextView yesButton;

    public BaseDialogBinding(Object _bindingComponent, View _root,
            CustomTextView messageText, CustomTextView noButton, CustomTextView yesButton) {
        // The 0 tells the data-binding base class there are no observable local fields to watch.
        super(_bindingComponent, _root, 0);
        this.messageText = messageText;
        this.noButton = noButton;
        this.yesButton = yesButton;
    }

}
