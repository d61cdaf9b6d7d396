/*
 * Draws grouped bars from ChartData onto a canvas scaled to the left axis's range. setData and
 * notifyDataSetChanged refresh the data's range and ask for a redraw, and onDraw works out the
 * whole layout again on each pass. The axes, description and legend are created once per chart and
 * handed out through getters for the screens to configure. Most switches are only stored here;
 * onDraw reads the offsets, the left axis minimum, the X axis labels and each set's colour.
 */
package com.renbevel.espressomobile.eod.portfoliochartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of the engine's charts: the data, the axes, the switches the screens set, and the drawing
 * of the data's bars against the left axis. Without data it shows "No chart data available."
 */
public class Chart extends View {
    public ChartData chartData;
    public boolean offsetsCalculated;
    /**
     * The highlight array and the touch listener's last highlight are both cleared together by
     * invalidateData.
     */
    public Entry[] indicesToHighlight;
    public final ChartTouchListener touchListener = new ChartTouchListener();
    public View marker;

    public boolean touchEnabled = true;
    public boolean scaleEnabled = true;
    public boolean drawGridBackground;
    public boolean pinchZoom;
    public boolean doubleTapToZoomEnabled = true;
    public boolean drawMarkers;
    public boolean autoScaleMinMaxEnabled;
    public float extraLeftOffset;
    public float extraBottomOffset;
    public int noDataTextColor = Color.GRAY;

    private final XAxis xAxis = new XAxis();
    private final LeftYAxis axisLeft = new LeftYAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartData getData() {
        return chartData;
    }

    public void setData(ChartData data) {
        this.chartData = data;
        // A new data object forces the layout to be worked out again on the next draw, and
        // notifyDataChanged refreshes its range first.
        offsetsCalculated = false;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public LeftYAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataTextColor(int color) {
        this.noDataTextColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setDrawGridBackground(boolean draw) {
        this.drawGridBackground = draw;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoomEnabled = enabled;
    }

    public void setDrawMarkers(boolean draw) {
        this.drawMarkers = draw;
    }

    public void setMarker(View marker) {
        this.marker = marker;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        this.autoScaleMinMaxEnabled = enabled;
    }

    public void setExtraLeftOffset(float offset) {
        this.extraLeftOffset = offset;
    }

    public void setExtraBottomOffset(float offset) {
        this.extraBottomOffset = offset;
    }

    /** The smallest y value of the data, 0 without data. */
    public float getYMin() {
        return chartData == null ? 0F : chartData.yMin;
    }

    /** Takes the data's range again and redraws. */
    public void notifyDataSetChanged() {
        if (chartData != null) {
            chartData.notifyDataChanged();
        }
        offsetsCalculated = false;
        invalidate();
    }

    /** Drops the worked-out offsets, so the next draw lays the chart out afresh. */
    public void resetViewPort() {
        offsetsCalculated = false;
    }

    /** Forgets the highlighted entries of the old data. */
    public void invalidateData() {
        indicesToHighlight = null;
        touchListener.lastHighlighted = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - extraLeftOffset;
        // The bottom strip, one and a half times the text size, is reserved for the X axis labels.
        float height = getHeight() - extraBottomOffset - paint.getTextSize() * 1.5F;
        // The fallback text is drawn both when there is no data and when the view is too small to
        // hold any bars.
        if (chartData == null || chartData.dataSets.isEmpty() || width <= 0 || height <= 0) {
            paint.setColor(noDataTextColor);
            canvas.drawText("No chart data available.", extraLeftOffset, getHeight() / 2F, paint);
            return;
        }
        offsetsCalculated = true;
        // With no custom minimum the scale always includes zero; for example, data from 2 to 8
        // draws from 0 to 8.
        float min = axisLeft.customAxisMin ? Math.min(axisLeft.axisMinimum, chartData.yMin) : Math.min(0F, chartData.yMin);
        // The range spans at least 1 so the divisions below never divide by zero; for example,
        // all-zero data gives min 0 and max 1.
        float max = Math.max(chartData.yMax, min + 1F);
        int groups = 0;
        for (ChartDataSet set : chartData.dataSets) {
            // Every set must be a BarDataSet, or the cast throws; the longest set decides how many
            // groups there are.
            groups = Math.max(groups, ((BarDataSet) set).entries.size());
        }
        float groupWidth = width / Math.max(groups, 1);
        float barWidth = chartData instanceof BarData ? ((BarData) chartData).barWidth : 0.85F;
        // Each set's bar is shifted by its index times this width, so bars of the same group sit
        // side by side. For example, width 300 with 3 groups gives groups of 100 and bars of 85,
        // and set 1 at x 2 starts at 285.
        float barSpace = groupWidth * barWidth;
        // This is the pixel row for the value 0; for example, min -5, max 5 and height 200 give
        // 100.
        float zeroY = height - (0F - min) / (max - min) * height;
        for (int s = 0; s < chartData.dataSets.size(); s++) {
            BarDataSet set = (BarDataSet) chartData.dataSets.get(s);
            paint.setColor(set.color);
            for (BarEntry entry : set.entries) {
                float left = extraLeftOffset + entry.x * groupWidth + s * barSpace;
                float top = height - (entry.y - min) / (max - min) * height;
                // Ordering top and zeroY lets negative values hang below the zero line instead of
                // giving a rectangle with its sides swapped.
                canvas.drawRect(left, Math.min(top, zeroY), left + barSpace, Math.max(top, zeroY), paint);
            }
        }
        if (xAxis.enabled && groups > 0) {
            paint.setColor(xAxis.textColor);
            if (xAxis.typeface != null) {
                paint.setTypeface(xAxis.typeface);
            }
            for (int i = 0; i < groups; i++) {
                // The labels come from the axis formatter for each group index 0, 1, 2 and so on,
                // placed at the left edge of their group.
                canvas.drawText(xAxis.label(i), extraLeftOffset + i * groupWidth, getHeight() - extraBottomOffset, paint);
            }
        }
    }
}
