/*
 * Order-placement line for the chart: a horizontal line at the start endpoint's price across the
 * plot area. It carries a drag icon at its left, a filled price tag on the left edge, and buy and
 * sell icons centered above and below the line. draw derives every position from
 * startPoint.actualYVal through the renderer and stores the buy and sell icon rectangles.
 * isBuySellClicked tests touches against those rectangles, so its results reflect the most recent
 * draw. Dragging is delegated to HorizontalLine, while pixelY and the endpoint prices are
 * converted into each other here.
 */
package com.renbevel.espressomobile.chartEngine.tools;

import app.chart.ChartUtils;
import app.chart.ToolType;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.chart2.Candle;
import app.chart2.ValueProvider;

import chart.render.AbstractChartRenderer;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.chartEngine.render.BasicToolRender;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;

import indicators.StudyType;

import ipo.ui.StringHelper;

import java.util.List;
import java.util.Locale;

import theme.AppTheme;

public class ChartOrderTool extends HorizontalLine {

    /**
     * Pixel row of the line. The constructor, move and setPixelYUsingEndpointActualY write it, and
     * setActualYValueUsingPixelY turns it back into a price for both endpoints.
     */
    public float pixelY = 0f;
    /**
     * Rebuilt on every draw; before the first draw both rectangles are empty, so no touch falls
     * inside them.
     */
    private Rect mSellRect = new Rect();
    private Rect mBuyRect = new Rect();
    /**
     * Set by isBuySellClicked to record which icon the latest hit test landed in.
     */
    public boolean mSellClicked = false;
    public boolean mBuyClicked = false;

    public ChartOrderTool(AbstractChartRenderer chart, BasicToolRender render, String key, ToolEndPoint startPoint, ToolEndPoint endPoint, double toolPeriod) {
        super(chart, render, key, key, ToolType.CHART_ORDER, startPoint, endPoint, true, toolPeriod);
        this.pixelY  = chart.valueToPixel(startPoint.actualYVal);
        // A starting price that maps outside the plot is replaced by the plot's vertical middle,
        // and the price is recomputed from that pixel. Example: top 100 and height 400 allow 100
        // to 500, so a pixel of 600 becomes 300.
        if(this.pixelY > chart.plotArea.top + chart.plotArea.height || this.pixelY < chart.plotArea.top)
        {
            this.pixelY  = chart.plotArea.top + chart.plotArea.height/2;
            setActualYValueUsingPixelY();
        }
    }



