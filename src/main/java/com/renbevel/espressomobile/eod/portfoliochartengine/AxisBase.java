package com.renbevel.espressomobile.eod.portfoliochartengine;

import android.graphics.Color;
import android.graphics.Typeface;

import app.chart.engine.AxisFormatter;

/**
 * What the X and Y axes share: label font, colour, grid lines and the label formatter.
 */
public class AxisBase extends ComponentBase {
    public Typeface typeface;
    public int textColor = Color.DKGRAY;
    public boolean drawGridLines = true;
    public AxisFormatter valueFormatter;
    /** Set by invalidateLabels: the labels are worked out again on the next draw. */
    public boolean labelsDirty = true;

    public void setValueFormatter(AxisFormatter formatter) {
        this.valueFormatter = formatter;
        labelsDirty = true;
    }

    public void invalidateLabels() {
        labelsDirty = true;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setDrawGridLines(boolean draw) {
        this.drawGridLines = draw;
    }

    /** The label for an axis value: the formatter's text, or the value itself. */
    public String label(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value);
        }
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}
