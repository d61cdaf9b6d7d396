/*
 * Draws a Fibonacci time zone, a set of vertical lines with one per level in a value|flag series,
 * spaced along the x axis from the tool's two anchor points. The constructor reads the series from
 * parameters or takes the default levels. formFibSeriseLines then builds or reuses one
 * VerticalLine per level in the tools map and sets each line's start index. move, setCoOrdinates
 * and setEndPointType call it again so the lines follow the anchors. draw paints the anchor tool,
 * then each visible line, and can shade between neighbouring lines; getParams writes the tool, its
 * series and line styling back out as Parameters.
 */
package com.renbevel.espressomobile.chartEngine.tools;

import app.chart.ChartUtils;
import app.chart.ToolType;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import chart.render.AbstractChartRenderer;

import com.renbevel.espressomobile.chartEngine.render.BasicToolRender;
import com.renbevel.espressomobile.chartEngine.render.RetracementToolRender;
import com.renbevel.espressomobile.chartEngine.study.params.Param;
import com.renbevel.espressomobile.chartEngine.study.params.Parameters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import app.chart2.ValueProvider;
import app.chart2.Candle;

import app.settings.model.ValueFlagPair;

public final class FibTimeZoneTool extends FibTimeZoneLine {

  private Context mContext;
  private String LOG_TAG = "FibTimeZoneTool";
  // Store all the lines with key = value and value subtool
  public HashMap<Float,AbstractTool> tools;
  /**
   * Visible lines gathered during a draw for shading; cleared at the start of every draw, so it
   * holds only the last frame's lines.
   */
  public ArrayList<AbstractTool> shaddedbackgroundtool;
  /**
   * Levels in series order; the order matters because formFibSeriseLines places each line relative
   * to the one before it.
   */
  public List<ValueFlagPair> fibonaciseries;
  /**
   * Whether draw shades the bands between neighbouring lines; saved and read under the
   * fibshaddedbg key.
   */
  public  boolean isBackground;

  public FibTimeZoneTool(Context context,AbstractChartRenderer chart,BasicToolRender render,String key,
                         Parameters params,ToolEndPoint start,ToolEndPoint endpoint,double zoomlevel) {
    super(chart,render, key,key, ToolType.FIB_TIME_ZONE, true, start, endpoint, true, zoomlevel);
    mContext=context;
    tools=new HashMap<Float, AbstractTool>();
    shaddedbackgroundtool=new ArrayList<AbstractTool>();
    try {
        // Create Sub Tools

        // Fibbonase series
      if(params!=null){
        if (params.Contains("fibseries")) {
          String series = params.GetValue("fibseries").toString();
          ArrayList<ValueFlagPair> fibonaciseries = new ArrayList<ValueFlagPair>();
          // The series text is comma-separated value|flag pairs, so 0|true,1|true,2|false gives
          // three levels with the last one unchecked.
          String[] valuepairs = series.split(",");
          for (String valuepair : valuepairs) {
            // Pattern.quote is needed because split takes a regex, in which a bare | would match
            // the empty string.
            String[] vFpair = valuepair.split(Pattern.quote("|"));
            float value = Float.parseFloat(vFpair[0]);
            boolean flag = Boolean.parseBoolean(vFpair[1]);
            ValueFlagPair vf = new ValueFlagPair(value, flag);
            fibonaciseries.add(vf);
          }
          this.fibonaciseries = fibonaciseries;

        }else{
          this.fibonaciseries = ChartUtils.buildFibonacciLevels(ToolType.FIB_TIME_ZONE);
        }
      }else{
        // With no params, or with params but no "fibseries" entry, the default levels are used.
        this.fibonaciseries = ChartUtils.buildFibonacciLevels(ToolType.FIB_TIME_ZONE);
      }

    }catch(Exception ex){
      ex.getMessage();
    }

    // Built with params here, so on this first build the render colours and the shading flag come
    // from params.
    formFibSeriseLines(context, params);


  }


  @Override
  public void adjustendPtafterDownload(int offset) {
    super.adjustendPtafterDownload(offset);
    if(tools!=null){
      for(AbstractTool t:tools.values()){
        // A line's start point that is the same object as this tool's start or end point is not
        // shifted here; each line's end point is a separate object and is always shifted.
        if(t.startPoint!=this.startPoint && t.startPoint!=this.endPoint)
          t.startPoint.xAXISindex=t.startPoint.xAXISindex+offset;
        t.endPoint.xAXISindex=t.endPoint.xAXISindex+offset;
      }
    }
  }


