/*
 * Opens the color picker for the currently selected chart tool and applies the chosen color to it.
 * onClick seeds the dialog with the tool's default line color and with the screen's current
 * selected color. For composite Fibonacci tools the default comes from the first child line's
 * RetracementToolRender, and for a pitchfork from its Schiff line. The dialog is stored in
 * AppState. Its callback writes the color into the tool's renders, repaints the color box in
 * layout, saves the tool parameters, updates the tool and redraws the chart view.
 */
package com.renbevel.espressomobile.chartFiles.controller;

import app.chart.ToolType;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.renbevel.espressomobile.chartEngine.render.RetracementToolRender;
import com.renbevel.espressomobile.chartEngine.study.params.ColorPickerDialogFragment;
import com.renbevel.espressomobile.chartEngine.tools.AbstractTool;
import com.renbevel.espressomobile.chartEngine.tools.FibTimeZoneTool;
import com.renbevel.espressomobile.chartEngine.tools.FibonacciExtention;
import com.renbevel.espressomobile.chartEngine.tools.FibonacciRetracementArc;
import com.renbevel.espressomobile.chartEngine.tools.PitchFork;
import com.renbevel.espressomobile.chartEngine.tools.RetracementLine;

import chart.render.ChartController;

import state.AppState;

import app.core2.ErrorLogger;

public final class ColorPickerClickListener implements View.OnClickListener {
    /**
     * Screen supplying the fragment manager, chart view, selected color and color box helper.
     */
    public final ChartFullScreen screen;
    /**
     * Row whose color box is redrawn after a pick.
     */
    public final LinearLayout layout;

    public ColorPickerClickListener(final ChartFullScreen aScreen, final LinearLayout aLayout) {
        screen = aScreen;
        layout = aLayout;
    }

