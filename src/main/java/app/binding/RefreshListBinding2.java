/*
 * Base binding that holds a refresh container, two RecyclerViews and a text view, copying each
 * constructor argument into a public final field. Subclasses map the views and pass them in. The 0
 * given to super means no observable fields are tracked, so this class has no change handling of
 * its own.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class RefreshListBinding2 extends ViewDataBinding {
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final CustomTextView emptyText;


    public RefreshListBinding2( Object _bindingComponent, View _root,  SwipeRefreshLayout refreshLayout, RecyclerView firstList, RecyclerView secondList, CustomTextView emptyText) {
        super(_bindingComponent, _root, 0);
        this.refreshLayout = refreshLayout;
        this.firstList = firstList;
        this.secondList = secondList;
        this.emptyText = emptyText;
    }


}
