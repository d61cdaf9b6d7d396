/*
 * Handles a swipe-to-refresh on the fragment: with a connection it calls callDashboardApi(true).
 * Without one it shows the no-network alert and calls stopRefreshing, since no request is made
 * that would end the refresh.
 */
package app.eod;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialog.DialogManager;
import network.NetworkUtils;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final EodDashboardFragment fragment;

    public RefreshListener(EodDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (NetworkUtils.isConnected(this.fragment.getActivity()))
            this.fragment.callDashboardApi(true);
        else {
            DialogManager.getInstance(this.fragment.getActivity()).
                    showNoNetworkAlert();

            EodDashboardFragment.stopRefreshing(this.fragment);
        }
    }
}
