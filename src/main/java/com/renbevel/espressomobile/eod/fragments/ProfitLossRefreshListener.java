/*
 * On pull-to-refresh, reloads the profit and loss data through loadProfitLoss(false, false, true)
 * when a network is available.
 */
package com.renbevel.espressomobile.eod.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialog.DialogManager;
import network.NetworkUtils;

/**
 * Pull-to-refresh callback for P&amp;L list.
 */
public final class ProfitLossRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final EodProfitLossFragment fragment;

    public ProfitLossRefreshListener(EodProfitLossFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
            fragment.loadProfitLoss(false, false, true);
        } else {
            DialogManager.getInstance(fragment.getActivity()).showNoNetworkAlert();
            // When offline, the no-network alert is shown and the loading state is hidden, so the
            // refresh spinner does not keep running.
            EodProfitLossFragment.hideLoading(fragment);
        }
    }
}
