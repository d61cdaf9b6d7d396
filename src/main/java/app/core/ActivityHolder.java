package app.core;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.dialog.DialogManager;

/**
 * Dialog listener holding a reference to the activity it was created for.
 */
public final class ActivityHolder implements DialogManager.DialogListener {

    public final Activity activity;

    public ActivityHolder(FragmentActivity activity) {
        this.activity = activity;
    }
}
