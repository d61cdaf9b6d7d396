/*
 * Handles pull-to-refresh on the portfolio screen. When the network is available it fetches
 * positions with true. Otherwise it shows the no-network alert and stops the refresh.
 */
package com.renbevel.espressomobile.eod.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialog.DialogManager;
import network.NetworkUtils;

public final class SummarySwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final PortfolioFragment2 fragment;

    public SummarySwipeRefreshListener(PortfolioFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
            fragment.fetchPositions(true);
        } else {
            DialogManager.getInstance(fragment.getActivity()).showNoNetworkAlert();
            // No fetch starts in this branch, so the refresh is ended here directly.
            PortfolioFragment2.stopRefreshing(fragment);
        }
    }
}
