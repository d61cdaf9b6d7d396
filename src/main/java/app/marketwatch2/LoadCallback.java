package app.marketwatch2;

import com.renbevel.espressomobile.marketwatch.MarketWatchApi;

/**
 * Receives a watchlist's scrips loaded by WatchlistLoadResponseHandler.
 */
public interface LoadCallback extends MarketWatchApi.WatchlistCallback {
}
