/*
 * On confirmation, casts the fragment's mContext to MainActivity and calls showEodReports(1, 2,
 * false), so that context must be a MainActivity. Cancelling does nothing.
 */
package app.reports;

import app.core.ConfirmationDialogs;
import com.renbevel.espressomobile.MainActivity;

public final class ReportNavCallback implements ConfirmationDialogs.ConfirmationCallback {

    public final LimitStmtReportFragment limitFragment;

    public ReportNavCallback(LimitStmtReportFragment fragment) {
        this.limitFragment = fragment;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        ((MainActivity) limitFragment.mContext).showEodReports(1, 2, false);
    }
}
