/*
 * Dialog callback whose onConfirm does nothing, for callers that need a non-null callback.
 */
package marketdepth;

import app.trading.dialog.OrderDialogLauncher;

public final class NoOpDismissCallback implements OrderDialogLauncher.DialogCallback {
    @Override
    public final void onConfirm() {
    }
}
