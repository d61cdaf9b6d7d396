/*
 * Stores the price alert history screen's views as final fields, set once by the constructor after
 * the root is given to ViewDataBinding. No data variables or observers are declared, so all
 * display logic lives in the caller.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Views of the price alert history screen: the alert list with its search box, filter button and
 * empty states, and the container the filter fragment opens in.
 */
public abstract class AlertListBindingBase extends ViewDataBinding {

    public final ListView listView;

    public final CustomTextView searchScrip;

    public final ImageView clearSearch;

    public final FrameLayout drawerLayout;

    public final AppCompatImageView filterButton;

    public final LinearLayout emptyView;

    /**
     * The swipe refresh layout only reports the pull gesture, so whoever owns this binding must
     * stop its spinner once reloading ends.
     */
    public final SwipeRefreshLayout swipeRefresh;

    public final CustomEdittext searchInput;

    public final CustomTextView filterLabel;

    public final CustomTextView noResults;

    /**
     * searchScrip, filterLabel and noResults are all CustomTextViews, so their positions in the
     * call must match exactly or the wrong view is stored.
     */
    public AlertListBindingBase(Object bindingComponent, View root, ListView listView,
            CustomTextView searchScrip, ImageView clearSearch, FrameLayout drawerLayout,
            AppCompatImageView filterButton, LinearLayout emptyView,
            SwipeRefreshLayout swipeRefresh, CustomEdittext searchInput,
            CustomTextView filterLabel, CustomTextView noResults) {
        // Zero observable fields are tracked, so nothing here refreshes itself.
        super(bindingComponent, root, 0);
        this.listView = listView;
        this.searchScrip = searchScrip;
        this.clearSearch = clearSearch;
        this.drawerLayout = drawerLayout;
        this.filterButton = filterButton;
        this.emptyView = emptyView;
        this.swipeRefresh = swipeRefresh;
        this.searchInput = searchInput;
        this.filterLabel = filterLabel;
        this.noResults = noResults;
    }
}
