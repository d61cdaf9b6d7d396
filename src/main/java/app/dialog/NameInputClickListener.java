/*
 * Submit handler for a name-entry dialog: it checks connectivity, validates the trimmed text, and
 * either forwards the name to the WatchlistCallback or shows an error alert that reopens the
 * create-watchlist dialog. The keyboard is hidden after every outcome.
 */
package app.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.core.AppUtils;

import network.NetworkUtils;

public final class NameInputClickListener implements View.OnClickListener {
    public final DialogManager owner;
    public final EditText inputField;
    public final Dialog dialog;
    public final FragmentActivity activity;
    /**
     * Fixed to 4 in the constructor; sent with every submitted name and reused when the dialog is
     * rebuilt.
     */
    public final short type;
    public final DialogManager.WatchlistCallback callback;
    public NameInputClickListener(Dialog dialog, EditText inputField, FragmentActivity activity, DialogManager.WatchlistCallback callback, DialogManager owner) {
        this.owner = owner;
        this.inputField = inputField;
        this.dialog = dialog;
        this.activity = activity;
        this.type = 4;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // Offline, only the no-network alert is shown and the input dialog is left open with its
        // text unread.
        boolean hasNetwork = NetworkUtils.isNetworkAvailable(owner.contextRef.get());
        if (hasNetwork == false) {
            owner.showNoNetworkAlert();
        } else {
            // Trimming makes whitespace-only input such as "   " count as empty, while "  Tech "
            // is submitted as "Tech".
            String name = inputField.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                dialog.dismiss();
                // The input dialog is closed first; dismissing the alert runs onComplete, which
                // opens a fresh create-watchlist dialog with the same activity, type and callback.
                owner.showSingleButtonAlert("ERROR", "Please Enter Valid Name", "OK", -1, true, new DialogManager.DismissCallback() {
                    @Override
                    public final void onComplete() {
                        NameInputClickListener listener = NameInputClickListener.this;
                        listener.owner.showCreateWatchlistDialog(listener.activity, listener.type, listener.callback);
                    }
                });

            } else {
                // Without a callback the name is dropped and the dialog stays open.
                if (callback != null) {
                    callback.onSubmit(name, type);
                    dialog.dismiss();
                }
            }
        }
        AppUtils.getInstance().hideKeyboard(activity);
    }
}
