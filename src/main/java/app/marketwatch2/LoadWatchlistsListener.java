/*
 * After a DialogManager dialog completes, asks the fragment to refresh its view with
 * refreshView(false).
 */
package app.marketwatch2;

import app.dialog.DialogManager;

public final class LoadWatchlistsListener implements DialogManager.DismissCallback {
    public final MarketWatchFragment fragment;

    public LoadWatchlistsListener(MarketWatchFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onComplete() {
        MarketWatchFragment f = this.fragment;
        f.refreshView(false);
    }
}
