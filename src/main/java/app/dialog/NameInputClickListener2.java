/*
 * Submits the trimmed name from a dialog's text field to a watchlist callback with request code 5,
 * or shows an error alert through host when the field is blank; the keyboard is hidden afterwards
 * either way.
 */
package app.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;


import app.core.AppUtils;

public final class NameInputClickListener2 implements View.OnClickListener {
    public final DialogManager.WatchlistCallback callback;
    public final Dialog dialog;
    public final DialogManager host;
    public final EditText nameInput;
    public final FragmentActivity activity;
    public final short requestCode = 5;

    public NameInputClickListener2(Dialog dialog, EditText nameInput, FragmentActivity activity, DialogManager.WatchlistCallback callback, DialogManager host) {
        this.host = host;
        this.nameInput = nameInput;
        this.dialog = dialog;
        this.callback = callback;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        String name = this.nameInput.getText().toString().trim();
        // Whitespace-only input counts as empty after trim, while "  Tech " is sent as "Tech".
        if (TextUtils.isEmpty(name)) {
            this.dialog.dismiss();
            host.showSingleButtonAlert("ERROR", "Please Enter Valid Name", "OK", -1, true, null);
        } else {
            DialogManager.WatchlistCallback callback = this.callback;
            // With no callback the name is dropped and the dialog stays open.
            if (callback != null) {
                callback.onSubmit(name, this.requestCode);
                this.dialog.dismiss();
            }
        }
        AppUtils.getInstance().hideKeyboard(activity);
    }
}
