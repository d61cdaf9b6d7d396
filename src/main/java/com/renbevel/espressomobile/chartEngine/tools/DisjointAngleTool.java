/*
 * Draws a slope-angle line with one companion line and a translucent fill between them, and keeps
 * the two in step while the user drags. fromdisjointAngle builds the companion as a Line in
 * mTools. It uses the stored first and extra points, or, when given null parameters, derives the
 * companion from the main line's pixel slope. It then points mFirstPoint and mExtraPoint at that
 * line's endpoints. CheckforEndPointClicked records in isExtratoolMove whether a touch grabbed a
 * companion endpoint, and move reads that flag to pick which points shift, so the check must run
 * before each drag. getParams and getValuesFromSharedPrefsParams save the four points, their bar
 * timestamps and style settings into Parameters.
 */
package com.renbevel.espressomobile.chartEngine.tools;

import app.chart.ToolType;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;

import com.renbevel.espressomobile.chartEngine.render.BasicToolRender;
import com.renbevel.espressomobile.chartEngine.study.params.Param;
import com.renbevel.espressomobile.chartEngine.study.params.Parameters;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;

import chart.render.AbstractChartRenderer;

import app.chart2.ValueProvider;
import app.chart2.Candle;

public final class DisjointAngleTool extends SlopeAngleLine {


    private final String LOG_TAG = "Disjoint Angle";
    /**
     * Companion lines; fromdisjointAngle clears this list and adds a single Line when it succeeds,
     * and draw casts every entry to Line.
     */
    public List<AbstractTool> mTools = new ArrayList<>();
    /**
     * Endpoint objects of the companion line; move compares the selected endpoint to these by
     * reference, so they must be the very objects the child line holds.
     */
    public ToolEndPoint mFirstPoint;
    public ToolEndPoint mExtraPoint;
    /**
     * startSeries and tickSize are only passed on to getActualEndPoint when endpoints are turned
     * into pixels to derive the companion line.
     */
    private int startSeries;
    private float tickSize;
    /**
     * Set by CheckforEndPointClicked: true when the touch landed on mFirstPoint or mExtraPoint,
     * false when it fell through to the parent's check; move reads it to choose its branch.
     */
    private boolean isExtratoolMove;

    public DisjointAngleTool(AbstractChartRenderer chart, BasicToolRender toolRenderer, String toolKey, Parameters parameters, ToolEndPoint startEndPoint, ToolEndPoint endPoint, ToolEndPoint firstPoint, ToolEndPoint extraPoint, ToolType toolType, int startSeries, float tickSize, double toolperiod) {
        super(chart, toolRenderer, toolKey, toolKey, toolType, true, startEndPoint, endPoint, true, toolperiod);

        this.startSeries = startSeries;
        this.tickSize = tickSize;
        this.mFirstPoint = firstPoint;
        this.mExtraPoint = extraPoint;
        // Runs last so that the endpoints, startSeries and tickSize it reads are already assigned;
        // non-null parameters rebuild the companion from firstPoint and extraPoint, null derives
        // it from the main line.
        fromdisjointAngle(parameters);
    }

    private void drawPoly(Canvas canvas, Paint paint, Point[] points) {
        // Fewer than two points cannot form an edge, so nothing is drawn.
        if (points.length < 2)
            return;
        paint.setStyle(Paint.Style.FILL);
        paint.setDither(true);

        Path polyPath = new Path();

        polyPath.moveTo(points[0].x, points[0].y);
        // The loop starts with points[0] again, adding a zero-length segment; the final lineTo
        // closes the outline back to the first vertex before the fill.
        for (Point point : points) {
            polyPath.lineTo(point.x, point.y);
        }
        polyPath.lineTo(points[0].x, points[0].y);
        canvas.drawPath(polyPath, paint);
    }

