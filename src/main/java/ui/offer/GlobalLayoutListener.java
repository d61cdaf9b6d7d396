/*
 * On each global layout pass of the observed view tree, resizes a dialog's window through
 * DialogManager.resizeDialogWindow, passing 480, the window and the activity.
 * BondConfirmDialogFragment attaches it to its result dialog.
 */
package ui.offer;

import android.app.Dialog;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;

import app.dialog.DialogManager;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Dialog dialog;
    public final FragmentActivity activity;

    public GlobalLayoutListener(Dialog dialog, FragmentActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        DialogManager.getInstance(activity)
                .resizeDialogWindow(480, dialog.getWindow(), activity);
    }

}
