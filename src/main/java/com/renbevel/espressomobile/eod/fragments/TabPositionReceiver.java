/*
 * Listens for tab-change broadcasts and calls loadReport(true) on EodTaxPlReportsFragment only
 * when the BROADCAST_KEY_EOD_TAB_POSITION extra equals 1. A missing extra reads as 0 and is
 * ignored.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class TabPositionReceiver extends BroadcastReceiver {
    public final EodTaxPlReportsFragment parentFragment;

    public TabPositionReceiver(EodTaxPlReportsFragment eodTaxPlReportsFragment) {
        this.parentFragment = eodTaxPlReportsFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getIntExtra("BROADCAST_KEY_EOD_TAB_POSITION", 0) == 1) {
            this.parentFragment.loadReport(true);
        }
    }
}
