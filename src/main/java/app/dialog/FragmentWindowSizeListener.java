/*
 * Global-layout callback for a fragment-hosted dialog: each layout pass gives the dialog's current
 * window to resizeDialogWindow on the DialogManager for the stored activity, with 480.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;

public final class FragmentWindowSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Dialog dialog;
    public final Activity activity;
    public FragmentWindowSizeListener(Dialog dialog, FragmentActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * The window is looked up on each call because the layout callback may fire repeatedly while
     * the dialog is shown.
     */
    @Override
    public final void onGlobalLayout() {
        android.view.Window window = dialog.getWindow();
        DialogManager.getInstance(activity).resizeDialogWindow(480, window, activity);
    }
}
