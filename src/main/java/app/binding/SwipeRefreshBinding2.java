/*
 * Abstract binding base that exposes one SwipeRefreshLayout as refreshLayout and observes no
 * fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeRefreshBinding2 extends ViewDataBinding {

    public final SwipeRefreshLayout refreshLayout;

    public SwipeRefreshBinding2(Object _bindingComponent, View _root, SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, 0);
        this.refreshLayout = swipeRefreshLayout;
    }
}
