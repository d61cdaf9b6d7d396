package app.reports;

import app.core.ConfirmationDialogs;

/**
 * Dialog callback that reloads the order report on confirmation.
 */
public final class OrderDialogCancelListener implements ConfirmationDialogs.ConfirmationCallback {

    public final OrderReportFragment fragment;

    public OrderDialogCancelListener(OrderReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        // Passes true to fetchOrderReport on confirmation; cancelling the dialog changes nothing.
        fragment.fetchOrderReport(true);
    }

    @Override
    public void onCancel() {
        // no-op
    }
}
