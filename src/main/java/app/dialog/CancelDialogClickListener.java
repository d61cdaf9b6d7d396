/*
 * Click handler that cancels the given dialog and then reports -1 as the selected item to the
 * observer, when one was supplied.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;


public final class CancelDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final DialogManager.DialogObserver callback;

    public CancelDialogClickListener(Dialog dialogRef,
                                     DialogManager.DialogObserver dialogObserver) {
        dialog = dialogRef;
        callback = dialogObserver;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
        // The observer is optional; with null the dialog is just cancelled.
        if (callback != null) {
            callback.onItemSelected(-1);
        }
    }
}
