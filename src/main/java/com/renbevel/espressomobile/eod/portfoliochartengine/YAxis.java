package com.renbevel.espressomobile.eod.portfoliochartengine;

import android.graphics.DashPathEffect;

/**
 * A vertical axis: how many labels it shows, its grid line style and, once set, its fixed
 * minimum.
 */
public class YAxis extends AxisBase {
    public int labelCount = 6;
    public DashPathEffect gridDashPathEffect;
    public float axisMinimum;
    public boolean customAxisMin;

    public void setAxisMinimum(float minimum) {
        this.axisMinimum = minimum;
        this.customAxisMin = true;
    }

    public void setLabelCount(int count) {
        this.labelCount = count;
    }

    public void setGridDashedLine(DashPathEffect effect) {
        this.gridDashPathEffect = effect;
    }
}
