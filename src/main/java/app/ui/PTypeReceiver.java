/*
 * Reacts to a broadcast carrying PTYPE by storing that product type on MainActivity and, when a
 * network is available, requesting the combined report through ReportResponseHandler. The request
 * values travel in an OrderParams built from CustomerSession and the merged limit report bit
 * string. Without a network only the no-network alert is shown, and broadcasts without PTYPE are
 * ignored.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renbevel.espressomobile.MainActivity;

import account.CustomerSession;
import app.core.AppUtils;
import app.core.FeedApiType;
import app.dialog.DialogManager;
import network.NetworkUtils;
import app.orderactions.OrderParams;
import app.orderactions.ReportResponseHandler;

public final class PTypeReceiver extends BroadcastReceiver {
    public final MainActivity activity;

    public PTypeReceiver(MainActivity activity) {
        this.activity = activity;
    }

    public final void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("PTYPE")) {
            // Stored before the network check, so the new product type is kept even when no
            // request is sent.
            this.activity.productType = intent.getIntExtra("PTYPE", 0);
            if (NetworkUtils.isNetworkAvailable(this.activity)) {
                OrderParams orderParams = new OrderParams();
                orderParams.symbol = CustomerSession.getInstance().loginId;
                // "N/A" marks an unset customer id and leaves marketProtection at its default; any
                // other value must parse as a long, or Long.parseLong throws NumberFormatException
                // out of onReceive.
                if (!CustomerSession.getInstance().customerId.equals("N/A")) {
                    orderParams.marketProtection = Long.parseLong(CustomerSession.getInstance().customerId);
                }
                // The same bit string is passed twice: its parsed value goes into quantity and its
                // character count into productType.
                String bitValue = FeedApiType.getBitValue(FeedApiType.API_MERGED_LIMIT_REPORT);
                orderParams.disclosedQty = this.activity.productType;
                orderParams.quantity = NetworkUtils.parseBitValue(bitValue);
                orderParams.productType = bitValue.length();
                MainActivity mainActivity = this.activity;
                AppUtils.getInstance().getClass();
                // The enabled segments are refreshed on the activity before the request is sent.
                mainActivity.segments = AppUtils.getEnabledSegments();
                for (String segment : this.activity.segments) {
                }
                ReportResponseHandler reportResponseHandler = new ReportResponseHandler();
                MainActivity mainActivity2 = this.activity;
                // The activity is passed both as the first argument and as the last one.
                reportResponseHandler.sendRequest(mainActivity2, "https://mobile.example/skleap/service/report/getLeapCombinedLSReport/", orderParams, mainActivity2);
                return;
            }
            DialogManager.getInstance(this.activity).showNoNetworkAlert();
        }
    }
}
