/*
 * Deletes one value row of the selected Fibonacci-style or retracement tool. The click first keeps
 * at least two checked values. When two or fewer EDIT_DELETE_CHECKBOX rows are checked and the row
 * at index is one of them, it refills the caller's list with the checked values and shows a toast.
 * Otherwise it removes the row's parsed float from the tool's own level collection and drops the
 * row from settingRows. It then pushes the settings back onto the tool and redraws the rows.
 */
package app.chart.menu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.renbevel.espressomobile.chartEngine.tools.AbstractTool;
import com.renbevel.espressomobile.chartEngine.tools.FibTimeZoneTool;
import com.renbevel.espressomobile.chartEngine.tools.FibonacciExtention;
import com.renbevel.espressomobile.chartEngine.tools.FibonacciRetracementArc;
import com.renbevel.espressomobile.chartEngine.tools.RetracementLine;
import com.renbevel.espressomobile.chartFiles.controller.ChartFullScreen;

import app.chart.ToolType;
import app.core.AppUtils;
import app.settings.model.RowUtils;

import java.util.ArrayList;

public final class DeleteToolRowClickListener implements View.OnClickListener {

    public final ChartFullScreen screen;
    /**
     * Position of the row in screen.settingRows; it is fixed at construction, so it must still
     * point at the same row when clicked.
     */
    public final int index;
    public final LinearLayout layout;
    /**
     * Caller-owned list that is cleared and refilled with the checked rows' value strings when the
     * deletion is refused.
     */
    public final ArrayList list;

    public DeleteToolRowClickListener(ChartFullScreen screen, int index,
                                      LinearLayout layout, ArrayList listt) {
        this.screen = screen;
        this.index = index;
        this.layout = layout;
        this.list = listt;
    }

    @Override
    public void onClick(View v) {
        // Example: with exactly two checked rows, deleting one of them is refused, while deleting
        // an unchecked row goes ahead.
        if (RowUtils.countCheckedDeleteRows(screen.settingRows) <= 2 && screen.settingRows.get(index).checked) {
            if (RowUtils.countCheckedDeleteRows(screen.settingRows) <= 2) {
                list.clear();
                for (int i = 0; i < screen.settingRows.size(); i++) {
                    if (screen.settingRows.get(i).type.equals("EDIT_DELETE_CHECKBOX") && screen.settingRows.get(i).value != null && !screen.settingRows.get(i).value.isEmpty()) {
                        if (screen.settingRows.get(i).checked) {
                            list.add(screen.settingRows.get(i).value);
                        }
                    }
                }
            }
            AppUtils.getInstance().showToast(screen, Toast.LENGTH_SHORT, "Atleast two lines should be present.");
            return;
        }

        AbstractTool tool = screen.chartView.chartRender.tools.get(screen.chartView.chartRender.selectedToolKey);
        // A blank value becomes "0.0" so that Float.parseFloat below has a number to parse.
        if (screen.settingRows.get(index).value.trim().equalsIgnoreCase("")) {
            screen.settingRows.get(index).value = String.valueOf(0.0f);
        }

        // Each supported tool type keeps its levels in its own collection. For any other tool type
        // the row is dropped and no level is removed.
        if (tool.toolType == ToolType.FIBONACCI_ARC) {
            ((FibonacciRetracementArc) tool).tools.remove(Float.parseFloat(screen.settingRows.get(index).value));

        } else if (tool.toolType == ToolType.FIBONACCI_EXTENSION) {
            ((FibonacciExtention) tool).mFibRetracementtools.remove(Float.parseFloat(screen.settingRows.get(index).value));
        } else if (tool.toolType == ToolType.FIB_TIME_ZONE) {
            ((FibTimeZoneTool) tool).tools.remove(Float.parseFloat(screen.settingRows.get(index).value));
        } else if (tool.toolType == ToolType.RETRACEMENT_LINE) {
            ((RetracementLine) tool).tools.remove(Float.parseFloat(screen.settingRows.get(index).value));
        }
        // The value is read through index before this removal, because removing the row shifts
        // later rows down by one.
        screen.settingRows.remove(index);
        // applyToolSettings pushes the remaining rows onto the tool before the layout is redrawn
        // from them.
        ChartFullScreen.applyToolSettings(screen, tool);
        screen.refreshSettingRows(layout, screen.scrollView);
    }
}
