/*
 * Shows a PriceAlertDialogFragment over MainActivity when a "priceAlertReceiver" broadcast arrives
 * and the do-not-disturb preference is off. The dialog is stored in DialogManager's
 * colorPickerFragment field before it is shown, and the notification model goes through as a
 * fragment argument.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.pricealert.model.PriceAlertNotificationModel;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import app.dialog.DialogManager;
import app.pricealert.ui2.PriceAlertDialogFragment;

public final class PriceAlertReceiver extends BroadcastReceiver {
   public final MainActivity activity;

   public PriceAlertReceiver(MainActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      // The action is matched without regard to case; "dnd" defaults to false, so alerts show
      // until it is set to true.
      if (intent.getAction().equalsIgnoreCase("priceAlertReceiver") && !CommonSharedPrefs.getInstance(context).priceAlertPrefs.getBoolean("dnd", false)) {
         MainActivity mainActivity = this.activity;
         try {
            mainActivity.invalidateOptionsMenu();
            FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            PriceAlertDialogFragment dialogFragment = new PriceAlertDialogFragment();
            Bundle arguments = new Bundle();
            // Without a "model" extra the dialog still opens, with empty arguments.
            if (intent.hasExtra("model")) {
               arguments.putParcelable("model", (PriceAlertNotificationModel)intent.getParcelableExtra("model"));
            }

            dialogFragment.setArguments(arguments);
            DialogManager.getInstance(mainActivity).colorPickerFragment = dialogFragment;
            // Any exception, such as show failing after the activity has saved its state, is
            // swallowed and the alert is dropped.
            dialogFragment.show(fragmentManager, "priceAlertDialogFragment");
         } catch (Exception ignored) {
         }
      }

   }
}
