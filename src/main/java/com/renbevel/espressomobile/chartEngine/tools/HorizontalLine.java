/*
 * Draws a horizontal line across the whole plot area at the start point's value, labelled with the
 * tool key and that value. The line's height comes only from `startPoint.actualYVal`, and `move`
 * keeps both end points at the same index and value. Hit testing, dragging and parameter lookup
 * all work from that single shared value, turning it into a pixel row through the chart renderer.
 */
package com.renbevel.espressomobile.chartEngine.tools;

import app.chart.ChartUtils;
import app.chart.ToolType;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import com.renbevel.espressomobile.chartEngine.render.BasicToolRender;
import com.renbevel.espressomobile.chartEngine.study.params.Parameters;

import java.util.List;

import chart.render.AbstractChartRenderer;

import app.chart2.ValueProvider;

public class HorizontalLine extends AbstractTool {
    private final String LOG_TAG = getClass().getSimpleName();


    /**
     * Uses `id` as both key and display name, fixes the type to HORIZONTAL_LINE and always turns
     * the label on.
     */
    public HorizontalLine(AbstractChartRenderer chartRenderer, BasicToolRender basicToolRender, String id, ToolEndPoint startPoint, ToolEndPoint endPoint,double toolPeriod) {
            super(chartRenderer, basicToolRender,id,id,ToolType.HORIZONTAL_LINE, startPoint,endPoint, true,toolPeriod);
    }

    public HorizontalLine(AbstractChartRenderer chartRenderer, BasicToolRender basicToolRender,String key,String displayname,ToolType type,
                          ToolEndPoint startPoint, ToolEndPoint endPoint, boolean hasLabel,double toolPeriod) {
        super(chartRenderer,  basicToolRender,key,displayname,type, startPoint, endPoint, hasLabel,toolPeriod);

    }

    /**
     * Left empty, so no pixel-to-value syncing happens for this tool.
     */
    @Override
    public void setActualYValueUsingPixelY() {

    }

    @Override
    public void setPixelYUsingEndpointActualY() {

    }

    @Override
    public void draw(Canvas canvas, int firstIndex,int lastIndex, float yPixelSpacePerUnit, boolean isSelected, float screenWidth, float right, float offsetPoint, float lineWidth,int defaultColor, Context context, List<ValueProvider> onScreenDataList, Rect onScreenDataBounds) {
        // Only the start point's value sets the row, and the end point is ignored when drawing.
        float yPixel = chart.valueToPixel(startPoint.actualYVal);
        Paint drawPen=render.getPenForToolDrawing(context,isSelected );
        AbstractChartRenderer renderer = chart;
        // Limits this and any later drawing on the canvas to the plot area, so a value outside the
        // visible range draws nothing.
        canvas.clipRect(renderer.plotArea.left,renderer.plotArea.top,renderer.plotArea.left+renderer.plotArea.width,renderer.plotArea.top+renderer.plotArea.height);
        float startX = renderer.plotArea.left;
        float stopX = startX + renderer.plotArea.width;
         canvas.drawLine(startX, yPixel, stopX, yPixel, drawPen);
        Rect bounds = new Rect();
        Paint pen=render.getPenForLabel(context);
        // The height of the sample text sets the label's vertical offset. For example, with h = 20
        // and yPixel = 300 the baseline is 300 - 20 + 10 = 290, just above the line.
        pen.getTextBounds("DD/MMM/YYYY",0,11,bounds);//max length text for bound calcullation
        int h = bounds.height();
        float y = yPixel -h;
        y = y + 10;
         // The label reads key(value), with the value formatted by the render's labelFormat and
         // placed 10 px right of the plot's left edge.
         canvas.drawText(getKey() + "("+ String.format(render.labelFormat, startPoint.actualYVal)+")", renderer.plotArea.left + 10, (int)y, pen);


    }
    @Override
    public Parameters getParams(List<ValueProvider> onScreenDataList,int topIndexInData,Parameters defaultparams){
        // Pins both end points to the last on-screen item before the base class builds the
        // parameters. An empty list gives index -1. Any exception is printed and the base call
        // still runs.
        try {
            startPoint.xAXISindex = onScreenDataList.size() - 1;
        endPoint.xAXISindex = onScreenDataList.size() - 1;
    }catch (Exception e){
        e.printStackTrace();
    }
     return super.getParams(onScreenDataList,topIndexInData,defaultparams);
}

    @Override
    public boolean isClickedOnMe(int firstIndex,int lastIndex, float yPixelSpacePerUnit,float touchedX, float touchedY, float left,float right,float screenWidth,float lineWidth) {
        // The tested segment runs from the plot's left edge to screenWidth at the value's row, and
        // yPixelSpacePerUnit is passed as the touch tolerance.
        if(!isVisible)
            return false;

        AbstractChartRenderer renderer = chart;
        float startX =renderer.plotArea.left ;
        float y = renderer.valueToPixel(startPoint.actualYVal);
        Point pointA=new Point((int)startX,(int)y);
        Point pointB=new Point((int)screenWidth,(int)y);
        return ChartUtils.isPointNearLine(pointA,pointB,new Point((int)touchedX,(int)touchedY),yPixelSpacePerUnit);
    }

    @Override
    public void move(ToolEndPoint endPoint,int firstIndex, float currentActualY, int lastIndex, float previousActualY,int currentPeriod) {
         this.tempToolPeriod=currentPeriod;
    try {
        AbstractChartRenderer renderer = chart;
        // Clamps the touched pixel row to the plot area's vertical extent before it is turned back
        // into a value.
        if (currentActualY > (renderer.plotArea.top + renderer.plotArea.height))
            currentActualY = renderer.plotArea.top + renderer.plotArea.height;
        if (currentActualY < (renderer.plotArea.top ))
            currentActualY = renderer.plotArea.top ;
            // Both end points get the same index and value, so the line stays flat. If either step
            // throws, the exception is swallowed and the tool keeps whatever was already assigned.
            this.startPoint.xAXISindex=firstIndex;
            this.startPoint.actualYVal=renderer.getValueAt(firstIndex,currentActualY,startPoint.endPointType);
            this.endPoint.xAXISindex=firstIndex;
            this.endPoint.actualYVal=renderer.getValueAt(firstIndex,currentActualY,startPoint.endPointType);
        }catch(Exception e){
            e.getMessage();
        }

    }



    @Override
    public void setEndPointType(EndPointType_OHLC endPointType_OHLC) {
        this.startPoint.endPointType=endPointType_OHLC;
        this.endPoint.endPointType=endPointType_OHLC;
    }

    @Override
    public void setToolColor(int color) {
        // The label takes the same colour as the line.
        render.toolColor=color;
        render.labelColor=color;
    }
}
