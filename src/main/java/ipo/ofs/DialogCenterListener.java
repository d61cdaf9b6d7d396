/*
 * Resizes the order result dialog's window through DialogManager each time the dialog's decor view
 * completes a layout pass. It passes the fixed value 480 with the window and activity, and
 * OfsConfirmationSheet registers it before showing the dialog.
 */
package ipo.ofs;

import android.app.Dialog;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import app.dialog.DialogManager;

public final class DialogCenterListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Dialog dialog;
    public final FragmentActivity activity;

    public DialogCenterListener(Dialog dialog, FragmentActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        Window window = this.dialog.getWindow();
        DialogManager.getInstance(this.activity).resizeDialogWindow(480, window, this.activity);
    }
}
