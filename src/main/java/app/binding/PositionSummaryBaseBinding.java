package app.binding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Base binding for the previous-settlement limit dialog: the included dialog header, the
 * sortable column headers, the expandable list and the total.
 */
public abstract class PositionSummaryBaseBinding extends ViewDataBinding {
    public final ExpandableListView list;
    public final BaseQuoteBinding footer;
    public final ProgressBar progressBar;
    public final CustomTextView limitHeader;
    public final CustomTextView positionHeader;
    public final CustomTextView valueHeader;
    public final CustomTextView emptyView;
    public final CustomTextView scripNameHeader;
    public final CustomTextView totalText;

    public PositionSummaryBaseBinding(Object bindingComponent, View root, ExpandableListView list,
            BaseQuoteBinding footer, ProgressBar progressBar, CustomTextView limitHeader,
            CustomTextView positionHeader, CustomTextView valueHeader, CustomTextView emptyView,
            CustomTextView scripNameHeader, CustomTextView totalText) {
        // The count is the observed local fields: one slot per included binding.
        super(bindingComponent, root, 1);
        this.list = list;
        this.footer = footer;
        this.progressBar = progressBar;
        this.limitHeader = limitHeader;
        this.positionHeader = positionHeader;
        this.valueHeader = valueHeader;
        this.emptyView = emptyView;
        this.scripNameHeader = scripNameHeader;
        this.totalText = totalText;
    }
}
