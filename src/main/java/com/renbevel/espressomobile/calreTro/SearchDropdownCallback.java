package com.renbevel.espressomobile.calreTro;

import app.trading.dialog.OrderDialogLauncher;

/**
 * Order dialog callback used when a suggestion from the drop down is picked.
 */
public final class SearchDropdownCallback implements OrderDialogLauncher.DialogCallback {

    /**
     * Nothing happens after confirming an order opened from the drop-down.
     */
    @Override
    public final void onConfirm() {
        // do nothing.
    }
}
