package app.splash;

import androidx.core.app.ActivityCompat;

import com.renbevel.espressomobile.splashScrn.SplashScreenActivity;

import java.util.ArrayList;

import app.dialog.DialogManager;

/**
 * The splash screen's permission explanation: OK asks Android for the permissions still missing
 * (request 123, whose answer loads the settings); Cancel goes on to load the settings without them.
 */
public final class PermissionDialogListener implements DialogManager.ConfirmDialogCallback {
    public final SplashScreenActivity activity;
    public final ArrayList<String> permissions;

    public PermissionDialogListener(SplashScreenActivity activity, ArrayList<String> permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public void onPositiveButtonClicked() {
        ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), 123);
    }

    @Override
    public void onNegativeButtonClicked() {
        activity.loadSettingsOrRetry();
    }
}