    @Override
    public final void onClick(final View pView) {
        final FragmentManager manager = screen.getSupportFragmentManager();
        final ColorPickerDialogFragment dialogFragment = new ColorPickerDialogFragment();
        final Bundle bundle = new Bundle();
        final ChartController chartController = screen.chartView.chartRender;
        // Tool chosen by the controller's selected key at click time.
        final AbstractTool abstractTool = chartController.tools.get(chartController.selectedToolKey);
        // pass the default color of the selected tool
        switch (abstractTool.toolType) {
            // For composite tools only the first child returned by the map's iterator is read, and
            // an empty map leaves defaultColor unset.
            case FIB_TIME_ZONE:
                FibTimeZoneTool fibtime = (FibTimeZoneTool) abstractTool;
                if (fibtime.tools.size() > 0)
                    bundle.putInt("defaultColor", ((RetracementToolRender) fibtime.tools.entrySet().iterator().next().getValue().render).mFibLineDefaultColor);
                break;
            case FIBONACCI_ARC:
                FibonacciRetracementArc fibonacciRetracementArc = (FibonacciRetracementArc) abstractTool;
                if (fibonacciRetracementArc.tools.size() > 0)
                    bundle.putInt("defaultColor", ((RetracementToolRender) fibonacciRetracementArc.tools.entrySet().iterator().next().getValue().render).mFibLineDefaultColor);
                break;
            case PITCHFORK:
                // The pitchfork reads from its Schiff line directly, with no emptiness test.
                bundle.putInt("defaultColor", (((RetracementToolRender) ((PitchFork) abstractTool).schiffLine.render).mFibLineDefaultColor));
                break;
            case FIBONACCI_EXTENSION:
                FibonacciExtention fibonacciExtention = (FibonacciExtention) abstractTool;
                if (fibonacciExtention.mFibRetracementtools.size() > 0)
                    bundle.putInt("defaultColor", (((RetracementToolRender) fibonacciExtention.mFibRetracementtools.entrySet().iterator().next().getValue().render).mFibLineDefaultColor));
                break;
            case RETRACEMENT_LINE:
                RetracementLine fibonacciRetracementLine = (RetracementLine) abstractTool;
                if (fibonacciRetracementLine.tools.size() > 0)
                    bundle.putInt("defaultColor", (((RetracementToolRender) fibonacciRetracementLine.tools.entrySet().iterator().next().getValue().render).mFibLineDefaultColor));
                break;
            // Other tool types pass no defaultColor, only colorValue.
            default:
        }

        // The screen's current selection, so the dialog opens on the last picked color.
        bundle.putInt("colorValue", screen.selectedColor);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(manager, "colorPickerDialog");
        // Kept in AppState so other code can reach the open dialog.
        AppState.getInstance(screen.getApplicationContext()).colorPickerFragment = dialogFragment;

        // Registered after show; the callback runs on a later user pick.
        dialogFragment.setOnColorPicked(new ColorPickerDialogFragment.onChoosingColor() {
            @Override
            public final void setOnColorPick(final int aColorValue) {
                try {
                    screen.selectedColor = aColorValue;
                    final ChartController aChartController = screen.chartView.chartRender;
                    // Looked up again at pick time, so the color goes to whatever tool is selected
                    // when the color is chosen, which need not be the tool selected at click.
                    final AbstractTool aAbstractTool = aChartController.tools.get(aChartController.selectedToolKey);
                    // extension and pitchfork tools keep the color on their child lines, set below
                    if (aAbstractTool.toolType != ToolType.FIBONACCI_EXTENSION &&
                        aAbstractTool.toolType != ToolType.PITCHFORK) {
                        ((RetracementToolRender) aAbstractTool.render).mFibToolColor = aColorValue;
                    }
                    // The color box mirrors the pick before any tool-specific step can fail.
                    screen.colorBoxHelper.fillColor = aColorValue;

                    screen.colorBoxHelper.applyDrawable(layout);
                    AbstractTool fibLine;
                    switch (aAbstractTool.toolType) {
                        case FIBONACCI_ARC:
                            if (((FibonacciRetracementArc) aAbstractTool).tools.size() > 0) {
                                // Inner try blocks swallow failures on child lines so that saving
                                // and redrawing below still run.
                                try {
                                    FibonacciRetracementArc fibonacciRetracementArc = (FibonacciRetracementArc) aAbstractTool;
                                    fibLine = fibonacciRetracementArc.tools.entrySet().iterator().next().getValue();
                                    ((RetracementToolRender) fibLine.render).mFibToolColor = aColorValue;
                                } catch (final Exception e) {
                                }
                            }
                            break;
                        case FIBONACCI_EXTENSION:
                            if (((FibonacciExtention) aAbstractTool).mFibRetracementtools.size() > 0) {
                                try {
                                    FibonacciExtention fibonacciExtension = (FibonacciExtention) aAbstractTool;
                                    fibLine = fibonacciExtension.mFibRetracementtools.entrySet().iterator().next().getValue();
                                    ((RetracementToolRender) fibLine.render).mFibToolColor = aColorValue;
                                } catch (final Exception e) {
                                }
                            }
                            break;
                        case RETRACEMENT_LINE:
                            if (((RetracementLine) aAbstractTool).tools.size() > 0) {
                                try {
                                    RetracementLine fibonacciRetracementLine = (RetracementLine) aAbstractTool;
                                    fibLine = fibonacciRetracementLine.tools.entrySet().iterator().next().getValue();
                                    ((RetracementToolRender) fibLine.render).mFibToolColor = aColorValue;
                                } catch (final Exception e) {
                                }
                            }
                            break;
                        case FIB_TIME_ZONE:
                            if (((FibTimeZoneTool) aAbstractTool).tools.size() > 0) {
                                try {
                                    FibTimeZoneTool fibTimeZoneTool = (FibTimeZoneTool) aAbstractTool;
                                    fibLine = fibTimeZoneTool.tools.entrySet().iterator().next().getValue();
                                    ((RetracementToolRender) fibLine.render).mFibToolColor = aColorValue;
                                } catch (final Exception e) {
                                }
                            }
                            // Time-zone tools also get setToolColor, on the tool found again by
                            // the selected key; a failure here is logged under the dialog's name
                            // instead of being dropped.
                            try {
                                final ChartController timeZoneController = screen.chartView.chartRender;
                                AbstractTool time = timeZoneController.tools.get(timeZoneController.selectedToolKey);
                                if (time != null)
                                    time.setToolColor(aColorValue);
                            } catch (final Exception exc) {
                                new ErrorLogger(screen).logError("AmbilWarnaDialog.onOkClick", "Error", exc, "ChartFullScreen");
                            }
                            break;
                        // Sets both the Schiff line's tool color and its render's line color.
                        case PITCHFORK:
                            try {
                                ((RetracementToolRender) ((PitchFork) aAbstractTool).schiffLine.render).mFibToolColor = aColorValue;
                                ((PitchFork) aAbstractTool).schiffLine.render.toolColor = aColorValue;
                            } catch (Exception e) {
                            }
                    }

                    // save the tool's color properties
                    screen.saveToolParams(screen, screen.chartView.chartRender.getChartKey(), aAbstractTool, aAbstractTool.getParams(screen.chartView.chartRender.activeItems, screen.chartView.chartState.period.getValue(), screen.chartView.chartRender.getToolRange(aAbstractTool)));

                    // Pitchforks go through their own update path; every other type uses
                    // updateTool.
                    if (aAbstractTool.toolType == ToolType.PITCHFORK) {
                        ChartFullScreen.updatePitchForkTool(screen, aAbstractTool);
                    } else {
                        ChartFullScreen.updateTool(screen, aAbstractTool);
                    }
                    // Redraw so the new color shows at once.
                    screen.chartView.invalidate();
                } catch (final Exception exc) {
                    // Any failure in the callback, such as a render that is not a
                    // RetracementToolRender, is logged and stops the rest of the callback.
                    new ErrorLogger(screen).logError("initializeColorPickerRow", "Error", exc, "ChartFullScreen");
                }
            }
        });
    }
}
