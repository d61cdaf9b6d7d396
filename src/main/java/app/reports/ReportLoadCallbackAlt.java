/*
 * Feed-loader callback bound to one DpHoldingReportFragment. Every loaded batch goes with that
 * fragment to DpHoldingReportFragment.applyFeed, while failure and message callbacks do nothing.
 */
package app.reports;

import java.util.ArrayList;

import feed.FeedItem;
import feed.FeedLoader;

/**
 * Feed callback that passes updates on to DpHoldingReportFragment.
 */
public final class ReportLoadCallbackAlt implements FeedLoader.FeedLoaderCallback {

    public final DpHoldingReportFragment fragment;

    public ReportLoadCallbackAlt(DpHoldingReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFeedLoaded(ArrayList<FeedItem> batch) {
        DpHoldingReportFragment.applyFeed(fragment, batch);
    }

    /**
     * A failed load leaves the fragment untouched and raises no error from here.
     */
    @Override
    public void onFeedFailed() {}

    @Override
    public void onFeedMessage(ArrayList snapshot, String symbol) {}
}
