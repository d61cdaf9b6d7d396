/*
 * Implements a Fibonacci arc tool: a main line between two end points plus one FibonacciArc child
 * per level in fibonaciseries, kept in tools under the level's value. The constructor reads the
 * levels from the "fibseries" parameter, or takes ChartUtils defaults when no parameters are
 * given, then calls formFibSeriseLines. That method builds any missing child and sets each child's
 * centre, start angle, radius and x span from the current end points. move, setCoOrdinates and
 * setEndPointType re-run it so the arcs follow the line. Drawing, hit-testing, index shifting and
 * colour changes act on the main line and then on each child, and getParams writes both back as
 * parameters.
 */
package com.renbevel.espressomobile.chartEngine.tools;

import app.chart.ChartUtils;
import app.chart.ToolType;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.renbevel.espressomobile.chartEngine.render.BasicToolRender;
import com.renbevel.espressomobile.chartEngine.render.RetracementToolRender;
import com.renbevel.espressomobile.chartEngine.study.params.Param;
import com.renbevel.espressomobile.chartEngine.study.params.Parameters;

import app.settings.model.ValueFlagPair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import app.chart2.ValueProvider;
import app.chart2.Candle;

import chart.render.AbstractChartRenderer;

public final class FibonacciRetracementArc extends Line {

	private String LOG_TAG = "FibonacciRetracementArc";
	/**
	 * Set by the constructor and overwritten on every draw; getTotalDistanceBetweenTwoPoints uses
	 * it to turn end points into pixels.
	 */
	private int startSeries;
	/**
	 * Holds the constructor's tickSize until the first draw, which stores visibleHeight here;
	 * formFibSeriseLines divides the pixel radius by it to get a bar count.
	 */
	private float tickSize;
	private Context mContext;

	public FibonacciRetracementArc(Context mContext, AbstractChartRenderer chart, BasicToolRender render, String id, Parameters params, ToolEndPoint start, ToolEndPoint end, int startSeries, float tickSize,  double period) {
		super(chart, render, id, id, ToolType.FIBONACCI_ARC, true, start, end, true, period);
		this.startSeries = startSeries;
		this.tickSize = tickSize;
		this.mContext = mContext;
		// Must exist before formFibSeriseLines runs at the end of the constructor, which reads and
		// fills it.
		tools = new HashMap<Float, AbstractTool>();
		try {
			if( params != null ) {
				// When params are given without "fibseries", no series is assigned here.
				if(params.Contains("fibseries")) {
					String fibSeries = params.GetValue("fibseries").toString();
					ArrayList<ValueFlagPair> series = new ArrayList<ValueFlagPair>();
					// Example: "23.6|true,38.2|false" gives two pairs, (23.6, true) and (38.2,
					// false). An item without "|" or with a bad number throws, and the catch below
					// leaves fibonaciseries unassigned because the assignment comes after the
					// loop.
					String[] valueItems = fibSeries.split(",");
					for(String item : valueItems) {
				        String[] data = item.split(Pattern.quote("|"));
				        float entryValue = Float.parseFloat(data[0]);
				        boolean entryFlag = Boolean.parseBoolean(data[1]);
			        	series.add(new ValueFlagPair(entryValue,entryFlag));
					}
					fibonaciseries = series;
				}
			} else
				fibonaciseries = ChartUtils.buildFibonacciLevels(ToolType.FIBONACCI_ARC);

		} catch(Exception e) {
			e.getMessage();
		}
		// Runs even when parsing failed; its own catch absorbs the resulting errors.
		formFibSeriseLines(mContext,params);
	}

	/**
	 * Joins each entry's toString with commas for the "fibseries" parameter; an empty list gives
	 * an empty string.
	 */
	private String convertToStringRetraceFibSeries(List<ValueFlagPair> fibSeries) {
		StringBuilder seriesData = new StringBuilder();
		String delimeter = "";
		for (ValueFlagPair entry : fibSeries) {
			seriesData.append(delimeter);
			seriesData.append(entry.toString());
			delimeter = ",";
		}
		return seriesData.toString();
	}

	/**
	 * Keyed by level value, so a level listed twice maps to one arc and is updated twice.
	 */
	public HashMap<Float, AbstractTool> tools;
	public List<ValueFlagPair> fibonaciseries;
	
