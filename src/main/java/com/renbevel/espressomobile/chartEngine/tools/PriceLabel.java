/*
 * Draws a price label tool: a point marked by two circles and a box beside it holding the key and
 * the point's value in render.labelFormat. draw works out the box and keeps it in labelRect, which
 * isClickedOnMe reuses, so a hit on the box depends on an earlier draw. move keeps the start and
 * end points identical, and setEndPointType sets both to NONE whatever type is asked for.
 */
package com.renbevel.espressomobile.chartEngine.tools;

import app.chart.ToolType;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import com.renbevel.espressomobile.chartEngine.render.BasicToolRender;

import java.util.List;

import chart.render.AbstractChartRenderer;

import app.chart2.ValueProvider;

public class PriceLabel extends Line {
	
	private final String LOG_TAG;
	/**
	 * Box from the last draw, in canvas pixels; null until the first draw.
	 */
	private Rect labelRect = null;

	public PriceLabel(AbstractChartRenderer chart, BasicToolRender render,
			String priceLabel,  
			ToolEndPoint startPoint, ToolEndPoint endPoint, double tempToolPeriod) {
		super(chart, render, priceLabel, priceLabel, ToolType.PRICE_LABEL, true, startPoint, endPoint, true, tempToolPeriod);
		LOG_TAG = getClass().getSimpleName();
	}
	
	@Override
	public void draw(Canvas mCanvas, int firstVisibleIndex,
			int lastVisibleIndex, float barWidth, boolean IsAlreadySelected,
			float minYval, float maxYval, float offsetX, float offsetY,
			int pricetype, Context mContext, List<ValueProvider> points,
			Rect canvasRect) {
		String toolLabelText = null;
		Paint linePaint = render.getPenForLabel(mContext);
		Paint mLinePaintCopy = render.getPenForToolDrawing(mContext, IsAlreadySelected);
		Rect bounds = null;
		Point endPtOnChart;
		
		linePaint.setColor(Color.WHITE);
		// The clip keeps the box and circles from spilling outside the plot area.
		mCanvas.clipRect(chart.plotArea.left, chart.plotArea.top, chart.plotArea.width, chart.plotArea.height + chart.plotArea.top);
		bounds = new Rect();
		labelRect = new Rect();

		toolLabelText = getKey() + "(" + String.format(render.labelFormat, this.startPoint.actualYVal)+ ") ";
		
		linePaint.getTextBounds(toolLabelText, 0, toolLabelText.length(), bounds);
		
		endPtOnChart = getActualEndPoint(startPoint, firstVisibleIndex, barWidth);
		
		// By default the box sits 10 pixels right of and above the point, 10 pixels wider and 20
		// taller than the text. Point (300, 200) with text 80 by 20 gives left 310, top 160, right
		// 400, bottom 190, and text drawn at (315, 185).
		labelRect.left = endPtOnChart.x + 10;
		labelRect.top = endPtOnChart.y - (bounds.height() + 20);
		labelRect.right = labelRect.left + (bounds.width() + 10 );
		labelRect.bottom = endPtOnChart.y - 10 ;
		
		int lineTextStartY , lineTextStartX;
		lineTextStartX = labelRect.left + 5;
		lineTextStartY = labelRect.bottom - 5;
		
		// label would run past the plot area: place it left of the end point
		if(chart.plotArea.width < labelRect.right){

			// The flipped box ends 10 pixels left of the point; with a plot width of 380 the
			// example becomes 200 to 290, with text y 200 - 30/2 - 3 = 182.
			labelRect.left = endPtOnChart.x - (bounds.width() + 20) ;
			labelRect.top = endPtOnChart.y - (bounds.height() + 20);
			labelRect.right = endPtOnChart.x  - 10 ;
			labelRect.bottom = endPtOnChart.y - 10 ;
			
			lineTextStartX = labelRect.left + 5;
			lineTextStartY = endPtOnChart.y - (labelRect.bottom - labelRect.top)/2 - 3;
		}
		
		mCanvas.drawRect(labelRect.left, labelRect.top, labelRect.right,
				labelRect.bottom, mLinePaintCopy);
		
		
		//draw a circle on plotlabel end point
		mCanvas.drawCircle( endPtOnChart.x , 
				endPtOnChart.y , 7.0f , mLinePaintCopy);
	
		mLinePaintCopy.setColor(Color.WHITE);
		// A 3-pixel white dot drawn with the label paint inside the 7-pixel outer circle.
		mCanvas.drawCircle( endPtOnChart.x , 
				endPtOnChart.y , 3.0f , linePaint);
		
		mCanvas.drawText(getKey() + "(" + String.format(render.labelFormat, this.startPoint.actualYVal) + ")",
				lineTextStartX,
				lineTextStartY, linePaint);
				
	}
	@Override
	public boolean isClickedOnMe(int firstVisibleIndex, int lastVisibleIndex, float barWidth, float x, float y, float minYval, float maxYval, float offsetX, float offsetY)
	{
		boolean isSelected =false;
		
		if(! isVisible)
			return false;
		
		isSelected = super.isClickedOnMe(firstVisibleIndex, lastVisibleIndex, barWidth, x, y, minYval, maxYval, offsetX, offsetY);
		
		// A tap inside the box from the last draw also counts as a hit, even off the line itself.
		if(x >= labelRect.left && x <= labelRect.right
				&& y <= labelRect.bottom && y >= labelRect.top){
			isSelected = true;
		}
		
		if(isSelected){
			return isSelected;
		}
		return false;
	}
	
	@Override
	public void move(ToolEndPoint epSelected, int xaxisindex, float yaxisCoOrdinate,int prevXaxisindex, float prevYaxisCoOrdinate, int pricetype)
	{
		try{
			// Both points move together to the pointer's bar and value, read with type NONE, and
			// the tool's period becomes the current price type; any exception is swallowed and
			// leaves the points as far as they got.
			startPoint.actualYVal = chart.getValueAt(xaxisindex, yaxisCoOrdinate, EndPointType_OHLC.NONE);
			tempToolPeriod = pricetype;
			startPoint.xAXISindex = xaxisindex;
			endPoint.xAXISindex = startPoint.xAXISindex;
			endPoint.actualYVal = startPoint.actualYVal;
		}catch(Exception ex){
			ex.getMessage();
		}
	}
	
	@Override
	public void setEndPointType(EndPointType_OHLC endpointtype)
	{
		// The requested type is ignored, so both points always end up as NONE.
		endPoint.endPointType = startPoint.endPointType = EndPointType_OHLC.NONE;
	}

}
