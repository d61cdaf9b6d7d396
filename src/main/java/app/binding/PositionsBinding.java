/*
 * Concrete binding for the positions screen, which has a swipe-refresh root, a list, a no-data
 * area and a totals row. It maps seventeen views, passes thirteen of them to
 * ScrollableListBinding2, marks itself dirty and binds nothing. Slots 1, 12, 13 and 14
 * (layoutHeader, tvNoData, layoutTotal and tvTotal) are located but not kept.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomSwipeRefresh;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class PositionsBinding extends ScrollableListBinding2 {
  /**
   * Maps sixteen view ids to slots 1 to 16; slot 0 is the root.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Starts at -1 and is lowered to 1 by the constructor's invalidateAll. hasPendingBindings checks
   * it under the same lock.
   */
  public long dirtyFlags = -1L;

  static {
    viewIdMap.put(R.id.layoutHeader, 1);
    viewIdMap.put(R.id.layoutScripName, 2);
    viewIdMap.put(R.id.tvHeaderScripName, 3);
    viewIdMap.put(R.id.layoutNetQty, 4);
    viewIdMap.put(R.id.tvHeaderNetQty, 5);
    viewIdMap.put(R.id.tvHeaderNetRate, 6);
    viewIdMap.put(R.id.tvHeaderClose, 7);
    viewIdMap.put(R.id.tvHeaderMtm, 8);
    viewIdMap.put(R.id.tvHeaderBpl, 9);
    viewIdMap.put(R.id.recyclerView, 10);
    viewIdMap.put(R.id.llNoData, 11);
    viewIdMap.put(R.id.tvNoData, 12);
    viewIdMap.put(R.id.layoutTotal, 13);
    viewIdMap.put(R.id.tvTotal, 14);
    viewIdMap.put(R.id.tvTotalMtm, 15);
    viewIdMap.put(R.id.tvTotalBpl, 16);
  }

  public PositionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Seventeen slots are needed: the root plus sixteen ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, viewIdMap));
  }

  private PositionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order. For example, slot 4 (layoutNetQty) is
    // first, and the root in slot 0 is passed fourth as the CustomSwipeRefresh.
    super(bindingComponent, root, (LinearLayout) bindings[4]
          , (LinearLayout) bindings[2]
          , (NestedScrollView) bindings[11]
          , (CustomSwipeRefresh) bindings[0]
          , (RecyclerView) bindings[10]
          , (CustomTextView) bindings[9]
          , (CustomTextView) bindings[7]
          , (CustomTextView) bindings[8]
          , (CustomTextView) bindings[5]
          , (CustomTextView) bindings[6]
          , (CustomTextView) bindings[3]
          , (CustomTextView) bindings[16]
          , (CustomTextView) bindings[15]);
    // refreshLayout holds slot 0, the root, so this clears the root's layout tag.
    this.refreshLayout.setTag(null);
    // Attaches this binding to root, where DataBindingUtil.getBinding can find it.
    setRootTag(root);
    // Sets the dirty flag and asks for a rebind; executeBindings will then only clear the flag.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assignment happens under the lock, so hasPendingBindings never sees a half-written long.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
      // Returns true for any variable id, although nothing is stored.
      return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means a field change never triggers a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    // Nothing is bound; only the dirty flags are cleared.
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
