/*
 * Watches the portfolio fragment's ViewPager and asks the fragment to show its filter broadcast
 * when page 0 becomes selected. Scroll events and scroll-state changes are ignored.
 */
package com.renbevel.espressomobile.eod.fragments;

import androidx.viewpager.widget.ViewPager;

public final class SummaryPageChangeListener implements ViewPager.OnPageChangeListener {

    public final PortfolioFragment2 fragment;

    public SummaryPageChangeListener(PortfolioFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int value) {
        // Selecting any other page sends nothing.
        if (value == 0) {
            fragment.showFilterBroadcast();
        }
    }

    @Override
    public void onPageScrollStateChanged(int value) {
    }
}
