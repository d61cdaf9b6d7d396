/*
 * Layout listener that, on every global layout pass, has the owning DialogManager resize the
 * dialog's window using 480 and the activity.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

public final class DialogWidth480LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
    public final Dialog dialog;
    public final Activity activity;
    /**
     * The manager comes in through the constructor, unlike the listeners that call
     * DialogManager.getInstance on every layout pass.
     */
    public final DialogManager owner;

    public DialogWidth480LayoutListener(final DialogManager dialogManager,
                                        final Dialog dlg,
                                        final FragmentActivity context) {
        this.owner = dialogManager;
        this.dialog = dlg;
        this.activity = context;
    }

    @Override
    public final void onGlobalLayout() {
        final Window window = dialog.getWindow();
        owner.resizeDialogWindow(480, window, activity);
    }
}
