/*
 * Keeps a value row of the selected tool in step with its text field. After each edit the raw text
 * is written to settingRows. If the row is checked, its value is compared as a float with every
 * other checked value row, the row is unchecked on a match, and the tool settings are reapplied.
 * For an unchecked row only the text is stored.
 */
package app.chart.menu;

import android.text.Editable;
import android.text.TextWatcher;

import com.renbevel.espressomobile.chartEngine.tools.AbstractTool;
import com.renbevel.espressomobile.chartFiles.controller.ChartFullScreen;

public final class ValueTextWatcher implements TextWatcher {

    public final ChartFullScreen screen;
    /**
     * Row index in screen.settingRows, fixed when the watcher is created.
     */
    public final int position;

    public ValueTextWatcher(ChartFullScreen screen, int position) {
        this.screen = screen;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        int position = this.position;

        AbstractTool tool = screen.chartView.chartRender.tools.get(screen.chartView.chartRender.selectedToolKey);
        // The raw text is stored before any parsing. Text that is not a number, other than ".",
        // is not compared below.
        screen.settingRows.get(position).value = editable.toString();
        // Only a checked row can clash with other checked rows, so an edit to an unchecked row
        // skips both the comparison and applyToolSettings.
        if (screen.settingRows.get(position).checked) {
            boolean couldEqual = false;
            for (int i = 0; i < screen.settingRows.size(); i++) {
                if (screen.settingRows.get(i).type.equals("EDIT_DELETE_CHECKBOX") && screen.settingRows.get(i).value != null && !screen.settingRows.get(i).value.isEmpty()) {
                    if (i != position && screen.settingRows.get(position).value != null && !screen.settingRows.get(position).value.isEmpty())
                        try {
                            // A lone "." is read as 0 on either side, so "." matches "0". Example:
                            // this row "0.5" and a checked row "0.50" both parse to 0.5 and match.
                            if (Float.parseFloat(screen.settingRows.get(i).value.trim().equals(".") ? "0" : screen.settingRows.get(i).value) == Float.parseFloat(screen.settingRows.get(position).value.trim().equals(".") ? "0" : screen.settingRows.get(position).value))
                                if (screen.settingRows.get(i).checked)
                                    couldEqual = true;
                        } catch (NumberFormatException e) {
                            // Text that is not yet a number is not equal to any value.
                        }
                }
            }
            // A clash clears only the model flag here; the checkbox view is not changed by this
            // watcher.
            if (couldEqual)
                screen.settingRows.get(position).checked = false;
            // The settings are reapplied whether or not a clash was found.
            ChartFullScreen.applyToolSettings(screen, tool);
        }
    }
}
