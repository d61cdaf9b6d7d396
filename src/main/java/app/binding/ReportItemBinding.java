/*
 * Binds one report line from three inputs: a ScripItem (orderType), a name string (scriptName) and
 * a FeedItem (scriptInfo). Each input sets its own bit (1, 2 and 4), and invalidateAll sets 8.
 * executeBindings tests masks so that only views depending on a changed input are rewritten. The
 * name goes to tvLabel, the ScripItem alone drives tvValue and tvPercent, and the ScripItem
 * together with the feed's precision gives tvAmount.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import adapters.BindingAdapters;
import feed.FeedItem;
import network.NetworkUtils;
import app.resources2.ScripItem;
import util.ParamReader;
import com.renbevel.genericmodule.customViews.FontTextView;

public final class ReportItemBinding extends ScriptBinding {

  @NonNull
  public final FontTextView tvAmount;

  @NonNull
  public final FontTextView tvLabel;

  @NonNull
  public final FontTextView tvPercent;

  @NonNull
  public final FontTextView tvValue;

  public long dirtyFlags = -1L;

  public ReportItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Five tagged slots and no id map: slot 0 is the container and slots 1 to 4 are the four text
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
  }

  private ReportItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LinearLayout) bindings[0]);
    this.container.setTag(null);
    this.tvLabel = (FontTextView) bindings[1];
    this.tvLabel.setTag(null);
    this.tvValue = (FontTextView) bindings[2];
    this.tvValue.setTag(null);
    this.tvAmount = (FontTextView) bindings[3];
    this.tvAmount.setTag(null);
    this.tvPercent = (FontTextView) bindings[4];
    this.tvPercent.setTag(null);
    super.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 8 is the full refresh and is part of every mask below, so the first pass writes all
      // four views.
      dirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (26 == variableId) {
      setOrderType(
          (ScripItem) variable);
    } else if (8 == variableId) {
      setScriptName(
          (String) variable);
    } else if (6 == variableId) {
      // The feed input has no setter of its own here; it is stored directly and flagged with bit
      // 4.
      this.scriptInfo = (FeedItem) variable;
      synchronized (this) {
        dirtyFlags |= 4;
      }
      notifyPropertyChanged(6);
      super.requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setOrderType(@Nullable ScripItem orderType) {
    this.orderType = orderType;
    synchronized (this) {
      // OR-ing keeps other pending bits, such as a full refresh.
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public final void setScriptName(@Nullable String scriptName) {
    this.scriptName = scriptName;
    synchronized (this) {
      // OR-ing keeps other pending bits, such as a full refresh.
      dirtyFlags |= 2;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing under the lock means a setter during the pass schedules another pass
      // rather than being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ScripItem orderType = this.orderType;
    String scriptName = this.scriptName;
    FeedItem scriptInfo = this.scriptInfo;
    String tvValueAndroidConvertInterfaceToString = null;
    String tvAmountAndroidConvertInterfaceToString =
            null;
    String tvValueOrderTypeFormatValue = null;

    // 0xd covers the ScripItem, the feed and a full refresh, which are the inputs tvAmount needs;
    // the name's bit 2 is left out. For example, if only the name changed, flags are 2, this block
    // is skipped and only tvLabel is written.
    if ((dirtyFlags & 0xdL) != 0) {
      float orderTypeMinValue = 0.0f;
      float orderTypePrice;
      if (orderType != null) {
        // read orderType.price
        orderTypePrice = orderType.price;
        // read orderType.minValue
        orderTypeMinValue = orderType.minValue;
      } else {
        // A null ScripItem is treated as price 0 and minimum 0, and a null feed gives precision 0.
        orderTypePrice = 0.0f;
      }
      // read scriptInfo.precision
      int scriptInfoB = (scriptInfo != null) ? scriptInfo.precision : 0;
      // Narrowed to 0x9 because the percent text ignores the feed, so a feed-only change (flags 4)
      // recomputes the amount but not this text.
      if ((dirtyFlags & 0x9L) != 0) {
        tvValueOrderTypeFormatValue = ParamReader.wrapInParens(
                "(" + NetworkUtils.formatPercent(orderTypeMinValue, orderTypePrice), ')');
      }
      tvAmountAndroidConvertInterfaceToString = String.valueOf(
              NetworkUtils.formatAmount(orderTypeMinValue, orderTypePrice, scriptInfoB));
      if ((dirtyFlags & 0x9L) != 0) {
        // read orderType.formatValue()
        tvValueAndroidConvertInterfaceToString = String.valueOf(
                orderType != null ? orderType.formatValue() : null);
      }
    }
    if ((dirtyFlags & 0xaL) != 0) {
      BindingAdapters.setText(this.tvLabel, scriptName);
    }
    // Only a ScripItem change or a full refresh rewrites these two views; a feed-only pass leaves
    // them as they were.
    if ((dirtyFlags & 0x9L) != 0) {
      BindingAdapters.setText(this.tvValue, tvValueAndroidConvertInterfaceToString);
      BindingAdapters.setText(this.tvPercent, tvValueOrderTypeFormatValue);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      BindingAdapters.setText(this.tvAmount, tvAmountAndroidConvertInterfaceToString);
    }
  }
}
