/*
 * Draws a pie from three parallel lists that setPieChartData fills. The value at index i gets the
 * colour at index i and a slice whose angle is its share of the sum of all values. Each data
 * change clears the lists and invalidates the view, so the next onDraw repaints from the new
 * values.
 */
package com.renbevel.espressomobile.eod.portfoliochartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The portfolio pie chart: one slice per value, in the colour given for it, sized by its share of
 * the total. With no data it draws an empty grey ring.
 */
public class PieChart extends View {

    public final ArrayList<Integer> colors = new ArrayList<>();
    public final ArrayList<Float> values = new ArrayList<>();
    public final ArrayList<String> labels = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Context context) {
        paint.setStyle(Paint.Style.FILL);
        setEmpty();
    }

    /**
     * Clears all three lists and asks for a redraw; with no values onDraw finds a total of zero
     * and draws the grey placeholder.
     */
    public void setEmpty() {
        colors.clear();
        values.clear();
        labels.clear();
        invalidate();
    }

    public void setPieChartData(List<Integer> colors, List<Float> values, List<String> labels) {
        // Clearing first makes each call replace the earlier data instead of adding to it.
        setEmpty();
        this.colors.addAll(colors);
        this.values.addAll(values);
        this.labels.addAll(labels);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // Fits the largest square centred in the view, so the pie stays round when width and
        // height differ.
        bounds.set((getWidth() - size) / 2f, (getHeight() - size) / 2f, (getWidth() + size) / 2f, (getHeight() + size) / 2f);
        float total = 0f;
        for (Float v : values) {
            total += v;
        }
        if (total <= 0f) {
            paint.setColor(Color.LTGRAY);
            canvas.drawArc(bounds, 0f, 360f, true, paint);
            return;
        }
        float start = -90f;
        for (int i = 0; i < values.size(); i++) {
            // E.g. values 1 and 3 give a total of 4 and sweeps of 90 and 270 degrees; the first
            // starts at the top (-90) and they run clockwise.
            float sweep = values.get(i) / total * 360f;
            // A value past the end of colors is drawn grey instead of throwing.
            paint.setColor(i < colors.size() ? colors.get(i) : Color.GRAY);
            canvas.drawArc(bounds, start, sweep, true, paint);
            start += sweep;
        }
    }
}
