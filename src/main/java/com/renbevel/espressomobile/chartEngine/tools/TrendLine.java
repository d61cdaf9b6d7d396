/*
 * Draws a trend line through the parent Line drawing and, when the angle option is set, adds a
 * measured angle on top of it. draw first lets the superclass render the line, then orders the two
 * endpoints and asks getAngleMedianPoint for a reference point level with the earlier endpoint. It
 * then draws a dashed horizontal leg to that point and an arc labelled with the angle in whole
 * degrees. Bar indexes become pixel x at the centre of each bar slot, and values become pixel y
 * through the chart's valueToPixel.
 */
package com.renbevel.espressomobile.chartEngine.tools;

import app.chart.ToolType;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import com.renbevel.espressomobile.chartEngine.render.BasicToolRender;

import java.util.List;

import chart.render.AbstractChartRenderer;

import app.chart2.ChartLayout;
import app.chart2.ValueProvider;

class TrendLine extends Line {

	/**
	 * Set once by the constructor; when false, draw only draws the plain line.
	 */
	private boolean isTrendAngle;
	public TrendLine(AbstractChartRenderer chart,BasicToolRender render, String name, String displayname,ToolEndPoint startPoint,ToolEndPoint endPoint, ToolType toolType,boolean isTrendAngle,double tempPeriod)
	{
		super(chart,render, name, displayname, toolType, true, startPoint, endPoint, true, tempPeriod);
		this.isTrendAngle=isTrendAngle;

		
	}
	
	
	/**
	 * Returns a point on the horizontal through the start point, used as the end of the angle's
	 * reference leg and as the label position. By default it sits 10 bars right of the start. For
	 * lines at least 15 bars long it moves to a quarter of the way plus 4 bars: start 0 and end 20
	 * give midpoint 10 and x 9, and start 0 and end 40 give x 14.
	 */
	private ToolEndPoint getAngleMedianPoint(ToolEndPoint startpopint ,ToolEndPoint endpoint) {
		
        int pointX = startpopint.xAXISindex + 10;
        float pointY = startpopint.actualYVal;
        //Note: when the points are at least 15 bars apart, the angle point is placed between the start point and the midpoint of the line
        if(startpopint.xAXISindex<endpoint.xAXISindex) {
        	int dist=(endpoint.xAXISindex-startpopint.xAXISindex);
        	if(dist>=15) {
        		ToolEndPoint midMidPoint= new ToolEndPoint((startpopint.xAXISindex + endpoint.xAXISindex)/2,
        				(startpopint.actualYVal + endpoint.actualYVal)/2);
            	
            	pointX = (startpopint.xAXISindex + midMidPoint.xAXISindex)/2+4;
                // The y stays level with the start so the leg from the start point is horizontal.
                pointY=startpopint.actualYVal;
        	}
        	
        }
        
        ToolEndPoint finalPoint = new ToolEndPoint(pointX,pointY, ToolEndStyle.NONE);
        
        return finalPoint;
    }

	
	
