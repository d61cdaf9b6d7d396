package com.renbevel.espressomobile.eod.portfoliochartengine;

/**
 * One point of the portfolio chart engine: an x position and a y value.
 */
public class Entry {
    public float x;
    public float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
