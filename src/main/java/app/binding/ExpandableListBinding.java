/*
 * Abstract binding that holds an expandable list, its swipe-to-refresh wrapper and two text views
 * as final fields, which a concrete subclass supplies.
 */
package app.binding;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class ExpandableListBinding extends ViewDataBinding {
    public final ExpandableListView expandableList;
    public final SwipeRefreshLayout swipeRefresh;
    public final CustomTextView textFirst;
    public final CustomTextView textSecond;

    public ExpandableListBinding(Object bindingComponent, View root, ExpandableListView expandableList,
                                 SwipeRefreshLayout swipeRefresh, CustomTextView textFirst, CustomTextView textSecond) {
        // The 0 tells the base class there are no observable local fields to track.
        super(bindingComponent, root, 0);
        this.expandableList = expandableList;
        this.swipeRefresh = swipeRefresh;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }
}
