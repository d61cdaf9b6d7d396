/*
 * Layout listener that, on each global layout pass, fetches DialogManager by activity and has it
 * resize the dialog's window using 480.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

public final class DialogWidth480DateLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
    public final Dialog dialog;
    public final Activity activity;

    public DialogWidth480DateLayoutListener(Dialog dlg,
                                            FragmentActivity context) {
        this.dialog = dlg;
        // The FragmentActivity is kept as a plain Activity, which is all getInstance and
        // resizeDialogWindow receive.
        this.activity = context;
    }

    @Override
    public final void onGlobalLayout() {
        final Window window = dialog.getWindow();
        final DialogManager manager = DialogManager.getInstance(activity);
        manager.resizeDialogWindow(480, window, activity);
    }
}
