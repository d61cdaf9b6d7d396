/*
 * Draws a two-point trend line on the chart, optionally extended to the plot's left edge and to
 * the `right` argument. It also supports hit testing, dragging one end point or the whole line,
 * snapping end points to OHLC values, and placing a name label. `getXYCordinatefromEndPoint` turns
 * the stored data index and value of each end point into the pixel ends of the visible segment.
 * `draw` and `isClickedOnMe` both depend on it, so they agree on where the line is. End point x
 * values are slot centres, `(index - firstIndex + 1) * spaceX - spaceX / 2`, while
 * `CheckforEndPointClicked` tests against slot right edges.
 */
package com.renbevel.espressomobile.chartEngine.tools;

import app.chart.ChartUtils;
import app.chart.ToolType;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.chartEngine.render.BasicToolRender;

import java.util.List;

import chart.render.AbstractChartRenderer;

import app.chart2.ValueProvider;

import indicators.StudyType;

public class Line extends AbstractTool {
    private final String LOG_TAG = getClass().getSimpleName();

    public Line(AbstractChartRenderer abstractChartRenderer, BasicToolRender basicToolRender, String key, String displayname, ToolType type, boolean hasLabel,
                ToolEndPoint startPoint, ToolEndPoint endPoint,boolean hasCross,double toolPeriod) {
        super(abstractChartRenderer,basicToolRender,key ,displayname,type, startPoint,endPoint, hasCross,toolPeriod);
    }

