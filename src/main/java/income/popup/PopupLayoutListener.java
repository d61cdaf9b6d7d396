/*
 * Resizes the popup's window on each global layout pass of its decor view by passing 480, the
 * dialog window and the activity to DialogManager.
 */
package income.popup;

import android.app.Dialog;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import app.dialog.DialogManager;

public final class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Dialog dialog;
    public final FragmentActivity activity;

    public PopupLayoutListener(Dialog dialog, FragmentActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
	public final void onGlobalLayout() {
        Window window = dialog.getWindow();
        DialogManager instance = DialogManager.getInstance(activity);
        FragmentActivity activity = this.activity;
        // getClass() does nothing except throw if the manager is null, because the resize itself
        // is a static call.
        instance.getClass();
        DialogManager.resizeDialogWindow(480, window, activity);
    }
}
