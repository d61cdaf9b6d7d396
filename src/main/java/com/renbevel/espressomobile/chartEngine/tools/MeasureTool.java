/*
 * Draws a translucent measuring rectangle between two chart endpoints and labels it with the
 * candle values, dates, bar count, elapsed span and price change between the two candles those
 * endpoints sit on. Each endpoint holds a candle index into chart.series.items; formRectangle and
 * draw turn the endpoints into the pixel corners startPt and endPt. Draw recomputes those corners
 * on every frame and normalizes them so startPt is the top-left corner. isClickedOnMe reuses the
 * last drawn corners, and the text helpers read both candles afresh, taking high, low, open or
 * close according to the start endpoint's type.
 */
package com.renbevel.espressomobile.chartEngine.tools;

import app.chart2.Candle;
import app.chart.Period;
import app.chart.ToolType;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import app.chart2.ValueProvider;

import com.renbevel.espressomobile.chartEngine.render.BasicToolRender;
import com.renbevel.espressomobile.chartEngine.study.params.Parameters;

import app.core.AppUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import chart.render.AbstractChartRenderer;

public class MeasureTool extends Line {

    private final String LOG_TAG = "MeasureTool";

    /**
     * Pixel corner for the start endpoint; after a draw it holds the rectangle's top-left corner
     * rather than the start endpoint's own position.
     */
    public Point startPt = null;

    /**
     * Pixel corner for the end endpoint; after a draw it holds the rectangle's bottom-right
     * corner.
     */
    public Point endPt = null;

    private float mTickSize;

    /**
     * Series start index that formRectangle passes to getActualEndPoint; draw passes its own
     * pstartIdx instead.
     */
    private int mStartSeries;

    /**
     * Label texts are rewritten by draw on every frame where both corners exist, so they describe
     * the most recently drawn state.
     */
    private String startDate;

    private String startPrice;

    private String endDate;

    private String endPrice;

    private Context context;

    public MeasureTool(Context ccontext, AbstractChartRenderer cchart, BasicToolRender cmyRender, String pid, String pname,
                       Parameters pparameters, ToolEndPoint pstart, ToolEndPoint pend,
                       int pstartSeries, float ptickSize, double cdoubleTap) {
        super(cchart, cmyRender, pid, pname, ToolType.MEASURE_TOOL, true, pstart, pend, true, cdoubleTap);
        mStartSeries = pstartSeries;
        mTickSize = ptickSize;
        context = ccontext;
        // Corners are computed only when both endpoints exist; otherwise startPt and endPt stay
        // null until a draw or formRectangle fills them.
        if (pstart != null && pend != null) {
            formRectangle(ccontext, pparameters);
        }
    }

    /**
     * Recomputes both corners from the endpoints with the stored series index and tick size;
     * neither argument is read, so callers pass null.
     */
    private void formRectangle(Context ccontext, Parameters pparameters) {
        startPt = getActualEndPoint(startPoint, mStartSeries, mTickSize);
        endPt = getActualEndPoint(endPoint, mStartSeries, mTickSize);
    }