    private void fromdisjointAngle(Parameters parameters) {
        // Clearing first keeps at most one companion in the list, since each branch below adds
        // exactly one Line.
        mTools.clear();

        try {
            // Only nullness is checked; the contents of parameters are never read here.
            if (parameters == null) {


                // Pixel positions of the main line, so the slope below is in screen pixels, not
                // price units.
                Point startPoint = getActualEndPoint(this.startPoint, startSeries, tickSize);
                Point endPoint = getActualEndPoint(this.endPoint, startSeries, tickSize);

                float slope = 0f;
                // Endpoints at the same x would divide by zero, so they are treated as a flat
                // line.
                if (startPoint.x == endPoint.x)
                    slope = 0f;
                else {
                    slope = ((float) (endPoint.y - startPoint.y)) / ((float) (endPoint.x - startPoint.x));
                }


                // A flat main line gets a companion shifted 5 pixels in y at both ends, converted
                // back to values with pixelToValue, so the two stay parallel.
                if (slope == 0.0f)
                {
                    float value1 = chart.pixelToValue(startPoint.y + 5);
                    ToolEndPoint tempStartEndPoint = new ToolEndPoint(this.startPoint.xAXISindex, value1, ToolEndStyle.NONE);

                    float value2 = chart.pixelToValue(endPoint.y + 5);
                    ToolEndPoint tempendPoint = new ToolEndPoint(this.endPoint.xAXISindex, value2, ToolEndStyle.NONE);

                    AbstractTool isLine = new Line(chart, render, getKey(), "", ToolType.LINE, true, tempStartEndPoint, tempendPoint, true, this.toolPeriod);

                    isLine.isVisible = true;
                    isLine.startPoint.toolEndStyle = ToolEndStyle.CIRCLE;
                    isLine.endPoint.toolEndStyle = ToolEndStyle.CIRCLE;

                    // In this branch mFirstPoint sits at the main start's bar and mExtraPoint at
                    // the main end's bar.
                    mFirstPoint = isLine.startPoint;
                    mExtraPoint = isLine.endPoint;

                    mTools.add(isLine);
                } else {
                    // Negating the slope makes the companion mirror the main line instead of
                    // running parallel to it.
                    float slope_internal = -(slope);
                    ToolEndPoint tempStartEndPoint;
                    ToolEndPoint tempendPoint;

                    // The 5 here is in value units, not pixels: the companion's anchor goes 5
                    // below the main end's value when the start is higher than the end, and 5
                    // above otherwise.
                    if (this.startPoint.actualYVal > this.endPoint.actualYVal) {
                        float value1 = this.endPoint.actualYVal;
                        tempendPoint = new ToolEndPoint(this.endPoint.xAXISindex, value1 - 5, ToolEndStyle.NONE);

                        Point tempEndPoint = getActualEndPoint(tempendPoint, startSeries, tickSize);

                        // lY is the companion's pixel y at the main start's x, on a line through
                        // tempEndPoint with slope slope_internal; e.g. start (100,200) and end
                        // (200,100) give slope -1 and slope_internal 1, so a tempEndPoint of
                        // (200,110) yields lY = 110 - 1*(200-100) = 10.
                        float lY = tempEndPoint.y - slope_internal * (tempEndPoint.x - startPoint.x);
                        float value = chart.pixelToValue(lY);
                        tempStartEndPoint = new ToolEndPoint(this.startPoint.xAXISindex, value, ToolEndStyle.NONE);
                    } else {
                        float value1 = this.endPoint.actualYVal;
                        tempendPoint = new ToolEndPoint(this.endPoint.xAXISindex, value1 + 5, ToolEndStyle.NONE);

                        Point tempEndPoint = getActualEndPoint(tempendPoint, startSeries, tickSize);

                        float lY = tempEndPoint.y - slope_internal * (tempEndPoint.x - startPoint.x);
                        float value = chart.pixelToValue(lY);
                        tempStartEndPoint = new ToolEndPoint(this.startPoint.xAXISindex, value, ToolEndStyle.NONE);
                    }


                    // Unlike the flat branch, the companion starts at the main end's bar and ends
                    // at the main start's bar, so mFirstPoint lies on the end side and mExtraPoint
                    // on the start side.
                    AbstractTool isLine = new Line(chart, render, getKey(), "", ToolType.LINE, true, tempendPoint, tempStartEndPoint, true, this.toolPeriod);

                    isLine.isVisible = true;
                    isLine.startPoint.toolEndStyle = ToolEndStyle.CIRCLE;
                    isLine.endPoint.toolEndStyle = ToolEndStyle.CIRCLE;

                    mFirstPoint = isLine.startPoint;
                    mExtraPoint = isLine.endPoint;

                    mTools.add(isLine);
                }
            } else {
                // Restored case: the companion is built straight from the first and extra points
                // handed to the constructor.
                AbstractTool abstractTool = new Line(chart, render, getKey(), "", ToolType.LINE, true, mFirstPoint, mExtraPoint, true, this.toolPeriod);
                abstractTool.isVisible = true;
                abstractTool.startPoint.toolEndStyle = ToolEndStyle.CIRCLE;
                abstractTool.endPoint.toolEndStyle = ToolEndStyle.CIRCLE;

                mTools.add(abstractTool);
                // Re-pointing the fields at the line's own endpoints keeps the reference checks in
                // move and the points returned by CheckforEndPointClicked matching what the line
                // holds.
                mFirstPoint = abstractTool.startPoint;
                mExtraPoint = abstractTool.endPoint;
            }


        } catch (Exception e) {
        }
    }

