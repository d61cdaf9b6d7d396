/*
 * Abstract binding base that holds the twelve views of a report screen: an expandable list, a
 * recycler view, a swipe-refresh layout, an icon, four report-font text views and four custom text
 * views. It declares no binding variables and observes no local fields.
 */
package app.binding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.customViews.FontTextViewReport;

public abstract class BaseReportBinding extends ViewDataBinding {

    public final ExpandableListView listView;

    public final CustomTextView emptyText;

    public final FontTextViewReport reportTitle;

    public final FontTextViewReport reportDate;

    public final FontTextViewReport reportAmount;

    public final FontTextViewReport reportStatus;

    public final CustomTextView footerText;

    public final CustomTextView headerText;

    public final ImageView iconView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final CustomTextView actionText;

    /**
     * Parameters are grouped by type rather than listed in field order. Four CustomTextView and
     * four FontTextViewReport parameters sit side by side, so swapping two of the same type
     * compiles silently; for example, passing the date view as reportTitle would bind the wrong
     * view with no error.
     */
    public BaseReportBinding(Object _bindingComponent, View _root, ExpandableListView listView,
            ImageView iconView, RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout, CustomTextView emptyText,
            FontTextViewReport reportTitle, FontTextViewReport reportDate,
            FontTextViewReport reportAmount, FontTextViewReport reportStatus,
            CustomTextView footerText, CustomTextView headerText, CustomTextView actionText) {
        super(_bindingComponent, _root, 0);
        this.listView = listView;
        this.emptyText = emptyText;
        this.reportTitle = reportTitle;
        this.reportDate = reportDate;
        this.reportAmount = reportAmount;
        this.reportStatus = reportStatus;
        this.footerText = footerText;
        this.headerText = headerText;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.actionText = actionText;
    }
}
