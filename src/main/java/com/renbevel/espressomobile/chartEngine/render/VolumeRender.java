/*
 * Volume study renderer that stores the volume-plus flag and a bar colour taken from the app
 * resources according to the global default theme.
 */
package com.renbevel.espressomobile.chartEngine.render;

import app.chart.ChartType;
import app.chart.ChartUtils;

import android.content.Context;

import com.renbevel.espressomobile.R;

import indicators.StudyType;

public class VolumeRender extends BasicRender {

    public int colorVolumeBar;
    public boolean isVolumePlusEnabled;


    public VolumeRender(Context context, ChartType appearance, StudyType type, String key, String outputLineType, boolean isVolumePlusEnabled) {
        super(context, appearance, type, key, outputLineType);
        this.isVolumePlusEnabled = isVolumePlusEnabled;
        // Only the exact value black selects whiteColor; any other value gets malibu.
        if (ChartUtils.defaultColor.equals("black")) {
            colorVolumeBar = context.getResources().getColor(R.color.whiteColor);
        } else {
            colorVolumeBar = context.getResources().getColor(R.color.malibu);
        }
    }
}
