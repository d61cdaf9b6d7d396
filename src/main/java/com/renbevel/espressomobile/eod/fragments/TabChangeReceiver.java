package com.renbevel.espressomobile.eod.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the trade list when the end-of-day tab broadcast points to tab 1.
 */
public final class TabChangeReceiver extends BroadcastReceiver {

    public final TradeListFragment fragment;

    public TabChangeReceiver(TradeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getIntExtra("BROADCAST_KEY_EOD_TAB_POSITION", 0) == 1) {
            fragment.loadTradeList(true);
        }
    }
}
