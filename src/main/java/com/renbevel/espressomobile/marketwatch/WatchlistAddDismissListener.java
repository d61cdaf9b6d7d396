/*
 * Dismiss callback that does nothing once the alert closes.
 */
package com.renbevel.espressomobile.marketwatch;

import app.dialog.DialogManager;

public final class WatchlistAddDismissListener implements DialogManager.DismissCallback {
    @Override
    public void onComplete() {

    }
}
