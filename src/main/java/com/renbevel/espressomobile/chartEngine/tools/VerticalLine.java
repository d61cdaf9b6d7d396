/*
 * Draws a vertical marker at the start point's bar. It is labelled either with the tool key and
 * the candle date or, in Fibonacci time-zone mode, with the display name. The line has no price
 * position: the two y-conversion overrides do nothing, move puts both endpoints on the same bar,
 * and hit testing and getXYCordinatefromTool use only the bar index. draw swallows any exception,
 * so a bad index leaves the marker undrawn instead of failing the chart draw.
 */
package com.renbevel.espressomobile.chartEngine.tools;

import app.chart.Period;
import app.chart.ChartUtils;
import app.chart.ToolType;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;

import com.renbevel.espressomobile.chartEngine.render.BasicToolRender;

import app.core.AppUtils;

import java.util.List;

import chart.render.AbstractChartRenderer;

import app.chart2.ValueProvider;
import app.chart2.Candle;
import app.chart2.ChartLayout;

public class VerticalLine extends AbstractTool {
    /**
     * Runtime simple class name, so subclasses report their own name.
     */
    private final String LOG_TAG = this.getClass().getSimpleName();


    public VerticalLine(AbstractChartRenderer chart,BasicToolRender render, String name, ToolEndPoint startPoint, ToolEndPoint endPoint, double tempPeriod) {
        super(chart,render, name,name,ToolType.VERTICAL_LINE, startPoint,endPoint, true, tempPeriod);

    }

  
    @Override
    public void setToolColor(int value) {
        this.render.toolColor = value;

    }

    public void setIsChecked(Boolean bool){
    	this.isVisible=bool;
    }
    
	/**
	 * When true, draw labels the line with displayname instead of the key and date.
	 */
	public boolean isFibtimeZone;
	public void setIsFibtimeZone(Boolean bool) {
		this.isFibtimeZone=bool;
	}

	
	/**
	 * Empty because the vertical line ignores price: only the bar index positions it.
	 */
	@Override
	public void setActualYValueUsingPixelY() {
		
		
	}

	@Override
	public void setPixelYUsingEndpointActualY() {
		
		
	}

    @Override
    public void draw(Canvas g, int startIndex, int endIndex, float groupWidth, boolean isRTLorCandle, float candleWidth, float yAxisOrign, float xAxisOrign, float chartWidth, int period, Context context,List<ValueProvider> chartHistoryData, Rect chartBoundingRect){

        try {
            // Nothing is drawn when there are no candles or the visible range is negative.
            if(chartHistoryData == null || chartHistoryData.size() == 0 || startIndex < 0 || endIndex < 0)
                return;

            // Pixel x at the centre of the bar slot: index 15, startIndex 10 and groupWidth 6 give
            // 6*6-3 = 33.
            float lineX = (startPoint.xAXISindex - startIndex + 1) * groupWidth - groupWidth / 2f;
            Rect rect=new Rect();
            Paint pen = this.render.getPenForToolDrawing(context, isRTLorCandle);
            
            
            ChartLayout rect1 = this.chart.plotArea;
   
            
            g.clipRect(candleWidth,yAxisOrign, rect1.width, chartWidth);
            g.drawLine(lineX, yAxisOrign, lineX, yAxisOrign + chartWidth, pen);
            
            
            String drawing_name = "";
            int numberof_nullvalues = 0;
            if (!this.isFibtimeZone) {
                // How far the line's index lies beyond the last candle: with 100 candles, index 99
                // gives 0 and gets a date, while index 105 gives 6 and leaves the date empty.
                numberof_nullvalues = chartHistoryData.size() - 1;
                numberof_nullvalues = startPoint.xAXISindex - numberof_nullvalues;

                if (numberof_nullvalues <= 0) {
                    //date label of the vertical line
                	if (period >= Period.DAILYALL.getValue()) {
						// The date is the candle's timestamp formatted as day, short month and
						// two-digit year.
						drawing_name = AppUtils.getInstance().formatTimestamp(((Candle) chartHistoryData.get(startPoint.xAXISindex)).timestamp, "d/MMM/yy");
					}
                	else {
						drawing_name = AppUtils.getInstance().formatTimestamp(((Candle) chartHistoryData.get(startPoint.xAXISindex)).timestamp, "d/MMM/yy");
					}
                }

                // With no date this becomes the key followed by empty parentheses.
                drawing_name = this.getKey() + "(" + drawing_name + ")";
                Paint penLabel = this.render.getPenForLabel(context);
                penLabel.getTextBounds(drawing_name, 0, drawing_name.length(), rect);

              
                int yCoordinate = (int) yAxisOrign + 80;
                // Labels that would run past the left edge go right of the line instead: lineX 50
                // with text width 60 gives -20, so the text starts at 60.
                if ((lineX - rect.width() - 10 <= 0)) {
                	
                   
                    g.drawText(drawing_name, lineX + 10, yCoordinate, penLabel);
                } else {
                   
                    g.drawText(drawing_name, lineX - rect.width() - 10, yCoordinate, penLabel);
                }

            } else {

            	
                Paint penLabel = this.render.getPenForLabel(context);
                // Bounds are measured on displayname with any newline still in it, while the drawn
                // label may have newlines removed.
                penLabel.getTextBounds(this.displayname, 0, this.displayname.length(), rect);
                if ((lineX - rect.width() - 10 <= 0)) {
                	
            
                    // Newlines are removed from a copy of displayname, so the +100 offset is
                    // chosen on every draw.
                    if (this.displayname.contains("\n")) {
                        String label = this.displayname.replace("\n", "");
                      
                        g.drawText(label, lineX + 10, (int) yAxisOrign + 100, penLabel);
                    } else {
                      
                        g.drawText(this.displayname, lineX + 10, (int) yAxisOrign + 80, penLabel);
                    }
                } else {
                	
                    if (this.displayname.contains("\n")) {
                        String label = this.displayname.replace("\n", "");
                        
                        g.drawText(label, lineX - rect.width() - 10, (int) yAxisOrign + 100, penLabel);
                    } else {
                     
                        g.drawText(this.displayname, lineX - rect.width() - 10, (int) yAxisOrign + 80, penLabel);
                    }
                }
                
          
            }
        }catch (Exception ignored){
        }

    }

