/*
 * Draws a two-point line tool on the chart canvas as a dashed path, optionally extended to the
 * plot's left edge and to a caller-given right x, with the tool's display name as a text label.
 * Each end point is held as a bar index plus a data value, and getActualEndPoint and
 * getXYCordinatefromEndPoint turn these into pixels. draw and isClickedOnMe both work from the
 * same pair of pixel ends, so hit testing matches what is drawn. move and setEndPointType rewrite
 * the stored end points that the next draw reads. Several methods swallow exceptions, so a failure
 * gives nothing drawn, a null point or false.
 */
package com.renbevel.espressomobile.chartEngine.tools;

import app.chart.ChartUtils;
import app.chart.ToolType;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;

import com.renbevel.espressomobile.chartEngine.render.BasicToolRender;

import java.util.List;

import chart.render.AbstractChartRenderer;

import app.chart2.ValueProvider;

import indicators.StudyType;

/*
* Class containing information about a renderable object in the chart.
*/

public class FibTimeZoneLine extends Line{
	/**
	 * Holds the simple name of the runtime class, so a subclass reports its own name.
	 */
	private final String LOG_TAG = this.getClass().getSimpleName();

	/**
	 * Passes every argument unchanged to Line; this class adds no state of its own beyond LOG_TAG.
	 */
	public FibTimeZoneLine(AbstractChartRenderer chart, BasicToolRender render,String name, String displayname,ToolType type, boolean iscreation, ToolEndPoint start,ToolEndPoint end,boolean isextended,double period) {
		super(chart,render,name,displayname,type,iscreation,start,end,isextended,period);
	}

	/**
	 * Solves y = m1*x + c1 against y = m2*x + c2 from two point pairs. A vertical first pair is
	 * solved at its own x; parallel pairs give a zero slopeDiff, and float division doesn't throw,
	 * so the int casts then saturate instead of reaching the catch.
	 */
	private Point getIntersectionPoint( Point startpointStart, Point endpointStart,Point startpointEnd, Point endPointEnd){
		try{
			float slopeStart = ((float)(endpointStart.y - startpointStart.y))/(endpointStart.x -startpointStart.x);
			float slopeEnd = ((float)(endPointEnd.y - startpointEnd.y))/(endPointEnd.x -startpointEnd.x);
			if (endpointStart.x == startpointStart.x) {
				// With a vertical first pair, x is fixed and y is read off the second pair's line;
				// in draw the second pair is horizontal, so y is simply that edge's y.
				return new Point(startpointStart.x, (int) (startpointEnd.y + slopeEnd * (startpointStart.x - startpointEnd.x)));
			}
			// Worked example: a first pair (100,50)-(200,150) has slope 1 and intercept -50;
			// against the horizontal y = 300 the offset is 350, so x = 350 and y = 350 - 50 = 300.
			float intersectionCofficient = startpointStart.y - slopeStart * startpointStart.x;
			Point intersectionPoint = new Point();
			float offset = startpointEnd.y - slopeEnd * startpointEnd.x - intersectionCofficient;
			float slopeDiff = slopeStart - slopeEnd;
			intersectionPoint.x = (int) (offset / slopeDiff);
			// y is evaluated on the first line at the unrounded x, as slopeStart times x plus the
			// intercept.
			intersectionPoint.y = (int) (slopeStart * offset / slopeDiff + intersectionCofficient);
			return intersectionPoint;
		}catch(Exception e) {
			return null;
		}
	}

