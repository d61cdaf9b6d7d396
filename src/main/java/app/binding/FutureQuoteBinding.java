/*
 * Holds final references to the futures quote views, stored once by the constructor from a
 * subclass that builds the layout. Zero observable fields are declared, so no data binding drives
 * these views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Views of the futures quote screen: the list of contracts with its sortable headers and the text
 * shown when none trades.
 */
public abstract class FutureQuoteBinding extends ViewDataBinding {

    public final CustomTextView chgHeader;

    public final RecyclerView recyclerView;

    /**
     * A plain SwipeRefreshLayout, where the portfolio binding uses CustomSwipeRefresh, so only the
     * standard refresh API applies to it.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;

    public final CustomTextView tvLTP;

    public final CustomTextView noDataView;

    public final CustomTextView tvScripName;

    public FutureQuoteBinding(Object bindingComponent, View root, CustomTextView chgHeader,
            RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, CustomTextView tvLTP,
            CustomTextView noDataView, CustomTextView tvScripName) {
        super(bindingComponent, root, 0);
        this.chgHeader = chgHeader;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvLTP = tvLTP;
        this.noDataView = noDataView;
        this.tvScripName = tvScripName;
    }
}
