/*
 * Passes feed loader results to the order form activity's updatePrices. A failure is treated as an
 * empty result, so both cases take the same path and set isPolling to true. Text messages from the
 * feed are ignored.
 */
package ipo.ofs;

import com.renbevel.espressomobile.ipo.controller.ofs.OFSOrderFormActivity;

import java.util.ArrayList;

import feed.FeedItem;
import feed.FeedLoader;

public final class OrderFormCallback implements FeedLoader.FeedLoaderCallback {
    public final OFSOrderFormActivity activity;

    public OrderFormCallback(OFSOrderFormActivity orderFormActivity) {
        this.activity = orderFormActivity;
    }

    @Override
    public final void onFeedFailed() {
        // An empty list in place of a failure lets updatePrices handle the no-data case itself.
        OFSOrderFormActivity.updatePrices(this.activity, new ArrayList<>(0));
        this.activity.isPolling = true;
    }

    @Override
    public final void onFeedLoaded(ArrayList<FeedItem> items) {
        OFSOrderFormActivity.updatePrices(this.activity, items);
        this.activity.isPolling = true;
    }

    @Override
    public final void onFeedMessage(ArrayList list, String message) {
    }
}
