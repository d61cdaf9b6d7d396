/*
 * Forwards each selected feed item to IndicesBottomSheet.bindQuote for the sheet passed to the
 * constructor.
 */
package marketdepth;

import feed.FeedItem;

public final class IndicesFeedItemListener implements ScripSelectListener {

    public final IndicesBottomSheet fragment;

    public IndicesFeedItemListener(final IndicesBottomSheet ref) {
        this.fragment = ref;
    }

    @Override
    public final void onFeedItemSelected(FeedItem feedItem) {
        IndicesBottomSheet.bindQuote(this.fragment, feedItem);
    }

}
