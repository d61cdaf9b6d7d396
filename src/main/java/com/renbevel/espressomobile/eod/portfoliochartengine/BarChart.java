package com.renbevel.espressomobile.eod.portfoliochartengine;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The bar chart view of the portfolio chart engine, as the layouts place it; Chart draws its bars.
 */
public class BarChart extends Chart {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
