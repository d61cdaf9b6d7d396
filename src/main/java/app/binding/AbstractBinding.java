/*
 * Abstract data-binding base that passes the component and root to ViewDataBinding with zero local
 * fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractBinding extends ViewDataBinding {

    public AbstractBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
