/*
 * Holds the basket screen's views as final fields, handed over once by a concrete subclass through
 * the constructor. The empty and content panels are separate RelativeLayouts, and the list, its
 * refresh wrapper, the add button and the two totals are plain views.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Base binding for the basket screen: the empty and content panels, the order list with its
 * refresh wrapper, the add-scrip button and the two totals.
 */
public abstract class MainViewBaseBinding extends ViewDataBinding {
    public final RelativeLayout contentLayout;
    public final RelativeLayout emptyLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final CustomTextView addScripButton;
    public final CustomTextView totalValueText;
    public final CustomTextView totalAmountText;

    public MainViewBaseBinding(Object bindingComponent, View root, RelativeLayout contentLayout,
            RelativeLayout emptyLayout, RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout, CustomTextView addScripButton,
            CustomTextView totalValueText, CustomTextView totalAmountText) {
        // No included binding is present, so no observed local field slots are requested.
        super(bindingComponent, root, 0);
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.addScripButton = addScripButton;
        this.totalValueText = totalValueText;
        this.totalAmountText = totalAmountText;
    }
}
