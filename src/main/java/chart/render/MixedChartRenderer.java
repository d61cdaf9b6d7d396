/*
 * Turns a slice of a series into one of three drawings chosen by mode, all laid out in columns i
 * pixels wide counted from the plot's left edge. The line and histogram modes shift bar indices by
 * series.period - 1, so an indicator whose first value belongs to a later bar lines up with its
 * price bar; they also clamp the slice to the item list. In every mode, when showValue and
 * calledFromPortfolio are set, the latest value in range is formatted and handed to drawLabel at
 * the plot width. Exceptions during drawing are caught, so a failure leaves a partly drawn chart
 * and doesn't reach the caller.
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
import android.text.TextPaint;

import com.renbevel.espressomobile.chartEngine.render.BasicRender;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import java.util.List;
import java.util.Locale;

import indicators.StudyType;

/**
 * Draws OHLC bars (mode 0), a line (mode 1) or histogram bars (other modes).
 */
public final class MixedChartRenderer extends AbstractChartRenderer {
    /**
     * Fixed at construction: 0 for OHLC bars, 1 for a line, and any other value for histogram
     * bars.
     */
    public final int mode;


    /**
     * Creates a renderer for the given mode, plotting the given field of each item.
     */
    public MixedChartRenderer(Context context, ChartSeries series, BasicRender render,
                              ChartLayout dim, String value, int modes) {
        super(context, series, render, dim);
        this.mode = modes;
        this.series = series;
        this.render = render;
        // Names the ValueProvider field that the line and histogram modes read; the OHLC
        // constructor leaves it unset because mode 0 reads candle fields directly.
        this.fieldName = value;
    }

    /**
     * Creates an OHLC bar renderer (mode 0).
     */
    public MixedChartRenderer(Context context, ChartSeries series, BasicRender render,
                              ChartLayout dim) {
        super(context, series, render, dim);
        this.mode = 0;

        this.series = series;
        this.render = render;
    }

