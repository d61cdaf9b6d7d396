/*
 * Forwards every received intent, unchanged and without filtering, to
 * MainActivity.handleNotificationIntent along with the owning activity, which does all the
 * handling.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renbevel.espressomobile.MainActivity;

public final class HomeBroadcastReceiver extends BroadcastReceiver {
   public final MainActivity activity;

   public HomeBroadcastReceiver(MainActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      MainActivity.handleNotificationIntent(this.activity, intent);
   }
}
