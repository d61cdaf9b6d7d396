/*
 * Base for chart renderers that plot a ChartSeries inside a ChartLayout using a BasicRender style.
 * Subclasses implement draw and rely on the shared mapping helpers: valueToPixel and valueToY turn
 * series values into vertical pixels from series.min and series.max, and pixelToValue reverses
 * that mapping. drawLabel paints a price badge at the right edge, createTextPaint builds the
 * stroke paint, and getValueAt returns either a candle field or the value under a pixel. The
 * four-argument constructor fills the fields before draw runs, and after release the series is
 * gone, so the renderer can no longer draw.
 */
package chart.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextPaint;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.chartEngine.render.BasicRender;
import com.renbevel.espressomobile.chartEngine.tools.EndPointType_OHLC;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import java.util.List;

import app.chart.Period;
import app.chart2.Candle;
import app.chart2.CandleSeries;
import app.chart2.CandleSeries2;
import app.chart2.ChartLayout;
import app.chart2.ChartSeries;
import app.chart2.ValueProvider;
import resources.ResourceHelper;

public abstract class AbstractChartRenderer {

    /**
     * Candidate step sizes ordered from largest (10000000) to smallest (0.05).
     */
    public final float[] scaleSteps = {
            10000000f,
            5000000f,
            2500000f,
            2000000f,
            1000000f,
            500000f,
            250000f,
            200000f,
            100000f,
            50000f,
            25000f,
            20000f,
            10000f,
            5000f,
            2500f,
            2000f,
            1000f,
            500f,
            250f,
            200f,
            100f,
            50f,
            25f,
            20f,
            10f,
            5f,
            2f,
            1f,
            0.5f,
            0.25f,
            0.2f,
            0.15f,
            0.1f,
            0.05f,
    };

    public Context context;
    public String identifier;
    public ChartLayout plotArea;
    public ChartSeries series;
    public BasicRender render;
    /**
     * Set by the MixedChartRenderer constructor that takes a value; the other constructors leave
     * it null.
     */
    public String fieldName;

    public AbstractChartRenderer() {
    }

    /**
     * The identifier is copied out of the style, so style must not be null; drawLabel later
     * receives that identifier as the indicator name.
     */
    public AbstractChartRenderer(Context context, ChartSeries series, BasicRender style, ChartLayout dim) {
        this.context = context;
        this.identifier = style.identifier;
        this.series = series;
        this.render = style;
        this.plotArea = dim;
    }

    public abstract void draw(Canvas canvas, int start, int end, float i, List<ValueProvider> values, boolean showBuyOrderPlotting, boolean calledFromPortfolio, int padding, boolean showValue, Period periods, IScrip IScrip, float buyPrice);

    /**
     * The second setStrokeWidth call replaces the first, so the width ends up as
     * render.strokeWidth, plus 2 when buy-order plotting is shown; the colour starts as upColor
     * and the draw methods recolour it per bar.
     */
    public final TextPaint createTextPaint(boolean showBuyOrderPlotting) {
        final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(render.upColor);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setStrokeWidth(render.getStrokeWidth());
        textPaint.setStrokeWidth(render.strokeWidth + (showBuyOrderPlotting ? 2 : 0));
        textPaint.setDither(true);
        return textPaint;
    }

    /**
     * Inverse of valueToPixel: the distance up from the plot bottom, divided by pixels per unit,
     * plus min. Example with top 0, height 200, min 100 and max 200 (2 px per unit): y 200 gives
     * 100 and y 100 gives 150.
     */
    public final float pixelToValue(float y) {
        return (plotArea.top + plotArea.height - y) / (plotArea.height / (series.max - series.min)) + series.min;
    }