    /**
     * Intersects the infinite line through a and b with the line through the two edge points,
     * using slope-intercept form. For example, a = (0,0) and b = (10,10) give m1 = 1 and c1 = 0.
     * Edge points (0,50) and (100,50) give m2 = 0 and c2 = 50, so x = 50 / 1 = 50 and y = 50.
     * Returns null only if something throws before p is created.
     */
    private Point getIntersectionPoint(Point a, Point b, Point rectTOP,Point rectBOTTOM) {
        Point p=null;
        try {

            float m1 = (float) (b.y - a.y);
            m1=m1/(float)(b.x-a.x);
            float m2 = (float)(rectBOTTOM.y - rectTOP.y);
            m2=m2/(float)(rectBOTTOM.x-rectTOP.x);
            float c1 = a.y - (m1 * a.x);
            p = new Point();
            float c2 = rectTOP.y - (m2 * rectTOP.x);

            p.x = (int) ((c2 - c1) / (m1 - m2));
            p.y = (int) ((m1 * ((c2 - c1) / (m1 - m2))) + c1);
        }catch(Exception e){

        }
        return p;

    }
    /**
     * Used when both ends share one index, so the extended line is vertical. x is the slot centre
     * of the `endPoint` argument, for example (5 - 3 + 1) * 20 - 10 = 50. y is the plot's top or
     * bottom edge, chosen by which argument holds the larger value and by the side asked for.
     */
    private Point getXYWhenBothPointXIndexEqual(boolean isleftSide,ToolEndPoint startPoint,ToolEndPoint endPoint,int firstIndex,float pixelSpaceInX){
        Point pointleftOrRight=new Point();
        pointleftOrRight.x=(int)(((endPoint.xAXISindex - firstIndex + 1) * pixelSpaceInX) - pixelSpaceInX/2);
        if(isleftSide){

            if(endPoint.actualYVal>=startPoint.actualYVal) {
                pointleftOrRight.y = (int) (chart.plotArea.top );
            }else{
                pointleftOrRight.y = (int) (chart.plotArea.top+chart.plotArea.height );
            }
        }else{
            if(startPoint.actualYVal>endPoint.actualYVal)
                pointleftOrRight.y = (int) (chart.plotArea.top );
            else
                pointleftOrRight.y=(int) (chart.plotArea.top+chart.plotArea.height );

        }
        return pointleftOrRight;
    }
    @Override
    public ToolEndPoint CheckforEndPointClicked(int firstIndex,int lastIndex, float pixelSpaceInX,float touchedX,float touchedY,float pixelOffsetInX){
        // Tolerance box of 80 px in each direction around the end point's slot right edge. End
        // points with an index before firstIndex are never tested. The start point is checked
        // first, so it wins when both are within range.
        float endPointDiameter=80f;
        if (startPoint.xAXISindex >= firstIndex) {
            float yOnEndPoint = chart.valueToPixel(startPoint.actualYVal);
            float xOnEndpointLeft = ((startPoint.xAXISindex - firstIndex + 1) * pixelSpaceInX);
            if (Math.abs(xOnEndpointLeft - touchedX) <= endPointDiameter && Math.abs(yOnEndPoint - touchedY) <= endPointDiameter)
                 return this.startPoint;

        }
        if (endPoint.xAXISindex >= firstIndex) {
            float yOnEndPoint = chart.valueToPixel(endPoint.actualYVal);
            float xOnEndpointLeft = pixelSpaceInX * (endPoint.xAXISindex - firstIndex + 1);
            if (Math.abs(xOnEndpointLeft - touchedX) <= endPointDiameter && Math.abs(yOnEndPoint - touchedY) <= endPointDiameter)
                 return this.endPoint;
        }
        return null;
    }
    /**
     * Returns the pixel position of the left or right end of the drawn segment, or null if any
     * step throws.
     */
    public Point getXYCordinatefromEndPoint(boolean isleftSide,int firstIndex,int lastIndex, float pixelSpaceInX,float right){
        Point point=new Point();
        try{
           ToolEndPoint pointLeft,pointRight,pointTop,pointbottom;
            // pointLeft and pointRight order the ends by index, with ties giving start as left.
            if(startPoint.xAXISindex<=endPoint.xAXISindex){
                pointRight=endPoint;
            }else{
                pointRight = startPoint;
            }
            if(startPoint.xAXISindex<=endPoint.xAXISindex){
                pointLeft=startPoint;
            }else{
                pointLeft=endPoint;
            }
            // Despite the names, pointTop is the end with the smaller index. When the indices are
            // equal, it is the end with the smaller value. The extension and unextended cases
            // below draw from pointTop on the left and pointbottom on the right.
            if(startPoint.xAXISindex<endPoint.xAXISindex){
                pointbottom=endPoint;
                pointTop=startPoint;
            }else if((startPoint.actualYVal<=endPoint.actualYVal)&&(startPoint.xAXISindex==endPoint.xAXISindex)){
                pointbottom=endPoint;
                pointTop=startPoint;
            }else if(startPoint.xAXISindex>endPoint.xAXISindex){
                pointbottom=startPoint;
                pointTop=endPoint;
            }else if(startPoint.actualYVal>endPoint.actualYVal){
                pointbottom=startPoint;
                pointTop=endPoint;
            }else {
                pointbottom=pointRight;
                pointTop=pointLeft;
            }
            if(isleftSide) {
                if (isLeftExtended) {
                    if (startPoint.xAXISindex == endPoint.xAXISindex) {
                        // Same-index lines are extended vertically. Note that pointbottom is
                        // passed as the helper's startPoint and pointTop as its endPoint.
                        return getXYWhenBothPointXIndexEqual(isleftSide, pointbottom, pointTop, firstIndex, pixelSpaceInX);
                    } else {
                        point.x = (int) chart.plotArea.left;
                        // This takes the slope through the two slot centres in pixels. The y
                        // returned is the line evaluated at x set to plot left.
                        float x0 = ((pointTop.xAXISindex - firstIndex + 1) * pixelSpaceInX) - pixelSpaceInX / 2;
                        float y0 = chart.valueToPixel(pointTop.actualYVal);
                        float x1 = ((pointbottom.xAXISindex - firstIndex + 1) * pixelSpaceInX) - pixelSpaceInX / 2;
                        float m1 = chart.valueToPixel(pointbottom.actualYVal);
                        float m=m1-y0;
                        m = m / (x1-x0)
                                ;
                        float y1 = y0-(m*x0);
                        point.y = (int) ((m * point.x) + y1);
                    }
                } else {
                    // Not extended, so the left end sits at pointTop's slot centre and value.
                    point.x=(int)(((pointTop.xAXISindex - firstIndex + 1) * pixelSpaceInX) - pixelSpaceInX/2);
                    point.y=(int) chart.valueToPixel(pointTop.actualYVal);

                }
            }else{
                if(isRightExtended){
                    if(startPoint.xAXISindex == endPoint.xAXISindex){
                        return getXYWhenBothPointXIndexEqual(isleftSide,pointbottom,pointTop,firstIndex,pixelSpaceInX);
                    }
                    else{
                           // Same slope-intercept evaluation as the left side, but at x = right.
                           // For example, (30,100) and (70,60) give m = -1 and intercept 130, so
                           // right = 200 yields y = -70, off the top of the plot.
                           point.x=(int) right;
                            float x0=((pointTop.xAXISindex - firstIndex + 1)*pixelSpaceInX)-pixelSpaceInX/2;
                            float y0=chart.valueToPixel(pointTop.actualYVal);
                            float x1=((pointbottom.xAXISindex - firstIndex + 1)*pixelSpaceInX)-pixelSpaceInX/2;
                            float m1=chart.valueToPixel(pointbottom.actualYVal);
                            float m=m1-y0;
                            m = m / (x1-x0)
                            ;
                            float y1 = y0-(m*x0);
                            point.y = (int)((m* point.x)+y1);

                    }
                }else {
                    // Not extended, so the right end sits at pointbottom's slot centre and value.
                    point.x=(int)(((pointbottom.xAXISindex - firstIndex + 1) * pixelSpaceInX) - pixelSpaceInX/2);
                    point.y=(int) chart.valueToPixel(pointbottom.actualYVal);
                }
            }



        }catch (Exception e){
            e.getMessage();
            return null;
        }
    return point;
    }
    /**
     * Pixel of the stored end point itself, at its slot centre, ignoring any extension.
     */
    public Point getActualEndPoint(ToolEndPoint endPoint,int firstIndex,float spaceX){
        Point p=new Point();
        p.x=(int)(((endPoint.xAXISindex - firstIndex + 1) * spaceX) - (spaceX/2));
        p.y=(int) chart.valueToPixel(endPoint.actualYVal);
         return p;
    }
    @Override
    public boolean isClickedOnMe(int firstIndex,int lastIndex,float pixelSpaceInX,float touchedX,float touchedY,float pixelOffsetInX,float left,float rightSide,float width) {
        // A hidden tool never reports a touch.
        if(!isVisible)
            return false;
        boolean IsTouched= false;
        Point lP=getXYCordinatefromEndPoint(true, firstIndex,lastIndex,pixelSpaceInX,rightSide);
        Point rP=getXYCordinatefromEndPoint(false, firstIndex,lastIndex,pixelSpaceInX,rightSide);

        try {
            // pixelSpaceInX is passed as the touch tolerance. Any exception from the check counts
            // as no touch.
            IsTouched=ChartUtils.isPointNearLine(lP, rP, new Point((int) touchedX, (int) touchedY), pixelSpaceInX);
        }catch(Exception e){
            e.getMessage();
            IsTouched=false;
        }
        return IsTouched;
   }

