/*
 * Binds one IPO model to seven views that are found only by layout binding tags, with no id map.
 * setIpoItem stores the model, sets bit 0 and schedules a pass. executeBindings then copies the
 * model's price, change, time, detail and status strings into their text views and picks the
 * exchange label from the symbols that are present.
 */
package app.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.ipo.model.IpoModel;
import com.renbevel.genericmodule.customViews.CustomTextView;
import adapters.BindingAdapters;

public final class IpoItemBinding3
  extends IpoItemBinding2
{
  // bit 0: ipoItem changed, bit 1: full invalidation
  public long dirtyFlags = -1L;
  
  public IpoItemBinding3(DataBindingComponent bindingComponent, View root) {
    // Passing null for the id map means each of the seven slots, with 0 being the CardView root,
    // is filled only from a binding tag on a view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
  }

  private IpoItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, (CardView)bindings[0], (CustomTextView)bindings[2], (CustomTextView)bindings[1],
            (CustomTextView)bindings[4], (CustomTextView)bindings[3], (CustomTextView)bindings[5],
            (CustomTextView)bindings[6], bindingComponent);
    // Each of the seven mapped views has its layout tag cleared before the root tag is set.
    cardView.setTag(null);
    symbolText.setTag(null);
    priceText.setTag(null);
    changeText.setTag(null);
    timeText.setTag(null);
    statusText.setTag(null);
    detailText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public final void setIpoItem(IpoModel ipoItem)
  {
    // The model is stored before the dirty bit, so the scheduled pass reads it. Variable id 10
    // matches the id handled in setVariable.
    this.ipoItem = ipoItem;
    synchronized (this)
    {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  
  @Override
  public final void executeBindings()
  {
    long dirty;
    synchronized (this)
    {
      dirty = dirtyFlags;
      dirtyFlags = 0L;
    }
    IpoModel ipoItem = this.ipoItem;
    String price = null;
    // Example: dirty 1 after setIpoItem or 2 after invalidateAll both give a nonzero changed value
    // and a full refresh. A dirty value of 0 skips all writes.
    long changed = dirty & 3L;
    String change;
    String time;
    String detail;
    String status;
    // A null model with a pending bit leaves all five strings null. They are still written below,
    // together with the NSE fallback label.
    if (changed != 0L && ipoItem != null)
    {
      price = ipoItem.price;
      change = ipoItem.change;
      time = ipoItem.time;
      detail = ipoItem.detail;
      status = ipoItem.status;
    }
    else
    {
      change = null;
      time = null;
      detail = null;
      status = null;
    }
    if (changed != 0L)
    {
      TextView symbolText = this.symbolText;
      // The exchange label shows "NSE/BSE" when both symbols are present, otherwise the one that
      // is present. It falls back to "NSE" when neither is present or there is no
      // ipoItem.
      if (ipoItem != null && !TextUtils.isEmpty(ipoItem.nseSymbol) && !TextUtils.isEmpty(ipoItem.bseSymbol)) {
        symbolText.setText("NSE/BSE");
      } else if (ipoItem != null && !TextUtils.isEmpty(ipoItem.nseSymbol)) {
        symbolText.setText("NSE");
      } else if (ipoItem != null && !TextUtils.isEmpty(ipoItem.bseSymbol)) {
        symbolText.setText("BSE");
      } else {
        symbolText.setText("NSE");
      }
      BindingAdapters.setText(priceText, price);
      BindingAdapters.setText(changeText, change);
      BindingAdapters.setText(timeText, time);
      BindingAdapters.setText(statusText, status);
      BindingAdapters.setText(detailText, detail);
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
      dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean setVariable(int variableId, Object variable)
  {
    // Only id 10 is handled. The cast throws ClassCastException if the value is not an IpoModel.
    if (10 == variableId)
    {
      setIpoItem((IpoModel)variable);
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
