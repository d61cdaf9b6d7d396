/*
 * Draws a three-point pitchfork on the chart. The inherited line joins the start and end points. A
 * median line runs from the pivot mFirstPoint through their midpoint, two lines parallel to it
 * pass through the start and end points, and an optional Schiff line joins the pivot to the end
 * point. formPitchForkLines rebuilds the child lines from the current points, so every setter and
 * move ends by calling it. Drawing, hit-testing, colouring and the download adjustment are passed
 * on to the child lines, and the point data are written to or read back from Parameters.
 */
package com.renbevel.espressomobile.chartEngine.tools;

import app.chart.ToolType;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.renbevel.espressomobile.chartEngine.render.BasicToolRender;
import com.renbevel.espressomobile.chartEngine.render.RetracementToolRender;
import com.renbevel.espressomobile.chartEngine.study.params.Param;
import com.renbevel.espressomobile.chartEngine.study.params.Parameters;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;

import chart.render.AbstractChartRenderer;

import app.chart2.Candle;
import app.chart2.ValueProvider;

import indicators.StudyType;

public final class PitchFork extends Line{
	/**
	 * Pivot of the fork, where the median line starts; it stays null when a constructor gets a
	 * null first point, and mTools then stays null too.
	 */
	public ToolEndPoint mFirstPoint;
	private final String LOG_TAG = "PitchFork"; 
	/**
	 * Holds the median line, then the parallel through the start point, then the one through the
	 * end point; it is emptied and refilled by each formPitchForkLines call, while the Schiff line
	 * is kept apart.
	 */
	public List<AbstractTool> mTools;
	/**
	 * Built once, on the first rebuild that gets past the degenerate-pivot check, and reused
	 * afterwards, so its render and visibility survive later rebuilds made with null parameters.
	 */
	public AbstractTool schiffLine;
	private final Context mContext;
	/**
	 * The key is used as both key and label; with a null first point no child lines are built,
	 * which draw and adjustendPtafterDownload allow for by checking mTools.
	 */
	public PitchFork(Context mContext,
			AbstractChartRenderer chart, BasicToolRender render, String key,
			Parameters parameters, ToolEndPoint startPoint, ToolEndPoint endPoint, ToolEndPoint firstPoint, double tempToolPeriod) {
		super(chart, render, key, key, ToolType.PITCHFORK, true, startPoint, endPoint, true,tempToolPeriod);
		this.mContext = mContext;
		if(firstPoint != null){
			mFirstPoint = firstPoint;
			mTools = new ArrayList<AbstractTool>();
			formPitchForkLines(mContext, parameters);
			
		}
	}
	
	/**
	 * Unlike the first constructor this one passes an empty label and assigns render itself; index
	 * and value are not read.
	 */
	public PitchFork(Context mContext,
			AbstractChartRenderer chart, BasicToolRender render, String key,
			Parameters parameters, ToolEndPoint startPoint, ToolEndPoint endPoint, ToolEndPoint firstPoint, int index, float value, double tempToolPeriod) {
		super(chart, render, key, "", ToolType.PITCHFORK, true, startPoint, endPoint, true,tempToolPeriod);
		this.mContext = mContext;
		this.render = render;
		if(firstPoint != null){
			mFirstPoint = firstPoint;
			mTools = new ArrayList<AbstractTool>();
			formPitchForkLines(mContext, parameters);
			
		}
	}
	
