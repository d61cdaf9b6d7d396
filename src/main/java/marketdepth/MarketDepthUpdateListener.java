/*
 * Feed callback for MarketDepthBottomSheet. It writes the open, high, low and close of each item
 * matching the sheet's scrip lot size into the sheet's views. An empty response or a detached
 * sheet stops the sheet's feed task. feedStarted is cleared on every outcome so the next request
 * may start.
 */
package marketdepth;

import java.util.ArrayList;

import app.core.AppUtils;
import feed.FeedLoader;
import feed.FeedItem;

public final class MarketDepthUpdateListener implements FeedLoader.FeedLoaderCallback {
  public final MarketDepthBottomSheet owner;

  public MarketDepthUpdateListener(MarketDepthBottomSheet owner) {
    this.owner = owner;
  }

  @Override public void onFeedFailed() {
    owner.feedStarted = false;
  }

  @Override public void onFeedMessage(ArrayList response, String messageText) {
  }

  @Override public void onFeedLoaded(ArrayList<FeedItem> response) {
    if (owner.getActivity() != null && owner.isAdded()) {
      if (response.size() > 0) {
        for (FeedItem item : response) {
          if (owner.scrip.getLotSize() == item.scripCode) {
            int precision = 2;
            // Four decimals are used when the exchange value ends in 3 (e.g. 13 % 10 == 3),
            // otherwise two.
            if((owner.scrip.getExchange().getValue() % 10) == 3) {
              precision = 4;
            }

            owner.binding.openView.setText(AppUtils.getInstance().formatFloatDigits(item.open,
                    precision));
            owner.binding.highView.setText(AppUtils.getInstance().formatFloatDigits(item.high,
                    precision));
            owner.binding.lowView.setText(AppUtils.getInstance().formatFloatDigits(item.low,
                    precision));
            owner.binding.closeView.setText(AppUtils.getInstance().formatFloatDigits(item.close,
                    precision));

          }
        }
      } else {
        owner.stopFeedTask();
      }
    } else {
      owner.stopFeedTask();
    }

    owner.feedStarted = false;
  }

}