    @Override
    public ToolEndPoint CheckforEndPointClicked(int firstDisplayedLocationIndex, int lastDisplayedLocationIndex, float widthOfOneScalestep, float touchX, float touchY, float allowedRange) {
        // Companion endpoints are tested before the parent's check, mFirstPoint first, so when
        // both lie in range mFirstPoint wins; a point left of the first visible bar is skipped,
        // and lastDisplayedLocationIndex is not tested.
        int xFirstPoint = this.mFirstPoint.xAXISindex;

        if (xFirstPoint >= firstDisplayedLocationIndex) {
            float pixelFirstPoint = chart.valueToPixel(this.mFirstPoint.actualYVal);

            // Bar position in pixels: index 12 with first visible bar 10 and a 20-pixel step gives
            // (12-10+1)*20 = 60.
            float xTouch = (xFirstPoint - firstDisplayedLocationIndex + 1) * widthOfOneScalestep;
            float yTouch = pixelFirstPoint;

            float xDiff = Math.abs(xTouch - touchX);
            float yDiff = Math.abs(yTouch - touchY);

            // A fixed 80-pixel box on each axis is used for companion points; allowedRange only
            // matters in the parent's check.
            if (xDiff <= 80 && yDiff <= 80) {
                isExtratoolMove = true;
                return this.mFirstPoint;
            } else {
                int xExtraPoint = this.mExtraPoint.xAXISindex;
                if (xExtraPoint >= firstDisplayedLocationIndex) {
                    float pixelExtraPoint = chart.valueToPixel(this.mExtraPoint.actualYVal);

                    xTouch = (xExtraPoint - firstDisplayedLocationIndex + 1) * widthOfOneScalestep;
                    yTouch = pixelExtraPoint;

                    xDiff = Math.abs(xTouch - touchX);
                    yDiff = Math.abs(yTouch - touchY);

                    if (xDiff <= 80 && yDiff <= 80) {
                        isExtratoolMove = true;
                        return this.mExtraPoint;
                    } else {
                        // Clearing the flag on fallback makes move treat the drag as one of the
                        // main line or the whole tool.
                        isExtratoolMove = false;
                        return super.CheckforEndPointClicked(firstDisplayedLocationIndex, lastDisplayedLocationIndex, widthOfOneScalestep, touchX, touchY, allowedRange);
                    }
                } else {
                    isExtratoolMove = false;
                    return super.CheckforEndPointClicked(firstDisplayedLocationIndex, lastDisplayedLocationIndex, widthOfOneScalestep, touchX, touchY, allowedRange);
                }
            }

        } else {
            int xExtraPoint = this.mExtraPoint.xAXISindex;
            if (xExtraPoint >= firstDisplayedLocationIndex) {
                float pixelExtraPoint = chart.valueToPixel(this.mExtraPoint.actualYVal);

                float xTouch = (xExtraPoint - firstDisplayedLocationIndex + 1) * widthOfOneScalestep;
                float yTouch = pixelExtraPoint;

                float xDiff = Math.abs(xTouch - touchX);
                float yDiff = Math.abs(yTouch - touchY);

                if (xDiff <= 80 && yDiff <= 80) {
                    isExtratoolMove = true;
                    return this.mExtraPoint;
                } else {
                    isExtratoolMove = false;
                    return super.CheckforEndPointClicked(firstDisplayedLocationIndex, lastDisplayedLocationIndex, widthOfOneScalestep, touchX, touchY, allowedRange);
                }
            } else {
                isExtratoolMove = false;
                return super.CheckforEndPointClicked(firstDisplayedLocationIndex, lastDisplayedLocationIndex, widthOfOneScalestep, touchX, touchY, allowedRange);
            }
        }


    }

