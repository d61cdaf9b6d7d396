/*
 * Binds a LinearLayout root that holds profit-and-loss rows with download icons. The constructor
 * maps twelve slots and passes five image views, one RelativeLayout, the root and a plain View to
 * PartialLayoutBinding. Nothing is bound from data: invalidateAll sets the dirty flag and
 * executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;

public final class ProfitLossBinding extends PartialLayoutBinding {
 public static final SparseIntArray viewsWithIds;

 static {
  viewsWithIds = new SparseIntArray();
  viewsWithIds.put(R.id.layoutProfitLoss, 1);
  viewsWithIds.put(R.id.ivDownloadProfitLoss, 2);
  viewsWithIds.put(R.id.layoutEquityTaxPL, 3);
  viewsWithIds.put(R.id.ivDownloadEquity, 4);
  viewsWithIds.put(R.id.layoutFnoTaxPL, 5);
  viewsWithIds.put(R.id.ivDownloadFno, 6);
  viewsWithIds.put(R.id.viewComm, 7);
  viewsWithIds.put(R.id.layoutCommodityTaxPL, 8);
  viewsWithIds.put(R.id.ivDownloadCommodity, 9);
  viewsWithIds.put(R.id.layoutCurrencyTaxPL, 10);
  viewsWithIds.put(R.id.ivDownloadCurrency, 11);
 }

 public ProfitLossBinding(DataBindingComponent bindingComponent, View root) {
  // Slot 0 is the root, and the other slots follow viewsWithIds. Mapping an id to a new slot
  // therefore means raising the count 12 and updating the casts below together.
  this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewsWithIds));
 }

 private ProfitLossBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  super(bindingComponent, root
          , (AppCompatImageView) bindings[9]
          , (AppCompatImageView) bindings[11]
          , (AppCompatImageView) bindings[4]
          , (AppCompatImageView) bindings[6]
          , (AppCompatImageView) bindings[2]
          , (RelativeLayout) bindings[8]
          , (LinearLayout) bindings[0]
          , (View) bindings[7]
          );
  // rootLayout is the slot-0 view passed to super, and clearing its tag removes the marker that
  // mapBindings used to find it.
  rootLayout.setTag(null);
  setRootTag(root);
  invalidateAll();
 }

 @Override
 public final void invalidateAll() {
  synchronized(this) {
    // Bit 0x1 is the only flag. Any nonzero value makes hasPendingBindings return true until
    // executeBindings clears it.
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
