/*
 * Handles swipe-to-refresh for EodPayWhenYouProfitFragment. When online, it reloads through
 * loadBillSummary(false). When offline, it shows the no-network alert and calls hideRefreshing
 * itself, because no request is made that could stop the spinner.
 */
package com.renbevel.espressomobile.eod.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialog.DialogManager;
import network.NetworkUtils;

public final class SummaryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final EodPayWhenYouProfitFragment summaryFragment;

    public SummaryRefreshListener(EodPayWhenYouProfitFragment eodPayWhenYouProfitFragment) {
        this.summaryFragment = eodPayWhenYouProfitFragment;
    }

    @Override
    public final void onRefresh() {
        if (NetworkUtils.isOnline(this.summaryFragment.getActivity())) {
            this.summaryFragment.loadBillSummary(false);
            return;
        }
        DialogManager.getInstance(this.summaryFragment.getActivity()).showNoNetworkAlert();
        EodPayWhenYouProfitFragment.hideRefreshing(this.summaryFragment);
    }
}
