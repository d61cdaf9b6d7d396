/*
 * Keeps final references to the views of the index constituents list, which a concrete subclass
 * sets once through the constructor. The scroll container and the refresh layout are the module's
 * own SyncHorizontalScrollView and CustomSwipeRefresh, not platform classes. No variables are
 * bound, so the code using the binding fills the ListView's adapter and sets the header texts.
 */
package app.binding;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomSwipeRefresh;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.customViews.SyncHorizontalScrollView;

/**
 * Views of the index constituents list: the list with its sortable headers that scroll together,
 * and the text shown when it is empty.
 */
public abstract class BaseStockListBinding extends ViewDataBinding {

    public final SyncHorizontalScrollView horizontalScroll;

    public final ListView listView;

    public final CustomSwipeRefresh refreshLayout;

    public final CustomTextView changeHeader;

    public final CustomTextView changePerHeader;

    public final CustomTextView ltpHeader;

    /**
     * emptyView is a CustomTextView here, unlike the NestedScrollView of the same name in the
     * order report binding, so it can only show text.
     */
    public final CustomTextView emptyView;

    public final CustomTextView qtyHeader;

    public final CustomTextView scripNameHeader;

    public BaseStockListBinding(Object bindingComponent, View root,
            SyncHorizontalScrollView horizontalScroll, ListView listView,
            CustomSwipeRefresh refreshLayout, CustomTextView changeHeader,
            CustomTextView changePerHeader, CustomTextView ltpHeader, CustomTextView emptyView,
            CustomTextView qtyHeader, CustomTextView scripNameHeader) {
        // With 0 local fields the base class keeps no observers, so the list and headers change
        // only through direct calls on these views.
        super(bindingComponent, root, 0);
        this.horizontalScroll = horizontalScroll;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.changeHeader = changeHeader;
        this.changePerHeader = changePerHeader;
        this.ltpHeader = ltpHeader;
        this.emptyView = emptyView;
        this.qtyHeader = qtyHeader;
        this.scripNameHeader = scripNameHeader;
    }
}
