/*
 * Runs the alert's optional callback and then dismisses the dialog; this is the click handler for
 * a single-button alert's button.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class CallbackOwnerClickListener implements View.OnClickListener {

    final DialogManager owner;
    final DialogManager.DismissCallback callback;
    final Dialog dialog;

    public CallbackOwnerClickListener(
            Dialog dialog,
            DialogManager.DismissCallback onDismissCallback,
            DialogManager owner) {
        this.owner = owner;
        this.callback = onDismissCallback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onComplete();
        }

        // This reads the manager's current context, which any later getInstance call replaces;
        // once that context is cleared, the dialog stays open.
        if (owner.contextRef.get() != null) {
            dialog.dismiss();
        }
    }
}
