/*
 * Draws candlesticks with the same slot geometry as the candle style of ChartStyleRender: the body
 * spans 0.2 to 0.8 of each barWidth slot and the wick sits at its centre. Every candle that falls
 * in the same period as the last candle of dataList is drawn faded. A price label for the last
 * shown candle comes first when the plot is visible and both label flags are set. Any exception
 * ends drawing silently.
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

public final class HighlightCandleRender extends ChartStyleRender {

    public HighlightCandleRender(Context context, ChartSeries series, BasicRender render, ChartLayout plotArea) {
        // Style 0 is stored in the parent's field; the draw method here does not read it.
        super(context, series, render, plotArea, 0);
    }

    @Override
    public final void draw(Canvas canvas, int startIndex, int endIndex, float barWidth, List<ValueProvider> dataList, boolean isMultiline, boolean isVisibleIcon, int lookahead, boolean isVisibleLabel, Period timeperiod, IScrip scrip, float parameter) {
        try {
            float upBodyWidth = 0.8f;
            float downBodyWidth = 0.2f;

            float openX = -(barWidth * upBodyWidth);
            float closeX = -(barWidth * downBodyWidth);

            float prevX = -(barWidth / 2);


            float maxDisplayRange;

            Paint cloudPaint = createTextPaint(isMultiline);
            @SuppressWarnings("unchecked")
            List<ValueProvider> items = series.items;
            maxDisplayRange = series.max - series.min;
            float unit = plotArea.height / maxDisplayRange;
            if (plotArea.visible) {
                // endIndex is capped at the last item only while the plot is visible.
                if (endIndex >= items.size()) {
                    endIndex = items.size() - 1;
                }

                if (endIndex < startIndex || series.items.size() <= 0) { //Avoiding exception for empty list
                    return;
                }
                if (isVisibleIcon) {
                    float lastY = 0;

                    if (isVisibleLabel) {
                        try {
                            Candle item = (Candle) items.get(endIndex);

                            lastY = valueToY(item.close, unit);

                            int exchange = scrip.getExchange().getValue();
                            if (exchange == Exchanges.RN.getValue() || exchange == Exchanges.RM.getValue()) {
                                drawLabel(canvas, plotArea.width, lastY, ChartUtils.formatNumber(item.close, 4), "price");
                            } else {
                                drawLabel(canvas, plotArea.width, lastY, ChartUtils.formatNumber(item.close, 2), "price");
                            }
                        } catch (Exception e) {
                            // Fallback prints the raw close under the identifier, at lastY as far
                            // as it was set.
                            Candle item = (Candle) items.get(endIndex);
                            drawLabel(canvas, plotArea.width, lastY, String.valueOf(item.close), identifier);
                        }

                    }
                }
            }
            // drop the last bar when it would not fit in the plot width
            if ((endIndex - startIndex) * barWidth + closeX >= plotArea.width) {
                // Unlike the parent, this test counts endIndex - startIndex bars and uses >=: with
                // startIndex 0, endIndex 9 and barWidth 10 the value is 90 - 2 = 88, so a plot 88
                // wide drops bar 9.
                endIndex -= 1;
            }
            cloudPaint.setStyle(Paint.Style.FILL);
            // The reference candle is the last of dataList, not of the series; an empty dataList
            // ends drawing through the catch.
            Candle lastItem = (Candle) dataList.get(dataList.size() - 1);
            for (int index = startIndex; index <= endIndex; index++) {
                openX += barWidth;
                closeX += barWidth;
                Candle item = (Candle) items.get(index);
                float highX;
                float lowX;
                float openY = valueToY(Math.max(item.close, item.open), unit);
                float closeY = valueToY(Math.min(item.close, item.open), unit);
                if (item.close >= item.open) {
                    cloudPaint.setColor(render.upBorderColor);
                } else {
                    cloudPaint.setColor(render.downBorderColor);
                }
                prevX += barWidth;
                highX = prevX;
                lowX = highX;
                float highY = valueToY(item.high, unit);
                float lowY = valueToY(item.low, unit);
                // isSamePeriod receives the period's numeric value; matching candles get alpha 100
                // out of 255 and all others are fully opaque.
                if (item.isSamePeriod(lastItem, timeperiod.getValue())) {
                    // Alpha is applied after the color, as setColor resets the alpha; the body
                    // color below keeps the same alpha.
                    cloudPaint.setAlpha(100);
                } else {
                    cloudPaint.setAlpha(255);
                }
                canvas.drawLine(highX, highY, lowX, lowY, cloudPaint);
                int alpha = cloudPaint.getAlpha();
                if (item.close >= item.open) {
                    cloudPaint.setColor(render.upColor);
                } else {
                    cloudPaint.setColor(render.downColor);
                }
                cloudPaint.setAlpha(alpha);
                if (item.open == item.close || (Math.abs(openY - closeY) <= 1)) {
                    canvas.drawLine(openX, openY, closeX, closeY, cloudPaint);
                } else {
                    canvas.drawRect(openX, openY, closeX, closeY, cloudPaint);
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