    @Override
    public void move(ToolEndPoint endPoint,int lastIndex, float currentMouseY, int firstIndex,float previousMouseY,int currentPeriod)
    {
        // Records the period in use during the drag.
        this.tempToolPeriod=currentPeriod;
        try {
            // A non-null endPoint means one end is dragged to index lastIndex. Its new value comes
            // from the renderer at the cursor row, using that end's OHLC type.
            if (endPoint != null) {
                AbstractChartRenderer renderer = chart;
                endPoint.xAXISindex = lastIndex;
                // For tools other than free-hand and horizontal line, the index is capped at
                // items.size() + period - 2. For example, 100 items with period 3 cap it at 101.
                if(toolType!=ToolType.FREE_HAND && toolType!=ToolType.HORIZONTAL_LINE) {
                    if (lastIndex >= ((chart.series.items.size() + chart.series.period)) - 1)
                        endPoint.xAXISindex = chart.series.items.size() - 1 + chart.series.period - 1;
                }
                endPoint.actualYVal=renderer.getValueAt(lastIndex,currentMouseY,endPoint.endPointType);

            } else {

                AbstractChartRenderer renderer = chart;
                // Whole-line drag: the cursor's vertical movement is converted to a value
                // difference, so both ends move by the same amount in value terms.
                float previousCusorYAbsVal = chart.pixelToValue(previousMouseY);

                float currentCusorYAbsVal = chart.pixelToValue(currentMouseY);
                float diffY = currentCusorYAbsVal - previousCusorYAbsVal;

                // Shifts the index by lastIndex - firstIndex. Here these parameters carry the
                // current and previous cursor indices, and the same cap as above applies.
                this.startPoint.xAXISindex += (lastIndex - firstIndex);
                 if(toolType!=ToolType.FREE_HAND && toolType!=ToolType.HORIZONTAL_LINE) {
                     if (this.startPoint.xAXISindex >= ((chart.series.items.size() + chart.series.period)) - 1) {
                         this.startPoint.xAXISindex = chart.series.items.size() - 1 + chart.series.period - 1;
                     }
                 }
                this.startPoint.actualYVal += diffY;
                // A snapped end is re-snapped after the shift, by converting its new value to a
                // pixel and asking the renderer for the OHLC value at the new index.
                if (startPoint.endPointType != EndPointType_OHLC.NONE) {
                    float yWhichShouldbeOnEdnPoint = chart.valueToPixel(startPoint.actualYVal);
                    startPoint.actualYVal = renderer.getValueAt(this.startPoint.xAXISindex, yWhichShouldbeOnEdnPoint, startPoint.endPointType);
                }
                // The end point gets the same shift, cap and re-snap as the start point, so the
                // line keeps its shape unless a cap or snap intervenes.
                this.endPoint.xAXISindex += (lastIndex - firstIndex);
                if(toolType!=ToolType.FREE_HAND && toolType!=ToolType.HORIZONTAL_LINE) {
                    if (this.endPoint.xAXISindex >= ((chart.series.items.size() + chart.series.period)) - 1)
                        this.endPoint.xAXISindex = chart.series.items.size() - 1 + chart.series.period - 1;
                }
                this.endPoint.actualYVal += diffY;
                if (this.endPoint.endPointType != EndPointType_OHLC.NONE) {
                    float yWhichShouldbeOnEdnPoint = chart.valueToPixel(this.endPoint.actualYVal);
                    this.endPoint.actualYVal = renderer.getValueAt(this.endPoint.xAXISindex, yWhichShouldbeOnEdnPoint, this.endPoint.endPointType);
                }

            }
        }catch(Exception e){
            e.getMessage();
        }
    }


