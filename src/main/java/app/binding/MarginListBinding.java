/*
 * Binds a list screen whose RelativeLayout root wraps a LinearLayout that includes a dialog_header
 * layout, a RecyclerView, a ProgressBar and several text views. The constructor maps fifteen
 * slots, passes the views to IntradayUtilizedBinding and attaches the header binding as a child.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on that
 * child. executeBindings is the only method here that writes view content, and it only sets the
 * header label.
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

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

import java.util.Locale;

public final class MarginListBinding extends IntradayUtilizedBinding {
 public static final ViewDataBinding.IncludedLayouts includes;
 public static final SparseIntArray viewsWithIds;

 static {
  includes = new ViewDataBinding.IncludedLayouts(15);
  // The include sits inside the view in slot 1, and its binding lands in slot 3, which the
  // constructor casts to BaseQuoteBinding and stores as toolbar.
  includes.setIncludes(1, new String[] {"dialog_header"}, new int[] {3}, new int[] {R.layout.dialog_header});
  viewsWithIds = new SparseIntArray();
  viewsWithIds.put(R.id.dragaableView, 2);
  viewsWithIds.put(R.id.tvScripName, 4);
  viewsWithIds.put(R.id.tvSpanMargin, 5);
  viewsWithIds.put(R.id.tvGEMargin, 6);
  viewsWithIds.put(R.id.tvDirectMargin, 7);
  viewsWithIds.put(R.id.tvPremium, 8);
  viewsWithIds.put(R.id.tvMargin, 9);
  viewsWithIds.put(R.id.recyclerView, 10);
  viewsWithIds.put(R.id.tvNoRecordFound, 11);
  viewsWithIds.put(R.id.progressBar, 12);
  viewsWithIds.put(R.id.llTotal, 13);
  viewsWithIds.put(R.id.tvTotalValue, 14);
 }

 public MarginListBinding(DataBindingComponent bindingComponent, View root) {
  this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
 }

 private MarginListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  super(bindingComponent, root
          , (BaseQuoteBinding) bindings[3]
          , (ProgressBar) bindings[12]
          , (RecyclerView) bindings[10]
          , (CustomTextView) bindings[7]
          , (CustomTextView) bindings[9]
          , (CustomTextView) bindings[11]
          , (CustomTextView) bindings[4]
          , (CustomTextView) bindings[5]
          , (CustomTextView) bindings[14]
          );
  // Registers the header as a child so that its rebind requests are routed through this binding.
  setContainedBinding(toolbar);
  ((RelativeLayout) bindings[0]).setTag(null);
  ((LinearLayout) bindings[1]).setTag(null);
  setRootTag(root);
  invalidateAll();
 }

 @Override
 public final void invalidateAll() {
  synchronized(this) {
    // Bit 0x2 asks executeBindings to set the header label, while bit 0x1 is kept for header
    // changes.
    mDirtyFlags = 0x2L;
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
    return onChangeDialogHeader((BaseQuoteBinding) object, fieldId);
  }
  return false;
 }
 private boolean onChangeDialogHeader(BaseQuoteBinding dialogHeader, int fieldId) {
  // field id 0 means the whole included binding changed
  if (fieldId == 0) {
   synchronized(this) {
    // Only marks this binding dirty, so the next executeBindings rebinds the header but leaves the
    // label alone, since setting the label needs bit 0x2.
    mDirtyFlags |= 0x1L;
   }
   return true;
  }
  return false;
 }

 @Override
 public final void executeBindings() {
  long dirtyFlags = 0;
  synchronized(this) {
   // Copying and clearing the flags under the lock means that a flag set by another thread after
   // the copy is kept for the next pass.
   dirtyFlags = mDirtyFlags;
   mDirtyFlags = 0;
  }
  // Example: right after invalidateAll the copy is 0x2, so the label is set; after a header change
  // alone it is 0x1, and the label stays as it was. Locale.US keeps the upper-casing independent
  // of the device language.
  if ((dirtyFlags & 0x2L) != 0) {
   toolbar.setLabel(getRoot().getResources().getString(R.string.intradayUtilizedReleased).toUpperCase(Locale.US));
  }
  executeBindingsOn(toolbar);
 }
 // dirty flag
 public long mDirtyFlags = 0xffffffffffffffffL;
 /* flag mapping
  flag 0 (0x1L): toolbar
  flag 1 (0x2L): null
 flag mapping end*/
}