    @Override
    public void draw(Canvas pcanvas, int pstartIdx, int pendIdx,
                     float pTickSize, boolean pIsSelected, float gapBetn_startOfChart_endOfCandle_X,
                     float gapBetn_startOfChart_endOfCandle_Y, float gapBetn_startOfTimeRow_endOfCandle_X,
                     float startOfChartY, int pperiod, Context ccontext, List<ValueProvider> pcandles, Rect prect) {
        super.draw(pcanvas, pstartIdx, pendIdx, pTickSize, pIsSelected,
                gapBetn_startOfChart_endOfCandle_X, gapBetn_startOfChart_endOfCandle_Y,
                gapBetn_startOfTimeRow_endOfCandle_X, startOfChartY, pperiod, ccontext, pcandles, prect);

        Paint lpen = render.getPenForToolDrawing(ccontext, pIsSelected);
        // Alpha 80 out of 255 makes the rectangle fill translucent over the candles.
        lpen.setAlpha(80);
        startPt = getActualEndPoint(
                startPoint, pstartIdx, pTickSize);
        endPt = getActualEndPoint(
                endPoint, pstartIdx, pTickSize);
        if (startPt != null && endPt != null) {
            int x1 = startPt.x;
            int x2 = endPt.x;
            int y1 = startPt.y;
            int y2 = endPt.y;
            // Swapping puts startPt at the top-left and endPt at the bottom-right, which drawRect
            // and isClickedOnMe rely on; x1 to y2 keep the unswapped values so the labels follow
            // the drag direction. Example: start (300, 80) and end (100, 200) give startPt (100,
            // 80) and endPt (300, 200).
            if (x1 > x2) {
                startPt.x = x2;
                endPt.x = x1;
            }

            if (y1 > y2) {
                startPt.y = y2;
                endPt.y = y1;
            }

            pcanvas.drawRect(startPt.x, startPt.y,
                    endPt.x, endPt.y, lpen);

            Paint lcopy = chart.render.getPenForLabelDraw(ccontext);
            lcopy.setColor(render.toolColor);
            // Both candles are looked up by their endpoint's xAXISindex, so dates follow the
            // endpoints and not the normalized corners.
            startDate = AppUtils.getInstance().formatTimestamp(((Candle) chart.series.items.get(startPoint.xAXISindex)).timestamp, "d/MMM/yy");
            endDate = AppUtils.getInstance().formatTimestamp(((Candle) chart.series.items.get(endPoint.xAXISindex)).timestamp, "d/MMM/yy");
            String numberOfDays = getDaysBetweenDates(pperiod);
            String priceDiff = getPriceDiff();
            // Below DAILYALL the value label gets the candle's hour and minute appended, with
            // seconds added for tick-by-tick; at DAILYALL and above only the value is shown and
            // the dates are drawn as separate lines.
            if (pperiod < Period.DAILYALL.getValue()) {
                if (pperiod == Period.TICK_BY_TICK.getValue()) {
                    startPrice = this.getTimeStamp(0, true, true);
                    endPrice = this.getTimeStamp(1, true, true);
                } else {
                    startPrice = this.getTimeStamp(0, true, false);
                    endPrice = this.getTimeStamp(1, true, false);
                }
            } else {
                startPrice = this.getTimeStamp(0, false, false);
                endPrice = this.getTimeStamp(1, false, false);
            }

            float startDateWidth = lcopy.measureText(startDate);
            float startPriceWidth = lcopy.measureText(String.valueOf(startPrice));

            float daysBetnWidth = lcopy.measureText(numberOfDays);
            float endDateWidth = lcopy.measureText(endDate);
            float endPriceWidth = lcopy.measureText(endPrice);
            float priceDiffWidth = lcopy.measureText(priceDiff);

            // For a left-to-right drag, start labels are right-aligned 20 px left of x1 and end
            // labels start 20 px right of x2, while the bar-count and price-change lines are
            // right-aligned 20 px inside x2.
            if (x1 < x2) {
                pcanvas.drawText("" + startPrice, (x1 - (startPriceWidth + 20)), (float) (y1 - 30), lcopy);
                pcanvas.drawText("" + endPrice, (float) (x2 + 20), (float) (y2 + 15), lcopy);

                if (pperiod >= Period.DAILYALL.getValue()) {
                    pcanvas.drawText("" + startDate, (x1 - (startDateWidth + 20)), (float) (y1), lcopy);
                    pcanvas.drawText("" + endDate, (float) (x2 + 20), (float) (y2 + 45), lcopy);
                }
                // Canvas y grows downward, so y1 < y2 means the end is lower on screen; the
                // summary lines then go below the end point, otherwise above it.
                if (y1 < y2) {
                    pcanvas.drawText("" + numberOfDays, x2 - (daysBetnWidth + 20), y2 + 35, lcopy);
                    pcanvas.drawText("" + priceDiff, x2 - (priceDiffWidth + 20), y2 + 70, lcopy);
                } else {
                    pcanvas.drawText("" + numberOfDays, x2 - (daysBetnWidth + 20), y2 - 20, lcopy);
                    pcanvas.drawText("" + priceDiff, x2 - (priceDiffWidth + 20), y2 - 60, lcopy);
                }
            } else {
                // A right-to-left drag mirrors the layout: start labels to the right of x1, end
                // labels right-aligned left of x2, summary lines to the right of x2.
                pcanvas.drawText("" + startPrice, x1 + 20, (float) (y1 + 15), lcopy);
                pcanvas.drawText("" + endPrice, (x2 - (endPriceWidth + 20)), (float) (y2 - 45), lcopy);

                if (pperiod >= Period.DAILYALL.getValue()) {
                    pcanvas.drawText("" + startDate, x1 + 20, (float) (y1 + 45), lcopy);
                    pcanvas.drawText("" + endDate, (x2 - (endDateWidth + 20)), (float) (y2 - 15), lcopy);
                }
                if (y1 < y2) {
                    pcanvas.drawText("" + numberOfDays, x2 + 30, y2 + 35, lcopy);
                    pcanvas.drawText("" + priceDiff, x2 + 30, y2 + 70, lcopy);
                } else {
                    pcanvas.drawText("" + numberOfDays, x2 + 10, y2 - 20, lcopy);
                    pcanvas.drawText("" + priceDiff, x2 + 10, y2 - 60, lcopy);
                }
            }
        }
    }

