package app.dialog;

import android.app.Dialog;

import app.core.ConfirmationDialogs;

/**
 * Shows a built dialog once the second-factor gate lets the action go ahead.
 */
public final class ShowDialogCallback implements ConfirmationDialogs.ConfirmationCallback {
    public final DialogManager owner;
    public final Dialog dialog;

    public ShowDialogCallback(DialogManager owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        dialog.show();
    }
}
