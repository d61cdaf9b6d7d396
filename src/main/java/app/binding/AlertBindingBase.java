/*
 * Keeps final references to the alert screen's views, filled once by the constructor and handed
 * with the root to ViewDataBinding. Callers drive the screen entirely through these fields,
 * because the binding declares no variables and observes nothing.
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
 * Views of the alert notification screen: the alert list with its search box, filter button and
 * empty states, and the container the filter fragment opens in.
 */
public abstract class AlertBindingBase extends ViewDataBinding {

    public final ListView alertListView;

    public final CustomTextView setAlertButton;

    public final ImageView clearSearchButton;

    public final FrameLayout contentLayout;

    public final AppCompatImageView filterButton;

    /**
     * There are two empty-state views, a LinearLayout here and a text further down, so callers
     * choose which one to show.
     */
    public final LinearLayout noAlertsView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final CustomEdittext searchEditText;

    public final CustomTextView filterStatusText;

    public final CustomTextView noSearchResultsView;

    /**
     * Ten views follow the root in a fixed order, and several of them are CustomTextViews, so a
     * call with the arguments out of order still compiles but stores the wrong view.
     */
    public AlertBindingBase(Object bindingComponent, View root, ListView alertListView,
            CustomTextView setAlertButton, ImageView clearSearchButton, FrameLayout contentLayout,
            AppCompatImageView filterButton, LinearLayout noAlertsView,
            SwipeRefreshLayout swipeRefreshLayout, CustomEdittext searchEditText,
            CustomTextView filterStatusText, CustomTextView noSearchResultsView) {
        // A local field count of zero means no observable fields are tracked, so the caller must
        // set every list, empty-state and filter text update.
        super(bindingComponent, root, 0);
        this.alertListView = alertListView;
        this.setAlertButton = setAlertButton;
        this.clearSearchButton = clearSearchButton;
        this.contentLayout = contentLayout;
        this.filterButton = filterButton;
        this.noAlertsView = noAlertsView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.searchEditText = searchEditText;
        this.filterStatusText = filterStatusText;
        this.noSearchResultsView = noSearchResultsView;
    }
}
