/*
 * Draws one half-circle Fibonacci arc on a chart canvas and handles its hit testing, dragging and
 * end-point grabbing, reusing the two end points inherited from Line. The arc's centre is the
 * public centrePoint, its pixel radius is radius, and startangle picks the lower (0) or upper
 * (180) half. Each end point's bar index is turned into a pixel x at the middle of its bar slot,
 * and its value into pixel y through chart.valueToPixel. centrePoint and radius must be set before
 * draw or isClickedOnMe run; both methods catch any exception, so without them draw paints nothing
 * and the hit test reports a miss.
 */
package com.renbevel.espressomobile.chartEngine.tools;

import app.chart.ToolType;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import com.renbevel.espressomobile.chartEngine.render.BasicToolRender;

import java.util.List;

import chart.render.AbstractChartRenderer;

import app.chart2.ValueProvider;

public class FibonacciArc extends Line
{
	private final String LOG_TAG=getClass().getSimpleName();
	/**
	 * Arc centre, held as a bar index plus a chart value and converted to pixels on every draw and
	 * hit test.
	 */
	public ToolEndPoint centrePoint;
	/**
	 * Pixel radius, used both as the half-width of the arc's bounding square and as the hit-test
	 * distance limit.
	 */
	public float radius=0;
	public int startangle=0;	//0 or 180 
	
	/**
	 * Only forwards to Line; centrePoint, radius and startangle keep their defaults until assigned
	 * by the caller.
	 */
	public FibonacciArc(AbstractChartRenderer _chart, 
			BasicToolRender _render, 
			String _senderName, 
			String _dispalyName, 
			ToolType _toolType, 
			boolean _isLeftExtended, 
			ToolEndPoint _startPoint, 
			ToolEndPoint _endPoint, 
			boolean _isRightExtended, 
			double _toolPeriod) 
	{
		super(_chart, _render, _senderName, _dispalyName, _toolType, _isLeftExtended, _startPoint, _endPoint, _isRightExtended, _toolPeriod);
	}
	
	/**
	 * Counts a touch as a hit when it lies within radius of the centre on the drawn half: at or
	 * below the centre for 0, at or above it for 180 (pixel y grows downward). The text must parse
	 * as a number once '%' is stripped, or the exception is caught and the result is false.
	 * yValPoint is compared with the centre's x and yPoint with its y.
	 */
	private boolean checkPoint(int firstIndex,float xAxisPoint,float yValPoint,float yPoint,String text) 
	{
		boolean inRange = false;
		try
		{
			String percentage = text.replaceAll("%", "").trim();
			float temp = Float.parseFloat(percentage);
			Point actualCentrePoint = getActualEndPoint(centrePoint, firstIndex, xAxisPoint);
			double distanceFromCentre = Math.sqrt(Math.pow((yPoint-actualCentrePoint.y),2)+Math.pow((yValPoint-actualCentrePoint.x),2));
			if (this.startangle == 0) {
				if (yPoint >= actualCentrePoint.y && distanceFromCentre <= this.radius) {
					inRange = true;
				}
			}else if (this.startangle == 180) {
				if (yPoint <= actualCentrePoint.y && distanceFromCentre <= this.radius) {
					inRange = true;
				}
			}
		}
		catch (Exception e)
		{}
		return inRange;
	}
	
	/**
	 * Solves y = slope1*x + intercept1 against the line through aP3 and aP4 and truncates the
	 * crossing point to whole pixels.
	 */
	private Point getIntersectionPoint(Point aP1, Point aP2, Point aP3, Point aP4) 
	{
		Point intersectionPoint = null;
		try
		{
			float slope1 =  ( (float)(aP2.y - aP1.y)  / (aP2.x - aP1.x));
			float slope2 =  ( (float)(aP4.y - aP3.y)  / (aP4.x - aP3.x));
			float intercept1 = -aP1.x* slope1 +aP1.y;

			intersectionPoint = new Point();
			intersectionPoint.x= (int)((-aP3.x*slope2 + aP3.y - intercept1)/(slope1 -slope2));
			intersectionPoint.y= (int)(slope1*(-aP3.x*slope2 + aP3.y - intercept1)/(slope1 -slope2) + intercept1);
		}
		catch (Exception e)
		{
			intersectionPoint = null;
		}
		return intersectionPoint;
	} //getIntersectionPoint
	
