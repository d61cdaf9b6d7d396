/*
 * Abstract data-binding base that holds only a root view and observes no local fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {

    public BaseBinding(Object _bindingComponent, View _root) {
        // Passes zero as the local field count, so nothing in this base is watched for changes.
        super(_bindingComponent, _root, 0);
    }
}