	/**
	 * For a vertical tool, puts the end at the bar's centre x and at the top or bottom plot edge.
	 * Callers pass the point with the higher value as startpoint, so with unequal values the left
	 * end goes to the bottom and the right end to the top; with equal values the left end goes to
	 * the top and the right end to the bottom, still spanning the full height.
	 */
	private Point getXYWhenBothPointXIndexEqual(boolean isleft,ToolEndPoint startpoint,ToolEndPoint endpoint, Point tempPoint,int startIndex,float xincrement){
		// Bar-centre formula: with index 10, startIndex 8 and xincrement 12, x = 3 * 12 - 6 = 30.
		tempPoint.x = (int) ((endpoint.xAXISindex - startIndex + 1) * xincrement - xincrement / 2);
		if (isleft){
			if (endpoint.actualYVal >= startpoint.actualYVal)
			{
				tempPoint.y = (int) chart.plotArea.top;
			}
			else
			{
				tempPoint.y = (int) (chart.plotArea.top + chart.plotArea.height);
			}
		}
		else
		{
			if (startpoint.actualYVal > endpoint.actualYVal)
			{
				tempPoint.y = (int) chart.plotArea.top;
			}
			else
			{
				tempPoint.y = (int) (chart.plotArea.top + chart.plotArea.height);
			}
		}
		return tempPoint;
	}

	/**
	 * Draws the dashed line between the two pixel ends, then end circles while the tool is
	 * pressed, then the name label; any exception ends drawing without a trace.
	 */
	@Override
	public void draw(Canvas canvas,int startIndex,int chartpoints,float xincrement,boolean isPressed,float startPoint,float plotAreatop,float endPoint,float baseline,int barsTodraw,Context context, List<ValueProvider> series,Rect clipRect) {
		try {
			Point topleft = getXYCordinatefromEndPoint(true,startIndex,chartpoints,xincrement,endPoint);
			Point botright = getXYCordinatefromEndPoint(false,startIndex,chartpoints,xincrement,endPoint);
			// The third argument is left + width, so the clip's right edge is the plot area's
			// right edge.
			canvas.clipRect(chart.plotArea.left,chart.plotArea.top,chart.plotArea.left + chart.plotArea.width,chart.plotArea.top + chart.plotArea.height);
			// The tool pen is used only for the end circles; the line itself uses the label dash
			// pen.
			Paint tempPen = render.getPenForToolDrawing(context,isPressed);
			Paint grey_dashed_pen = render.getPenForLabeldashline(context,false);
			Path p = new Path();
			p.moveTo(topleft.x, topleft.y);
			p.lineTo(botright.x, botright.y);
			canvas.drawPath(p,grey_dashed_pen);
			if (isPressed){
				// Circles mark the stored end points, not the extended ends, so they sit where the
				// points were placed.
				if (this.startPoint.toolEndStyle == ToolEndStyle.CIRCLE){
					Point pt = getActualEndPoint(this.startPoint,startIndex,xincrement);
					canvas.drawCircle(pt.x,pt.y, 4,tempPen);
				}
				if (this.endPoint.toolEndStyle == ToolEndStyle.CIRCLE){
					Point pt = getActualEndPoint(this.endPoint,startIndex,xincrement);
					canvas.drawCircle(pt.x,pt.y, 4,tempPen);
				}
			}
			Paint fib_label_pen = render.getPenForLabel(context);
			// The bottom test runs first, so a line crossing both edges is labelled at the bottom.
			if (topleft.y >= (chart.plotArea.top + chart.plotArea.height)||( botright.y >= chart.plotArea.top + chart.plotArea.height)){
				// line leaves the plot area at the bottom: label at the bottom edge
				Point startPntTemp = getActualEndPoint(this.startPoint, startIndex, xincrement);
				Point endPntTemp = getActualEndPoint(this.endPoint, startIndex, xincrement);
				// The bottom edge is passed as a horizontal pair from x = 0 to the plot's right
				// edge, so the result is where the tool's line through its stored points meets
				// that edge.
				Point intersection = getIntersectionPoint(startPntTemp, endPntTemp, new Point(0,(int) (chart.plotArea.top + chart.plotArea.height)), new Point((int) (chart.plotArea.left + chart.plotArea.width), (int) (chart.plotArea.top + chart.plotArea.height)));
				// Negative x is clamped to 0 so the label starts on the canvas; y is the edge
				// itself, so the text's baseline sits on the bottom edge.
				float x1 = intersection.x >= 0 ? intersection.x : 0;
				float y1 = intersection.y;
				canvas.drawText(displayname, x1, y1, fib_label_pen);
			}
			else if ((topleft.y <= chart.plotArea.top)||(botright.y <= chart.plotArea.top)){
				// line leaves the plot area at the top: label just below the top edge
				Point startPntTemp = getActualEndPoint(this.startPoint, startIndex, xincrement);
				Point endPntTemp = getActualEndPoint(this.endPoint, startIndex, xincrement);
				Point intersection = getIntersectionPoint(startPntTemp, endPntTemp, new Point(0,(int) chart.plotArea.top), new Point((int) (chart.plotArea.left + chart.plotArea.width), (int) chart.plotArea.top));
				float x1 = intersection.x >= 0 ? intersection.x : 0;
				// Adding 25 pixels moves the baseline below the top edge, since text above it
				// would fall outside the clip set earlier.
				float tempValue = intersection.y + 25;
				float y1 = tempValue;
				canvas.drawText(displayname, x1, y1, fib_label_pen);
			}
			else{
				// Otherwise the label goes 60 pixels left of and 30 below the left end; it flips
				// to the right if it would start before x = 0, and above if it would fall below
				// the plot.
				float x1 = topleft.x - 60;
				float y1 = (float) topleft.y+ 30;
				if (x1 < 0)
				{
					x1 = topleft.x + 60;//move the label at right side
				}
				if (y1 > chart.plotArea.top + chart.plotArea.height)
				{
					y1 = topleft.y - 30;//move the label at top side
				}
				canvas.drawText(displayname, x1, y1, fib_label_pen);
			}
		}catch (Exception e) {
			e.getMessage();
		}

	}

