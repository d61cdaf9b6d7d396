/*
 * Gives typed access to the twenty-one views of the position report screen: the controls across
 * the top, the column titles, the list with its empty and refresh views, and the totals row. A
 * concrete subclass hands every view to the constructor, which stores each one in a final field.
 * The set of views is then fixed for the life of the binding, and callers read the fields directly
 * rather than searching the view tree.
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

import com.renbevel.genericmodule.customViews.CustomCheckbox;
import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.customViews.FontTextViewReport;

/**
 * Base binding for the position report: the exchange and product pickers, search, filter and
 * square-off actions, the column header, the position list and the totals.
 */
public abstract class PositionReportBinding extends ViewDataBinding {
    /**
     * Each reference below is final, so it cannot be pointed at another view after construction.
     */
    public final CustomCheckbox selectAllCheckBox;
    public final CustomEdittext searchEditText;
    public final ImageView filterImageView;
    public final ImageView searchImageView;
    public final ImageView squareOffButton;
    public final LinearLayout titleLayout;
    /**
     * Kept next to recyclerView so callers can switch between the list and this view when there
     * are no rows to show.
     */
    public final NestedScrollView noDataView;
    public final RecyclerView recyclerView;
    public final RelativeLayout searchLayout;
    /**
     * Holds the refresh container, which is a separate view from the RecyclerView it sits beside
     * in this field list.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final CustomTextView actionButton;
    public final CustomTextView exchangeTextView;
    public final CustomTextView tvMTM;
    public final CustomTextView tvNetQty;
    public final CustomTextView tvNetRate;
    public final CustomTextView productTextView;
    public final CustomTextView tvScripName;
    /**
     * The four totals use FontTextViewReport, not CustomTextView, so callers get that class's
     * methods without a cast.
     */
    public final FontTextViewReport realisedPnlText;
    public final FontTextViewReport closedCountText;
    public final FontTextViewReport totalPnlText;
    public final FontTextViewReport openCountText;

    /**
     * Parameters come in the same order as the fields are declared. Several share a type, such as
     * the three ImageViews and the seven CustomTextViews, so swapping two of them compiles but
     * binds the wrong views.
     */
    public PositionReportBinding(Object bindingComponent, View root,
            CustomCheckbox selectAllCheckBox, CustomEdittext searchEditText,
            ImageView filterImageView, ImageView searchImageView, ImageView squareOffButton,
            LinearLayout titleLayout, NestedScrollView noDataView, RecyclerView recyclerView,
            RelativeLayout searchLayout, SwipeRefreshLayout swipeRefreshLayout,
            CustomTextView actionButton, CustomTextView exchangeTextView, CustomTextView tvMTM,
            CustomTextView tvNetQty, CustomTextView tvNetRate, CustomTextView productTextView,
            CustomTextView tvScripName, FontTextViewReport realisedPnlText,
            FontTextViewReport closedCountText, FontTextViewReport totalPnlText,
            FontTextViewReport openCountText) {
        // The count of 0 means this binding tracks no observable data fields and registers no
        // change listeners.
        super(bindingComponent, root, 0);
        this.selectAllCheckBox = selectAllCheckBox;
        this.searchEditText = searchEditText;
        this.filterImageView = filterImageView;
        this.searchImageView = searchImageView;
        this.squareOffButton = squareOffButton;
        this.titleLayout = titleLayout;
        this.noDataView = noDataView;
        this.recyclerView = recyclerView;
        this.searchLayout = searchLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.actionButton = actionButton;
        this.exchangeTextView = exchangeTextView;
        this.tvMTM = tvMTM;
        this.tvNetQty = tvNetQty;
        this.tvNetRate = tvNetRate;
        this.productTextView = productTextView;
        this.tvScripName = tvScripName;
        this.realisedPnlText = realisedPnlText;
        this.closedCountText = closedCountText;
        this.totalPnlText = totalPnlText;
        this.openCountText = openCountText;
    }
}
