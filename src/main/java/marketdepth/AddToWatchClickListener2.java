/*
 * Shows a small untitled popup next to the tapped button, near the top right of the window. A tap
 * on its add row passes the sheet and this dialog to ConfirmClickListener, and a tap outside
 * closes the popup.
 */
package marketdepth;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.core.AppUtils;
import com.renbevel.espressomobile.R;

public final class AddToWatchClickListener2 implements View.OnClickListener {
    public final IndicesBottomSheet sheet;

    public AddToWatchClickListener2(IndicesBottomSheet sheet) {
        this.sheet = sheet;
    }
    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(sheet.getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_add_to_watch);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The window is read only after show(). If it is null, the popup keeps its default
        // placement and dim.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wlp = window.getAttributes();
            int[] location = new int[2];
            view.getLocationInWindow(location);
            wlp.gravity = Gravity.TOP | Gravity.END;
            wlp.x = AppUtils.getInstance().pxFromDp(sheet.getActivity(), 5);
            // With TOP|END gravity, x is an inset from the right edge and y is an offset from the
            // top. Example: a view at y 1200 with height 100, and 35 dp converting to 105 px,
            // gives y = 1200 - 100 - 105 = 995.
            wlp.y = location[1] - view.getHeight() - AppUtils.getInstance().pxFromDp(sheet.getActivity(), 35);
            window.setAttributes(wlp);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        ((LinearLayout) dialog.findViewById(R.id.layoutAddToW)).setOnClickListener(new ConfirmClickListener(sheet, dialog));
    }
}
