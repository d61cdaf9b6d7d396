/*
 * Receives the feed results of FundamentalsFragment's polling loop. Each item of the fragment's
 * primary or secondary scrip goes, one at a time, to a parent DetailQuoteFragment through
 * updateFeedItems. Success and failure both clear the fragment's loading flag, which lets
 * refreshTask send its next request.
 */
package marketdepth;

import com.renbevel.genericmodule.scripmaster.models.IScrip;
import feed.FeedItem;
import feed.FeedLoader;

import java.util.ArrayList;

public final class ScripFeedCallback implements FeedLoader.FeedLoaderCallback {
    public final FundamentalsFragment fragment;

    public ScripFeedCallback(FundamentalsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFeedFailed() {
        fragment.loading = false;
    }

    @Override
    public void onFeedLoaded(ArrayList<FeedItem> object) {
        if (fragment.getActivity() != null && fragment.isAdded()) {
            try {
                int size = object.size();
                for (int i = 0; i < size; i++) {
                    FeedItem item = object.get(i);
                    // only items of the shown scrips go to the parent screen
                    if (item.scripCode != fragment.primaryScrip.getLotSize()) {
                        IScrip secondary = fragment.secondaryScrip;
                        if (secondary == null || item.scripCode != secondary.getLotSize()) {
                            continue;
                        }
                    }
                    // Each matching item goes in its own one-element list, so a reply covering
                    // both scrips makes two updateFeedItems calls.
                    ArrayList<FeedItem> single = new ArrayList<>();
                    single.add(item);
                    if (fragment.getParentFragment() != null && fragment.getParentFragment() instanceof DetailQuoteFragment) {
                        ((DetailQuoteFragment) fragment.getParentFragment()).updateFeedItems(single);
                    }
                }
            } catch (Exception e) {
            }
        }
        // Cleared even when the fragment is detached or the loop threw.
        fragment.loading = false;
    }

    @Override
    public void onFeedMessage(ArrayList<FeedItem> object, String errorMessage) {
    }
}
