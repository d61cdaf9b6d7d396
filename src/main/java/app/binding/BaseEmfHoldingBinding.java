/*
 * Abstract data binding base that holds final references to one scroll container, two lists, a
 * pull-to-refresh layout and seven text views, all handed in once by a subclass constructor and
 * never reassigned.
 */
package app.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class BaseEmfHoldingBinding extends ViewDataBinding {

    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;
    public final RecyclerView secondRecyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final CustomTextView headerText;
    public final CustomTextView valueText;
    public final CustomTextView totalText;
    public final CustomTextView limitText;
    public final CustomTextView noRecordText;
    public final CustomTextView balanceText;
    public final CustomTextView footerText;

    /**
     * Subclasses cast the slots of their mapped view array and pass the views in this exact
     * parameter order; a mismatched order puts views in the wrong fields, and a null argument is
     * stored as null.
     */
    public BaseEmfHoldingBinding(Object _bindingComponent, View _root,
        NestedScrollView scrollView
        , RecyclerView recyclerView
        , RecyclerView secondRecyclerView
        , SwipeRefreshLayout swipeRefresh
        , CustomTextView headerText
        , CustomTextView valueText
        , CustomTextView totalText
        , CustomTextView limitText
        , CustomTextView noRecordText
        , CustomTextView balanceText
        , CustomTextView footerText
    ) {
        // The third argument, 0, tells the data binding base that this layout observes no local
        // fields.
        super(_bindingComponent, _root, 0);
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.swipeRefresh = swipeRefresh;
        this.headerText = headerText;
        this.valueText = valueText;
        this.totalText = totalText;
        this.limitText = limitText;
        this.noRecordText = noRecordText;
        this.balanceText = balanceText;
        this.footerText = footerText;
    }

}
