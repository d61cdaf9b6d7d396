/*
 * Abstract base keeping three views for a refreshable list with an empty-state text: the
 * swipe-refresh container, the RecyclerView and emptyText. All are final and set once by the
 * subclass constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.genericmodule.customViews.CustomSwipeRefresh;
import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class SwipeRefreshListBinding extends ViewDataBinding {
    
    public final CustomSwipeRefresh swipeRefresh;
    
    public final RecyclerView recyclerView;
    
    public final CustomTextView emptyText;
    
    public SwipeRefreshListBinding(Object bindingComponent, View root, CustomSwipeRefresh swipeRefresh,    
            RecyclerView recyclerView, CustomTextView emptyText) {
        // A local field count of zero means the base class watches no observable fields.
        super(bindingComponent, root, 0);
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }   
}
