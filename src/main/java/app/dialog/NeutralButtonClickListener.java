/*
 * Neutral-button handler that runs the DismissCallback before closing the dialog; the dismissal is
 * skipped when the owner's contextRef no longer returns a context.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class NeutralButtonClickListener implements View.OnClickListener {
    public final DialogManager owner;
    public final Dialog dialog;
    public final DialogManager.DismissCallback callback;
    public NeutralButtonClickListener(Dialog dialog, DialogManager.DismissCallback callback, DialogManager owner) {
        this.owner = owner;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The callback fires first, so it still runs even if the dialog then stays open.
        if (callback != null) {
            callback.onComplete();
        }
        if (owner.contextRef.get()!=null) {
            dialog.dismiss();
        }
    }
}
