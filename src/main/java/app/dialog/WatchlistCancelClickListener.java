/*
 * Handles the cancel button of the create-watchlist form: it notifies the callback, dismisses the
 * form and hides the keyboard.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.core.AppUtils;

public final class WatchlistCancelClickListener implements View.OnClickListener {

    private final DialogManager.WatchlistCallback callback;
    private final Dialog dialog;
    private final FragmentActivity activity;

    public WatchlistCancelClickListener(
            DialogManager.WatchlistCallback mListener,
            Dialog dialog,
            FragmentActivity activity) {
        this.callback = mListener;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismissing depends on a non-null callback; without one the form stays open and only the
        // keyboard is hidden.
        if (callback != null) {
            callback.onNegativeButtonClicked();
            dialog.dismiss();
        }
        AppUtils.getInstance().hideKeyboard(activity);
    }
}
