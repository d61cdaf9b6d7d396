/*
 * Binds a layout whose two label views switch between two string pairs according to the boolean
 * marginMode. setMarginMode stores the value, sets bit 0 and schedules a rebind; invalidateAll
 * sets bit 1. executeBindings takes and clears the flags under the lock. If either bit was set, it
 * loads both strings from the labels' resources and writes them through BindingAdapters.setText.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomCheckbox;
import com.renbevel.genericmodule.customViews.CustomRadioButton;
import com.renbevel.genericmodule.customViews.CustomTextView;
import adapters.BindingAdapters;

public final class BasketMarginBinding
  extends DpToMarginOrEmfBinding
{
  /**
   * Slots 1 and 2 have no id entry, so mapBindings fills them from views that carry layout binding
   * tags.
   */
  public static final SparseIntArray viewIndexMap = new SparseIntArray();
  // bit 0: marginMode changed, bit 1: full invalidation
  public long dirtyFlags = -1L;
  
  static
  {
    viewIndexMap.put(R.id.app_bar, 3);
    viewIndexMap.put(R.id.ll, 4);
    viewIndexMap.put(R.id.radioDPMargin, 5);
    viewIndexMap.put(R.id.cbAllScrip, 6);
    viewIndexMap.put(R.id.tvScripName, 7);
    viewIndexMap.put(R.id.tvDpOrMarginQty, 8);
    viewIndexMap.put(R.id.tvAfterHairCut, 9);
    viewIndexMap.put(R.id.tvTransfer, 10);
    viewIndexMap.put(R.id.swipeRefreshLayout, 11);
    viewIndexMap.put(com.cynolin.uao.R.id.scrollView, 12);
    viewIndexMap.put(R.id.llMainList, 13);
    viewIndexMap.put(R.id.tvNoRecordFound, 14);
    viewIndexMap.put(R.id.llFooter, 15);
    viewIndexMap.put(R.id.llTotal, 16);
    viewIndexMap.put(R.id.tvTotalAfterHaircut, 17);
    viewIndexMap.put(R.id.tvSubmit, 18);
    viewIndexMap.put(R.id.frame_container, 19);
  }
  
  public BasketMarginBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, viewIndexMap));
  }

  private BasketMarginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (View) bindings[3], (CustomCheckbox) bindings[6],
            (LinearLayout) bindings[15], (LinearLayout) bindings[13], (RadioGroup)bindings[5],
            (CustomRadioButton)bindings[1], (CustomRadioButton)bindings[2],
            (ScrollView)bindings[12], (SwipeRefreshLayout)bindings[11],
            (CustomTextView)bindings[9], (CustomTextView)bindings[8], (CustomTextView)bindings[14],
            (CustomTextView)bindings[7], (CustomTextView)bindings[18],
            (CustomTextView)bindings[17], (CustomTextView)bindings[10]);
    FrameLayout frameContainer = (FrameLayout)bindings[19];
    LinearLayout ll = (LinearLayout)bindings[4];
    LinearLayout llTotal = (LinearLayout)bindings[16];
    ((RelativeLayout)bindings[0]).setTag(null);
    // The two label views written by executeBindings have their layout tags cleared here, as the
    // root's was.
    dpLabelView.setTag(null);
    marginLabelView.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with 2, so the first pass takes the full-refresh path and fills both
    // labels.
    invalidateAll();
  }
  
  @Override
  public final void setMarginMode(boolean marginMode)
  {
    // The field is written before the dirty bit, so the scheduled pass reads the new value. Id 3
    // matches the id handled in setVariable.
    this.marginMode = marginMode;
    synchronized (this)
    {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  
  @Override
  public final void executeBindings()
  {
    long dirty;
    synchronized (this)
    {
      // Reading and clearing under one lock means a concurrent setter either lands in this
      // snapshot or leaves a fresh bit for the next pass.
      dirty = dirtyFlags;
      dirtyFlags = 0L;
    }
    boolean marginMode = this.marginMode;
    String dpText = null;
    // Example: after construction dirty is 2, so changed is 2 and both labels refresh. With no
    // pending bit, changed is 0 and no text is touched.
    long changed = dirty & 3L;
    String marginText;
    if (changed != 0L)
    {
      boolean notMarginMode = !marginMode;
      if (changed != 0L)
      {
        long flags;
        long extraFlags;
        // Depending on the mode, bits 8 and 32 or bits 4 and 16 are added to the local copy. Only
        // the low two bits are tested below.
        if (notMarginMode)
        {
          flags = dirty | 8L;
          extraFlags = 32L;
        }
        else
        {
          flags = dirty | 4L;
          extraFlags = 16L;
        }
        dirty = flags | extraFlags;
      }
      // marginMode false gives R.string.dpMargin and R.string.marginDp; true gives R.string.dpEmf
      // and R.string.emfDp.
      marginText = marginLabelView.getResources().getString(notMarginMode ? R.string.marginDp : R.string.emfDp);
      Resources resources;
      int textId;
      if (notMarginMode)
      {
        resources = dpLabelView.getResources();
        textId = R.string.dpMargin;
      }
      else
      {
        resources = dpLabelView.getResources();
        textId = R.string.dpEmf;
      }
      dpText = resources.getString(textId);
    }
    else
    {
      marginText = null;
    }
    if ((dirty & 3L) != 0L)
    {
      BindingAdapters.setText(dpLabelView, dpText);
      BindingAdapters.setText(marginLabelView, marginText);
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 1 replaces any pending bit 0, and the pass refreshes both labels either way.
      dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean setVariable(int variableId, Object variable)
  {
    // Only id 3 is handled. The value is unboxed, so a null Boolean throws NullPointerException.
    if (3 == variableId)
    {
      setMarginMode((Boolean)variable);
      return true;
    }
    return false;
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
}
