/*
 * Dialog button handler that makes the stored AlertDialog stay open on outside touches, then
 * dismisses whichever dialog sent the click.
 */
package callbacks;

import android.app.AlertDialog;
import android.content.DialogInterface;

public final class CashStockFragment implements DialogInterface.OnClickListener {
    public final AlertDialog dialog;

    public CashStockFragment(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.dialog.setCanceledOnTouchOutside(false);
        dialogInterface.dismiss();
    }
}
