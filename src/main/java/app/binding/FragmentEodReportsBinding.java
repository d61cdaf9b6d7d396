/*
 * Holds final references to the end-of-day reports screen views, set once by the constructor from
 * a subclass that builds the layout. Zero observable fields are declared to the base class, so no
 * binding expression updates these views.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Views of the end-of-day reports screen: the report picker, date, search box, the note, download,
 * search and filter buttons, and the layout over the web report.
 */
public abstract class FragmentEodReportsBinding extends ViewDataBinding {

    /**
     * Typed as a plain View, so a caller needs a cast to reach any layout-specific methods.
     */
    public final View webReportLayout;

    public final CustomEdittext searchEditText;

    public final AppCompatImageView noteImageView;

    public final AppCompatImageView downloadButton;

    public final AppCompatImageView filterButton;

    public final AppCompatImageView searchImageView;

    public final RelativeLayout searchLayout;

    public final CustomTextView clearSearchButton;

    public final CustomTextView dateTextView;

    public final CustomTextView reportNameTextView;

    /**
     * Four image views and three text views share their types, so two arguments of one type can be
     * swapped without a compile error and end up in each other's fields.
     */
    public FragmentEodReportsBinding(Object bindingComponent, View root, View webReportLayout,
            CustomEdittext searchEditText, AppCompatImageView noteImageView,
            AppCompatImageView downloadButton, AppCompatImageView filterButton,
            AppCompatImageView searchImageView, RelativeLayout searchLayout,
            CustomTextView clearSearchButton, CustomTextView dateTextView,
            CustomTextView reportNameTextView) {
        super(bindingComponent, root, 0);
        this.webReportLayout = webReportLayout;
        this.searchEditText = searchEditText;
        this.noteImageView = noteImageView;
        this.downloadButton = downloadButton;
        this.filterButton = filterButton;
        this.searchImageView = searchImageView;
        this.searchLayout = searchLayout;
        this.clearSearchButton = clearSearchButton;
        this.dateTextView = dateTextView;
        this.reportNameTextView = reportNameTextView;
    }
}
