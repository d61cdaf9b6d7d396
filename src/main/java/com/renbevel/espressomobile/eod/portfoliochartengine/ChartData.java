package com.renbevel.espressomobile.eod.portfoliochartengine;

import java.util.ArrayList;

/**
 * The data sets a chart draws, with their common y range.
 */
public class ChartData {
    public ArrayList<ChartDataSet> dataSets = new ArrayList<>();
    public float yMin;
    public float yMax;

    /** Takes the y range of the sets again after they changed. */
    public void notifyDataChanged() {
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (ChartDataSet dataSet : dataSets) {
            BarDataSet set = (BarDataSet) dataSet;
            set.calcMinMax();
            yMin = Math.min(yMin, set.yMin);
            yMax = Math.max(yMax, set.yMax);
        }
        if (dataSets.isEmpty()) {
            yMin = 0F;
            yMax = 0F;
        }
    }
}
