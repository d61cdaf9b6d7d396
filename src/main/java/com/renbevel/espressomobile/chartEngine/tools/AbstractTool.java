/*
 * Base for chart drawing tools anchored by two endpoints, each a candle index on the x-axis plus a
 * price value, drawn through a shared chart renderer and a style render object. Subclasses supply
 * drawing, hit-testing, dragging and the conversion between pixel Y and price. getParams turns the
 * tool into a Parameters map. For each endpoint it records the candle timestamp and the endpoint's
 * offset within a run of candles that share that timestamp. When the live candles do not match, it
 * falls back to a stored template.
 */
package com.renbevel.espressomobile.chartEngine.tools;

import app.chart.ToolType;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

import app.chart2.Candle;
import app.chart2.ValueProvider;

import chart.render.AbstractChartRenderer;

import com.renbevel.espressomobile.chartEngine.render.BasicToolRender;
import com.renbevel.espressomobile.chartEngine.study.params.Param;
import com.renbevel.espressomobile.chartEngine.study.params.Parameters;

import com.google.gson.internal.LinkedTreeMap;

import java.util.List;

public abstract class AbstractTool {

	/**
	 * Within this class the extension flags are read only by getParams, which copies them into the
	 * parameter map.
	 */
	public boolean isLeftExtended = false;
	public boolean isRightExtended = false;
	public boolean isAllTimeFrame = false;

	public ToolType toolType;
	public AbstractChartRenderer chart;
	public BasicToolRender render;
	public String key;
	public ToolEndPoint startPoint;
	public ToolEndPoint endPoint;
	public boolean isVisible;
	public String displayname;

	private String name;

	/**
	 * Both periods start at the constructor's value; getParams compares tempToolPeriod with the
	 * period in use to choose between live endpoint indexes and the template.
	 */
	public double toolPeriod;
	public double tempToolPeriod;

	/**
	 * Adds the same count to both indexes, so the tool keeps its span in candles while shifting by
	 * addcntt; a negative count shifts it left.
	 */
	public void adjustendPtafterDownload(int addcntt){

		this.startPoint.xAXISindex += addcntt;
		this.endPoint.xAXISindex += addcntt;

	}

	/**
	 * Number of candles before ptAt that share its timestamp.
	 * Yields 0 when the run reaches index 0 or a lookup fails.
	 */
	public synchronized int getIndexPositionFromPointIndex(long datetime,int ptAt,List<ValueProvider> rates){

		int pos = ptAt;
		int vp = 0;
		while(pos >= 0){

			try{

				// Walks backwards from ptAt; at the first index whose timestamp differs, the run
				// length before ptAt is ptAt-pos-1. Example: indexes 5, 6 and 7 share the
				// timestamp and 4 does not, so ptAt 7 gives 7-4-1 = 2.
				if(((Candle)rates.get(pos)).timestamp !=datetime){
					vp = ptAt-pos-1;
					break;
				}
				pos--;
			}catch(Exception e){

				// A failed cast or lookup ends the walk with vp still 0.
				break;

			}

		}

		// If the candle at ptAt itself has a different timestamp, vp is -1 and is clamped to 0.
		return vp >=0? vp:0;

	}

	public AbstractTool(AbstractChartRenderer chart, BasicToolRender render,
			String key, String displayname,
			ToolType toolType, 
			ToolEndPoint startPoint,
			ToolEndPoint endPoint, boolean isVisible,double toolPeriod) {

		this.toolType = toolType;
		this.chart = chart;
		this.render = render;
		this.key = key;
		this.startPoint = startPoint;
		this.endPoint = endPoint;
		this.isVisible = isVisible;
		this.displayname = displayname;
		this.toolPeriod = toolPeriod;
		this.tempToolPeriod = toolPeriod;
	}


	public abstract void draw(Canvas canvas,
			int pixelXforPeriodButton,

			int ohlcType, float pixelXforPeriod, boolean isSelected,float top,float bottom,float left, 
			float right,int headLeft, Context mContext,List<ValueProvider> candleData ,Rect context) ;

	public abstract boolean isClickedOnMe(int paintPeriod,
			int ohlcType, float pixelXforPeriod,float clickedX, float clickedY,float top,float bottom,float left,float right) ;

	public abstract void move(ToolEndPoint eachEndPtSelected,
			int ohlcType, float pixelXforPeriod, int clickedX, float yOffsetPixel,
			int width);


	public abstract void setEndPointType(EndPointType_OHLC endPointType_OHLC);
	public abstract void setToolColor(int color);

	public abstract void setPixelYUsingEndpointActualY();
	public abstract void setActualYValueUsingPixelY();


	public String getKey() {
		return key;
	}



	public String getName() {
		return name;
	}


