/*
 * Abstract binding base holding a swipe-refresh container, a radio filter group and a list as
 * final fields, which subclasses fill through the constructor. The 0 passed to super means no
 * observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.genericmodule.customViews.CustomSwipeRefresh;

public abstract class RefreshListBinding extends ViewDataBinding {

    public final CustomSwipeRefresh refreshLayout;
    public final RadioGroup filterGroup;
    public final RecyclerView itemList;

    public RefreshListBinding(Object bindingComponent, View root, CustomSwipeRefresh refreshLayout,
                                 RadioGroup filterGroup, RecyclerView itemList) {
        super(bindingComponent, root, 0);
        this.refreshLayout = refreshLayout;
        this.filterGroup = filterGroup;
        this.itemList = itemList;
    }


}
