/*
 * Click listener for one entry of a menu dialog owned by DpHoldingReportSheet. It closes that
 * dialog and passes the chosen action label to owner.onMenuAction.
 */
package app.orders.report;

import android.app.Dialog;
import android.view.View;

public final class AlertOptionListener implements View.OnClickListener {
    public final Dialog dialog;
    // Selects which menu option this listener handles
    public final int actionType;
    public final DpHoldingReportSheet owner;

    public AlertOptionListener(DpHoldingReportSheet owner, Dialog dialog, int type) {
        this.actionType = type;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Type 0 sends TRAILING SQ NSE. Any other value, not only 1, falls through to PRICE ALERT,
        // and the menu is dismissed before the owner acts on the label.
        switch (actionType) {
            case 0:
                dialog.dismiss();
                owner.onMenuAction("TRAILING SQ NSE");
                break;
            default:
                dialog.dismiss();
                owner.onMenuAction("PRICE ALERT");
                break;
        }
    }
}
