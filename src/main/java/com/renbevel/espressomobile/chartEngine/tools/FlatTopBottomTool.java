/*
 * Draws a sloped trend line together with one horizontal companion line kept in mTools, and fills
 * the four-sided region between them with a translucent pen. The companion is built by
 * fromFlatAngle, either below or above the base line's end value or from saved points, and
 * mFirstPoint and mExtraPoint then refer to its two endpoints. A touch is first resolved by
 * CheckforEndPointClicked, whose isExtratoolMove flag tells the following move() call whether to
 * drag the companion or the base line, so the two calls must come in that order. getParams and
 * getValuesFromSharedPrefsParams write all four points and their candle timestamps for saving.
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

public final class FlatTopBottomTool extends SlopeAngleLine {

    private int startSeries;
    private float tickSize;
    /**
     * The companion line's start and end points. After fromFlatAngle they are the companion's own
     * endpoint objects, because CheckforEndPointClicked returns them and move() matches them by
     * reference.
     */
    public ToolEndPoint mFirstPoint;
    public ToolEndPoint mExtraPoint;
    /**
     * Holds the companion line. fromFlatAngle clears it before adding, so it has one Line at a
     * time in this code, and draw casts each entry to Line.
     */
    public List<AbstractTool> mTools;
    private final String LOG_TAG = "Flat Top/Bottom";

    private float mSlope = 0.0f;
    /**
     * Set by CheckforEndPointClicked and read by the next move(); it keeps its last value until
     * another hit test runs.
     */
    private boolean isExtratoolMove; //to determine if the end point selected belongs to extra tools


    public FlatTopBottomTool(AbstractChartRenderer chart,
                             BasicToolRender render,
                             String identifier,
                             Parameters sharedPreferences,
                             ToolEndPoint startPoint,
                             ToolEndPoint endPoint,
                             ToolEndPoint firstPoint,
                             ToolEndPoint extraPoint,
                             ToolType toolType,
                             int startSeries,
                             float tickSize,
                             double period) {
        // The identifier is passed as both the key and the name of the base line.
        super(chart, render, identifier, identifier, toolType, true, startPoint, endPoint, true, period);
        this.startSeries = startSeries;
        this.tickSize = tickSize;
        mTools = new ArrayList<AbstractTool>();
        // These must be set before fromFlatAngle runs, because its saved-parameters branch builds
        // the companion from them; with null parameters they are replaced.
        mFirstPoint = firstPoint;
        mExtraPoint = extraPoint;

        fromFlatAngle(sharedPreferences);

    }

    /**
     * Fills a closed path through the given vertices, and fewer than two vertices draw nothing.
     * The passed paint is switched to FILL style and left that way.
     */
    private void drawPoly(Canvas canvas, Paint paint, Point[] verts) {
        if (verts.length < 2) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setDither(true);
        Path path = new Path();

        Point v = verts[0];
        path.moveTo(v.x, v.y);
        // The loop also visits verts[0], which adds a zero-length segment.
        for (Point p : verts) {
            path.lineTo(p.x, p.y);
        }
        // The final lineTo back to verts[0] closes the outline before it is filled.
        v = verts[0];
        path.lineTo(v.x, v.y);

        canvas.drawPath(path, paint);
    }

    /**
     * Creates the flat line: without saved parameters it is placed 5 units beyond the end point's value,
     * otherwise it is built from the saved first and extra points.
     */

    private void fromFlatAngle(Parameters sharedPreferences){

        // Clearing first keeps a single companion line, since move() calls this again to rebuild
        // it.
        mTools.clear();

        if(sharedPreferences == null) {

            // Example: a start at 100 and an end at 90 give a flat line at 85; a start at 90 and
            // an end at 100 take the else branch and give 105. Equal values also go to the else
            // branch. mFirstPoint takes the end point's bar index and mExtraPoint takes the start
            // point's.
            if (startPoint.actualYVal > endPoint.actualYVal){

                float avgActualYval = endPoint.actualYVal - 5.0f;

                mFirstPoint = new ToolEndPoint(endPoint.xAXISindex, avgActualYval, ToolEndStyle.NONE);
                mExtraPoint = new ToolEndPoint(startPoint.xAXISindex, avgActualYval, ToolEndStyle.NONE);

                AbstractTool flatTopBottomLine = new Line(chart,
                        render,
                        getKey(),
                        "",
                        ToolType.LINE,
                        true,
                        mFirstPoint,
                        mExtraPoint,
                        true,
                        toolPeriod);


                flatTopBottomLine.isVisible = true;

                // Circles mark the companion's handles; draw also resets the start style to CIRCLE
                // on every frame.
                flatTopBottomLine.startPoint.toolEndStyle = ToolEndStyle.CIRCLE;
                flatTopBottomLine.endPoint.toolEndStyle = ToolEndStyle.CIRCLE;

                mTools.add(flatTopBottomLine);

                // Pointing at the line's own endpoints keeps the identity checks in move(), and
                // the objects returned by CheckforEndPointClicked, in step with the drawn line.
                mFirstPoint = flatTopBottomLine.startPoint;
                mExtraPoint = flatTopBottomLine.endPoint;
            }else{

                float avgActualYval = endPoint.actualYVal + 5.0f;

                mFirstPoint = new ToolEndPoint(endPoint.xAXISindex, avgActualYval, ToolEndStyle.NONE);
                mExtraPoint = new ToolEndPoint(startPoint.xAXISindex, avgActualYval, ToolEndStyle.NONE);

                AbstractTool flatTopBottomLine = new Line(chart,
                        render,
                        getKey(),
                        "",
                        ToolType.LINE,
                        true,
                        mFirstPoint,
                        mExtraPoint,
                        true,
                        toolPeriod);


                flatTopBottomLine.isVisible = true;

                flatTopBottomLine.startPoint.toolEndStyle = ToolEndStyle.CIRCLE;
                flatTopBottomLine.endPoint.toolEndStyle = ToolEndStyle.CIRCLE;

                mTools.add(flatTopBottomLine);

                mFirstPoint = flatTopBottomLine.startPoint;
                mExtraPoint = flatTopBottomLine.endPoint;
            }
        }
        else{

            // Saved-parameters branch: reuses the mFirstPoint and mExtraPoint passed to the
            // constructor.
            AbstractTool flatTopBottomLine = new Line(chart,
                    render,
                    getKey(),
                    "",
                    ToolType.LINE,
                    true,
                    mFirstPoint,
                    mExtraPoint,
                    true,
                    toolPeriod);

            flatTopBottomLine.isVisible = true;

            flatTopBottomLine.startPoint.toolEndStyle = ToolEndStyle.CIRCLE;
            flatTopBottomLine.endPoint.toolEndStyle = ToolEndStyle.CIRCLE;

            mTools.add(flatTopBottomLine);

            mFirstPoint = flatTopBottomLine.startPoint;
            mExtraPoint = flatTopBottomLine.endPoint;
        }

    }

    @Override
    public ToolEndPoint CheckforEndPointClicked(int firstVisibleIndex,
                                                int lastVisibleIndex,
                                                float stepWidth,
                                                float x,
                                                float y,
                                                float scale){

        ToolEndPoint endPoint = null;

        // Points left of the first visible bar are not hit-tested. A point's pixel x is (index -
        // firstVisibleIndex + 1) * stepWidth. For example, index 12, first visible 10 and step 20
        // give 60, so a touch at x 100 is inside the 80-pixel box if its y is also within 80
        // pixels of the point's value.
        if(mFirstPoint.xAXISindex >= firstVisibleIndex){

            float py1 = chart.valueToPixel(mFirstPoint.actualYVal);

            // mFirstPoint is checked before mExtraPoint, so when both boxes contain the touch, the
            // first point wins.
            if (Math.abs((mFirstPoint.xAXISindex - firstVisibleIndex + 1) * stepWidth - x) <= 80.0F && Math.abs(py1 - y) <= 80.0F)
            {
                isExtratoolMove = true;
                endPoint = mFirstPoint;
            }else if(mExtraPoint.xAXISindex >= firstVisibleIndex){
                py1 = chart.valueToPixel(mExtraPoint.actualYVal);
                if (Math.abs((mExtraPoint.xAXISindex - firstVisibleIndex + 1) * stepWidth - x) <= 80.0F && Math.abs(py1 - y) <= 80.0F)
                {
                    isExtratoolMove = true;
                    endPoint = mExtraPoint;
                }else{
                    isExtratoolMove = false;
                    // No companion handle was hit, so the base line's own hit test decides and
                    // move() will treat the drag as a base-line move.
                    endPoint = super.CheckforEndPointClicked(firstVisibleIndex, lastVisibleIndex, stepWidth, x, y, scale);
                }
            }else{
                isExtratoolMove = false;
                endPoint = super.CheckforEndPointClicked(firstVisibleIndex, lastVisibleIndex, stepWidth, x, y, scale);
            }

        } else if(mExtraPoint.xAXISindex >= firstVisibleIndex){

            float py1 = chart.valueToPixel(mExtraPoint.actualYVal);

            if (Math.abs((mExtraPoint.xAXISindex - firstVisibleIndex + 1) * stepWidth - x) <= 80.0F && Math.abs(py1 - y) <= 80.0F)
            {
                isExtratoolMove = true;
                endPoint = mExtraPoint;
            }else{
                isExtratoolMove = false;
                endPoint = super.CheckforEndPointClicked(firstVisibleIndex, lastVisibleIndex, stepWidth, x, y, scale);
            }
        }else{
            isExtratoolMove = false;
            endPoint = super.CheckforEndPointClicked(firstVisibleIndex, lastVisibleIndex, stepWidth, x, y, scale);
        }

        return endPoint;

    }

    @Override
    public void draw(Canvas canvas, int firstVisibleIndex, int lastVisibleIndex, float
            stepWidth, boolean selected, float viewwidth, float viewheight, float leftoffset, float
            toptoffset, int currentSeriesPosition, Context context, List<ValueProvider> desc, Rect rect){

            // The base sloped line is drawn first, so the companion and the fill are painted over
            // it.
            super.draw(canvas, firstVisibleIndex, lastVisibleIndex, stepWidth, selected, viewwidth, viewheight, leftoffset, toptoffset, currentSeriesPosition, context, desc, rect);

            if (mTools != null && mTools.size() > 0) {

                int startLinePointX = 0;
                int startLinePointY = 0;
                int endLinePointX = 0;
                int endLinePointY = 0;

                for (AbstractTool t : mTools) {

                    // The companion copies the base line's extension flags on each frame, so
                    // toggling extension on the tool applies to both lines.
                    if (this.isLeftExtended){
                        t.isLeftExtended = true;
                    } else{
                        t.isLeftExtended = false;
                    }

                    if(this.isRightExtended){
                        t.isRightExtended = true;
                    } else{
                        t.isRightExtended = false;
                    }

                    t.startPoint.toolEndStyle = ToolEndStyle.CIRCLE;

                    if (t.isVisible)
                        t.draw(canvas, firstVisibleIndex, lastVisibleIndex, stepWidth, selected, viewwidth, viewheight, leftoffset, toptoffset, currentSeriesPosition, context, desc, rect);

                    // The cast relies on each mTools entry being a Line, as fromFlatAngle creates.
                    // Pixel positions are taken even when the line is hidden, and with several
                    // entries only the last entry's positions are used for the fill.
                    Line l = ((Line) t);
                    Point lstartPoint = l.getXYCordinatefromEndPoint(true, firstVisibleIndex, lastVisibleIndex, stepWidth, leftoffset);
                    Point lendPoint = l.getXYCordinatefromEndPoint(false, firstVisibleIndex, lastVisibleIndex, stepWidth, leftoffset);

                    startLinePointX = lstartPoint.x;
                    startLinePointY = lstartPoint.y;
                    endLinePointX = lendPoint.x;
                    endLinePointY = lendPoint.y;

                }

        //draw region
        Paint p1 = render.getPenForToolDrawing(context, selected);
        // Alpha 40 of 255 makes the region translucent; this changes the pen object returned by
        // the render.
        p1.setAlpha(40);


        Point startPoint = getXYCordinatefromEndPoint(true, firstVisibleIndex, lastVisibleIndex, stepWidth, leftoffset);
        int startPointX = startPoint.x;
        int startPointY = startPoint.y;

        Point endsPoint = getXYCordinatefromEndPoint(false, firstVisibleIndex, lastVisibleIndex, stepWidth, leftoffset);
        int endsPointX = endsPoint.x;
        int endsPointY = endsPoint.y;

        // Vertex order is base start, base end, companion end, companion start. The fill is drawn
        // only when mTools has an entry, because this code sits inside that check.
        Point poly[] = new Point[4];
        poly[0] = new Point(startPointX, startPointY);
        poly[1] = new Point(endsPointX, endsPointY);
        poly[2] = new Point(endLinePointX, endLinePointY);
        poly[3] = new Point(startLinePointX, startLinePointY);

        drawPoly(canvas, p1, poly);
        }

    }

    @Override
    public Parameters getParams(List<ValueProvider> desc, int tempToolPeriod, Parameters sharedPreferences){
        // Builds the key/value set saved for this tool. Any exception while building it makes the
        // method return null, and the message is discarded.
        Parameters lst = new Parameters();

        try {
            lst.Add("pricetype", new Param(chart.plotArea.period));
            lst.Add("tooltype", new Param(toolType));
            lst.Add("toolkey", new Param(key));
            lst.Add("chartkey", new Param(chart.identifier));
            lst.Add("toolcolor", new Param(render.toolColor));

            // Full point data with candle timestamps is written only if the start index lies
            // inside desc, that entry is a Candle, and the period matches the one last recorded by
            // move(); each other point's timestamp only if its index lies inside desc too.
            // Otherwise the values are carried over from the saved parameters, if any.
            if (startPoint.xAXISindex < desc.size()
                    && desc.get(startPoint.xAXISindex) instanceof Candle && this.tempToolPeriod == tempToolPeriod ) {

                lst.Add("startpoint", new Param(startPoint));
                lst.Add("endpoint", new Param(endPoint));
                lst.Add("firstpoint", new Param(mFirstPoint));
                lst.Add("extrapoint", new Param(mExtraPoint));

                // The end, first and extra entries are also cast to Candle, with only their index
                // checked against desc.
                lst.Add("startpointdatetime", new Param(((Candle) desc.get(startPoint.xAXISindex)).timestamp));
                lst.Add("startpointdatetimeposition", new Param(getIndexPositionFromPointIndex(((Candle) desc.get(startPoint.xAXISindex)).timestamp, startPoint.xAXISindex, desc)));

                if (endPoint.xAXISindex < desc.size()) {
                    lst.Add("endpointdatetime", new Param(((Candle) desc.get(endPoint.xAXISindex)).timestamp));
                    lst.Add("endpointdatetimeposition", new Param(getIndexPositionFromPointIndex(((Candle) desc.get(endPoint.xAXISindex)).timestamp, endPoint.xAXISindex, desc)));
                }

                if (mFirstPoint.xAXISindex < desc.size()) {
                    lst.Add("firstpointdatetime", new Param(((Candle) desc.get(mFirstPoint.xAXISindex)).timestamp));
                    lst.Add("firstpointdatetimeposition", new Param(getIndexPositionFromPointIndex(((Candle) desc.get(mFirstPoint.xAXISindex)).timestamp, mFirstPoint.xAXISindex, desc)));
                }

                if (mExtraPoint.xAXISindex < desc.size()) {
                    lst.Add("extrapointdatetime", new Param(((Candle) desc.get(mExtraPoint.xAXISindex)).timestamp));
                    lst.Add("extrapointdatetimeposition", new Param(getIndexPositionFromPointIndex(((Candle) desc.get(mExtraPoint.xAXISindex)).timestamp, mExtraPoint.xAXISindex, desc)));
                }
            } else if(sharedPreferences != null)
                getValuesFromSharedPrefsParams(lst, sharedPreferences);

            // Stroke, label and extension settings are written on every path that does not fail,
            // whichever branch supplied the points.
            lst.Add("strokewidth", new Param(render.strokeWidth));
            lst.Add("strokewidthatselection", new Param(render.strokeWidthAtSelection));

            lst.Add("labelcolor", new Param(render.labelColor));
            lst.Add("labeltextsize", new Param(render.labelTextSize));
            lst.Add("labelformat", new Param(render.labelFormat));

            lst.Add("isLeftExtended", new Param(isLeftExtended));
            lst.Add("isRightExtended", new Param(isRightExtended));

            return lst;
        }
        catch(Exception ex){
            String excmsg = ex.getMessage();
        }
        return null;
    }

    @Override
    public void getValuesFromSharedPrefsParams(Parameters lst, Parameters sharedPreferences){
        // The base class fills its own entries first; this adds the companion's two points,
        // rebuilt from the Gson map form in which saved points are read back.
        super.getValuesFromSharedPrefsParams(lst, sharedPreferences);

        lst.Add("firstpoint", new Param(new ToolEndPoint((LinkedTreeMap) sharedPreferences.GetValue("firstpoint"))));
        lst.Add("extrapoint", new Param(new ToolEndPoint((LinkedTreeMap) sharedPreferences.GetValue("extrapoint"))));

        // Gson reads untyped numbers as Double, so timestamps are unboxed as Double and narrowed
        // to long; a missing timestamp key throws a NullPointerException here.
        lst.Add("firstpointdatetime", new Param(((Double) sharedPreferences.GetValue("firstpointdatetime")).longValue()));

        int firstpointindex = 0;
        if(sharedPreferences.GetValue("firstpointdatetimeposition") != null){
            // The position is taken as text, parsed as a float and rounded, so 12.0 becomes 12 and
            // 11.6 becomes 12. A missing position defaults to 0.
            firstpointindex = Math.round(Float.valueOf(sharedPreferences.GetValue("firstpointdatetimeposition").toString()));
        }

        lst.Add("firstpointdatetimeposition", new Param(firstpointindex));

        lst.Add("extrapointdatetime", new Param(((Double) sharedPreferences.GetValue("extrapointdatetime")).longValue()));

        int extrapointindex = 0;
        if(sharedPreferences.GetValue("extrapointdatetimeposition") != null){
            extrapointindex = Math.round(Float.valueOf(sharedPreferences.GetValue("extrapointdatetimeposition").toString()));
        }

        lst.Add("extrapointdatetimeposition", new Param(extrapointindex));

    }

    @Override
    public boolean isClickedOnMe(int firstVisibleIndex,
                                    int lastVisibleIndex,
                                    float stepWidth,
                                    float x,
                                    float y,
                                    float yaxismaxvalue,
                                    float xaxisoffset,
                                    float scaledHitSize,
                                    float scaledHeightSize){
        // A hidden tool never reports a hit.
        if(!isVisible)
            return false;

        // The base line is tested first, and the companion is consulted only on a miss.
        boolean isClicked = super.isClickedOnMe(firstVisibleIndex, lastVisibleIndex, stepWidth, x, y, yaxismaxvalue, xaxisoffset, scaledHitSize, scaledHeightSize);

        if (isClicked) return isClicked;

        try{

            if (mTools!=null)
            {
                // search the extra lines drawn by this tool
                for(AbstractTool t: mTools)
                {
                    isClicked = t.isClickedOnMe(firstVisibleIndex, lastVisibleIndex, stepWidth,
                            x, y, yaxismaxvalue, xaxisoffset, scaledHitSize, scaledHeightSize);
                    if (isClicked) return isClicked;
                }
            }
        }
        catch(Exception ex){
            // An exception from a companion hit test is swallowed and counts as a miss.
            String msg = ex.getMessage();
        }

        return isClicked;
    }

    @Override
    public void move(ToolEndPoint p, int currentIndex, float currentY, int prevIndex, float prevY, int tempToolPeriod){

        // Recorded so that getParams writes fresh point data only while its caller's period
        // matches this one.
        this.tempToolPeriod = tempToolPeriod;

        if(isExtratoolMove){

            // Dragging mFirstPoint shifts the whole companion vertically by the value difference
            // between the two touch heights. For example, if prevY maps to 50 and currentY to 52,
            // a line at 85 moves to 87. Points with an OHLC end type are then snapped by
            // getValueAt.
            if (p != null && p == mFirstPoint) {
                if(mTools != null){
                    for (AbstractTool t : mTools){
                        float tempYValNew = chart.pixelToValue(currentY) - chart.pixelToValue(prevY);
                        t.startPoint.actualYVal += tempYValNew;
                        if(t.startPoint.endPointType != EndPointType_OHLC.NONE)
                            t.startPoint.actualYVal = chart.getValueAt(t.startPoint.xAXISindex, t.startPoint.actualYVal, t.startPoint.endPointType);
                        t.endPoint.actualYVal += tempYValNew;
                        if(t.endPoint.endPointType != EndPointType_OHLC.NONE)
                            t.endPoint.actualYVal = chart.getValueAt(t.endPoint.xAXISindex, t.endPoint.actualYVal, t.endPoint.endPointType);
                    }
                }
            }else if(p != null && p == mExtraPoint){
                if(mTools != null){
                    for (AbstractTool t : mTools){
                        // Dragging mExtraPoint moves the companion's end and the base start by the
                        // same number of bars, so they keep their bar offset, since mExtraPoint is
                        // created at the start point's index. Their values change only through
                        // snapping.
                        t.endPoint.xAXISindex = currentIndex - prevIndex + t.endPoint.xAXISindex;
                        if(t.endPoint.endPointType != EndPointType_OHLC.NONE)
                            t.endPoint.actualYVal = chart.getValueAt(t.endPoint.xAXISindex, t.endPoint.actualYVal, t.endPoint.endPointType);
                    }
                    startPoint.xAXISindex = currentIndex - prevIndex + startPoint.xAXISindex;
                    if(startPoint.endPointType != EndPointType_OHLC.NONE)
                        startPoint.actualYVal = chart.getValueAt(startPoint.xAXISindex, startPoint.actualYVal, startPoint.endPointType);
                }
            }
        }else{
            // Base end handle: the companion's start, created at the end point's index, shifts
            // with it by bars, while the end point itself moves in both bars and value. All of
            // this happens only when mTools is non-null.
            if (isEndPoint && p!= null && p != startPoint) {

                if (p == endPoint) {

                    if(mTools != null){
                        for (AbstractTool t : mTools){
                            t.startPoint.xAXISindex = currentIndex - prevIndex + t.startPoint.xAXISindex;
                            if(t.startPoint.endPointType != EndPointType_OHLC.NONE)
                                t.startPoint.actualYVal = chart.getValueAt(t.startPoint.xAXISindex, t.startPoint.actualYVal, t.startPoint.endPointType);
                        }
                        float tempYValNew = chart.pixelToValue(currentY) - chart.pixelToValue(prevY);
                        endPoint.xAXISindex = currentIndex - prevIndex + endPoint.xAXISindex;
                        endPoint.actualYVal += tempYValNew;
                        if(endPoint.endPointType != EndPointType_OHLC.NONE)
                            endPoint.actualYVal = chart.getValueAt(endPoint.xAXISindex, endPoint.actualYVal, endPoint.endPointType);
                    }
                }
            }else{
                // The base start handle mirrors the end case: the companion's end follows in bars,
                // and the start moves in both bars and value.
                if (isStartPoint && p!= null && p != endPoint) {

                    if (p == startPoint) {

                        if(mTools != null){
                            for (AbstractTool t : mTools){
                                t.endPoint.xAXISindex = currentIndex - prevIndex + t.endPoint.xAXISindex;
                                if(t.endPoint.endPointType != EndPointType_OHLC.NONE)
                                    t.endPoint.actualYVal = chart.getValueAt(t.endPoint.xAXISindex, t.endPoint.actualYVal, t.endPoint.endPointType);
                            }
                            float tempYValNew = chart.pixelToValue(currentY) - chart.pixelToValue(prevY);
                            startPoint.xAXISindex = currentIndex - prevIndex + startPoint.xAXISindex;
                            startPoint.actualYVal += tempYValNew;
                            if(startPoint.endPointType != EndPointType_OHLC.NONE)
                                startPoint.actualYVal = chart.getValueAt(startPoint.xAXISindex, startPoint.actualYVal, startPoint.endPointType);
                        }
                    }
                }else{
                    // A point flagged as neither start nor end is set to the touched bar and
                    // value. The companion is then rebuilt 5 units past the end value, discarding
                    // any earlier companion position.
                    if (p != null && !isStartPoint && !isEndPoint) {
                        p.xAXISindex = currentIndex;
                        p.actualYVal = chart.getValueAt(p.xAXISindex, currentY, p.endPointType);

                        fromFlatAngle(null);

                    } else {
                        // Otherwise, including when p is null, the whole tool is translated. Every
                        // point of both lines moves by the same bar count and value delta, for
                        // example 3 bars right and 2 units up.
                        float tempYValNew = chart.pixelToValue(currentY) - chart.pixelToValue(prevY);
                        startPoint.xAXISindex = startPoint.xAXISindex + (currentIndex - prevIndex);
                        startPoint.actualYVal += tempYValNew;
                        if(startPoint.endPointType != EndPointType_OHLC.NONE)
                            startPoint.actualYVal = chart.getValueAt(startPoint.xAXISindex, startPoint.actualYVal, startPoint.endPointType);
                        endPoint.xAXISindex = endPoint.xAXISindex + (currentIndex - prevIndex);
                        endPoint.actualYVal += tempYValNew;
                        if(endPoint.endPointType != EndPointType_OHLC.NONE)
                            endPoint.actualYVal = chart.getValueAt(endPoint.xAXISindex, endPoint.actualYVal, endPoint.endPointType);

                        if(mTools != null){
                            for (AbstractTool t : mTools){
                                t.startPoint.xAXISindex = t.startPoint.xAXISindex + (currentIndex - prevIndex);
                                t.startPoint.actualYVal += tempYValNew;
                                if(t.startPoint.endPointType != EndPointType_OHLC.NONE)
                                    t.startPoint.actualYVal = chart.getValueAt(t.startPoint.xAXISindex, t.startPoint.actualYVal, t.startPoint.endPointType);
                                t.endPoint.actualYVal += tempYValNew;
                                t.endPoint.xAXISindex = t.endPoint.xAXISindex + (currentIndex - prevIndex);
                                if(t.endPoint.endPointType != EndPointType_OHLC.NONE)
                                    t.endPoint.actualYVal = chart.getValueAt(t.endPoint.xAXISindex, t.endPoint.actualYVal, t.endPoint.endPointType);
                            }
                        }
                    }
                }
            }

        }

    }

}
