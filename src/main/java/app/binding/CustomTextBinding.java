/*
 * Abstract data-binding base that keeps a reference to one title text view and observes no local
 * fields, since it passes zero to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class CustomTextBinding extends ViewDataBinding {
    public final CustomTextView titleText;

    public CustomTextBinding(Object object, View view, CustomTextView titleText) {
        super(object, view, 0);
        this.titleText = titleText;
    }

}
