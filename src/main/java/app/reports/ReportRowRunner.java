/*
 * Handler task that works through the fragment's ordersToCancel list one entry per run. It uses
 * the fragment's cancelIndex as a cursor shared with the fragment. For each order it calls
 * cancelOrder, modifyOrder or exitOrder according to the scrip's exchange, advances the index and
 * posts itself again 200 ms later. Once the index reaches the list size it removes its pending
 * callbacks and stops.
 */
package app.reports;

import android.app.Activity;
import android.os.Handler;

import com.renbevel.espressomobile.reports.model.ReportOrderBookModel;

/**
 * Processes one order every 200 ms, picking the handler by the scrip's exchange,
 * and re-posts itself until the list is drained.
 */
public final class ReportRowRunner implements Runnable {
    public final OrderDialogPositiveListener listener;
    public final Handler handler;

    public ReportRowRunner(OrderDialogPositiveListener outer, Handler handler) {
        this.listener = outer;
        this.handler = handler;
    }

    @Override
    public void run() {
        OrderReportFragment fragment = listener.fragment;
        // Example: with three orders and cancelIndex 0, the runs at indices 0, 1 and 2 each post
        // again, and the fourth run finds 3 equal to the size and stops.
        if (fragment.cancelIndex < fragment.ordersToCancel.size()) {
            OrderReportFragment f = listener.fragment;
            Activity activity = f.activity;
            ReportOrderBookModel model = f.ordersToCancel.get(f.cancelIndex);
            try {
                switch (model.scrip.getExchange()) {
                    case NC:
                    case BC:
                        f.cancelOrder(activity, model);
                        break;
                    case NF:
                    case BF:
                        f.modifyOrder(activity, model);
                        break;
                    case RN:
                    case RM:
                    case MX:
                        f.exitOrder(activity, model);
                        break;
                    // Exchanges not listed are skipped without a request but still count as
                    // processed.
                    default:
                        break;
                }
            } catch (Exception e) {}
            // The index advances even when the request threw, so one failing order does not block
            // the rest.
            listener.fragment.cancelIndex++;
            handler.postDelayed(this, 200L);
        } else {
            // Removes any pending post of this runnable so nothing runs after the list is done.
            handler.removeCallbacks(this);
        }
    }
}
