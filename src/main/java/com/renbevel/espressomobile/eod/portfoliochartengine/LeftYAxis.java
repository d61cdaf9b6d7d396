package com.renbevel.espressomobile.eod.portfoliochartengine;

/**
 * The chart's left value axis, the one its labels and grid are drawn from.
 */
public class LeftYAxis extends YAxis {
}
