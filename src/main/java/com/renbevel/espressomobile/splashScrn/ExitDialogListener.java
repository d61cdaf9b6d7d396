package com.renbevel.espressomobile.splashScrn;

import app.dialog.DialogManager;

/**
 * Callback for the dialog an unknown start-up error shows; positive (Refresh) runs the splash
 * launch again, negative closes every activity in the task.
 */
public final class ExitDialogListener implements DialogManager.ConfirmDialogCallback  {

    public final SplashScreenActivity activity;

    public ExitDialogListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPositiveButtonClicked() {
        activity.requestPermissions();
    }

    @Override
    public final void onNegativeButtonClicked() {
        // finishAffinity closes this activity and those below it in the same task, not just the
        // splash screen.
        activity.finishAffinity();
    }
}
