/*
 * Routes the outcome of one feed load to a market depth fragment: a loaded list is applied to the
 * screen, a failure stops the swipe spinner, and messages are ignored.
 */
package marketdepth;

import java.util.ArrayList;

import feed.FeedItem;
import feed.FeedLoader;

public final class FeedCallback2 implements FeedLoader.FeedLoaderCallback {
    public final MarketDepthFragment2 fragment;

    public FeedCallback2(MarketDepthFragment2 aFragment) {
        fragment = aFragment;
    }

    @Override
    public void onFeedMessage(ArrayList feedItems, String errorMessage) {
    }

    @Override
    public void onFeedFailed() {
        fragment.stopRefreshing();
    }

    @Override
    public void onFeedLoaded(ArrayList<FeedItem> items) {
        fragment.applyFeed(items);
    }
}
