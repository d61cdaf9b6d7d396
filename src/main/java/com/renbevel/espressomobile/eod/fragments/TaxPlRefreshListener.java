/*
 * Handles pull-to-refresh on the tax P&L reports. When connected it reloads the report with
 * loadReport(false); otherwise it shows the no-network alert and stops the refresh indicator.
 */
package com.renbevel.espressomobile.eod.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialog.DialogManager;
import network.NetworkUtils;

public final class TaxPlRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final EodTaxPlReportsFragment fragment;

    public TaxPlRefreshListener(EodTaxPlReportsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (NetworkUtils.isConnected(fragment.getActivity())) {
            // Passes false here, whereas Apply in the filter panel passes true.
            fragment.loadReport(false);
        } else {
            DialogManager.getInstance(fragment.getActivity()).showNoNetworkAlert();
            EodTaxPlReportsFragment.stopRefreshing(fragment);
        }
    }
}
