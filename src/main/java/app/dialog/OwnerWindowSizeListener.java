/*
 * Global-layout callback that resizes the dialog's window through the owning DialogManager,
 * passing 480 and the owner's current contextRef value.
 */
package app.dialog;

import android.app.Dialog;
import android.view.ViewTreeObserver;

public final class OwnerWindowSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DialogManager owner;
    public final Dialog dialog;
    public OwnerWindowSizeListener(DialogManager owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    /**
     * Both the window and the context are fetched per call, so nothing stale is held between
     * layout passes.
     */
    @Override
    public final void onGlobalLayout() {
        android.view.Window window = dialog.getWindow();
        owner.resizeDialogWindow(480, window, owner.contextRef.get());
    }
}