	/**
	 * Returns a pixel distance, or 0 on any exception. The level is rounded to three decimals,
	 * then to a whole percent: height 50 and level 61.8 give round 62, so distance 31. The target
	 * price is end plus 31 for angle 180, end minus 31 for angle 0, and stays 0 for any other
	 * angle. The target is turned into a pixel y, its x is interpolated on the line through ps and
	 * pe, and the result is the pixel length from pe to that point.
	 */
	private float getTotalDistanceBetweenTwoPoints(ToolEndPoint startPoint, ToolEndPoint endPoint, float fibValue, int startAngle) {
		float height = 0;
		float distance = 0;
		try {
			height = Math.abs(startPoint.actualYVal - endPoint.actualYVal);
			fibValue = Float.parseFloat(String.format(Locale.US, "%.3f", fibValue));
			distance = (height * Math.round(fibValue)) / 100;
			float targetYValue =0;
			if(startAngle == 180) {
				targetYValue = endPoint.actualYVal + distance;
			} else if(startAngle == 0) {
				targetYValue = endPoint.actualYVal - distance;
			} 
			Point ps, pe;
			ps = getActualEndPoint(startPoint, startSeries, tickSize);
			pe = getActualEndPoint(endPoint, startSeries, tickSize);
			float yCoord = chart.valueToPixel(targetYValue);
			float xCoord = (yCoord - ps.y) * (pe.x - ps.x) / (pe.y - ps.y) + ps.x;
			distance = (float) (Math.sqrt(Math.pow((pe.y - yCoord), 2.0)+Math.pow((pe.x - xCoord), 2.0)));
		} catch(Exception e) {
			return 0;
		}
		return distance;
	}

	@Override
	public void adjustendPtafterDownload(int noofrecs) {
		super.adjustendPtafterDownload(noofrecs);

		if( tools != null && tools.size() > 0) {
			for( AbstractTool internalTool : tools.values() ) {
		        internalTool.startPoint.xAXISindex = internalTool.startPoint.xAXISindex + noofrecs;
				internalTool.endPoint.xAXISindex = internalTool.endPoint.xAXISindex + noofrecs;
			}
		}
	}

	@Override
	public void draw(Canvas canvas, int startSeries, int endSeries,
			float visibleHeight, boolean isAverage, float startY,
			float endY, float priceRangeY, float ohlcPartHeight,
			int visibleCandlesCount, Context context,List<ValueProvider> datablock,Rect inBounds) {
		// The stored values feed the next formFibSeriseLines call made by move or a setter.
		this.startSeries = startSeries;
		this.tickSize = visibleHeight;
		// The shared static flag is false while the main line draws and true while the children
		// draw. It stays true after this method returns.
		RetracementToolRender.mNowDrawingFibSeriesTool = false;
		super.draw(canvas, startSeries, endSeries, visibleHeight, isAverage,
				startY, endY, priceRangeY, ohlcPartHeight, visibleCandlesCount, context, datablock,inBounds);
		RetracementToolRender.mNowDrawingFibSeriesTool = true;
		for (AbstractTool tool : tools.values()) {
			if (tool.isVisible)
				tool.draw(canvas, startSeries, endSeries, visibleHeight,
						isAverage, startY, endY, priceRangeY, ohlcPartHeight,
						visibleCandlesCount, context, datablock, inBounds);
		}
	}

