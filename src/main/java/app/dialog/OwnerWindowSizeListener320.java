/*
 * Global-layout callback that resizes the dialog's window via the owning DialogManager with 320
 * instead of 480, and passes an explicitly stored activity rather than the owner's contextRef.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewTreeObserver;

public final class OwnerWindowSizeListener320 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DialogManager owner;
    public final Dialog dialog;
    public final Activity activity;
    public OwnerWindowSizeListener320(DialogManager owner, Dialog dialog, Activity activity) {
        this.owner = owner;
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * Runs on every layout pass, fetching the current window each time.
     */
    @Override
    public final void onGlobalLayout() {
        android.view.Window window = dialog.getWindow();
        owner.resizeDialogWindow(320, window, activity);
    }
}
