/*
 * Keeps the arguments of a createWatchlist call whose name matched a saved watchlist. When the
 * error alert is dismissed, onComplete reopens the name dialog with a NameEntryCallback, so the
 * user can retry with the same scrips, listener, refresh flag and position.
 */
package app.watchlist;

import androidx.fragment.app.FragmentActivity;

import app.dialog.DialogManager;

import com.renbevel.espressomobile.marketwatch.WatchlistActionListener;

public final class DuplicateNameCallback implements DialogManager.DismissCallback {
    public final WatchlistManager watchlistManager;
    public final FragmentActivity activity;
    public final boolean refreshWatchlist;
    public final int index;
    public final String watchlistScrips;
    public final WatchlistActionListener param;

    public DuplicateNameCallback(WatchlistManager watchlistManager, FragmentActivity fragmentActivity, WatchlistActionListener watchlistActionListener, String watchlistScrips, boolean refreshWatchlist, int index) {
        this.watchlistManager = watchlistManager;
        this.activity = fragmentActivity;
        this.param = watchlistActionListener;
        this.watchlistScrips = watchlistScrips;
        this.refreshWatchlist = refreshWatchlist;
        this.index = index;
    }

    @Override
    public final void onComplete() {
        DialogManager.getInstance(this.activity).showCreateWatchlistDialog(this.activity, (short) 11, new NameEntryCallback(this));
    }
}
