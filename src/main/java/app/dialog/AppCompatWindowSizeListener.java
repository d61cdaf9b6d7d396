/*
 * Global-layout callback that resizes a dialog's window each time the observed view tree lays out,
 * handing it to resizeDialogWindow on the DialogManager obtained for the stored activity, with the
 * value 480.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

public final class AppCompatWindowSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Dialog dialog;
    public final Activity activity;
    public AppCompatWindowSizeListener(Dialog dialog, AppCompatActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * The window is read on every call rather than cached, since the callback can fire many times
     * while the dialog is shown.
     */
    @Override
    public final void onGlobalLayout() {
        android.view.Window window = dialog.getWindow();
        DialogManager.getInstance(activity).resizeDialogWindow(480, window, activity);
    }
}
