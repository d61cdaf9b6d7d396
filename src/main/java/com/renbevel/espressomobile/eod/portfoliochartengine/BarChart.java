package com.renbevel.espressomobile.eod.portfoliochartengine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The bar chart view of the portfolio chart engine, as the layouts place it.
 */
public class BarChart extends View {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