	/**
	 * Adds the two parallels and sets up the Schiff line. Each parallel is given by its anchor
	 * point and a second point one bar away along the median slope, and it takes the median's
	 * extension flags, so all three lines open the same way.
	 */
	private void getParallelLinesNew(boolean isleftextended,boolean isrightextended, Parameters parameters ){
		ToolEndPoint mediantemp = getMedianPoint();
		float slope =0.0f;
		float tempstartyval = 0.0f;
		float tempendyval = 0.0f;
		int tempstartxindex;
		int tempendxindex;
		// A pivot equal to the midpoint gives no direction, so only the median line stays in
		// mTools and the Schiff line is neither created nor updated.
		if(mFirstPoint.xAXISindex == mediantemp.xAXISindex && mFirstPoint.actualYVal == mediantemp.actualYVal){
			return;
		}
		
		// Equal x indexes leave the slope at 0; a vertical median is handled by the branch below,
		// which shifts y by one unit instead of stepping x.
		if(mFirstPoint.xAXISindex != mediantemp.xAXISindex)
			 slope = (mediantemp.actualYVal - mFirstPoint.actualYVal)/(mediantemp.xAXISindex - mFirstPoint.xAXISindex);
		 
		int xaxiscount = 1;
		
		// Example for the vertical case: pivot at value 90 below a midpoint at 100 on the same bar
		// puts the second start point on the start bar, one unit above the start value.
		if(mFirstPoint.xAXISindex == mediantemp.xAXISindex){
			// For a vertical median the second point sits on the same bar, one value unit up or down,
			// toward the side the pivot-to-midpoint direction points.
			if(mFirstPoint.actualYVal <= mediantemp.actualYVal)
				tempstartyval = startPoint.actualYVal + 1;
			else 
				tempstartyval = startPoint.actualYVal - 1;
			
			tempstartxindex = startPoint.xAXISindex;
		}else{			
			
			float tempyval = startPoint.actualYVal;
			
			
			if(isleftextended){
				
				// Going left, the second point is held at bar 0 or later.
				tempstartxindex = (startPoint.xAXISindex - xaxiscount)<0 ? 0 : (startPoint.xAXISindex - xaxiscount);

			}else{
				tempstartxindex = startPoint.xAXISindex + xaxiscount;
			}
			// The value follows the median slope over the actual bar step, e.g. slope 2 with the
			// start point at bar 10, value 100, stepping right gives bar 11, value 102.
			tempstartyval = (tempyval + ((tempstartxindex - startPoint.xAXISindex) * slope));
		}
		ToolEndPoint startpoint1 = new ToolEndPoint(tempstartxindex, tempstartyval, ToolEndStyle.NONE);
							
		
		if(mFirstPoint.xAXISindex == mediantemp.xAXISindex){
			if(mFirstPoint.actualYVal <= mediantemp.actualYVal)
				tempendyval = endPoint.actualYVal + 1;
			else 
				tempendyval = endPoint.actualYVal - 1;
			
			tempendxindex = endPoint.xAXISindex;
		}else{
			float tempendyvaltemp = endPoint.actualYVal;
			
			if(isleftextended)
				tempendxindex = endPoint.xAXISindex - xaxiscount ;
			else
				tempendxindex = endPoint.xAXISindex + xaxiscount ;
				
			tempendyval = (tempendyvaltemp + ((tempendxindex - endPoint.xAXISindex) * slope) );
			
		}
		
		ToolEndPoint endpoint2 = new ToolEndPoint(tempendxindex, tempendyval, ToolEndStyle.NONE);
		
		// Parallel through the start point; the end-point parallel below is built the same way.
		AbstractTool tempEndPtTool = new Line(chart, render, getKey(), "", ToolType.LINE, true, startPoint, startpoint1, true,toolPeriod);
		tempEndPtTool.isVisible = true;
		tempEndPtTool.isLeftExtended = isleftextended;
		tempEndPtTool.isRightExtended = isrightextended;
		mTools.add(tempEndPtTool);
		
		tempEndPtTool = new Line(chart, render, getKey(), "", ToolType.LINE, true, this.endPoint, endpoint2, true , toolPeriod);
		tempEndPtTool.isVisible = true;
		tempEndPtTool.isLeftExtended = isleftextended;
		tempEndPtTool.isRightExtended = isrightextended;
		mTools.add(tempEndPtTool);	
		
		boolean isCreated = false;
		// The Schiff line runs from the pivot to the end point and lives outside mTools, so the
		// clear at the start of a rebuild does not remove it.
		if(schiffLine == null){
			isCreated = true;
			schiffLine = new Line(chart, render, getKey(), "", ToolType.LINE, true, mFirstPoint, this.endPoint, false, toolPeriod);
		}
		// Stored parameters decide visibility, and a missing isSciffVisible hides the line; when
		// the flag is present the line gets a fresh RetracementToolRender coloured from
		// sciffColor, which must then be present as well.
		if(parameters != null){
			Object schiffVisible = null;
			schiffVisible = parameters.GetValue("isSciffVisible");
			
			schiffLine.isVisible = schiffVisible == null ? false : Boolean.parseBoolean(schiffVisible.toString());
			
			if(schiffVisible != null){
				RetracementToolRender schiffLineRender = new RetracementToolRender(mContext, toolType, parameters, true);
				// The colour is read through Double.parseDouble, so a stored value such as
				// "-16776961.0" still parses, and it is then truncated to an int.
				schiffLineRender.toolColor = (int)Double.parseDouble(parameters.GetValue("sciffColor").toString());
				schiffLine.render = schiffLineRender;
			}
		}else if(isCreated){
			RetracementToolRender schiffLineRender = new RetracementToolRender(mContext, ToolType.PITCHFORK);
			schiffLine.render = schiffLineRender;
		}		
		// The line extends away from the pivot on the end point's side: end bar at or right of the
		// pivot extends right, otherwise left.
		if(schiffLine.isVisible){
			if(this.endPoint.xAXISindex >= mFirstPoint.xAXISindex){
				schiffLine.isLeftExtended = false;
				schiffLine.isRightExtended = true;
			}else{
				schiffLine.isLeftExtended = true;
				schiffLine.isRightExtended = false;
			}
		}
		
	}
	@Override
	public void adjustendPtafterDownload(int startindex)
	{
		if(mTools != null){
			for(AbstractTool tools : mTools){
				tools.adjustendPtafterDownload(startindex);
			}
		}
	}
	@Override
	public void draw(Canvas mCanvas, int firstVisibleIndex,
					int lastVisibleIndex, float barWidth, boolean IsAlreadySelected,
					float minYval, float maxYval, float offsetX, float offsetY,
					int pricetype, Context mContext, List<ValueProvider> points, Rect canvasRect) 
	{
		// The inherited start-to-end line is drawn first, then the visible child lines, then the
		// Schiff line on top.
		super.draw(mCanvas, firstVisibleIndex,lastVisibleIndex, barWidth, IsAlreadySelected, minYval, maxYval, offsetX, offsetY, pricetype,mContext , points, canvasRect);
		if(mTools != null){
			for(AbstractTool tools : mTools){
				if(tools.isVisible)
					tools.draw(mCanvas, firstVisibleIndex,lastVisibleIndex, barWidth, IsAlreadySelected, minYval, maxYval, offsetX, offsetY, pricetype,mContext , points, canvasRect);
			}
			if(schiffLine != null && schiffLine.isVisible){
				schiffLine.draw(mCanvas, firstVisibleIndex,lastVisibleIndex, barWidth, IsAlreadySelected, minYval, maxYval, offsetX, offsetY, pricetype,mContext , points, canvasRect);
		}
		}
	}
	