    @Override
    public final void draw(Canvas canvas, int start, int end, float i, List list2, boolean showBuyOrderPlotting,
                     boolean calledFromPortfolio, int padding, boolean showValue, Period periods, IScrip IScrip, float buyPrice) {

        switch (mode) {
            case 0:
                try {
                    TextPaint textPaint = createTextPaint(showBuyOrderPlotting);
                    @SuppressWarnings("unchecked")
                    List<Candle> items = (List<Candle>) series.items;
                    float height = plotArea.height / (series.max - series.min);
                    float open;
                    float close;
                    float x;
                    float y;

                    // Bars are drawn when the plot is hidden, or when the range is non-empty and
                    // there is data; a hidden plot also skips the label below.
                    if (!plotArea.visible || (end >= start && items.size() > 0)) {

                        float width = i * 0.75f;

                        int xEnd = end;

                        // The last bar is dropped when the slice, less three quarters of a column,
                        // reaches the plot width. Example: 10 bars with i = 20 take 200 - 15 = 185
                        // px, so a 180 px plot shows 9 bars.
                        if (((end - start + 1) * i) - width >= plotArea.width)
                            xEnd = end - 1;

                        int column = 1;
                        for (int ii = start; ii <= xEnd; ii++, column++) {
                            // Column k ends at k * i, and y holds the bar's horizontal centre,
                            // half a column left of that end. With i = 20, column 1 puts the wick
                            // at 10, the open tick from 10 left to 5 and the close tick from 10
                            // right to 15.
                            x = column * i;
                            close = items.get(ii).close;
                            open = items.get(ii).open;

                            Candle previous = ii > 0 ? items.get(ii - 1) : null;
                            float prevClose = previous != null ? previous.close : open;

                            // A bar whose open equals its close gets the neutral colour. Otherwise
                            // the close is compared with the previous close, and the first bar of
                            // the list is compared with its own open.
                            if (close == open) {
                                textPaint.setColor(render.mNeutralColor);
                            } else {
                                textPaint.setColor(close > prevClose ? render.upColor : render.downColor);
                            }
                            y = x - i / 2;

                            canvas.drawLine(y, valueToY(items.get(ii).high, height), y, valueToY(items.get(ii).low, height), textPaint);
                            float o = valueToY(items.get(ii).open, height);
                            canvas.drawLine(y, o, x - width, o, textPaint);
                            float c = valueToY(items.get(ii).close, height);
                            canvas.drawLine(y, c, x - 0.25f * i, c, textPaint);
                            if (plotArea.visible) {
                                // The label always uses the xEnd candle, so each pass of the loop
                                // draws the same badge at the same place.
                                Candle candle = items.get(xEnd);
                                float lastPriceValue = valueToY(candle.close, height);
                                if (showValue) {
                                    if (calledFromPortfolio) {
                                        try {
                                            int exchangeCode = IScrip.getExchange().getValue();
                                            String lastPrice;

                                            // RN or RM get four decimals and other exchanges two;
                                            // a failure such as a null IScrip labels the raw close
                                            // instead.
                                            if (exchangeCode == Exchanges.RN.getValue() || exchangeCode == Exchanges.RM.getValue())
                                                lastPrice = ChartUtils.formatNumber(candle.close, 4);
                                            else
                                                lastPrice = ChartUtils.formatNumber(candle.close, 2);
                                            drawLabel(canvas, plotArea.width,
                                                    lastPriceValue, lastPrice, identifier);
                                        } catch (Exception ex) {
                                            drawLabel(canvas, plotArea.width,
                                                    lastPriceValue, String.valueOf(candle.close), identifier);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.getMessage();
                }
                break;
            case 1:
                try {
                    TextPaint textPaint = createTextPaint(showBuyOrderPlotting);
                    @SuppressWarnings("unchecked")
                    List<ValueProvider> items = (List<ValueProvider>) series.items;

                    if (items == null || items.size() == 0) return;

                    float height = plotArea.height / (series.max - series.min);
                    // Item index equals bar index minus (period - 1), and padding lets the line
                    // run past end. Example: period 14, start 0, end 50 and padding 0 give items
                    // -13 to 37, and firstItem becomes 0 below.
                    int firstItem = (start - (series.period - 1));
                    int lastItem = (end - (series.period - 1)) + padding;

                    float x_i;
                    float y_i;
                    float x;
                    float y;

                    // firstItem is clamped to 0 only when part of the range has data; if lastItem
                    // is negative, firstItem stays negative, items.get throws, and the outer catch
                    // ends the drawing.
                    if (lastItem >= 0 && firstItem <= 0) {
                        firstItem = 0;
                    }

                    if (lastItem > items.size() - 1) {
                        lastItem = items.size() - 1;
                    }

                    // baseIndex counts the leading columns that have no value yet, with a minimum
                    // of 1; with period 14 and start 0 the line begins in column 14.
                    int baseIndex = (series.period - start);
                    if (baseIndex <= 0) {
                        baseIndex = 1;
                    }

                    // Only a visible plot gets the range check and the label; when the plot is
                    // hidden, drawing starts straight from firstItem.
                    if (plotArea.visible) {
                        if (end < start || series.items.size() <= 0) {
                            return;
                        }
                        try {
                            ValueProvider lastItemIndex = items.get(lastItem);
                            float value = items.get(lastItem).getValue(fieldName);
                            float lastPriceValue = valueToY(value, height);
                            if (showValue) {
                                if (calledFromPortfolio) {
                                    try {
                                        int exchangeCode = IScrip.getExchange().getValue();

                                        String lastPrice;

                                        // Candles on exchanges RN and RM get four decimals and
                                        // others two; any other item is treated as a ScripValue
                                        // and formats itself. Any failure here skips the badge
                                        // silently.
                                        if (lastItemIndex instanceof Candle) {
                                            Candle candle = (Candle) lastItemIndex;
                                            if (exchangeCode == Exchanges.RN.getValue() || exchangeCode == Exchanges.RM.getValue())
                                                lastPrice = String.format("%.4f", (ChartUtils.toFloatValue(candle.getValue(fieldName), 4)));
                                            else
                                                lastPrice = String.format("%.2f", (ChartUtils.toFloatValue(candle.getValue(fieldName), 2)));
                                        } else {
                                            ScripValue iiem = (ScripValue) items.get(lastItem);
                                            lastPrice = iiem.format(fieldName);
                                        }
                                        drawLabel(canvas, plotArea.width,
                                                lastPriceValue, lastPrice, identifier);
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        } catch (IndexOutOfBoundsException ex) {
                            ex.getMessage();
                        }
                    }


                    float isavedx, isavedy;
                    ValueProvider isavedCandle = items.get(firstItem);
                    isavedy = valueToY(isavedCandle.getValue(fieldName), height);
                    // The first point is saved at the centre of column baseIndex. x_i starts one
                    // column earlier, so the loop's first step lands on the same spot and draws a
                    // zero-length segment.
                    isavedx = baseIndex * i - (i / 2);

                    x_i = (baseIndex - 1) * i - (i / 2);

                    int lastItemx = lastItem;
                    // The last point is dropped when the line would cross the plot width.
                    if (((lastItemx - firstItem + 1) * i) + x_i > plotArea.width) {
                        lastItemx = lastItemx - 1;
                    }

                    for (int a = firstItem; a <= lastItemx; a++) {

                        ValueProvider value = items.get(a);

                        float lastYPos = valueToY(value.getValue(fieldName), height);
                        x_i = x_i + i;
                        x = x_i;
                        y_i = lastYPos;
                        y = y_i;

                        // Rising segments (smaller y) take upColor and falling ones downColor; a
                        // flat segment keeps the previous colour.
                        if (isavedy > y) {
                            textPaint.setColor(render.upColor);
                        } else if (isavedy < y) {
                            textPaint.setColor(render.downColor);
                        }

                        canvas.drawLine(isavedx, isavedy, x_i, y_i, textPaint);
                        // In tick-by-tick view the newest point gets a dot of radius 5.
                        if (a == lastItemx)
                            if (periods == Period.TICK_BY_TICK) {
                                canvas.drawCircle(x_i, y_i, 5f, textPaint);
                            }
                        isavedy = y_i;
                        isavedx = x_i;

                    }
                } catch (Exception ex) {
                    ex.getMessage();
                }
                break;

            default:
                if (end == 0) {
                    return;
                }
                try {
                    TextPaint textPaint = createTextPaint(showBuyOrderPlotting);
                    int startIndex = start;
                    int endIndex = end;
                    @SuppressWarnings("unchecked")
                    List<ValueProvider> items = series.items;
                    float height = plotArea.height / (series.max - series.min);
                    int firstItem = (startIndex - (series.period - 1));
                    int lastItem = endIndex - (series.period - 1);

                    float x1;
                    float y1;
                    float x;
                    float y;

                    if (lastItem >= 0 && firstItem <= 0) {
                        firstItem = 0;
                    }

                    if (lastItem > items.size() - 1) {
                        lastItem = items.size() - 1;
                    }

                    // future does what baseIndex does in the line mode: it is the first column
                    // holding a value, at least 1.
                    int future = (series.period - startIndex);
                    if (future <= 0) {
                        future = 1;
                    }


                    if (endIndex < startIndex || series.items.size() <= 0) {
                        return;
                    }
                    try {
                        ValueProvider lastItemIndex = items.get(lastItem);
                        float value = items.get(lastItem).getValue(fieldName);
                        float lastPriceValue = valueToY(value, height);
                        if (plotArea.visible && showValue) {
                            if (calledFromPortfolio) {
                                try {
                                    String lastPrice = null;

                                    if (lastItemIndex instanceof Candle) {
                                        Candle candle = (Candle) lastItemIndex;
                                        // Here the exchange comes from the candle's own
                                        // exchangeCode rather than from IScrip, and Locale.US
                                        // fixes a dot as the decimal separator.
                                        int exchangeCode = candle.exchangeCode;
                                        if (exchangeCode == Exchanges.RN.getValue() || exchangeCode == Exchanges.RM.getValue())
                                            lastPrice = String.format(Locale.US, "%.4f", (ChartUtils.toFloatValue(lastItemIndex.getValue(fieldName), 4)));
                                        else
                                            lastPrice = String.format(Locale.US, "%.2f", (ChartUtils.toFloatValue(lastItemIndex.getValue(fieldName), 2)));

                                        drawLabel(canvas, plotArea.width,
                                                lastPriceValue, lastPrice, identifier);
                                    } else {
                                        float iiem = lastItemIndex.getValue(fieldName);
                                        String lastval = ChartUtils.formatNumber(iiem, 2);
                                        // Values beyond ±100000 are shortened to whole units with
                                        // a suffix: 2500000 becomes "25Lk" and -35000000 becomes
                                        // "-3Cr", while exactly 100000 keeps the two-decimal form.
                                        if (iiem > 100000 || iiem < -100000) {
                                            lastval = Integer.toString((int) (iiem / 100000)) + "Lk";
                                            if (iiem >= 10000000 || iiem <= -10000000)
                                                lastval = Integer.toString((int) (iiem / 10000000)) + "Cr";
                                            else if (iiem >= 100000 || iiem <= -100000)
                                                lastval = Integer.toString((int) (iiem / 100000)) + "Lk";
                                        }
                                        drawLabel(canvas, plotArea.width,
                                                lastPriceValue, lastval, identifier);
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    } catch (IndexOutOfBoundsException ex) {
                        ex.getMessage();
                    }

                    // Each bar spans 0.35 to 0.65 of its column, so it is 0.3 i wide and centred.
                    // With i = 20 and future 1, x1 and y1 start at -13 and -7, and after the first
                    // step the bar covers 7 to 13.
                    x = (future - 1) * i;
                    x1 = x - i * 0.65f;
                    y1 = x - i * 0.35f;

                    int lastItemx = lastItem;
                    // The last bar is dropped when the run of bars would pass the plot width.
                    if (((lastItemx - firstItem + 1) * i) + y1 > plotArea.width) {
                        lastItemx = lastItemx - 1;
                    }

                    float savevalue = 0;
                    for (int a = firstItem; a <= lastItemx; a++) {

                        ValueProvider value = items.get(a);

                        float valuez = value.getValue(fieldName);
                        x1 = x1 + i;
                        // x and y are reused as the bar's bottom and top pixels: positive values
                        // rise from the zero line and negative ones hang below it, so drawRect
                        // always gets its top above its bottom.
                        if (valuez >= 0) {
                            y = valueToY(valuez, height);
                            x = valueToY(0, height);
                        } else {
                            x = valueToY(valuez, height);
                            y = valueToY(0, height);

                        }

                        y1 = y1 + i;
                        // MACD bars are coloured against the previous bar's value, and the first
                        // bar against 0; other studies keep the paint's starting upColor.
                        if (plotArea.chartModel == StudyType.MACD) {
                            textPaint.setColor(valuez >= savevalue ? render.upColor : render.downColor);
                            savevalue = valuez;
                        }
                        canvas.drawRect(x1, y, y1, x, textPaint);
                    }
                } catch (Exception ex) {
                    ex.getMessage();
                }
                break;

        }

    }
}
