/*
 * Binds a quote header whose only variable is a label string. setLabel stores it, sets flag bit
 * 0x1 and schedules a rebind, and executeBindings writes it into countText through
 * BindingAdapters.setText. The constructor maps twelve slots, passes ten views to the base class
 * in its parameter order, and sets bit 0x2 through invalidateAll so the first pass runs even with
 * no label set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class QuoteHeaderBinding extends BaseQuoteBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llBackArrow, 2);
    sViewsWithIds.put(R.id.ivBackArrow, 3);
    sViewsWithIds.put(R.id.rlTitle, 4);
    sViewsWithIds.put(R.id.tvExpireDate, 5);
    sViewsWithIds.put(R.id.tvOrderType, 6);
    sViewsWithIds.put(R.id.llLtpAndPClose, 7);
    sViewsWithIds.put(R.id.tvLTP, 8);
    sViewsWithIds.put(R.id.tvPClose, 9);
    sViewsWithIds.put(R.id.tvMktDepth, 10);
    sViewsWithIds.put(R.id.divider, 11);
  }

  public long mDirtyFlags = -1L;
  // The label variable; the base class only declares its setter.
  public String label;
  public QuoteHeaderBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private QuoteHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (android.widget.ImageView) bindings[3]
      , (android.widget.LinearLayout) bindings[2]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.RelativeLayout) bindings[4]
      , (CustomTextView) bindings[5]
      , (CustomTextView) bindings[8]
      , (CustomTextView) bindings[10]
      , (CustomTextView) bindings[6]
      , (CustomTextView) bindings[9]
      , (CustomTextView) bindings[1]
    );
    View divider = (View) bindings[11];
    ((LinearLayout) bindings[0]).setTag(null);
    this.countText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable id 28 is the one accepted; other ids return false, and a value that is not a String
    // throws ClassCastException.
    if (28 == variableId) {
      setLabel((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setLabel(String Label) {
    this.label = Label;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and cleared together under the lock, so a setLabel during this pass re-marks bit 0x1
      // and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The field is copied to a local so this pass writes one value even if setLabel changes the
    // field meanwhile.
    java.lang.String label = this.label;
    // Mask 0x3 fires on either a new label (0x1) or a full invalidation (0x2); before any
    // setLabel, the pass after construction sees 0x2 and writes a null label.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setText(this.countText, label);
    }
  }
}
