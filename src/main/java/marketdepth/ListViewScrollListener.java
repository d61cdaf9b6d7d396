/*
 * Tracks the vertical list's visible window and scrolling state for DetailQuoteStocksFragment.
 * onScroll records the window. On idle, the feed key is rebuilt only if the first row or the row
 * count changed since the last idle, then scrolling is cleared and the feed resumed. For example,
 * moving from row 0 to row 8 with 12 rows visible rebuilds for rows 8 to 19.
 */
package marketdepth;

import android.widget.AbsListView;

public final class ListViewScrollListener implements AbsListView.OnScrollListener
{
    public final DetailQuoteStocksFragment fragment;

    public ListViewScrollListener(DetailQuoteStocksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        fragment.firstVisibleIndex = firstVisibleItem;
        fragment.visibleCount = visibleItemCount;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState)
    {
        if(scrollState == SCROLL_STATE_IDLE) {

            boolean rebuild = false;
            if(fragment.firstVisibleIndex != fragment.prevFirstIndex) {
                fragment.prevFirstIndex = fragment.firstVisibleIndex;
                rebuild = true;
            }
            if(fragment.visibleCount != fragment.prevVisibleCount) {
                fragment.prevVisibleCount = fragment.visibleCount;
                rebuild = true;
            }

            if(rebuild) {
                fragment.buildFeedUrl();
            }

            fragment.scrolling = false;

            fragment.scrolling = false;
            fragment.resumeFeed();

        } else {
            // Any non-idle state sets scrolling, which holds off refreshTask and onFeedUpdate.
            fragment.scrolling = true;
        }
    }
}
