/*
 * Click listener that passes every click on its view to TwoFaDialog.handleDismiss for the dialog
 * it was built with.
 */
package app.twofa2;

import android.view.View;

public final class ForwardClickListener implements View.OnClickListener {

    public final TwoFaDialog owner;

    public ForwardClickListener(TwoFaDialog twoFaDialog) {
        owner = twoFaDialog;
    }

    @Override
    public void onClick(View view) {
        TwoFaDialog.handleDismiss(owner);
    }
}
