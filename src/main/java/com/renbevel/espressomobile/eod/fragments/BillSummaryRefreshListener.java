/*
 * Reloads the bill summary when the user pulls to refresh, and shows a no-network alert instead
 * when offline.
 */
package com.renbevel.espressomobile.eod.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialog.DialogManager;
import network.NetworkUtils;

/**
 * Pull-to-refresh callback for Bill Summary list.
 */
public final class BillSummaryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final BillSummaryFragment fragment;

    public BillSummaryRefreshListener(BillSummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
            fragment.callBillSummaryApi(false);
        } else {
            DialogManager.getInstance(fragment.getActivity()).showNoNetworkAlert();
            // Hiding the loading state here stops the refresh spinner from staying visible when no
            // request is made.
            BillSummaryFragment.hideLoading(fragment);
        }
    }
}