    private void drawYAxisLabel(Canvas canvas, int pixelXforPeriodButton,
                                int ohlcType, float pixelXforPeriod, boolean isSelected,float top,float bottom,float left,
                                float right,int headLeft ,Context mContext,List<ValueProvider> candleData, Rect context ) {

        float yPixel = this.chart.valueToPixel(this.startPoint.actualYVal);

        int x = this.startPoint.xAXISindex;
        float yAxisVal = this.startPoint.actualYVal;
        Paint paintLabel = this.render.getPenForToolDrawing(mContext,false);

        Rect textBounds = new Rect();
        paintLabel.getTextBounds("" +yAxisVal, 0, ("" + yAxisVal).length(), textBounds);
        paintLabel.setStyle(Paint.Style.FILL);

        int LABEL_X = (int) left;
        // The tag starts 5dp inside the left edge and spans 7dp above and below the line. Its
        // width is that of the value's default float text.
        LABEL_X = mContext.getResources().getDimensionPixelSize(R.dimen.fivedp) + LABEL_X;

        int labelWidth = textBounds.width();
        textBounds.left = LABEL_X;
        textBounds.top = (int) yPixel - mContext.getResources().getDimensionPixelSize(R.dimen.seven_dp);
        // right is set to left plus the text width, so the label box extends rightwards from
        // LABEL_X over the price text.
        textBounds.right = textBounds.left + labelWidth;
        textBounds.bottom = mContext.getResources().getDimensionPixelSize(R.dimen.seven_dp) + (int) yPixel;

        Point p1 = new Point();
        p1.x = textBounds.left;
        p1.y = textBounds.top;

        Point p2 = new Point();
        p2.x = textBounds.right;
        p2.y = textBounds.top;

        Point p3 = new Point();
        p3.x = textBounds.right;
        p3.y = textBounds.bottom;

        Point p4 = new Point();
        p4.x = textBounds.left;
        p4.y = textBounds.bottom;

        // p5 sits 2dp from the left edge on the tag's midline, so the closed path p5-p1-p2-p3-p4
        // forms a tag pointing left toward the axis.
        int margin = mContext.getResources().getDimensionPixelSize(R.dimen.twodp) + (int) left;
        int strokeYCoord = (p1.y+p4.y)/2;
        Point p5 = new Point();
        p5.x = margin;
        p5.y = strokeYCoord;

        Path path = new Path();

        path.moveTo(p5.x, p5.y);
        path.lineTo(p1.x, p1.y);
        path.lineTo(p2.x, p2.y);
        path.lineTo(p3.x, p3.y);
        path.lineTo(p4.x, p4.y);
        path.lineTo(p5.x, p5.y);
        path.close();

        canvas.drawPath(path, paintLabel);
        // The colour switches only after the fill, so just the text is white.
        paintLabel.setColor(Color.WHITE);
        // Non-price panels abbreviate large magnitudes. From 1e7 the value is divided by 1e7 and
        // suffixed "Cr", so 25,000,000 is formatted as 2.5. From 1e5 it is divided by 1e5 and
        // suffixed "Lk".
        if (this.chart.plotArea.chartModel != StudyType.PRICE && Math.abs(yAxisVal) >= 100000f)
        {
            String yaxisLabel = "";
            if (Math.abs(yAxisVal) >= 10000000f)
            {
                StringBuilder stringBuilder = new StringBuilder();
                yaxisLabel = StringHelper.formatAppend(Locale.US,"%.2f", new Object[]{yAxisVal/1e7f}, stringBuilder, "Cr");
            }
            else if(Math.abs(yAxisVal) >= 100000f) {
                yaxisLabel = ChartUtils.formatNumber(yAxisVal / 100000f, 2) + "Lk";
            }
            canvas.drawText("" + yaxisLabel, left+10f, yPixel+10f, paintLabel);

        }
        else
        {
            float value = yAxisVal;
            boolean isCurrencyEx = false;
            // The first candle's exchange code sets precision: RN or RM codes get four decimals
            // and all others two. An empty list also gives two.
            if(candleData.size() > 0){
                isCurrencyEx = ((Candle)candleData.get(0)).exchangeCode == Exchanges.RN.getValue() || ((Candle)candleData.get(0)).exchangeCode == Exchanges.RM.getValue();
            }
            if(isCurrencyEx)
            {
                // The baseline (p5.y + p4.y) / 2 lies halfway between the line and the tag's
                // bottom, about 3.5dp below the line.
                canvas.drawText("" + ChartUtils.formatNumber(value, 4), textBounds.left, (p5.y + p4.y) / 2, paintLabel);
            }
            else
            {
                canvas.drawText("" + ChartUtils.formatNumber(value, 2), textBounds.left, (p5.y + p4.y) / 2, paintLabel);
            }
        }

    }

    private boolean isInsideRect(float x, float y, Rect rect) {
        // Strict comparisons exclude the border, so a touch exactly on an edge is a miss.
        return (x > rect.left && x < rect.right)
                && (y > rect.top && y < rect.bottom);
    }


