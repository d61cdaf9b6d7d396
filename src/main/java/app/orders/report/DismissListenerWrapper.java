/*
 * Routes a dialog dismissal by type. Type 0 treats the wrapped listener as a PositionReportDialog
 * and hides the keyboard for its activity. Any other type passes the event on to the wrapped
 * listener, if one was given.
 */
package app.orders.report;

import android.content.DialogInterface;

import app.core.AppUtils;

public final class DismissListenerWrapper implements DialogInterface.OnDismissListener {
    public final int type;
    public final DialogInterface.OnDismissListener listener;

    public DismissListenerWrapper(DialogInterface.OnDismissListener onDismissListener, int type) {
        this.type = type;
        this.listener = onDismissListener;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0:
                // Type 0 requires the listener to be a PositionReportDialog, otherwise this cast
                // throws; in this branch the event itself is not passed on.
                PositionReportDialog positionReportDialog = (PositionReportDialog) this.listener;
                AppUtils.getInstance().hideKeyboard(positionReportDialog.activity);
                return;
            default:
                DialogInterface.OnDismissListener onDismissListener = this.listener;
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(dialogInterface);
                    return;
                }
                return;
        }
    }
}