	/**
	 * Children share one render. An existing child's render is reused; otherwise a new one is made
	 * from params, with the colours parsed as double and cast to int, or from the tool type alone
	 * when params is null, as when move and the setters call this.
	 */
	public final void formFibSeriseLines(Context context, Parameters params) {
		try {
			float totHeight = Math.abs(startPoint.actualYVal - endPoint.actualYVal);
			// The end with the larger index is the right end and the arcs' centre. On equal
			// indices endPoint is right and startPoint is left.
			ToolEndPoint rightEnd = (startPoint.xAXISindex > endPoint.xAXISindex ? startPoint : endPoint);
			ToolEndPoint leftEnd = (startPoint.xAXISindex > endPoint.xAXISindex ? endPoint: startPoint);
			BasicToolRender fibToolRender = null;
			if (this.tools.size() >0) {
				AbstractTool internalTool;
				Iterator<Map.Entry<Float,AbstractTool>> it = this.tools.entrySet().iterator();
				Map.Entry<Float,AbstractTool> entry = it.next();
				internalTool = entry.getValue();
				fibToolRender = ((RetracementToolRender)internalTool.render);
			} else {
				if( params != null ) {
					fibToolRender = new RetracementToolRender(context, this.toolType, params);					
					((RetracementToolRender)fibToolRender).toolColor = (int)Double.parseDouble(params.GetValue("fiblinetoolcolor").toString());
					((RetracementToolRender)fibToolRender).labelColor = (int)Double.parseDouble(params.GetValue("fiblinelabelcolor").toString());
				} else
					fibToolRender = new RetracementToolRender(context, ToolType.FIBONACCI_ARC);
			}
			for(int i=0;i < this.fibonaciseries.size() ; i++) {
				// A new arc starts with the main points' indices and price 0; the steps below
				// overwrite both.
				if(!this.tools.containsKey(fibonaciseries.get(i).value)) {
					ToolEndPoint fibStartPoint = new ToolEndPoint(this.startPoint.xAXISindex, 0, ToolEndStyle.NONE);
					ToolEndPoint fibEndPoint = new ToolEndPoint(this.endPoint.xAXISindex, 0, ToolEndStyle.NONE);
					FibonacciArc arc = new FibonacciArc(chart,fibToolRender, getKey(),getKey()+":",  ToolType.FIBONACCI_ARC, false, fibStartPoint, fibEndPoint,fibonaciseries.get(i).flag, toolPeriod);
					this.tools.put(fibonaciseries.get(i).value, arc);
				} 
				FibonacciArc fibLine = (FibonacciArc)this.tools.get(fibonaciseries.get(i).value);

				// The arc is shown or hidden as its level's flag says.
				if(fibLine.isVisible != fibonaciseries.get(i).flag) {
					fibLine.isVisible = fibonaciseries.get(i).flag;
				} else
					fibLine.isVisible = fibonaciseries.get(i).flag;
				
				//Setting the centre point
				fibLine.centrePoint=rightEnd;
				
				//Setting the start angle
				if(leftEnd.actualYVal >= rightEnd.actualYVal) 
					fibLine.startangle=180;
				else
					fibLine.startangle=0;

				int startAngleVal=fibLine.startangle;
				Float fibVal=fibonaciseries.get(i).value;
				
				//Calculating the radius 
				fibLine.radius =  getTotalDistanceBetweenTwoPoints(leftEnd, rightEnd, fibonaciseries.get(i).value, startAngleVal);
				//converting the radius distance to xAXISpoint value;
				float radiusTimestremp=(fibLine.radius/this.tickSize);
				
				/***************** calculating the start and end position *******************/
				fibLine.startPoint.xAXISindex = rightEnd.xAXISindex + (int) radiusTimestremp;
				// The pixel radius over tickSize, truncated, is the half span in bars: radius 120
				// with tickSize 40 gives 3, so start is right plus 3 and end is right minus 3.
				fibLine.endPoint.xAXISindex = rightEnd.xAXISindex - (int) radiusTimestremp;
				fibLine.startPoint.actualYVal = rightEnd.actualYVal;
				fibLine.endPoint.actualYVal = rightEnd.actualYVal;
				//setting the display name
				fibVal=Float.parseFloat(String.format(Locale.US, "%.3f", fibonaciseries.get(i).value));
				// For example, 61.8 gives the label "61.8%".
				fibLine.displayname=fibVal+"%";
				// Setting Extra parameters 
				fibLine.isLeftExtended=false;
				fibLine.isRightExtended=false;
			}
		} catch(Exception e) {
			e.getMessage();
		}
	
	}

