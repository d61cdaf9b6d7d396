/*
 * Handles feed loader results for IndicesBottomSheet: loaded items are bound to the sheet while it
 * is attached, and the sheet's loading flag is cleared on both success and failure.
 */
package marketdepth;

import feed.FeedItem;
import feed.FeedLoader;

import java.util.ArrayList;

public final class IndicesFeedLoaderCallback implements FeedLoader.FeedLoaderCallback {

    public final IndicesBottomSheet fragment;

    public IndicesFeedLoaderCallback(final IndicesBottomSheet ref) {
        this.fragment = ref;
    }

    @Override
    public final void onFeedFailed() {
        fragment.loading = false;
    }

    @Override
    public final void onFeedLoaded(ArrayList<FeedItem> feedItems) {
        // A detached fragment or an empty list cancels the sync instead of binding.
        if (this.fragment.getActivity() != null && this.fragment.isAdded()) {
            if (feedItems.size() > 0) {
                for (FeedItem feedItem : feedItems) {
                    // The item whose scripCode equals scrip.getLotSize() also becomes the
                    // binding's quote; every item, matching or not, still goes through bindQuote.
                    if (this.fragment.scrip.getLotSize() == feedItem.scripCode) {
                        this.fragment.binding.setQuote(feedItem);
                    }
                    IndicesBottomSheet.bindQuote(this.fragment, feedItem);
                }
            } else {
                this.fragment.cancelSync();
            }
        } else {
            this.fragment.cancelSync();
        }
        fragment.loading = false;
    }

    @Override
    public final void onFeedMessage(ArrayList arrayList, String s) {

    }

}
