package app.pricealert.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.renbevel.espressomobile.pricealert.PriceAlertActivity;
import com.renbevel.espressomobile.pricealert.model.PriceAlertNotificationModel;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import app.dialog.DialogManager;

import app.pricealert.ui2.PriceAlertDialogFragment;

import app.core2.ErrorLogger;

/**
 * Broadcast receiver to show the price alert dialog when a notification is received
 */
public final class PriceAlertDialogReceiver extends BroadcastReceiver {
    
    /**
     * The PriceAlertActivity that this receiver is associated with
     */
    public final PriceAlertActivity activity;

    /**
     * Constructor to initialize the receiver
     *
     * @param activity The PriceAlertActivity that this receiver is associated with
     */
    public PriceAlertDialogReceiver(PriceAlertActivity activity) {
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
        // A broadcast with no extras is ignored entirely; the menu is not refreshed either.
        if (intent != null && intent.getExtras() != null) {
            // With "dnd" true, only the menu refresh below runs, and no dialog appears.
            if (!CommonSharedPrefs.getInstance(context).priceAlertPrefs.getBoolean("dnd", false)) {
                // Unless the "dnd" preference is set, show the dialog
                try {
                    this.activity.invalidateOptionsMenu();
                    FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
                    PriceAlertDialogFragment dialogFragment = new PriceAlertDialogFragment();
                    Bundle bundle = new Bundle();
                    // Without a "model" extra the fragment still opens with an empty bundle.
                    if (intent.hasExtra("model")) {
                        bundle.putParcelable("model", (PriceAlertNotificationModel) intent.getParcelableExtra("model"));
                    }
                    dialogFragment.setArguments(bundle);
                    // Registering the dialog before show lets the dialog manager track what is on
                    // screen.
                    DialogManager.getInstance(this.activity.getBaseContext()).colorPickerFragment = dialogFragment;
                    // Showing after state is saved can throw; that case is logged, not rethrown.
                    dialogFragment.show(supportFragmentManager, "priceAlertDialogFragment");
                } catch (Exception e) {
                    new ErrorLogger(this.activity).logError("showDialogFragment()", "Error", e, "PriceAlertActivity");
                }
            }
            // A second refresh runs whether or not the dialog was shown.
            this.activity.invalidateOptionsMenu();
        }
    }
}
