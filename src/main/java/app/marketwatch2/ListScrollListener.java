/*
 * Tracks a list's scroll position for its fragment and refreshes the feed when scrolling stops.
 * onScroll records the visible window and controls pull-to-refresh. onScrollStateChanged uses the
 * fragment's shared inactive flag so that only the first idle state after movement rebuilds the
 * feed address and refreshes.
 */
package app.marketwatch2;

import android.widget.AbsListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.AppUtils;

import com.renbevel.genericmodule.globalFiles.TimeInterval;

public final class ListScrollListener implements AbsListView.OnScrollListener {
    public final MarketWatchFragment owner;

    public ListScrollListener(final MarketWatchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onScroll(AbsListView view, int index, int count, int total) {
        owner.startIndex = index;
        owner.visibleCount = count;
        if (view.getChildAt(0) != null) {
            // Pull-to-refresh is handed to the shared helper only while the first row is at the
            // top; any lower, it is switched off.
            if (index == 0) {
                AppUtils.getInstance().enableDisableSwipeRefresh(owner.binding.swipeRefresh, view);
            } else {
                owner.binding.swipeRefresh.setEnabled(false);
            }
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int state) {
        if (state == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // Any non-idle state sets inactive, so repeated idle callbacks with no movement in
            // between do nothing.
            if (owner.inactive) {
                owner.refreshPending = true;
                owner.inactive = false;
                if (owner.visibleCount != owner.lastPosition) {
                    owner.lastPosition = owner.visibleCount;
                }
                owner.buildFeedUrl();
                owner.refresh(false);
                if (AppUtils.timeIntervalMode == TimeInterval.MANUAL.getValue()) {
                    owner.refresh(false);
                }
            }
        } else {
            owner.inactive = true;
        }
    }
}
