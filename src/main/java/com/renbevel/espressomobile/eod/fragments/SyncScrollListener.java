/*
 * Handles scrolling of one synchronized horizontal row in the scrip-wise portfolio. It pauses the
 * feed while the row moves and resumes it when scrolling stops. Unlike the header listener, it
 * posts a ScrollTab event only when the previously scrolled view was the header. It never moves
 * the header and stores no adapter offset.
 */
package com.renbevel.espressomobile.eod.fragments;

import com.renbevel.genericmodule.customViews.SyncHorizontalScrollView;

import app.core.ScrollTab;
import org.greenrobot.eventbus.EventBus;

public final class SyncScrollListener implements SyncHorizontalScrollView.ScrollListener {

    public final PortfolioScripWiseFragment fragment;

    public SyncScrollListener(PortfolioScripWiseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStopped() {
        fragment.feedDisabled = false;
    }

    @Override
    public void onScrollPositionChanged(SyncHorizontalScrollView scrollView, int x, int y) {
        if (fragment.rootView == null) {
            fragment.rootView = scrollView;
        }
        if (fragment.rootView == fragment.binding.scrollView) {
            // Scroll originated from header - broadcast the new position
            EventBus.getDefault().post(new ScrollTab(scrollView, x, y, "portfolio"));
        }
        // rootView is updated after the check, so the next callback is compared against this view.
        fragment.rootView = scrollView;
        fragment.feedDisabled = true;
    }
}
