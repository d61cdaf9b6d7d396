/*
 * Reloads the bill summary when a tab broadcast reports position 1, calling the fragment's API
 * with true. Any other position is ignored, and a missing extra reads as 0.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class BillSummaryTabReceiver extends BroadcastReceiver {

    public final BillSummaryFragment fragment;

    public BillSummaryTabReceiver(BillSummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getIntExtra("BROADCAST_KEY_EOD_TAB_POSITION",
                0) == 1) {
            fragment.callBillSummaryApi(true);
        }
    }
}
