/*
 * Dismisses the dialog supplied at construction on any click of the view it is attached to.
 */
package app.esign.callbacks;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissTapListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissTapListener(Dialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        this.dialog.dismiss();
    }
}
