/*
 * Click handler that dismisses the dialog it was built with, whatever view was clicked.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class CloseDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public CloseDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
       dialog.dismiss();
}
}
