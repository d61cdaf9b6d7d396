/*
 * Declares the view references for a list screen with search and refresh: three text views, two
 * icons, a header layout, a swipe refresh layout and a RecyclerView, each stored once as a final
 * field. It binds no data and tracks no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class SearchListBinding extends ViewDataBinding {

    public final CustomTextView primaryText;
    public final CustomTextView secondaryText;
    public final CustomTextView tertiaryText;

    public final ImageView filterIcon;
    public final ImageView searchIcon;
    public final LinearLayout headerLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    /**
     * The three text views come last among the parameters even though their fields are declared
     * first. filterIcon comes before searchIcon, and since the two share a type, swapping them
     * still compiles.
     */
    public SearchListBinding(Object bindingComponent,
                                View root,
                                ImageView filterIcon,
                                ImageView searchIcon,
                                LinearLayout headerLayout,
                                SwipeRefreshLayout refreshLayout,
                                RecyclerView recyclerView,
                                CustomTextView primaryText,
                                CustomTextView secondaryText,
                                CustomTextView tertiaryText) {
        super(bindingComponent, root, 0);
        this.filterIcon = filterIcon;
        this.searchIcon = searchIcon;
        this.headerLayout = headerLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }
}
