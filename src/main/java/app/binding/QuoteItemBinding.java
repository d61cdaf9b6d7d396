/*
 * Concrete binding for a quote row whose views are found by id and handed to
 * RowFutureQuoteBinding. It binds no variables. The binding is marked dirty at construction, and
 * executeBindings only resets that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.FontTextView;

/**
 * A variable-free binding for one quote row; the root is a LinearLayout passed on as rowContainer.
 */
public final class QuoteItemBinding extends RowFutureQuoteBinding {
  /**
   * Seven ids fill slots 1 to 7, after the root in slot 0.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Set to -1 at creation and to 1 by invalidateAll. Any nonzero value means a rebind is pending.
   */
  public long dirtyFlags = -1L;

  static {
    viewIdMap.put(R.id.tvScripName, 1);
    viewIdMap.put(R.id.tvExchange, 2);
    viewIdMap.put(R.id.tvLTP, 3);
    viewIdMap.put(R.id.tvChange, 4);
    viewIdMap.put(R.id.tvChangePer, 5);
    viewIdMap.put(R.id.llArrow, 6);
    viewIdMap.put(R.id.ivArrow, 7);
  }

  public QuoteItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots are needed: the root plus seven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
  }

  private QuoteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the superclass. Slot 6 (llArrow) comes first and slot 1 (tvScripName)
    // last. Slot 7, the ivArrow view, is located but not passed on.
    super(bindingComponent, root, (LinearLayout) bindings[6]
          , (LinearLayout) bindings[0]
          , (FontTextView) bindings[4]
          , (FontTextView) bindings[5]
          , (FontTextView) bindings[2]
          , (FontTextView) bindings[3]
          , (FontTextView) bindings[1]);
    // Clears the layout tag that was set on the root before it is linked to this binding.
    this.rowContainer.setTag(null);
    // Lets DataBindingUtil.getBinding(root) return this instance.
    setRootTag(root);
    // Schedules a rebind; the first executeBindings brings dirtyFlags to 0.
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
      // Every variable id is reported as set, and nothing is kept.
      return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, so nothing is rebound on a change.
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