	/**
	 * Maps a stored end point to pixels: x is the centre of its bar slot counted from startIndex,
	 * y comes from chart.valueToPixel, and no extension is applied.
	 */
	@Override
	public Point getActualEndPoint(ToolEndPoint tEPoint, int startIndex, float xincrement)
	{
		Point tempPoint = new Point();
		tempPoint.x = (int) ((tEPoint.xAXISindex - startIndex +1) * xincrement  - (xincrement/2));
		tempPoint.y = (int) chart.valueToPixel(tEPoint.actualYVal);
		return tempPoint;
	}


	/**
	 * Returns the pixel for the left (isleft) or right end of the drawn line, or null if any step
	 * throws; the endpoint argument is the x used for a right extension.
	 */
	@Override
	public Point getXYCordinatefromEndPoint(boolean isleft,int startIndex,int chartpoints,float xincrement,float endpoint) {
		Point tempPoint = new Point();
		try {
			ToolEndPoint startpoint = this.startPoint;
			ToolEndPoint endPoint = this.endPoint;
			ToolEndPoint startpointOfLInestart ;
			ToolEndPoint endPointOfLine ;
			int startxval = startpoint.xAXISindex;
			int endxval = endPoint.xAXISindex;
			// Orders the two points so that startpointOfLInestart has the larger bar index and is
			// the right end, and endPointOfLine is the left end, whatever order they were drawn
			// in.
			if (startxval < endxval){
				startpointOfLInestart = endPoint;
				endPointOfLine = startpoint;
			}
			else if(startxval > endxval)
			{
				startpointOfLInestart = startpoint;
				endPointOfLine = endPoint;
			}
			else{
				// With equal indexes, the point with the higher value becomes
				// startpointOfLInestart; equal values pick endPoint.
				if (startpoint.actualYVal <= endPoint.actualYVal)
				{
					startpointOfLInestart = endPoint;
					endPointOfLine        = startpoint;
				}
				else
				{
					startpointOfLInestart = startpoint;
					endPointOfLine = endPoint;
				}
			}
			if (isleft){
				if (isLeftExtended){
					if(startxval == endxval){
						return getXYWhenBothPointXIndexEqual(isleft,startpointOfLInestart, endPointOfLine,tempPoint,startIndex,xincrement);
					}
					// Extends to x = plotArea.left, with y evaluated on the line there.
					tempPoint.x = (int) chart.plotArea.left;
					// Slope is taken in pixel space between the two bar-centre points; for
					// example, left (30,200) and right (90,140) give slope -1, so with
					// plotArea.left at 0, y = 200 + (-1)(0 - 30) = 230.
					float leftXcoord = (endPointOfLine.xAXISindex - startIndex + 1) * xincrement - (xincrement / 2);
					float leftYcoord = chart.valueToPixel(endPointOfLine.actualYVal);
					float rightXcoord = (startpointOfLInestart.xAXISindex - startIndex + 1) * xincrement - (xincrement / 2);
					float rightYcoord = chart.valueToPixel(startpointOfLInestart.actualYVal);
					float slope = (rightYcoord - leftYcoord) / (rightXcoord - leftXcoord) ;
					tempPoint.y = (int) (leftYcoord + slope * (tempPoint.x - leftXcoord));
				}
				else{
					// Without extension, each end is just the bar-centre pixel of its stored
					// point, as in getActualEndPoint.
					tempPoint.x = (int) ((endPointOfLine.xAXISindex - startIndex + 1) * xincrement - (xincrement / 2));
					tempPoint.y = (int) chart.valueToPixel(endPointOfLine.actualYVal);
				}
			}
			else{
				if (isRightExtended){
					if(startxval == endxval){
						return getXYWhenBothPointXIndexEqual(isleft,startpointOfLInestart, endPointOfLine,tempPoint,startIndex,xincrement);
					}
					// The right extension ends at the caller's endpoint x, not at the plot's right
					// edge.
					tempPoint.x = (int) endpoint;
					float leftXcoord = (endPointOfLine.xAXISindex - startIndex + 1) * xincrement - (xincrement / 2);
					float leftYcoord = chart.valueToPixel(endPointOfLine.actualYVal);
					float rightXcoord = (startpointOfLInestart.xAXISindex - startIndex + 1) * xincrement - (xincrement /2);
					float rightYcoord = chart.valueToPixel(startpointOfLInestart.actualYVal);
					float slope = (rightYcoord - leftYcoord) / (rightXcoord - leftXcoord) ;
					// Intercept form of the same line; with slope -1 and intercept 230, x = 300
					// gives y = -70, above the plot, which sends draw to its top-edge label
					// branch.
					float cofficient = leftYcoord - leftXcoord * slope;
					tempPoint.y = (int) ((slope * tempPoint.x) + cofficient);
				}
				else{
					tempPoint.x = (int) ((startpointOfLInestart.xAXISindex - startIndex + 1) * xincrement - (xincrement / 2));
					tempPoint.y = (int) chart.valueToPixel(startpointOfLInestart.actualYVal);
				}
			}
			return tempPoint;
		} catch (Exception e) {
			e.getMessage();
		}
		return null;
	}

