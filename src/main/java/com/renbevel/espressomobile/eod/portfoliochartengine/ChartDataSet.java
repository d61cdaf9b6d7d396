package com.renbevel.espressomobile.eod.portfoliochartengine;

/**
 * A set of entries of one kind that the portfolio chart engine draws.
 */
public interface ChartDataSet<T extends Entry> {
}
