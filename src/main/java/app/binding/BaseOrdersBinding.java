/*
 * Keeps direct, final references to the views of the order report screen so code can reach them
 * without looking each one up. A concrete subclass passes every view into the constructor once;
 * the constructor hands the root to the data binding base class and then stores each view in its
 * field, and nothing is reassigned afterwards. No variables are bound, so any text, adapter or
 * click handling is set on these views by the code that uses the binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Views of the order report: the order and status lists, search, the filter texts, the sortable
 * column headers, and the cancel-all and info buttons.
 */
public abstract class BaseOrdersBinding extends ViewDataBinding {

    public final CustomEdittext searchEditText;

    public final ImageView cancelAllButton;

    public final ImageView searchIcon;

    public final LinearLayout filterLayout;

    public final NestedScrollView emptyView;

    public final RecyclerView orderRecyclerView;

    public final RelativeLayout titleLayout;

    /**
     * statusRecyclerView and orderRecyclerView are separate lists, and each shows nothing until
     * the user of this binding sets its own adapter and layout manager.
     */
    public final RecyclerView statusRecyclerView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final CustomTextView tvBuySell;

    public final CustomTextView infoButton;

    public final CustomTextView exchangeFilterText;

    public final CustomTextView tvExeQty;

    public final CustomTextView orderFilterText;

    public final CustomTextView tvScripName;

    public final CustomTextView tvStatus;

    /**
     * Only a subclass can call this, since the class is abstract; each argument is stored as given
     * with no null check, so a null argument stays null in its final field for the binding's whole
     * life.
     */
    public BaseOrdersBinding(Object bindingComponent, View root, CustomEdittext searchEditText,
            ImageView cancelAllButton, ImageView searchIcon, LinearLayout filterLayout,
            NestedScrollView emptyView, RecyclerView orderRecyclerView, RelativeLayout titleLayout,
            RecyclerView statusRecyclerView, SwipeRefreshLayout swipeRefreshLayout,
            CustomTextView tvBuySell, CustomTextView infoButton, CustomTextView exchangeFilterText,
            CustomTextView tvExeQty, CustomTextView orderFilterText, CustomTextView tvScripName,
            CustomTextView tvStatus) {
        // The third argument is the number of local fields the base class observes; with 0 it
        // keeps no observer slots, because this binding has no bindable variables.
        super(bindingComponent, root, 0);
        this.searchEditText = searchEditText;
        this.cancelAllButton = cancelAllButton;
        this.searchIcon = searchIcon;
        this.filterLayout = filterLayout;
        this.emptyView = emptyView;
        this.orderRecyclerView = orderRecyclerView;
        this.titleLayout = titleLayout;
        this.statusRecyclerView = statusRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvBuySell = tvBuySell;
        this.infoButton = infoButton;
        this.exchangeFilterText = exchangeFilterText;
        this.tvExeQty = tvExeQty;
        this.orderFilterText = orderFilterText;
        this.tvScripName = tvScripName;
        this.tvStatus = tvStatus;
    }
}
