/*
 * Passes the name typed in a rename dialog on through the WatchlistCallback, closing the dialog
 * only after that hand-off. The network check comes before the name check, so an offline tap never
 * looks at the input.
 */
package app.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.core.AppUtils;
import network.NetworkUtils;

/**
 * Submit button of a rename dialog: hands the trimmed name to the callback and closes the
 * dialog. Offline, or with an empty name, an alert is shown instead.
 */
public final class RenameSubmitListener implements View.OnClickListener {

    final Dialog dialog;
    private final EditText nameInput;
    private final FragmentActivity activity;
    private final DialogManager.WatchlistCallback callback;
    final DialogManager dialogManager;

    public RenameSubmitListener(Dialog dialog, EditText nameInput, FragmentActivity activity,
            DialogManager.WatchlistCallback callback, DialogManager dialogManager) {
        this.dialog = dialog;
        this.nameInput = nameInput;
        this.activity = activity;
        this.callback = callback;
        this.dialogManager = dialogManager;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            dialogManager.showNoNetworkAlert();
        } else {
            // Trimming first makes a name of only spaces count as empty and get the error alert; "
            // Tech " reaches the callback as "Tech".
            String name = nameInput.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                dialogManager.showSingleButtonAlert("ERROR", "Please Enter Valid Name", "OK", -1, true, null);
            } else if (callback != null) {
                callback.onSubmit(name, (short) 0);
                dialog.dismiss();
            }
        }
        // Runs after every branch, alerts included, so the soft keyboard closes whatever the
        // outcome.
        AppUtils.getInstance().hideKeyboard(activity);
    }
}
