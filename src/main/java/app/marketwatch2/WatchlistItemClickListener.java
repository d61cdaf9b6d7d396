/*
 * Passes the tapped adapter position straight to switchWatchlist, ignoring the clicked view and
 * the row id.
 */
package app.marketwatch2;

import android.view.View;
import android.widget.AdapterView;

public final class WatchlistItemClickListener implements AdapterView.OnItemClickListener {
    public final MarketWatchFragment fragment;

    public WatchlistItemClickListener(MarketWatchFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MarketWatchFragment f = this.fragment;
        f.switchWatchlist(position);
    }
}
