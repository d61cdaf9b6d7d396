/*
 * On a broadcast, a trading-user session gets a confirmation dialog and, once it is confirmed,
 * FundTransferActivity starts from MainActivity. Other login types ignore the broadcast, and
 * cancelling does nothing.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.fundTransfer.FundTransferActivity;

import account.CustomerSession;
import app.core.ConfirmationDialogs;
import app.twofa2.ActionType;

public final class FundTransferReceiver extends BroadcastReceiver {
   public final MainActivity activity;

   public FundTransferReceiver(MainActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      if (CustomerSession.getInstance().loginType == CustomerSession.LoginType.TRADINGUSER) {
         // The confirmation is shown through the ConfirmationDialogs singleton with
         // ActionType.NONE; the activity only starts from its onConfirmed callback.
         ConfirmationDialogs.getInstance().showConfirmation(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {
            @Override
            public final void onCancelled() {
            }

            @Override
            public final void onConfirmed() {
               FundTransferReceiver.this.activity.startActivity(new Intent(FundTransferReceiver.this.activity, FundTransferActivity.class));
            }
         });
      }

   }
}
