package parts.watch;

import android.app.Dialog;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import app.resources2.IdRes;

/** The message of the app's alert dialog on show. */
final class Alerts {
    private Alerts() {
    }

    static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(IdRes.msgTextView);
        return message == null ? null : message.getText().toString();
    }
}