	/**
	 * Handles a vertical tool, where both points share one bar, by running x at that bar's middle
	 * and pinning y to the top or bottom edge of the plot area, depending on which point's value
	 * is larger.
	 */
	private Point getXYWhenBothPointXIndexEqual(boolean isLeft,ToolEndPoint startPoint,ToolEndPoint endPoint,Point xyPoint, int firstIndex,float xAxisPoint) 
	{
		// Slot-centre formula: with index 12, firstIndex 10 and xAxisPoint 20, x = 3*20 - 20/2 =
		// 50.
		xyPoint.x=(int)((endPoint.xAXISindex-firstIndex+1)*xAxisPoint-xAxisPoint/2);
		if (isLeft) {
			if (endPoint.actualYVal>=startPoint.actualYVal) {
				xyPoint.y=(int)(chart.plotArea.top);
			}else {
				xyPoint.y=(int)(chart.plotArea.top+chart.plotArea.height);
			}
		}else {
			if(startPoint.actualYVal>endPoint.actualYVal) {
				xyPoint.y=(int)(chart.plotArea.top);
			}else {
				xyPoint.y=(int)(chart.plotArea.top+chart.plotArea.height);
			}
		}
		return xyPoint;
	}
	
	@Override
	public ToolEndPoint CheckforEndPointClicked(int firstVisibleIndex,int lastVisibleIndex,float xAxisPoint,float xVal,float xPoint,float yPoint)
	{
		ToolEndPoint returnPoint = null;
		// Grab tolerance in pixels on each axis around an end point.
		float length = 40;
		// Points scrolled off to the left are not tested; the start point is checked first, so it
		// wins when both points are in reach.
		if (startPoint.xAXISindex >= firstVisibleIndex) 
		{
			float yVal=chart.valueToPixel(startPoint.actualYVal);
			if ((Math.abs(((startPoint.xAXISindex-firstVisibleIndex+1)*xAxisPoint-xAxisPoint/2)-xVal)<=length)
			&&(Math.abs((yVal-xPoint))<=length))
			{
				return startPoint;
			}
		}
		if (endPoint.xAXISindex >= firstVisibleIndex) 
		{
			float yVal=chart.valueToPixel(endPoint.actualYVal);
			if ((Math.abs((xAxisPoint*(endPoint.xAXISindex-firstVisibleIndex+1)-xAxisPoint/2)-xVal)<=length) 
			&&(Math.abs((yVal-xPoint))<=length))
			{
					returnPoint=endPoint;
			}
		}
		return returnPoint;
	}
	
	
	@Override
	public void draw(Canvas canvas,
					int firstIndex,
					int lastIndex,
					float xAxisPoint,
					boolean mouseHoldFlag,
					float plotArealeft,
					float plotAreatop,
					float plotAreaRight,
					float plotAreabottom,
					int yAxisWidth,
					Context context,
					List<ValueProvider> indicatorPoints,
					Rect dirtyRegion) 
	{
		try
		{
			Point leftPoint = getXYCordinatefromEndPoint(true, firstIndex, lastIndex, xAxisPoint, plotAreaRight);
			leftPoint = getXYCordinatefromEndPoint(false, firstIndex, lastIndex, xAxisPoint, plotAreaRight);
			
			Point centrePoint = getActualEndPoint(this.centrePoint, firstIndex, xAxisPoint);
			// Bounding square of side 2*radius around the centre; drawArc sweeps 180 degrees
			// clockwise from startangle, so 0 draws the lower half and 180 the upper half.
			RectF arc = new RectF();
			arc.set(centrePoint.x-radius, centrePoint.y-radius, centrePoint.x+radius, centrePoint.y+radius);
			Paint pen = render.getPenForToolDrawing(context, mouseHoldFlag);
			canvas.drawArc(arc, startangle, 180, false, pen);
			//check if any endpoint reneder is needed
			if (mouseHoldFlag)
			{
				if(startPoint.toolEndStyle==ToolEndStyle.CIRCLE)
				{
					Point actualStartPoint=getActualEndPoint(startPoint, firstIndex, xAxisPoint);
					canvas.drawCircle(actualStartPoint.x, actualStartPoint.y, 4, pen);
				}
				if(endPoint.toolEndStyle==ToolEndStyle.CIRCLE)
				{
					Point actualEndPoint=getActualEndPoint(endPoint, firstIndex, xAxisPoint);
					canvas.drawCircle(actualEndPoint.x, actualEndPoint.y, 4, pen);
				}
			}
			Paint labelPen = render.getPenForLabel(context);
			float label_x=centrePoint.x-10;
			float label_y = 0.0f;
			// The label goes just outside the curve's outer edge: 10 px above the top for the
			// upper half, or 25 px below the bottom for the lower half so that the text, drawn
			// from its baseline, clears the arc.
			if (startangle == 180) 
			{
				label_y  = (centrePoint.y-radius)-10;
			}else 
			{
				label_y  = (centrePoint.y+radius)+25;
			}
			canvas.drawText(displayname, label_x, label_y, labelPen);
		}
		catch (Exception e) {
			e.getMessage();
		}
	}

