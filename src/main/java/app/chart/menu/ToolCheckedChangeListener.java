/*
 * Applies one checkbox row of the selected tool's settings. The new state is stored in settingRows
 * first. For a pitchfork the pitchfork settings are then reapplied. For other tools the row's
 * identifier picks the effect: LEFT_EXTENSION and RIGHT_EXTENSION set the shared ChartUtils flag
 * and apply extensions, fibshaddedbg sets the background, and every row then goes through
 * applyToolSettings. The tool's params are saved under the chart key at the end.
 */
package app.chart.menu;

import android.widget.CompoundButton;

import com.renbevel.espressomobile.chartEngine.tools.AbstractTool;
import com.renbevel.espressomobile.chartFiles.controller.ChartFullScreen;

import app.chart.ChartUtils;
import app.chart.ToolType;
import app.settings.model.RowUtils;
import app.core2.ErrorLogger;

public final class ToolCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final ChartFullScreen screen;
    public final int position;
    public final RowUtils settings;

    public ToolCheckedChangeListener(ChartFullScreen screen, int position, RowUtils settings) {
        this.screen = screen;
        this.position = position;
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The row's flag is stored even when no tool is selected and the method returns just
        // below.
        screen.settingRows.get(position).checked = b;
        AbstractTool tool = screen.chartView.chartRender.tools.get(screen.chartView.chartRender.selectedToolKey);
        if (tool == null)
            return;
        if (tool.toolType == ToolType.PITCHFORK) {
            ChartFullScreen.applyPitchforkSettings(screen, tool);

        } else {

            // Identifiers are matched case-insensitively. A null identifier matches none, so that
            // row only goes through applyToolSettings.
            if (screen.settingRows.get(position).identifier != null && screen.settingRows.get(position).identifier.equalsIgnoreCase("LEFT_EXTENSION")) {
                // A null selectedToolKey returns here before the tool is changed or saved.
                if (screen.chartView.chartRender.selectedToolKey == null)
                    return;
                // The flag is set on the shared ChartUtils.instance before applyExtensions is
                // called for this tool.
                ChartUtils.instance.leftExtended = b;
                ChartUtils.applyExtensions(tool);
                screen.chartView.invalidate();
            }

            if (screen.settingRows.get(position).identifier != null && screen.settingRows.get(position).identifier.equalsIgnoreCase("RIGHT_EXTENSION")) {
                if (screen.chartView.chartRender.selectedToolKey == null)
                    return;
                ChartUtils.instance.rightExtended = b;
                ChartUtils.applyExtensions(tool);
                screen.chartView.invalidate();
            }

            if (screen.settingRows.get(position).identifier != null && screen.settingRows.get(position).identifier.equalsIgnoreCase("fibshaddedbg")) {
                if (screen.chartView.chartRender.selectedToolKey == null)
                    return;
                ChartUtils.instance.setBackgroundColor(tool, b);
                screen.chartView.invalidate();

            }


            try {
                // A failure here is logged, not thrown, so the settings below are still saved.
                ChartFullScreen.applyToolSettings(screen, tool);
            } catch (Exception e) {
                new ErrorLogger(screen).logError("initializeCheckboxRow", "Error", e, "ChartFullScreen");
            }
        }

        // Saves the tool's params, built from the active items, the chart period value and the
        // tool's range, under this chart's key so the change persists.
        screen.saveToolSettings(screen, screen.chartView.chartRender.getChartKey(), tool, tool.getParams(screen.chartView.chartRender.activeItems, screen.chartView.chartState.period.getValue(), screen.chartView.chartRender.getToolRange(tool)));


    }
}
