/*
 * Click listener for one entry of a menu dialog owned by DpHoldingReportSheet. It closes that
 * dialog and hands the matching action label to owner.onMenuAction.
 */
package app.orders.report;

import android.app.Dialog;
import android.view.View;

public final class SquareOffOptionListener implements View.OnClickListener {
    public final Dialog dialog;
    // Selects which menu option this listener handles
    public final int actionType;
    public final DpHoldingReportSheet owner;

    public SquareOffOptionListener(DpHoldingReportSheet owner, Dialog dialog, int type) {
        this.actionType = type;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Type 0 sends TRAILING SQ BSE and 1 sends D.QUOTE. Every other value, negatives included,
        // sends CORPORATE ACTION, and the dialog is always dismissed before the owner handles the
        // label.
        switch (actionType) {
            case 0:
                dialog.dismiss();
                owner.onMenuAction("TRAILING SQ BSE");
                break;
            case 1:
                dialog.dismiss();
                owner.onMenuAction("D.QUOTE");
                break;
            default:
                dialog.dismiss();
                owner.onMenuAction("CORPORATE ACTION");
                break;
        }
    }
}