    @Override
    public void draw(Canvas canvas, int firstDisplayedLocationIndex, int lastDisplayedLocationIndex, float widthOfOneScalestep, boolean isInAddOrEditLinesMode, float topY, float bottomY, float actualScalePriceY, float tickSize, int tickPeriod, Context context, List<ValueProvider> data, Rect drawingArea) {
        // The parent draws the main line first, so the companion and the fill are painted over it.
        super.draw(canvas, firstDisplayedLocationIndex, lastDisplayedLocationIndex, widthOfOneScalestep, isInAddOrEditLinesMode, topY, bottomY, actualScalePriceY, tickSize, tickPeriod, context, data, drawingArea);
        int startDx = 0, startDy = 0, endDx = 0, endDy = 0;
        if (mTools != null && mTools.size() > 0) {
            for (AbstractTool tool : mTools) {
                // The companion copies the main line's left and right extension on every frame, so
                // toggling extension on the tool carries over.
                if (this.isLeftExtended) {
                    tool.isLeftExtended = true;
                } else {
                    tool.isLeftExtended = false;
                }

                if (this.isRightExtended) {
                    tool.isRightExtended = true;
                } else {
                    tool.isRightExtended = false;
                }
                // Only the start style is reset here; the end keeps whatever style it already has.
                tool.startPoint.toolEndStyle = ToolEndStyle.CIRCLE;

                if (tool.isVisible) {
                    tool.draw(canvas, firstDisplayedLocationIndex, lastDisplayedLocationIndex, widthOfOneScalestep, isInAddOrEditLinesMode, topY, bottomY, actualScalePriceY, tickSize, tickPeriod, context, data, drawingArea);
                }

                // Direct cast: every entry fromdisjointAngle adds is a Line, and any other type
                // would throw ClassCastException here.
                Line line = (Line) tool;
                Point isStartPoint = line.getXYCordinatefromEndPoint(true, firstDisplayedLocationIndex, lastDisplayedLocationIndex, widthOfOneScalestep, actualScalePriceY);
                Point isEndPoint = line.getXYCordinatefromEndPoint(false, firstDisplayedLocationIndex, lastDisplayedLocationIndex, widthOfOneScalestep, actualScalePriceY);

                // Only the last tool's coordinates survive the loop; with the single companion
                // fromdisjointAngle creates, these are its two ends.
                startDx = isStartPoint.x;
                startDy = isStartPoint.y;

                endDx = isEndPoint.x;
                endDy = isEndPoint.y;
            }

            Paint paint = render.getPenForToolDrawing(context, isInAddOrEditLinesMode);
            // Alpha 40 of 255 makes the fill translucent so whatever lies under it stays visible.
            paint.setAlpha(40);


            Point isStartPoint = this.getXYCordinatefromEndPoint(true, firstDisplayedLocationIndex, lastDisplayedLocationIndex, widthOfOneScalestep, actualScalePriceY);
            Point tempStartPoint = new Point(isStartPoint.x, isStartPoint.y);

            Point isEndPoint = this.getXYCordinatefromEndPoint(false, firstDisplayedLocationIndex, lastDisplayedLocationIndex, widthOfOneScalestep, actualScalePriceY);
            Point tempEndPoint = new Point(isEndPoint.x, isEndPoint.y);


            Point istartPoint = new Point(tempStartPoint.x, tempStartPoint.y);
            Point etartPoint = new Point(tempEndPoint.x, tempEndPoint.y);
            Point isFstartPoint = new Point(endDx, endDy);
            Point isFendPoint = new Point(startDx, startDy);

            // Vertices go main start, main end, companion end, companion start; in the flat case
            // that traces the band between the two parallel lines.
            Point[] polyPoints = {istartPoint, etartPoint, isFstartPoint, isFendPoint};

            drawPoly(canvas, paint, polyPoints);
        }
    }

