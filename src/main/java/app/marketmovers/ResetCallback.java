/*
 * Clears the owner fragment's stopped flag when the order dialog is confirmed. Polling and
 * refreshing are not restarted here.
 */
package app.marketmovers;

import app.trading.dialog.OrderDialogLauncher;

public final class ResetCallback implements OrderDialogLauncher.DialogCallback {
	public final MarketMoversFragment owner;

    public ResetCallback(MarketMoversFragment owner) {
    	this.owner = owner;
    }

    @Override
    public final void onConfirm() {
        owner.stopped = false;
    }
}