	/**
	 * Rebuilds the child lines from the current points. The median direction comes from where the
	 * midpoint lies relative to the pivot: right for a larger bar index and left for a smaller
	 * one. On the same bar it goes right for a higher value and left for a lower one. mCtx is not
	 * read, and params only affects the Schiff line.
	 */
	public final void formPitchForkLines(Context mCtx, Parameters params){
		mTools.clear();
		boolean isleftextended = false;
		boolean isrightextended = false;
		ToolEndPoint median = getMedianPoint();
		AbstractTool tempEndPtTool = new Line(chart, render, getKey(), getKey(), ToolType.LINE, true, mFirstPoint, median, true, toolPeriod);
		tempEndPtTool.isVisible = true;
		
		if( median.xAXISindex > mFirstPoint.xAXISindex ){
			isrightextended = true;
			tempEndPtTool.isLeftExtended = false;
			tempEndPtTool.isRightExtended = true;
		}else if(median.xAXISindex < mFirstPoint.xAXISindex ){
			isleftextended = true;
			tempEndPtTool.isLeftExtended = true;
			tempEndPtTool.isRightExtended = false;
		}else if(median.xAXISindex == mFirstPoint.xAXISindex){
			if(median.actualYVal > mFirstPoint.actualYVal){
				isrightextended = true;
				tempEndPtTool.isLeftExtended = false;
				tempEndPtTool.isRightExtended = true;
			}else if(median.actualYVal < mFirstPoint.actualYVal){
				isleftextended = true;
				tempEndPtTool.isLeftExtended = true;
				tempEndPtTool.isRightExtended = false;
			}
		}
		mTools.add(tempEndPtTool);
		getParallelLinesNew(isleftextended, isrightextended,params);
		
	}
	/**
	 * The bar index uses integer division, so bars 10 and 15 give bar 12, while the value is an
	 * exact float average, so 100 and 105 give 102.5.
	 */
	public ToolEndPoint getMedianPoint(){
		int medianIndex = ((startPoint.xAXISindex + endPoint.xAXISindex)/2);
		float medianpoint = ((startPoint.actualYVal + endPoint.actualYVal )/2);
		return new ToolEndPoint(medianIndex, medianpoint, ToolEndStyle.NONE);
	}
	
