package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes a RelativeLayout root, which subclasses pass in.
 */
public abstract class RootRelativeBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;

    public RootRelativeBinding(Object _bindingComponent, View _root, RelativeLayout rootLayout2) {
        // The 0 means no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout2;
    }
}
