package marketdepth;

import java.util.ArrayList;

import app.feed.FeedItem;
import app.feed.FeedLoader;

/**
 * Forwards loader results to the fragment. Status callbacks are ignored, so errors reach the
 * fragment only through onStopRefreshing.
 */
public final class FeedCallback2 implements FeedLoader.FeedLoaderCallback {
    public final MarketDepthFragment2 fragment;

    public FeedCallback2(MarketDepthFragment2 aFragment) {
        fragment = aFragment;
    }

    @Override
    public void onStatus(ArrayList feedItems, String errorMessage) {
    }

    @Override
    public void onStopRefreshing() {
        fragment.stopRefreshing();
    }

    @Override
    public void onDataReceived(ArrayList<FeedItem> items) {
        fragment.applyFeed(items);
    }
}
