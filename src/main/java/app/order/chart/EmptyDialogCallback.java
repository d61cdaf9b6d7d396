/*
 * Dialog callback that ignores confirmation, for callers that must pass one.
 */
package app.order.chart;

import app.trading.dialog.OrderDialogLauncher;

public final class EmptyDialogCallback implements OrderDialogLauncher.DialogCallback {

    @Override
    public final void onConfirm() {
        // NO-OP: Empty callback implementation.
    }
}
