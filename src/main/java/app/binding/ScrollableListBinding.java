/*
 * Abstract binding base holding a SyncHorizontalScrollView, header and content LinearLayouts, a
 * ListView and eight CustomTextViews as final public fields. Each field is assigned once from the
 * matching constructor argument, so a subclass must pass the views in exactly this parameter
 * order. Swapping two CustomTextView arguments still compiles but binds the wrong views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.customViews.SyncHorizontalScrollView;

public abstract class ScrollableListBinding extends ViewDataBinding {
    public final SyncHorizontalScrollView scrollView;
    public final LinearLayout headerLayout;
    public final LinearLayout contentLayout;
    public final ListView listView;
    public final CustomTextView titleView;
    public final CustomTextView valueView;
    public final CustomTextView priceView;
    public final CustomTextView changeView;
    public final CustomTextView volumeView;
    public final CustomTextView timeView;
    public final CustomTextView statusView;
    public final CustomTextView totalView;

    public ScrollableListBinding(Object bindingComponent, View root,
          SyncHorizontalScrollView scrollView, LinearLayout headerLayout, LinearLayout contentLayout,
          ListView listView, CustomTextView titleView, CustomTextView valueView,
          CustomTextView priceView, CustomTextView changeView, CustomTextView volumeView,
          CustomTextView timeView, CustomTextView statusView, CustomTextView totalView) {
        // The 0 means no observable local fields are tracked.
        super(bindingComponent, root, 0);

        // Fields are final and set only here; a null argument stays null for the life of the
        // binding.
        this.scrollView = scrollView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.titleView = titleView;
        this.valueView = valueView;
        this.priceView = priceView;
        this.changeView = changeView;
        this.volumeView = volumeView;
        this.timeView = timeView;
        this.statusView = statusView;
        this.totalView = totalView;
    }
}
