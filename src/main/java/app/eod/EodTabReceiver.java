/*
 * Reloads the fragment's dashboard by calling callDashboardApi(false) when a broadcast reports tab
 * position 0.
 */
package app.eod;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class EodTabReceiver extends BroadcastReceiver {
    public final EodDashboardFragment fragment;

    public EodTabReceiver(EodDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra defaults to 0, so a broadcast without it also triggers the reload.
        int position = intent.getIntExtra("BROADCAST_KEY_EOD_TAB_POSITION", 0);
        if (position == 0)
            this.fragment.callDashboardApi(false);
    }
}
