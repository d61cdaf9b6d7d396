/*
 * Runs when the convert-result alert closes: it takes the position dialog's parent fragment as a
 * PositionReportFragment, asks it to reload positions with true, then dismisses the dialog.
 */
package app.orders.report;

import app.dialog.DialogManager;
import app.reports.PositionReportFragment;

public final class ConvertConfirmListener implements DialogManager.DismissCallback {

    public final ConvertResultCallback owner;

    public ConvertConfirmListener(ConvertResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete() {
        PositionReportFragment reportFragment = (PositionReportFragment) owner.fragment.getParentFragment();
        reportFragment.requestPositions(true);
        owner.fragment.dismiss();
    }
}
