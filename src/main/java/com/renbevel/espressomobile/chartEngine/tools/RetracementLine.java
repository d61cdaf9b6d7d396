/*
 * Draws a Fibonacci-style retracement: a base line between two end points, plus one horizontal
 * child line per level, each placed a percentage of the way through the base line's vertical span.
 * The level list comes from a serialized "fibseries" parameter or from ChartUtils defaults.
 * formFibSeriseLines builds or refreshes the child lines in the tools map, keyed by level value.
 * move, setCoOrdinates and setEndPointType each rerun it after changing the base line. Drawing,
 * hit-testing, download index shifts and colour changes are forwarded to the children, and
 * getParams serializes the base line, the levels and the child-line settings back into Parameters.
 */
package com.renbevel.espressomobile.chartEngine.tools;

import app.chart.ChartUtils;
import app.chart.ToolType;
import app.chart2.Candle;
import app.chart2.ValueProvider;
import app.settings.model.ValueFlagPair;
import chart.render.AbstractChartRenderer;
import indicators.StudyType;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.renbevel.espressomobile.chartEngine.render.BasicToolRender;
import com.renbevel.espressomobile.chartEngine.render.RetracementToolRender;
import com.renbevel.espressomobile.chartEngine.study.params.Param;
import com.renbevel.espressomobile.chartEngine.study.params.Parameters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class RetracementLine extends Line {

	//Context used to create the renders of the fib series lines
	private Context mContext;
	/**
	 * Fibonacci series percentages storage
	 */
	public List<ValueFlagPair> fibonaciseries;

	/**
	 * Lines generated as per the values in fibonaci series attribute.
	 */
	public HashMap<Float, AbstractTool> tools;
	private String LOG_TAG = "RetracementLine";


	/**
	 * Constructor for Fibonicci retracement available in App.
	 */
	public RetracementLine(Context context, AbstractChartRenderer chartRenderer,
						   BasicToolRender render, String toolKey, Parameters params, ToolEndPoint startPoint, ToolEndPoint endPoint, double tempToolPeriod) {
		super(chartRenderer, render, toolKey, toolKey, ToolType.RETRACEMENT_LINE, true, startPoint, endPoint, true, tempToolPeriod);
		mContext = context;
		// The map must exist before formFibSeriseLines runs, because that method reads its size
		// and looks up each level in it.
		tools = new HashMap<Float, AbstractTool>();
		try {
			if (params != null) {
				if(params.Contains("fibseries")) {
					// Entries are comma separated, each written as value|flag; for example
					// "23.6|true,50|false" yields the pairs (23.6, true) and (50, false).
					String Series = params.GetValue("fibseries").toString();
					//Convert this string array to List<ValueFlagPair>
					List<ValueFlagPair> fibseries = new ArrayList<ValueFlagPair>();
				    String []fibArray = Series.split(",");
				    for(String fibStr : fibArray) {
				    	  // The bar is quoted because split takes a regex, and an unquoted "|" is
				    	  // an empty alternation that would split between every character.
				    	  String []fibArr = fibStr.split(Pattern.quote("|"));
						  float series = Float.parseFloat(fibArr[0]);
						  // parseBoolean yields true only for "true" in any letter case; any other
						  // text makes the level hidden.
						  boolean flag = Boolean.parseBoolean(fibArr[1]);
						  ValueFlagPair valueFlagPair = new ValueFlagPair(series, flag);
						  fibseries.add(valueFlagPair);
				    }
				     // The field is assigned only after every entry has parsed, so a partly parsed
				     // string never replaces the list.
				     fibonaciseries = fibseries;				 				 
				}
			} else {
				fibonaciseries = ChartUtils.buildFibonacciLevels(ToolType.RETRACEMENT_LINE);			
			}
		} catch (Exception e) {
			e.getMessage();
		}
		//create retracement fibonaci lines and set the co-ordinates
		formFibSeriseLines(context, params);
		
		// These shared flags are written after formFibSeriseLines has already run. The child lines
		// built above therefore took whatever extension state ChartUtils.instance held before this
		// call.
		if(params == null) {	
			ChartUtils.instance.leftExtended = false;
			ChartUtils.applyExtensions(this);
			ChartUtils.instance.rightExtended = true;
			ChartUtils.applyExtensions(this);
		}
	}

	/**
	 * Convert List<ValueFlagPair> to comma seperated string
	 * @param fibonaciseries
	 * @return
	 */
	private String convertToStringRetraceFibSeries(List<ValueFlagPair> fibonaciseries) {
		// The prefix is empty before the first pair and a comma afterwards, so there is no
		// trailing separator; an empty list gives an empty string.
		StringBuilder builder = new StringBuilder();
		String prefix = "";
		for (ValueFlagPair fibser : fibonaciseries) {
			builder.append(prefix);
			prefix = ",";
			builder.append(fibser.toString());

		}
		return builder.toString();
	}
	
	@Override
	public void adjustendPtafterDownload(int validDatalen) {
		super.adjustendPtafterDownload(validDatalen);
		// Child x indexes are shifted by the same validDatalen, with no rebuild, so the levels
		// stay lined up with the base line.
		if(tools != null) {
			Iterator<AbstractTool> iterator =tools.values().iterator();  	
			while(iterator.hasNext()) {
			    AbstractTool tools = iterator.next();
			    tools.startPoint.xAXISindex += validDatalen;
			    tools.endPoint.xAXISindex += validDatalen;
			}
		}
	}

	@Override
	public void draw(Canvas canvas, int panelWidth, int panelHeight,
			float zoomValue, boolean isLastPanel, float mZoomedCandleWidth,
			float mChartShift, float mPanelBottom, float mPanelTop,
			int mCandleWidthPlusGap, Context context, List<ValueProvider> data,Rect chartrect) {

		// This static flag is false while the base line draws and true while the child lines draw,
		// and it stays true after draw returns.
		RetracementToolRender.mNowDrawingFibSeriesTool = false;
		super.draw(canvas, panelWidth, panelHeight, zoomValue, isLastPanel, mZoomedCandleWidth,
						mChartShift, mPanelBottom, mPanelTop, mCandleWidthPlusGap, context, data, chartrect);
		RetracementToolRender.mNowDrawingFibSeriesTool = true;
		//Draw FIb Series Lines
		Iterator<AbstractTool> iterator =tools.values().iterator();
		while(iterator.hasNext()) {
		    AbstractTool fibtoollines = iterator.next();
		    // Levels whose series flag is false are kept in the map but not drawn.
		    if(fibtoollines.isVisible){
		    	fibtoollines.draw(canvas, panelWidth, panelHeight, zoomValue, isLastPanel, mZoomedCandleWidth,
            			mChartShift, mPanelBottom, mPanelTop, mCandleWidthPlusGap, context, data, chartrect);
		    }
		}
	}
	
	
	/**
	 * Function to build the Fibseries lines using list of fib_series values.
	 */
	public final void formFibSeriseLines(Context context, Parameters params) {
		try {
			// Worked example: start at index 10 with value 100 and end at index 20 with value 150.
			// highestPoint is the end point (150), difference is 50 and multiplier is -1. Level
			// 38.2 gives 150 - 50 * 0.382 = 130.9, level 0 sits at 150 and level 100 at 100.
			float difference =  Math.abs(startPoint.actualYVal - endPoint.actualYVal);
			ToolEndPoint lowestPoint, highestPoint;
			// The point with the larger x index becomes highestPoint whatever its value, so level
			// 0 always sits at the later point; on equal indexes, endPoint is used.
			if (startPoint.xAXISindex <= endPoint.xAXISindex) {
				highestPoint = endPoint;
				lowestPoint = startPoint;
			} else {
				highestPoint = startPoint;
				lowestPoint = endPoint;
			}
			float multiplier;
			if (highestPoint.actualYVal > lowestPoint.actualYVal) {
				multiplier = -1f;
			} else {
				multiplier = 1f;
			}

			RetracementToolRender basicToolRender = null;
			// Existing children hand their render to any newly added lines, so all child lines
			// keep using one render.
			if(tools.size() >0) {
				Iterator<Map.Entry<Float, AbstractTool>> iterator =tools.entrySet().iterator();
				while (iterator.hasNext()) {
					@SuppressWarnings("rawtypes")
					Map.Entry mEntry = iterator.next();
					AbstractTool tools = (AbstractTool)mEntry.getValue();
					basicToolRender = (RetracementToolRender)tools.render;
					break;
				}
			}else if(params != null) {
				basicToolRender = new RetracementToolRender(context, toolType, params);
				// The colours are stored as numeric text, so they are parsed as doubles and
				// truncated to int.
				basicToolRender.toolColor = (int)Double.parseDouble(params.GetValue("fiblinetoolcolor").toString());
				basicToolRender.labelColor = (int)Double.parseDouble(params.GetValue("fiblinelabelcolor").toString());
			}else {
				basicToolRender = new RetracementToolRender(context, ToolType.RETRACEMENT_LINE);
			}

			for (int i = 0; i < fibonaciseries.size(); i++) {
				// Lines are keyed by level value, so duplicate levels share one line, and the
				// later entry's flag and label win.
				boolean isNewLine = !tools.containsKey(fibonaciseries.get(i).value);
				if (isNewLine) {
					ToolEndPoint endpoint1 = new ToolEndPoint(startPoint.xAXISindex, 0, ToolEndStyle.NONE);
					ToolEndPoint endpoint2 = new ToolEndPoint(endPoint.xAXISindex, 0, ToolEndStyle.NONE);
					// The zero y values are placeholders; the loop sets them below for new and
					// existing lines alike.
					Line line = new Line(this.chart, basicToolRender, getKey(), getKey() + ":", ToolType.LINE, false, endpoint1, endpoint2, fibonaciseries.get(i).flag, toolPeriod);
					tools.put(fibonaciseries.get(i).value, line);
				}

				Line line = (Line) tools.get(fibonaciseries.get(i).value);

				// The line's visibility always follows the series flag.
				line.isVisible = fibonaciseries.get(i).flag;

				//set the x-axis values of the base line
				line.startPoint.xAXISindex = startPoint.xAXISindex;
				line.endPoint.xAXISindex = endPoint.xAXISindex;

				//calculate and set the Y axis values according to value series
				//calculate Y-axis value
				float val = highestPoint.actualYVal + multiplier * difference * (float) fibonaciseries.get(i).value / 100f;
				line.startPoint.actualYVal = val;
				line.endPoint.actualYVal = val;

				// With a label format such as "%.2f", level 38.2 at value 130.9 reads
				// "130.90(38.2%)".
				line.displayname = String.format(render.labelFormat, val) + "(" + fibonaciseries.get(i).value +"%)";
				// On a volume chart the value is truncated to a long and shown in compact form
				// instead.
				if (chart.plotArea.chartModel == StudyType.VOLUME)
					line.displayname = ChartUtils.instance.formatCompactNumber((long) val) + "(" + fibonaciseries.get(i).value +"%)";

				// With no params a new line takes its extensions from the shared ChartUtils state, so
				// the caller must set that state before this runs; existing lines keep their own.
				if(params == null){
					//Extension values
					if(isNewLine) {
						line.isLeftExtended= ChartUtils.instance.leftExtended;
						line.isRightExtended = ChartUtils.instance.rightExtended;
					}
				}else {
					//Extension values
					line.isLeftExtended= (Boolean)params.GetValue("fiblineleftextension");
					line.isRightExtended = (Boolean)params.GetValue("fiblinerightextension");
				}
			}
		} catch (Exception e) {
			e.getMessage();
		}

	}

	@Override
	public Parameters getParams(List<ValueProvider> list, int numofRecords, Parameters sharedPrefsParams) {
		try {
			//Build params for this tool
			Parameters params = new Parameters();
			params.Add("pricetype", new Param(chart.plotArea.period));
			//common params
			params.Add("tooltype", new Param(toolType));
			params.Add("toolkey", new Param(key));
			params.Add("chartkey", new Param(chart.identifier));
			params.Add("toolcolor", new Param(render.toolColor));
			//specific params
			if ((startPoint.xAXISindex < list.size()) && (list.get(startPoint.xAXISindex) instanceof Candle) && (tempToolPeriod == numofRecords)) {
				//strat point
				params.Add("startpoint", new Param(startPoint));
				//end point
				params.Add("endpoint", new Param(endPoint));
				//start point date-time
				params.Add("startpointdatetime", new Param(((Candle)list.get(startPoint.xAXISindex)).timestamp));
				//start point date-time position
				params.Add("startpointdatetimeposition", new Param(getIndexPositionFromPointIndex(((Candle)list.get(startPoint.xAXISindex)).timestamp, startPoint.xAXISindex, list)));				
				// an end point beyond the last loaded bar keeps its index but gets no date-time
				if ((endPoint.xAXISindex < list.size()) && (list.get(endPoint.xAXISindex) instanceof Candle)) {
					//end point date-time
					params.Add("endpointdatetime", new Param(((Candle)list.get(endPoint.xAXISindex)).timestamp));
					//end point date-time position
					params.Add("endpointdatetimeposition", new Param(getIndexPositionFromPointIndex(((Candle)list.get(endPoint.xAXISindex)).timestamp, endPoint.xAXISindex, list)));
				}
			} else if(sharedPrefsParams != null){
				getValuesFromSharedPrefsParams(params, sharedPrefsParams);
			}
			//specific params
			params.Add("strokewidth", new Param(render.strokeWidth));
			params.Add("strokewidthatselection", new Param(render.strokeWidthAtSelection));

			//Text
			params.Add("labelcolor", new Param(render.labelColor));
			params.Add("labeltextsize", new Param(render.labelTextSize));
			params.Add("labelformat", new Param(render.labelFormat));

			//Extension values
			params.Add("isLeftExtended", new Param(isLeftExtended));
			params.Add("isRightExtended", new Param(isRightExtended));
			//fibse series
			params.Add("fibseries", new Param(convertToStringRetraceFibSeries(fibonaciseries)));
			try{
				// Child-line settings are read from whichever line the map iterator returns first,
				// since all children share one render.
				if(tools.size() > 0) {
					//Extension values
					params.Add("fiblineleftextension", new Param(tools.entrySet().iterator().next().getValue().isLeftExtended));
					params.Add("fiblinerightextension", new Param(tools.entrySet().iterator().next().getValue().isRightExtended));
					RetracementToolRender featureTools = (RetracementToolRender)tools.entrySet().iterator().next().getValue().render;
					params.Add("fiblinetoolcolor", new Param(featureTools.mFibToolColor));
					params.Add("fiblinelabelcolor", new Param(featureTools.labelColor));

					//Adding as default color for fibonacci levels
					params.Add("fibLineDefaultColor", new Param(featureTools.mFibLineDefaultColor));
				}else{
					// With no children, a render built from the params assembled so far supplies
					// the default colours.
					RetracementToolRender featureTools = new RetracementToolRender(mContext, ToolType.RETRACEMENT_LINE, params);
					params.Add("fiblinetoolcolor", new Param(featureTools.mFibToolColor));
					params.Add("fiblinelabelcolor", new Param(featureTools.labelColor));
				}

			}catch (Exception e){}
			
			return params;
		} catch (Exception e) {
			e.getMessage();
		}
		// Reached only when building the params throws.
		return null;
	}
	
	@Override
	public boolean isClickedOnMe(int xScreen, int yScreen, float mZoomedCandleWidth, float mChartShift, 
			float dataheight, float mExtraHeightOnaPixelFromBottom, float pixelperUnit, float mPanelBottom, 
			float mPanelTop) {
			
			boolean retVal = false;
			
			// A hidden retracement reports no hit, even on its child lines.
			if(!isVisible) {
				return retVal;
			}
			//And then check endpoints and line of base
			retVal = super.isClickedOnMe(xScreen, yScreen, mZoomedCandleWidth, mChartShift, dataheight,
					mExtraHeightOnaPixelFromBottom, pixelperUnit, mPanelBottom, mPanelTop);
			// The base line is tested first; the children are then tested in map order, stopping
			// at the first one that reports a hit.
			if(retVal == true) {
				return retVal;
			}else {
				try {
					//Then check End point and line
					Iterator<AbstractTool> iterator =tools.values().iterator();
					while(iterator.hasNext()) {
					    AbstractTool tools = iterator.next();
						retVal = tools.isClickedOnMe(xScreen, yScreen, mZoomedCandleWidth, mChartShift, dataheight, 
								mExtraHeightOnaPixelFromBottom, pixelperUnit, mPanelBottom, mPanelTop);
						if(retVal == true) {
							break;
						}
					}
				} catch (Exception e) {
					e.getMessage();
				}		
			}
			return retVal;
	}
	
	
	
	/**
	 * override this function to repositioning of retracement lines on moving of the base line
	 */
	@Override
	public void move(ToolEndPoint mClickPointAt, int prevPointindex,
			float prevPointActualYVal, int presentPointIndex, float presentPointActualYVal, int mPanNoPerOnePixel) {
		
		super.move(mClickPointAt, prevPointindex, prevPointActualYVal, presentPointIndex, presentPointActualYVal, mPanNoPerOnePixel);
		try {
			// Passing nulls makes the rebuild reuse the existing children's render and leaves
			// their extension flags untouched.
			formFibSeriseLines(null, null);
		} catch (Exception e) {
			e.getMessage();
		}
	}
	
	/**
	 * set coordinates of the retracement line
	 */
	@Override
	public void setCoOrdinates(ToolEndPoint startPoint, ToolEndPoint endPoint) {
		// Values are copied into the existing point objects rather than replacing them, and the
		// levels are then recomputed from the new span.
		this.startPoint.xAXISindex = startPoint.xAXISindex;
		this.startPoint.actualYVal = startPoint.actualYVal;
		this.endPoint.xAXISindex = endPoint.xAXISindex;
		this.endPoint.actualYVal = endPoint.actualYVal;
		formFibSeriseLines(null, null);
	}
	
	
	/**
	 * method to set the end point type and rebuild the fib series lines
	 */
	@Override
	public void setEndPointType(EndPointType_OHLC endPointType_OHLC) {
		super.setEndPointType(endPointType_OHLC);
		formFibSeriseLines(null, null);
	}

	/**
	 * Method to change tool color
	 */
	@Override
	public void setToolColor(int color) {
		try {
			Iterator<AbstractTool> iterator =tools.values().iterator();
			while(iterator.hasNext()) {
			    AbstractTool tools = iterator.next();
			    // Children share one render, so this sets the same colour on it once per child.
			    tools.render.toolColor = color;
			}
			render.toolColor = color;
		} catch (Exception e) {
			e.getMessage();
		}		
	}
	
}