    /**
     * Builds the bar-count label, whose bracketed span depends on the period. Timestamps are in
     * seconds, hence the multiplication by 1000 for Date, and Calendar fields use the default time
     * zone.
     */
    private String getDaysBetweenDates(int pperiod) {
        final Calendar startCal = Calendar.getInstance();
        final Calendar endCal = Calendar.getInstance();
        long startstamp = ((Candle) chart.series.items.get(startPoint.xAXISindex)).timestamp;
        long endstamp = ((Candle) chart.series.items.get(endPoint.xAXISindex)).timestamp;
        Date startDate = new Date(startstamp * 1000);
        Date endDate = new Date(endstamp * 1000);
        startCal.setTime(startDate);
        endCal.setTime(endDate);
        int startId = startPoint.xAXISindex;
        int endId = endPoint.xAXISindex;
        int bars = 0;
        // Bars are the absolute index difference, so index 10 to index 3 gives " 7 Bars(".
        bars = startId > endId ? startId - endId : endId - startId;
        String numberOfDays = " " + bars + " Bars(";
        long daysBetnDates = 0;
        if (startstamp > endstamp) {
            daysBetnDates = startstamp - endstamp;
        } else {
            daysBetnDates = endstamp - startstamp;
        }
        // Example: a 10-day gap is 864000 s, giving 1 whole week and (864000 % 604800) / 86400 = 3
        // days, printed as 1w,3d). When both counts are zero the brackets stay empty.
        if (pperiod == Period.DAILYALL.getValue()) {
            long NUM_SECONDS_IN_WEEK = 60 * 60 * 24 * 7;
            long weeks = daysBetnDates / NUM_SECONDS_IN_WEEK;
            if (weeks != 0) {
                numberOfDays = numberOfDays + weeks + "w";
            }
            long NUM_SECONDS_IN_DAY = 60 * 60 * 24;
            long days = (daysBetnDates % NUM_SECONDS_IN_WEEK) / NUM_SECONDS_IN_DAY;
            if (weeks != 0 && days != 0) {
                numberOfDays = numberOfDays + ",";
            }
            if (days != 0) {
                numberOfDays = numberOfDays + days + "d";
            }
            numberOfDays = numberOfDays + ")";
        } else if (pperiod == Period.WEEKLY.getValue()) {
            // fromCal is never later than toCal, so diffMonth is not negative before any
            // borrowing.
            Calendar fromCal = startstamp > endstamp ? endCal : startCal;
            Calendar toCal = startstamp > endstamp ? startCal : endCal;
            int diffYear = toCal.get(Calendar.YEAR) - fromCal.get(Calendar.YEAR);
            int diffMonth = diffYear * 12 + toCal.get(Calendar.MONTH) - fromCal.get(Calendar.MONTH);
            // Only the occurrence of the weekday within its month is compared, counted from the
            // earlier candle to the later one; a month is borrowed when the later occurrence is
            // the smaller one.
            int week = toCal.get(Calendar.DAY_OF_WEEK_IN_MONTH) - fromCal.get(Calendar.DAY_OF_WEEK_IN_MONTH);
            // Example: from the second Wednesday of a 31-day January (day 8) to the first
            // Wednesday of March gives diffMonth 2 and week -1; borrowing makes diffMonth 1 and
            // week -1 + (31 - 8) / 7 + 2 = 4, printed as 1m,4w).
            if (week < 0) {
                diffMonth--;
                // the occurrences of the earlier candle's weekday in its month
                week += (fromCal.getActualMaximum(Calendar.DAY_OF_MONTH) - fromCal.get(Calendar.DAY_OF_MONTH)) / 7
                        + fromCal.get(Calendar.DAY_OF_WEEK_IN_MONTH);
            }
            if (diffMonth != 0) {
                numberOfDays = numberOfDays + diffMonth + "m";
                if (week != 0) {
                    numberOfDays = numberOfDays + "," + Math.abs(week) + "w)";
                } else {
                    numberOfDays = numberOfDays + ")";
                }
            } else {
                numberOfDays = numberOfDays + "" + Math.abs(week) + "w)";
            }
        } else if (pperiod == Period.MONTHLY.getValue() || pperiod == Period.QUATERLY.getValue() || pperiod == Period.HALFYEARLY.getValue() || pperiod == Period.YEARLY.getValue()) {
            // Unlike the weekly branch this takes the absolute month difference, so endpoint order
            // does not matter. Example: March 2020 to June 2021 gives 12 + 5 - 2 = 15 months,
            // printed as 1y,3m); exactly 12 months prints 1y).
            int diffYear = endCal.get(Calendar.YEAR) - startCal.get(Calendar.YEAR);
            int diffMonth = Math.abs(diffYear * 12 + endCal.get(Calendar.MONTH) - startCal.get(Calendar.MONTH));
            if (diffMonth >= 12) {
                int years = diffMonth / 12;
                int months = diffMonth % 12;
                if (years != 0) {
                    numberOfDays = numberOfDays + years + "y";
                    if (months != 0) {
                        numberOfDays = numberOfDays + "," + months + "m)";
                    } else {
                        numberOfDays = numberOfDays + ")";
                    }
                }
            } else {
                // Below twelve months the difference is printed as is, regardless of which
                // candle is earlier.
                numberOfDays = numberOfDays + diffMonth + "m)";
            }
        } else if (pperiod == 0 || pperiod >= Period.DAILYALL.getValue()) {
            // The quotient of the span by 60 is printed with min and the remainder with sec: 125 s
            // gives 2min,5sec), 45 s gives 45sec).
            int seconds = (int) (daysBetnDates / 60);
            int mins = (int) (daysBetnDates % 60);
            if (seconds > 0) {
                numberOfDays = numberOfDays + seconds + "min,";
                numberOfDays = numberOfDays + mins + "sec)";
            } else {
                numberOfDays = numberOfDays + "" + mins + "sec)";
            }
        } else {
            // This span is shown in hours and minutes with leftover seconds dropped: 5430 s is 90
            // whole minutes, printed as 1h,30min).
            int seconds = (int) (daysBetnDates / 60);
            int mins = (seconds / 60);
            seconds = seconds % 60;
            if (mins > 0) {
                numberOfDays = numberOfDays + mins + "h,";
                numberOfDays = numberOfDays + "" + seconds + "min)";
            } else {
                numberOfDays = numberOfDays + seconds + "min)";
            }
        }
        return numberOfDays;
    }

