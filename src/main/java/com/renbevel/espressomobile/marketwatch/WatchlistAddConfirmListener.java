/*
 * Links the create-watchlist dialog to WatchlistManager. Submit creates a watchlist with the
 * entered title and order type, passing the picker as listener plus its watchlistName field, which
 * holds the scrips to add; cancel does nothing.
 */
package com.renbevel.espressomobile.marketwatch;

import androidx.fragment.app.FragmentActivity;

import app.dialog.DialogManager;
import app.watchlist.WatchlistManager;

public final class WatchlistAddConfirmListener implements DialogManager.WatchlistCallback {
    public final WatchlistAddController picker;
    public final FragmentActivity activity;

    public WatchlistAddConfirmListener(WatchlistAddController picker, FragmentActivity activity) {
        this.picker = picker;
        this.activity = activity;
    }

    @Override
    public void onSubmit(String newTitle, short orderType) {
        WatchlistManager.getInstance().createWatchlist(activity, newTitle, picker, picker.watchlistName, false, orderType);
    }

    @Override
    public void onNegativeButtonClicked() {

    }
}
