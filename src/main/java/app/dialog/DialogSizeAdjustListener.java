/*
 * Layout listener that, on each global layout pass, centres a dialog's window and keeps its width
 * between the pixel values of 320dp and 480dp from AppUtils.dpToPx, then writes the new attributes
 * back to the window.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import app.core.AppUtils;

public final class DialogSizeAdjustListener implements ViewTreeObserver.OnGlobalLayoutListener{
    public final Dialog dialog;
    public final Activity activity;

    public DialogSizeAdjustListener(final Dialog dlg,
                                    final Activity context) {
        this.dialog = dlg;
        this.activity = context;
    }

    @Override
    public final void onGlobalLayout() {
        final Window window = dialog.getWindow();

        // Any exception, including one from a null window returned by getWindow(), is swallowed
        // and leaves the dialog as it was laid out.
        try {
            window.setGravity(Gravity.CENTER);

            int currentWidth = window.getDecorView().getWidth();
            int currentHeight = window.getDecorView().getHeight();

            WindowManager.LayoutParams layoutParams = window.getAttributes();

            if (activity != null) {
                // Keep the dialog between 320dp and 480dp
                int intMaxWidth = AppUtils.getInstance().dpToPx(activity.getResources(), 480);
                int intMinWidth = AppUtils.getInstance().dpToPx(activity.getResources(), 320);

                // Width changes only when it falls outside the range. If 480dp converts to 960 px
                // and the decor is 1200 px wide, width becomes 960; a width inside the range keeps
                // the existing parameter.
                if (currentWidth > intMaxWidth) {
                    layoutParams.width = intMaxWidth;
                }

                if (currentWidth < intMinWidth) {
                    layoutParams.width = intMinWidth;
                }

                // Height is capped at the same 480dp pixel value and otherwise set to the current
                // decor height.
                if (currentHeight > intMaxWidth) {
                    layoutParams.height = intMaxWidth;
                } else {
                    layoutParams.height = currentHeight;
                }

                window.setAttributes(layoutParams);
            }
        }
        catch (Exception e) {

        }
    }
}
