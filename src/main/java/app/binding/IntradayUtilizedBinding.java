/*
 * Gathers the views of the utilised or released margin dialog into final fields, filled once
 * through the constructor by a concrete subclass. The dialog header arrives as an included
 * BaseQuoteBinding. The list, its headers, the total, the progress bar and the empty text are
 * plain views.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Views of the intraday utilised or released margin dialog: the header, the scrip list with its
 * sortable headers, the total, and the progress and empty views.
 */
public abstract class IntradayUtilizedBinding extends ViewDataBinding {

    /**
     * This is an included binding rather than a view, and it is the one observed child counted in
     * the super call.
     */
    public final BaseQuoteBinding toolbar;

    public final ProgressBar progress;

    public final RecyclerView scripList;

    public final CustomTextView directMarginHeader;

    public final CustomTextView marginHeader;

    public final CustomTextView emptyView;

    public final CustomTextView scripNameHeader;

    public final CustomTextView spanMarginHeader;

    public final CustomTextView totalText;

    public IntradayUtilizedBinding(Object bindingComponent, View root, BaseQuoteBinding toolbar,
            ProgressBar progress, RecyclerView scripList, CustomTextView directMarginHeader,
            CustomTextView marginHeader, CustomTextView emptyView, CustomTextView scripNameHeader,
            CustomTextView spanMarginHeader, CustomTextView totalText) {
        // A local field count of 1 gives one observed slot, matching the single included binding,
        // toolbar.
        super(bindingComponent, root, 1);
        this.toolbar = toolbar;
        this.progress = progress;
        this.scripList = scripList;
        this.directMarginHeader = directMarginHeader;
        this.marginHeader = marginHeader;
        this.emptyView = emptyView;
        this.scripNameHeader = scripNameHeader;
        this.spanMarginHeader = spanMarginHeader;
        this.totalText = totalText;
    }
}
