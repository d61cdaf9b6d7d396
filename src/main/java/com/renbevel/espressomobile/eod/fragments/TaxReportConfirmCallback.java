package com.renbevel.espressomobile.eod.fragments;

import app.core.ConfirmationDialogs;
import app.eod.DashboardRequest;

/**
 * Sends one segment's tax P&L detail request once the confirmation step lets it through; a
 * declined confirmation only stops the progress.
 */
public final class TaxReportConfirmCallback implements ConfirmationDialogs.ConfirmationCallback {

    public final EodTaxPlReportsFragment fragment;
    public final DashboardRequest request;

    public TaxReportConfirmCallback(EodTaxPlReportsFragment fragment, DashboardRequest request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public void onConfirmed() {
        request.request("https://mobile.broker.example/service/portfolio/getTaxPnLReport");
    }

    @Override
    public void onDeclined() {
        EodTaxPlReportsFragment.stopRefreshing(fragment);
    }
}
