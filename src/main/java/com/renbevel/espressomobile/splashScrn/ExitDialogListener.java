package com.renbevel.espressomobile.splashScrn;

import app.dialog.DialogManager;

/**
 * Callback for the exit confirmation dialog; positive continues the splash launch, negative closes
 * every activity in the task.
 */
public final class ExitDialogListener implements DialogManager.ConfirmDialogCallback  {

    public final SplashScreenActivity.LaunchHandler.DialogHandler activityHolder;

    public ExitDialogListener(SplashScreenActivity.LaunchHandler.DialogHandler activityHolder) {
        this.activityHolder = activityHolder;
    }

    @Override
    public final void onPositiveButtonClicked() {
        activityHolder.parent.activity.continueLaunch();
    }

    @Override
    public final void onNegativeButtonClicked() {
        // finishAffinity closes this activity and those below it in the same task, not just the
        // splash screen.
        activityHolder.parent.activity.finishAffinity();
    }
}
