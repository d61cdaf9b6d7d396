/*
 * Writes limit, BPL and MTM figures from a limit report broadcast into the dialog's text views.
 * The dialog registers this receiver in onCreate and unregisters it in dismiss. A broadcast is
 * ignored unless it carries both a limitMap and a segments list. Which groups of views are written
 * depends on the segment codes listed.
 */
package app.marketstatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;

public final class LimitReportReceiver extends BroadcastReceiver {
    public LimitReportReceiver(MarketStatusDialog dialog) {
        super();
        this.dialog = dialog;
    }

    public final MarketStatusDialog dialog;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("limitMap") && intent.hasExtra("segments")) {
            @SuppressWarnings("unchecked")
            final HashMap<String, CharSequence> hashMap = (HashMap<String, CharSequence>) intent.getSerializableExtra("limitMap");
            final ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("segments");
            // Several codes can arrive together, so each group is tested on its own rather than as
            // an else-if chain. A key missing from the map makes get return null for that view.
            if (stringArrayListExtra.contains("11") || stringArrayListExtra.contains("21")) {
                this.dialog.cashLimitView.setText(hashMap.get("cashBalance"));
                this.dialog.cashBplView.setText(hashMap.get("cashBPL"));
                this.dialog.cashMtmView.setText(hashMap.get("cashMTM"));
            }
            if (stringArrayListExtra.contains("12")) {
                // Segment 12 only changes the cash limit caption and writes no limit value of its
                // own. Its BPL and MTM go to the fno views.
                this.dialog.cashLimitValueView.setText("CASH/FNO LMT");
                this.dialog.fnoBplView.setText(hashMap.get("fnoBPL"));
                this.dialog.fnoMtmView.setText(hashMap.get("fnoMTM"));
            }
            if (stringArrayListExtra.contains("13") || stringArrayListExtra.contains("33")) {
                this.dialog.currLimitView.setText(hashMap.get("currBalance"));
                this.dialog.currBplView.setText(hashMap.get("currBPL"));
                this.dialog.currMtmView.setText(hashMap.get("currMTM"));
            }
            if (stringArrayListExtra.contains("32") || stringArrayListExtra.contains("42")) {
                this.dialog.commLimitView.setText(hashMap.get("commBalance"));
                this.dialog.commBplView.setText(hashMap.get("commBPL"));
                this.dialog.commMtmView.setText(hashMap.get("commMTM"));
            }
        }
    }
}
