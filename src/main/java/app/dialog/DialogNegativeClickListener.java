/*
 * Handles a confirm dialog's negative button: it calls the optional callback, then dismisses the
 * dialog only while the manager still yields a context.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;


public final class DialogNegativeClickListener implements View.OnClickListener {
    public final DialogManager activityRef;
    public final Dialog dialog;
    public final DialogManager.ConfirmDialogCallback negativeCallback;

    public DialogNegativeClickListener(DialogManager dialogManager, DialogManager.ConfirmDialogCallback permissionDialogListener, Dialog dialog) {
        this.activityRef = dialogManager;
        this.negativeCallback = permissionDialogListener;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DialogManager.ConfirmDialogCallback confirmDialogCallback = this.negativeCallback;
        // A null callback is skipped, and the dismiss check below still runs.
        if (confirmDialogCallback != null) {
            confirmDialogCallback.onNegativeButtonClicked();
        }
        // If contextRef.get() returns null, the dialog stays open after the callback.
        if (this.activityRef.contextRef.get() != null) {
            this.dialog.dismiss();
        }
    }
}
