/*
 * Handles the page's reply from the JavaScript bridge. It closes the web popup, takes the message
 * from the reply and shows it in a DialogManager dialog with a "Close" button and a no-op dismiss
 * callback.
 */
package income.popup;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.renbevel.espressomobile.Login.JsBridge;
import app.dialog.DialogManager;

public final class PopupLoginCallback implements JsBridge.Callback {

    public final Dialog dialog;
    public final FragmentActivity activity;

    public PopupLoginCallback(Dialog dialog, FragmentActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        // Dismissed first, so the result dialog does not open on top of the web popup.
        dialog.dismiss();

        String message;
        // A reply containing '|' yields its second field, so "A|B|C" shows "B"; a reply without
        // '|' is shown whole.
        boolean hasSeparator = response.contains("|");
        if (hasSeparator) {
            String[] parts = response.split("\\|", -1);
            // Trailing empty fields are kept, so a reply ending in its only '|' gives an empty message.
            message = parts[1];
        } else {
            message = response;
        }

        DialogManager instance = DialogManager.getInstance(activity);
        String buttonText = "Close";

        instance.showUpdateIncomeDialog(message, buttonText, false, false, new EmptyCallback());
    }

    /**
     * Dismiss callback with no action, for when nothing has to happen after the result dialog
     * closes.
     */
    public static final class EmptyCallback implements DialogManager.DismissCallback {
        public EmptyCallback() {
        }
        @Override
        public final void onComplete() {
        }
    }

}
