/*
 * Declares a Line subtype fixed to the free-hand tool type, passing its key, name, two endpoints
 * and period straight to Line with both flag arguments set to true.
 */
package com.renbevel.espressomobile.chartEngine.tools;

import app.chart.ToolType;

import com.renbevel.espressomobile.chartEngine.render.BasicToolRender;

import chart.render.AbstractChartRenderer;

class FreeHand extends Line {

    public FreeHand(AbstractChartRenderer chart,
                      BasicToolRender render,
                      String key,
                      String name,
                      ToolEndPoint start,
                      ToolEndPoint end,
                      double toolPeriod) {
        super(chart, render, key, name, ToolType.FREE_HAND, true, start, end, true, toolPeriod);
    }
}
