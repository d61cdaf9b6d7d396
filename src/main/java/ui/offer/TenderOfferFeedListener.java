/*
 * Loads feed data for the tender offer form. The first item's formatted last traded price goes
 * onto the activity's offer and its price view, and the binding is applied at once. Message and
 * failure callbacks change nothing.
 */
package ui.offer;

import com.renbevel.espressomobile.ipo.controller.tenderOffer.TenderOfferFormActivity;

import java.util.ArrayList;

import feed.FeedItem;
import feed.FeedLoader;

public final class TenderOfferFeedListener implements FeedLoader.FeedLoaderCallback {
    public final TenderOfferFormActivity activity;

    public TenderOfferFeedListener(TenderOfferFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFeedMessage(ArrayList items, String message) {
    }

    @Override
    public void onFeedLoaded(ArrayList<FeedItem> items) {
        // The list must be non-empty; an empty one throws IndexOutOfBoundsException here.
        activity.offer.lastTradedPrice = items.get(0).formatLastTradedPrice();
        activity.binding.offerDetails.tvLastTradedPrice.setText(items.get(0).formatLastTradedPrice());
        activity.binding.offerDetails.setOffer(activity.offer);
        activity.binding.offerDetails.executePendingBindings();
    }

    @Override
    public void onFeedFailed() {
    }
}
