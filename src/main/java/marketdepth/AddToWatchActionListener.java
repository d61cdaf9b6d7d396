/*
 * Confirmation callback: on confirm it packs the owning sheet's scrip, the activity and the chosen
 * side's value into a new ScripState and passes it as action 14 to the shared ScripState.instance
 * handle, cast to MainActivity. Dismissal does nothing.
 */
package marketdepth;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.core.ConfirmationDialogs;
import app.core.ActivityHandle;
import app.core.ScripState;
import app.order.OrderSide;

import com.renbevel.espressomobile.MainActivity;

public final class AddToWatchActionListener implements ConfirmationDialogs.ConfirmationCallback {
  public final MarketDepthBottomSheet owner;
  public final FragmentActivity activity;
  public final OrderSide choice;

  public AddToWatchActionListener(MarketDepthBottomSheet owner, FragmentActivity activity, OrderSide choice) {
    this.owner = owner;
    this.activity = activity;
    this.choice = choice;
  }

  @Override public void onConfirmed() {
    try {
      final ScripState st = new ScripState();
      st.scrip = owner.scrip;
      st.activity = activity;
      st.segment = choice.value;
      // Nothing is sent when no handle is registered, and any exception from the cast or the
      // handler is logged and swallowed so the dialog never sees it.
      final ActivityHandle activityHandle = ScripState.instance;
      if (activityHandle != null) {
        MainActivity main = (MainActivity) activityHandle;
        main.handleAction((short)14, st);
      }
    } catch (Exception e) {
      Log.e("AddToWatchActionListener", "Confirmed action could not be handled", e);
    }
  }

  @Override public void onDismissed() {
  }

}
