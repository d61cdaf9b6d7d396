package app.splash;

import com.renbevel.espressomobile.marketwatch.MarketWatchApi;

import java.util.ArrayList;

import app.data.Frame;
import feed.FeedItem;

/**
 * The splash screen's request for the custom watchlists: MarketWatchApi stores what it fetches,
 * and the splash screen has nothing of its own to update, so every answer is only taken.
 */
public final class MarketWatchListener implements MarketWatchApi.WatchlistCallback {

    @Override
    public void onWatchlistLoaded(ArrayList<Frame> watchlists) {
    }

    @Override
    public void onScripsLoaded(ArrayList<Frame> headers, ArrayList<FeedItem> scripList, String watchlistName) {
    }

    @Override
    public void onError(String errorMessage) {
    }
}
