/*
 * Draws one chart series onto an Android canvas in one of three styles chosen by the style field:
 * candlesticks, a connected line, or volume bars. Each call covers a visible index range. Prices
 * become y coordinates through valueToY with a pixels-per-unit scale built from the series max and
 * min and the plot height. x steps by one barWidth per bar. In the candle and line styles, a value
 * label for the last item is drawn at the right edge before the bars when the plot is visible and
 * both label flags are set. Exceptions inside each style are caught, and drawing for that style
 * stops without output.
 */
package chart.render;

import app.chart.ChartUtils;
import app.chart.Period;
import app.chart2.Candle;
import app.chart2.ChartLayout;
import app.chart2.ChartSeries;
import app.chart2.ScripValue;
import app.chart2.ValueProvider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.renbevel.espressomobile.chartEngine.render.BasicRender;
import com.renbevel.espressomobile.chartEngine.render.VolumeRender;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import java.util.List;

public class ChartStyleRender extends AbstractChartRenderer {

    /**
     * Selects the branch in draw: 0 draws candlesticks, 1 draws a line, and any other value draws
     * volume bars; it is set once in a constructor.
     */
    public final int style;

    /**
     * Takes the style explicitly; unlike the four-argument constructor it does not assign
     * fieldName, which the line style reads.
     */
    public ChartStyleRender(Context context, ChartSeries series, BasicRender render, ChartLayout
            plotArea, int style) {
        super(context, series, render, plotArea);

        this.style = style;

        this.series = series;
        this.render = render;
    }

