/*
 * Click handler that only dismisses the dialog it was built with, with no callback.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class CloseDialogClickListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public CloseDialogClickListener2(Dialog dialogRef) {
        dialog = dialogRef;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
