package app.nominee;

import android.content.Intent;

import com.renbevel.espressomobile.CustomWebviewActivity;
import com.renbevel.espressomobile.MainActivity;

import app.dialog.DialogManager;

/**
 * The nominee reminder: Proceed opens the nominee declaration page in the app's web screen; Close
 * leaves it for the next login.
 */
public final class NomineeCallback implements DialogManager.ConfirmDialogCallback {
    public final MainActivity activity;

    public NomineeCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveButtonClicked() {
        Intent intent = new Intent(activity, CustomWebviewActivity.class);
        intent.putExtra("url", "https://www.broker.example/nominee-declaration");
        intent.putExtra("toolbarTitle", "NOMINEE");
        activity.startActivity(intent);
    }

    @Override
    public void onNegativeButtonClicked() {
    }
}