  @Override
  public void draw(Canvas canvas, int start, int end, float height, boolean isLandScape, float scalefactor, float scrollX1, float topMargin, float currentWidth, int candleandgapwidth, Context context, List<ValueProvider> aList, Rect chartArea) {
    // The static flag is false while the anchor tool draws and true while the level lines draw,
    // and it is left true after this method returns.
    RetracementToolRender.mNowDrawingFibSeriesTool = false;
    super.draw(canvas, start, end, height, isLandScape, scalefactor,scrollX1, topMargin, currentWidth, candleandgapwidth, context, aList, chartArea);
    RetracementToolRender.mNowDrawingFibSeriesTool = true;
    Paint mPaint=render.getPenForToolDrawing(context,isLandScape);
    // Alpha 40 of 255 makes the shading fill mostly transparent.
    mPaint.setAlpha(40);

    shaddedbackgroundtool.clear();
    if(tools!=null && tools.size()>0){
      for(AbstractTool t:tools.values()) {
        if(t.isVisible){
          t.draw(canvas, start, end, height, isLandScape, scalefactor, scrollX1, topMargin, currentWidth,candleandgapwidth, context, aList, chartArea);
          // Only lines drawn in this frame are collected, so an invisible level adds no shaded
          // band.
          if(isBackground)
            shaddedbackgroundtool.add(t);
        }
      }
      if(shaddedbackgroundtool!=null && shaddedbackgroundtool.size()>0){
        Collections.sort(shaddedbackgroundtool, new Comparator<AbstractTool>() {
              @Override
              public int compare(AbstractTool o1, AbstractTool o2) {
                // Labels such as "\n2" from formFibSeriseLines still parse, because trim removes
                // the leading newline.
                return Float.compare(Float.parseFloat(o1.displayname.trim()),
                    Float.parseFloat(o2.displayname.trim()));
              }
            });
        // Shading fills the quad between each line and its neighbour in the sorted list. That is
        // why index 0 only serves as the left edge for index 1. The sort compares display names by
        // their numeric level values.
        for(int i=0,len= shaddedbackgroundtool.size();i<len;i++){
            AbstractTool t=  shaddedbackgroundtool.get(i);
           if(i>0 && i<=shaddedbackgroundtool.size()) {
                AbstractTool t_before = shaddedbackgroundtool.get(i - 1);
                if (t_before != null) {
                  // These casts hold because formFibSeriseLines puts only VerticalLine objects
                  // into tools.
                  VerticalLine tleft = (VerticalLine) t_before;
                  Point left = tleft.getXYCordinatefromTool(true, start, end, height, topMargin, currentWidth, scrollX1);
                  Point right = tleft.getXYCordinatefromTool(false, start, end, height, topMargin, currentWidth, scrollX1);
                  int x1 = left.x;
                  int y1 = left.y;
                  int x2 = right.x;
                  int y2 = right.y;

                  VerticalLine tright = (VerticalLine) t;
                  Point left2 = tright.getXYCordinatefromTool(true, start, end, height, topMargin, currentWidth, scrollX1);
                  int x4 = left2.x;
                  int y4 = left2.y;
                  Point right2 = tright.getXYCordinatefromTool(false, start, end, height, topMargin, currentWidth, scrollX1);
                  int x3 = right2.x;
                  int y3 = right2.y;
                  // Corners run from the current line's first end to its second end, then to the
                  // previous line's second end and first end, so the outline goes round the band
                  // without crossing itself.
                  tright.drawPoly(canvas, mPaint, new Point[]{
                      new Point(x4, y4),
                      new Point(x3, y3),
                      new Point(x2, y2),
                      new Point(x1, y1)});
                }
              }
        }
      }
    }

  }



