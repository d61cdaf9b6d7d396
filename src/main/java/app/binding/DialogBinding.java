/*
 * Holds the views of a dialog layout found by id: title bar, close icon, title, scroll body,
 * support text, checkbox with its label and an OK view. No data variables are bound. Views are
 * located once through mapBindings, five of them go to the base class, and each rebind pass only
 * clears the pending bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomCheckbox;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class DialogBinding extends DialogBaseBinding2 {

  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    // Ids come from two resource classes, and each maps to its own slot from 1 to 9; slot 0 is the
    // root layout.
    viewIds.put(R.id.rlTitle, 1);
    viewIds.put(com.cynolin.uao.R.id.ivClose, 2);
    viewIds.put(com.cynolin.uao.R.id.tvTitle, 3);
    viewIds.put(R.id.ll, 4);
    viewIds.put(com.cynolin.uao.R.id.scrollView, 5);
    viewIds.put(R.id.tvSupport, 6);
    viewIds.put(com.cynolin.uao.R.id.checkbox, 7);
    viewIds.put(R.id.tvDontShow, 8);
    viewIds.put(R.id.tvOk, 9);
  }

  public long dirtyFlags = -1L;

  public DialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots in all; slots 1, 3, 4 and 5 are located but not kept in any field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIds));
  }

  private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (CustomCheckbox) bindings[7], (ImageView) bindings[2],
            (CustomTextView) bindings[8], (CustomTextView) bindings[9], (CustomTextView) bindings[6]);
    ((RelativeLayout) bindings[0]).setTag(null);
    super.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 1 is the only flag; it is set at construction, so hasPendingBindings reports work
      // until the first pass.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // There is nothing to write to views, so clearing the flag is all a pass does, and
      // hasPendingBindings then turns false.
      this.dirtyFlags = 0;
    }
  }
}
