/*
 * Abstract base holding three views for a list screen: emptyView, a swipe-refresh container and
 * the RecyclerView. Subclasses find them and pass them in, and the fields never change afterwards.
 */
package app.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.genericmodule.customViews.CustomSwipeRefresh;

public abstract class ScrollRefreshListBinding extends ViewDataBinding {
    
    public final NestedScrollView emptyView;
    
    public final CustomSwipeRefresh swipeRefresh;
    
    public final RecyclerView recyclerView;
    
    public ScrollRefreshListBinding(Object bindingComponent, View root, NestedScrollView emptyView,    
            CustomSwipeRefresh swipeRefresh, RecyclerView recyclerView) {
        // A local field count of zero means the base class watches no observable fields.
        super(bindingComponent, root, 0);
        this.emptyView = emptyView;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }   
}