    @Override
    public void setEndPointType(EndPointType_OHLC endPointType_OHLC) {
            // Snapping applies only on a PRICE chart. On other charts the call changes nothing.
            if(chart.plotArea.chartModel!= StudyType.PRICE)
                return;
            this.startPoint.endPointType=endPointType_OHLC;
            this.endPoint.endPointType=endPointType_OHLC;
            if(endPointType_OHLC!=EndPointType_OHLC.NONE){
                 // After the type is set, each end's value is replaced by the renderer's value at
                 // its index, with pixel argument 0. NONE leaves the stored values as they are.
                 float startActualY=chart.getValueAt(startPoint.xAXISindex,0,endPointType_OHLC);
                 startPoint.actualYVal=startActualY;
                 float endActualY=chart.getValueAt(endPoint.xAXISindex,0,endPointType_OHLC);
                 endPoint.actualYVal=endActualY;

            }
    }

    @Override
    public void setToolColor(int color) {
        // Only the line colour changes. The label colour is left alone, unlike `HorizontalLine`.
        render.toolColor=color;
    }

    @Override
    public void setActualYValueUsingPixelY() {

    }

    @Override
    public void setPixelYUsingEndpointActualY() {

    }

    @Override
    public void draw(Canvas canvas, int firstIndex,int lastIndex,float pixelSpaceInX,boolean isSelected,float pixelOffsetInX,float left, float rightSide,float zoom_Y,int defaultColor, Context context, List<ValueProvider> onScreenDataList, Rect onScreenDataBounds) {
      try {
          // Both ends come from the same computation used by hit testing, including any extension.
          Point lP = getXYCordinatefromEndPoint(true, firstIndex, lastIndex, pixelSpaceInX, rightSide);
          Point rP = getXYCordinatefromEndPoint(false, firstIndex, lastIndex, pixelSpaceInX, rightSide);
          AbstractChartRenderer renderer = chart;
          canvas.clipRect(renderer.plotArea.left,renderer.plotArea.top,renderer.plotArea.left+renderer.plotArea.width,renderer.plotArea.top+renderer.plotArea.height);
          Paint drawPen = render.getPenForToolDrawing(context, isSelected);
          canvas.drawLine(lP.x, lP.y, rP.x, rP.y, drawPen);
          // Selection markers are 4 px circles at the stored end points, drawn only for ends
          // styled CIRCLE.
          if (isSelected) {
              if (startPoint.toolEndStyle == ToolEndStyle.CIRCLE) {
                  Point p = getActualEndPoint(this.startPoint, firstIndex, pixelSpaceInX);
                  canvas.drawCircle(p.x,p.y,4,drawPen);
               }
              if (endPoint.toolEndStyle == ToolEndStyle.CIRCLE) {
                  Point p = getActualEndPoint(this.endPoint, firstIndex, pixelSpaceInX);
                  canvas.drawCircle(p.x,p.y,4,drawPen);
              }
          }


          Paint pen=render.getPenForLabel(context);
          // line leaves the plot area through the top edge
          if(!((lP.y>=(renderer.plotArea.top+renderer.plotArea.height))||(rP.y>=(renderer.plotArea.height+renderer.plotArea.top)))&&
                  ((lP.y<=(renderer.plotArea.top))||(rP.y<=renderer.plotArea.top))) {

              // The intersection uses the stored end points, not the extended ends, so it lies on
              // the same infinite line. The label x is clamped at 0 and the label is skipped
              // unless x is positive. It is drawn the tendp dimension below the top edge.
              Point start = getActualEndPoint(this.startPoint, firstIndex, pixelSpaceInX);
              Point end = getActualEndPoint(this.endPoint, firstIndex, pixelSpaceInX);
              Point rightPointClip = new Point();
              rightPointClip.x = 0;
              rightPointClip.y = (int) (renderer.plotArea.top);
              Point leftPointClip = new Point();
              leftPointClip.x = (int) (renderer.plotArea.left + renderer.plotArea.width);
              leftPointClip.y = (int) renderer.plotArea.top;
              float x = getIntersectionPoint(start, end, rightPointClip,leftPointClip).x;
                x=x>0?x:0;
              if(x>0) {
                  float y = renderer.plotArea.top+context.getResources().getDimensionPixelSize(R.dimen.tendp);
                  canvas.drawText(displayname,x, y, pen);
              }
              return;
          }
          else if((lP.y>=(renderer.plotArea.top+renderer.plotArea.height))||(rP.y>=(renderer.plotArea.height+renderer.plotArea.top))){
              Point start = getActualEndPoint(this.startPoint, firstIndex, pixelSpaceInX);
              Point end = getActualEndPoint(this.endPoint, firstIndex, pixelSpaceInX);
              Point leftPointClip = new Point();
              leftPointClip.y = (int) (renderer.plotArea.top+renderer.plotArea.height);
              leftPointClip.x = 0;
              Point rightPointClip = new Point();
              rightPointClip.x = (int) (renderer.plotArea.left + renderer.plotArea.width);
              rightPointClip.y = (int) (renderer.plotArea.top+renderer.plotArea.height) ;
              Point bottomIntersect=getIntersectionPoint(start, end, leftPointClip,rightPointClip);
              float x = bottomIntersect.x<0?0:bottomIntersect.x;
              float y = bottomIntersect.y;
              if(x>0)
                  canvas.drawText(displayname,x, y, pen);
              return;
          }
          else{
              // Line stays within the vertical bounds, so the label starts at the left end, the
              // tendp dimension below it. If that would fall below the plot, it is moved to 18 px
              // above the left end instead.
              float x = lP.x;
              float y = lP.y+context.getResources().getDimensionPixelSize(R.dimen.tendp);
              if(y>renderer.plotArea.top+renderer.plotArea.height)
                  y=lP.y-18;
              canvas.drawText(displayname,x, y, pen);
          }


      }catch (Exception e){
          e.getMessage();
      }
    }


}
