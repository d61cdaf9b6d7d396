/*
 * On a button click, stops the stored alert dialog from cancelling on outside touches, then
 * dismisses the dialog that reported the click.
 */
package app.esign.callbacks;

import android.app.AlertDialog;
import android.content.DialogInterface;

public final class DisableCancelClickListener implements DialogInterface.OnClickListener {
    public final AlertDialog dialog;

    public DisableCancelClickListener(AlertDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {

        this.dialog.setCanceledOnTouchOutside(false);
        dialogInterface.dismiss();
    }
}
