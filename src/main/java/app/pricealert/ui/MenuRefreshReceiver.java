package app.pricealert.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renbevel.espressomobile.pricealert.PriceAlertActivity;

/**
 * Broadcast receiver that refreshes the options menu of the PriceAlertActivity when an update is received
 */
public final class MenuRefreshReceiver extends BroadcastReceiver {

    /**
     * The PriceAlertActivity that this receiver is associated with
     */
    public final PriceAlertActivity activity;
    /**
     * Constructor to initialize the receiver
     *
     * @param activity The PriceAlertActivity that this receiver is associated with
     */
    public MenuRefreshReceiver(PriceAlertActivity activity) {
        // Kept as a strong reference, so the receiver must be unregistered with the activity to
        // avoid leaking it.
        this.activity = activity;
    }

    /**
     * Overridden method to handle the broadcast received
     *
     * @param context The context in which the receiver is running
     * @param intent The intent that was received
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        // This only marks the menu for rebuild; the contents are recomputed in the activity's menu
        // callbacks.
        this.activity.invalidateOptionsMenu();
    }
}