	/**
	 * Any exception, for example a Schiff render that is not a RetracementToolRender, makes this
	 * return null instead of partial parameters.
	 */
	@Override
	public Parameters getParams(List<ValueProvider> values, int pricetype, Parameters params) 
	{
		Parameters pitchforkParam = new Parameters();
		 
		try{
			// Primary properties
			pitchforkParam.Add("pricetype", new Param(this.chart.plotArea.period));
			pitchforkParam.Add("tooltype", new Param(this.toolType));
			pitchforkParam.Add("toolkey", new Param(this.key));
			pitchforkParam.Add("chartkey", new Param(this.chart.identifier));
			pitchforkParam.Add("toolcolor", new Param(this.render.toolColor));
			
			// PitchFork specific properties
			
			if(startPoint.xAXISindex < values.size() &&      // if startpoint is within range and periods match
					values.get(startPoint.xAXISindex) instanceof Candle &&
					tempToolPeriod == pricetype)
			{
				// The three point objects are stored as they are, each beside the Candle timestamp
				// at its bar and a position worked out from that timestamp and index.
				pitchforkParam.Add("startpoint", new Param(this.startPoint));
				pitchforkParam.Add("endpoint", new Param(this.endPoint));
				pitchforkParam.Add("firstpoint", new Param(this.mFirstPoint));
				pitchforkParam.Add("startpointdatetime", new Param(((Candle)values.get(startPoint.xAXISindex)).timestamp));
				pitchforkParam.Add("startpointdatetimeposition", 
						new Param(
								getIndexPositionFromPointIndex(((Candle)values.get(startPoint.xAXISindex)).timestamp, startPoint.xAXISindex, values)
								)
						);
				// A point beyond the last loaded bar keeps its index but gets no date-time.
				if(endPoint.xAXISindex < values.size() && values.get(endPoint.xAXISindex) instanceof Candle) {
					pitchforkParam.Add("endpointdatetime", new Param(((Candle)values.get(endPoint.xAXISindex)).timestamp));
					pitchforkParam.Add("endpointdatetimeposition", 
							new Param(
									getIndexPositionFromPointIndex(((Candle)values.get(endPoint.xAXISindex)).timestamp, endPoint.xAXISindex, values)
									)
							);
				}
				if(mFirstPoint.xAXISindex < values.size() && values.get(mFirstPoint.xAXISindex) instanceof Candle) {
					pitchforkParam.Add("firstpointdatetime", new Param(((Candle)values.get(mFirstPoint.xAXISindex)).timestamp));
					pitchforkParam.Add("firstpointdatetimeposition", new Param(
							getIndexPositionFromPointIndex(((Candle)values.get(mFirstPoint.xAXISindex)).timestamp, mFirstPoint.xAXISindex, values))
						);
				}
			}
			else if(params != null){
				// When the live points don't qualify and params is null, no point keys are written
				// at all.
				getValuesFromSharedPrefsParams(pitchforkParam, params);
			}
			
			
			// Extra properties
			pitchforkParam.Add("strokewidth", new Param(this.render.strokeWidth));
			pitchforkParam.Add("strokewidthatselection", new Param(this.render.strokeWidthAtSelection));
			pitchforkParam.Add("labelcolor", new Param(this.render.labelColor));
			pitchforkParam.Add("labeltextsize", new Param(this.render.labelTextSize));
			pitchforkParam.Add("labelformat", new Param(this.render.labelFormat));
			
			pitchforkParam.Add("isLeftExtended", new Param(this.isLeftExtended));
			pitchforkParam.Add("isRightExtended", new Param(this.isRightExtended));
			// A null schiffLine, as after a first build whose pivot equalled the midpoint, throws
			// here and so makes the result null.
			pitchforkParam.Add("isSciffVisible", new Param(this.schiffLine.isVisible));
			pitchforkParam.Add("sciffColor", new Param(((RetracementToolRender)this.schiffLine.render).mFibToolColor));
			pitchforkParam.Add("sciffDefaultColor", new Param(((RetracementToolRender)this.schiffLine.render).mFibLineDefaultColor));
			
		}catch(Exception ex){
			ex.getMessage();
			pitchforkParam = null;
		}
		
		return pitchforkParam;
	}
	
