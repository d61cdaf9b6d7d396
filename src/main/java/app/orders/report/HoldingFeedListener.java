/*
 * Receives the results of the quote fetches started by CallToActionDialog's poll task and writes
 * them into that dialog's fields. Success and failure both reopen the polling flag, so the next
 * scheduled run can fetch again.
 */
package app.orders.report;

import androidx.annotation.NonNull;

import feed.FeedItem;
import feed.FeedLoader;
import app.orderactions.OrderActions;

import java.util.ArrayList;

public final class HoldingFeedListener implements FeedLoader.FeedLoaderCallback {

    public final CallToActionDialog dialog;

    public HoldingFeedListener(CallToActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFeedFailed() {
        // Re-opens the gate after a failed fetch, so the poll task fetches again.
        dialog.polling = true;
    }

    @Override
    public void onFeedLoaded(@NonNull ArrayList<FeedItem> feedItems) {
        // Set before the size check, so an empty reply still lets polling continue.
        dialog.polling = true;

        // Only the first item's price is used. If the prices arrive as 101.5 and then 102, this
        // leaves previousPrice at 101.5 and price at 102 for setLtpText.
        if (feedItems.size() > IntradayUtilizedDialog.ZERO_VALUE) {
            dialog.previousPrice = dialog.price;
            dialog.price = feedItems.get(IntradayUtilizedDialog.ZERO_VALUE).getPrice();
            OrderActions.setLtpText(dialog.activity, dialog.binding.toolbar.priceText, dialog.scrip.getExchange(), dialog.price, dialog.previousPrice);
        }
    }

    @Override
    public void onFeedMessage(final ArrayList<FeedItem> feedItems, String message) {
    }
}