	@Override
	public Point getActualEndPoint(ToolEndPoint tempEndPoint, int firstIndex, float xAxisPoint)
	{
		Point xyPoint=new Point();
		xyPoint.x=(int)((tempEndPoint.xAXISindex-firstIndex+1)*xAxisPoint-xAxisPoint/2);
		xyPoint.y=(int)chart.valueToPixel(tempEndPoint.actualYVal);
		return xyPoint;
	}
	
	@Override
	public Point getXYCordinatefromEndPoint(boolean isLeft, int firstIndex, int lastIndex, float xAxisPoint,float plotAreaRight) 
	{
		Point xyPoint=new Point();
		try
		{
			ToolEndPoint higherPoint=null;
			ToolEndPoint lowerPoint=null;
			// Orders the points by bar index, with the larger value treated as higher when both
			// share a bar; lower then gives the left end and higher the right end.
			if (startPoint.xAXISindex>endPoint.xAXISindex) 
			{
				higherPoint=startPoint;
				lowerPoint=endPoint;
			}else if (startPoint.xAXISindex<endPoint.xAXISindex) 
			{
				higherPoint=endPoint;
				lowerPoint=startPoint;
			}else if (startPoint.xAXISindex==endPoint.xAXISindex) 
			{
				if (startPoint.actualYVal>endPoint.actualYVal) 
				{
					higherPoint=startPoint;
					lowerPoint=endPoint;
				}else 
				{
					higherPoint=endPoint;
					lowerPoint=startPoint;
				}
			}
			if (isLeft)
			{	//get first point
				// An extended end is found from the line through both points: slope =
				// (y1-y2)/(x1-x2) and intercept = y2 - slope*x2; a vertical line is handed to
				// getXYWhenBothPointXIndexEqual, which avoids dividing by zero.
				if (isLeftExtended) {
					if (startPoint.xAXISindex==endPoint.xAXISindex) 
					{
						return getXYWhenBothPointXIndexEqual(isLeft, higherPoint, lowerPoint, xyPoint, firstIndex,xAxisPoint);
					}
					int left=(int)chart.plotArea.left;
					float x2=((lowerPoint.xAXISindex-firstIndex+1)*xAxisPoint-xAxisPoint/2);
					float y2=chart.valueToPixel(lowerPoint.actualYVal);
					float x1=((higherPoint.xAXISindex-firstIndex+1)*xAxisPoint-xAxisPoint/2);
					float y1=chart.valueToPixel(higherPoint.actualYVal);
					float slope=(y1-y2)/(x1-x2);
					float intercept=y2-slope*x2;
					xyPoint.y=(int)(intercept);
					xyPoint.x=left;
				}else
				{
					xyPoint.x=(int)((lowerPoint.xAXISindex-firstIndex+1)*xAxisPoint-xAxisPoint/2);
					xyPoint.y=(int)chart.valueToPixel(lowerPoint.actualYVal);
				}
			}else 
			{
				if (isRightExtended) 
				{
					if (startPoint.xAXISindex==endPoint.xAXISindex) 
					{
						return getXYWhenBothPointXIndexEqual(isLeft, higherPoint, lowerPoint, xyPoint, firstIndex,xAxisPoint);
					}
					xyPoint.x=(int)plotAreaRight;
					float x2=((lowerPoint.xAXISindex-firstIndex+1)*xAxisPoint-xAxisPoint/2);
					float y2=chart.valueToPixel(lowerPoint.actualYVal);
					float x1=((higherPoint.xAXISindex-firstIndex+1)*xAxisPoint-xAxisPoint/2);
					float y1=chart.valueToPixel(higherPoint.actualYVal);
					float slope=(y1-y2)/(x1-x2);
					float intercept=y2-slope*x2;
					// Right edge: y on that line at x = plotAreaRight.
					xyPoint.y=(int)(intercept+xyPoint.x*slope);
				}else 
				{
					xyPoint.x=(int)((higherPoint.xAXISindex-firstIndex+1)*xAxisPoint-xAxisPoint/2);
					xyPoint.y=(int)chart.valueToPixel(higherPoint.actualYVal);
				}
			}
		}
		catch (Exception e) 
		{
			e.getMessage();
			return null;
		}
		return xyPoint;
	}
	
