/*
 * Declares the abstract data-binding base that holds a swipe-refresh container, a recycler list
 * and a message text as final fields, filled once by a subclass constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.genericmodule.customViews.CustomSwipeRefresh;
import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class ListRefreshBinding2 extends ViewDataBinding {

  public final CustomSwipeRefresh swipeRefresh;

  public final RecyclerView recyclerView;

  public final CustomTextView messageText;

  public ListRefreshBinding2(Object _bindingComponent, View _root, CustomSwipeRefresh swipeRefresh,
      RecyclerView recyclerView, CustomTextView messageText) {
    // The 0 tells ViewDataBinding there are no observable local fields to watch, so these views
    // never trigger a rebind themselves.
    super(_bindingComponent, _root, 0);
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.messageText = messageText;
  }
}
