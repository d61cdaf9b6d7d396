/*
 * Receives the feed response for ContractInfoFragment and passes each item whose scripCode equals
 * either scrip's getLotSize() value to the parent DetailQuoteFragment, one single-item list per
 * call.
 */
package marketdepth;

import java.util.ArrayList;

import feed.FeedItem;
import feed.FeedLoader;

public final class FeedLoadCallback implements FeedLoader.FeedLoaderCallback {
    public final ContractInfoFragment fragment;

    public FeedLoadCallback(ContractInfoFragment contractInfoFragment) {
        this.fragment = contractInfoFragment;
    }

    @Override
    public final void onFeedFailed() {
        // Clearing the flag on failure lets the next poll send a fresh request.
        this.fragment.feedInFlight = false;
    }

    @Override
    public final void onFeedLoaded(ArrayList<FeedItem> arrayList) {
        // When the fragment is detached, items are dropped, but the flag is still cleared below so
        // a later poll can send again.
        if (this.fragment.getActivity() != null && this.fragment.isAdded()) {
            ContractInfoFragment contractInfoFragment = this.fragment;
            int zero = ContractInfoFragment.ZERO;
            contractInfoFragment.getClass();
            try {
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    FeedItem feedItem = arrayList.get(i);
                    // Items that match neither scrip are skipped; several matches give several
                    // updateFeedItems calls.
                    if (feedItem.scripCode == contractInfoFragment.firstScrip.getLotSize() || (contractInfoFragment.secondScrip != null && feedItem.scripCode == contractInfoFragment.secondScrip.getLotSize())) {
                        ArrayList<FeedItem> arrayList2 = new ArrayList<>();
                        arrayList2.add(feedItem);
                        // Without a DetailQuoteFragment parent, matching items are found but not
                        // delivered.
                        if (!(contractInfoFragment.getParentFragment() == null || !(contractInfoFragment.getParentFragment() instanceof DetailQuoteFragment))) {
                            ((DetailQuoteFragment) contractInfoFragment.getParentFragment()).updateFeedItems(arrayList2);
                        }
                    }
                }
            } catch (Exception unused) {
            }
        }
        this.fragment.feedInFlight = false;
    }

    @Override
    public final void onFeedMessage(ArrayList items, String message) {
    }
}