    /**
     * Returns the change from the start candle to the end candle, reading the same field from both
     * as chosen by the start endpoint's type, with close as the fallback. Example: 100 to 110
     * gives 10.00(10.00%); a first value of 0 makes the percentage non-finite.
     */
    private String getPriceDiff() {
        String value = "";
        float firstTouch;
        float secondTouch;

        if (startPoint.endPointType == EndPointType_OHLC.HIGH) {
            firstTouch = ((Candle) chart.series.items.get(startPoint.xAXISindex)).high;
            secondTouch = ((Candle) chart.series.items.get(endPoint.xAXISindex)).high;
        } else if (startPoint.endPointType == EndPointType_OHLC.LOW) {
            firstTouch = ((Candle) chart.series.items.get(startPoint.xAXISindex)).low;
            secondTouch = ((Candle) chart.series.items.get(endPoint.xAXISindex)).low;
        } else if (startPoint.endPointType == EndPointType_OHLC.OPEN) {
            firstTouch = ((Candle) chart.series.items.get(startPoint.xAXISindex)).open;
            secondTouch = ((Candle) chart.series.items.get(endPoint.xAXISindex)).open;
        } else if (startPoint.endPointType == EndPointType_OHLC.CLOSE) {
            firstTouch = ((Candle) chart.series.items.get(startPoint.xAXISindex)).close;
            secondTouch = ((Candle) chart.series.items.get(endPoint.xAXISindex)).close;
        } else {
            firstTouch = ((Candle) chart.series.items.get(startPoint.xAXISindex)).close;
            secondTouch = ((Candle) chart.series.items.get(endPoint.xAXISindex)).close;
        }

        float priceDiff = secondTouch - firstTouch;
        float percentDiff = (secondTouch / firstTouch - 1) * 100;
        value = "" + String.format("%.2f", priceDiff) + "(" + String.format("%.2f", percentDiff) + "%)";
        return value;
    }

