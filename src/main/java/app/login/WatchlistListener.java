/*
 * Receives market watch callbacks for the login screen and keeps only the loaded watchlist,
 * storing the list reference in the activity's watchlistFrames field. Errors and scrip loads are
 * ignored.
 */
package app.login;

import com.renbevel.espressomobile.Login.LoginActivity;
import com.renbevel.espressomobile.marketwatch.MarketWatchApi;

import app.data.Frame;

import feed.FeedItem;

import java.util.ArrayList;

public final class WatchlistListener implements MarketWatchApi.WatchlistCallback {

    public final LoginActivity activity;

    public WatchlistListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWatchlistLoaded(ArrayList<Frame> items) {
        activity.watchlistFrames = items;
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onScripsLoaded(ArrayList<Frame> itemsToSubscribe, ArrayList<FeedItem> allItems, String ltpText) {

    }
}
