/*
 * Handles the two buttons of the "Initialization failed" alert that SplashNavigator shows: the
 * negative button closes the splash activity, and the positive button repeats the splash request
 * with the navigator's saved activity, parameters and start time.
 */
package app.splash;

import com.renbevel.espressomobile.splashScrn.SplashScreenActivity;

import app.dialog.DialogManager;

import java.util.HashMap;

public final class InitFailureListener implements DialogManager.ConfirmDialogCallback {
    public final SplashNavigator owner;

    public InitFailureListener(SplashNavigator splashNavigator) {
        this.owner = splashNavigator;
    }

    @Override
    public final void onNegativeButtonClicked() {
        this.owner.activity.finish();
    }

    @Override
    public final void onPositiveButtonClicked() {
        SplashNavigator splashNavigator = this.owner;
        SplashScreenActivity splashScreenActivity = splashNavigator.activity;
        HashMap params = splashNavigator.params;
        long startTime = splashNavigator.startTime;
        SplashScreenActivity.requestWithDate(splashScreenActivity, params, startTime);
    }
}
