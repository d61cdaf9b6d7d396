/*
 * Binds a dialog layout made of an included header binding plus a progress bar, a recycler view
 * and two text views, all handed to the base binding. The constructor maps all 14 view slots in
 * one tree walk, links the header as a contained binding and schedules the first pass. Pending
 * work lives in one dirty-flag word, and each method shown here takes this object's lock before
 * touching it. invalidateAll and header field changes set bits, and executeBindings clears the
 * word and then runs the header's own bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.genericmodule.customViews.CustomTextView;

public final class ChildOrdersBinding extends ProgressRecyclerBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static  {
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    // The included header sits inside the view at slot 1 and its binding fills slot 3, which is
    // why slot 3 is absent from the id table below and is cast to BaseQuoteBinding in the
    // constructor.
    sIncludes.setIncludes(1, new String[]{"dialog_header"}, new int[]{3}, new int[]{com.renbevel.espressomobile.R.layout.dialog_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.dragaableView, 2);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.llHeader, 4);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvChildActionAndQty, 5);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvSLBPTriggerPrice, 6);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvSLStatus, 7);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.progressBar, 8);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.recyclerView, 9);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.divider, 10);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.llFooterButtons, 11);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvSqOffAtMarket, 12);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvOrderBook, 13);
  }

  public ChildOrdersBinding( final DataBindingComponent bindingComponent,
  final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  // The views are mapped once and then handed to the base binding.
  private ChildOrdersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (BaseQuoteBinding) bindings[3], (ProgressBar) bindings[8],
        (RecyclerView) bindings[9], (CustomTextView) bindings[13], (CustomTextView) bindings[12]);
    setContainedBinding(this.toolbar);
    ((RelativeLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 means rebind everything, and header changes add 0x1, so invalidateAll followed by
      // a header change leaves the word at 3 until executeBindings zeroes it.
      mDirtyFlags = 2;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((BaseQuoteBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 marks this binding dirty; returning true lets the data binding runtime
   * schedule a rebind, while any other id leaves it idle.
   */
  private boolean onChangeToolbar(BaseQuoteBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Flags are zeroed before the header runs, so a change arriving during that run sets its bit
      // again instead of being lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(this.toolbar);
  }
}
