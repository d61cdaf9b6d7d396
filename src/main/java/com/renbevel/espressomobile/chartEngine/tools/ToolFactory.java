/*
 * Builds chart drawing tools and their renderers from a ToolType. getTool first settles the tool's
 * key through the ToolID singleton, then passes chart, render, key and end points to the matching
 * tool class. getToolRender picks the renderer class for a type. Types without a case give null
 * from both methods.
 */
package com.renbevel.espressomobile.chartEngine.tools;

import app.chart.ToolType;

import android.content.Context;

import com.renbevel.espressomobile.chartEngine.render.BasicToolRender;
import com.renbevel.espressomobile.chartEngine.render.RetracementToolRender;
import com.renbevel.espressomobile.chartEngine.study.params.Parameters;

import java.util.HashMap;

import chart.render.AbstractChartRenderer;

public class ToolFactory {


	public static AbstractTool getTool(Context context,HashMap<String, AbstractTool> ToolsonChart,
			ToolType tooltype, AbstractChartRenderer chart,
			BasicToolRender render, String keyname ,
			Parameters customParam , ToolEndPoint startPoint,ToolEndPoint endPoint ,ToolEndPoint endPoint2 ,ToolEndPoint endPoint3 ,int data ,float mouseUpY, double tempPeriod) {
		//a null key name gets a newly generated key; a given key name updates the ID counter
		if(keyname == null){
			// A new tool gets the next free key for its type; a given key instead raises that
			// type's counter, so later generated keys do not reuse its number.
			keyname = ToolID.getInstance().getToolKey(tooltype , ToolsonChart);
		}else{
			ToolID.getInstance().setToolKey(tooltype, keyname);
		}

		// The key is registered above even when no case below matches and null is returned.
		AbstractTool chartTool = null;
		switch (tooltype) {
		case CROSS_HAIR:
			chartTool = 	new CrossHair(chart, render, keyname, startPoint, endPoint, tempPeriod);
			break;
		case HORIZONTAL_LINE:
			chartTool = 	new HorizontalLine(chart, render,keyname, startPoint, endPoint, tempPeriod);
			break;
		case VERTICAL_LINE:
			chartTool = 	new VerticalLine(chart, render,keyname, startPoint, endPoint, tempPeriod);
			break;
		case FREE_HAND:
			// FREE_HAND, the trend tools and MEASURE_TOOL also receive the key as their display
			// name.
			chartTool  = new FreeHand(chart, render,keyname, keyname,
					startPoint, endPoint, tempPeriod);
			break;
		case DISJOINT_ANGLE:
			// DISJOINT_ANGLE and FLAT_TOP_BOTTOM take all four end points plus data and mouseUpY;
			// the channel, pitchfork and extension tools take three end points.
			chartTool = new DisjointAngleTool(chart,render,keyname,customParam, startPoint, endPoint , endPoint2,endPoint3, ToolType.DISJOINT_ANGLE, data, mouseUpY,  tempPeriod);
			break;
		// TREND_ANGLE and TREND_LINE both build a TrendLine and differ only in the type and the
		// boolean argument.
		case TREND_ANGLE:
			chartTool = new TrendLine(chart,render,keyname,keyname,startPoint, endPoint ,ToolType.TREND_ANGLE, true,tempPeriod);
			break;
		case TREND_LINE:
			chartTool = new TrendLine(chart,render,keyname,keyname,startPoint, endPoint ,ToolType.TREND_LINE, false,tempPeriod);
			break;
		case FLAT_TOP_BOTTOM:
			chartTool = new FlatTopBottomTool(chart,render,keyname,customParam, startPoint, endPoint , endPoint2, endPoint3, ToolType.FLAT_TOP_BOTTOM, data, mouseUpY , tempPeriod);
			break;
		case PARALLEL_CHANNEL:
			chartTool = new ParallelChannel(chart, render, keyname, customParam, startPoint,endPoint,endPoint2, tempPeriod);
			break;

		case CHART_ORDER:
			chartTool = new ChartOrderTool(chart, render, keyname, startPoint, endPoint, tempPeriod);
			break;

		case MEASURE_TOOL:
			chartTool = new MeasureTool(context , chart, render, keyname, keyname, customParam, startPoint, endPoint,data,mouseUpY,tempPeriod);
			break;
		case PITCHFORK:
			chartTool = new PitchFork(context, chart, render, keyname, customParam, startPoint, endPoint, endPoint2, data, mouseUpY, tempPeriod);
			break;
		case FIBONACCI_EXTENSION:
			chartTool = new FibonacciExtention(context, chart, render, keyname, customParam, startPoint, endPoint, endPoint2, data, mouseUpY, tempPeriod);
			break;
		case PRICE_LABEL:
			chartTool = new PriceLabel(chart, render,keyname, startPoint, endPoint, tempPeriod);
			break;
		case RETRACEMENT_LINE:
			chartTool = new RetracementLine(context, chart, render, keyname, customParam, startPoint, endPoint, tempPeriod);
			break;
		case FIBONACCI_ARC:
			chartTool = new FibonacciRetracementArc(context, chart, render, keyname, customParam, startPoint, endPoint, data, mouseUpY, tempPeriod);
			break;
		case FIB_TIME_ZONE:
			chartTool = new FibTimeZoneTool(context, chart, render, keyname, customParam, startPoint, endPoint, tempPeriod);
			break;

		default:
			break;
		}
		return chartTool;
	}

	/**
	 * RETRACEMENT_LINE, FIBONACCI_ARC and FIB_TIME_ZONE get a RetracementToolRender and the other
	 * listed types a BasicToolRender; a null customParam selects the constructor without
	 * parameters.
	 */
	public static BasicToolRender getToolRender(Context context,ToolType tooltype , Parameters customParam) {
		BasicToolRender chartTool = null;
		switch (tooltype) {
		case CROSS_HAIR:
		case DISJOINT_ANGLE:
		case HORIZONTAL_LINE:
		case FREE_HAND:
		case TREND_LINE:
		case TREND_ANGLE:
		case FLAT_TOP_BOTTOM:
		case PARALLEL_CHANNEL:
		case VERTICAL_LINE:
		case CHART_ORDER:
		case MEASURE_TOOL:
		case PITCHFORK:
		case FIBONACCI_EXTENSION:
		case PRICE_LABEL:
			chartTool = (customParam != null)? new BasicToolRender(context, tooltype , customParam): new BasicToolRender(context, tooltype);
			break;
		case RETRACEMENT_LINE:
		case FIBONACCI_ARC:
		case FIB_TIME_ZONE:
			chartTool = (customParam != null)? new RetracementToolRender(context, tooltype , customParam): new RetracementToolRender(context, tooltype);
			break;
		default:
			break;
		}
		return chartTool;

	}

}
