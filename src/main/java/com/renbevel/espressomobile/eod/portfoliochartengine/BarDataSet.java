/*
 * Holds one series of bars, its colour and whether values are drawn, and keeps the series' y range
 * in yMin and yMax.
 */
package com.renbevel.espressomobile.eod.portfoliochartengine;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * One series of bars, drawn in one colour.
 */
public class BarDataSet implements ChartDataSet<BarEntry> {
    public final String label;
    public final ArrayList<BarEntry> entries = new ArrayList<>();
    public int color = Color.GRAY;
    public boolean drawValues = true;
    public float yMin;
    public float yMax;

    public BarDataSet(String label, List<BarEntry> entries) {
        this.label = label;
        if (entries != null) {
            this.entries.addAll(entries);
        }
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        // Starting at the opposite extremes lets the first entry set both bounds; for example, y
        // values 3, -2 and 5 give yMin -2 and yMax 5.
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (BarEntry entry : entries) {
            yMin = Math.min(yMin, entry.y);
            yMax = Math.max(yMax, entry.y);
        }
        // A series with no entries gets the range 0 to 0 instead of keeping the starting extremes.
        if (entries.isEmpty()) {
            yMin = 0F;
            yMax = 0F;
        }
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }
}
