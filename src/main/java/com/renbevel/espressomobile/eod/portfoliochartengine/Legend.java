package com.renbevel.espressomobile.eod.portfoliochartengine;

/**
 * The chart's legend; only its on/off switch is used.
 */
public class Legend extends ComponentBase {
}
