/*
 * Abstract holder for a refreshable list screen with a header: it keeps an image, a horizontal
 * scroll container, a swipe-refresh layout, a header layout, a RecyclerView and six text views in
 * final public fields set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.genericmodule.customViews.CustomSwipeRefresh;
import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
    /**
     * Subclasses and callers reach the views only through these fields; nothing here binds data to
     * them.
     */
    public final ImageView images;
    public final HorizontalScrollView scrollContainer;
    public final CustomSwipeRefresh refreshLayout;
    public final RelativeLayout headerContainer;
    public final RecyclerView recyclerView;
    public final CustomTextView titleText;
    public final CustomTextView subtitleText;
    public final CustomTextView valueText;
    public final CustomTextView changeText;
    public final CustomTextView percentText;
    public final CustomTextView statusText;

    public RecyclerListBinding2(Object _bindingComponent, View _root, ImageView images, HorizontalScrollView scrollContainer, CustomSwipeRefresh refreshLayout, RelativeLayout headerContainer, RecyclerView recyclerView, CustomTextView titleText, CustomTextView subtitleText, CustomTextView valueText, CustomTextView changeText, CustomTextView percentText, CustomTextView statusText) {
        // Passes 0 as the local field count, so the base tracks no observable fields; the views
        // below are stored as given, with no null checks.
        super(_bindingComponent, _root, 0);
        this.images = images;
        this.scrollContainer = scrollContainer;
        this.refreshLayout = refreshLayout;
        this.headerContainer = headerContainer;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.changeText = changeText;
        this.percentText = percentText;
        this.statusText = statusText;
    }

}
