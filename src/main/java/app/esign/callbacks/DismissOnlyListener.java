/*
 * Dialog button handler that only dismisses the dialog reporting the click, whichever button was
 * pressed.
 */
package app.esign.callbacks;

import android.content.DialogInterface;

public final class DismissOnlyListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {

        dialogInterface.dismiss();
    }
}
