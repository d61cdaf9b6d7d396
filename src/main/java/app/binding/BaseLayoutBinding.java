/*
 * Abstract data-binding base for layouts; the trailing zero tells ViewDataBinding there are no
 * observable local fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding extends ViewDataBinding {
    public BaseLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
