/*
 * Confirmation callback that reloads the fragment's report when confirmed and does nothing when
 * cancelled.
 */
package app.reports;

import app.core.ConfirmationDialogs;

public final class ReportRefreshListener2 implements ConfirmationDialogs.ConfirmationCallback {

    public final LimitStmtReportFragment fragment;

    public ReportRefreshListener2(LimitStmtReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        LimitStmtReportFragment fragment = this.fragment;
        int i = LimitStmtReportFragment.TYPE_EQUITY;
        // Reloads whichever segment the fragment currently has in reportType.
        fragment.fetchReport();
    }

}
