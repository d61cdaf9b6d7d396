/*
 * Binds a ReportDpHoldingModel onto a holding-report layout made of a root view, three included
 * child bindings and a set of CustomTextView fields. The static tables tell
 * ViewDataBinding.mapBindings where each included layout and each view with an id sits in a
 * 44-slot array. The constructor hands those slots to the superclass and marks everything dirty.
 * setModel or invalidateAll sets bits in dirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits, turns the model's numbers and strings into text, writes them to the
 * text views and then runs the child bindings.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.reports.model.ReportDpHoldingModel;
import com.renbevel.genericmodule.customViews.CustomTextView;

import adapters.BindingAdapters;
import ipo.ui.StringHelper;

public final class DpHoldingReportBindingImpl extends DpHoldingReportBinding
{
  public static final ViewDataBinding.IncludedLayouts includes;
  
  public static final SparseIntArray viewsWithIds;
  
  /**
   * Bit set of pending work, guarded by synchronized(this): 1, 2 and 4 record field changes from
   * the three included bindings, 8 a new model and 16 a full invalidation. The constructor's
   * invalidateAll replaces the starting -1 with 16.
   */
  public long dirtyFlags = -1L;
  
  static
  {
    // The size 44 must match the count passed to mapBindings in the constructor. Slot 1 holds the
    // dialog_header and dialog_footer includes at slots 16 and 17, and slot 14 holds the
    // layout_ohlc_mkt_depth include at 18.
    ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(44);
    includes = includedLayouts;
    includedLayouts.setIncludes(1, new String[] { "dialog_header", "dialog_footer" }, new int[] { 16, 17 }, new int[] { R.layout.dialog_header, R.layout.dialog_footer });
    includes.setIncludes(14, new String[] { "layout_ohlc_mkt_depth" }, new int[] { 18 }, new int[] { R.layout.layout_ohlc_mkt_depth });
    SparseIntArray idIndexes = new SparseIntArray();
    viewsWithIds = idIndexes;
    idIndexes.put(R.id.dragaableView, 15);
    idIndexes.put(com.cynolin.uao.R.id.scrollView, 19);
    idIndexes.put(R.id.llMainView, 20);
    idIndexes.put(R.id.tvTotalQty, 21);
    idIndexes.put(R.id.tvTotalSaleableQty, 22);
    idIndexes.put(R.id.rlSubMenu1, 23);
    idIndexes.put(R.id.lblReceivable, 24);
    idIndexes.put(R.id.lblDP, 25);
    idIndexes.put(R.id.lblDPMargin, 26);
    idIndexes.put(R.id.lblUnpaidQty, 27);
    idIndexes.put(R.id.lblCncQty, 28);
    idIndexes.put(R.id.llViewMoreLayout, 29);
    idIndexes.put(R.id.tvTotalNonSaleableQty, 30);
    idIndexes.put(R.id.llViewMoreLayout1, 31);
    idIndexes.put(R.id.lblShortage, 32);
    idIndexes.put(R.id.lblLocked, 33);
    idIndexes.put(R.id.tvLocked, 34);
    idIndexes.put(R.id.lblBuyBack, 35);
    idIndexes.put(R.id.lblMergePayInOut, 36);
    idIndexes.put(R.id.llQtyHoldingDays, 37);
    idIndexes.put(R.id.tvQtyHoldingDays, 38);
    idIndexes.put(R.id.rl365Days, 39);
    idIndexes.put(R.id.lblGreaterThan365, 40);
    idIndexes.put(R.id.lblLessThan365, 41);
    idIndexes.put(R.id.lblMktDepth, 42);
    idIndexes.put(R.id.frameMktDepth, 43);
  }
  
  public DpHoldingReportBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, includes, viewsWithIds));
  }

  private DpHoldingReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must agree with the view actually found in that slot, or a ClassCastException ends
    // construction. Slots 16, 18 and 17 become the three included bindings set up in the static
    // block.
    super(bindingComponent, root, (BaseQuoteBinding) bindings[16], (TextQuadBinding) bindings[18], (DialogFooterBinding2) bindings[17], (LinearLayout) bindings[20], (LinearLayout) bindings[14], (LinearLayout) bindings[31], (LinearLayout) bindings[23], (CustomTextView) bindings[8], (CustomTextView) bindings[3], (CustomTextView) bindings[4], (CustomTextView) bindings[12], (CustomTextView) bindings[10], (CustomTextView) bindings[13], (CustomTextView) bindings[11], (CustomTextView) bindings[9], (CustomTextView)bindings[2], (CustomTextView)bindings[7], (CustomTextView)bindings[6], (CustomTextView)bindings[30], (CustomTextView)bindings[21], (CustomTextView)bindings[22], (CustomTextView)bindings[5]);
    // Type checks for the mapped views that have no field.
    View dragaableView = (View) bindings[15];
    FrameLayout frameMktDepth = (FrameLayout) bindings[43];
    CustomTextView lblBuyBack = (CustomTextView) bindings[35];
    CustomTextView lblCncQty = (CustomTextView) bindings[28];
    CustomTextView lblDP = (CustomTextView) bindings[25];
    CustomTextView lblDPMargin = (CustomTextView) bindings[26];
    CustomTextView lblGreaterThan365 = (CustomTextView) bindings[40];
    CustomTextView lblLessThan365 = (CustomTextView) bindings[41];
    CustomTextView lblLocked = (CustomTextView) bindings[33];
    CustomTextView lblMergePayInOut = (CustomTextView) bindings[36];
    CustomTextView lblMktDepth = (CustomTextView) bindings[42];
    CustomTextView lblReceivable = (CustomTextView) bindings[24];
    CustomTextView lblShortage = (CustomTextView) bindings[32];
    CustomTextView lblUnpaidQty = (CustomTextView) bindings[27];
    LinearLayout llQtyHoldingDays = (LinearLayout) bindings[37];
    LinearLayout llViewMoreLayout = (LinearLayout) bindings[29];
    RelativeLayout rl365Days = (RelativeLayout) bindings[39];
    NestedScrollView scrollView = (NestedScrollView) bindings[19];
    CustomTextView tvLocked = (CustomTextView) bindings[34];
    CustomTextView tvQtyHoldingDays = (CustomTextView) bindings[38];
    // Marks the three included bindings as children of this one, so rebind requests they make go
    // through this binding.
    setContainedBinding(this.header);
    setContainedBinding(this.mktDepthBinding);
    setContainedBinding(this.actionBar);
    // Clears the layout tags that mapBindings used to locate these views.
    this.llMktDepth.setTag(null);
    ((RelativeLayout)bindings[0]).setTag(null);
    ((RelativeLayout)bindings[1]).setTag(null);
    this.tvBuyBack.setTag(null);
    this.tvDP.setTag(null);
    this.tvDPMargin.setTag(null);
    this.tvRate.setTag(null);
    this.tvGreaterThan365.setTag(null);
    this.tvPercentage.setTag(null);
    this.tvLessThan365.setTag(null);
    this.tvMergePayInOut.setTag(null);
    this.tvReceivable.setTag(null);
    this.tvShortage.setTag(null);
    this.tvCncQty.setTag(null);
    this.tvUnpaidQty.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  /**
   * The dirty bits are read and cleared under the lock, so a setModel arriving during the pass
   * sets bits for the next pass instead of being lost. Model texts are rebuilt only when bit 8 or
   * 16 is set, while the three included bindings are told to execute on every pass.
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
    ReportDpHoldingModel reportModel = this.model;
    boolean buyBackEmpty = false;
    // 0x18: the model changed or everything was invalidated
    long modelDirty = 0x18L & dirty;
    String mergePayInOutText;
    boolean mergePayInOutEmpty;
    boolean percentageEmpty;
    String shortageText;
    String cncQtyText;
    String dpMarginText;
    String unpaidQtyText;
    String receivableText;
    String lessThan365Text;
    String dpText;
    String greaterThan365Text;
    String rateText;
    String percentage;
    String buyBackText;
    if (modelDirty != 0L)
    {
      long shortage;
      float rate;
      long receivable;
      int greaterThan365Qty;
      long unpaidQty;
      long dpMargin;
      long cncQty;
      int lessThan365Qty;
      long dp;
      if (reportModel != null)
      {
        mergePayInOutText = reportModel.mergePayInOut;
        percentage = reportModel.percentage;
        shortage = reportModel.shortage;
        cncQty = reportModel.cncQty;
        rate = reportModel.rate;
        dpMargin = reportModel.dpMargin;
        unpaidQty = reportModel.unpaidQty;
        receivable = reportModel.receivable;
        lessThan365Qty = reportModel.lessThan365Qty;
        dp = reportModel.dp;
        greaterThan365Qty = reportModel.greaterThan365Qty;
        buyBackText = reportModel.buyBack;
      }
      else
      {
        // With a null model every number becomes zero and every string null, so dp gives "0",
        // lessThan365Qty gives "0 Qty" and rate gives "0.0".
        buyBackText = null;
        receivable = 0L;
        dp = 0L;
        mergePayInOutText = null;
        greaterThan365Qty = 0;
        rate = 0.0F;
        percentage = null;
        shortage = 0L;
        unpaidQty = 0L;
        lessThan365Qty = 0;
        dpMargin = 0L;
        cncQty = 0L;
      }
      // TextUtils.isEmpty treats null and "" alike, so a null model counts as empty for all three
      // strings.
      mergePayInOutEmpty = TextUtils.isEmpty(mergePayInOutText);
      percentageEmpty = TextUtils.isEmpty(percentage);
      // Numbers become text through String.valueOf with no grouping or rounding, so dpMargin 2500
      // gives "2500" and rate 1.5F gives "1.5".
      shortageText = String.valueOf(shortage);
      cncQtyText = String.valueOf(cncQty);
      rateText = String.valueOf(rate);
      dpMarginText = String.valueOf(dpMargin);
      unpaidQtyText = String.valueOf(unpaidQty);
      receivableText = String.valueOf(receivable);
      // Both holding-day counts get a " Qty" suffix, so 120 becomes "120 Qty".
      lessThan365Text = lessThan365Qty + " Qty";
      dpText = String.valueOf(dp);
      greaterThan365Text = greaterThan365Qty + " Qty";
      buyBackEmpty = TextUtils.isEmpty(buyBackText);
      // Each emptiness result sets one bit of a pair: 1024 or 512 for mergePayInOut, 64 or 32 for
      // percentage, 256 or 128 for buyBack. Bit 32 then decides whether the percent text is built.
      if (modelDirty != 0L) {
        dirty |= mergePayInOutEmpty ? 1024L : 512L;
      }
      if ((dirty & 0x18L) != 0L) {
        dirty |= percentageEmpty ? 64L : 32L;
      }
      if ((dirty & 0x18L) != 0L) {
        dirty |= buyBackEmpty ? 256L : 128L;
      }
    }
    else
    {
      dpText = null;
      greaterThan365Text = null;
      mergePayInOutEmpty = false;
      mergePayInOutText = null;
      dpMarginText = null;
      unpaidQtyText = null;
      shortageText = null;
      cncQtyText = null;
      lessThan365Text = null;
      receivableText = null;
      percentageEmpty = false;
      percentage = null;
      rateText = null;
      buyBackText = null;
    }
    String percentageText;
    // 0x20 is set only when the percentage is not empty
    if ((dirty & 0x20L) != 0L) {
      // StringHelper.concat joins the raw percentage string with "%". An empty percentage is
      // handled by the "0%" default further down instead.
      percentageText = StringHelper.concat(percentage, "%");
    } else {
      percentageText = null;
    }
    // Equal to modelDirty, because every bit added above lies outside 0x18.
    long boundDirty = dirty & 0x18L;
    if (boundDirty != 0L)
    {
      // An empty or null buyBack or mergePayInOut shows "0" rather than a blank. For example, a
      // null model shows "0" in both views.
      if (buyBackEmpty) {
        buyBackText = "0";
      }
      if (mergePayInOutEmpty) {
        mergePayInOutText = "0";
      }
    }
    else
    {
      mergePayInOutText = null;
      buyBackText = null;
    }
    if (boundDirty != 0L)
    {
      if (percentageEmpty) {
        percentageText = "0%";
      }
    }
    else
    {
      percentageText = null;
    }
    if (boundDirty != 0L)
    {
      // All twelve texts are written whenever bit 8 or 16 is set, even if only the model reference
      // changed and its values did not.
      BindingAdapters.setText(this.tvBuyBack, buyBackText);
      BindingAdapters.setText(this.tvDP, dpText);
      BindingAdapters.setText(this.tvDPMargin, dpMarginText);
      BindingAdapters.setText(this.tvRate, rateText);
      BindingAdapters.setText(this.tvGreaterThan365, greaterThan365Text);
      BindingAdapters.setText(this.tvPercentage, percentageText);
      BindingAdapters.setText(this.tvLessThan365, lessThan365Text);
      BindingAdapters.setText(this.tvMergePayInOut, mergePayInOutText);
      BindingAdapters.setText(this.tvReceivable, receivableText);
      BindingAdapters.setText(this.tvShortage, shortageText);
      BindingAdapters.setText(this.tvCncQty, cncQtyText);
      BindingAdapters.setText(this.tvUnpaidQty, unpaidQtyText);
    }
    ViewDataBinding.executeBindingsOn(this.header);
    ViewDataBinding.executeBindingsOn(this.actionBar);
    ViewDataBinding.executeBindingsOn(this.mktDepthBinding);
  }
  
  /**
   * Returns true if this binding's own bits are set, checked under the lock. Otherwise it asks
   * header, actionBar and mktDepthBinding in that order and stops at the first one with pending
   * work.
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
    if (this.actionBar.hasPendingBindings()) {
      return true;
    }
    return this.mktDepthBinding.hasPendingBindings();
  }
  
  /**
   * Assigns 16 instead of OR-ing it in, which drops any field-change or model bits already
   * pending. Bit 16 alone is enough because executeBindings treats it like a model change. Each
   * child is invalidated before requestRebind schedules the pass.
   */
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 16L;
    }
    this.header.invalidateAll();
    this.actionBar.invalidateAll();
    this.mktDepthBinding.invalidateAll();
    requestRebind();
  }
  
  /**
   * Local field id 0 sets bit 1 for the BaseQuoteBinding, 1 sets bit 2 for the
   * DialogFooterBinding2, and 2 sets bit 4 for the TextQuadBinding. Only fieldId 0 marks anything
   * and returns true. Other field ids and unknown local ids return false, and a wrong object type
   * fails its cast.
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
        TextQuadBinding mktDepthBinding = (TextQuadBinding)object;
        if (fieldId == 0) {
          synchronized (this)
          {
            this.dirtyFlags |= 4L;
            changed = true;
          }
        }
        return changed;
      }
      DialogFooterBinding2 footerBinding = (DialogFooterBinding2)object;
      if (fieldId == 0) {
        synchronized (this)
        {
          this.dirtyFlags |= 2L;
          changed = true;
        }
      }
      return changed;
    }
    BaseQuoteBinding headerBinding = (BaseQuoteBinding)object;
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
    this.actionBar.setLifecycleOwner(owner);
    this.mktDepthBinding.setLifecycleOwner(owner);
  }
  
  /**
   * Stores the model before setting bit 8, so the pass that requestRebind schedules reads the new
   * reference. A null model is accepted and shows zeros and the "0" defaults.
   * notifyPropertyChanged uses the same id 14 that setVariable accepts.
   */
  @Override
  public final void setModel(ReportDpHoldingModel reportModel)
  {
    this.model = reportModel;
    synchronized (this)
    {
      this.dirtyFlags |= 8L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  
  /**
   * Returns true only for variable id 14, which it forwards to setModel. Any other id is ignored
   * and returns false, and a value of another type under id 14 fails the cast.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable)
  {
    boolean bool = true;
    if (14 == variableId) {
      setModel((ReportDpHoldingModel)variable);
    } else {
      bool = false;
    }
    return bool;
  }
}
