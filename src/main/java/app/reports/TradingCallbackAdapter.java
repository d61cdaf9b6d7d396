/*
 * Confirmation callback for the positions screen: confirming calls requestPositions(true) on the
 * owner, and cancelling does nothing.
 */
package app.reports;

import app.core.ConfirmationDialogs;

public final class TradingCallbackAdapter implements ConfirmationDialogs.ConfirmationCallback {
    public final PositionReportFragment owner;

    public TradingCallbackAdapter(PositionReportFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirmed() {
        PositionReportFragment parent = owner;
        parent.requestPositions(true);
    }

    @Override
    public final void onCancelled() {
    }
}
