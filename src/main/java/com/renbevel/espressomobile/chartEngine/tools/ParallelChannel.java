/*
 * Draws and edits a parallel channel: a main line from startPoint to endPoint, a second line
 * offset from it by a third handle (mFirstPoint), and a translucent fill between the two. Each
 * draw rebuilds the second line from the handle's value, makes the handle that line's start point,
 * and stores the fill's corners for later hit tests. isClickedOnMe must run before move, because
 * it records whether the second line was grabbed, and move uses that to choose between shifting
 * the handle, dragging it, or carrying it with the whole channel. getParams and
 * getValuesFromSharedPrefsParams save and restore the handle beside the main points, and static
 * helpers test segment intersection and point-in-polygon.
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

import app.chart2.Candle;
import app.chart2.ValueProvider;

import indicators.StudyType;

public class ParallelChannel extends Line {

    private final String LOG_TAG = "Parallel Channel";
    /**
     * Corners of the last drawn fill, rebuilt by drawPoly on each draw.
     */
    private ArrayList<Point> polygonPoints;
    public ToolEndPoint mFirstPoint;
    public Line parallelLineTool;
    /**
     * The same corners as an array, read by isClickedOnMe through isInside with a fixed count of
     * 4.
     */
    private Point[] poly;
    /**
     * Set by isClickedOnMe when the hit landed on the second line, and read by the next move call;
     * it stays set until isClickedOnMe runs again.
     */
    private boolean isExtratoolMove;


    public ParallelChannel(AbstractChartRenderer chart, BasicToolRender render, String studyKeyForToolKey, Parameters sharedPrefsParams, ToolEndPoint startPoint, ToolEndPoint endPoint, ToolEndPoint mFirstPoint, double tempToolPeriod) {
        super(chart, render, studyKeyForToolKey, studyKeyForToolKey, ToolType.PARALLEL_CHANNEL, true, startPoint, endPoint, true, tempToolPeriod);
        this.render = render;
        // A null handle is not replaced, so the field stays null; CheckforEndPointClicked reads it
        // with no null check, so it must be set before hit testing.
        if (mFirstPoint != null) this.mFirstPoint = mFirstPoint;
    }

    private static final int ORIENTATION_COLLINEAR = 0;
    private static final int ORIENTATION_CLOCKWISE = 1;
    private static final int ORIENTATION_ANTICLOCKWISE = 2;

    /**
     * Two segments intersect when each one's endpoints lie on opposite sides of the other, or when
     * an endpoint is collinear with the other segment and inside its bounding box.
     */
    public static boolean doIntersect(final Point p1, final Point q1, final Point p2, final Point q2) {
        int o1 = ParallelChannel.orientation(p1, q1, p2);
        int o2 = ParallelChannel.orientation(p1, q1, q2);
        int o3 = ParallelChannel.orientation(p2, q2, p1);
        int o4 = ParallelChannel.orientation(p2, q2, q1);

        // General case: the orientations differ on both sides, so the segments cross.
        if (o1 != o2 && o3 != o4) {
            return true;
        }

        // The collinear cases use onSegment, which is only a bounding-box check and is valid here
        // because collinearity is already known.
        if (o1 == ORIENTATION_COLLINEAR && ParallelChannel.onSegment(p1, p2, q1)) {
            return true;
        }
        if (o2 == ORIENTATION_COLLINEAR && ParallelChannel.onSegment(p1, q2, q1)) {
            return true;
        }
        if (o3 == ORIENTATION_COLLINEAR && ParallelChannel.onSegment(p2, p1, q2)) {
            return true;
        }
        return o4 == ORIENTATION_COLLINEAR && ParallelChannel.onSegment(p2, q1, q2);
    }


    private void drawPoly(Canvas canvas, Paint p, Point[] pts) {
        if (pts.length < 2) return;
        // Both stored forms are replaced, not appended to, so they always hold only the latest
        // fill.
        poly = new Point[pts.length];
        polygonPoints = new ArrayList<>();
        p.setStyle(Paint.Style.FILL);
        p.setDither(true);
        Path path = new Path();
        path.moveTo(pts[0].x, pts[0].y);
        // The loop starts at index 0, so the first lineTo repeats the moveTo point; the final
        // lineTo closes the shape back to the first corner.
        for (int i = 0, length = pts.length; i < length; i++) {
            path.lineTo(pts[i].x, pts[i].y);
            polygonPoints.add(pts[i]);
            poly[i] = pts[i];
        }
        path.lineTo(pts[0].x, pts[0].y);
        canvas.drawPath(path, p);
    }

    /**
     * Ray casting: counts edges crossed by a horizontal ray from p to x = 10000. For the square
     * (0,0),(10,0),(10,10),(0,10) and p = (5,5), only the edge at x = 10 is crossed, so the count
     * is 1 and p is inside.
     */
    public static boolean isInside(Point[] polygon, int n, Point p) {
        // There must be at least 3 vertices in polygon[]
        if (n < 3) return false;

        // Point far to the right of the polygon, on the same horizontal line as 'p'
        final Point extreme = new Point(10000, p.y);
        int count = 0, i = 0;
        do {
            int next = (i + 1) % n;

            // Check if the line segment from 'p' to 'extreme' intersects
            // with the line segment from 'polygon[i]' to 'polygon[next]'
            if (doIntersect(polygon[i], polygon[next], p, extreme)) {
                // When p is collinear with an edge its result is decided at once by whether it
                // lies on that edge, without counting further.
                if (orientation(polygon[i], p, polygon[next]) == 0)
                    return onSegment(polygon[i], p, polygon[next]);

                count++;
            }
            i = next;
        } while (i != 0);

        // Return true if count is odd, false otherwise
        return count % 2 == 1;
    }

    /**
     * Checks if point 'q' lies on segment 'pr'
     */
    public static boolean onSegment(Point p, Point q, Point r) {
        return q.x <= Math.max(p.x, r.x) && q.x >= Math.min(p.x, r.x) &&
                q.y <= Math.max(p.y, r.y) && q.y >= Math.min(p.y, r.y);
    }

    /**
     * Finds if the orientation is collinear, clockwise or anticlockwise for 'pq' 'qr'
     */
    public static int orientation(Point p, Point q, Point r) {
        // Cross product of pq and qr. For p(0,0), q(1,0), r(1,1): val = 0*0 - 1*1 = -1, which this
        // code reports as ORIENTATION_ANTICLOCKWISE.
        int val = (q.y - p.y) * (r.x - q.x) -
                (q.x - p.x) * (r.y - q.y);

        if (val == 0) return ORIENTATION_COLLINEAR;

        return (val > 0) ? ORIENTATION_CLOCKWISE : ORIENTATION_ANTICLOCKWISE;
    }


    /**
     * The handle is tested before the main line's endpoints, so when they overlap the handle wins.
     * Its pixel x is (index - leftMostIndex + 1) * chartStep; for index 12, leftMostIndex 10 and
     * step 20 that gives 60, and a tap within 80 pixels on both axes selects it. A handle left of
     * the visible range is skipped.
     */
    @Override
    public ToolEndPoint CheckforEndPointClicked(int leftMostIndex, int lastSeriesItemIndex, float chartStep, float selectedX, float selectedY, float singleCandleWidth) {

        int xAxisIndexOfCenterPoint = mFirstPoint.xAXISindex;
        if (xAxisIndexOfCenterPoint >= leftMostIndex) {
            float pixelValueOfCenterPointYValue = chart.valueToPixel(mFirstPoint.actualYVal);
            float leftPositionOfCenterPoint = (xAxisIndexOfCenterPoint - leftMostIndex + 1) * chartStep;
            if (
                    Math.abs(leftPositionOfCenterPoint - selectedX) <= 80 &&
                            Math.abs(pixelValueOfCenterPointYValue - selectedY) <= 80

            )
                return mFirstPoint;
        }

        return super.CheckforEndPointClicked(leftMostIndex, lastSeriesItemIndex, chartStep, selectedX, selectedY, singleCandleWidth);

    }

    /**
     * Even-odd test over a list: each edge that straddles p.y toggles the result when its crossing
     * x at p.y lies left of p.x. An empty list gives false.
     */
    public boolean IsPointInPolygon(ArrayList<Point> poly, Point p) {

        int i, j;
        boolean c = false;
        // j starts at the last index, so the first edge checked is the closing edge from the last
        // vertex to the first.
        for (i = 0, j = poly.size() - 1; i < poly.size(); j = i++) {
            // The straddle test requires one vertex strictly below p.y and the other at or above
            // it, so the two y values differ and the division cannot be by zero.
            if ((((poly.get(i).y < p.y) && (poly.get(j).y >= p.y)) || ((poly.get(j).y < p.y) && (poly.get(i).y >= p.y))) &&
                    (poly.get(i).x + (float) (p.y - poly.get(i).y) / (poly.get(j).y - poly.get(i).y) * (poly.get(j).x - poly.get(i).x) < p.x)) {
                c = !c;
            }
        }
        return c;


    }

    @Override
    public void adjustendPtafterDownload(int DownloadStartIndex) {

        // The channel's own points are shifted first, then the parallel line.
        super.adjustendPtafterDownload(DownloadStartIndex);
        // After a draw, mFirstPoint is the same object as parallelLineTool.startPoint, so
        // adjusting the second line also moves the handle; before the first draw the second line
        // is null and is skipped.
        if (parallelLineTool != null) parallelLineTool.adjustendPtafterDownload(DownloadStartIndex);

    }


    @Override
    public void draw(Canvas canvas, int lastSeriesItemIndex, int leftMostIndex, float singleCandleWidth, boolean bInColorToolInForeGround, float minValue, float maxValue, float chartHeight, float yTransAdjustment, int priceBarScaleFrom, Context myView, List<ValueProvider> chartData, Rect candleBounds) {
        super.draw(canvas, lastSeriesItemIndex, leftMostIndex, singleCandleWidth, bInColorToolInForeGround, minValue, maxValue, chartHeight, yTransAdjustment, priceBarScaleFrom, myView, chartData, candleBounds);
        // Cleared first so a failed rebuild leaves no stale second line; isClickedOnMe then falls
        // back to the main line alone.
        parallelLineTool = null;
        float centerPointYValue = 0, yAxisValueFrom5thPt = 0, yAxisValueFrom6thPt = 0;

        try {
            centerPointYValue = chart.valueToPixel(mFirstPoint.actualYVal);
            yAxisValueFrom6thPt = chart.valueToPixel(endPoint.actualYVal);
            yAxisValueFrom5thPt = chart.valueToPixel(startPoint.actualYVal);
            // When the handle sits at the same pixel height as endPoint, draw returns here and
            // draws only the main line, with no second line and no fill.
            if (centerPointYValue == yAxisValueFrom6thPt) return;

            // time to find ept on parallel line
            float diff_y = (yAxisValueFrom5thPt - centerPointYValue);
            // The second line keeps the main line's slope, offset by the handle's distance from
            // startPoint. Example: start 100, handle 150, end 200 gives diff_y -50 and a second
            // end of 250, so the line runs from 150 to 250.
            float parallel_EPtYValue = yAxisValueFrom6thPt - diff_y;

            parallelLineTool = new Line(chart, render,
                    getKey(),
                    "",
                    ToolType.LINE, true,
                    new ToolEndPoint(startPoint.xAXISindex, chart.pixelToValue(centerPointYValue), ToolEndStyle.NONE),
                    new ToolEndPoint(endPoint.xAXISindex, chart.pixelToValue(parallel_EPtYValue), ToolEndStyle.NONE), true, this.toolPeriod);
            parallelLineTool.isVisible = true;
            // the parallel line's start point is the draggable handle of the channel
            parallelLineTool.startPoint.endPointType = mFirstPoint.endPointType;
            // From here the handle object is the second line's start point, so its x index always
            // becomes startPoint.xAXISindex on each draw; only its value carries the channel
            // width.
            mFirstPoint = parallelLineTool.startPoint;
            mFirstPoint.toolEndStyle = ToolEndStyle.CIRCLE;

        } catch (Exception e) {

        }
        if (parallelLineTool != null) {

            parallelLineTool.isLeftExtended = this.isLeftExtended;
            parallelLineTool.isRightExtended = this.isRightExtended;
            parallelLineTool.draw(canvas, lastSeriesItemIndex, leftMostIndex, singleCandleWidth, bInColorToolInForeGround, minValue, maxValue, chartHeight, yTransAdjustment, priceBarScaleFrom, myView, chartData, candleBounds);
            // Pixel corners of the second line (true gives the start, false the end), used to
            // close the fill.
            Point element5 = parallelLineTool.getXYCordinatefromEndPoint(true, lastSeriesItemIndex, leftMostIndex, singleCandleWidth, chartHeight);
            Point element6 = parallelLineTool.getXYCordinatefromEndPoint(false, lastSeriesItemIndex, leftMostIndex, singleCandleWidth, chartHeight);

            int x1 = element5.x, y1 = element5.y, x2 = element6.x, y2 = element6.y;

            Paint paint2 = this.render.getPenForToolDrawing(myView, bInColorToolInForeGround);
            // Low alpha keeps the fill translucent so the candles beneath stay visible.
            paint2.setAlpha(40);
            Point element1 = getXYCordinatefromEndPoint(true, lastSeriesItemIndex, leftMostIndex, singleCandleWidth, chartHeight);
            Point element2 = getXYCordinatefromEndPoint(false, lastSeriesItemIndex, leftMostIndex, singleCandleWidth, chartHeight);
            Point centerPointFromUI = element1;
            Point extremityPointFromUI = element2;

            // Corners go main start, main end, second end, second start, so they walk around the
            // channel and the quad does not cross itself.
            drawPoly(canvas, paint2, new Point[]{new Point(centerPointFromUI.x, centerPointFromUI.y), new Point(extremityPointFromUI.x, extremityPointFromUI.y), new Point(x2, y2), new Point(x1, y1)});


        }


    }

    /**
     * Returns null if any outer step throws; a failure while adding the points is swallowed, so
     * the style keys are still added.
     */
    @Override
    public Parameters getParams(List<ValueProvider> chartData, int tempToolPeriod, Parameters sharedPrefsParams) {
        Parameters parameters = new Parameters();
        try {
            parameters.Add("pricetype", new Param(chart.plotArea.period));
            parameters.Add("tooltype", new Param(toolType));
            parameters.Add("toolkey", new Param(key));
            parameters.Add("chartkey", new Param(chart.identifier));
            parameters.Add("toolcolor", new Param(render.toolColor));
            try {
                // Live points are saved only when the period matches the one the tool was made
                // for; otherwise the stored values are copied from sharedPrefsParams.
                if (this.tempToolPeriod == tempToolPeriod) {
                    parameters.Add("startpoint", new Param(startPoint));
                    parameters.Add("endpoint", new Param(endPoint));
                    parameters.Add("firstpoint", new Param(mFirstPoint));
                    // Timestamps are added only when the index is inside chartData and that item
                    // is a Candle.
                    if (startPoint.xAXISindex < chartData.size() && chartData.get(startPoint.xAXISindex) instanceof Candle) {
                        parameters.Add("startpointdatetime", new Param(((Candle) chartData.get(startPoint.xAXISindex)).timestamp));
                        parameters.Add("startpointdatetimeposition", new Param(getIndexPositionFromPointIndex(((Candle) chartData.get(startPoint.xAXISindex)).timestamp, startPoint.xAXISindex, chartData)));

                    }
                    if (endPoint.xAXISindex < chartData.size() && chartData.get(endPoint.xAXISindex) instanceof Candle) {
                        parameters.Add("endpointdatetime", new Param(((Candle) chartData.get(endPoint.xAXISindex)).timestamp));
                        parameters.Add("endpointdatetimeposition", new Param(getIndexPositionFromPointIndex(((Candle) chartData.get(endPoint.xAXISindex)).timestamp, endPoint.xAXISindex, chartData)));

                    }
                    if (mFirstPoint.xAXISindex < chartData.size() && chartData.get(mFirstPoint.xAXISindex) instanceof Candle) {
                        parameters.Add("firstpointdatetime", new Param(((Candle) chartData.get(mFirstPoint.xAXISindex)).timestamp));
                        parameters.Add("firstpointdatetimeposition", new Param(getIndexPositionFromPointIndex(((Candle) chartData.get(mFirstPoint.xAXISindex)).timestamp, mFirstPoint.xAXISindex, chartData)));

                    }
                } else if (sharedPrefsParams != null)
                    getValuesFromSharedPrefsParams(parameters, sharedPrefsParams);
            } catch (Exception e) {

            }
            parameters.Add("strokewidth", new Param(render.strokeWidth));
            parameters.Add("strokewidthatselection", new Param(render.strokeWidthAtSelection));
            parameters.Add("labelcolor", new Param(render.labelColor));
            parameters.Add("labeltextsize", new Param(render.labelTextSize));
            parameters.Add("labelformat", new Param(render.labelFormat));
            parameters.Add("isLeftExtended", new Param(isLeftExtended));
            parameters.Add("isRightExtended", new Param(isRightExtended));
        } catch (Exception ex) {
            String strEx = ex.getMessage();
            return null;
        }

        return parameters;
    }

    @Override
    public void getValuesFromSharedPrefsParams(Parameters parameters, Parameters sharedPrefsParams) {
        super.getValuesFromSharedPrefsParams(parameters, sharedPrefsParams);
        // The stored handle arrives as the map Gson builds for a generic object, and numbers in
        // such maps come back as doubles, hence the double-to-long cast below.
        parameters.Add("firstpoint", new Param(new ToolEndPoint(((LinkedTreeMap) sharedPrefsParams.GetValue("firstpoint")))));
        parameters.Add("firstpointdatetime", new Param((long) ((double) sharedPrefsParams.GetValue("firstpointdatetime"))));
        int index = 0;
        if (sharedPrefsParams.GetValue("firstpointdatetimeposition") != null)
            index = Math.round(Float.valueOf(sharedPrefsParams.GetValue("firstpointdatetimeposition").toString()));
        parameters.Add("firstpointdatetimeposition", new Param(index));
    }

    /**
     * Hit order: hidden tool, main line, second line, then the inside of the stored fill. A fill
     * hit returns true with isExtratoolMove false, which lets move treat it as a whole-channel
     * drag.
     */
    @Override
    public boolean isClickedOnMe(int lastSeriesItemIndex, int leftMostIndex, float singleCandleWidth, float clickedX, float clickedY, float minValue, float maxValue, float chartHeight, float chartTopActual) {
        if (!isVisible) return false;
        // Reset on each click so a previous grab of the second line does not carry over.
        isExtratoolMove = false;
        boolean r = super.isClickedOnMe(lastSeriesItemIndex, leftMostIndex, singleCandleWidth, clickedX, clickedY, minValue, maxValue, chartHeight, chartTopActual);
        if (r) return r;

        try {
            if (parallelLineTool != null) {
                r = parallelLineTool.isClickedOnMe(lastSeriesItemIndex, leftMostIndex, singleCandleWidth, clickedX, clickedY, minValue, maxValue, chartHeight, chartTopActual);
                if (r) {
                    isExtratoolMove = true;
                    return r;
                }
                // Depends on poly from the last draw; any exception from this test is caught and
                // the method returns false.
                Point p = new Point((int) clickedX, (int) clickedY);
                return isInside(poly, 4, p);
            }
        } catch (Exception e) {
            String message = e.getMessage();
        }
        return r;
    }

    @Override
    public void move(ToolEndPoint hitPoint, int new_x_AxisIndex, float new_y_AxisValue, int origin_x_AxisIndex, float origin_y_AxisValue, int seriesCount) {

        // The main line moves first, then the handle is updated in one of three cases.
        super.move(hitPoint, new_x_AxisIndex, new_y_AxisValue, origin_x_AxisIndex, origin_y_AxisValue, seriesCount);
        // Second line grabbed: only the handle's value shifts, by the value difference between the
        // new and original pixel y.
        if (isExtratoolMove && mFirstPoint != null) {

            float movementVal = chart.pixelToValue( new_y_AxisValue) - chart.pixelToValue( origin_y_AxisValue);
            // Clamps the index below items.size() + period - 1; with 100 items and period 1, an
            // index of 100 or more becomes 99.
            if( mFirstPoint.xAXISindex >= chart.series.items.size() + chart.series.period -1 ) {
                mFirstPoint.xAXISindex = chart.series.items.size() + chart.series.period -1 - 1;
            }
            mFirstPoint.actualYVal += movementVal;
            // For an OHLC-bound handle the shifted value is snapped to that price of the bar at
            // its index.
            if (mFirstPoint.endPointType != EndPointType_OHLC.NONE) {
                mFirstPoint.actualYVal = chart.getValueAt( mFirstPoint.xAXISindex, mFirstPoint.actualYVal, mFirstPoint.endPointType);
            }

        } else if (hitPoint != null && hitPoint == mFirstPoint) {

            // Handle dragged directly: it takes the new index and the value that getValueAt
            // returns for it. The index is later replaced by startPoint's on draw, so only the
            // value lasts.
            hitPoint.xAXISindex = new_x_AxisIndex;
            if( hitPoint.xAXISindex >= chart.series.items.size() + chart.series.period -1 ) {
                hitPoint.xAXISindex = chart.series.items.size() + chart.series.period -1 - 1;
            }
            hitPoint.actualYVal = chart.getValueAt( new_x_AxisIndex, new_y_AxisValue, hitPoint.endPointType);

        } else if( hitPoint == null  ) {

            float movementVal = chart.pixelToValue( new_y_AxisValue) - chart.pixelToValue( origin_y_AxisValue);
            // Whole channel dragged: the handle moves by the same index and value deltas as the
            // main line.
            int FirstPoint_xAxisInex_after_movement = new_x_AxisIndex  - origin_x_AxisIndex;

            mFirstPoint.xAXISindex += FirstPoint_xAxisInex_after_movement;
            if( mFirstPoint.xAXISindex >= chart.series.items.size() + chart.series.period -1 ) {
                mFirstPoint.xAXISindex = chart.series.items.size() + chart.series.period -1 - 1;
            }
            mFirstPoint.actualYVal += movementVal;
            if (mFirstPoint.endPointType != EndPointType_OHLC.NONE) {
                mFirstPoint.actualYVal = chart.getValueAt( mFirstPoint.xAXISindex, mFirstPoint.actualYVal, mFirstPoint.endPointType);
            }

        }
    }

    /**
     * Copies index and value into the existing endpoint objects rather than replacing them, and
     * leaves the handle as it was, so the channel's offset can change.
     */
    @Override
    public void setCoOrdinates(ToolEndPoint pt1, ToolEndPoint pt2) {
        startPoint.xAXISindex = pt1.xAXISindex;
        startPoint.actualYVal = pt1.actualYVal;
        endPoint.xAXISindex = pt2.xAXISindex;
        endPoint.actualYVal = pt2.actualYVal;
    }

    @Override
    public void setEndPointType(EndPointType_OHLC pointType) {
        super.setEndPointType( pointType);
        // Only price charts bind the handle to an OHLC type; other charts leave it as it was after
        // the main line is updated.
        if( chart.plotArea.chartModel != StudyType.PRICE) return;

        mFirstPoint.endPointType = pointType;

        if (mFirstPoint.endPointType != EndPointType_OHLC.NONE) {
            // Snaps the handle to the chosen price of the bar at its index, passing 0 as the value
            // argument.
            mFirstPoint.actualYVal = chart.getValueAt( mFirstPoint.xAXISindex, 0, mFirstPoint.endPointType);
        }
    }

    @Override
    public void setToolColor( int newToolColor) {
        try {
            // This tool's colour is set first, so a null parallel line does not skip it.
            this.render.toolColor = newToolColor;
            // The second line exists only after a successful draw; a null here throws and is
            // caught.
            parallelLineTool.render.toolColor = newToolColor;
        } catch (Exception ex) {
            String errStr = ex.getMessage();
        }
    }
}
