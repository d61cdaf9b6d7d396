/*
 * Abstract binding base that holds one view, anchorView, and passes 0 as the observed local-field
 * count to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding  extends ViewDataBinding {
    // views
    public final android.view.View anchorView;
    public SingleViewBinding(Object _bindingComponent , View _root , View anchorView) {
        super(_bindingComponent, _root,0);
        this.anchorView = anchorView;
    }
}
