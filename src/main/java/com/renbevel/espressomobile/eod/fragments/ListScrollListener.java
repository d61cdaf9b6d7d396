package com.renbevel.espressomobile.eod.fragments;

import android.widget.AbsListView;

/**
 * Enables pull-to-refresh on the parent only while the list is at its top.
 * Pauses the feed while scrolling and refreshes it for the visible
 * range once scrolling stops.
 */
public final class ListScrollListener implements AbsListView.OnScrollListener {

    public final PortfolioScripWiseFragment fragment;

    public ListScrollListener(PortfolioScripWiseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView listView, int scrollState) {
        // State 0 is SCROLL_STATE_IDLE.
        if (scrollState == 0) {
            // Scroll stopped - allow feed again and refresh
            if (fragment.feedDisabled) {
                fragment.feedDisabled = false;
            }
            // The feed range is taken from the rows actually on screen, then clamped before the
            // feed is refreshed.
            fragment.rangeStart = listView.getFirstVisiblePosition();
            fragment.rangeEnd = listView.getLastVisiblePosition();
            fragment.clampRange();
            fragment.updateFeed(false);
        } else {
            // Scrolling - disable feed until scroll stops
            fragment.feedDisabled = true;
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem == 0) {
            // At the very top - enable parent swipe-to-refresh
            PortfolioFragment2 parentFragment = (PortfolioFragment2) fragment.getParentFragment();
            // A missing parent or binding throws here; the exception is swallowed and the swipe
            // state stays unchanged.
            try {
                parentFragment.binding.swipeRefresh.setEnabled(true);
            } catch (Exception e) {
                // ignored
            }
        } else {
            // Scrolled down - disable parent swipe-to-refresh
            PortfolioFragment2 parentFragment = (PortfolioFragment2) fragment.getParentFragment();
            try {
                parentFragment.binding.swipeRefresh.setEnabled(false);
            } catch (Exception e) {
                // ignored
            }
        }
    }
}
