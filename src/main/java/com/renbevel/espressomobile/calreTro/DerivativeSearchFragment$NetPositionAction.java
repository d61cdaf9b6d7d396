/*
 * Confirmation callback that does nothing on cancel; on confirm it casts the shared
 * ScripState.instance to MainActivity and passes action code 7 with a new ScripState to
 * handleAction.
 */
package com.renbevel.espressomobile.calreTro;

import com.renbevel.espressomobile.MainActivity;

import app.core.ConfirmationDialogs;
import app.core.ActivityHandle;
import app.core.ScripState;

public final class DerivativeSearchFragment$NetPositionAction implements ConfirmationDialogs.ConfirmationCallback {
    @Override
    public final void onCancel() {
    }
    
    @Override
    public final void onConfirm() {
        ActivityHandle navigator = ScripState.instance;
        ScripState state = new ScripState();
        ((MainActivity) navigator).handleAction((short)7, state);
    }
}
