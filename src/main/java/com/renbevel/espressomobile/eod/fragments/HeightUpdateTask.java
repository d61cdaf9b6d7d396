/*
 * Stores the current height of the fragment's scrollContainer in its sortOption field, which
 * SummaryToggleListener later passes to animateExpand.
 */
package com.renbevel.espressomobile.eod.fragments;

public final class HeightUpdateTask implements Runnable {
    public final EodPayWhenYouProfitFragment summaryFragment;

    public HeightUpdateTask(EodPayWhenYouProfitFragment eodPayWhenYouProfitFragment) {
        this.summaryFragment = eodPayWhenYouProfitFragment;
    }

    @Override
    public final void run() {
        this.summaryFragment.sortOption = this.summaryFragment.binding.scrollContainer.getHeight();
    }
}
