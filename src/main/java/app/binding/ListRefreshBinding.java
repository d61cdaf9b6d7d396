/*
 * Abstract binding base that keeps a ListView, a SwipeRefreshLayout and a CustomTextView as final
 * public fields, each set once from the constructor for subclasses to supply. The 0 given to
 * ViewDataBinding means no observable local fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class ListRefreshBinding extends ViewDataBinding {
    public final ListView listView;
    public final SwipeRefreshLayout refreshLayout;
    public final CustomTextView titleView;

    public ListRefreshBinding(Object bindingComponent, View root, ListView listView,
          SwipeRefreshLayout refreshLayout, CustomTextView titleView) {
        super(bindingComponent, root, 0);

        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
    }
}