	@Override
	public Parameters getParams(List<ValueProvider> Candles, int period, Parameters dfltParams) {
		// A failure in the first block returns null. A failure in the second is ignored, and
		// params is returned without the fib colour keys.
		Parameters params = new Parameters();		
		int toolCount;
		try {
			params.Add("pricetype", new Param(this.chart.plotArea.period));
			params.Add("tooltype", new Param(this.toolType));
			params.Add("toolkey", new Param(this.key));
			params.Add("chartkey", new Param(this.chart.identifier));
			params.Add("toolcolor", new Param(this.render.toolColor));
			// Real point data is written only when the start index lies inside Candles, points at
			// a Candle, and the period is unchanged; otherwise the values come from dfltParams.
			// An end point beyond the last loaded bar keeps its index but gets no date-time.
			if (startPoint.xAXISindex < Candles.size() && Candles.get(startPoint.xAXISindex) instanceof Candle && tempToolPeriod == period) {
				params.Add("startpoint", new Param(this.startPoint));
				params.Add("endpoint", new Param(this.endPoint));
				params.Add("startpointdatetime", new Param(((Candle) Candles.get(startPoint.xAXISindex)).timestamp));
				params.Add("startpointdatetimeposition", new Param(getIndexPositionFromPointIndex(((Candle) Candles.get(startPoint.xAXISindex)).timestamp,startPoint.xAXISindex, Candles)));
				if (endPoint.xAXISindex < Candles.size() && Candles.get(endPoint.xAXISindex) instanceof Candle) {
					params.Add("endpointdatetime", new Param(((Candle) Candles.get(endPoint.xAXISindex)).timestamp));
					params.Add("endpointdatetimeposition", new Param(getIndexPositionFromPointIndex(((Candle)Candles.get(endPoint.xAXISindex)).timestamp,endPoint.xAXISindex, Candles)));
				}
			} else if (dfltParams != null) {
				getValuesFromSharedPrefsParams(params, dfltParams);
			}
			params.Add("strokewidth", new Param(this.render.strokeWidth));
			params.Add("strokewidthatselection", new Param(this.render.strokeWidthAtSelection));
			params.Add("labelcolor", new Param(this.render.labelColor));
			params.Add("labeltextsize", new Param(this.render.labelTextSize));
			params.Add("labelformat", new Param(this.render.labelFormat));
			params.Add("isLeftExtended", new Param(this.isLeftExtended));
			params.Add("isRightExtended", new Param(this.isRightExtended));
			params.Add("fibseries", new Param(convertToStringRetraceFibSeries(this.fibonaciseries)));
			toolCount = tools.size();
		} catch (Exception e) {
			e.getMessage();
			return null;
		}
		try {
			RetracementToolRender fibRender = null;
			// Extension flags and colours come from the first child's entry. formFibSeriseLines
			// sets both extensions false on every child and gives all children one render.
			if(toolCount > 0 ) {
				params.Add("fiblineleftextension", new Param(tools.entrySet().iterator().next().getValue().isLeftExtended));
				params.Add("fiblinerightextension", new Param(tools.entrySet().iterator().next().getValue().isRightExtended));
				
				fibRender = (RetracementToolRender) tools.entrySet().iterator().next().getValue().render;
				params.Add("fiblinetoolcolor", new Param(fibRender.mFibToolColor));
				params.Add("fiblinelabelcolor", new Param(fibRender.labelColor));
			} else {
				// With no children, a temporary retracement-line render built from the params
				// gathered so far supplies the colour values.
				fibRender = new RetracementToolRender(mContext, ToolType.RETRACEMENT_LINE,params); 
				params.Add("fiblinetoolcolor", new Param(fibRender.mFibToolColor));
				params.Add("fiblinelabelcolor", new Param(fibRender.labelColor));
			}
		} catch (Exception e) {
		}
		
		return params;
	}

	@Override
	public boolean isClickedOnMe(int index, int ytouch, float startTs,
			float maxTs, float stepSize, float startY, float maxY,
			float priceRangeY, float showGraphMainHeight) {
		// A hidden tool is never hit, even if a child arc is visible.
		if(!this.isVisible)
			return false; // Tool is not anymore visible,

		// The main line is tested first, then each child. The first hit returns true, and an
		// exception from a child ends the search with the last result.
		boolean returnVal =  super.isClickedOnMe(index, ytouch, startTs, maxTs, stepSize, startY, maxY, priceRangeY, showGraphMainHeight);

		if( returnVal )
			return returnVal;

		try {
			for(AbstractTool tool : tools.values()) {
				FibonacciArc fibLine = (FibonacciArc)tool;
				returnVal=fibLine.isClickedOnMe(index, ytouch, startTs, maxTs, stepSize, startY, maxY, priceRangeY, showGraphMainHeight);
				if (returnVal)
					return returnVal;
			}
		} catch(Exception e) {
			e.getMessage();
		}
		return returnVal;
	}

	@Override
	public void move(ToolEndPoint seltdTool, int x1, float y1, int x2, float y2, int x3) {
		// The main line moves first, so the arcs are rebuilt from the moved end points.
		super.move(seltdTool, x1, y1, x2, y2, x3);
		try {
			formFibSeriseLines(null, null);
		} catch(Exception e) {
			e.getMessage();
		}
	}
	
	@Override
	public void setCoOrdinates(ToolEndPoint lEndPt, ToolEndPoint rEndPt) {
		// Values are copied into the existing point objects rather than taking the passed
		// references, then the arcs are rebuilt.
		this.startPoint.xAXISindex = lEndPt.xAXISindex;
		this.startPoint.actualYVal = lEndPt.actualYVal;
		this.endPoint.xAXISindex = rEndPt.xAXISindex;
		this.endPoint.actualYVal = rEndPt.actualYVal;
		formFibSeriseLines(null, null);
	}

	@Override
	public void setEndPointType(EndPointType_OHLC endPointType_OHLC ) {
		super.setEndPointType(endPointType_OHLC);
		formFibSeriseLines(null, null);
	}

	@Override
	public void setToolColor(int toolColor) {
		try {
			// Since children share one render, this may set the same object more than once; the
			// main render is set after the children.
			for( AbstractTool internalTool : tools.values() ) {
				internalTool.render.toolColor = toolColor;
			}
			this.render.toolColor = toolColor;
		} catch(Exception e) {
			e.getMessage();
		}
	}
	
}
