/*
 * Listens to the synced horizontal scroller. When scrolling stops it does what
 * HorizontalScrollListener does: refresh, copy visibleCount into lastPosition, rebuild the feed
 * URL and refresh again.
 */
package app.marketwatch2;

import com.renbevel.genericmodule.customViews.SyncHorizontalScrollView;

import app.core.ScrollTab;
import org.greenrobot.eventbus.EventBus;

public final class SyncScrollListener implements SyncHorizontalScrollView.ScrollListener {
    public final MarketWatchFragment fragment;

    public SyncScrollListener(MarketWatchFragment f) {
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
    public final void onScrollPositionChanged(SyncHorizontalScrollView scrollView, int x, int y) {
        MarketWatchFragment f = this.fragment;
        if (f.headerView == null) {
            f.headerView = scrollView;
        }

        // Unlike HorizontalScrollListener, it posts a ScrollTab event only when the previous
        // scroller was scrollSync. It never moves scrollSync and never stores x in the list
        // adapter.
        if (f.headerView == f.binding.scrollSync) {
            EventBus.getDefault().post(new ScrollTab(scrollView, x, y, "watchlist"));
        }

        f.headerView = scrollView;
        f.stopRefresh();
    }
}
