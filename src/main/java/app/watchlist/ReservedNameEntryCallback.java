/*
 * Passes the name typed after a reserved-name alert back to createWatchlist with the arguments
 * ReservedNameCallback kept; cancelling does nothing.
 */
package app.watchlist;

import app.dialog.DialogManager;

public final class ReservedNameEntryCallback implements DialogManager.WatchlistCallback {
    public final ReservedNameCallback outerR;

    public ReservedNameEntryCallback(ReservedNameCallback reservedNameCallback) {
        this.outerR = reservedNameCallback;
    }

    @Override
    public final void onNegativeButtonClicked() {

    }

    @Override
    public final void onSubmit(String name, short fCode) {
        // The new name is checked again, so a further invalid name brings back an alert.
        this.outerR.watchlistManager.createWatchlist(this.outerR.activity,name, this.outerR.param,this.outerR.watchlistScrips, this.outerR.refreshWatchlist, this.outerR.index);
    }
}
