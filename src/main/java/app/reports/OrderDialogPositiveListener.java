package app.reports;

import android.util.Log;
import app.dialog.DialogManager;
import com.renbevel.espressomobile.orders.controller.MarketStatusFetcher;
import refresh.RefreshListener;

/**
 * Handles the positive button of the order confirmation dialog by
 * checking the exchange status through MarketStatusFetcher.
 */
public final class OrderDialogPositiveListener implements DialogManager.ConfirmDialogCallback {
    public final OrderReportFragment fragment;

    public OrderDialogPositiveListener(OrderReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositiveButtonClicked() {
        // The exchange status check runs first, and the follow-up action is carried by a
        // RefreshListener with mode 12; any exception here is logged, and the click then does
        // nothing further.
        try {
            MarketStatusFetcher.getInstance(fragment.getActivity()).checkExchangesStatus(
                    null, true, new RefreshListener(this, 12));
        } catch (Exception e) {
            Log.w("OrderDialogPositive", "Exchange status check failed", e);
        }
    }

    @Override
    public void onNegativeButtonClicked() {}
}
