/*
 * Maps a 55-slot order confirmation layout, which has no included layouts, onto the views its base
 * binding holds. The constructor walks the tree once through mapBindings, passes selected slots to
 * the base constructor, clears slot tags and schedules a first pass. There are no variables or
 * observed fields, so the dirty-flag word only moves from the invalidate value to zero when
 * executeBindings runs, and the binding itself writes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Final subclass holding only the id table and the dirty word; the view references go to
 * BaseDetailBinding through the constructor.
 */
public final class OrderConfirmBinding extends BaseDetailBinding {
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1, with every bit set, so hasPendingBindings reports true even before the
   * constructor's invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  static  {
    // Ids are drawn from two R classes; slot numbers must stay unique and below the 55 passed to
    // mapBindings, or the array lookups in the constructor would fail or mix up views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.dragaableView, 2);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutHeader, 3);
    sViewsWithIds.put(com.cynolin.uao.R.id.tvTitle, 4);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.frame_ltp, 5);
    sViewsWithIds.put(com.cynolin.uao.R.id.scrollView, 6);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutLeg1, 7);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvLeg1, 8);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutProductType, 9);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.productTypeTV, 10);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutOrderQtyInLot, 11);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.qtyInLot, 12);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutOrderQty, 13);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.qty, 14);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutSplitOrder, 15);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.ivDashLine, 16);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.splitOrderQty, 17);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.splitOrderRemainingQty, 18);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutOrderDisQtyInLot, 19);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.disQtyInLot, 20);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutDisclosedQty, 21);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.discloseQtyLabel, 22);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.discloseQty, 23);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutPriceType, 24);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.priceType, 25);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutOrderPrice, 26);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.orderPrice, 27);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutTriggerPrice, 28);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.triggerPrice, 29);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutValidity, 30);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.validity, 31);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutValidityDate, 32);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.validityDate, 33);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutLeg2, 34);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvLeg2, 35);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutStopLoss, 36);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.stoplossPrice, 37);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutBookProfit, 38);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.bookProfitPrice, 39);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutlimitLoss, 40);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.limitLossPrice, 41);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutTrailingPrice, 42);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.trailingPrice, 43);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutMarginOnFundStocks, 44);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutMarginShortfallExcess, 45);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutMarginShortfall, 46);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.txtTPlusOne, 47);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutNote, 48);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.labelNote, 49);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvNote, 50);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutPhysicalMandateNote, 51);
    sViewsWithIds.put(com.cynolin.uao.R.id.ivClose, 52);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvPhysicalMandate, 53);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.btnConfirm, 54);
  }

  public OrderConfirmBinding( final DataBindingComponent bindingComponent,
  final View root) {
    // The count 55 is one more than the highest slot, 54, which holds the confirm button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 55, null, sViewsWithIds));
  }

  // The views are mapped once and then handed to the base binding.
  private OrderConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order: the first view
    // passed is slot 39, the second is the root at slot 0 and the third is slot 54, so adding a
    // view means editing both the id table and this list.
    super(bindingComponent, root, (CustomTextView) bindings[39], (RelativeLayout) bindings[0],
        (CustomTextView) bindings[54], (CustomTextView) bindings[20], (CustomTextView) bindings[23],
        (CustomTextView) bindings[22], (ImageView) bindings[52], (LinearLayout) bindings[21],
        (LinearLayout) bindings[34], (LinearLayout) bindings[19], (LinearLayout) bindings[11],
        (RelativeLayout) bindings[51], (LinearLayout) bindings[15], (LinearLayout) bindings[36],
        (LinearLayout) bindings[42], (LinearLayout) bindings[32], (LinearLayout) bindings[40],
        (CustomTextView) bindings[41], (CustomTextView) bindings[27], (CustomTextView) bindings[25],
        (CustomTextView) bindings[10], (CustomTextView) bindings[14], (CustomTextView) bindings[12],
        (CustomTextView) bindings[17], (CustomTextView) bindings[18], (CustomTextView) bindings[37],
        (CustomTextView) bindings[43], (CustomTextView) bindings[29], (CustomTextView) bindings[8],
        (CustomTextView) bindings[35], (CustomTextView) bindings[53], (CustomTextView) bindings[4],
        (CustomTextView) bindings[47], (CustomTextView) bindings[31], (CustomTextView) bindings[33]);
    // The root and slot 1 had binding tags, cleared here once mapped.
    this.relativeLayout1.setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    // Links the root view to this binding so the binding can later be looked up from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // One bit is enough because nothing else ever sets flags; onFieldChange always returns
      // false.
      mDirtyFlags = 1;
    }
    // requestRebind defers executeBindings to a later frame instead of running it now.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock that invalidateAll and executeBindings take, so a 64-bit write is
      // never seen half done.
      if (mDirtyFlags != 0) {
        return true;
      }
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so every change notification is declined and never triggers a
    // rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Only clears the pending state; no view is written here.
      mDirtyFlags = 0;
    }
  }
}