  /**
   * Form diffetent lines for time zone fibb series and assigns their start points
   * @param context
   * @param params
   */
  public final void formFibSeriseLines(Context context,Parameters params)
  {
    try{
      double diff = Math.abs(this.startPoint.actualYVal-this.endPoint.actualYVal);
      // y value of the point with the smaller x index
      float smallyAxisYval = this.startPoint.xAXISindex>this.endPoint.xAXISindex?this.endPoint.actualYVal:this.startPoint.actualYVal;
      // y value of the other point
      float biggerYaxisYval = this.startPoint.xAXISindex<=this.endPoint.xAXISindex?this.endPoint.actualYVal:this.startPoint.actualYVal;
      boolean inc = biggerYaxisYval>smallyAxisYval;


      RetracementToolRender fibrender=null;

      // Reusing the first line's render keeps every line on the one render across rebuilds; a new
      // render is made only when there are no lines yet.
      if(this.tools.size()>0){
        AbstractTool abs =this.tools.entrySet().iterator().next().getValue();
        fibrender=(RetracementToolRender)abs.render;
      }else  if(params!=null){
        fibrender=new RetracementToolRender(context,toolType,params);
        fibrender.toolColor= (int)Double.parseDouble(params.GetValue("fiblinetoolcolor").toString());
        fibrender.labelColor= (int)Double.parseDouble(params.GetValue("fiblinelabelcolor").toString());
      }
      else {
        fibrender=new RetracementToolRender(context,ToolType.FIB_TIME_ZONE);
      }
      // A null params value turns shading on only when the lines are first built. move,
      // setCoOrdinates and setEndPointType all call this with null.
      if(params==null){
        if(this.tools.isEmpty())
          isBackground=true;
      }else
      {
        isBackground=(Boolean)params.GetValue("fibshaddedbg");
      }

      // prevXIndex is the x spacing between the first two lines; it is worked out at level index 2
      // and then reused.
      int prevXIndex=0;
      VerticalLine line=null;
      VerticalLine prevline=null;
      this.setToolColor(fibrender.toolColor);
      for(int i=0;i<this.fibonaciseries.size();i++)
      {
        // Lines are keyed by level value, so a value repeated in the series reuses one line and
        // tools ends up smaller than the series.
        if(!tools.containsKey(fibonaciseries.get(i).value)){
          ToolEndPoint start = new ToolEndPoint();
          ToolEndPoint end = new ToolEndPoint();
          line=new VerticalLine(chart,fibrender,this.key,start,end,this.toolPeriod);
          tools.put(fibonaciseries.get(i).value,line);
          line.setIsChecked(fibonaciseries.get(i).flag);
        }else{
          line=  (VerticalLine)this.tools.get(fibonaciseries.get(i).value);
        }
        // Level 0 shares the tool's own start point object. Index 1 always falls to the last
        // branch and shares the end point, so moving the anchors moves those two lines directly.
        if(i==0){
          line.startPoint=this.startPoint;
          line.displayname=""+fibonaciseries.get(i).value;
        }else if(i>1 && i<=tools.size()-1){
          if(prevXIndex==0){
            VerticalLine zerofiblineprev=(VerticalLine)this.tools.get(fibonaciseries.get(0).value);
            VerticalLine sndfiblineprev=(VerticalLine)this.tools.get(fibonaciseries.get(1).value);
            // Both branches give second start minus first start: starts 100 and 105 give -5, made
            // 5; starts 105 and 100 give 5, negated to -5. Equal starts leave 0, so the value is
            // worked out again on each pass.
            prevXIndex=zerofiblineprev.startPoint.xAXISindex-sndfiblineprev.startPoint.xAXISindex;
            if(zerofiblineprev.startPoint.xAXISindex<sndfiblineprev.startPoint.xAXISindex){
              prevXIndex=Math.abs(prevXIndex);
            }else if(zerofiblineprev.startPoint.xAXISindex>sndfiblineprev.startPoint.xAXISindex){
              prevXIndex=-prevXIndex;
            }
          }
          /**
           * Place each line relative to the previous one, offset by the difference of
           * their fibonacci series values times the distance between the first two lines
           */
          prevline=(VerticalLine)this.tools.get(fibonaciseries.get(i-1).value);
          double fibdifference=Math.abs(fibonaciseries.get(i-1).value- fibonaciseries.get(i).value);
          /**
           * Formula : Xvalue =  (fibdifference* prevXIndex)+prevline.startPoint.xAXISindex
           */

          line.startPoint=this.calculateXIndex(prevXIndex,prevline,(float)fibdifference);

          // fibdifference is an absolute value, so this branch is taken only for equal consecutive
          // levels; their label starts with a newline, which trim strips again for the sort in
          // draw.
          if(fibdifference <=0 ){
            line.displayname="\n"+fibonaciseries.get(i).value;
          }else{
            line.displayname=""+fibonaciseries.get(i).value;
          }

        }else{
          line.startPoint=this.endPoint;
          line.displayname=""+fibonaciseries.get(i).value;
        }
        // The net result is isVisible OR flag: a checked level becomes visible, while an unchecked
        // level that is already visible stays visible.
        if(line.isVisible!=fibonaciseries.get(i).flag){
          line.isVisible=true;
        }else{
          line.isVisible=fibonaciseries.get(i).flag;
        }
        line.setIsFibtimeZone(true);
      }

    }catch(Exception e){
      e.getMessage();
    }

  }




