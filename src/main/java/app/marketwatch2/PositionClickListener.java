package app.marketwatch2;

import android.view.View;

/**
 * Asks for confirmation before deleting the watchlist at the stored position and name.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final MarketWatchFragment fragment;
    public final int position;
    public final String text;

    public PositionClickListener(MarketWatchFragment f, int position, String text) {
        this.fragment = f;
        this.position = position;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        MarketWatchFragment f = this.fragment;
        f.confirmDeleteWatchlist(this.position, this.text);
    }
}
