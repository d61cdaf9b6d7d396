/*
 * Feed callback for SquareOffDialog's price polling. Each completed or failed load sets polling
 * back to true so pollTask may send the next request. A non-empty response moves ltp into
 * previousLtp, stores the first item's LTP and redraws the toolbar subtitle.
 */
package app.orders.report;

import app.orderactions.OrderActions;
import feed.FeedItem;
import feed.FeedLoader;

import java.util.ArrayList;

public final class OrderBookCallback implements FeedLoader.FeedLoaderCallback {

    public final SquareOffDialog dialog;

    public OrderBookCallback(SquareOffDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFeedLoaded(ArrayList<FeedItem> updates) {
        dialog.polling = true;
        if (updates.size() > 0) {
            dialog.previousLtp = dialog.ltp;
            dialog.ltp = updates.get(0).getLtp();
            OrderActions.setLtpText(dialog.activity, dialog.binding.toolbar.subtitleText, dialog.scrip.getExchange(), dialog.ltp, dialog.previousLtp);
        }
    }

    @Override
    public void onFeedMessage(ArrayList responses, String error) {

    }

    @Override
    public void onFeedFailed() {
        dialog.polling = true;
    }
}
