/*
 * Holds one end of a chart tool: a column index and a data value, plus the OHLC field the value is
 * tied to (NONE by default) and the marker style drawn at the end (CIRCLE by default). Tools such
 * as SlopeAngleLine read and change these public fields directly when drawing and moving.
 */
package com.renbevel.espressomobile.chartEngine.tools;

import android.util.Log;

import com.google.gson.internal.LinkedTreeMap;

public class ToolEndPoint {

    private final String LOG_TAG=    this.getClass().getSimpleName();
    public int xAXISindex;
    public float actualYVal;
    public EndPointType_OHLC endPointType = EndPointType_OHLC.NONE;
    public ToolEndStyle toolEndStyle = ToolEndStyle.CIRCLE;

    public void setEndPoint(int _xAXISindex, float _actualYValue ,
	    EndPointType_OHLC _endpointType) {
	xAXISindex = _xAXISindex;
	actualYVal = _actualYValue;
	endPointType = _endpointType;
    }

    public void setXAXISindex(int _xAXISindex) {
	xAXISindex = _xAXISindex;
    }

    public ToolEndPoint(){

    }

    public ToolEndPoint(int _xAXISindex, float _actualYValue ,
	    EndPointType_OHLC _endpointType, boolean temp ){
	xAXISindex = _xAXISindex;
	actualYVal = _actualYValue;
	endPointType = _endpointType; 
    }

    /**reads the end point from a key/value map**/
    public ToolEndPoint(LinkedTreeMap<String, Object> endPoint){
	// A missing key or an unknown type name throws and is logged; fields not yet read keep their
	// defaults of 0, 0 and NONE.
	try {
	    // The index is parsed as a float and then truncated, so a stored number such as 12.0 is
	    // read as column 12.
	    this.xAXISindex = (int) Float.parseFloat(endPoint.get("xAXISindex").toString());
	    this.actualYVal = Float.parseFloat(endPoint.get("actualYVal").toString());
	    this.endPointType = EndPointType_OHLC.valueOf(endPoint.get("endPointType").toString());
	} catch (Exception ex) {
	    Log.e(LOG_TAG, "Failed to read tool end point from map: " + endPoint, ex);
	}
    }

    public ToolEndPoint(int _xAXISindex, float _actualYValue ) {
	this.xAXISindex = _xAXISindex;
	this.actualYVal = _actualYValue;
    }

    public ToolEndPoint(int _xAXISindex, float _actualYValue ,
    ToolEndStyle endStyle) {
	this.xAXISindex = _xAXISindex;
	this.actualYVal = _actualYValue;
	this.toolEndStyle = endStyle;
    }
}
