/*
 * Reacts to the checkbox of one value row of the selected tool. Unchecking is refused when two or
 * fewer value rows are checked. Checking is refused when another checked row holds the same
 * numeric value. Each refusal puts the box back and shows a toast. When the change is allowed, the
 * row's flag in settingRows is updated, the tool settings are reapplied and the rows are redrawn.
 */
package app.chart.menu;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.renbevel.espressomobile.chartEngine.tools.AbstractTool;
import com.renbevel.espressomobile.chartFiles.controller.ChartFullScreen;

import app.core.AppUtils;
import app.settings.model.SettingRow;

public final class EditValueCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final ChartFullScreen screen;
    public final CheckBox checkBox;
    public final int position;
    public final String label;
    public final LinearLayout layout;

    public EditValueCheckedListener(ChartFullScreen screen, CheckBox checkBox, int position,
                                    String label, LinearLayout layout) {
        this.screen = screen;
        this.checkBox = checkBox;
        this.position = position;
        this.label = label;
        this.layout = layout;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        byte checkedCount = 0;

        try {
            for (int i = 0; i < screen.settingRows.size(); ++i) {
                SettingRow settingRow = screen.settingRows.get(i);
                if (settingRow.type.equals("EDIT_DELETE_CHECKBOX") && settingRow.checked) {
                    ++checkedCount;

                }
            }

        } catch (Exception e) {
        }
        // settingRows does not yet hold this change, so the row being unchecked is still counted.
        // Example: two checked rows, one unchecked, gives checkedCount 2, and the change is
        // refused.
        if (checkedCount <= 2 && !isChecked) {
            checkBox.setChecked(true);
            AppUtils.getInstance().showToast(screen, Toast.LENGTH_SHORT, "Atleast two lines should be checked");
            return;
        }


        // Values are compared as parsed floats, so "0.5" and "0.50" count as equal.
        boolean couldEqual = false;
        for (int i = 0; i < screen.settingRows.size(); i++) {
            if (screen.settingRows.get(i).type.equals("EDIT_DELETE_CHECKBOX") && screen.settingRows.get(i).value != null && !screen.settingRows.get(i).value.isEmpty()) {
                // Only rows with non-empty text on both sides are compared, and the row itself (i
                // == position) is skipped.
                if (i != position && screen.settingRows.get(position).value != null && !screen.settingRows.get(position).value.isEmpty()) {
                    try {
                        if (Float.parseFloat(screen.settingRows.get(position).value) == Float.parseFloat(screen.settingRows.get(i).value) && screen.settingRows.get(i).checked) {
                            if (isChecked) couldEqual = true;
                        }
                    } catch (NumberFormatException e) {
                        // Text that is not yet a number is not equal to any value.
                    }
                }
            }
        }
        if (couldEqual) {
            // The listener is detached while reverting, so this listener is not called again.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(false);
            checkBox.setOnCheckedChangeListener(this);
            AppUtils.getInstance().showToast(screen, Toast.LENGTH_SHORT, "This value already checked in the " + label + " tool in other place, either unceheck previous value or change this value");
            return;
        }

        AbstractTool tool = screen.chartView.chartRender.tools.get(screen.chartView.chartRender.selectedToolKey);
        // The flag is stored only after both checks pass, so a refused change leaves settingRows
        // as it was.
        screen.settingRows.get(position).checked = isChecked;
        // The tool is updated from the rows before the layout is rebuilt, so the redrawn rows and
        // the chart agree.
        ChartFullScreen.applyToolSettings(screen, tool);
        screen.refreshSettingRows(layout, screen.scrollView);

    }
}
