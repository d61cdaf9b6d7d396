package com.renbevel.espressomobile.eod.portfoliochartengine;

import java.util.Arrays;

/**
 * Bar series drawn side by side, each bar taking barWidth of its group's width.
 */
public class BarData extends ChartData {
    public float barWidth = 0.85F;

    public BarData(BarDataSet... sets) {
        dataSets.addAll(Arrays.asList(sets));
        notifyDataChanged();
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }
}