	@Override
	public void getValuesFromSharedPrefsParams(Parameters pitchforkParam, Parameters params)
	{
		// Stored values come back as Gson-parsed data: the point is a LinkedTreeMap and the
		// date-time a Double, hence the map constructor and longValue. A missing
		// firstpointdatetime throws on unboxing, while a missing position becomes 0 and a stored
		// 12.6 rounds to 13.
		super.getValuesFromSharedPrefsParams(pitchforkParam, params);
		// PitchFork specific properties
		pitchforkParam.Add("firstpoint", new Param(new ToolEndPoint((LinkedTreeMap)params.GetValue("firstpoint"))));
		pitchforkParam.Add("firstpointdatetime", 
				new Param( ((Double) params.GetValue("firstpointdatetime")).longValue() )
				);
		int firstpointdatetimeposition = params.GetValue("firstpointdatetimeposition") != null ? 
						Math.round( 
						Float.valueOf(params.GetValue("firstpointdatetimeposition").toString())
							) : 0;
		pitchforkParam.Add("firstpointdatetimeposition", new Param(firstpointdatetimeposition));
	}
	@Override
	public boolean isClickedOnMe(int firstVisibleIndex, int lastVisibleIndex, float barWidth, float x, float y, float minYval, float maxYval, float offsetX, float offsetY)
	{
		boolean isSelected = false;
		
		if(! isVisible)
			return false;
		
		isSelected = super.isClickedOnMe(firstVisibleIndex,lastVisibleIndex, barWidth, x, y, minYval, maxYval, offsetX, offsetY);
		
		if(isSelected)
			return isSelected;
		
		// Child lines are tested in mTools order, then the visible Schiff line; an exception such
		// as a null mTools or schiffLine is swallowed, and since isSelected is still false at that
		// point the tool reports no hit.
		try{
			for(AbstractTool tools : mTools)
			{
				isSelected = tools.isClickedOnMe(firstVisibleIndex,lastVisibleIndex, barWidth, x, y, minYval, maxYval, offsetX, offsetY);
				if(isSelected){
					break;
				}
			}
			if(!isSelected && schiffLine.isVisible)
				isSelected = schiffLine.isClickedOnMe(firstVisibleIndex,lastVisibleIndex, barWidth, x, y, minYval, maxYval, offsetX, offsetY);
			
		}catch(Exception ex){
			ex.getMessage();
		}
		
		
		
		return isSelected;
	}	
	@Override
	public void move(ToolEndPoint epSelected, int xaxisindex, float yaxisCoOrdinate,int prevXaxisindex, float prevYaxisCoOrdinate, int pricetype)
	{
		super.move(epSelected, xaxisindex, yaxisCoOrdinate, prevXaxisindex,prevYaxisCoOrdinate, pricetype);
		
		// For a pivot drag the bar index is held at most one below items.size() + period - 1, e.g.
		// 100 items with period 14 turn any index from 113 up into 112.
		if(epSelected != null && epSelected == mFirstPoint){
			mFirstPoint.xAXISindex = xaxisindex;
			
			if(mFirstPoint.xAXISindex >= chart.series.items.size() + chart.series.period - 1){
				mFirstPoint.xAXISindex = chart.series.items.size() - 1+ chart.series.period - 1;
			}
			
			// The value is read through getValueAt with the unclamped pointer index, the pointer y
			// and the pivot's end point type.
			mFirstPoint.actualYVal = chart.getValueAt(xaxisindex, yaxisCoOrdinate, mFirstPoint.endPointType);
			
		}else if(epSelected == null){
			// When the whole tool is dragged, the pivot shifts by the same bar step and by the
			// value difference between the two pointer positions. With a type other than NONE its
			// value is then re-read.
			float diff = chart.pixelToValue(yaxisCoOrdinate) - chart.pixelToValue(prevYaxisCoOrdinate);
			
			mFirstPoint.xAXISindex = mFirstPoint.xAXISindex + (xaxisindex - prevXaxisindex);
			
			if(mFirstPoint.xAXISindex >= chart.series.items.size()+ chart.series.period - 1){
				mFirstPoint.xAXISindex = chart.series.items.size()- 1+ chart.series.period - 1;
			}
			
			mFirstPoint.actualYVal += diff;
			
			if(mFirstPoint.endPointType != EndPointType_OHLC.NONE)
				mFirstPoint.actualYVal = chart.getValueAt(mFirstPoint.xAXISindex, mFirstPoint.actualYVal, mFirstPoint.endPointType);
		}
		
		try{
		// Rebuilt with no context or parameters, so the Schiff line keeps its settings; any
		// failure is ignored.
		formPitchForkLines(null, null);
		}catch(Exception ex){
			
		}
	}
	@Override
	public void setEndPointType(EndPointType_OHLC endpointtype)
	{
		super.setEndPointType(endpointtype);
		// Only price charts carry the type over to the pivot; on other chart models the pivot and
		// child lines are left as they are.
		if(chart.plotArea.chartModel != StudyType.PRICE)
			return ;
		
		this.mFirstPoint.endPointType = endpointtype;
		
		if(endpointtype != EndPointType_OHLC.NONE){
			// The value is re-read for the pivot's bar with y 0 and the new type.
			this.mFirstPoint.actualYVal = chart.getValueAt(this.mFirstPoint.xAXISindex, 0, endpointtype);
		}
		formPitchForkLines(null, null);
	}
	@Override
	public void setToolColor(int color)
	{
		try{
			// The colour goes to the child lines and the inherited line, not to the Schiff line,
			// whose colour comes from sciffColor.
			for(AbstractTool tools : mTools)
			{
				tools.render.toolColor = color; 
			}
			render.toolColor = color; 
		}catch(Exception ex){
			ex.getMessage();
		}
	}
	
