/*
 * Dismiss callback that does nothing when an alert is closed.
 */
package app.core;

import app.dialog.DialogManager;

public final class AlertDismissListener
        implements DialogManager.DismissCallback {
    @Override
    public final void onComplete() {}
}