    @Override
    public Parameters getParams(List<ValueProvider> data, int currentPeriod, Parameters p) {
        Parameters toolParameters;

        try {
            toolParameters = new Parameters();
            toolParameters.Add("pricetype", new Param(chart.plotArea.period));
            toolParameters.Add("tooltype", new Param(toolType));
            toolParameters.Add("toolkey", new Param(this.key));
            toolParameters.Add("chartkey", new Param(chart.identifier));
            toolParameters.Add("toolcolor", new Param(render.toolColor));

            // Live points are saved only when the start index lies inside the loaded series, that
            // bar is a Candle and the tool was last moved in currentPeriod; otherwise the stored p
            // is copied through.
            if (this.startPoint.xAXISindex < chart.series.items.size() && chart.series.items.get(this.startPoint.xAXISindex) instanceof Candle && (this.tempToolPeriod == currentPeriod)) {
                toolParameters.Add("startpoint", new Param(this.startPoint));
                toolParameters.Add("endpoint", new Param(this.endPoint));
                toolParameters.Add("firstpoint", new Param(this.mFirstPoint));
                toolParameters.Add("extrapoint", new Param(this.mExtraPoint));

                // data is assumed to be indexed the same way as chart.series.scaleSteps. A point
                // beyond the last loaded bar keeps its index but gets no date-time.
                toolParameters.Add("startpointdatetime", new Param(((Candle) (data.get(startPoint.xAXISindex))).timestamp));
                toolParameters.Add("startpointdatetimeposition", new Param(this.getIndexPositionFromPointIndex(((Candle) (data.get(startPoint.xAXISindex))).timestamp, startPoint.xAXISindex, data)));

                // The same guard repeats for each of the remaining three points.
                if (endPoint.xAXISindex < data.size() && data.get(endPoint.xAXISindex) instanceof Candle) {
                    toolParameters.Add("endpointdatetime", new Param(((Candle) (data.get(endPoint.xAXISindex))).timestamp));
                    toolParameters.Add("endpointdatetimeposition", new Param(this.getIndexPositionFromPointIndex(((Candle) (data.get(endPoint.xAXISindex))).timestamp, endPoint.xAXISindex, data)));
                }

                if (mFirstPoint.xAXISindex < data.size() && data.get(mFirstPoint.xAXISindex) instanceof Candle) {
                    toolParameters.Add("firstpointdatetime", new Param(((Candle) (data.get(mFirstPoint.xAXISindex))).timestamp));
                    toolParameters.Add("firstpointdatetimeposition", new Param(this.getIndexPositionFromPointIndex(((Candle) (data.get(mFirstPoint.xAXISindex))).timestamp, mFirstPoint.xAXISindex, data)));
                }

                if (mExtraPoint.xAXISindex < data.size() && data.get(mExtraPoint.xAXISindex) instanceof Candle) {
                    toolParameters.Add("extrapointdatetime", new Param(((Candle) (data.get(mExtraPoint.xAXISindex))).timestamp));
                    toolParameters.Add("extrapointdatetimeposition", new Param(this.getIndexPositionFromPointIndex(((Candle) (data.get(mExtraPoint.xAXISindex))).timestamp, mExtraPoint.xAXISindex, data)));
                }

            } else {
                // With no stored p, only the common style and extension keys below are written.
                if (p != null) {
                    getValuesFromSharedPrefsParams(toolParameters, p);
                }
            }

            toolParameters.Add("strokewidth", new Param(render.strokeWidth));
            toolParameters.Add("strokewidthatselection", new Param(render.strokeWidthAtSelection));
            toolParameters.Add("labelcolor", new Param(render.labelColor));
            toolParameters.Add("labeltextsize", new Param(render.labelTextSize));
            toolParameters.Add("labelformat", new Param(render.labelFormat));

            toolParameters.Add("isLeftExtended", new Param(this.isLeftExtended));
            toolParameters.Add("isRightExtended", new Param(this.isRightExtended));
        } catch (Exception e) {
            // Any failure, such as a missing stored key, turns the whole result into null.
            e.getMessage();
            return null;
        }

        return toolParameters;
    }

