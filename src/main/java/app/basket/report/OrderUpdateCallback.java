/*
 * Receives feed results for one basket order report sheet and writes them into the sheet's order
 * and views. On success the previous last price moves into averagePrice before the new traded
 * price is stored, so setLtpText gets both the current and prior value. Open, high, low and close
 * labels are filled only when useOhlc is set. Success and failure both set isPolling true, and any
 * exception while updating is swallowed.
 */
package app.basket.report;

import app.core.AppUtils;
import app.orderactions.OrderActions;

import feed.FeedItem;
import feed.FeedLoader;

import java.util.ArrayList;

public final class OrderUpdateCallback implements FeedLoader.FeedLoaderCallback {

    /**
     * Passed as the first argument of formatStringDigits for every OHLC value.
     */
    public final int position;

    public final BasketOrderReportSheet owner;

    public OrderUpdateCallback(final BasketOrderReportSheet owner_, final int position_) {
        owner = owner_;
        position = position_;
    }

    @Override
    public final void onFeedFailed() {
         // A failed load sets the flag exactly as a successful one does.
         owner.isPolling = true;
    }

    @Override
    public final void onFeedLoaded(final ArrayList<FeedItem> feedItems) {
        try {
            owner.isPolling = true;
            // An empty list only sets isPolling; prices and labels stay unchanged.
            if (feedItems.size() > 0) {
                // For example, a lastPrice of 100 followed by a feed price of 102 leaves
                // averagePrice 100 and lastPrice 102.
                owner.basketOrder.averagePrice = owner.basketOrder.lastPrice;
                // Only the first item is used; any further items are ignored.
                final FeedItem feedItem = feedItems.get(0);
                owner.basketOrder.lastPrice = feedItem.getLastTradedPrice();
                OrderActions.setLtpText(owner.activity, owner.binding.header.subtitleText,
                                        owner.basketOrder.scrip.getExchange(), owner.basketOrder.lastPrice, owner.basketOrder.averagePrice);
                if (owner.useOhlc) {
                    // The label order is not OHLC: fourth shows open, second high, third low and
                    // first close.
                    owner.binding.ohlcMktDepth.fourthLabel.setText(AppUtils.getInstance().formatStringDigits(position, feedItem.getOpen()));
                    owner.binding.ohlcMktDepth.secondLabel.setText(AppUtils.getInstance().formatStringDigits(position, feedItem.getHigh()));
                    owner.binding.ohlcMktDepth.thirdLabel.setText(AppUtils.getInstance().formatStringDigits(position, feedItem.getLow()));
                    owner.binding.ohlcMktDepth.firstLabel.setText(AppUtils.getInstance().formatStringDigits(position, feedItem.getClose()));
                }
            }
        } catch (Exception e) {    }

    }

    /**
     * Feed messages and errors are ignored.
     */
    @Override
    public final void onFeedMessage(final ArrayList eventsHistory, final String errorMessage) {
    }

}
