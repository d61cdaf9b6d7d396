package com.renbevel.espressomobile.eod.portfoliochartengine;

/**
 * The chart's description text; only its on/off switch is used.
 */
public class Description extends ComponentBase {
}
