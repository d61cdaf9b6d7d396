/*
 * Keeps the watchlist's horizontal scrollers in step and refreshes the feed around scrolling. Each
 * position change posts a ScrollTab event tagged "watchlist", stores x in the list adapter and
 * stops the refresh. When scrolling stops, the fragment refreshes, copies visibleCount into
 * lastPosition, rebuilds the feed URL and refreshes again.
 */
package app.marketwatch2;

import android.widget.HorizontalScrollView;

import com.renbevel.genericmodule.customViews.MyHorizontalScrollView;

import app.core.ScrollTab;
import org.greenrobot.eventbus.EventBus;

public final class HorizontalScrollListener implements MyHorizontalScrollView.ScrollListener {
    public final MarketWatchFragment fragment;

    public HorizontalScrollListener(MarketWatchFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onScrollStopped() {
        MarketWatchFragment f = this.fragment;
        f.refresh(false);
        int visibleCount = f.visibleCount;
        if (visibleCount != f.lastPosition) {
            f.lastPosition = visibleCount;
        }

        f.buildFeedUrl();
        f.refresh(false);
    }

    @Override
    public final void onScrollPositionChanged(HorizontalScrollView scrollView, int x, int y) {
        MarketWatchFragment f = this.fragment;
        // headerView holds the view from the previous callback. The first callback seeds it with
        // the current view.
        if (f.headerView == null) {
            f.headerView = scrollView;
        }

        // If the previous scroller was scrollSync, only the event is posted. Otherwise scrollSync
        // is also moved to the same x and y.
        if (f.headerView == f.binding.scrollSync) {
            EventBus.getDefault().post(new ScrollTab(scrollView, x, y, "watchlist"));
        } else {
            EventBus.getDefault().post(new ScrollTab(scrollView, x, y, "watchlist"));
            f.binding.scrollSync.scrollTo(x, y);
        }

        f.listAdapter.scrollX = x;
        f.headerView = scrollView;
        f.stopRefresh();
    }
}
