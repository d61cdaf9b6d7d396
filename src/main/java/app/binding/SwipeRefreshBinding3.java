/*
 * Holds one CustomSwipeRefresh view as a final field set by the constructor, with no observable
 * fields registered with ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomSwipeRefresh;

public abstract class SwipeRefreshBinding3 extends ViewDataBinding {
    @NonNull
    public final CustomSwipeRefresh swipeRefresh;

    public SwipeRefreshBinding3(Object _bindingComponent, View _root,
        CustomSwipeRefresh swipeRefresh) {
        super(_bindingComponent, _root, 0);
        this.swipeRefresh = swipeRefresh;
    }
}