  @Override
  public boolean isClickedOnMe(int start, int end, float height, float scalefactor, float strtTmPointX, float ystrtPntYVal, float scrollX1, float pointX,float pointY) {
    // A hidden tool ignores taps; otherwise the anchor line is tested first, then each level line,
    // and the first hit ends the search.
    if(!this.isVisible) return false;

    boolean isclick=false;

    isclick= super.isClickedOnMe(start,end,height,scalefactor,strtTmPointX,ystrtPntYVal,scrollX1,pointX,pointY);
    if(isclick) return isclick;

    try {
      for(AbstractTool t:tools.values()) {
        isclick = t.isClickedOnMe(start,end,height,scalefactor,strtTmPointX,ystrtPntYVal,scrollX1,pointX,pointY);
        if(isclick){
          isclick=true;
          break;
        }
      }
    }catch(Exception ex)
    {
      ex.getMessage();
    }
    return isclick;
  }

  @Override
  public void move(ToolEndPoint newpoint, int len, float new_xIndex_interval, int index_interval_offset, float ratio, int labelformat) {
     super.move(newpoint,len, new_xIndex_interval,index_interval_offset,ratio,labelformat);
       try {
          formFibSeriseLines(null,null);
      }catch(Exception ex){
        ex.getMessage();
      }
    }



  @Override
  public void setCoOrdinates(ToolEndPoint vec1,ToolEndPoint vec2)
  {
    // Values are copied into the existing point objects, not swapped for new ones, so the level-0
    // and level-1 lines holding these same objects see the new values.
    this.startPoint.xAXISindex=(vec1.xAXISindex);
    this.startPoint.actualYVal=(vec1.actualYVal);
    this.endPoint.xAXISindex=(vec2.xAXISindex);
    this.endPoint.actualYVal=(vec2.actualYVal);
    this.formFibSeriseLines(null,null);
  }


  @Override
  public void setEndPointType(EndPointType_OHLC endPointType)
  {
    super.setEndPointType(endPointType);
    // Rebuilt because the end point type can change the anchors the line positions are derived
    // from.
    this.formFibSeriseLines(null,null);
  }

  @Override
  public void setToolColor(int color)
  {
    try{
      // Sets the colour on each line's render and then on the anchor's; lines built in one call
      // share a render, so the same render may be set more than once.
      Iterator<AbstractTool> iterator= tools.values().iterator();
      while(iterator.hasNext()){
        AbstractTool t = iterator.next();
        t.render.toolColor=color;
      }
      this.render.toolColor=color;

    }catch(Exception e)
    {
      e.getMessage();
    }
  }


  private ToolEndPoint calculateXIndex(int prevXIndex,VerticalLine line,float fibdifference)
  {
    ToolEndPoint point=new ToolEndPoint();
    float percentage = fibdifference;
    // Offset from the previous line's start, truncated toward zero by the int cast, so
    // 0.618*5+105=108.09 gives index 108; the y value is set to 0.
    float newXIndex = ((percentage * prevXIndex) + (float)line.startPoint.xAXISindex);
    point.xAXISindex= (int)(newXIndex);
    point.actualYVal=0;
    return point;
  }

  /**
   * Joins each pair's text with commas, with none trailing; for the constructor to read the result
   * back, each pair must print as value|flag.
   */
  private String convertToStringRetraceFibSeries(List<ValueFlagPair> fibonaciseries){
    StringBuilder builder=new StringBuilder();
    String pad="";
    for(ValueFlagPair series:fibonaciseries){
      builder.append(pad);
      builder.append(series.toString());
      pad=",";
    }
    return builder.toString();

  }


