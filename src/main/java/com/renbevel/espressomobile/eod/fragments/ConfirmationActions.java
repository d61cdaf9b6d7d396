/*
 * Answers the two confirmation dialog choices: onRefresh passes the held screen to the static
 * EodTaxPlReportsFragment.stopRefreshing, and onOpenReport hands a fixed report address to the
 * DashboardRequest. Both targets are fixed at construction.
 */
package com.renbevel.espressomobile.eod.fragments;

import app.core.ConfirmationDialogs;
import app.eod.DashboardRequest;

public final class ConfirmationActions implements ConfirmationDialogs.ConfirmationCallback {

    public final EodTaxPlReportsFragment screen;
    public final DashboardRequest urlLauncher;

    public ConfirmationActions(EodTaxPlReportsFragment screen, DashboardRequest urlLauncher) {
        this.screen = screen;
        this.urlLauncher = urlLauncher;
    }

    @Override
    public final void onRefresh() {
        EodTaxPlReportsFragment.stopRefreshing(screen);
    }

    @Override
    public final void onOpenReport() {
        urlLauncher.request("https://mobile.tradeapp.example/skleap/service/portfolio/getLeapTaxPnLReport");
    }
}
