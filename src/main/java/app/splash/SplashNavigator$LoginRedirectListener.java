/*
 * Runs once the freeze/unfreeze dialog shown by SplashNavigator is dismissed: it opens the login
 * screen from the application context and finishes the splash activity so that back navigation
 * does not return to it.
 */
package app.splash;

import android.content.Intent;

import com.renbevel.espressomobile.Login.LoginActivity;

import app.dialog.DialogManager;

public final class SplashNavigator$LoginRedirectListener implements DialogManager.DismissCallback {
    public final SplashNavigator owner;

    public SplashNavigator$LoginRedirectListener(SplashNavigator splashNavigator) {
        this.owner = splashNavigator;
    }

    @Override
    public final void onComplete() {
        Intent intent = new Intent(this.owner.activity.getApplicationContext(), LoginActivity.class);
        this.owner.activity.startActivity(intent);
        this.owner.activity.finish();
    }
}