    /**
     * Draws a left-pointing badge holding text just right of x at height y; indicatorName picks
     * its colour, and callers pass the plot width as x.
     */
    public final void drawLabel(Canvas canvas, float x, float y, String text, String indicatorName) {
        float textSpace = y + context.getResources().getDimensionPixelSize(R.dimen.tendp);
        Paint paint = render.getPenForCaption(context);
        paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.ten_sp));
        try {
            // The badge colour follows the last item: a candle that closed at or above its open
            // uses upBorderColor, otherwise downBorderColor. An empty item list throws here, and
            // the catch below leaves no badge drawn.
            if (series.items.get(series.items.size() - 1) instanceof Candle) {
                float lastPriceValue = ((Candle) series.items.get(series.items.size() - 1)).close;
                float lastCloseValue = ((Candle) series.items.get(series.items.size() - 1)).open;
                paint.setColor(lastPriceValue >= lastCloseValue ? render.upBorderColor : render.downBorderColor);
            } else {
                paint.setColor(render.upColor);
            }


            Path path = new Path();
            // For "Heikin Ashi" the badge takes the fixed mountain_meadow colour instead of the
            // candle-based one.
            if (!indicatorName.equals("Heikin Ashi"))
            {
                path.moveTo(plotArea.left, y);
                path.lineTo(x, y);
            }
            else{
                paint.setColor(ResourceHelper.getColor(context.getResources(),R.color.mountain_meadow));

            }

            paint.setStyle(Paint.Style.FILL);
            Rect bounds = new Rect();
            paint.getTextBounds(String.valueOf(text), 0, String.valueOf(text).length(), bounds);
            // getTextBounds left bounds.right at about the text width, so adding left plus fivedp
            // makes a box one text width plus five dp wide, starting five dp right of x.
            bounds.left = (int) x + context.getResources().getDimensionPixelSize(R.dimen.fivedp);
            // Vertical placement: near the bottom (y plus ten dp at or past the plot bottom) a box
            // two seven_dp tall sits above y; at or below the plot top it hangs below y; above the
            // top it is centred on y.
            if (textSpace >= plotArea.top + plotArea.height) {
                bounds.top = (int) y - context.getResources().getDimensionPixelSize(R.dimen.seven_dp) * 2;
                bounds.bottom = (int) y;
            } else if (y >= plotArea.top) {
                bounds.top = (int) y;
                bounds.bottom = (int) y + context.getResources().getDimensionPixelSize(R.dimen.seven_dp) * 2;
            } else {
                bounds.top = (int) y - context.getResources().getDimensionPixelSize(R.dimen.seven_dp);
                bounds.bottom = (int) y + context.getResources().getDimensionPixelSize(R.dimen.seven_dp);
            }
            bounds.right = bounds.right + context.getResources().getDimensionPixelSize(R.dimen.fivedp) + bounds.left;

            Point p1 = new Point(bounds.left, bounds.top);
            Point p2 = new Point(bounds.right, bounds.top);
            Point p3 = new Point(bounds.right, bounds.bottom);
            Point p4 = new Point(bounds.left, bounds.bottom);

            // The arrow tip is two dp right of x at the box's vertical centre; the path runs tip,
            // top-left, top-right, bottom-right, bottom-left, tip.
            Point p5 = new Point((int) x + context.getResources().getDimensionPixelSize(R.dimen.twodp), (p1.y + p4.y) / 2);

            Path pricePath = new Path();
            pricePath.moveTo(p5.x, p5.y);
            pricePath.lineTo(p1.x, p1.y);
            pricePath.lineTo(p2.x, p2.y);
            pricePath.lineTo(p3.x, p3.y);
            pricePath.lineTo(p4.x, p4.y);
            pricePath.lineTo(p5.x, p5.y);
            pricePath.close();
            canvas.drawPath(pricePath, paint);
            paint.setColor(Color.WHITE);
            // The text starts at the box's left edge, with its baseline halfway between the centre
            // and the bottom, in white over the filled badge.
            canvas.drawText(String.valueOf(text), p1.x, (p5.y + p4.y) / 2, paint);
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * NONE returns the value under pixel y. A candle series returns the chosen OHLC field of item
     * idx, a CandleSeries2 returns volume whatever the field, and anything else falls back to the
     * pixel value. An enum value not handled by the switch falls through to the later checks.
     */
    public final float getValueAt(int idx, float y, EndPointType_OHLC mBuyFieldName) {
        if (mBuyFieldName == EndPointType_OHLC.NONE)
            return pixelToValue(y);

        if (series instanceof CandleSeries) {
            switch (mBuyFieldName) {
                case OPEN:
                    return ((Candle) ((CandleSeries) series).items.get(idx)).open;
                case HIGH:
                    return ((Candle) ((CandleSeries) series).items.get(idx)).high;
                case LOW:
                    return ((Candle) ((CandleSeries) series).items.get(idx)).low;
                case CLOSE:
                    return ((Candle) ((CandleSeries) series).items.get(idx)).close;
            }
        }
        if (series instanceof CandleSeries2) {
            return ((Candle) ((CandleSeries2) series).items.get(idx)).volume;
        }
        return pixelToValue(y);
    }

    /**
     * The items are dropped and the style disposed; series is nulled in finally even if dispose
     * throws, so any later draw or mapping call fails.
     */
    public final void release() {
        try {
            series.items = null;
            render.dispose();
        } catch (Exception ex) {
            ex.getMessage();
        } finally {
            this.series = null;
        }
    }

    /**
     * Pixels per unit are height / (max - min), so max must differ from min. Example with top 0,
     * height 200, min 100 and max 200: value 150 maps to 200 - 50*2 = 100, and value 100 maps
     * straight to the bottom at 200.
     */
    public final float valueToPixel(float value) {
        return plotArea.top + plotArea.height - (value - series.min != 0 ? (value - series.min) * (plotArea.height / (series.max - series.min)) : 0);
    }

    /**
     * The same mapping measured down from the top with a scale supplied by the caller (pixels per
     * unit). With top 0, max 200 and scale 2, value 150 gives 100, which matches valueToPixel when
     * scale is height / (max - min).
     */
    public final float valueToY(float value, float scale) {
        return plotArea.top + (-value + series.max) * (scale);
    }
}
