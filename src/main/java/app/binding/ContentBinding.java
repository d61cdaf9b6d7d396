/*
 * Holds final references to the layouts, scroll container, list, refresh control and text views of
 * one content layout, all supplied by a subclass through the constructor. Being abstract, it binds
 * no data itself; subclasses locate the views and implement the binding cycle of ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.customViews.FontTextViewReport;

public abstract class ContentBinding extends ViewDataBinding {
    /**
     * Each field is assigned exactly once, in the constructor, and callers and subclasses read it
     * afterwards; whether a view may be null depends only on what the subclass passes in.
     */
    public final LinearLayout buttonLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout emptyLayout;
    public final LinearLayout footerLayout;
    public final LinearLayout headerLayout;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final LinearLayout summaryLayout;
    /**
     * Two text view types are mixed: amount, balance, status, reference, remark, help, title,
     * type, date, detail and hint are FontTextViewReport, the rest CustomTextView, so a subclass
     * must cast each located view to the matching type.
     */
    public final FontTextViewReport amountText;
    public final FontTextViewReport balanceText;
    public final FontTextViewReport statusText;
    public final FontTextViewReport referenceText;
    public final FontTextViewReport remarkText;
    public final FontTextViewReport helpText;
    public final FontTextViewReport titleText;
    public final CustomTextView extraText;
    public final CustomTextView footnoteText;
    public final CustomTextView labelText;
    public final CustomTextView noteText;
    public final CustomTextView valueText;
    public final CustomTextView subtitleText;
    public final FontTextViewReport typeText;
    public final FontTextViewReport dateText;
    public final FontTextViewReport detailText;
    public final FontTextViewReport hintText;

    /**
     * Arguments are matched by position only, so a subclass that passes two same-typed views in
     * swapped order still compiles and writes text into the wrong widget.
     */
    public ContentBinding(Object _bindingComponent, View _root,
            LinearLayout buttonLayout, LinearLayout contentLayout,
            LinearLayout emptyLayout, LinearLayout footerLayout, LinearLayout headerLayout,
            NestedScrollView scrollView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
            LinearLayout summaryLayout, FontTextViewReport amountText, FontTextViewReport balanceText,
            FontTextViewReport statusText, FontTextViewReport referenceText, FontTextViewReport remarkText,
            FontTextViewReport helpText, FontTextViewReport titleText, CustomTextView extraText,
            CustomTextView footnoteText, CustomTextView labelText, CustomTextView noteText,
            CustomTextView valueText, CustomTextView subtitleText, FontTextViewReport typeText,
            FontTextViewReport dateText, FontTextViewReport detailText, FontTextViewReport hintText
    ) {
        // The 0 is the local field count given to ViewDataBinding, so this base registers no
        // observable fields of its own for change tracking.
        super(_bindingComponent, _root, 0);
        this.buttonLayout = buttonLayout;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.summaryLayout = summaryLayout;
        this.amountText = amountText;
        this.balanceText = balanceText;
        this.statusText = statusText;
        this.referenceText = referenceText;
        this.remarkText = remarkText;
        this.helpText = helpText;
        this.titleText = titleText;
        this.extraText = extraText;
        this.footnoteText = footnoteText;
        this.labelText = labelText;
        this.noteText = noteText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.typeText = typeText;
        this.dateText = dateText;
        this.detailText = detailText;
        this.hintText = hintText;
    }
}
