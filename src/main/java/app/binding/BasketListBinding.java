/*
 * Binds a list-screen layout that has no variables. The constructor maps the view tree into an
 * 11-slot array, passes the typed views to SearchListBinding and schedules one pass. Each pass
 * only clears the dirty flag, so once the first pass has run, hasPendingBindings reports false
 * until invalidateAll is called again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class BasketListBinding
  extends SearchListBinding
{
  /**
   * Maps each layout view id to its slot in the bindings array. Slot 0 has no entry and holds the
   * root.
   */
  public static final SparseIntArray viewIndexMap = new SparseIntArray();
  /**
   * Starts at -1 so that hasPendingBindings is true before the constructor's invalidateAll. It is
   * 1 after an invalidation and 0 after a pass.
   */
  public long dirtyFlags = -1L;
  
  static
  {
    viewIndexMap.put(R.id.rlActionbar, 1);
    viewIndexMap.put(R.id.backIV, 2);
    viewIndexMap.put(R.id.toolbarText, 3);
    viewIndexMap.put(R.id.llRightSideActionBar, 4);
    viewIndexMap.put(R.id.tvNoOfScrip, 5);
    viewIndexMap.put(R.id.tvDeleteScripCount, 6);
    viewIndexMap.put(R.id.ivDelete, 7);
    viewIndexMap.put(R.id.pullToRefresh, 8);
    viewIndexMap.put(R.id.recyclerView, 9);
    viewIndexMap.put(R.id.fragmentBasket, 10);
  }
  
  public BasketListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIndexMap));
  }

  private BasketListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[2], (ImageView) bindings[7],
            (LinearLayout) bindings[4], (SwipeRefreshLayout) bindings[8],
            (RecyclerView) bindings[9], (CustomTextView)bindings[3], (CustomTextView)bindings[6],
            (CustomTextView)bindings[5]);
    FrameLayout fragmentBasket = (FrameLayout)bindings[10];
    RelativeLayout rlActionbar = (RelativeLayout)bindings[1];
    ((RelativeLayout)bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      dirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      dirtyFlags = 1L;
    }
    // The flag is set under the lock before requestRebind, so the scheduled executeBindings sees
    // it.
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public final boolean setVariable(int variableId, Object variable)
  {
    // No variable is stored, and every id reports as handled.
    return true;
  }
}
