/*
 * Handles the negative button of a watchlist dialog: it notifies the callback, dismisses the
 * dialog and hides the keyboard.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;


import app.core.AppUtils;

public final class DialogCancelListener implements View.OnClickListener {
    public final DialogManager.WatchlistCallback callback;
    public final Dialog dialog;
    public final FragmentActivity activity;

    public DialogCancelListener(DialogManager.WatchlistCallback watchlistCallback, Dialog dialog, FragmentActivity activity) {
        this.callback = watchlistCallback;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DialogManager.WatchlistCallback callback = this.callback;
        // Without a callback the dialog is not dismissed here; only the keyboard is hidden.
        if (callback != null) {
            callback.onNegativeButtonClicked();
            this.dialog.dismiss();
        }
        // Runs on both paths, after the dismiss when there is one.
        AppUtils.getInstance().hideKeyboard(this.activity);
    }
}
