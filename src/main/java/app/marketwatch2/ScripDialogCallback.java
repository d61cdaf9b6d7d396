/*
 * Runs when the order dialog opened by FeedItemClickListener is confirmed. It clears the
 * fragment's awaitingDialog flag and calls refresh(false) on the fragment whose refresh the tap
 * had stopped.
 */
package app.marketwatch2;

import app.trading.dialog.OrderDialogLauncher;

public final class ScripDialogCallback implements OrderDialogLauncher.DialogCallback {
    public final FeedItemClickListener owner;

    public ScripDialogCallback(FeedItemClickListener feedItemClickListener) {
        this.owner = feedItemClickListener;}

    @Override
    public final void onConfirm() {
        MarketWatchFragment marketWatchFragment = owner.fragment;
        marketWatchFragment.awaitingDialog = false;
        marketWatchFragment.refresh(false);}
}
