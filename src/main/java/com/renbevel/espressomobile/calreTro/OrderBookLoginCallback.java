/*
 * When the user confirms, casts the shared ScripState.instance handle to MainActivity and asks it
 * to handle action 6 with a fresh ScripState. Cancel does nothing. OrderBookClickListener hands
 * this to its confirmation dialog.
 */
package com.renbevel.espressomobile.calreTro;

import com.renbevel.espressomobile.MainActivity;

import app.core.ActivityHandle;
import app.core.ConfirmationDialogs;
import app.core.ScripState;

public final class OrderBookLoginCallback implements ConfirmationDialogs.ConfirmationCallback {
    @Override
    public final void onConfirm() {
        final ActivityHandle activityHandle = ScripState.instance;
        final ScripState scripState = new ScripState();
        // Screen code 6 opens the order book
        ((MainActivity) activityHandle).handleAction((short) 6,
                scripState);
    }

    @Override
    public final void onCancel() {

    }
}
