package com.renbevel.espressomobile.calreTro;

import app.trading.dialog.OrderDialogLauncher;

/**
 * Order dialog callback used when a recent search is picked.
 */
public final class SearchSuggestionCallback implements OrderDialogLauncher.DialogCallback {

    /**
     * Nothing happens after confirming an order opened from a recent search.
     */
    @Override
    public final void onConfirm() {
        // do nothing.
    }
}
