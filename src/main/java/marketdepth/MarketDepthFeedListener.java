/*
 * Feed callback for MarketDepthFragment. Each loaded item whose scripCode equals the lot size of
 * the fragment's first or second scrip is sent on its own to the parent fragment, but only when
 * that parent is a DetailQuoteFragment. The fetching flag is cleared on failure and after loading
 * so the refresh task can send its next request.
 */
package marketdepth;

import java.util.ArrayList;

import feed.FeedLoader;
import feed.FeedItem;

public final class MarketDepthFeedListener implements FeedLoader.FeedLoaderCallback {
  public final MarketDepthFragment owner;

  public MarketDepthFeedListener(MarketDepthFragment owner) {
    this.owner = owner;
  }

  @Override public void onFeedFailed() {
    owner.fetching = false;
  }

  @Override public void onFeedMessage(ArrayList response, String messageText) {
  }

  @Override public void onFeedLoaded(ArrayList<FeedItem> response) {
    if (owner.getActivity() != null && owner.isAdded()) {
      try {
        for (int i = 0, size = response.size(); i < size; i++) {
          FeedItem item = response.get(i);
          if (item.scripCode == owner.scrip.getLotSize() || (owner.secondScrip != null && item.scripCode == owner.secondScrip.getLotSize())) {
            ArrayList<FeedItem> items = new ArrayList<FeedItem>();
            items.add(item);
            if (owner.getParentFragment() != null && owner.getParentFragment() instanceof DetailQuoteFragment) {
              DetailQuoteFragment fragment = (DetailQuoteFragment) owner.getParentFragment();
              fragment.updateFeedItems(items);
            }
          }
        }
      } catch (Exception e) {
      }
    }
    // This is reset even when the fragment is detached or processing throws, otherwise refreshTask
    // would keep deferring.
    owner.fetching = false;
  }

}
