/*
 * Keeps the five views of the split order progress dialog as public final fields, which a subclass
 * supplies once through the constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Base binding for the split order progress dialog.
 */
public abstract class BaseProgressDialogBinding extends ViewDataBinding {
    public final ImageView cupImage;
    public final CustomTextView messageView;
    public final CustomTextView progressView;
    public final CustomTextView titleView;
    public final CustomTextView countView;

    public BaseProgressDialogBinding(Object bindingComponent, View root, ImageView cupImage,
            CustomTextView messageView, CustomTextView progressView, CustomTextView titleView,
            CustomTextView countView) {
        // The zero means no observable fields are tracked. The fields are assigned after the super
        // call and never change.
        super(bindingComponent, root, 0);
        this.cupImage = cupImage;
        this.messageView = messageView;
        this.progressView = progressView;
        this.titleView = titleView;
        this.countView = countView;
    }
}
