/*
 * Global-layout callback that, on every layout pass, fetches the dialog's current window and hands
 * it to resizeDialogWindow on the DialogManager for the stored activity, with the value 480.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;

public final class DialogWindowSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Dialog dialog;
    public final Activity activity;
    /**
     * Takes a FragmentActivity but keeps it as a plain Activity, which is all resizeDialogWindow
     * is given.
     */
    public DialogWindowSizeListener(Dialog dialog, FragmentActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        android.view.Window window = dialog.getWindow();
        DialogManager.getInstance(activity).resizeDialogWindow(480, window, activity);
    }
}
