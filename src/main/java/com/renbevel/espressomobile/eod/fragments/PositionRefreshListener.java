/*
 * Handles swipe-to-refresh on the derivative positions screen. When online, it re-fetches through
 * callPositionsApi without the progress dialog and leaves the request callbacks to stop the
 * spinner. When offline, it shows the no-network alert and stops the spinner at once, since no
 * request will.
 */
package com.renbevel.espressomobile.eod.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialog.DialogManager;
import network.NetworkUtils;

public final class PositionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DerivativePositionAsOnFragment positionFragment;

    public PositionRefreshListener(DerivativePositionAsOnFragment derivativePositionAsOnFragment) {
        this.positionFragment = derivativePositionAsOnFragment;
    }

    @Override
    public final void onRefresh() {
        if (NetworkUtils.isOnline(this.positionFragment.getActivity())) {
            this.positionFragment.callPositionsApi(false);
            return;
        }
        DialogManager.getInstance(this.positionFragment.getActivity()).showNoNetworkAlert();
        DerivativePositionAsOnFragment.hideRefreshing(this.positionFragment);
    }
}
