/*
 * Resizes a dialog's window on each global layout pass by passing it to
 * DialogManager.resizeDialogWindow with a fixed 480. The mode decides where the Activity comes
 * from. Modes 0 and 1 cast the stored context to Activity. Any other mode reads the Activity from
 * the DialogManager's contextRef.
 */
package app.orders.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import app.dialog.DialogManager;

public final class DialogLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Dialog dialog;
    public final int mode;

    /**
     * Holds a FragmentActivity or a DialogManager, depending on the constructor. The cast in
     * onGlobalLayout follows mode, so the first constructor must be given mode 0 or 1, or the
     * default branch throws ClassCastException.
     */
    public final Object context;


    public DialogLayoutListener(Dialog dialogContext,   FragmentActivity context, int mode) {
        this.mode = mode;

        this.dialog = dialogContext;
        this.context = context;
    }

    @Override
    public final void onGlobalLayout() {


        // Cases 0 and 1 run identical steps.
        switch (mode) {
            case 0:
                Activity activity = (Activity) this.context;
                Window window = this.dialog.getWindow();
                DialogManager.getInstance(activity).getClass();
                DialogManager.resizeDialogWindow(480, window, activity);
                return;

            case  1:
                Dialog dialog = this.dialog;
                Activity activity2 = (Activity) this.context;
                Window window2 = dialog.getWindow();
                DialogManager.getInstance(activity2).getClass();
                DialogManager.resizeDialogWindow(480, window2, activity2);
                return;

            default:
                ((DialogManager) this.context).getClass();
                DialogManager.resizeDialogWindow(480, this.dialog.getWindow(), ((DialogManager) this.context).contextRef.get());
                return;
        }
    }

    /**
     * Fixing mode at 2 sends onGlobalLayout to the default branch, which matches the DialogManager
     * stored in context.
     */
    public DialogLayoutListener(DialogManager  dialogManager, Dialog dialog) {
        mode = 2;
        this.context = dialogManager;
        this.dialog = dialog;
    }
}
