/*
 * Resizes a dialog's window on every global layout pass by calling
 * DialogManager.resizeDialogWindow with 480, the window and the manager's current context.
 */
package app.dialog;

import android.app.Dialog;
import android.view.ViewTreeObserver;

public final class DialogLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DialogManager activityHolder;
    public final Dialog dialog;

    public DialogLayoutListener(DialogManager dialogManager, Dialog dialog) {
        this.activityHolder = dialogManager;
        this.dialog = dialog;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // The context is fetched from contextRef on each layout pass rather than kept here.
        DialogManager.resizeDialogWindow(480, this.dialog.getWindow(), this.activityHolder.contextRef.get());
    }
}
