package app.marketmovers;

import app.core.AppUtils;

import feed.FeedItem;
import feed.FeedLoader;

import java.util.ArrayList;

/* Receives the results of loading the market stats feed. */

public final class FeedLoadCallback implements FeedLoader.FeedLoaderCallback {
	public final MarketMoversFragment owner;
    public FeedLoadCallback(MarketMoversFragment owner) {

    	this.owner = owner;
    }
	@Override
	public final void onFeedFailed() {
		// Polls again after a short delay
		owner.handler.postDelayed(owner.feedPoller, AppUtils.timeIntervalMode/10);
	}

	@Override
	public final void onFeedLoaded(ArrayList<FeedItem> feeds) {
		owner.asyncTaskCompleteMoversData(feeds);
	}

	@Override
	public final void onFeedMessage(ArrayList feeds, String options) {
		String logTag = owner.sourceName;
	}
}
