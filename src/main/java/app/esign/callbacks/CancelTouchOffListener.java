/*
 * Dialog button handler that turns off outside-touch cancelling on the dialog held at
 * construction, then dismisses whichever dialog delivered the click.
 */
package app.esign.callbacks;

import android.app.AlertDialog;
import android.content.DialogInterface;

public final class CancelTouchOffListener implements DialogInterface.OnClickListener {
    public final AlertDialog dialog;

    public CancelTouchOffListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        this.dialog.setCanceledOnTouchOutside(false);
        dialog.dismiss();
    }
}
