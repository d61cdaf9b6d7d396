/*
 * Opens a small untitled popup anchored near the clicked view. The dialog is shown first so that
 * its window exists. It is then placed against the top right edge with a transparent background
 * and no dimming. Its row is wired to SwitchChartRowClickListener, which gets the dialog so that
 * it can dismiss it.
 */
package app.chart.menu;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.chartFiles.controller.ChartFullScreen;

import app.core.AppUtils;

public final class SwitchChartClickListener implements View.OnClickListener {
    public final ChartFullScreen screen;

    public SwitchChartClickListener(ChartFullScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        int launchCount = ChartFullScreen.launchCount;
        final Dialog dialog = new Dialog(screen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_switch_chart_tview);
        // Touching outside the popup closes it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wlp = window.getAttributes();
            int[] xy = new int[2];
            // Fills xy with the view's left and top coordinates in its window.
            view.getLocationInWindow(xy);
            // With Gravity.END, wlp.x is measured from the right edge.
            wlp.gravity = Gravity.TOP | Gravity.END;
            wlp.x = AppUtils.getInstance().pxFromDp(screen.getApplicationContext(), 5);
            // Example: a view with its top at 200px and a height of 48px, where 35dp converts to
            // 105px, gives y = 200 - 48 + 105 = 257px from the top.
            wlp.y = xy[1] - view.getHeight() + AppUtils.getInstance().pxFromDp(screen.getApplicationContext(), 35);
            window.setAttributes(wlp);
            // Without the dim flag the chart behind the popup stays at full brightness.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        LinearLayout layout = dialog.findViewById(R.id.layoutSwitchChart);
        layout.setOnClickListener(new SwitchChartRowClickListener(screen, dialog));
    }
}
