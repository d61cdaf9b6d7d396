/*
 * View click handler that dismisses the dialog passed to its constructor; the clicked view itself
 * is ignored.
 */
package app.esign.callbacks;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        this.dialog.dismiss();
    }
}
