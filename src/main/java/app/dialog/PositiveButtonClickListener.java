/*
 * Positive-button handler for a confirm dialog: notifies the ConfirmDialogCallback, then dismisses
 * the dialog provided the owner's contextRef still returns a context.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;


public final class PositiveButtonClickListener implements View.OnClickListener {
    public final DialogManager owner;
    public final DialogManager.ConfirmDialogCallback callback;
    public final Dialog dialog;
    public PositiveButtonClickListener(DialogManager owner, DialogManager.ConfirmDialogCallback listener, Dialog dialog) {
        this.owner = owner;
        this.callback = listener;
        this.dialog = dialog;
    }

    /**
     * The callback runs while the dialog is still showing; a null callback only skips the
     * notification, not the dismissal.
     */
    @Override
    public void onClick(View view) {
        if (callback != null) {
            callback.onPositiveButtonClicked();
        }
        if (owner.contextRef.get()!=null) {
            dialog.dismiss();
        }
    }
}
