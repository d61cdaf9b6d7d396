/*
 * A second click listener with the same behaviour, routing each click to TwoFaDialog.handleDismiss
 * for its dialog.
 */
package app.twofa2;

import android.view.View;

public final class ForwardClickListener2 implements View.OnClickListener {

    public final TwoFaDialog owner;

    public ForwardClickListener2(TwoFaDialog twoFaDialog) {
        owner = twoFaDialog;
    }

    @Override
    public void onClick(View view) {
        TwoFaDialog.handleDismiss(owner);
    }
}