  @Override
  public Parameters getParams(List<ValueProvider> aTimeSeriesArray, int period,Parameters sharedPrefsParams) {
    Parameters params=new Parameters();
    try{

      params.Add("pricetype", new Param(this.chart.plotArea.period));
      params.Add("tooltype",new Param(this.toolType));
      params.Add("toolkey",new Param(this.key));
      params.Add("chartkey",new Param(this.chart.identifier));
      params.Add("toolcolor",new Param(this.render.toolColor));

      // Points and timestamps are written only when the start index lies inside the data, that
      // entry is a Candle, and the period is the one the tool was drawn on; the end's timestamp
      // only when the end index lies inside the data too. Otherwise the
      // shared-preference values are used instead.
      if((startPoint.xAXISindex < aTimeSeriesArray.size())
          &&  (aTimeSeriesArray.get(startPoint.xAXISindex) instanceof Candle)
          && (this.tempToolPeriod==period)){
        params.Add("startpoint", new Param(this.startPoint));
        params.Add("endpoint", new Param(this.endPoint));

        params.Add("startpointdatetime", new Param(((Candle) aTimeSeriesArray.get(this.startPoint.xAXISindex)).timestamp ));
        params.Add("startpointdatetimeposition", new Param(getIndexPositionFromPointIndex(((Candle) aTimeSeriesArray.get(this.startPoint.xAXISindex)).timestamp,this.startPoint.xAXISindex,aTimeSeriesArray)));

        if (this.endPoint.xAXISindex < aTimeSeriesArray.size()) {
          params.Add("endpointdatetime", new Param(((Candle) aTimeSeriesArray.get(this.endPoint.xAXISindex)).timestamp));
          params.Add("endpointdatetimeposition", new Param(getIndexPositionFromPointIndex(((Candle) aTimeSeriesArray.get(this.endPoint.xAXISindex)).timestamp,this.endPoint.xAXISindex,aTimeSeriesArray)));
        }
      }else if (sharedPrefsParams != null) {
        // Fall back to the values stored in the shared preferences parameters
        getValuesFromSharedPrefsParams(params,sharedPrefsParams);
      }

      params.Add("strokewidth",new Param(this.render.strokeWidth));
      params.Add("strokewidthatselection",new Param(this.render.strokeWidthAtSelection));
      params.Add("labelcolor", new Param(this.render.labelColor));
      params.Add("labeltextsize",new Param(this.render.labelTextSize));
      params.Add("labelformat",new Param(this.render.labelFormat));
      params.Add("isLeftExtended", new Param(this.isLeftExtended));
      params.Add("isRightExtended", new Param(this.isRightExtended));
      params.Add("fibshaddedbg",new Param(this.isBackground));
      // Saved in the comma and pipe form the constructor parses, so a tool rebuilt from these
      // params keeps its levels and checked flags.
      params.Add("fibseries",new Param(this.convertToStringRetraceFibSeries(this.fibonaciseries)));
      int len=tools.size();
      try{
        if(len>0) {
          // Line styling is read from whichever line the HashMap yields first, since all lines
          // built in one call share that line's render.
          AbstractTool abs = this.tools.entrySet().iterator().next().getValue();
          params.Add("fiblineleftextension", new Param(abs.isLeftExtended));
          params.Add("fiblinerightextension", new Param(abs.isRightExtended));

          RetracementToolRender fitrender=(RetracementToolRender)abs.render;
          // The colour is taken from mFibToolColor but saved under fiblinetoolcolor, the key
          // formFibSeriseLines reads into the render's toolColor.
          params.Add("fiblinetoolcolor",new Param(fitrender.mFibToolColor));
          params.Add("fiblinelabelcolor", new Param(fitrender.labelColor));
        }else{
          // With no lines yet, a separate render built from the params gathered so far supplies
          // the line colours.
          RetracementToolRender fitrender=new RetracementToolRender(mContext,ToolType.RETRACEMENT_LINE,params);
          params.Add("fiblinetoolcolor",new Param(fitrender.mFibToolColor));
          params.Add("fiblinelabelcolor", new Param(fitrender.labelColor));

        }

      }catch(Exception ex){

      }
    }catch(Exception ex){
      ex.getMessage();
      // A failure anywhere outside the line-styling block returns null instead of partial params,
      // while a failure inside that block keeps every entry added before it.
      return null;
    }

    return params;

  }

}