	@Override
	public void setCoOrdinates(ToolEndPoint startpoint, ToolEndPoint endpoint)
	{
		// Values are copied into the existing point objects rather than replacing them, and their
		// end point types are kept.
		this.startPoint.xAXISindex = startpoint.xAXISindex;
		this.startPoint.actualYVal = startpoint.actualYVal;
		
		this.endPoint.xAXISindex = endpoint.xAXISindex;
		this.endPoint.actualYVal = endpoint.actualYVal;
		
		formPitchForkLines(null, null);
	}
	public void setCoOrdinates(ToolEndPoint startpoint, ToolEndPoint endpoint, ToolEndPoint firstpoint)
	{
		// The pivot is set before delegating so that the rebuild at the end already uses it.
		this.mFirstPoint.xAXISindex = firstpoint.xAXISindex;
		this.mFirstPoint.actualYVal = firstpoint.actualYVal;
		setCoOrdinates(startpoint, endpoint);
	}
	@Override
	public ToolEndPoint CheckforEndPointClicked(int firstVisibleIndex, int lastVisibleIndex, float barWidth, float x, float y, float offsetY)
	{
        ToolEndPoint endPointSelected = null;
        
        // Check for the first pitchfork point
        if(mFirstPoint.xAXISindex >= firstVisibleIndex)
        {
	        float firstPoint_yDown = chart.valueToPixel(mFirstPoint.actualYVal);
	      
	        // A hit lies within 80 pixels on both axes, with the x pixel taken as (index -
	        // firstVisibleIndex + 1) * barWidth, e.g. bar 20, first visible bar 10 and width 8
	        // give 88.
	        if(Math.abs((mFirstPoint.xAXISindex - firstVisibleIndex + 1) * barWidth - x) <= 80 && Math.abs(firstPoint_yDown - y) <= 80 )
	        {
	        	return mFirstPoint;
			}
        }
        
        // Check for the start and endpoints
        endPointSelected = super.CheckforEndPointClicked(firstVisibleIndex, lastVisibleIndex, barWidth, x, y, offsetY);
        
		return endPointSelected;
	}
}
