/*
 * Adds a time-period string to the base study render, stored after the base constructor has loaded
 * theme colours for the given study type.
 */
package com.renbevel.espressomobile.chartEngine.render;

import app.chart.ChartType;

import android.content.Context;

import indicators.StudyType;

public class PivotStudyRender extends BasicRender {
    public String timePeriod;

    public PivotStudyRender(Context context, ChartType chartType, StudyType studyType, String identifier, String datawindowlabel, String timePeriod) {
        super(context, chartType, studyType, identifier, datawindowlabel);
        this.timePeriod = timePeriod;
    }
}
