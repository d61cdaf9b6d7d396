/*
 * Binds a RelativeLayout root that holds name, exchange and cash rows of text views. The
 * constructor maps twelve slots, passes two layouts and six text views to ScripPriceBindingBase,
 * then marks the binding dirty. No variable or observed field feeds it, so executeBindings only
 * clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class ScripPriceBinding extends ScripPriceBindingBase {
 public static final SparseIntArray viewsWithIds;

 static {
  viewsWithIds = new SparseIntArray();
  viewsWithIds.put(R.id.layoutScripName, 1);
  viewsWithIds.put(R.id.tvScripName, 2);
  viewsWithIds.put(R.id.tvSegment, 3);
  viewsWithIds.put(R.id.tvLtp, 4);
  viewsWithIds.put(R.id.layoutExchange, 5);
  viewsWithIds.put(R.id.tvExchange, 6);
  viewsWithIds.put(R.id.tvChange, 7);
  viewsWithIds.put(R.id.layoutInCash, 8);
  viewsWithIds.put(R.id.tvInCash, 9);
  viewsWithIds.put(R.id.tvCashLtp, 10);
  viewsWithIds.put(R.id.tvCashChange, 11);
 }

 public ScripPriceBinding(DataBindingComponent bindingComponent, View root) {
  this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewsWithIds));
 }

 private ScripPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  // The arguments follow the base constructor's parameter order, not slot order, which is why slot
  // 8 comes first and the root in slot 0 comes second.
  super(bindingComponent, root
          , (RelativeLayout) bindings[8]
          , (RelativeLayout) bindings[0]
          , (CustomTextView) bindings[11]
          , (CustomTextView) bindings[10]
          , (CustomTextView) bindings[7]
          , (CustomTextView) bindings[6]
          , (CustomTextView) bindings[4]
          , (CustomTextView) bindings[2]
          );
  rootLayout.setTag(null);
  setRootTag(root);
  // Replaces the all-ones initial flag value with 0x1 and schedules a rebind.
  invalidateAll();
 }

 @Override
 public final void invalidateAll() {
  synchronized(this) {
    mDirtyFlags = 0x1L;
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
  return variableSet;
 }


 @Override
 public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  return false;
 }

 @Override
 public final void executeBindings() {
  synchronized(this) {
   mDirtyFlags = 0;
  }
 }
 // dirty flag
 public long mDirtyFlags = 0xffffffffffffffffL;
 /* flag mapping
  flag 0 (0x1L): null
 flag mapping end*/
}
