/*
 * Applies a price feed response to an OrderActionSheet, where dragStartY holds the latest traded
 * price and dragStartX the one before it, and redraws the header from both. When the sheet uses
 * the OHLC feed, the footer labels also get open, high, low and close, formatted to the given
 * number of digits.
 */
package app.orders.report;

import app.core.AppUtils;
import app.orderactions.OrderActions;
import feed.FeedItem;
import feed.FeedLoader;

import java.util.ArrayList;

public final class LtpUpdateCallback implements FeedLoader.FeedLoaderCallback {

    public final OrderActionSheet sheet;
    public final int digit;

    public LtpUpdateCallback(OrderActionSheet sheet,int digit) {
        this.sheet = sheet;
        this.digit = digit;
    }

    @Override
    public void onFeedLoaded(ArrayList<FeedItem> responses) {
        try {
            // isPolling is set back to true on every completed load, including an empty one, and
            // also in onFeedFailed.
            sheet.isPolling = true;
            if (responses.size() > 0) {
                // The old current price moves to dragStartX before the first item's LTP replaces
                // it, so the header text can compare the two.
                sheet.dragStartX = sheet.dragStartY;
                FeedItem item = responses.get(0);
                sheet.dragStartY = item.getLtp();
                OrderActions.setLtpText(sheet.activity, sheet.binding.headerInclude.subtitleText, sheet.model.scrip.getExchange(), sheet.dragStartY, sheet.dragStartX);
                if (sheet.useOhlcFeed) {
                    sheet.binding.footerInclude.fourthLabel.setText(AppUtils.getInstance().formatStringDigits(digit,item.getClose()));
                    sheet.binding.footerInclude.secondLabel.setText(AppUtils.getInstance().formatStringDigits(digit,item.getHigh()));
                    sheet.binding.footerInclude.firstLabel.setText(AppUtils.getInstance().formatStringDigits(digit,item.getOpen()));
                    sheet.binding.footerInclude.thirdLabel.setText(AppUtils.getInstance().formatStringDigits(digit,item.getLow()));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFeedMessage(ArrayList responses, String error) {

    }

    @Override
    public void onFeedFailed() {
        sheet.isPolling = true;
    }
}
