/*
 * Negative-button handler for the watchlist dialog that reports the cancel to the
 * WatchlistCallback, closes the dialog, then hides the soft keyboard.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.core.AppUtils;

public final class NegativeCallbackClickListener implements View.OnClickListener {
    public final DialogManager.WatchlistCallback callback;
    public final Dialog dialog;
    public final FragmentActivity activity;
    public NegativeCallbackClickListener(DialogManager.WatchlistCallback callback, Dialog dialog, FragmentActivity activity) {
        this.callback = callback;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Dismissal is tied to the callback: with a null callback the dialog stays open.
        if (callback != null) {
            callback.onNegativeButtonClicked();
            dialog.dismiss();

        }
        // Runs on both paths, so the keyboard is hidden even when nothing else happens.
        AppUtils.getInstance().hideKeyboard(activity);
    }
}
