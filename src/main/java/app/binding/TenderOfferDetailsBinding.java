/*
 * Binds a form screen made of a RelativeLayout root, an app bar view, an included
 * row_tender_offer_details layout, quantity and amount text views, price and share-count edit
 * fields, a terms checkbox and a submit button. The constructor maps nineteen slots into
 * TenderOfferBindingBase and makes the row binding, stored as offerDetails, its child. Lifecycle
 * owner, invalidation, pending checks and execution are forwarded to offerDetails, and this
 * binding sets no view content itself.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomButton;
import com.renbevel.genericmodule.customViews.CustomCheckbox;
import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class TenderOfferDetailsBinding extends TenderOfferBindingBase {
 public static final ViewDataBinding.IncludedLayouts includes;
 public static final SparseIntArray viewsWithIds;

 static {
  includes = new ViewDataBinding.IncludedLayouts(19);
  // The row layout is included inside the view at slot 2 and its binding lands in slot 4, which
  // the constructor casts to TenderOfferBinding3, the base of that row's binding.
  includes.setIncludes(2, new String[] {"row_tender_offer_details"}, new int[] {4}, new int[] {R.layout.row_tender_offer_details});
  viewsWithIds = new SparseIntArray();
  viewsWithIds.put(R.id.appBar, 3);
  viewsWithIds.put(R.id.cardView2, 5);
  viewsWithIds.put(R.id.tvSelectDp, 6);
  viewsWithIds.put(R.id.llDpList, 7);
  viewsWithIds.put(R.id.tvRecordDateQty, 8);
  viewsWithIds.put(R.id.tvEligibleQty, 9);
  viewsWithIds.put(R.id.tvAsOnDateQty, 10);
  viewsWithIds.put(R.id.tvQtyOrder, 11);
  viewsWithIds.put(R.id.edtPrice, 12);
  viewsWithIds.put(R.id.edtNoOfShares, 13);
  viewsWithIds.put(R.id.tvAmount, 14);
  viewsWithIds.put(R.id.llTerms, 15);
  viewsWithIds.put(R.id.cbTermAndCondition, 16);
  viewsWithIds.put(R.id.tvTermsAndConditions, 17);
  viewsWithIds.put(R.id.btnSubmit, 18);
 }

 public TenderOfferDetailsBinding(DataBindingComponent bindingComponent, View root) {
  // Slots 0 to 2 are the nested layouts found by tag. Slots 3 and 5 to 18 come from viewsWithIds,
  // and slot 4 comes from the include.
  this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
 }

 private TenderOfferDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  // bindings[3] is passed as a plain View, so the base class reaches the app bar only through the
  // View type.
  super(bindingComponent, root
          , (View) bindings[3]
          , (CustomButton) bindings[18]
          , (CustomCheckbox) bindings[16]
          , (CustomEdittext) bindings[13]
          , (CustomEdittext) bindings[12]
          , (TenderOfferBinding3) bindings[4]
          , (LinearLayout) bindings[7]
          , (CustomTextView) bindings[14]
          , (CustomTextView) bindings[10]
          , (CustomTextView) bindings[9]
          , (CustomTextView) bindings[11]
          , (CustomTextView) bindings[8]
          , (CustomTextView) bindings[6]
          , (CustomTextView) bindings[17]
          );
  // Registers offerDetails as a child so that its rebind requests are routed through this binding.
  setContainedBinding(offerDetails);
  ((RelativeLayout) bindings[0]).setTag(null);
  ((RelativeLayout) bindings[1]).setTag(null);
  ((LinearLayout) bindings[2]).setTag(null);
  setRootTag(root);
  invalidateAll();
 }

 @Override
 public final void invalidateAll() {
  synchronized(this) {
    // Bit 0x2 marks this binding as dirty, and invalidating offerDetails next makes the row rebind
    // as well.
    mDirtyFlags = 0x2L;
  }
  offerDetails.invalidateAll();
  requestRebind();
 }

 @Override
 public final boolean hasPendingBindings() {
  synchronized(this) {
   if (mDirtyFlags != 0) {
    return true;
   }
  }
  // A pending rebind in the row alone is enough to report pending work.
  if (offerDetails.hasPendingBindings()) {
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
  offerDetails.setLifecycleOwner(lifecycleOwner);
 }

 @Override
 public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  switch (localFieldId) {
   case 0 :
    // Id 0, the included row, is the only observed local field; any other id falls through and
    // returns false.
    return onChangeRowTenderOfferDetails((TenderOfferBinding3) object, fieldId);
  }
  return false;
 }
 private boolean onChangeRowTenderOfferDetails(TenderOfferBinding3 rowTenderOfferDetails, int fieldId) {
  // field id 0 means the whole included binding changed
  if (fieldId == 0) {
   synchronized(this) {
    // Bit 0x1 records that the row changed as a whole. It only keeps the flags nonzero until the
    // next executeBindings.
    mDirtyFlags |= 0x1L;
   }
   return true;
  }
  return false;
 }

 @Override
 public final void executeBindings() {
  // The flags are cleared unread because no view here takes data; only the row is rebound
  // afterwards.
  synchronized(this) {
   mDirtyFlags = 0;
  }
  executeBindingsOn(offerDetails);
 }
 // dirty flag
 public long mDirtyFlags = 0xffffffffffffffffL;
 /* flag mapping
  flag 0 (0x1L): offerDetails
  flag 1 (0x2L): null
 flag mapping end*/
}
