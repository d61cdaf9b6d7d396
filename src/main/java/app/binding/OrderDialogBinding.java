/*
 * Binds an order dialog whose layout includes a header, a basket footer and an OHLC and
 * market-depth block, each with its own child binding, alongside many text and layout views handed
 * to the base binding. The constructor maps 39 slots, registers the three child bindings, clears
 * slot tags and schedules a first pass. A dirty-flag word, read and written under this object's
 * lock, gives each child one bit plus one bit for a full invalidate. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to all three children in
 * header, footer, OHLC order.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renbevel.genericmodule.customViews.CustomTextView;

public final class OrderDialogBinding extends BasketReportBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static  {
    sIncludes = new ViewDataBinding.IncludedLayouts(39);
    // Slot 1 holds two includes, the header at slot 3 and the footer at slot 4, and the next line
    // places the OHLC block inside slot 2 at slot 5; slots 3 to 5 are therefore missing from the
    // id table.
    sIncludes.setIncludes(1, new String[]{"dialog_header", "dialog_footer_basket"}, new int[]{3, 4}, new int[]{com.renbevel.espressomobile.R.layout.dialog_header, com.renbevel.espressomobile.R.layout.dialog_footer_basket});
    sIncludes.setIncludes(2, new String[]{"layout_ohlc_mkt_depth"}, new int[]{5}, new int[]{com.renbevel.espressomobile.R.layout.layout_ohlc_mkt_depth});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.cynolin.uao.R.id.scrollView, 6);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.llMainView, 7);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.llParentView, 8);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.rlProduct_OrderType, 9);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.lblProduct_OrderType, 10);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvProduct_OrderType, 11);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.lblOrderQty, 12);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvOrderQty, 13);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.lblOrderPrice, 14);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvOrderPrice, 15);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.lblSlLimit_SlMkt, 16);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvSlLimit_SlMkt, 17);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvTriggerPrice, 18);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.rlStopLossTrigger, 19);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.lblStopLossTrigger, 20);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvStopLossTrigger, 21);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.rlBookProfitTrigger, 22);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvBookProfitTrigger, 23);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.rlTrailingStopLoss, 24);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvTrailingStopLoss, 25);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvMarginRequired, 26);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvScripAddedOn, 27);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvRateWhenAdded, 28);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvDifference, 29);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.llMktDepthLayout, 30);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.frameLayoutMktDepth, 31);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutOHLC, 32);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvOpen, 33);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvHigh, 34);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvLow, 35);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvClose, 36);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.lblMktDepth, 37);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.frameMktDepth, 38);
  }

  public OrderDialogBinding( final DataBindingComponent bindingComponent,
  final View root) {
    // The count 39 is the highest slot, 38, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
  }

  // The views are mapped once and then handed to the base binding.
  private OrderDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Child bindings come from slots 3, 5 and 4 in that argument order; the remaining views follow
    // the base constructor's parameter order, not slot order.
    super(bindingComponent, root, (BaseQuoteBinding) bindings[3], (TextQuadBinding) bindings[5],
        (DialogFooterBasketBinding) bindings[4], (LinearLayout) bindings[7], (LinearLayout) bindings[2],
        (LinearLayout) bindings[30], (LinearLayout) bindings[8], (LinearLayout) bindings[1],
        (RelativeLayout) bindings[22], (RelativeLayout) bindings[19], (RelativeLayout) bindings[24],
        (CustomTextView) bindings[23], (CustomTextView) bindings[26], (CustomTextView) bindings[15],
        (CustomTextView) bindings[13], (CustomTextView) bindings[11], (CustomTextView) bindings[28],
        (CustomTextView) bindings[27], (CustomTextView) bindings[17], (CustomTextView) bindings[21],
        (CustomTextView) bindings[25], (CustomTextView) bindings[18]);
    setContainedBinding(this.header);
    setContainedBinding(this.ohlcMktDepth);
    setContainedBinding(this.footer);
    // Clears the mapping tags on the two containers and on the root once their slots are filled.
    this.ohlcContainer.setTag(null);
    this.dialogContainer.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0x8 is the full-invalidate bit, while the children own 0x1 for the footer, 0x2 for the
      // OHLC block and 0x4 for the header; invalidateAll followed by a header change leaves 0x8 |
      // 0x4 = 12 until executeBindings.
      mDirtyFlags = 8;
    }
    header.invalidateAll();
    footer.invalidateAll();
    ohlcMktDepth.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Child checks run outside the lock and stop at the first child that reports pending work.
    if (header.hasPendingBindings()) {
      return true;
    }
    if (footer.hasPendingBindings()) {
      return true;
    }
    if (ohlcMktDepth.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Stores nothing and reports true for any variable id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The three children receive the same owner as this binding once the base call has stored it.
    super.setLifecycleOwner(lifecycleOwner);
    header.setLifecycleOwner(lifecycleOwner);
    footer.setLifecycleOwner(lifecycleOwner);
    ohlcMktDepth.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field id 0 goes to the footer, 1 to the OHLC block and 2 to the header; any other id
    // returns false and requests no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeFooter((DialogFooterBasketBinding) object, fieldId);
      case 1 :
        return onChangeOhlcMktDepth((TextQuadBinding) object, fieldId);
      case 2 :
        return onChangeHeader((BaseQuoteBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFooter(DialogFooterBasketBinding footerBinding, int fieldId) {
    // Only field id 0 sets the footer bit; the two handlers below follow the same pattern with
    // their own bits.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOhlcMktDepth(TextQuadBinding ohlcBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeader(BaseQuoteBinding headerBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Zeroed before the children run, so a child change during their execution sets its bit
      // again instead of being lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(this.header);
    executeBindingsOn(this.footer);
    executeBindingsOn(this.ohlcMktDepth);
  }
}
