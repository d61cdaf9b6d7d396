/*
 * Binds a ReportNetPositionModel onto a net-position layout with a root view, three included child
 * bindings and three text views that take model values. It follows the same pattern as
 * DpHoldingReportBindingImpl. Static tables describe a 35-slot array for
 * ViewDataBinding.mapBindings. setModel and invalidateAll set dirty bits and request a rebind.
 * executeBindings clears the bits, formats the buy value, sell value and exchange, and then runs
 * the child bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.core.AppUtils;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.reports.model.ReportNetPositionModel;
import com.renbevel.genericmodule.customViews.CustomTextView;

import adapters.BindingAdapters;

public final class NetPositionBindingImpl extends NetPositionBinding2
{
  public static final ViewDataBinding.IncludedLayouts includes;
  
  public static final SparseIntArray viewsWithIds;
  
  /**
   * Uses the same bit layout as DpHoldingReportBindingImpl: 1, 2 and 4 for field changes in the
   * included bindings, 8 for a new model and 16 for a full invalidation. It is guarded by
   * synchronized(this), and the constructor's invalidateAll replaces the starting -1 with 16.
   */
  public long dirtyFlags = -1L;
  
  static
  {
    // The array has 35 slots. Slot 1 holds the dialog_header and dialog_footer includes at 7 and
    // 8, slot 5 holds the layout_ohlc_mkt_depth include at 9, and the views with ids fill slots 6
    // and 10 to 34.
    ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(35);
    includes = includedLayouts;
    includedLayouts.setIncludes(1, new String[] { "dialog_header", "dialog_footer" }, new int[] { 7, 8 }, new int[] { R.layout.dialog_header, R.layout.dialog_footer });
    includes.setIncludes(5, new String[] { "layout_ohlc_mkt_depth" }, new int[] { 9 }, new int[] { R.layout.layout_ohlc_mkt_depth });
    SparseIntArray idIndexes = new SparseIntArray();
    viewsWithIds = idIndexes;
    idIndexes.put(R.id.dragaableView, 6);
    idIndexes.put(com.cynolin.uao.R.id.scrollView, 10);
    idIndexes.put(R.id.llMainView, 11);
    idIndexes.put(R.id.llSubMain1, 12);
    idIndexes.put(R.id.lblExchange, 13);
    idIndexes.put(R.id.tvProdOrOrderType, 14);
    idIndexes.put(R.id.rlCarryForwardQty, 15);
    idIndexes.put(R.id.tvCarryForwardQty, 16);
    idIndexes.put(R.id.rlCarryForwardRate, 17);
    idIndexes.put(R.id.tvCarryForwardRate, 18);
    idIndexes.put(R.id.tvBuyQty, 19);
    idIndexes.put(R.id.tvBuyRate, 20);
    idIndexes.put(R.id.tvSellQty, 21);
    idIndexes.put(R.id.tvSellRate, 22);
    idIndexes.put(R.id.tvNetQty, 23);
    idIndexes.put(R.id.tvNetRate, 24);
    idIndexes.put(R.id.tvMTM, 25);
    idIndexes.put(R.id.rlSettleMTM, 26);
    idIndexes.put(R.id.tvSettleMTM, 27);
    idIndexes.put(R.id.rlTotalMTM, 28);
    idIndexes.put(R.id.tvTotalMTM, 29);
    idIndexes.put(R.id.tvTodaysBPL, 30);
    idIndexes.put(R.id.rlTotalBPL, 31);
    idIndexes.put(R.id.tvTotalBPL, 32);
    idIndexes.put(R.id.lblMktDepth, 33);
    idIndexes.put(R.id.frameMktDepth, 34);
  }
  
  public NetPositionBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, includes, viewsWithIds));
  }

  private NetPositionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 7, 9 and 8 become the three included bindings, passed as BaseQuoteBinding,
    // TextQuadBinding and DialogFooterBinding2. A view of another type in any cast slot throws
    // ClassCastException.
    super(bindingComponent, root, (BaseQuoteBinding) bindings[7], (TextQuadBinding) bindings[9], (DialogFooterBinding2) bindings[8], (LinearLayout) bindings[11], (LinearLayout) bindings[5], (LinearLayout) bindings[12], (RelativeLayout) bindings[15], (RelativeLayout) bindings[17], (RelativeLayout) bindings[26], (RelativeLayout) bindings[31], (RelativeLayout) bindings[28], (CustomTextView)bindings[19], (CustomTextView)bindings[20], (CustomTextView)bindings[3], (CustomTextView)bindings[16], (CustomTextView)bindings[18], (CustomTextView)bindings[2], (CustomTextView)bindings[25], (CustomTextView)bindings[23], (CustomTextView)bindings[24], (CustomTextView)bindings[14], (CustomTextView)bindings[21], (CustomTextView)bindings[22], (CustomTextView)bindings[4], (CustomTextView)bindings[27], (CustomTextView)bindings[30], (CustomTextView)bindings[32], (CustomTextView)bindings[29]);
    // Type checks for the mapped views that have no field.
    View dragaableView = (View) bindings[6];
    FrameLayout frameMktDepth = (FrameLayout) bindings[34];
    CustomTextView lblExchange = (CustomTextView) bindings[13];
    CustomTextView lblMktDepth = (CustomTextView) bindings[33];
    NestedScrollView scrollView = (NestedScrollView) bindings[10];
    // Registers the three included bindings as children, so their rebind requests pass through
    // this binding.
    setContainedBinding(this.header);
    setContainedBinding(this.netPositionSummary);
    setContainedBinding(this.netPositionList);
    // Clears the layout tags that mapBindings used to locate these views.
    this.sectionTwo.setTag(null);
    ((RelativeLayout)bindings[0]).setTag(null);
    ((RelativeLayout)bindings[1]).setTag(null);
    this.labelThree.setTag(null);
    this.labelSix.setTag(null);
    this.labelThirteen.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  /**
   * Snapshots and clears dirtyFlags under the lock, so bits set during the pass wait for the next
   * one. Only bits 8 and 16 lead to new texts, while the included bindings run on every pass.
   */
  @Override
  public final void executeBindings()
  {
    long dirty;
    synchronized (this)
    {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ReportNetPositionModel reportModel = this.netPositionModel;
    String exchangeText = null;
    // 0x18: the model changed or everything was invalidated
    long modelDirty = dirty & 0x18L;
    String buyValueText;
    String sellValueText;
    if (modelDirty != 0L)
    {
      // A null model gives 0.0F for both values and leaves the exchange null.
      float sellValue = 0.0F;
      float buyValue;
      if (reportModel != null)
      {
        exchangeText = reportModel.exchange;
        sellValue = reportModel.sellValue;
        buyValue = reportModel.buyValue;
      }
      else
      {
        buyValue = 0.0F;
      }
      // Both values go through AppUtils.formatFloatDigits with 2 as its second argument.
      sellValueText = AppUtils.formatFloatDigits(sellValue, 2);
      buyValueText = AppUtils.formatFloatDigits(buyValue, 2);
    }
    else
    {
      buyValueText = null;
      sellValueText = null;
    }
    if (modelDirty != 0L)
    {
      // labelThree shows the buy value, labelSix the raw exchange string and labelThirteen the
      // sell value.
      BindingAdapters.setText(this.labelThree, buyValueText);
      BindingAdapters.setText(this.labelSix, exchangeText);
      BindingAdapters.setText(this.labelThirteen, sellValueText);
    }
    ViewDataBinding.executeBindingsOn(this.header);
    ViewDataBinding.executeBindingsOn(this.netPositionList);
    ViewDataBinding.executeBindingsOn(this.netPositionSummary);
  }
  
  /**
   * Returns true when its own bits are pending, checked under the lock. Otherwise it asks header,
   * netPositionList and netPositionSummary in turn.
   */
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    if (this.header.hasPendingBindings()) {
      return true;
    }
    if (this.netPositionList.hasPendingBindings()) {
      return true;
    }
    return this.netPositionSummary.hasPendingBindings();
  }
  
  /**
   * Replaces any pending bits with 16, invalidates each child, then schedules the rebind.
   */
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 16L;
    }
    this.header.invalidateAll();
    this.netPositionList.invalidateAll();
    this.netPositionSummary.invalidateAll();
    requestRebind();
  }
  
  /**
   * Local field id 0 sets bit 1 for the DialogFooterBinding2, 1 sets bit 2 for the TextQuadBinding
   * and 2 sets bit 4 for the BaseQuoteBinding. This order differs from DpHoldingReportBindingImpl.
   * Only fieldId 0 counts, and anything else returns false.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    boolean changed = false;
    if (localFieldId != 0)
    {
      if (localFieldId != 1)
      {
        if (localFieldId != 2) {
          return false;
        }
        BaseQuoteBinding headerBinding = (BaseQuoteBinding)object;
        if (fieldId == 0) {
          synchronized (this)
          {
            this.dirtyFlags |= 4L;
            changed = true;
          }
        }
        return changed;
      }
      TextQuadBinding mktDepthBinding = (TextQuadBinding)object;
      if (fieldId == 0) {
        synchronized (this)
        {
          this.dirtyFlags |= 2L;
          changed = true;
        }
      }
      return changed;
    }
    DialogFooterBinding2 footerBinding = (DialogFooterBinding2)object;
    if (fieldId == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }
  
  @Override
  public final void setLifecycleOwner(LifecycleOwner owner)
  {
    super.setLifecycleOwner(owner);
    this.header.setLifecycleOwner(owner);
    this.netPositionList.setLifecycleOwner(owner);
    this.netPositionSummary.setLifecycleOwner(owner);
  }
  
  /**
   * Stores the model in netPositionModel, sets bit 8 and notifies id 14 before requesting a
   * rebind. A null model is accepted and formats 0.0F for both values.
   */
  @Override
  public final void setModel(ReportNetPositionModel reportModel)
  {
    this.netPositionModel = reportModel;
    synchronized (this)
    {
      this.dirtyFlags |= 8L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  
  /**
   * Accepts only variable id 14 and forwards it to setModel. Other ids return false, and a value
   * of another type under id 14 fails the cast.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable)
  {
    boolean bool = true;
    if (14 == variableId) {
      setModel((ReportNetPositionModel)variable);
    } else {
      bool = false;
    }
    return bool;
  }
}