	public Parameters getParams(List<ValueProvider> candleData,int useperiod,Parameters templateToolParams) {


		// Any failure outside the inner try returns null. A failure inside it is swallowed: the
		// endpoint keys added before the failure stay, and the style keys below are still added.
		Parameters params = new Parameters();
		try{
			params.Add("pricetype", new Param(chart.plotArea.period));
			params.Add("tooltype", new Param(toolType));
			params.Add("toolkey", new Param(key));
			params.Add("chartkey", new Param(chart.identifier));
			params.Add("toolcolor", new Param(render.toolColor));
			params.Add("default_toolcolor", new Param(render.defaultColor));



			try{
				// Live endpoints are used only when the start index is inside candleData, holds a
				// Candle, and tempToolPeriod equals useperiod. The double is compared with the
				// int. Otherwise a non-null template supplies the endpoint values.
				if(	startPoint.xAXISindex < candleData.size()	&&	candleData.get(startPoint.xAXISindex) instanceof Candle  && 
						tempToolPeriod == useperiod)
				{
					params.Add("startpoint", new Param(startPoint));
					params.Add("endpoint", new Param(endPoint));
					params.Add("startpointdatetime", new Param(((Candle)candleData.get(startPoint.xAXISindex)).timestamp));

					params.Add("startpointdatetimeposition", new Param(getIndexPositionFromPointIndex(((Candle)candleData.get(startPoint.xAXISindex)).timestamp,startPoint.xAXISindex,candleData)));
					params.Add("endpointdatetime", new Param(((Candle)candleData.get(endPoint.xAXISindex)).timestamp));
					params.Add("endpointdatetimeposition", new Param(getIndexPositionFromPointIndex(((Candle)candleData.get(endPoint.xAXISindex)).timestamp,endPoint.xAXISindex,candleData)));
				}
				else if(templateToolParams!=null){
					this.getValuesFromSharedPrefsParams(params, templateToolParams);

				}
			}catch(Exception e){}
			params.Add("strokewidth", new Param(render.strokeWidth));
			params.Add("strokewidthatselection", new Param(render.strokeWidthAtSelection));

			params.Add("labelcolor", new Param(render.labelColor));
			params.Add("labeltextsize", new Param(render.labelTextSize));
			params.Add("labelformat", new Param(render.labelFormat));

			params.Add("isLeftExtended", new Param(isLeftExtended));
			params.Add("isRightExtended", new Param(isRightExtended));

			params.Add("isVisible", new Param(isVisible));
		}catch(Exception e){e.getMessage(); return null;}
		return params;
	}

	/**
	 * Template values arrive in Gson's untyped form, with endpoints as LinkedTreeMap and numbers
	 * as Double, so timestamps are cast and then narrowed with longValue().
	 */
	public void getValuesFromSharedPrefsParams(Parameters curtoolParams,Parameters templateToolParams){

		curtoolParams.Add("startpoint", new Param(new ToolEndPoint((LinkedTreeMap)templateToolParams.GetValue("startpoint"))));
		curtoolParams.Add("endpoint", new Param(new ToolEndPoint((LinkedTreeMap)templateToolParams.GetValue("endpoint"))));
		curtoolParams.Add("startpointdatetime", new Param(((Double)templateToolParams.GetValue("startpointdatetime")).longValue()));

		int spos = 0;
		if(templateToolParams.GetValue("startpointdatetimeposition")!=null)
			spos = Math.round(Float.valueOf(templateToolParams.GetValue("startpointdatetimeposition").toString()));
		curtoolParams.Add("startpointdatetimeposition", new Param(spos));
		curtoolParams.Add("endpointdatetime", new Param(((Double)templateToolParams.GetValue("endpointdatetime")).longValue()));
		spos = 0;
		if(templateToolParams.GetValue("endpointdatetimeposition")!=null)
			spos = Math.round(Float.valueOf(templateToolParams.GetValue("endpointdatetimeposition").toString()));
		curtoolParams.Add("endpointdatetimeposition", new Param(spos));
	}

	public void setChart(AbstractChartRenderer rndrr) {


		chart = rndrr;

	}

	/**
	 * Copies values into the existing endpoint objects instead of replacing them, so other holders
	 * of these references see the new coordinates.
	 */
	public void setCoOrdinates(ToolEndPoint start,ToolEndPoint end) {


		this.startPoint.xAXISindex = start.xAXISindex;
		this.startPoint.actualYVal = start.actualYVal;

		this.endPoint.xAXISindex = end.xAXISindex;
		this.endPoint.actualYVal = end.actualYVal;

	}


	public void setKey(String value) {
		key = value;

	}



	public void setName(String value) {
		name = value;

	}

	public ToolEndPoint CheckforEndPointClicked(int touchX, int touchY, 
			float topExtent,
			float bottomExtent,
			float leftExtent,
			float rightExtent) {


		// The base tool reports no endpoint hit; a subclass returns an endpoint only if it
		// overrides this.
		return null;


	}


}
