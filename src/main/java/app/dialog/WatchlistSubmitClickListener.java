/*
 * Handles the submit button of the create-watchlist form. When offline, it shows the no-network
 * alert and leaves the form open. A name that is empty after trimming closes the form and shows an
 * error whose OK rebuilds the form with the same type and callback, so the typed text is lost.
 * Otherwise the trimmed name and type go to onSubmit and the form closes. The keyboard is hidden
 * on every path.
 */
package app.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.core.AppUtils;
import network.NetworkUtils;

public final class WatchlistSubmitClickListener implements View.OnClickListener {

    final DialogManager dialogManager;
    final Dialog dialog;
    private final EditText nameInput;
    private final FragmentActivity activity;
    private final short watchlistType;
    private final DialogManager.WatchlistCallback callback;

    public WatchlistSubmitClickListener(
            Dialog dialog,
            EditText etWatchName,
            FragmentActivity activity,
            DialogManager.WatchlistCallback mListener,
            DialogManager dialogManager,
            short watchlistType) {
        this.dialogManager = dialogManager;
        this.nameInput = etWatchName;
        this.dialog = dialog;
        this.activity = activity;
        this.watchlistType = watchlistType;
        this.callback = mListener;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isNetworkAvailable(dialogManager.contextRef.get())) {
            dialogManager.showNoNetworkAlert();
        } else {

            // Trimming means input made only of spaces counts as empty.
            String watchListName = nameInput.getText().toString().trim();

            if (TextUtils.isEmpty(watchListName)) {
                dialog.dismiss();
                dialogManager.showSingleButtonAlert(
                        "ERROR",
                        "Please Enter Valid Name",
                        "OK",
                        -1,
                        true,
                        () -> dialogManager.showCreateWatchlistDialog(activity, watchlistType, callback));
            } else {

                // With a null callback, a valid name is dropped and the form stays open.
                if (callback != null) {
                    callback.onSubmit(watchListName, watchlistType);
                    dialog.dismiss();
                }
            }
        }
        AppUtils.getInstance().hideKeyboard(activity);
    }
}