	/**
	 * Hit-tests against the same extended ends that draw uses, passing xincrement to
	 * ChartUtils.isPointNearLine; a throw there yields false.
	 */
	@Override
	public boolean isClickedOnMe(int startIndex,int chartpoints,float xincrement, float x,float y, float startPoint,float plotAreaTop, float endPoint, float baseline)
	{
		Point point22 = getXYCordinatefromEndPoint(true, startIndex, chartpoints, xincrement, endPoint);
		Point point21 = getXYCordinatefromEndPoint(false, startIndex, chartpoints, xincrement,  endPoint);
		Point cntr = new Point((int)(x), (int)(y));
		try{
			return ChartUtils.isPointNearLine(point22, point21, cntr, xincrement) ;
		}catch(Exception exp){
			exp.getMessage();
		}
		return false;
	}

	/**
	 * With a dragged end point, moves only that point to xindex and reads its value at ypxl
	 * through chart.getValueAt; with none, shifts both points by the same bar offset and value
	 * delta so the line keeps its shape.
	 */
	@Override
	public void move(ToolEndPoint drg_endPoint,int xindex,float ypxl,int startIndex,float clickedon_lastyypx,int toolsPeriod)
	{
		try{
			tempToolPeriod = toolsPeriod;
			if (drg_endPoint != null)
			{
				ToolEndPoint temp = drg_endPoint;
				temp.xAXISindex = xindex;
				if (toolType != ToolType.FREE_HAND && toolType != ToolType.HORIZONTAL_LINE){
					// Indexes are capped so that the largest is items.size() - 1 + period - 1;
					// with 100 items and period 5, an index of 104 or more becomes 103.
					if(xindex >= chart.series.items.size() + chart.series.period - 1){
						temp.xAXISindex = chart.series.items.size() - 1 + chart.series.period - 1;
					}
				}
				// The capped index is passed here, not the raw xindex.
				temp.actualYVal = chart.getValueAt(temp.xAXISindex, ypxl, temp.endPointType);
			}
			else
			{
				// The value delta is the difference between the values at the current and the
				// previously clicked y pixel, so the shift follows the chart's value scale rather
				// than raw pixels.
				float leftyval = chart.pixelToValue(ypxl);
				float endyval = chart.pixelToValue(clickedon_lastyypx);
				float temp = leftyval - endyval;
				// Both points shift by xindex - startIndex bars, and the cap is checked on the
				// shifted index.
				startPoint.xAXISindex = (startPoint.xAXISindex + (xindex - startIndex));
				int nx = startPoint.xAXISindex;
				if (toolType != ToolType.FREE_HAND && toolType != ToolType.HORIZONTAL_LINE){
					if(nx >= chart.series.items.size() + chart.series.period - 1){
						startPoint.xAXISindex = chart.series.items.size() - 1 + chart.series.period - 1;
					}
				}
				startPoint.actualYVal = startPoint.actualYVal + temp;
				// A point snapped to an OHLC field is read again at its new index, and that value
				// replaces the shifted one.
				if (startPoint.endPointType != EndPointType_OHLC.NONE)
				{
					startPoint.actualYVal = chart.getValueAt(startPoint.xAXISindex, startPoint.actualYVal, startPoint.endPointType);
				}
				endPoint.xAXISindex = (endPoint.xAXISindex + (xindex - startIndex));
				endPoint.actualYVal = endPoint.actualYVal + temp;
				int ex = endPoint.xAXISindex;
				if (toolType != ToolType.FREE_HAND && toolType != ToolType.HORIZONTAL_LINE){
					if(ex >= chart.series.items.size() + chart.series.period - 1){
						endPoint.xAXISindex = chart.series.items.size() - 1 + chart.series.period - 1;
					}
				}
				if (endPoint.endPointType != EndPointType_OHLC.NONE)
					endPoint.actualYVal = chart.getValueAt(endPoint.xAXISindex, endPoint.actualYVal, endPoint.endPointType);

			}
		}catch(Exception ex){
			ex.getMessage();
		}
	}

	@Override
	public void setEndPointType(EndPointType_OHLC clicked)
	{
		// Only price charts accept a snap type; on any other chart both points are left unchanged.
		if(chart.plotArea.chartModel != StudyType.PRICE)
			return;

		startPoint.endPointType = clicked;
		endPoint.endPointType = clicked;
		if (clicked !=EndPointType_OHLC.NONE)
		{
			// With a type other than NONE, both values are read again from chart.getValueAt at
			// their current indexes, passing 0 as the y pixel.
			startPoint.actualYVal = chart.getValueAt(startPoint.xAXISindex, 0.0f, clicked);
			endPoint.actualYVal = chart.getValueAt(endPoint.xAXISindex, 0.0f, clicked);
		}
	}
	@Override
	public void setToolColor(int color)
	{
		// Stores the colour on the render object rather than in a field of this tool.
		render.toolColor = color;
	}

}
