package com.renbevel.espressomobile.eod.portfoliochartengine;

/**
 * A set of entries of one kind that the portfolio chart engine draws.
 */
public interface ChartDataSet<T extends Entry> {

    /** Works out the set's smallest and largest y value again. */
    void calcMinMax();
}
