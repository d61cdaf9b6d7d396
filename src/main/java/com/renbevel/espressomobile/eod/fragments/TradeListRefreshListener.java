/*
 * Handles pull-to-refresh on the trade list. Online, it reloads through loadTradeList without the
 * progress dialog, since the swipe spinner already shows. Offline, it shows the no-network alert
 * and stops the spinner itself, because no load will run.
 */
package com.renbevel.espressomobile.eod.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialog.DialogManager;
import network.NetworkUtils;

public final class TradeListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final TradeListFragment fragment;

    public TradeListRefreshListener(TradeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
            fragment.loadTradeList(false);
        } else {
            DialogManager.getInstance(fragment.getActivity()).showNoNetworkAlert();
            TradeListFragment.stopRefreshing(fragment);
        }
    }
}
