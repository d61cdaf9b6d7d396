/*
 * Concrete binding for a chart switch layout. It maps four views but passes none of them to
 * FolioBaseBinding. Its only work is to tag the root and track a dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;

public final class SwitchChartBinding extends FolioBaseBinding {
  /**
   * Slots 1 to 3 map three ids. tvTitle comes from a different R class than the other two.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Starts at -1, becomes 1 in invalidateAll and returns to 0 after executeBindings.
   */
  public long dirtyFlags = -1L;

  static {
    viewIdMap.put(R.id.layoutSwitchChart, 1);
    viewIdMap.put(com.cynolin.uao.R.id.tvTitle, 2);
    viewIdMap.put(R.id.dialogArrow, 3);
  }

  public SwitchChartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots are needed: the root plus three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }

  private SwitchChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Only the component and root are passed up; of the located views, just the root in slot 0 is
    // used.
    super(bindingComponent, root);
    ((RelativeLayout) bindings[0]).setTag(null);
    // Links this binding to root, so DataBindingUtil.getBinding(root) can return it.
    setRootTag(root);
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
      // Returns true for every variable without storing it.
      return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
