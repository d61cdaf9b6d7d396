/*
 * Click handler for a confirm dialog's negative button: it notifies the ConfirmDialogCallback
 * first, then dismisses the dialog only while the owner's contextRef still returns a context.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;


public final class NegativeButtonClickListener implements View.OnClickListener {
    public final DialogManager owner;
    public final DialogManager.ConfirmDialogCallback callback;
    public final Dialog dialog;
    public NegativeButtonClickListener(DialogManager owner, DialogManager.ConfirmDialogCallback callback, Dialog dialog) {
        this.owner = owner;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (callback != null) {
            callback.onNegativeButtonClicked();
        }

        // If contextRef.get() is null the dialog stays open even though the callback has already
        // run.
        if (owner.contextRef.get()!=null) {
            dialog.dismiss();
        }
    }
}
