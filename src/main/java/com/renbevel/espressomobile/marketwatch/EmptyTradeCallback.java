/*
 * Dismiss callback that ignores completion, for callers that must pass one but need no follow-up.
 */
package com.renbevel.espressomobile.marketwatch;

import app.dialog.DialogManager;

public final class EmptyTradeCallback implements DialogManager.DismissCallback {
    @Override
    public final void onComplete() {
        //do nothing
    }
}
