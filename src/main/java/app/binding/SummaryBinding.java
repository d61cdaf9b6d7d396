/*
 * Concrete binding for a summary row that has an image and a text view. It maps four views and
 * passes the image and text to IconTextBinding. The layoutSummary view in slot 1 is located but
 * not kept. Nothing is bound, and only a dirty flag is tracked.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class SummaryBinding extends IconTextBinding {
  /**
   * Three ids take slots 1 to 3; slot 0 holds the root.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Begins at -1 and is set to 1 by invalidateAll in the constructor.
   */
  public long dirtyFlags = -1L;

  static {
    viewIdMap.put(R.id.layoutSummary, 1);
    viewIdMap.put(R.id.tvSummary, 2);
    viewIdMap.put(R.id.imgDownload, 3);
  }

  public SummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots are needed: the root plus three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }

  private SummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is imgDownload and slot 2 is tvSummary; they are passed in that order.
    super(bindingComponent, root, (AppCompatImageView) bindings[3],
          (CustomTextView) bindings[2]);
    ((RelativeLayout) bindings[0]).setTag(null);
    // Links this binding to root for later lookup through DataBindingUtil.getBinding.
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
      // Reports any variable as accepted while storing nothing.
      return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so this never asks for a rebind.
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
