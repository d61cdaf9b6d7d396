/*
 * Reacts to each page selection in the tabs' ViewPager. It first sends a local
 * "ACTION_EOD_TAB_CHANGE" broadcast, which the dashboard's receiver listens for, then posts an
 * EventBus message through StringHelper: "eod reports" with false for page 0, and "mkt/wl" with
 * true for any other page.
 */
package app.eod;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import broadcast.LocalBroadcaster;

import org.greenrobot.eventbus.EventBus;

import ipo.ui.StringHelper;

public final class EodPageChangeListener implements ViewPager.OnPageChangeListener {

    public final EodFragment parentFragment;

    public EodPageChangeListener(EodFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Notify the tab pages that the selected tab changed
        Intent intent = new Intent();
        intent.setAction("ACTION_EOD_TAB_CHANGE");
        // The broadcast needs a context and is skipped while the parent is detached; the EventBus
        // message below is still posted.
        if (parentFragment.getActivity() != null) {
            LocalBroadcaster.getInstance(parentFragment.getActivity()).send(intent);
        }

        // Handle specific logic for different positions
        if (position == 0) {
            StringHelper.postMessage("eod reports", false, EventBus.getDefault());
        } else {
            StringHelper.postMessage("mkt/wl", true, EventBus.getDefault());
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