	@Override
	public boolean isClickedOnMe(int firstIndex, int arraySize,float xAxisPoint,float yValPoint,float yPoint,float left,float top,float right,float bottom) 
	{
		try
		{
			// A hidden tool never takes a touch.
			if (!isVisible) {
				return false;
			}
			String displayText=displayname;
			if (checkPoint(firstIndex, xAxisPoint, yValPoint, yPoint, displayText))
			{
				return true;
			}else 
			{
				return false;
			}
		}
		catch (Exception e) {
			return false;
		}		
	}
	
	@Override
	public void move(ToolEndPoint tempEndPoint, int lastVisibleIndex,float yVal, int previousEndPointIndex, float previousYVal,int visiblePoints) 
	{
		try
		{
			tempToolPeriod=visiblePoints;
			// A non-null point moves only that end, to the touched bar and snapped value; a null
			// point shifts the whole tool.
			if (tempEndPoint!=null) {								
				tempEndPoint.xAXISindex=lastVisibleIndex;
				if (toolType!=ToolType.FREE_HAND && toolType!=ToolType.HORIZONTAL_LINE) 
				{
					// Keeps the bar index inside the series: with 100 items and period 1 the limit
					// is 100, so any index of 100 or more becomes 99. Free-hand and
					// horizontal-line tools are not limited this way.
					if (lastVisibleIndex >=(chart.series.items.size()+chart.series.period-1)) 
					{
						tempEndPoint.xAXISindex=(chart.series.items.size()-1)+chart.series.period-1;
					}
				}				
				tempEndPoint.actualYVal=chart.getValueAt(lastVisibleIndex, yVal,tempEndPoint.endPointType);
			}else 
			{				
				// Each end keeps its bar offset from the drag anchor: with anchor 50, start 45,
				// end 48 and lastVisibleIndex 55, the ends move to 50 and 53.
				int offSetOfStartPoint=previousEndPointIndex-startPoint.xAXISindex;
				int offSetOfEndPoint=previousEndPointIndex-endPoint.xAXISindex;
				// The vertical drag is turned into a value change, so both ends shift by the same
				// amount in chart values rather than in pixels.
				float yDash=chart.pixelToValue(yVal)-chart.pixelToValue(previousYVal);
				
				startPoint.xAXISindex=lastVisibleIndex-offSetOfStartPoint;
				if (toolType!=ToolType.FREE_HAND && toolType!=ToolType.HORIZONTAL_LINE) 
				{
					if (startPoint.xAXISindex >= (chart.series.items.size()+chart.series.period-1)) 
					{
						startPoint.xAXISindex=(chart.series.items.size()-1)+chart.series.period-1;
					}
				}
				startPoint.actualYVal=startPoint.actualYVal+yDash;
				if (startPoint.endPointType!=EndPointType_OHLC.NONE)
				{
					startPoint.actualYVal = chart.getValueAt(startPoint.xAXISindex,startPoint.actualYVal,startPoint.endPointType);
				}
				
				endPoint.xAXISindex=lastVisibleIndex-offSetOfEndPoint;
				if (toolType!=ToolType.FREE_HAND &&toolType!=ToolType.HORIZONTAL_LINE) 
				{
					if (endPoint.xAXISindex >= (chart.series.items.size()+chart.series.period-1)) 
					{
						endPoint.xAXISindex=(chart.series.items.size()-1)+chart.series.period-1;
					}
				}
				endPoint.actualYVal=endPoint.actualYVal+yDash;
				if (endPoint.endPointType!=EndPointType_OHLC.NONE)
				{
					endPoint.actualYVal = chart.getValueAt(endPoint.xAXISindex,endPoint.actualYVal,endPoint.endPointType);
				}
			}
		}
		catch (Exception e) 
		{
			e.getMessage();			
		} //catch
	}	
	
	@Override
	public void setEndPointType(EndPointType_OHLC _endPointType) 
	{
		// Both ends are set to NONE whatever is passed, so whole-tool moves keep their shifted
		// values instead of snapping to a price field.
		startPoint.endPointType=EndPointType_OHLC.NONE;
		endPoint.endPointType=EndPointType_OHLC.NONE;
	}
	
	@Override
	public void setToolColor(int toolColor) 
	{
		// Sets the color on the render object this tool draws with, so any tool sharing that
		// render also changes color.
		render.toolColor=toolColor;
	}
}
