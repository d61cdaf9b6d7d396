/*
 * Draws and edits a two-point straight-line chart tool. Each end is stored as a column index and a
 * data value in a ToolEndPoint. getActualEndPoint and getXYCordinatefromEndPoint turn that into
 * pixels: x is the centre of the column counted from the first visible column, and y comes from
 * chart.valueToPixel. draw paints the line between those pixel ends, optionally stretched to the
 * plot border, plus end circles and a name label. CheckforEndPointClicked, isClickedOnMe and move
 * turn touches into hits and shifts of the stored ends, and CheckforEndPointClicked records in
 * isStartPoint/isEndPoint which end was last hit.
 */
package com.renbevel.espressomobile.chartEngine.tools;

import app.chart.ChartUtils;
import app.chart.ToolType;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import com.renbevel.espressomobile.chartEngine.render.BasicToolRender;

import java.util.List;

import chart.render.AbstractChartRenderer;

import app.chart2.ValueProvider;

public class SlopeAngleLine extends Line {
	private final String LOG_TAG = this.getClass().getSimpleName();
	/**
	 * Set by CheckforEndPointClicked to mark which end a touch hit: after a hit exactly one is
	 * true, and when nothing is hit both keep their previous values.
	 */
	public boolean isStartPoint , isEndPoint;

	public SlopeAngleLine(AbstractChartRenderer chart, BasicToolRender render, String keyName,
			String displayName, ToolType toolType, boolean isSloped,
			ToolEndPoint startPoint, ToolEndPoint endPoint,
			boolean templineDrawingInProgress, double tempPeriod) {
		super(chart, render, keyName, displayName, toolType, isSloped, startPoint,
				endPoint, templineDrawingInProgress, tempPeriod);
	}


