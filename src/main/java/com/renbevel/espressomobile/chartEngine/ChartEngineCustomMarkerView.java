package com.renbevel.espressomobile.chartEngine;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import com.renbevel.espressomobile.eod.portfoliochartengine.Chart;
import com.renbevel.espressomobile.eod.portfoliochartengine.Entry;

/**
 * The marker a chart shows over the bar the user touched: the bar's value as text.
 */
public class ChartEngineCustomMarkerView extends AppCompatTextView {
    public final Chart chart;

    public ChartEngineCustomMarkerView(Context context, Chart chart) {
        super(context);
        this.chart = chart;
    }

    /** Shows the value of the touched entry. */
    public void refreshContent(Entry entry) {
        setText(entry == null ? "" : String.valueOf(entry.y));
    }
}
