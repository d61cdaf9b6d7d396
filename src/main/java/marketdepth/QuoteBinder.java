/*
 * Scrip-select listener that writes a chosen feed item's open, high, low and close into the bottom
 * sheet's views through OrderViewHelper, using the stored index. Nothing is written once the sheet
 * has no activity.
 */
package marketdepth;

import app.core.AppUtils;
import app.order.chart.OrderViewHelper;
import feed.FeedItem;

public final class QuoteBinder implements ScripSelectListener {
  public final MarketDepthBottomSheet fragment;
  public final int index;

  public QuoteBinder(MarketDepthBottomSheet fragment, int index) {
    this.fragment = fragment;
    this.index = index;
  }

  @Override
  public void onFeedItemSelected(FeedItem item) {
    if(fragment.getActivity() != null){

      OrderViewHelper.setFormattedText(AppUtils.getInstance(), item.open, index, fragment.binding.openView);
      OrderViewHelper.setFormattedText(AppUtils.getInstance(), item.high, index, fragment.binding.highView);
      OrderViewHelper.setFormattedText(AppUtils.getInstance(), item.low, index, fragment.binding.lowView);
      OrderViewHelper.setFormattedText(AppUtils.getInstance(), item.close, index, fragment.binding.closeView);

    }

  }
}