    @Override
    public void setEndPointType(EndPointType_OHLC pendPointType) {
        // Changing the endpoint type in the base class is followed by a corner recomputation so
        // startPt and endPt match the new type.
        super.setEndPointType(pendPointType);
        formRectangle(null, null);
    }

    @Override
    public boolean isClickedOnMe(int pperiod, int pCandleIdx, float pTickSize, float pclickXFromScreen,
                                 float pclickYFromScreen, float gapBetn_startOfChart_startOfTimeRow_X, float startOfChartY,
                                 float gapBetn_startOfChart_endOfCandle_X, float gapBetn_startOfChart_endOfCandle_Y) {
        // A hidden tool never reports a hit, even for clicks inside its rectangle.
        if (!isVisible) {
            return false;
        }
        boolean isClicked = super.isClickedOnMe(pperiod, pCandleIdx, pTickSize, pclickXFromScreen,
                pclickYFromScreen, gapBetn_startOfChart_startOfTimeRow_X, startOfChartY,
                gapBetn_startOfChart_endOfCandle_X, gapBetn_startOfChart_endOfCandle_Y);
        // startPt and endPt are refreshed on every draw, so this hit test uses the normalized
        // rectangle from the most recent frame; before any draw, or when either endpoint was
        // null, only the line hit test applies.
        if (startPt != null && endPt != null && startPt.x < pclickXFromScreen && endPt.x > pclickXFromScreen) {
            // Bounds are strict, so a click exactly on an edge counts only if the base line hit
            // test accepted it.
            if (startPt.y < pclickYFromScreen && endPt.y > pclickYFromScreen) {
                isClicked = true;
            }
        }
        return isClicked;
    }