    /**
     * Fills the closed polygon through the given points; with fewer than two points nothing is
     * drawn. It switches the passed pen to FILL and dithering, so the caller's pen keeps that
     * style afterwards.
     */
    public void drawPoly(Canvas canvas, Paint pen, Point[] points) {
        if (points.length < 2) return;
        pen.setStyle(Paint.Style.FILL);
        pen.setDither(true);
        Path path = new Path();
        path.moveTo(points[0].x, points[0].y);
        for (Point graphicsPoint : points) {
            path.lineTo(graphicsPoint.x, graphicsPoint.y);
        }
        // Closes the outline back to the first point before filling.
        path.lineTo(points[0].x, points[0].y);
        canvas.drawPath(path, pen);


    }
    
	/**
	 * Returns the pixel point on the line's x at yAxisOrign when isBuyOrsell is true, otherwise
	 * candleWidth lower; returns null if computing it throws.
	 */
	public Point getXYCordinatefromTool(boolean isBuyOrsell,int startIndex,int endIndex,float groupWidth,float chartWidth,float candleWidth,float yAxisOrign) {
		Point point=new Point();
		try {
			
				if(isBuyOrsell) {
					point.x=(int)((startPoint.xAXISindex - startIndex + 1) * groupWidth - groupWidth / 2f);
					point.y=(int)yAxisOrign;
				}else {
					point.x=(int)((startPoint.xAXISindex - startIndex + 1) * groupWidth - groupWidth / 2f);
					point.y=(int)(yAxisOrign + candleWidth);
				}
		
		}catch(Exception ex) {
			
			ex.getMessage();
			return null;
		}
		
		return point;
	}

	@Override
    public void move(ToolEndPoint pointIndex, int curItemXIndex, float curItemATRavg, int curItemRightXIndex, float curItemRightATRavg, int tempPeriod){
         // move the line to the current index
		
		
        try{
            // Both endpoints move to the same bar and take the same value, looked up with the
            // start point's type, so the line stays vertical.
            this.tempToolPeriod = tempPeriod;
            this.startPoint.xAXISindex = curItemXIndex;
            this.startPoint.actualYVal = this.chart.getValueAt(curItemXIndex, curItemATRavg, startPoint.endPointType);
            
            this.endPoint.xAXISindex = curItemXIndex;
            this.endPoint.actualYVal = this.chart.getValueAt(curItemXIndex, curItemATRavg, startPoint.endPointType);
        }catch (Exception ignored){
            ignored.getMessage();
        }


    }



	@Override
	public boolean isClickedOnMe(int firstItemXIndex, int period, float groupWidth, float candleWidth, float yAxisOrign,float xAxisOrign, float clickedX, float clickedY, float chartWidth) {
		
		float lineX = 0;
		if (!isVisible) {
			return false;
		}
		
		double x = this.chart.plotArea.left;
		// Adds the plot area's left edge, unlike draw; the 0.5 puts lineX at the bar centre.
		lineX = (float) (x + (startPoint.xAXISindex - firstItemXIndex + 0.5) * groupWidth);
		// The decision is left to ChartUtils.isPointNearLine, given two points at lineX, a third
		// built from candleWidth and yAxisOrign, and groupWidth.
		return ChartUtils.isPointNearLine(new Point((int) lineX, (int) clickedX), new Point((int) lineX, (int) (chartWidth + clickedX)), new Point((int) candleWidth, (int) yAxisOrign), groupWidth);
	}
	
    @Override
    public void setEndPointType(EndPointType_OHLC startPointEndPointType){
        // Both endpoints share one type because move looks up both values with the start point's
        // type.
        this.startPoint.endPointType = startPointEndPointType;
        this.endPoint.endPointType = startPointEndPointType;

    }

}
