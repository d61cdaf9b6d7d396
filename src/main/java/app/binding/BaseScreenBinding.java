package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base class that never observes local fields. Both constructors pass 0 to the parent.
 */
public abstract class BaseScreenBinding extends ViewDataBinding {

    public BaseScreenBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0 /* localFieldCount */);
    }

    // The given field count is ignored; no local fields are observed.
    public BaseScreenBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, 0 /* localFieldCount */);
    }
}