    @Override
    public void move(ToolEndPoint pclickLoc, int pperiod, float pTickWidth,
                     int pIndexOfMyCandle, float pstartValOfMyCandle, int pcp) {
        super.move(pclickLoc, pperiod, pTickWidth, pIndexOfMyCandle, pstartValOfMyCandle, pcp);
        // Corners are recomputed after the base move; any exception from that is caught and
        // dropped, so the move itself still stands.
        try {
            formRectangle(null, null);
        } catch (Exception e) {
        }

    }

    @Override
    public void setCoOrdinates(ToolEndPoint pstartPt, ToolEndPoint pendPt) {
        // Only the candle index and actual Y value are copied; each endpoint keeps its own
        // endPointType, and both arguments must be non-null.
        startPoint.xAXISindex = pstartPt.xAXISindex;
        startPoint.actualYVal = pstartPt.actualYVal;

        endPoint.xAXISindex = pendPt.xAXISindex;
        endPoint.actualYVal = pendPt.actualYVal;

        formRectangle(null, null);
    }

    /**
     * Returns the selected value of the start candle for index 0 and of the end candle for any
     * other index, both read using the start endpoint's type. With show it appends (hour:minute),
     * and with mins also :second; fields are not zero-padded, so 09:05:07 prints as (9:5:7).
     */
    private String getTimeStamp(int index, boolean show, boolean mins) {
        Calendar mCalendar = Calendar.getInstance();
        String time;
        long stamp;
        float number;
        if (index == 0) {
            if (startPoint.endPointType == EndPointType_OHLC.HIGH) {
                number = ((Candle) chart.series.items.get(startPoint.xAXISindex)).high;
            } else if (startPoint.endPointType == EndPointType_OHLC.LOW) {
                number = ((Candle) chart.series.items.get(startPoint.xAXISindex)).low;
            } else if (startPoint.endPointType == EndPointType_OHLC.OPEN) {
                number = ((Candle) chart.series.items.get(startPoint.xAXISindex)).open;
            } else if (startPoint.endPointType == EndPointType_OHLC.CLOSE) {
                number = ((Candle) chart.series.items.get(startPoint.xAXISindex)).close;
            } else {
                number = ((Candle) chart.series.items.get(startPoint.xAXISindex)).close;
            }
            time = String.valueOf(number);
            stamp = ((Candle) chart.series.items.get(startPoint.xAXISindex)).timestamp;
        } else {
            if (startPoint.endPointType == EndPointType_OHLC.HIGH) {
                number = ((Candle) chart.series.items.get(endPoint.xAXISindex)).high;
            } else if (startPoint.endPointType == EndPointType_OHLC.LOW) {
                number = ((Candle) chart.series.items.get(endPoint.xAXISindex)).low;
            } else if (startPoint.endPointType == EndPointType_OHLC.OPEN) {
                number = ((Candle) chart.series.items.get(endPoint.xAXISindex)).open;
            } else if (startPoint.endPointType == EndPointType_OHLC.CLOSE) {
                number = ((Candle) chart.series.items.get(endPoint.xAXISindex)).close;
            } else {
                number = ((Candle) chart.series.items.get(endPoint.xAXISindex)).close;
            }
            time = String.valueOf(number);
            stamp = ((Candle) chart.series.items.get(endPoint.xAXISindex)).timestamp;
        }
        if (show) {
            mCalendar.setTime(new Date(stamp * 1000));
            time = time + "(" + mCalendar.get(Calendar.HOUR_OF_DAY) + ":" + mCalendar.get(Calendar.MINUTE);
            if (mins) {
                time = time + ":" + mCalendar.get(Calendar.SECOND);
            }
            time = time + ")";
        }
        return time;
    }
}