    @Override
    public void draw(Canvas canvas,
                     int pixelXforPeriodButton,
                     int ohlcType, float pixelXforPeriod, boolean isSelected,float top,float bottom,float left,
                     float right,int headLeft ,Context mContext,List<ValueProvider> candleData, Rect context ) {

        // When the tool is hidden or there are no candles, nothing is drawn and the buy and sell
        // rectangles keep their previous bounds.
        if(!isVisible || candleData.size() == 0)
            return;

        float yPixel = this.chart.valueToPixel(this.startPoint.actualYVal);

        Paint mPaint = this.render.getPenForToolDrawing(mContext,isSelected);

        canvas.drawLine(this.chart.plotArea.left, yPixel,
                this.chart.plotArea.left + this.chart.plotArea.width, yPixel, mPaint);

        int x1,x2,y1,y2;
        // The drag icon is an 80-pixel square starting 20 pixels right of the plot's left edge and
        // centered vertically on the line; theme mode 0 selects the white variant.
        x1 = (int) this.chart.plotArea.left + 20;
        x2 = x1 + 80;
        y1 = (int) yPixel - 40;
        y2 = y1 + 80;

        Drawable drawable1;
        if (AppTheme.themeMode == 0)
        drawable1 = this.chart.context.getResources().getDrawable(R.drawable.ic_chartordertool_drag_icon_white,null);
        else
            drawable1 = this.chart.context.getResources().getDrawable(R.drawable.ic_chartordertool_drag_icon_black,null);
        drawable1.setBounds(x1, y1, x2, y2);
        drawable1.draw(canvas);

        //Add YAxis Label
        this.drawYAxisLabel(canvas,pixelXforPeriodButton,ohlcType,pixelXforPeriod,isSelected,top,bottom,left,right,headLeft,mContext,candleData,context);

        Rect textBounds = new Rect();

        // The sample date is measured only for its height, which sets the gap between the line and
        // each order icon.
        String txt = "DD/MMM/YYYY";
        Paint paintLabel = this.render.getPenForLabel(mContext);
        paintLabel.getTextBounds(""+txt,0,(""+txt).length(),textBounds);

        int chartOrderFlagWidth = 80;
        int chartOrderFlagHeight = 80;
        int ChartorderFlagPadding = 10;


        // Buy Contract  Image Binding
        int left1 = (int) (this.chart.plotArea.left + this.chart.plotArea.width / 2);
        // Both icons are 80-pixel squares centered on the plot's middle x. Example: middle 500,
        // line at 300 and text height 20 give a buy icon from 460,190 to 540,270 and a sell icon
        // from 460,330 to 540,410.
        int bottom1 = (int) yPixel - textBounds.height() - ChartorderFlagPadding;
        int right1 = left1 + (chartOrderFlagWidth / 2);
        left1 -= (chartOrderFlagWidth / 2);
        int top1 = bottom1 - chartOrderFlagHeight;
        mBuyRect.left = left1;
        mBuyRect.right = right1;
        mBuyRect.top = top1;
        mBuyRect.bottom = bottom1;
        Drawable drawable_BUY = this.chart.context.getResources().getDrawable(R.drawable.ic_chartordertool_buy, null);
        drawable_BUY.setBounds(mBuyRect.left, mBuyRect.top, mBuyRect.right, mBuyRect.bottom);
        drawable_BUY.draw(canvas);


        //  Sell Contrace Image Binding
        left1 = (int) (this.chart.plotArea.left + this.chart.plotArea.width / 2);
        // Below the line, bottom1 holds the icon's top edge and top1 its bottom, so mSellRect
        // takes them in swapped order.
        bottom1 = (int) yPixel + textBounds.height() + ChartorderFlagPadding;
        right1 = left1 + (chartOrderFlagWidth / 2);
        left1 -= (chartOrderFlagWidth / 2);
        top1 = bottom1 + chartOrderFlagHeight;
        mSellRect.left = left1;
        mSellRect.right = right1;
        mSellRect.top = bottom1;
        mSellRect.bottom = top1;
        Drawable drawable_SELL = this.chart.context.getResources().getDrawable(R.drawable.ic_chartordertool_sell, null);
        drawable_SELL.setBounds(mSellRect.left, mSellRect.top, mSellRect.right, mSellRect.bottom);
        drawable_SELL.draw(canvas);


    }

    /**
     * Both flags are recomputed from the last drawn rectangles. The buy icon lies wholly above the
     * line and the sell icon wholly below, so at most one flag can be true.
     */
    public boolean isBuySellClicked(float pixelTouchX, float pixelTouchY) {
        mSellClicked = false;
        mBuyClicked = false;

        mBuyClicked = isInsideRect(pixelTouchX, pixelTouchY, mBuyRect);
        mSellClicked = isInsideRect(pixelTouchX, pixelTouchY, mSellRect);
        return mBuyClicked || mSellClicked;
    }

    @Override
    public boolean isClickedOnMe(int pixelXforPeriodButton,
                                 int ohlcType, float pixelXforPeriod,float x, float y,float top,float bottom,float left,float right)
    {
        if(this.isVisible == false)
            return false;
        boolean b = super.isClickedOnMe(pixelXforPeriodButton,ohlcType,pixelXforPeriod,x,y,top,bottom,left,right);

        // isBuySellClicked is evaluated first, so both flags are refreshed on every hit test of a
        // visible tool, whatever the inherited test returned.
        return isBuySellClicked(x, y) || b;
    }


    @Override
    public void move(ToolEndPoint selectedToolEndPoint,
                     int ohlcType, float pixelY, int toolEndPointIndex, float yOffsetPixel, int offsetX) {

        try
        {
            // The third argument becomes the new pixelY only after HorizontalLine.move returns; if
            // it throws, the exception is swallowed and pixelY keeps its old value.
            super.move(selectedToolEndPoint,ohlcType,pixelY,toolEndPointIndex,yOffsetPixel,offsetX);
            this.pixelY = pixelY;
        }
        catch(Exception e){
            e.getMessage();
        }

    }


    @Override
    public void setEndPointType(EndPointType_OHLC endPointType) {

        super.setEndPointType(endPointType);
    }

    @Override
    public void setToolColor(int color){
        // The line and its price tag share one colour.
        this.render.toolColor = color;
        this.render.labelColor = color;
    }

    @Override
    public void setPixelYUsingEndpointActualY() {

        this.pixelY = this.chart.valueToPixel(this.startPoint.actualYVal);

        float pixelToVal = this.startPoint.actualYVal;

    }

    @Override
    public void setActualYValueUsingPixelY() {
        // Both endpoints receive the same price, which keeps the line horizontal.
        this.startPoint.actualYVal = this.chart.pixelToValue(this.pixelY);
        this.endPoint.actualYVal = this.chart.pixelToValue(this.pixelY);
        float actualVal = this.startPoint.actualYVal;

    }


}
