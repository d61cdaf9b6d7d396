/*
 * Binds one option chain row to a 38-slot view tree. The row is an OptionListModel with a call
 * side, a put side and a symbol. setOptionItem stores the model, sets bit 0 and schedules a pass.
 * For each side that is present, executeBindings builds a change string with a percent move
 * against the close price and a price string with two or four decimals, then writes these and the
 * symbol into the row's text views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.detailquote.model.optionchain.CallListModel;
import com.renbevel.espressomobile.detailquote.model.optionchain.OptionListModel;
import com.renbevel.espressomobile.detailquote.model.optionchain.PutListModel;
import com.renbevel.genericmodule.customViews.FontTextView;
import adapters.BindingAdapters;
import ipo.ui.StringHelper;

import java.util.Locale;

public final class OptionChainItemBinding2
  extends OptionChainItemBinding
{
  /**
   * Slots 0 to 7 have no entry here, so mapBindings fills them from layout binding tags.
   */
  public static final SparseIntArray viewIndexMap = new SparseIntArray();
  // bit 0: optionItem changed, bit 1: full invalidation
  public long dirtyFlags = -1L;
  
  static
  {
    viewIndexMap.put(R.id.checkCall, 8);
    viewIndexMap.put(R.id.callLayout, 9);
    viewIndexMap.put(R.id.tvCallAdded, 10);
    viewIndexMap.put(R.id.callOITxtView, 11);
    viewIndexMap.put(R.id.layoutCallGreeks, 12);
    viewIndexMap.put(R.id.labelCallDelta, 13);
    viewIndexMap.put(R.id.callDelta, 14);
    viewIndexMap.put(R.id.labelCallTheta, 15);
    viewIndexMap.put(R.id.callTheta, 16);
    viewIndexMap.put(R.id.labelCallGamma, 17);
    viewIndexMap.put(R.id.callGamma, 18);
    viewIndexMap.put(R.id.labelCallVega, 19);
    viewIndexMap.put(R.id.callVega, 20);
    viewIndexMap.put(R.id.labelCallRho, 21);
    viewIndexMap.put(R.id.callRho, 22);
    viewIndexMap.put(R.id.putLayout, 23);
    viewIndexMap.put(R.id.tvPutAdded, 24);
    viewIndexMap.put(R.id.putOITxtView, 25);
    viewIndexMap.put(R.id.layoutPutGreeks, 26);
    viewIndexMap.put(R.id.labelPutDelta, 27);
    viewIndexMap.put(R.id.putDelta, 28);
    viewIndexMap.put(R.id.labelPutTheta, 29);
    viewIndexMap.put(R.id.putTheta, 30);
    viewIndexMap.put(R.id.labelPutGamma, 31);
    viewIndexMap.put(R.id.putGamma, 32);
    viewIndexMap.put(R.id.labelPutVega, 33);
    viewIndexMap.put(R.id.putVega, 34);
    viewIndexMap.put(R.id.labelPutRho, 35);
    viewIndexMap.put(R.id.putRho, 36);
    viewIndexMap.put(R.id.checkPut, 37);
  }
  
  public OptionChainItemBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, null, viewIndexMap));
  }

  private OptionChainItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (FontTextView) bindings[2], (FontTextView) bindings[14], (FontTextView) bindings[18], (FontTextView) bindings[3], (LinearLayout) bindings[9], (FontTextView) bindings[1], (FontTextView) bindings[11], (FontTextView) bindings[22], (FontTextView) bindings[16], (FontTextView) bindings[20], (ImageView) bindings[8], (ImageView) bindings[37],
        (LinearLayout)bindings[12], (LinearLayout)bindings[26], (LinearLayout)bindings[0], (FontTextView)bindings[6],
        (FontTextView)bindings[28], (FontTextView)bindings[32], (FontTextView)bindings[7], (LinearLayout)bindings[23],
        (FontTextView)bindings[5], (FontTextView)bindings[25], (FontTextView)bindings[36], (FontTextView)bindings[30],
        (FontTextView)bindings[34], (FontTextView)bindings[4], (FontTextView)bindings[10], (FontTextView)bindings[24]);
    // Type checks for the mapped views that have no field.
    FontTextView labelCallDelta = (FontTextView) bindings[13];
    FontTextView labelCallGamma = (FontTextView) bindings[17];
    FontTextView labelCallRho = (FontTextView) bindings[21];
    FontTextView labelCallTheta = (FontTextView) bindings[15];
    FontTextView labelCallVega = (FontTextView) bindings[19];
    FontTextView labelPutDelta = (FontTextView) bindings[27];
    FontTextView labelPutGamma = (FontTextView) bindings[31];
    FontTextView labelPutRho = (FontTextView) bindings[35];
    FontTextView labelPutTheta = (FontTextView) bindings[29];
    FontTextView labelPutVega = (FontTextView) bindings[33];
    // Clears the layout binding tags on these views before the root tag is set.
    bidPriceText.setTag(null);
    askQtyText.setTag(null);
    ltpText.setTag(null);
    actionsLayout.setTag(null);
    callLtpText.setTag(null);
    putOiText.setTag(null);
    strikeText.setTag(null);
    vegaText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public final void setOptionItem(OptionListModel optionItem)
  {
    // The model is stored before the dirty bit, so the scheduled pass reads it. Id 17 matches the
    // id handled in setVariable.
    this.optionItem = optionItem;
    synchronized (this)
    {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(17);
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
    OptionListModel optionItem = this.optionItem;
    // Bit 0 from setOptionItem or bit 1 from invalidateAll makes changed nonzero; with neither
    // set, the pass writes nothing.
    long changed = dirty & 3L;
    String callChangeText;
    String callPriceText;
    String putPriceText;
    String symbol;
    String putChangeText;
    if (changed != 0L)
    {
      CallListModel call;
      PutListModel put;
      // A null model leaves the symbol and both sides null, so every target view is written with
      // null.
      if (optionItem != null)
      {
        call = optionItem.call;
        put = optionItem.put;
        symbol = optionItem.symbol;
      }
      else
      {
        symbol = null;
        call = null;
        put = null;
      }
      if (call != null)
      {
        // formatChange must return text that Float.parseFloat accepts, or building callChangeText
        // throws NumberFormatException.
        String change = call.formatChange();
        float lastPrice = call.lastPrice;
        float closePrice = call.closePrice;
        // Example: last 105 and close 100 give (105 - 100) / 100 * 100 = 5.0. With a close of 0,
        // this float division gives Infinity or NaN without throwing, and the check below replaces
        // the result with N/A.
        float percent = (lastPrice - closePrice) / closePrice * 100.0F;
        StringBuilder builder = new StringBuilder();
        String percentText;
        if (call.closePrice == 0.0F) {
          percentText = builder.append("N/A").toString();
        } else {
          // Locale.US keeps a dot as the decimal separator whatever the device locale.
          percentText = StringHelper.formatAppend(Locale.US, "%.2f", new Object[] { percent }, builder, "%");
        }
        // A plus sign is added only when the change parses above zero; a zero or negative change
        // keeps percentText as it is. Example: change 5.00 with percentText 5.00% gives
        // 5.00(+5.00%).
        callChangeText = change + "(" + (Float.parseFloat(change) > 0.0F ? "+".concat(percentText) : percentText) + ")";
        // series ending in 3 is shown with four decimals
        if (call.series % 10 == 3) {
          // Example: series 13 gives 13 % 10 = 3, so lastPrice 1.5 shows as 1.5000, while series
          // 12 shows 1.50. A negative series such as -13 gives -3 in Java and takes the
          // two-decimal path.
          callPriceText = String.format(Locale.US, "%.4f", Float.valueOf(call.lastPrice));
        } else {
          callPriceText = String.format(Locale.US, "%.2f", Float.valueOf(call.lastPrice));
        }
      }
      else
      {
        callPriceText = null;
        callChangeText = null;
      }
      if (put != null)
      {
        // The put side repeats the call-side formatting using the put's own change, prices and
        // series.
        String change = put.formatChange();
        float lastPrice = put.lastPrice;
        float closePrice = put.closePrice;
        float percent = (lastPrice - closePrice) / closePrice * 100.0F;
        StringBuilder builder = new StringBuilder();
        String percentText;
        if (put.closePrice == 0.0F) {
          percentText = builder.append("N/A").toString();
        } else {
          percentText = StringHelper.formatAppend(Locale.US, "%.2f", new Object[] { percent }, builder, "%");
        }
        putChangeText = change + "(" + (Float.parseFloat(change) > 0.0F ? "+".concat(percentText) : percentText) + ")";
        if (put.series % 10 == 3) {
          putPriceText = String.format(Locale.US, "%.4f", Float.valueOf(put.lastPrice));
        } else {
          putPriceText = String.format(Locale.US, "%.2f", Float.valueOf(put.lastPrice));
        }
      }
      else
      {
        putPriceText = null;
        putChangeText = null;
      }
    }
    else
    {
      // With no pending bit everything is null, but the writes below are skipped, so the views
      // keep their previous text.
      putChangeText = null;
      callPriceText = null;
      putPriceText = null;
      symbol = null;
      callChangeText = null;
    }
    if (changed != 0L)
    {
      // Each side's price string goes to two views and its change string to one. The symbol goes
      // to vegaText.
      BindingAdapters.setText(bidPriceText, callChangeText);
      BindingAdapters.setText(askQtyText, callPriceText);
      BindingAdapters.setText(ltpText, callPriceText);
      BindingAdapters.setText(callLtpText, putChangeText);
      BindingAdapters.setText(putOiText, putPriceText);
      BindingAdapters.setText(strikeText, putPriceText);
      BindingAdapters.setText(vegaText, symbol);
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
      // A full invalidation sets bit 1 alone, replacing -1 or a pending bit 0. Either way the pass
      // refreshes every written view.
      dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean setVariable(int variableId, Object variable)
  {
    // Only id 17 is handled, and the cast requires an OptionListModel.
    if (17 == variableId)
    {
      setOptionItem((OptionListModel)variable);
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
