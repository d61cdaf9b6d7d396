/*
 * Concrete binding for the login layout that locates its views but binds no variables. The
 * constructor fills a nine-slot view array, hands two of those views to DualTextBinding, and then
 * marks itself dirty so that a rebind is scheduled.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class LoginBinding extends DualTextBinding {
  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take slots
   * 1 to 8.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Starts with every bit set (-1); the constructor's invalidateAll lowers it to 1.
   * hasPendingBindings reports true for any nonzero value.
   */
  public long dirtyFlags = -1L;

  static {
    viewIdMap.put(R.id.ll_address, 1);
    viewIdMap.put(R.id.txt_head_address, 2);
    viewIdMap.put(R.id.txt_address, 3);
    viewIdMap.put(R.id.chckbx_agree, 4);
    viewIdMap.put(R.id.btnLogin, 5);
    viewIdMap.put(R.id.ll_tv_or, 6);
    viewIdMap.put(R.id.tv_Account, 7);
    viewIdMap.put(R.id.txt_address_pdf, 8);
  }

  public LoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots are needed: the root plus the eight mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
  }

  private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Per viewIdMap, slot 5 is R.id.btnLogin and slot 8 is R.id.txt_address_pdf. The other located
    // views are not kept.
    super(bindingComponent, root, (CustomTextView) bindings[5]
          , (CustomTextView) bindings[8]);
    ((RelativeLayout) bindings[0]).setTag(null);
    // Links this binding to root, so that DataBindingUtil.getBinding(root) can return it.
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
      // Reports every variable id as accepted while storing nothing.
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
