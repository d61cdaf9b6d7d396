/*
 * Binds a details screen whose RelativeLayout root wraps a second RelativeLayout; that layout
 * includes a dialog_header layout above a scroll area of label and value text views. The
 * constructor maps thirty-nine slots and passes the header binding, an arrow image, a
 * LinearLayout, a RelativeLayout and twenty text views to PortfolioHeaderBinding. It also makes
 * the header a child. Lifecycle owner, invalidation, pending checks and execution are all
 * forwarded to the header, and this binding writes no view content itself.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class ShareholderDetailsBinding extends PortfolioHeaderBinding {
 public static final ViewDataBinding.IncludedLayouts includes;
 public static final SparseIntArray viewsWithIds;

 static {
  includes = new ViewDataBinding.IncludedLayouts(39);
  // The include sits inside the view in slot 1, and its binding lands in slot 3, which is cast
  // below to BaseQuoteBinding and stored as header.
  includes.setIncludes(1, new String[] {"dialog_header"}, new int[] {3}, new int[] {R.layout.dialog_header});
  viewsWithIds = new SparseIntArray();
  viewsWithIds.put(R.id.dragaableView, 2);
  viewsWithIds.put(com.cynolin.uao.R.id.scrollView, 4);
  viewsWithIds.put(R.id.llData, 5);
  viewsWithIds.put(R.id.llCompanyName, 6);
  viewsWithIds.put(R.id.tvCompanyNameLabel, 7);
  viewsWithIds.put(R.id.tvCompanyName, 8);
  viewsWithIds.put(R.id.llOrderQty, 9);
  viewsWithIds.put(R.id.tvOrderQtyLabel, 10);
  viewsWithIds.put(R.id.tvOrderQty, 11);
  viewsWithIds.put(R.id.llOrderPrice, 12);
  viewsWithIds.put(R.id.tvOrderPriceLabel, 13);
  viewsWithIds.put(R.id.tvOrderPrice, 14);
  viewsWithIds.put(R.id.llOrderValue, 15);
  viewsWithIds.put(R.id.tvOrderValueLabel, 16);
  viewsWithIds.put(R.id.tvOrderValue, 17);
  viewsWithIds.put(R.id.tvCustId, 18);
  viewsWithIds.put(R.id.tvPanNo, 19);
  viewsWithIds.put(R.id.rlDpId, 20);
  viewsWithIds.put(R.id.tvDpId, 21);
  viewsWithIds.put(R.id.tvEmail, 22);
  viewsWithIds.put(R.id.llViewMore, 23);
  viewsWithIds.put(R.id.tvTelephone, 24);
  viewsWithIds.put(R.id.tvBank1, 25);
  viewsWithIds.put(R.id.tvBank2, 26);
  viewsWithIds.put(R.id.tvAddress1Label, 27);
  viewsWithIds.put(R.id.tvAddress1, 28);
  viewsWithIds.put(R.id.tvAddress2Label, 29);
  viewsWithIds.put(R.id.tvAddress2, 30);
  viewsWithIds.put(R.id.tvCity, 31);
  viewsWithIds.put(R.id.tvPincode, 32);
  viewsWithIds.put(R.id.tvNomineeName, 33);
  viewsWithIds.put(R.id.tvSecAppName, 34);
  viewsWithIds.put(R.id.tvThirdAppName, 35);
  viewsWithIds.put(R.id.tvViewMore, 36);
  viewsWithIds.put(R.id.imvArrow, 37);
  viewsWithIds.put(R.id.tvContinue, 38);
 }

 public ShareholderDetailsBinding(DataBindingComponent bindingComponent, View root) {
  // Slots 0 and 1 come from layout tags rather than viewsWithIds, and the count 39 must exceed the
  // highest mapped slot, 38.
  this(bindingComponent, root, mapBindings(bindingComponent, root, 39, includes, viewsWithIds));
 }

 private ShareholderDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  // The arguments follow the base constructor's parameter order, not slot order. Swapping two
  // text-view slots still compiles and runs, but it binds the wrong view to a field.
  super(bindingComponent, root
          , (ImageView) bindings[37]
          , (BaseQuoteBinding) bindings[3]
          , (LinearLayout) bindings[23]
          , (RelativeLayout) bindings[20]
          , (CustomTextView) bindings[28]
          , (CustomTextView) bindings[30]
          , (CustomTextView) bindings[25]
          , (CustomTextView) bindings[26]
          , (CustomTextView) bindings[31]
          , (CustomTextView) bindings[8]
          , (CustomTextView) bindings[38]
          , (CustomTextView) bindings[18]
          , (CustomTextView) bindings[21]
          , (CustomTextView) bindings[22]
          , (CustomTextView) bindings[33]
          , (CustomTextView) bindings[14]
          , (CustomTextView) bindings[11]
          , (CustomTextView) bindings[17]
          , (CustomTextView) bindings[19]
          , (CustomTextView) bindings[32]
          , (CustomTextView) bindings[34]
          , (CustomTextView) bindings[24]
          , (CustomTextView) bindings[35]
          , (CustomTextView) bindings[36]
          );
  // Registers the header as a child so that its rebind requests are routed through this binding.
  setContainedBinding(header);
  ((RelativeLayout) bindings[0]).setTag(null);
  ((RelativeLayout) bindings[1]).setTag(null);
  setRootTag(root);
  invalidateAll();
 }

 @Override
 public final void invalidateAll() {
  synchronized(this) {
    // Bit 0x2 marks this binding itself as dirty, and the header is invalidated separately on the
    // next line.
    mDirtyFlags = 0x2L;
  }
  header.invalidateAll();
  requestRebind();
 }

 @Override
 public final boolean hasPendingBindings() {
  synchronized(this) {
   if (mDirtyFlags != 0) {
    return true;
   }
  }
  // This binding's own flags are checked first; if they are clear, pending work in the header
  // still counts.
  if (header.hasPendingBindings()) {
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
  header.setLifecycleOwner(lifecycleOwner);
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
    // Bit 0x1 records the header change. executeBindings never tests it, but while the value is
    // nonzero hasPendingBindings returns true.
    mDirtyFlags |= 0x1L;
   }
   return true;
  }
  return false;
 }

 @Override
 public final void executeBindings() {
  // The flags are cleared without being read, because no view here depends on them; only the
  // header is rebound afterwards.
  synchronized(this) {
   mDirtyFlags = 0;
  }
  // Runs the header's pending bindings now rather than leaving them for a separate pass.
  executeBindingsOn(header);
 }
 // dirty flag
 public long mDirtyFlags = 0xffffffffffffffffL;
 /* flag mapping
  flag 0 (0x1L): headerInclude
  flag 1 (0x2L): null
 flag mapping end*/
}
