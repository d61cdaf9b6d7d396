/*
 * Click handler that closes its dialog and then, when one was supplied, notifies the
 * DismissCallback.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;


public final class CallbackDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final DialogManager.DismissCallback callback;
    public CallbackDismissClickListener(Dialog dialog, DialogManager.DismissCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    /**
     * Dismissal comes before onComplete, so the callback runs with the dialog already closing; a
     * null callback only skips the notification.
     */
    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (callback != null) {
            callback.onComplete();
        }
    }
}
