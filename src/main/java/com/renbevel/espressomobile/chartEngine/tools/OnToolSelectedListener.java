package com.renbevel.espressomobile.chartEngine.tools;

import app.chart.ToolType;

import android.util.Pair;

/**
 * Callback for the selection of a chart drawing tool.
 */

public interface OnToolSelectedListener {


    /**
     * Called when a tool is selected.
     *
     * @param xAxis -        x coordinate
     * @param yAxis -        y coordinate
     * @param tool: a pair of tool name and tool type
     */
    void onToolSelected(float xAxis, float yAxis, Pair<String, ToolType> tool);

}
