/*
 * Draws one series as pairs of concentric circles, one per series item in the visible range, with
 * an optional value label at the right edge. Series item k sits on bar k + period - 1, which sets
 * both the index range and the x of the first point. Each point is coloured by comparing the
 * item's value with the low of the matching candle in dataList. Any exception ends drawing without
 * a message.
 */
package chart.render;

import app.chart.ChartUtils;
import app.chart.Period;
import app.chart2.Candle;
import app.chart2.ChartLayout;
import app.chart2.ChartSeries;
import app.chart2.ValueProvider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.renbevel.espressomobile.chartEngine.render.BasicRender;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import java.util.List;

public final class CircleRender extends AbstractChartRenderer {

    public CircleRender(Context context, ChartSeries series, BasicRender render, ChartLayout plotArea) {
        super(context, series, render, plotArea);
        this.series = series;
        this.render = render;
        fieldName = "CLOSE";
    }

    @Override
    public final void draw(Canvas canvas, int startIndex, int endIndex, float barWidth, List<ValueProvider> dataList, boolean isMultiline, boolean isVisibleIcon, int lookahead, boolean isVisibleLabel, Period timeperiod, IScrip scrip, float parameter) {
        int trendStepCounter;
        int trendStartIndex;
        int trendEndIndex;
        try {
            Paint cloudPaint = createTextPaint(isMultiline);
            @SuppressWarnings("unchecked") List<ValueProvider> items = series.items;
            float maxDisplayRange = series.max - series.min;
            float unit = plotArea.height / maxDisplayRange;
            int seriesPeriod = series.period;

            if (endIndex >= startIndex && series.items.size() > 0) { //Avoiding exception for empty
                // Example: period 3, startIndex 1, endIndex 20, lookahead 0 and 50 items give
                // trendStartIndex -1, clamped to 0, and trendEndIndex 18.
                trendStartIndex = startIndex - (series.period - 1);
                trendEndIndex = Math.min(endIndex - (series.period - 1) + lookahead, items.size() - 1);

                if ((trendEndIndex >= 0) && (trendStartIndex <= 0)) {
                    trendStartIndex = 0;
                }

                if (trendEndIndex > items.size() - 1) {
                    trendEndIndex = items.size() - 1;
                }

                // trendStepCounter is one less than the first point's slot: period 3 and
                // startIndex 1 give 1, and the skipped first pass in the loop adds the missing
                // step, so x starts at 2 * barWidth - barWidth / 2.
                trendStepCounter = this.series.period - startIndex;

                if (trendStepCounter > 0) {
                    trendStepCounter -= 1;
                } else {
                    trendStepCounter = 0;
                }


                // The label reads the item at trendEndIndex, with four decimals for the RN and RM
                // exchanges, two otherwise and two on failure.
                if (plotArea.visible) {
                    float lastValue;
                    try {
                        ValueProvider item = items.get(trendEndIndex);
                        lastValue = valueToY(item.getValue(fieldName), unit);
                        if (isVisibleLabel && isVisibleIcon) {
                            try {
                                int exchange = scrip.getExchange().getValue();
                                if (exchange == Exchanges.RN.getValue() || exchange == Exchanges.RM.getValue()) {

                                    drawLabel(canvas, plotArea.width, lastValue, ChartUtils.formatNumber(item.getValue(fieldName), 4), identifier);

                                } else {

                                    drawLabel(canvas, plotArea.width, lastValue, ChartUtils.formatNumber(item.getValue(fieldName), 2), identifier);

                                }

                            } catch (Exception e) {
                                drawLabel(canvas, plotArea.width, lastValue, ChartUtils.formatNumber(item.getValue(fieldName), 2), identifier);
                            }
                        }
                    } catch (IndexOutOfBoundsException e) {
                        e.getMessage();
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                float highPlotValue;
                float closePlotValue;
                boolean skippedOne = false;

                for (int trendCounter = trendStartIndex; trendCounter <= trendEndIndex; trendCounter++, trendStepCounter++) {
                    closePlotValue = items.get(trendCounter).getValue(fieldName);

                    int highLowCloseValue = trendCounter + (seriesPeriod - 1);
                    // The matching candle is dataList[trendCounter + period - 1], read even on the
                    // skipped pass, so an index past dataList ends all drawing through the outer
                    // catch.
                    highPlotValue = ((Candle) dataList.get(highLowCloseValue)).low;

                    if (trendCounter == trendStartIndex) { //The first index is visited twice; the first pass only advances the x step
                        if (!skippedOne) {
                            skippedOne = true;
                            trendCounter--;
                            continue;
                        }
                    }


                    float currentY = valueToY(items.get(trendCounter).getValue(fieldName), unit);
                    float currentX = (float) trendStepCounter * barWidth - barWidth / 2;

                    // Points past the plot width are skipped while the loop carries on.
                    if (currentX > plotArea.width) {
                        continue;
                    }


                    // A value below the candle's low takes upColor; an equal or higher value takes
                    // downColor.
                    if (closePlotValue < highPlotValue) {
                        cloudPaint.setColor(render.upColor);
                    } else {
                        cloudPaint.setColor(render.downColor);
                    }

                    // Both circles are stroked outlines, radius 2 and 7, forming a dot inside a
                    // ring.
                    cloudPaint.setStyle(Paint.Style.STROKE);
                    canvas.drawCircle(currentX, currentY, 2, cloudPaint);
                    canvas.drawCircle(currentX, currentY, 7, cloudPaint);


                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
