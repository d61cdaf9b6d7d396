/*
 * Confirmation callback bound to one EmfHoldingReportFragment. Confirming calls that fragment's
 * fetchReport. Cancelling does nothing, so whatever the fragment already shows stays in place.
 */
package app.reports;

import app.core.ConfirmationDialogs;

/**
 * Dialog callback that reloads the EMF holding report.
 */
public final class DataRefreshListener implements ConfirmationDialogs.ConfirmationCallback {

    public final EmfHoldingReportFragment fragment;

    public DataRefreshListener(EmfHoldingReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        EmfHoldingReportFragment f = fragment;
        int defaultIndex = EmfHoldingReportFragment.defaultIndex;
        f.fetchReport();
    }

    @Override
    public void onCancel() {
        // no-op
    }
}
