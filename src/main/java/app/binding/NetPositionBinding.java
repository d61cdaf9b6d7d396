/*
 * Concrete binding for a net position row that locates its views but binds no variables. The
 * constructor maps six views and passes all five non-root views to GroupRowBinding in that class's
 * parameter order. It then marks the binding dirty, and the next executeBindings clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class NetPositionBinding extends GroupRowBinding {
  /**
   * Maps view ids to slots 1 to 5; slot 0 is reserved for the root.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Starts at -1 (all bits set) and is set to 1 by invalidateAll. Any nonzero value counts as a
   * pending binding.
   */
  public long dirtyFlags = -1L;

  static {
    viewIdMap.put(R.id.tvScripName, 1);
    viewIdMap.put(R.id.tvExchange, 2);
    viewIdMap.put(R.id.tvNetPosition, 3);
    viewIdMap.put(R.id.tvNetValue, 4);
    viewIdMap.put(R.id.tvNetLimit, 5);
  }

  public NetPositionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots are needed: the root plus five ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
  }

  private NetPositionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows GroupRowBinding, not the slot order. For example, slot 2
    // (tvExchange) goes first and slot 1 (tvScripName) goes last.
    super(bindingComponent, root, (CustomTextView) bindings[2]
          , (CustomTextView) bindings[5]
          , (CustomTextView) bindings[3]
          , (CustomTextView) bindings[4]
          , (CustomTextView) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Schedules a first rebind through requestRebind.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
      // Returns true for every id without storing anything.
      return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change is ever handled.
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
