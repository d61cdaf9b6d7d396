/*
 * Adds a new editable value row for the selected chart tool when its add control is clicked. The
 * click counts the EDIT_DELETE_CHECKBOX rows in the screen's shared settingRows list and refuses
 * with a toast at ten or more. Otherwise it inserts an unchecked row ahead of the first BUTTON
 * row, redraws the rows into the given layout and scrolls toward the bottom.
 */
package app.chart.menu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.renbevel.espressomobile.chartFiles.controller.ChartFullScreen;

import app.core.AppUtils;
import app.settings.model.SettingRow;

import java.util.ArrayList;

public final class AddValueClickListener implements View.OnClickListener {

    public final ChartFullScreen screen;
    public final LinearLayout layout;

    public AddValueClickListener(ChartFullScreen screen, LinearLayout layout) {
        this.screen = screen;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // Any exception while counting is swallowed, so count keeps whatever total was reached
        // before it.
        int count = 0;

        try {
            for (int i = 0; i < screen.settingRows.size(); ++i) {
                SettingRow item = screen.settingRows.get(i);
                if (item.type.equals("EDIT_DELETE_CHECKBOX")) {
                    ++count;
                }
            }
        } catch (Exception e) {
        }

        if (count >= 10) {
            AppUtils.getInstance().showToast(screen, Toast.LENGTH_SHORT, "Cannot add more values");
            return;
        }

        // The value is String.valueOf(0.0F), that is "0.0", and the row starts unchecked.
        SettingRow setting = new SettingRow(null, "EDIT_DELETE_CHECKBOX", String.valueOf(0.0F), false, null);

        // Insert before the first button row, or at position 1 if there is none
        int position = 1;

        ArrayList<SettingRow> settings = screen.settingRows;
        try {
            // Example: rows [header, value, value, BUTTON] give position 3, so the new value lands
            // right above the buttons and the button row shifts down by one.
            for (int i = 0; i < settings.size(); ++i) {
                SettingRow settingRow = settings.get(i);
                if (settingRow.type.equals("BUTTON")) {
                    position = i;
                    break;
                }
            }
        } catch (Exception e) {
        }

        screen.settingRows.add(position, setting);
        // The layout is rebuilt from settingRows, so the list must be changed before this call.
        screen.refreshSettingRows(layout, screen.scrollView);
        // Scrolling by the layout's bottom coordinate moves the view toward the rows near the end,
        // where the new row sits.
        if (screen.scrollView != null)
            screen.scrollView.smoothScrollBy(0, layout.getBottom());
    }
}
