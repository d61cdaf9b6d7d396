/*
 * Relays feed results to PortfolioScripWiseFragment and clears its feedRunning flag on both
 * success and failure. This lets the fragment's polling runnable send its next request. Message
 * callbacks are ignored.
 */
package com.renbevel.espressomobile.eod.fragments;

import feed.FeedItem;
import feed.FeedLoader;

import java.util.ArrayList;

final class FeedResponseListener implements FeedLoader.FeedLoaderCallback {
    private final PortfolioScripWiseFragment fragment;

    FeedResponseListener(PortfolioScripWiseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFeedLoaded(ArrayList<FeedItem> feedItems) {
        fragment.handleFeedResponse(feedItems);
        fragment.feedRunning = false;
    }

    @Override
    public void onFeedFailed() {
        fragment.feedRunning = false;
    }

    @Override
    public void onFeedMessage(ArrayList<FeedItem> feedItems, String message) {
    }
}
