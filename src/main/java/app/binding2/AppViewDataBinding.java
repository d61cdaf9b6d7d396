/*
 * Base binding that passes zero observable local fields to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AppViewDataBinding extends ViewDataBinding  {

    public AppViewDataBinding(Object component,  View root) {
        super(component, root,0);
    }


}
