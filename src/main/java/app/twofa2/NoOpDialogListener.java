/*
 * Alert dismiss callback that does nothing, for alerts whose closing needs no follow-up.
 */
package app.twofa2;

import app.dialog.DialogManager;

public final class NoOpDialogListener implements DialogManager.DismissCallback {
    @Override
    public void onComplete() {
    }
}
