/*
 * Global-layout callback that resizes the dialog's window through its owning DialogManager, using
 * 480 and whatever context the owner's contextRef returns at that moment.
 */
package app.dialog;

import android.app.Dialog;
import android.view.ViewTreeObserver;

public final class OwnerDialogLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DialogManager owner;
    public final Dialog dialog;
    public OwnerDialogLayoutListener(DialogManager owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    /**
     * The context is read from contextRef on each layout pass rather than captured at
     * construction.
     */
    @Override
    public final void onGlobalLayout() {
        android.view.Window window = dialog.getWindow();
        owner.resizeDialogWindow(480, window, owner.contextRef.get());
    }
}
