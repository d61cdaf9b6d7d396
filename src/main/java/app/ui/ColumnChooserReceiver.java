/*
 * Broadcast receiver that closes the column chooser. When the fragment in column_chooser_container
 * is a ColumnChooserFragment, it pops the top back stack entry of MainActivity's support fragment
 * manager; otherwise the broadcast is ignored.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;

import app.marketwatch2.ColumnChooserFragment;

public final class ColumnChooserReceiver extends BroadcastReceiver {
   public final MainActivity activity;

   public ColumnChooserReceiver(MainActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      MainActivity mainActivity = this.activity;
      int pendingRequest = MainActivity.pendingRequest;
      if (mainActivity.getSupportFragmentManager().findFragmentById(R.id.column_chooser_container) instanceof ColumnChooserFragment) {
         FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
         // popBackStack is queued rather than run at once, so the fragment is still attached when
         // onReceive returns.
         fragmentManager.popBackStack();
      }

   }
}
