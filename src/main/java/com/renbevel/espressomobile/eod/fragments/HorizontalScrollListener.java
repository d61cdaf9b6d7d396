/*
 * Keeps the portfolio header scroll view and the scrolled rows horizontally aligned, and pauses
 * the feed while any of them moves. rootView holds the view that scrolled most recently, and the
 * first callback sets it. Each position change is posted as a ScrollTab event tagged "portfolio",
 * and x is copied to the adapter.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.widget.HorizontalScrollView;

import com.renbevel.genericmodule.customViews.MyHorizontalScrollView;

import app.core.ScrollTab;
import org.greenrobot.eventbus.EventBus;

public final class HorizontalScrollListener implements MyHorizontalScrollView.ScrollListener {

    public final PortfolioScripWiseFragment fragment;

    public HorizontalScrollListener(PortfolioScripWiseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStopped() {
        fragment.feedDisabled = false;
    }

    @Override
    public void onScrollPositionChanged(HorizontalScrollView scrollView, int x, int y) {
        if (fragment.rootView == null) {
            fragment.rootView = scrollView;
        }
        // The direction is chosen by the previously scrolled view, not by the view that is moving
        // now.
        if (fragment.rootView == fragment.binding.scrollView) {
            // Header scrolled - sync list view
            EventBus.getDefault().post(new ScrollTab(scrollView, x, y, "portfolio"));
        } else {
            // List view scrolled - sync header
            EventBus.getDefault().post(new ScrollTab(scrollView, x, y, "portfolio"));
            // A row moved, so the header is moved to the same x and y.
            fragment.binding.scrollView.scrollTo(x, y);
        }
        fragment.adapter.scrollOffset = x;
        fragment.rootView = scrollView;
        // The feed stays paused until onScrollStopped clears the flag.
        fragment.feedDisabled = true;
    }
}
