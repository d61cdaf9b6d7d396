/*
 * When a DialogManager dialog completes, asks the fragment to confirm deleting its current
 * watchlist. The index and name are read when onComplete runs, not when the listener was built.
 */
package app.marketwatch2;

import app.dialog.DialogManager;

public final class DeleteWatchlistListener implements DialogManager.DismissCallback {
    public final MarketWatchFragment fragment;

    public DeleteWatchlistListener(MarketWatchFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onComplete() {
        MarketWatchFragment f = this.fragment;
        f.confirmDeleteWatchlist(f.currentIndex, f.currentWatchlist);
    }
}
