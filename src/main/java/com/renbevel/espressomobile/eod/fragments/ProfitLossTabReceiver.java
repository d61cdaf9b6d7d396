/*
 * Reloads profit and loss data with loadProfitLoss(true, false, true) when a tab broadcast reports
 * position 1. Any other position is ignored, and a missing extra reads as 0.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ProfitLossTabReceiver extends BroadcastReceiver {

    public final EodProfitLossFragment fragment;

    public ProfitLossTabReceiver(EodProfitLossFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getIntExtra("BROADCAST_KEY_EOD_TAB_POSITION",
                0) == 1) {
            fragment.loadProfitLoss(true, false, true);
        }
    }
}
