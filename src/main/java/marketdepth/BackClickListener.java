package marketdepth;

import app.trading.dialog.OrderDialogLauncher;

/**
 * Order dialog callback for a row tapped in the stocks list; nothing to do on confirm.
 */
public final class BackClickListener implements OrderDialogLauncher.DialogCallback {
    @Override public final void onConfirm() { }
}
