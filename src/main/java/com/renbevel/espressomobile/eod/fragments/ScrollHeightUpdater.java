/*
 * Stores the summary container's current height on the portfolio fragment, where the summary
 * toggle later uses it to animate expanding and collapsing.
 */
package com.renbevel.espressomobile.eod.fragments;

public final class ScrollHeightUpdater implements Runnable {

    public final PortfolioFragment2 fragment;

    public ScrollHeightUpdater(PortfolioFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.summaryHeight = fragment.binding.summaryContainer.getHeight();
    }
}
