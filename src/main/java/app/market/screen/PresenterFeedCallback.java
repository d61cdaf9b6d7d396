/*
 * Routes polled feed results back to the presenter. Loaded quotes go through applyFeedData, a
 * failure only sets refreshPending so the next polling run fetches again, and sort replies are
 * ignored.
 */
package app.market.screen;

import java.util.ArrayList;

import feed.FeedItem;
import feed.FeedLoader.FeedLoaderCallback;

public final class PresenterFeedCallback implements FeedLoaderCallback {
    public final MarketScreenPresenter presenter;
    public PresenterFeedCallback(MarketScreenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFeedFailed() {
        presenter.refreshPending = true;
    }

    @Override
    public final void onFeedMessage(ArrayList sortedList, String request) {

    }

    @Override
    public final void onFeedLoaded(ArrayList<FeedItem> data) {
        presenter.applyFeedData(data);
    }
}
