/*
 * Draws one pivot level for a PivotStudyRender as a dashed horizontal line with a text label. The
 * level is the first series item's fieldName value. The line runs from a start offset to the plot
 * width. The label joins the first character of the study's period, the render's data window
 * label, and the value with two decimals. Nothing is drawn when the chart period's value is at
 * least that of the study's period, and errors are logged.
 */
package chart.render;

import app.chart.Period;
import app.chart2.ChartLayout;
import app.chart2.ChartSeries;
import app.chart2.ValueProvider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import com.renbevel.espressomobile.chartEngine.render.BasicRender;
import com.renbevel.espressomobile.chartEngine.render.PivotStudyRender;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import app.core.AppUtils;

import java.util.List;

public final class PivotLineRender extends AbstractChartRenderer {

    public PivotLineRender(Context context, ChartSeries series, BasicRender render, ChartLayout plotArea) {
        super(context, series, render, plotArea);
        this.series = series;
        this.render = render;
        fieldName = "CLOSE";
    }

    @Override
    public final void draw(Canvas canvas, int startIndex, int endIndex, float barWidth, List<ValueProvider> dataList, boolean isMultiline, boolean isVisibleIcon, int lookahead, boolean isVisibleLabel, Period timeperiod, IScrip scrip, float parameters) {
        try {
            float maxDisplayRange;
            float unit;
            char timePeriod;

            String labelValue;

            if (timeperiod.getValue() >= timeperiod.convertTimePeriod(((PivotStudyRender) render).timePeriod).getValue()) {
                return;
            }

            canvas.clipRect(plotArea.left, plotArea.top, plotArea.width, plotArea.top + plotArea.height); //keep drawing inside the plot area
            Paint paint = createTextPaint(isMultiline);
            Paint paint2 = createTextPaint(isMultiline);
            List<ValueProvider> items = series.items;
            maxDisplayRange = series.max - series.min;

            unit = plotArea.height / maxDisplayRange;

            if (endIndex >= startIndex && series.items.size() > 0) { //Avoiding exception for empty list
                float actualValue;

                // startHolder is period - startIndex, at least 1, and the line starts at
                // (startHolder + 2) * barWidth - barWidth / 2, so period 1 and startIndex 0 start
                // it at 2.5 barWidth.
                int startHolder = series.period - startIndex;
                startHolder = startHolder <= 0 ? 1 : startHolder;


                // Only item 0 is used, whatever the visible range.
                actualValue = items.get(0).getValue(fieldName);
                float y = valueToY(actualValue, unit);
                float startx = (startHolder + 2) * barWidth - barWidth / 2;
                float endx = plotArea.width;
                Path path = new Path();

                paint.setStyle(Paint.Style.STROKE);
                paint2.setStyle(Paint.Style.FILL);
                paint2.setTextSize(25);

                // Dashes and gaps are 10 pixels each.
                paint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));

                path.moveTo(startx, y);
                path.lineTo(endx, y);
                canvas.drawPath(path, paint);

                timePeriod = String.valueOf(((PivotStudyRender) render).timePeriod).charAt(0);


                labelValue = render.datawindowlabel;
                labelValue = "(" + timePeriod + ")" + labelValue + ": " + AppUtils.getInstance().formatFloatDigits(actualValue, 2);

                // The width is measured with the line paint, not the 25-pixel text paint.
                float txtLength = paint.measureText(labelValue);


                // On tick-by-tick charts the label sits 10 pixels above the line at its start;
                // otherwise it moves left by 10 plus twice the measured width and sits 10 pixels
                // below.
                if (timeperiod == Period.TICK_BY_TICK) {
                    canvas.drawText(labelValue, startx, y - 10, paint2);
                } else {
                    canvas.drawText(labelValue, startx - (5 + 5 + (txtLength * 2)), y + 10, paint2);
                }
            }
        } catch (Exception e) {
            Log.e("PivotLineRender", "Failed to draw pivot line", e);
        }
    }
}
