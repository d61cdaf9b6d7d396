/*
 * Confirmation callback bound to one DpHoldingReportFragment. It calls fetchReport when the user
 * confirms and ignores cancellation.
 */
package app.reports;

import app.core.ConfirmationDialogs;

/**
 * Dialog callback that triggers the holding report fetch.
 */
public final class ReportDialogListener implements ConfirmationDialogs.ConfirmationCallback {

    public final DpHoldingReportFragment fragment;

    public ReportDialogListener(DpHoldingReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.fetchReport();
    }

    @Override
    public void onCancel() {}
}
