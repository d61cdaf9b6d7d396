/*
 * Triggers load-more when scrolling settles with the last adapter row visible and the adapter's
 * isLast flag set. It clears isLast before requesting so only one page is fetched at a time, adds
 * the footer, and asks for ten items starting from the last item's timestamp.
 */
package marketdepth;

import android.widget.AbsListView;

public final class NewsScrollListener implements AbsListView.OnScrollListener {
  public final NewsFragment owner;

  public NewsScrollListener(NewsFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onScrollStateChanged(AbsListView aw, int state) {
    if (aw.getLastVisiblePosition() == owner.adapter.getCount() - 1) {
      if (owner.adapter.isLast) {
        owner.adapter.isLast = false;
        owner.binding.listView.addFooterView(owner.footerView);

        // Get Next News Item
        owner.loadNews(owner.scrip.getTradingSymbol(), String.valueOf(owner.newsItems.get(owner.newsItems.size() - 1).timestamp), "10", "false");
      }
    }
  }

  @Override public void onScroll(AbsListView aw, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

  }
}