    @Override
    public void getValuesFromSharedPrefsParams(Parameters toolParameters, Parameters p) {
        // The parent copies the main line's keys first; this adds the companion's two points and
        // their timestamps.
        super.getValuesFromSharedPrefsParams(toolParameters, p);

        int value;
        long dt_long_firstPoint;
        long dt_long_extraPoint;

        // Gson yields a LinkedTreeMap for a JSON object parsed without a concrete type, so the
        // stored points are rebuilt into ToolEndPoint here.
        toolParameters.Add("firstpoint", new Param(new ToolEndPoint((LinkedTreeMap) p.GetValue("firstpoint"))));
        toolParameters.Add("extrapoint", new Param(new ToolEndPoint((LinkedTreeMap) p.GetValue("extrapoint"))));


        // Gson parses untyped JSON numbers as Double, hence the cast before longValue; a missing
        // timestamp makes this throw, which getParams turns into null.
        dt_long_firstPoint = ((Double) (p.GetValue("firstpointdatetime"))).longValue();
        toolParameters.Add("firstpointdatetime", new Param(dt_long_firstPoint));

        // A missing position defaults to 0; otherwise its text is parsed as a float and rounded,
        // so "12.0" becomes 12.
        value = p.GetValue("firstpointdatetimeposition") != null ? Math.round(Float.valueOf(p.GetValue("firstpointdatetimeposition").toString())) : 0;
        toolParameters.Add("firstpointdatetimeposition", new Param(value));

        dt_long_extraPoint = ((Double) p.GetValue("extrapointdatetime")).longValue();
        toolParameters.Add("extrapointdatetime", new Param(dt_long_extraPoint));

        value = p.GetValue("extrapointdatetimeposition") != null ? Math.round(Float.valueOf(p.GetValue("extrapointdatetimeposition").toString())) : 0;
        toolParameters.Add("extrapointdatetimeposition", new Param(value));

    }

    @Override
    public boolean isClickedOnMe(int firstDisplayedLocationIndex, int lastDisplayedLocationIndex, float widthOfOneScalestep, float touchX, float touchY, float topY, float bottomY, float actualScalePriceY, float tickSize) {
        // A hidden tool never reports a hit, not even on its companion.
        if (!isVisible)
            return false;
        boolean isClicked = super.isClickedOnMe(firstDisplayedLocationIndex, lastDisplayedLocationIndex, widthOfOneScalestep, touchX, touchY, topY, bottomY, actualScalePriceY, tickSize);
        if (isClicked)
            return isClicked;

        // Companions are tested only after the parent misses; an exception here leaves isClicked
        // at its last value.
        try {

            if (mTools != null) {
                for (AbstractTool tool : mTools) {
                    isClicked = tool.isClickedOnMe(firstDisplayedLocationIndex, lastDisplayedLocationIndex, widthOfOneScalestep, touchX, touchY, topY, bottomY, actualScalePriceY, tickSize);
                    if (isClicked)
                        break;
                }
            }

        } catch (Exception exc) {
            exc.getMessage();
        }

        return isClicked;
    }

