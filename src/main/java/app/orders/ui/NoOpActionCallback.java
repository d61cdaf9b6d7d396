/*
 * Provides an onConfirm that does nothing, for callers that need a callback but no action.
 */
package app.orders.ui;

import app.trading.dialog.OrderDialogLauncher;

public final class NoOpActionCallback implements OrderDialogLauncher.DialogCallback {
    @Override
    public final void onConfirm() {
    }
}