	/**
	 * This method does not consider that the target lies within onscreen area
	 **/
	private Point getIntersectionPoint(Point PointA, Point PointB, Point startPoint, Point endPoint) {
		// calculate slope
		try {
			// Slope of the first line; equal x values give an infinite or NaN float rather than an
			// exception, so a vertical first line is met at its own x below.
			float xdifference1 = (float) (PointB.y - PointA.y) / (PointB.x - PointA.x);
			// Slope of the second line; draw passes a horizontal border segment here, which gives
			// a slope of 0.
			float xdifference2 = (float) (endPoint.y - startPoint.y) / (endPoint.x - startPoint.x);
			// A vertical first line has a fixed x, so y is read from the second line at that x;
			// e.g. A.x = 50 against a border at y = 200 with slope 0 gives (50, 200).
			if (PointB.x == PointA.x) {
				return new Point(PointA.x, (int) (startPoint.y + xdifference2*(PointA.x - startPoint.x)));
			}
			
			// calculate intersection
			float intersectionYvalue = PointA.y - xdifference1*PointA.x;
			// Solves y = m1*x + b1 against y = m2*x + b2 for x, where b2 = start.y - start.x*m2;
			// e.g. A=(0,100), B=(100,300) and a border at y=200 give m1=2, b1=100 and
			// x=(200-100)/2=50.
			float xvalueOfInteresection = (startPoint.y - startPoint.x*xdifference2 - intersectionYvalue)/(xdifference1 - xdifference2);
			// The same x substituted back into the first line, giving 2*50+100=200 in the example;
			// parallel lines divide by zero in float arithmetic, which throws nothing.
			float yvalueOfInteresection = (xdifference1*(startPoint.y - startPoint.x*xdifference2 - intersectionYvalue)/(xdifference1 - xdifference2) + intersectionYvalue);
			Point intersectionPoint = new Point();
			// The int casts truncate toward zero.
			intersectionPoint.x = (int) xvalueOfInteresection;
			intersectionPoint.y = (int) yvalueOfInteresection;

			return intersectionPoint;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Handles an extended line whose two ends share a column. The result is vertical, at the
	 * centre of endPoint's column, and runs to the top or bottom of the plot area. For the left
	 * end (isStart) y is the plot top when endPoint.actualYVal >= startPoint.actualYVal, else the
	 * plot bottom; for the right end it is the top only when startPoint's value is strictly
	 * greater. The passed Point is filled in and returned.
	 */
	private Point getXYWhenBothPointXIndexEqual(boolean isStart, ToolEndPoint startPoint , ToolEndPoint endPoint , Point pointToBeFound,
			int lowerHorizontalAxisvalue , float incremental_width){
		// set x index of the point
		pointToBeFound.x = (int) (( (endPoint.xAXISindex - lowerHorizontalAxisvalue + 1) * incremental_width) - (incremental_width/2));
		// getXYCordinatefromEndPoint passes its higher-valued point as startPoint, so with unequal
		// values the left end lands on the bottom border and the right end on the top; equal
		// values give top for the left end and bottom for the right.
		if(isStart)
			pointToBeFound.y = (int) (endPoint.actualYVal >= startPoint.actualYVal? chart.plotArea.top : (chart.plotArea.top + chart.plotArea.height));
		else
			pointToBeFound.y = (int) (startPoint.actualYVal > endPoint.actualYVal? chart.plotArea.top : (chart.plotArea.top + chart.plotArea.height));

		return pointToBeFound;
	}

	/**
	 * Hit-tests the two stored ends against a touch whose x arrives in lowestPixelValue and whose
	 * y arrives in x. An end counts as hit when both pixel distances are at most 80. The start end
	 * is tested first, so it wins when both are in range. An end whose column lies left of the
	 * first visible column is skipped.
	 */
	@Override
	public ToolEndPoint CheckforEndPointClicked(int lowerHorizontalAxisvalue, int upperhorizontalAxis, float incremental_width,
			float lowestPixelValue, float x, float y) {
		//first check for starting point
		if(startPoint.xAXISindex >= lowerHorizontalAxisvalue){
			float pointYvalue = chart.valueToPixel(startPoint.actualYVal);
			// Uses the centre of the column, like getActualEndPoint, which subtracts half a
			// column.
			float pointXvalue = (startPoint.xAXISindex - lowerHorizontalAxisvalue+1)*incremental_width - (incremental_width/2);
			// E.g. lower=10, column 12 and width 20 put the centre at (12-10+1)*20-10 = 50, so a
			// touch x from -30 to 130 passes the horizontal test.
			if( Math.abs(pointXvalue - lowestPixelValue )<= 80f && Math.abs(pointYvalue - x )<= 80f){
				isEndPoint = false;
				isStartPoint = true;
				return startPoint;
			}
		}
		if(endPoint.xAXISindex >= lowerHorizontalAxisvalue){
			float anglePointYvalue = chart.valueToPixel(endPoint.actualYVal);
			float anglePointXvalue = (endPoint.xAXISindex - lowerHorizontalAxisvalue+1)*incremental_width - (incremental_width/2);
			if( Math.abs(anglePointXvalue - lowestPixelValue )<= 80f && Math.abs(anglePointYvalue - x )<= 80f){
				isEndPoint = true;
				isStartPoint = false;
				return endPoint;
			}
		}

		// null tells the caller that neither end was hit.
		return null;
	}

	/**
	 * Paints the line inside a clip of the plot area; end circles and the name label are painted
	 * only while isOnScreenToolInProgress is true. The local startPoint/endPoint are pixel Points
	 * that shadow the ToolEndPoint fields, which are reached through this.
	 */
	@Override
	public void draw(Canvas canvas, int lowerHorizontalAxisvalue, int upperhorizontalAxis, float incremental_width,
			boolean isOnScreenToolInProgress, float lowestPixelValue, float initialtop, float height, float top,
			int periodCounter,Context context, List<ValueProvider> skipfrom , Rect rect) {
		// first get coordinates
		canvas.save();
		// Any exception below is swallowed, and the restore after the catch still runs, so the
		// save/clip pair stays balanced.
		try {
			Point startPoint = getXYCordinatefromEndPoint(true, lowerHorizontalAxisvalue , upperhorizontalAxis, incremental_width, top);
			// top is passed as initialtop, which a right-extended end uses as its x.
			Point endPoint = getXYCordinatefromEndPoint(false, lowerHorizontalAxisvalue , upperhorizontalAxis, incremental_width, top);
			// Clipping after the ends are computed keeps the border-extended parts from painting
			// outside the plot.
			canvas.clipRect( chart.plotArea.left, chart.plotArea.top, chart.plotArea.left+chart.plotArea.width, chart.plotArea.top+chart.plotArea.height);
			Paint paint;

			paint = render.getPenForToolDrawing(context ,isOnScreenToolInProgress);

			canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);

			if( isOnScreenToolInProgress ){
				if (this.startPoint.toolEndStyle == ToolEndStyle.CIRCLE) {
					// Circles mark the stored ends, not the border-extended ones.
					Point p= getActualEndPoint(this.startPoint,lowerHorizontalAxisvalue,incremental_width);
					canvas.drawCircle(p.x, p.y  , 4f, paint);
				}

				if (this.endPoint.toolEndStyle == ToolEndStyle.CIRCLE) {
					Point p = getActualEndPoint(this.endPoint,lowerHorizontalAxisvalue,incremental_width);
					canvas.drawCircle(p.x, p.y , 4f, paint);
				}

				Paint penForLabel = render.getPenForLabel(context);
				// The border tests use the computed, possibly extended ends, and only the first
				// matching branch runs, so a line reaching both borders is labelled at the bottom.
				if( startPoint.y >= chart.plotArea.top+chart.plotArea.height || endPoint.y >= chart.plotArea.top+chart.plotArea.height){
					//a point lies below the window: draw the name at the intersection with the lower border
					Point LeftPoint = getActualEndPoint(this.startPoint, lowerHorizontalAxisvalue, incremental_width);
					Point RightPoint = getActualEndPoint(this.endPoint, lowerHorizontalAxisvalue, incremental_width);
					// The border is the horizontal segment from x=0 to the plot's right edge;
					// crossing it with the unextended line through both stored ends gives the
					// point where the line leaves the plot.
					Point startPointWindow = new Point();
					startPointWindow.x = 0;
					startPointWindow.y = (int) (chart.plotArea.top+chart.plotArea.height);
					Point endPointWindow = new Point();
					endPointWindow.x = (int) (chart.plotArea.left + chart.plotArea.width);
					endPointWindow.y = (int) (chart.plotArea.top+chart.plotArea.height);
					Point pointofIntersection = getIntersectionPoint(LeftPoint, RightPoint , startPointWindow , endPointWindow);
					// A crossing left of x=0 is clamped to 0 so the label starts at x >= 0.
					float posx = pointofIntersection.x>=0? pointofIntersection.x : 0;
					canvas.drawText(this.displayname, posx, pointofIntersection.y, penForLabel);
				} else if( startPoint.y <= chart.plotArea.top || endPoint.y <= chart.plotArea.top){ //check if the points lie outside the window above then display the name just below its intersecting point with border 
					Point LeftPoint = getActualEndPoint(this.startPoint, lowerHorizontalAxisvalue, incremental_width);
					Point RightPoint = getActualEndPoint(this.endPoint, lowerHorizontalAxisvalue, incremental_width);
					Point startPointWindow = new Point();
					startPointWindow.x = 0;
					startPointWindow.y = (int) chart.plotArea.top;
					Point endPointWindow = new Point();
					endPointWindow.x = (int) (chart.plotArea.left + chart.plotArea.width);
					endPointWindow.y = (int) chart.plotArea.top;
					Point pointofIntersection = getIntersectionPoint(LeftPoint, RightPoint , startPointWindow , endPointWindow);
					float posx = pointofIntersection.x>=0? pointofIntersection.x : 0;
					// drawText's y is the text baseline, so +25 moves the text below the top
					// border, inside the clip.
					canvas.drawText(this.displayname, posx, pointofIntersection.y+25, penForLabel);
				} else{ // both points inside the window: display the name beside the start point
					// Offsets of 30 pixels put the label below and left of the start end; it moves
					// right when x would be negative and above when y would pass the plot bottom,
					// e.g. a start at (20, 100) gives x=-10, flipped to 50, and y=130.
					float posx = startPoint.x - 30;
					float posy = startPoint.y + 30;
					if (posx < 0) {
						posx = startPoint.x + 30;
					}
					if (posy > chart.plotArea.top+chart.plotArea.height) {
						posy = startPoint.y - 30;
					}
					canvas.drawText(this.displayname, posx, posy, penForLabel);
				} 
			}
		} catch (Exception e) {
			e.getMessage();
		}
		canvas.restore();



	}

	/**
	 * Pixel position of a stored end without any extension: the column centre for x and
	 * valueToPixel for y, both truncated to int; draw uses it for the circles and the label
	 * crossings.
	 */
	@Override
	public Point getActualEndPoint(ToolEndPoint point , int lowerHorizontalAxis , float incremental_width){
		Point intercept_point = new Point();
		intercept_point.x = (int) ( (point.xAXISindex -  lowerHorizontalAxis+1)*incremental_width - (incremental_width/2));
		intercept_point.y = (int) chart.valueToPixel(point.actualYVal);
		return intercept_point;
	}



	/**
	 * Returns the left end (startpointforLine) or the right end of the line,
	 * extended to the chart border when the line is extended on that side.
	 **/
	@Override
	public Point getXYCordinatefromEndPoint(boolean startpointforLine, int lowerHorizontalAxisvalue,
			int upperhorizontalAxis, float incremental_width,
			float initialtop){

		// Filled in by the branches below; on any exception the method returns null in place of a
		// Point.
		Point endPoint = new Point();
		try {
			ToolEndPoint point1 = this.startPoint.xAXISindex <= this.endPoint.xAXISindex? this.endPoint : this.startPoint;
			ToolEndPoint point2 = this.startPoint.xAXISindex <= this.endPoint.xAXISindex? this.startPoint : this.endPoint;
			//point2 lies to the left and point1 to the right (if indexes are equal then point2 has the smaller value)
			if(this.startPoint.xAXISindex >= this.endPoint.xAXISindex){
				if(this.startPoint.actualYVal <= this.endPoint.actualYVal && this.startPoint.xAXISindex == this.endPoint.xAXISindex){
					point1 = this.endPoint;
					point2 = this.startPoint;
				} else if(this.startPoint.actualYVal > this.endPoint.actualYVal && this.startPoint.xAXISindex == this.endPoint.xAXISindex){
					point1 = this.startPoint;
					point2 = this.endPoint;
				}
			}

			if( startpointforLine ){
				if( isLeftExtended ){ // extend the line towards left
					if(point2.xAXISindex == point1.xAXISindex){ // when both x-indexes are same
						// The slope below would divide by zero, so a shared column becomes a
						// vertical line to a plot border instead.
						return getXYWhenBothPointXIndexEqual(startpointforLine, point1 , point2 , endPoint , 
								lowerHorizontalAxisvalue , incremental_width);
					}
					// The line is extended to the left pane edge, with y computed at that x.
					endPoint.x = (int) chart.plotArea.left;
					float lineStartxVal = (( point2.xAXISindex  -  lowerHorizontalAxisvalue+1) * incremental_width) - (incremental_width/2);
					float lineStartyVal = chart.valueToPixel(point2.actualYVal) ;
					float lineEndxVal = (( point1.xAXISindex -  lowerHorizontalAxisvalue+1) * incremental_width) - (incremental_width/2);
					float lineEndyVal = chart.valueToPixel(point1.actualYVal) ;
					// E.g. lower=0 and width 10: columns 2 and 6 give x=25 and 65; pixel ys 100
					// and 60 give slope -40/40 = -1, and with the plot's left edge at 0 the left
					// end gets y = 100 + (-1)*(0-25) = 125.
					float slope = (lineEndyVal - lineStartyVal)/ (lineEndxVal - lineStartxVal);
					endPoint.y = (int) (lineStartyVal + (slope * (endPoint.x - lineStartxVal)));
				} 
				else{ // no extension mentioned
					 // set x index of the point
					 endPoint.x = (int) (( (point2.xAXISindex -  lowerHorizontalAxisvalue+1) * incremental_width) - (incremental_width/2));
					 endPoint.y = (int) chart.valueToPixel(point2.actualYVal);
				}
			}
			else{
				if( isRightExtended ){ // extend the line towards right
					if(point2.xAXISindex == point1.xAXISindex){ // when both x-indexes are same
						return getXYWhenBothPointXIndexEqual(startpointforLine, point1 , point2 , endPoint , 
								lowerHorizontalAxisvalue , incremental_width);
					}

					// The right extension takes its x directly from initialtop; draw passes top
					// for it and isClickedOnMe passes height.
					endPoint.x = (int) initialtop;
					float lineStartxVal = (( point2.xAXISindex -  lowerHorizontalAxisvalue+1) * incremental_width) - (incremental_width/2);
					float lineStartyVal = chart.valueToPixel(point2.actualYVal) ;
					float lineEndxVal = (( point1.xAXISindex -  lowerHorizontalAxisvalue+1) * incremental_width) - (incremental_width/2);
					float lineEndyVal = chart.valueToPixel(point1.actualYVal) ;
					float slope = (lineEndyVal - lineStartyVal)/ (lineEndxVal - lineStartxVal);
					// The same line in slope-intercept form; in the example above the intercept is
					// 100+25 = 125, so x=200 gives y = -200+125 = -75.
					float intercept = lineStartyVal - (slope*lineStartxVal);
					endPoint.y = (int) ((slope * endPoint.x) + intercept);
				}
				else{ // no extension mentioned
					endPoint.x = (int) (( (point1.xAXISindex -  lowerHorizontalAxisvalue+1) * incremental_width) - (incremental_width/2));
					endPoint.y = (int) chart.valueToPixel(point1.actualYVal);
				}

			}

		} catch (Exception e) {
			e.getMessage();
			return null;
		}
		return endPoint;
	}


	// checks whether the touch lies near the line
	@Override
	public boolean isClickedOnMe(int lowerHorizontalAxisvalue,
			int upperhorizontalAxis, float incremental_width,
			float lowestPixelValue, float x, float y,
			float initialtop, float height, float top) {

		// A hidden line is never hit.
		if(!isVisible)
			return false;

		// Tests against the same possibly border-extended ends draw paints, but with height passed
		// as initialtop.
		Point startPoint = getXYCordinatefromEndPoint(true, lowerHorizontalAxisvalue , upperhorizontalAxis, incremental_width, height);
		Point endPoint = getXYCordinatefromEndPoint(false, lowerHorizontalAxisvalue , upperhorizontalAxis, incremental_width, height);
		boolean isNearLine = false;
		// The touch is built as (lowestPixelValue, x), the same x/y pairing
		// CheckforEndPointClicked uses.
		Point mouseTouchPoint = new Point((int)lowestPixelValue,(int) x);
		try{
			// An exception from the near-line test counts as a miss.
			isNearLine = ChartUtils.isPointNearLine(startPoint, endPoint, mouseTouchPoint, incremental_width);
		}catch(Exception e){
			e.getMessage();
		}
		return isNearLine;
	}

	@Override
	public void setToolColor(int lineColor) {
		// The colour is kept on the render object, not on this tool.
		render.toolColor = lineColor;// set color
	}

	@Override
	public void setEndPointType(EndPointType_OHLC param) {
		
	}

	/**
	 * Either drags one end (clickedPoint non-null) or shifts the whole line. The shift moves both
	 * ends by startIndex - clickedColumn columns and by the value at actualY minus the value at
	 * initialY. E.g. startIndex 11 with clickedColumn 8 moves both ends 3 columns right, and
	 * values 105 and 100 raise both by 5.
	 */
	@Override
	public void move(ToolEndPoint clickedPoint , int startIndex ,
			float actualY , int clickedColumn , float initialY , int LowerNonNegativeHorizontalAxisvalue) {
		try {
			// tempToolPeriod is updated before either branch, even if the move then throws.
			this.tempToolPeriod = LowerNonNegativeHorizontalAxisvalue;
			if(clickedPoint != null){
				clickedPoint.xAXISindex = startIndex;
				// The stored value comes from chart.getValueAt for the end's OHLC type rather than
				// from actualY directly.
				clickedPoint.actualYVal = chart.getValueAt(clickedPoint.xAXISindex, actualY, clickedPoint.endPointType);
			} else{ 
				float initialvalue = chart.pixelToValue(actualY); //y-index value of row user clicked while mouse-down
				float changedValue = chart.pixelToValue(initialY); //y-index value of row user clicked while mouse-up
				float y_index_change = initialvalue - changedValue ; // row index change

				//start point
				this.startPoint.xAXISindex += (startIndex - clickedColumn);
				this.startPoint.actualYVal += y_index_change;

				// An end tied to an OHLC field is re-read from the chart at its new column, so it
				// stays on the data instead of keeping the shifted value.
				if (this.startPoint.endPointType != EndPointType_OHLC.NONE) {
					this.startPoint.actualYVal = chart.getValueAt(this.startPoint.xAXISindex, this.startPoint.actualYVal , this.startPoint.endPointType);
				}

				this.endPoint.xAXISindex += (startIndex - clickedColumn);
				//keep the end point within the last data item
				if (this.toolType!=ToolType.FREE_HAND && this.toolType != ToolType.HORIZONTAL_LINE) {
					// Only the end point is capped, and not for FREE_HAND or HORIZONTAL_LINE: a
					// column at or past items.size()+period-1 becomes items.size()+period-2, e.g.
					// 100 items with period 1 cap it at 99.
					if (this.endPoint.xAXISindex >= chart.series.items.size()+ chart.series.period-1) {
						this.endPoint.xAXISindex = chart.series.items.size()-1+ chart.series.period-1;
					}

				}


				this.endPoint.actualYVal += y_index_change;

				if (this.endPoint.endPointType != EndPointType_OHLC.NONE) {
					this.endPoint.actualYVal = chart.getValueAt(this.endPoint.xAXISindex, this.endPoint.actualYVal , this.endPoint.endPointType);
				}
			}

		} catch (Exception e) {
			// A failure midway leaves the ends partly moved.
			e.getMessage();
		}
	}

}