    @Override
    public void move(ToolEndPoint endPointSelected, int selectedSeriesIndexValue, float currentYtouch, int actualtSelectedSeriesIndexValue, float lastTouchY, int currentPeriod) {
        // Recording the period here lets getParams treat the live points as current for that
        // period.
        this.tempToolPeriod = currentPeriod;

        // The branch depends on the flag CheckforEndPointClicked set for this touch.
        if (isExtratoolMove) {

            if (endPointSelected != null && endPointSelected == mFirstPoint) {

                if (mTools != null) {
                    float lineValue = 0f;
                    for (AbstractTool tool : mTools) {
                        // lineValue is the value change between the last and current touch rows:
                        // dragging from 300 to 310 where pixelToValue gives 101.5 and 101.0 yields
                        // -0.5.
                        lineValue = chart.pixelToValue((currentYtouch)) - chart.pixelToValue((lastTouchY));

                        // Dragging mFirstPoint shifts the whole companion up or down by lineValue
                        // without changing its bars.
                        float tempnewYVal = tool.startPoint.actualYVal + lineValue;
                        tool.startPoint.actualYVal = tempnewYVal;

                        // Points tied to a bar price field are re-resolved through getValueAt at
                        // their bar instead of keeping the raw shifted value.
                        if (tool.startPoint.endPointType != EndPointType_OHLC.NONE)
                            tool.startPoint.actualYVal = chart.getValueAt(tool.startPoint.xAXISindex, tempnewYVal, tool.startPoint.endPointType);

                        tempnewYVal = tool.endPoint.actualYVal + lineValue;
                        tool.endPoint.actualYVal = tempnewYVal;

                        if (tool.endPoint.endPointType != EndPointType_OHLC.NONE)
                            tool.endPoint.actualYVal = chart.getValueAt(tool.endPoint.xAXISindex, tempnewYVal, tool.endPoint.endPointType);

                    }
                }
            } else if (endPointSelected != null && endPointSelected == mExtraPoint) {
                if (mTools != null) {
                    for (AbstractTool tool : mTools) {
                        float lineValue = chart.pixelToValue((currentYtouch)) - chart.pixelToValue((lastTouchY));

                        // Dragging mExtraPoint moves only the companion's end, by lineValue
                        // vertically and by the bar delta horizontally.
                        float tempnewYVal = tool.endPoint.actualYVal + lineValue;
                        tool.endPoint.actualYVal = tool.endPoint.actualYVal + lineValue;

                        // The bar delta is selectedSeriesIndexValue minus
                        // actualtSelectedSeriesIndexValue, so a touch moving from bar 42 to bar 45
                        // adds 3 to the index.
                        tool.endPoint.xAXISindex = selectedSeriesIndexValue - actualtSelectedSeriesIndexValue + tool.endPoint.xAXISindex;

                        if (tool.endPoint.endPointType != EndPointType_OHLC.NONE)
                            tool.endPoint.actualYVal = chart.getValueAt(tool.endPoint.xAXISindex, tempnewYVal, tool.endPoint.endPointType);

                    }

                    float lineValue = chart.pixelToValue((currentYtouch)) - chart.pixelToValue((lastTouchY));

                    // The main start follows by the same bar delta but moves by the opposite value
                    // amount.
                    this.startPoint.xAXISindex = selectedSeriesIndexValue - actualtSelectedSeriesIndexValue + this.startPoint.xAXISindex;

                    float tempnewYVal = this.startPoint.actualYVal - lineValue;
                    this.startPoint.actualYVal = this.startPoint.actualYVal - lineValue;

                    if (this.startPoint.endPointType != EndPointType_OHLC.NONE)
                        this.startPoint.actualYVal = chart.getValueAt(this.startPoint.xAXISindex, tempnewYVal, this.startPoint.endPointType);

                }
            }
        } else {
            // Dragging the main end moves the companion's start, which the sloped layout places at
            // the main end's bar, by the same bars and the opposite value amount, then moves the
            // main end itself.
            if (isEndPoint && endPointSelected != null && endPointSelected != this.startPoint) {
                if (endPointSelected == this.endPoint) {

                    if (mTools != null) {
                        for (AbstractTool tool : mTools) {
                            float lineValue = 0;
                            lineValue = chart.pixelToValue((currentYtouch)) - chart.pixelToValue((lastTouchY));

                            float tempnewYVal = tool.startPoint.actualYVal - lineValue;
                            tool.startPoint.actualYVal = tool.startPoint.actualYVal - lineValue;

                            tool.startPoint.xAXISindex = selectedSeriesIndexValue - actualtSelectedSeriesIndexValue + tool.startPoint.xAXISindex;

                            if (tool.startPoint.endPointType != EndPointType_OHLC.NONE)
                                tool.startPoint.actualYVal = chart.getValueAt(tool.startPoint.xAXISindex, tempnewYVal, tool.startPoint.endPointType);

                        }

                        float lineValue = 0;

                        lineValue = chart.pixelToValue((currentYtouch)) - chart.pixelToValue((lastTouchY));

                        this.endPoint.xAXISindex = selectedSeriesIndexValue - actualtSelectedSeriesIndexValue + this.endPoint.xAXISindex;

                        float tempnewYVal = this.endPoint.actualYVal + lineValue;
                        this.endPoint.actualYVal = this.endPoint.actualYVal + lineValue;

                        if (this.endPoint.endPointType != EndPointType_OHLC.NONE)
                            this.endPoint.actualYVal = chart.getValueAt(this.endPoint.xAXISindex, tempnewYVal, this.endPoint.endPointType);

                    }
                }
            } else if (isStartPoint && endPointSelected != null && endPointSelected != this.endPoint) {
                // Mirror of the case above: dragging the main start moves the companion's end the
                // opposite way in value and the same way in bars.
                if (endPointSelected == this.startPoint) {
                    if (mTools != null) {
                        for (AbstractTool tool : mTools) {
                            float lineValue = 0;
                            lineValue = chart.pixelToValue((currentYtouch)) - chart.pixelToValue((lastTouchY));

                            tool.endPoint.xAXISindex = selectedSeriesIndexValue - actualtSelectedSeriesIndexValue + tool.endPoint.xAXISindex;

                            float tempnewYVal = tool.endPoint.actualYVal - lineValue;
                            tool.endPoint.actualYVal = tool.endPoint.actualYVal - lineValue;

                            if (tool.endPoint.endPointType != EndPointType_OHLC.NONE)
                                tool.endPoint.actualYVal = chart.getValueAt(tool.endPoint.xAXISindex, tempnewYVal, tool.endPoint.endPointType);
                        }

                        float lineValue = 0;

                        lineValue = chart.pixelToValue((currentYtouch)) - chart.pixelToValue((lastTouchY));

                        this.startPoint.xAXISindex = selectedSeriesIndexValue - actualtSelectedSeriesIndexValue + this.startPoint.xAXISindex;

                        float tempnewYVal = this.startPoint.actualYVal + lineValue;
                        this.startPoint.actualYVal = this.startPoint.actualYVal + lineValue;

                        if (this.startPoint.endPointType != EndPointType_OHLC.NONE)
                            this.startPoint.actualYVal = chart.getValueAt(this.startPoint.xAXISindex, tempnewYVal, this.startPoint.endPointType);
                    }
                }
            } else if (endPointSelected != null && !isStartPoint && !isEndPoint) {
                // A selected point with neither flag set is placed directly at the touched bar and
                // value, and the companion is derived again from scratch, dropping any earlier
                // offset.
                endPointSelected.xAXISindex = selectedSeriesIndexValue;
                endPointSelected.actualYVal = chart.getValueAt(selectedSeriesIndexValue, currentYtouch, endPointSelected.endPointType);
                fromdisjointAngle(null);
            } else {
                // No endpoint selected: the main line and the companion are all translated by the
                // same bar and value deltas.
                float lineValue = 0;

                lineValue = chart.pixelToValue((currentYtouch)) - chart.pixelToValue((lastTouchY));

                this.startPoint.xAXISindex = selectedSeriesIndexValue - actualtSelectedSeriesIndexValue + this.startPoint.xAXISindex;

                float tempnewYVal = this.startPoint.actualYVal + lineValue;
                this.startPoint.actualYVal = this.startPoint.actualYVal + lineValue;

                if (this.startPoint.endPointType != EndPointType_OHLC.NONE)
                    this.startPoint.actualYVal = chart.getValueAt(this.startPoint.xAXISindex, tempnewYVal, this.startPoint.endPointType);

                this.endPoint.xAXISindex = selectedSeriesIndexValue - actualtSelectedSeriesIndexValue + this.endPoint.xAXISindex;

                tempnewYVal = this.endPoint.actualYVal + lineValue;
                this.endPoint.actualYVal = this.endPoint.actualYVal + lineValue;

                if (this.endPoint.endPointType != EndPointType_OHLC.NONE)
                    this.endPoint.actualYVal = chart.getValueAt(this.endPoint.xAXISindex, tempnewYVal, this.endPoint.endPointType);

                if (mTools != null) {
                    for (AbstractTool tool : mTools) {
                        tool.startPoint.xAXISindex = selectedSeriesIndexValue - actualtSelectedSeriesIndexValue + tool.startPoint.xAXISindex;

                        tempnewYVal = tool.startPoint.actualYVal + lineValue;
                        tool.startPoint.actualYVal = tool.startPoint.actualYVal + lineValue;

                        if (tool.startPoint.endPointType != EndPointType_OHLC.NONE)
                            tool.startPoint.actualYVal = chart.getValueAt(tool.startPoint.xAXISindex, tempnewYVal, tool.startPoint.endPointType);

                        // The end value shifts before its index changes, but getValueAt below
                        // reads the new index either way.
                        tool.endPoint.actualYVal = tool.endPoint.actualYVal + lineValue;

                        tool.endPoint.xAXISindex = selectedSeriesIndexValue - actualtSelectedSeriesIndexValue + tool.endPoint.xAXISindex;

                        tempnewYVal = tool.endPoint.actualYVal;

                        if (tool.endPoint.endPointType != EndPointType_OHLC.NONE)
                            tool.endPoint.actualYVal = chart.getValueAt(tool.endPoint.xAXISindex, tempnewYVal, tool.endPoint.endPointType);
                    }
                }
            }
        }
    }
}
