package com.renbevel.espressomobile.marketwatch;

import app.data.Header;

import java.util.ArrayList;

/**
 * Callbacks from watchlist requests; implementers may leave unused methods empty.
 */
public interface WatchlistActionListener {
    void onWatchlistAdded(int position);

    void onWatchlistsLoaded(ArrayList<Header> headers, boolean refresh);

    /**
     * Called when one or more scrips are added to / deleted from a watchlist.
     *
     * @param responseCode  the status read from the response, or the negated action flag when none was read
     * @param watchlistName the watchlist name that was updated
     * @param constant      the action flag sent with the request
     * @param index         the position passed with the request
     * @param deleteRM      the flag passed with the request
     */
    void onScripsUpdated(short responseCode, String watchlistName, short constant, int index, boolean deleteRM);

    /**
     * newName is the name sent with the request; mwRename is the name read from the response.
     */
    void onWatchlistRenamed(int index, short actionFlag, short status, String newName, String mwRename);

    void onWatchlistDeleted(int position);
}
