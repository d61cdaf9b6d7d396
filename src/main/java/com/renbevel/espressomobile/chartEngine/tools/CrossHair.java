/*
 * Draws a crosshair tool on a chart canvas: a dashed horizontal line at the tool's stored value, a
 * dashed vertical line at its bar, and a circle where they cross. It also draws a left-pointing
 * value tag just past the plot's right edge and a date or time label at the top of the measured
 * bounds. The tool's position lives in its endpoints as a bar index and a value. move() rewrites
 * both endpoints from a pointer position, and draw() converts the start endpoint back to pixels on
 * each call using firstBar and candleWidth. isClickedOnMe() hit-tests a square window around the
 * intersection.
 */
package com.renbevel.espressomobile.chartEngine.tools;

import app.chart.ChartUtils;
import app.chart.Period;
import app.chart.ToolType;
import app.chart2.Candle;
import app.chart2.ValueProvider;
import app.core.AppUtils;
import app.core.DateFormats;
import chart.render.AbstractChartRenderer;
import indicators.StudyType;
import ipo.ui.StringHelper;
import compat.ColorResolver;
import resources.ResourceHelper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.chartEngine.render.BasicToolRender;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CrossHair extends AbstractTool {   
    private final String LOG_TAG = getClass().getSimpleName();
    /**
     * Field initializers run after the superclass constructor, so this holds whatever chart
     * referred to at that moment; later reassignments of chart are not reflected here.
     */
    public AbstractChartRenderer prevChart = chart;

    public CrossHair(
            AbstractChartRenderer chartRenderer2,
            BasicToolRender render,
            final String id,
            final ToolEndPoint startPoint,
            final ToolEndPoint endPoint,
            double scaleFactor) {
        super(
                chartRenderer2,
                render,
                id,
                id,
                ToolType.CROSS_HAIR,
                startPoint,
                endPoint,
                true,
                scaleFactor);
    }

    @Override
    public void draw(Canvas canvas, int firstBar, int lastBar, float candleWidth, boolean top, float left, float top2, float right, float bottom, int period, Context context, List<ValueProvider> candles, Rect measuredBounds) {
        Paint paint = getPenToolDraw();
        float value = this.chart.valueToPixel(this.startPoint.actualYVal);
        // This x is relative to the plot start and has no plotArea.left offset; for example, bar
        // 25 with firstBar 20 and candleWidth 12 gives 60, and startX becomes 66, the candle's
        // centre.
        float actualX = ((float) (this.startPoint.xAXISindex - firstBar)) * candleWidth ;
        float startX = actualX + (candleWidth / 2.0F);
        Path path = new Path();
        // When the bar's centre lies past the plot width, nothing at all is drawn, neither lines
        // nor labels.
        if (startX > this.chart.plotArea.width) {

        } else {
            path.moveTo(left, value);
            path.lineTo(right, value);
            canvas.drawPath(path, paint);
            // At exactly startX == width the horizontal line is drawn but the vertical line and
            // circle are not.
            if (startX < this.chart.plotArea.width) {
                path.reset();
                path.moveTo(startX, top2);
                path.lineTo(startX, bottom);
                canvas.drawPath(path, paint);
            }
            if (startX < this.chart.plotArea.width) {
                canvas.drawCircle(startX, value, (float) context.getResources().getDimensionPixelSize(R.dimen.tendp), paint);
            }
            Paint painter = this.render.getPenForToolDrawing(context, false);
            Rect rect = new Rect();

            // Only the width of the raw value string is used from these bounds; it becomes the tag
            // width through rect.right below.
            painter.getTextBounds(String.valueOf(this.startPoint.actualYVal), 0, String.valueOf(this.startPoint.actualYVal).length(), rect);
            painter.setStyle(Paint.Style.FILL);
            painter.setColor(ResourceHelper.getColor(context.getResources(), R.color.blueRibbon));
            // The tag starts fivedp right of the plot edge and is 2 × seven_dp tall, centred on
            // the line's y.
            rect.left = context.getResources().getDimensionPixelSize(R.dimen.fivedp) + (int) (right);
            rect.top = (int) value - context.getResources().getDimensionPixelSize(R.dimen.seven_dp);
            rect.right = rect.left + rect.right;
            rect.bottom = context.getResources().getDimensionPixelSize(R.dimen.seven_dp) + (int) (value);
            Point point = new Point(rect.left, rect.top);
            Point point2 = new Point(rect.right, rect.top);
            Point point3 = new Point(rect.right, rect.bottom);
            Point point4 = new Point(rect.left, rect.bottom);
            // Tip of the tag's arrow, twodp past the plot edge and vertically centred, so the
            // pentagon traced below points back at the horizontal line.
            Point point5 = new Point(context.getResources().getDimensionPixelSize(R.dimen.twodp) + (int) (right), (point.y + point4.y) / 2);
            Path path2 = new Path();
            path2.moveTo( (float) point5.x, (float) point5.y);
            path2.lineTo((float) point.x, (float) point.y);
            path2.lineTo((float) point2.x, (float) point2.y);
            path2.lineTo((float) point3.x, (float) point3.y);
            path2.lineTo((float) point4.x, (float) point4.y);
            path2.lineTo((float) point5.x, (float) point5.y);
            path2.close();
            canvas.drawPath(path2, painter);
            painter.setColor(Color.WHITE);
            // Price charts and magnitudes under 100000 get a plain numeric label; other values
            // fall through to the abbreviated Cr or Lk form.
            if (this.chart.plotArea.chartModel == StudyType.PRICE || Math.abs(this.startPoint.actualYVal) < 100000.0f) {
                float v = this.startPoint.actualYVal;


                String exchCode = "";
                boolean isRNOrRM = false;
                // The exchange is read from the first candle only; with no candles the default
                // two-decimal formatting is used.
                if (candles.size() > 0) {
                    Candle cand = (Candle) candles.get(0);
                    int code = cand.exchangeCode;
                    Exchanges exchRN = Exchanges.RN;
                    int valueRN = exchRN.getValue();
                    if (code == valueRN) {
                        isRNOrRM = true;
                    } else {
                        Exchanges exchRM = Exchanges.RM;
                        int valueRM = exchRM.getValue();
                        if (code == valueRM) {
                            isRNOrRM = true;
                        }
                    }
                }

                // For the RN and RM exchanges the label is formatted with 4 decimals, while every
                // other exchange uses the renderer's label format on a value rounded to two
                // decimals.
                if (isRNOrRM) {
                    exchCode = String.format("%.4f", v);
                    // Baseline sits midway between the tag centre and its bottom, e.g. centre 100
                    // and bottom 114 give 107.
                    canvas.drawText(exchCode, (float) point.x, (float) ((point5.y + point4.y) / 2), painter);
                } else {
                    BasicToolRender basicRender = this.render;
                    String format = String.format(basicRender.labelFormat, basicRender.roundTwoDecimals(v));
                    canvas.drawText(format, (float) point.x, (float) ((point5.y + point4.y) / 2), painter);
                }
            } else {
                float yActual = this.startPoint.actualYVal;
                String dummy = "";
                // For finite values this branch is reached only at magnitudes of at least 100000,
                // so one of the two cases below applies; for example 25000000 is divided to 2.50
                // and formatted with Cr, and 350000 becomes 3.5 with Lk.
                if (Math.abs(yActual) >= 1.0E7F) {
                    StringBuilder sb = new StringBuilder();
                    dummy = StringHelper.formatAppend(Locale.US, "%.2f", new Object[]{yActual / 1.0E7F}, sb, "Cr");
                } else if (Math.abs(yActual) >= 100000.0f) {
                    yActual /= 100000.0f;
                    dummy = ChartUtils.toFloatValue(yActual, 2) + "Lk";
                }
                // This label uses fixed 10px offsets from the line rather than the tag's computed
                // points.
                canvas.drawText(dummy, right + 10.0f, value + 10.0f, painter);
            }
            if (this.chart.series.items.size() > 0) {
                // The bar index must fall inside the candle list before it is used to look up the
                // label's candle.
                if (candles.size() > this.startPoint.xAXISindex) {
                    String formattedDate;

                    // Periods at or above DAILYALL's value show only the candle's own formatIst
                    // text, while shorter periods prefix it with the shared date format.
                    if (period >= Period.DAILYALL.getValue()) {
                        formattedDate = ((Candle) candles.get(this.startPoint.xAXISindex)).formatIst();
                    } else {
                        Candle candle = ((Candle) candles.get(this.startPoint.xAXISindex));
                        Date date = AppUtils.getInstance().toDate(candle.timestamp);
                        DateFormat format = DateFormats.dateFormat;
                        String formattedDate2;
                        // the shared formatter is not thread-safe
                        synchronized (format) {
                            formattedDate2 = format.format(date);
                        }
                        formattedDate = new StringBuilder(formattedDate2).append(" ")
                                .append(((Candle) candles.get(this.startPoint.xAXISindex)).formatIst()).toString();
                    }
                    painter.setColor(this.render.labelColor);
                    painter.setStyle(Paint.Style.FILL);
                    float textSize = painter.measureText(formattedDate);
                    rect = new Rect();
                    painter.getTextBounds(formattedDate, 0, formattedDate.length(), rect);
                    // If the label would overflow the plot, it is placed to the left instead,
                    // ending half a candle before the bar's left edge; with actualX 60 and
                    // candleWidth 12, it ends at 54.
                    if (startX + textSize > this.chart.plotArea.width) {
                        rect.left = (int) (((float) (this.startPoint.xAXISindex - firstBar)) * candleWidth - (candleWidth / 2.0f) -
                                textSize);
                    } else {
                        rect.left = (int) startX;
                    }
                    painter.setColor(ResourceHelper.getColor(context.getResources(), R.color.darkblue));
                    rect.top = (int) top2;
                    // Bottom and right are rebuilt from the text bounds plus dimension padding;
                    // only the resulting width and height matter, because the box is drawn from
                    // measuredBounds.top.
                    rect.bottom = context.getResources().getDimensionPixelSize(R.dimen.tendp) + Math.abs(rect.top + rect.bottom);
                    rect.left = context.getResources().getDimensionPixelSize(R.dimen.tendp) + rect.left;
                    rect.right = context.getResources().getDimensionPixelSize(R.dimen.twodp) + rect.left + rect.right;
                    canvas.drawRect((float) rect.left, (float) measuredBounds.top, (float) rect.right, (float) (rect.height() + measuredBounds.top), painter);
                    painter.setColor(ColorResolver.getColor(context, R.color.whiteColor));
                    canvas.drawText(formattedDate, (float) rect.left, (float) ((measuredBounds.top + rect.height()) - context.getResources().getDimensionPixelSize(R.dimen.twodp)), painter);
                }
            }
        }
    }

    private Paint getPenToolDraw() {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; a fresh paint is built on each call with the render's
        // current tool colour.
        Paint paint = new TextPaint(1);
        paint.setColor(render.toolColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.0f);
        paint.setTextSize(18.0f);
        paint.setTypeface(Typeface.SANS_SERIF);
        // Dashes of 10px are separated by 10px gaps for both crosshair lines.
        paint.setPathEffect(new DashPathEffect(new float[]{10.0f, 10.0f}, 0.0f));
        return paint;
    }

    @Override
    public boolean isClickedOnMe(int firstBar, int lastBar, float candleWidth, float mouseX, float mouseY, float left, float top, float right, float bottom) {
        float f = this.chart.valueToPixel(this.startPoint.actualYVal);
        float f2 = this.chart.plotArea.left;
        float p2Y = f;
        // Unlike draw(), this adds the plot area's left edge, so the hit point is the candle
        // centre in view coordinates.
        float intialDragPt = (((float) (this.startPoint.xAXISindex - firstBar)) * candleWidth) + f2;
        intialDragPt = intialDragPt + (candleWidth / 2.0f);
        // A tap counts only if it is within 40dp of the intersection on both axes, i.e. inside an
        // 80dp square; a tap 30dp right and 50dp below misses.
        if (Math.abs(p2Y - mouseY) >= ((float) AppUtils.getInstance().dpToPx(this.chart.context.getResources(), 40)) ||
                Math.abs(intialDragPt - mouseX) >= ((float) AppUtils.getInstance().dpToPx(this.chart.context.getResources(), 40))) {
            return false;
        }
        return true;
    }

    @Override
    public void move(ToolEndPoint setFocusedDragEndPoint, int xBarIndex, float newMouseY, int chartXDelta, float chartYDelta, int action) {
        try {

            // Both endpoints receive the same bar and value, so the tool stays a single point; if
            // this conversion throws, neither endpoint is changed because the assignments come
            // after it.
            float newYValAtIndex = this.chart.getValueAt(xBarIndex, newMouseY, this.startPoint.endPointType);
            this.startPoint.xAXISindex = xBarIndex;
            this.endPoint.xAXISindex = xBarIndex;
            this.startPoint.actualYVal =  newYValAtIndex;
            this.endPoint.actualYVal = newYValAtIndex;
  } catch (Exception ex) {
            Log.w(LOG_TAG, "Could not resolve crosshair value at bar " + xBarIndex, ex);
        }
    }

    /**
     * These four overrides do nothing, so the position changes only through move() and the colour
     * always comes from the render's toolColor.
     */
    @Override
    public void setActualYValueUsingPixelY() {
    }
  @Override
    public void setPixelYUsingEndpointActualY() {
    }
    @Override
    public void setToolColor(int i) {
    }
    @Override
    public void setEndPointType(EndPointType_OHLC openHighLowClose24eyValue) {
    }
}
