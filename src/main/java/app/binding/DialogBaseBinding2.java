package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomCheckbox;
import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Views of the after-market order terms sheet: the terms text, the accept and cancel buttons, the
 * do-not-show-again checkbox and the close icon.
 */
public abstract class DialogBaseBinding2 extends ViewDataBinding {

    public final CustomCheckbox checkbox;

    public final ImageView ivClose;

    public final CustomTextView btnCancel;

    public final CustomTextView btnAccept;

    public final CustomTextView tvTerms;

    public DialogBaseBinding2(Object bindingComponent, View root, CustomCheckbox checkbox,
            ImageView ivClose, CustomTextView btnCancel, CustomTextView btnAccept,
            CustomTextView tvTerms) {
        super(bindingComponent, root, 0);
        this.checkbox = checkbox;
        this.ivClose = ivClose;
        this.btnCancel = btnCancel;
        this.btnAccept = btnAccept;
        this.tvTerms = tvTerms;
    }
}
