/*
 * Confirmation callback bound to one EmfCollateralReportFragment. Confirming calls loadEmfReports,
 * which sends a new report request or shows the no-network alert; cancelling does nothing.
 */
package app.reports;

import app.core.ConfirmationDialogs;

/**
 * Dialog callback that reloads the EMF collateral report.
 */
public final class ReportRefreshListener implements ConfirmationDialogs.ConfirmationCallback {

    public final EmfCollateralReportFragment fragment;

    public ReportRefreshListener(EmfCollateralReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        EmfCollateralReportFragment f = fragment;
        int defaultIndex = EmfCollateralReportFragment.DEFAULT_SORT_COLUMN;
        f.loadEmfReports();
    }

    @Override
    public void onCancel() {
        // no-op
    }
}
