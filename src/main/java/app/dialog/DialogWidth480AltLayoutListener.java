/*
 * Layout listener that, on every global layout pass, passes 480, the dialog's window and the
 * activity to DialogManager.resizeDialogWindow.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewTreeObserver;
import android.view.Window;

public final class DialogWidth480AltLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
    public final Dialog dialog;
    public final Activity activity;

    public DialogWidth480AltLayoutListener(Dialog dlg,
                                           Activity context) {
        this.dialog = dlg;
        this.activity = context;
    }

    @Override
    public final void onGlobalLayout() {
        final Window window = dialog.getWindow();
        // The manager is looked up through getInstance on each pass instead of being stored in a
        // field.
        final DialogManager manager = DialogManager.getInstance(activity);
        manager.resizeDialogWindow(480, window, activity);
    }
}
