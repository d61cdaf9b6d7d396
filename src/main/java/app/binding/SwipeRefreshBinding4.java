/*
 * Abstract binding that keeps one SwipeRefreshLayout reference for subclasses and tells
 * ViewDataBinding it observes zero local fields, so no field change reaches it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Layout mapping class for layout that contains swipe refresh
 */

public abstract class SwipeRefreshBinding4 extends ViewDataBinding {

    public final SwipeRefreshLayout swipeRefresh;
    public SwipeRefreshBinding4(Object bindingComponent, View root, SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, 0);
        this.swipeRefresh = swipeRefresh;
    }
}