	 @Override
	 public void draw(Canvas g, int startIndex, int endIndex, float groupWidth, boolean isRTLorCandle, float candleWidth, float yAxisOrign, float xAxisOrign, float chartWidth, int period, Context context,List<ValueProvider> chartHistoryData, Rect chartBoundingRect) {
	        super.draw(g,startIndex,endIndex,groupWidth,isRTLorCandle,candleWidth,yAxisOrign,xAxisOrign,chartWidth,period,context,chartHistoryData,chartBoundingRect);


	        if(isTrendAngle) {

	        	ToolEndPoint point1 =startPoint;
	            ToolEndPoint point2 = endPoint ;

	            ToolEndPoint leftObservePoint = null;
	            ToolEndPoint rightObservePoint = null;
	            // Together with the next test this leaves point1 as the endpoint at the lower bar
	            // index, or at equal indexes the one with the lower or equal value; for example,
	            // endpoints at bars 30 and 12 give point1 at bar 12.
	            if(point1.xAXISindex <= point2.xAXISindex){
	                leftObservePoint = point2;
	                rightObservePoint = point1;
	            }
	            else{
	                leftObservePoint = point1;
	                rightObservePoint = point2;
	            }


	            if (leftObservePoint.xAXISindex < rightObservePoint.xAXISindex || (leftObservePoint.actualYVal <= rightObservePoint.actualYVal && leftObservePoint.xAXISindex == rightObservePoint.xAXISindex)) {

	                point1 = leftObservePoint;
	                point2 = rightObservePoint;
	            } else if (leftObservePoint.xAXISindex > rightObservePoint.xAXISindex || (leftObservePoint.actualYVal > rightObservePoint.actualYVal && leftObservePoint.xAXISindex == rightObservePoint.xAXISindex)) {
	                point1 = rightObservePoint;
	                point2 = leftObservePoint;
	            }

	            ToolEndPoint angleMedianPoint = getAngleMedianPoint(point1, point2);


	            ChartLayout rect = this.chart.plotArea;
	            // Android clipRect takes right and bottom edges, so they are computed from the
	            // left and top edges plus width and height.
	            g.save();
	            g.clipRect(rect.left,rect.top, rect.left+rect.width, rect.top+rect.height);
	            
	            Point point1Pt = new Point();
	            Point point2Pt = new Point();
	            Point angleMedianPoint2Pt = new Point();
	       
	            // Centre of the bar slot in pixels: with startIndex 10, groupWidth 8 and index 12
	            // this is 3*8-4 = 20.
	            point1Pt.x = (int)((point1.xAXISindex - startIndex + 1) * groupWidth - groupWidth / 2f);
	            point1Pt.y = (int)this.chart.valueToPixel(point1.actualYVal);
	            
	            angleMedianPoint2Pt.x = (int)((angleMedianPoint.xAXISindex - startIndex + 1) * groupWidth - groupWidth / 2f);
	            angleMedianPoint2Pt.y = (int)this.chart.valueToPixel(angleMedianPoint.actualYVal);
	            
	            Paint tempPen = render.getPenForLabeldashline(context, false);
	            Path path=new Path();
	            path.moveTo(point1Pt.x,point1Pt.y);
	            path.lineTo(angleMedianPoint2Pt.x,angleMedianPoint2Pt.y);
	            
	            g.drawPath(path, tempPen);
	         // draw angle arc

	         
	            point2Pt.x=(int)((point2.xAXISindex - startIndex + 1) * groupWidth - groupWidth / 2f);
	            point2Pt.y = (int)this.chart.valueToPixel(point2.actualYVal);
	            
	            Paint agnelPaint = render.getPenForLabel(context);
	            // The arc's radius is the pixel length of the horizontal reference leg, so the arc
	            // ends where the leg ends.
	            double r = Math.sqrt(Math.pow(point1Pt.x - angleMedianPoint2Pt.x, 2) + Math.pow(point1Pt.y - angleMedianPoint2Pt.y, 2));
	            int degree = 0;
	            
	            // Screen y grows downward, so when point2 is drawn above and right of point1 the
	            // result lies between 90 and 180, and when it is drawn below and right it lies
	            // between -180 and -90.
	            double thta=Math.atan2(point1Pt.y-point2Pt.y,point1Pt.x-point2Pt.x);
	          
	            int tempdegree=(int)(thta*(180/StrictMath.PI));
	            
	            // Values from 0 to 89, such as those from a zero-length line, draw neither arc nor
	            // label.
	            if(tempdegree>= 90) {
	            	
	            	// Folds the angle back onto the horizontal: 150 becomes 30, labelled 30° with
	            	// an arc starting at -30 and sweeping 30 degrees.
	            	degree=180-tempdegree;
	            	 
	            	RectF oval = new RectF(point1Pt.x-(float)(r), point1Pt.y-(float)(r),
	            			point1Pt.x+(float)(r), point1Pt.y+(float)(r));
	            	
	            	  g.drawText(String.valueOf(degree)+"°", angleMedianPoint2Pt.x, angleMedianPoint2Pt.y,agnelPaint);
	                  g.drawArc(oval,-degree, degree, false, tempPen);
	            }
	            	
	        	else if(tempdegree < 0) {
	        		
	        		// A falling line such as -150 gives degree 30; the label shows -30° and the
	        		// arc starts at 30 and sweeps -30 degrees.
	        		degree= (180+tempdegree);
	        		
	            	
	            	RectF oval = new RectF(point1Pt.x-(float)(r), point1Pt.y-(float)(r),
	            			point1Pt.x+(float)(r), point1Pt.y+(float)(r));
	            	
	            	  g.drawText(String.valueOf(-degree)+"°", angleMedianPoint2Pt.x, angleMedianPoint2Pt.y,agnelPaint);
	                  g.drawArc(oval,degree, -degree, false, tempPen);
	            }
	            // restore pairs with the earlier save, so the plot-area clip does not carry into
	            // later drawing on this canvas.
	            g.restore();
	        		
	            	
            

	        
	        } 
	             
	 }
}
