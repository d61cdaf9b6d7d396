/*
 * Listens for EOD tab-change broadcasts on behalf of a DerivativePositionAsOnFragment. When the
 * reported tab position is 1, it calls that fragment's positions API with true; a missing extra
 * reads as 0 and does nothing.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class EodTabPositionReceiver extends BroadcastReceiver {

    public final DerivativePositionAsOnFragment parentFragment;

    public EodTabPositionReceiver(DerivativePositionAsOnFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int position = intent.getIntExtra("BROADCAST_KEY_EOD_TAB_POSITION", 0);
        if (position == 1) {
            parentFragment.callPositionsApi(true);
        }
    }
}
