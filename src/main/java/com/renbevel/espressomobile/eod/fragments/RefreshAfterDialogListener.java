/*
 * Once the order dialog is confirmed, calls updateFeed(false) on the scrip-wise portfolio fragment
 * held by the owning ScripSelectionCallback.
 */
package com.renbevel.espressomobile.eod.fragments;

import app.trading.dialog.OrderDialogLauncher;

public final class RefreshAfterDialogListener implements OrderDialogLauncher.DialogCallback {

    public final ScripSelectionCallback owner;

    public RefreshAfterDialogListener(ScripSelectionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.owner.updateFeed(false);
    }
}
