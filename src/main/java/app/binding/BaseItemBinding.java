/*
 * Abstract data-binding base for item layouts that observes no local fields, hence the zero count.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseItemBinding extends ViewDataBinding {
    public BaseItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