    @Override
    public void draw(Canvas canvas, int startIndex, int endIndex, float barWidth, List<ValueProvider>
            dataList, boolean isMultiline, boolean isVisibleIcon, int lookahead, boolean
                             isVisibleLabel, Period timeperiod, IScrip scrip, float haMaxValue) {
        // Each case computes its own scale, bounds and paint; the cases share nothing but the
        // fields.
        switch (style) {
            case 0: {
                try {

                    float upBodyWidth = 0.8f;
                    float downBodyWidth = 0.2f;

                    // Slot i, counted from startIndex, has its body from i*barWidth + 0.2*barWidth
                    // to i*barWidth + 0.8*barWidth and its wick at the slot centre; the start
                    // values sit one barWidth left because the loop adds barWidth before each bar,
                    // so with barWidth 10 the first body spans 2 to 8 and the wick is at 5.
                    float openX = -(barWidth * upBodyWidth);
                    float closeX = -(barWidth * downBodyWidth);

                    float prevX = -(barWidth / 2);


                    float maxDisplayRange;
                    Paint cloudPaint = createTextPaint(isMultiline);
                    @SuppressWarnings("unchecked")
                    List<ValueProvider> items = series.items;

                    maxDisplayRange = series.max - series.min;
                    // Pixels per price unit; when max equals min the unit is zero, so every value
                    // maps to the same y coordinate.
                    float unit = maxDisplayRange != 0 ? plotArea.height / maxDisplayRange : 0;

                    // The empty-range return happens only while the plot area is visible;
                    // otherwise drawing goes straight on to the loop.
                    if (plotArea.visible) {
                        if (endIndex < startIndex || items.size() <= 0) { //Avoiding exception for
                            //empty list
                            return;
                        }

                        if (isVisibleIcon) {
                            float lastY = 0;

                            if (isVisibleLabel) {
                                try {
                                    // The label sits at the y of the last candle's close and shows
                                    // that close with four decimals for the RN and RM exchanges
                                    // and two otherwise.
                                    Candle item = (Candle) items.get(endIndex);

                                    lastY = valueToY(item.close, unit);
                                    int exchange = scrip.getExchange().getValue();
                                    if (exchange == Exchanges.RN.getValue() || exchange == Exchanges.RM.getValue()) {
                                        drawLabel(canvas, plotArea.width, lastY, ChartUtils.formatNumber(item.close, 4), "price");
                                    } else {
                                        drawLabel(canvas, plotArea.width, lastY, ChartUtils.formatNumber(item.close, 2), "price");
                                    }

                                    // An identifier containing "Heikin Ashi" adds a second label
                                    // 45 pixels above the price label showing haMaxValue, with the
                                    // same decimal rule.
                                    if (identifier.contains("Heikin Ashi")) {
                                        exchange = scrip.getExchange().getValue();
                                        if (exchange == Exchanges.RN.getValue() || exchange == Exchanges.RM.getValue()) {
                                            drawLabel(canvas, plotArea.width, lastY - 45f, ChartUtils.formatNumber(haMaxValue, 4), identifier);
                                        } else {
                                            drawLabel(canvas, plotArea.width, lastY - 45f, ChartUtils.formatNumber(haMaxValue, 2), identifier);
                                        }
                                    }

                                } catch (Exception e) {
                                    // Fallback when the scrip, its exchange or the formatting
                                    // fails: the raw close is printed via String.valueOf under the
                                    // identifier, at lastY as far as it was set, 0 if the failure
                                    // came before valueToY.
                                    Candle item = (Candle) items.get(endIndex);
                                    drawLabel(canvas, plotArea.width, lastY,
                                            String.valueOf(item.close), identifier
                                    );
                                }

                            }
                        }
                    }

                    // drop the last bar when it would not fit in the plot width
                    if ((endIndex - startIndex + 1) * barWidth + closeX > plotArea.width) {
                        // At most one bar is dropped: with startIndex 0, endIndex 9 and barWidth
                        // 10 the last body's right edge is 100 - 2 = 98, so a plot 95 wide draws
                        // bars 0 to 8.
                        endIndex--;
                    }

                    for (int index = startIndex; index <= endIndex; index++) {

                        // Advancing before drawing is why the start offsets are one barWidth
                        // negative.
                        openX += barWidth;
                        closeX += barWidth;
                        Candle item = (Candle) items.get(index);

                        float highX;
                        float lowX;
                        // The body's edges come from the higher and lower of open and close, so
                        // the same rectangle code serves up and down candles.
                        float openY = valueToY(Math.max(item.close, item.open), unit);
                        float closeY = valueToY(Math.min(item.close, item.open), unit);

                        // The wick takes the border colours and the body the fill colours; a close
                        // equal to the open counts as up.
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

                        canvas.drawLine(highX, highY, lowX, lowY, cloudPaint);

                        if (item.close >= item.open) {
                            cloudPaint.setColor(render.upColor);
                        } else {
                            cloudPaint.setColor(render.downColor);
                        }

                        // A body whose open equals its close, or whose edges are at most one pixel
                        // apart, is drawn as a line from body left to body right instead of a
                        // rectangle.
                        if (item.open == item.close || Math.abs(openY - closeY) <= 1) {
                            canvas.drawLine(openX, openY, closeX, closeY, cloudPaint);
                        } else {
                            canvas.drawRect(openX, openY, closeX, closeY, cloudPaint);
                        }
                    }

                } catch (Exception e) {
                    // A non-Candle item or an index outside the list ends candle drawing here,
                    // leaving any remaining bars undrawn.
                    e.getMessage();
                }
                break;
            }

            // Line style: series item k belongs to bar k + period - 1, so the range and x start
            // are shifted by the series period.
            case 1: {
                Paint cloudPaint;
                @SuppressWarnings("unchecked")
                List<ValueProvider> items;
                float unit;
                int seriesPeriod;
                int adjustStartIndex;
                int adjustEndIndex;
                int indexUpdateCount;
                // The locals are declared outside this try so the drawing block below can use
                // them; the catch must return, or they would not be definitely assigned there.
                try {
                    cloudPaint = createTextPaint(isMultiline);
                    items = series.items;

                    float maxDisplayRange = series.max - series.min;
                    unit = maxDisplayRange != 0 ? plotArea.height / maxDisplayRange : 0;
                    seriesPeriod = series.period;

                    // Example: period 5, startIndex 2, endIndex 40, lookahead 0 and 100 items give
                    // adjustStartIndex -2 and adjustEndIndex 36, and the negative start is then
                    // clamped to 0.
                    adjustStartIndex = startIndex - (seriesPeriod - 1);
                    // lookahead extends the range past the visible end, capped at the last item.
                    adjustEndIndex = Math.min(endIndex - (seriesPeriod - 1) + lookahead, items.size() - 1);

                    // The start is clamped to 0 only when the end reaches at least item 0.
                    if (adjustEndIndex >= 0 && adjustStartIndex <= 0) {
                        adjustStartIndex = 0;
                    }

                    if (adjustEndIndex > items.size() - 1) {
                        adjustEndIndex = items.size() - 1;
                    }

                    // indexUpdateCount is one more than the slot of the first point: period 5 and
                    // startIndex 2 give 3; once startIndex reaches the period it is held at 1.
                    indexUpdateCount = series.period - startIndex;

                    if (indexUpdateCount <= 0) {
                        indexUpdateCount = 1;
                    }

                    if (plotArea.visible) {
                        if (endIndex < startIndex || series.items.size() <= 0) { //Avoiding
                            // exception for
                            // empty list
                            return;
                        }
                        try {
                            float lastValue;

                            // The label reads the last item in range, adjustEndIndex, not the last
                            // visible bar.
                            ValueProvider item = items.get(adjustEndIndex);
                            lastValue = valueToY(item.getValue(fieldName), unit);

                            if (isVisibleLabel && isVisibleIcon) {
                                try {
                                    int exchange = scrip.getExchange().getValue();
                                    // Candle items format their own field value; other items are
                                    // cast to ScripValue, and their formatted string is parsed
                                    // back to a float before rounding, with four decimals for the
                                    // RN and RM exchanges and two otherwise.
                                    if (item instanceof Candle) {
                                        if (exchange == Exchanges.RN.getValue() || exchange == Exchanges.RM.getValue()) {
                                            drawLabel(canvas, plotArea.width, lastValue, String.format("%.4f", ChartUtils.toFloatValue(((Candle) item).getValue(fieldName), 4)), identifier);
                                        } else {
                                            drawLabel(canvas, plotArea.width, lastValue, String.format("%.2f", ChartUtils.toFloatValue(((Candle) item).getValue(fieldName), 2)), identifier
                                            );
                                        }

                                    } else {
                                        ScripValue scripValue = (ScripValue) items.get(adjustEndIndex);
                                        String value = scripValue.format(fieldName);
                                        if (exchange == Exchanges.RN.getValue() || exchange == Exchanges.RM.getValue()) {
                                            drawLabel(canvas, plotArea.width, lastValue, String.format("%.4f", ChartUtils.toFloatValue(Float.parseFloat(value), 4)), identifier);
                                        } else {
                                            drawLabel(canvas, plotArea.width, lastValue, String.format("%.2f", ChartUtils.toFloatValue(Float.parseFloat(value), 2)), identifier);
                                        }
                                    }

                                } catch (Exception e) {
                                    // a failed label does not stop the line from being drawn
                                }
                            }
                        } catch (IndexOutOfBoundsException e) {
                            e.getMessage();
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                    return;
                }
                try {
                    // prevY starts at the first item's own y, so the first segment is flat from x
                    // to x + barWidth.
                    float prevY = valueToY(items.get(adjustStartIndex).getValue(fieldName), unit);
                    // With indexUpdateCount 3 and barWidth 10, x is 15 and the first segment ends
                    // at 25, the centre of slot 2; with indexUpdateCount 1 it starts at -5.
                    float x = (indexUpdateCount - 1) * barWidth - barWidth / 2;


                    // Stays 0 until a HIGH is read, and keeps the last value read for items whose
                    // comparison index falls past dataList.
                    float highPlotValue = 0;

                    // Drops one point when the path would run past the plot width.
                    if ((adjustEndIndex - adjustStartIndex + 1) * barWidth + x >
                            plotArea.width) {
                        adjustEndIndex = adjustEndIndex - 1;
                    }

                    // trendCounter and adjustStartIndex advance together, so both name the same
                    // item on every pass.
                    for (int trendCounter = adjustStartIndex; trendCounter <=
                            adjustEndIndex; trendCounter++, adjustStartIndex++) {

                        float mValue = valueToY(items.get(adjustStartIndex).getValue(fieldName), unit);
                        float nextX = x + barWidth;

                        // The comparison candle is dataList[trendCounter + period].
                        int highLowCloseValue = trendCounter + seriesPeriod;

                        if (highLowCloseValue < dataList.size()) {
                            highPlotValue = valueToY(dataList.get(highLowCloseValue).getValue("HIGH"), unit);
                        }

                        // Colours compare y pixels, not prices: a point below the HIGH's y in
                        // value takes downColor, above takes upColor, and an equal y keeps the
                        // previous segment's colour.
                        if (mValue > highPlotValue) {
                            cloudPaint.setColor(render.upColor);
                        } else if (mValue < highPlotValue) {
                            cloudPaint.setColor(render.downColor);
                        }

                        canvas.drawLine(x, prevY, nextX, mValue, cloudPaint);
                        prevY = mValue;
                        x = nextX;
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
            }
            // Volume style: one bar per candle, from the y of zero volume to the y of the candle's
            // volume.
            default: {
                try {
                    Paint textPaint = createTextPaint(isMultiline);
                    @SuppressWarnings("unchecked") List<ValueProvider> items = series.items;
                    float maxDisplayRange = series.max - series.min;
                    float unit = maxDisplayRange != 0 ? plotArea.height / maxDisplayRange : 0;

                    // A render that is not a VolumeRender fails this cast, and the catch leaves
                    // the chart without bars.
                    VolumeRender volumeRender = (VolumeRender) render;

                    // Draws when the plot is hidden, or when the range is non-empty and there are
                    // items; an endIndex of 0 never draws.
                    if ((!plotArea.visible || endIndex >= startIndex && items.size() > 0) && endIndex != 0) { //Avoiding exception for empty list
                        // endIndex is widened by one bar but not past the last item: with 50
                        // items, 30 becomes 31 and 49 stays 49.
                        if ((endIndex + 1) > items.size() - 1) {
                            endIndex = items.size() - 1;
                        } else {
                            endIndex = endIndex + 1;
                        }

                        // Slot i has its bar from i*barWidth + 0.35*barWidth to i*barWidth +
                        // 0.65*barWidth; with barWidth 10 the first bar spans 3.5 to 6.5.
                        float prevCloseX = -(barWidth * 0.65f);
                        float closeX = -(barWidth * 0.35f);

                        // Compares the right edge of the last bar with the plot width and drops at
                        // most one bar.
                        if ((endIndex - startIndex + 1) * barWidth + closeX > plotArea.width) {
                            endIndex = endIndex - 1;
                        }

                        // Volume plus colours each bar by its candle's direction with the border
                        // colours, a close equal to the open counting as up; otherwise one colour
                        // is set once for every bar.
                        if (volumeRender.isVolumePlusEnabled) {
                            for (int index = startIndex; index <= endIndex; index++) {
                                Candle candleProvider = (Candle) items.get(index);
                                long value = candleProvider.volume;

                                prevCloseX += barWidth;
                                closeX += barWidth;

                                if (candleProvider.close >= candleProvider.open) {
                                    textPaint.setColor(volumeRender.upBorderColor);
                                } else {
                                    textPaint.setColor(volumeRender.downBorderColor);
                                }
                                float vol_y = valueToY(value, unit);
                                float mid = valueToY(0, unit);

                                // Zero volume draws nothing; mid, the y of zero volume, is the
                                // base of every bar.
                                if (value != 0)
                                    canvas.drawRect(prevCloseX, vol_y, closeX, mid, textPaint);
                            }
                        } else {
                            textPaint.setColor(volumeRender.colorVolumeBar);
                            for (int index = startIndex; index <= endIndex; index++) {

                                Candle candleProvider = (Candle) items.get(index);
                                long value = candleProvider.volume;

                                prevCloseX += barWidth;
                                closeX += barWidth;

                                float vol_y = valueToY(value, unit);
                                float mid = valueToY(0, unit);

                                if (value != 0)
                                    canvas.drawRect(prevCloseX, vol_y, closeX, mid, textPaint);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
    }

    /**
     * Defaults to the line style over the CLOSE field.
     */
    public ChartStyleRender(Context context, ChartSeries series, BasicRender render, ChartLayout plotArea) {
        super(context, series, render, plotArea);
        this.style = 1;
        fieldName = "CLOSE";
    }
}
