/*
 * Alert dismiss callback that closes the TwoFaDialog owned by the given LoginRequestCallback when
 * the alert completes.
 */
package app.twofa2;

import app.dialog.DialogManager;

public final class DismissDialogListener implements DialogManager.DismissCallback {

    public final LoginRequestCallback owner;

    public DismissDialogListener(LoginRequestCallback loginRequestCallback) {
        owner = loginRequestCallback;
    }

    @Override
    public void onComplete() {
        owner.owner.dismiss();
    }
}
