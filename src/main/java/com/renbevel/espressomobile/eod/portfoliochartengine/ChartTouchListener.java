package com.renbevel.espressomobile.eod.portfoliochartengine;

/**
 * Keeps the entry the user last touched, which the chart highlights.
 */
public class ChartTouchListener {
    public Entry lastHighlighted;
}
