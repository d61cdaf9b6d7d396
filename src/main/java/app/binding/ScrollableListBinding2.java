/*
 * Holds references to a scrolling list screen's views for subclasses to use: header and footer
 * containers, a nested scroll view, a swipe-refresh wrapper around a RecyclerView, and a set of
 * text views. Every field is final and is assigned once in the constructor from arguments supplied
 * by a concrete subclass. The class declares no binding logic of its own.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.genericmodule.customViews.CustomSwipeRefresh;
import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class ScrollableListBinding2 extends ViewDataBinding {

    public final LinearLayout headerContainer;
    public final LinearLayout footerContainer;

    /**
     * The nested scroll container that the header, list and footer views are laid out in.
     */
    public final NestedScrollView scrollContainer;

    /**
     * The swipe-to-refresh wrapper held alongside the list.
     */
    public final CustomSwipeRefresh refreshLayout;
    public final RecyclerView recyclerView;

    public final CustomTextView titleText;
    public final CustomTextView subtitleText;

    public final CustomTextView valueText;
    public final CustomTextView changeText;

    public final CustomTextView countText;
    public final CustomTextView statusText;
    public final CustomTextView detailText;

    public final CustomTextView footerText;

    public ScrollableListBinding2(Object bindingComponent, View root,
                                    LinearLayout headerContainer,
                                    LinearLayout footerContainer,
                                    NestedScrollView scrollContainer,
                                    CustomSwipeRefresh refreshLayout,
                                    RecyclerView recyclerView,
                                    CustomTextView titleText,
                                    CustomTextView subtitleText,
                                    CustomTextView valueText,
                                    CustomTextView changeText,
                                    CustomTextView countText,
                                    CustomTextView statusText,
                                    CustomTextView detailText,
                                    CustomTextView footerText) {
        // The 0 is the local observable field count that ViewDataBinding tracks, so no observable
        // fields are registered for change callbacks. Assigning the fields after super() means
        // they are still null if the base constructor calls back into a subclass.
        super(bindingComponent, root, 0);
        this.headerContainer = headerContainer;
        this.footerContainer = footerContainer;
        this.scrollContainer = scrollContainer;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.changeText = changeText;
        this.countText = countText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.footerText = footerText;
    }
}
