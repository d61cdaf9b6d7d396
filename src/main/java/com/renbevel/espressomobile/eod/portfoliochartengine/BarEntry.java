package com.renbevel.espressomobile.eod.portfoliochartengine;

/**
 * One bar of a portfolio bar chart: its x position and its height.
 */
public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
