/*
 * Fills the area under the close-price line from bar start to two bars past end, shading it with a
 * vertical gradient from upColor to white and outlining it. Columns are i pixels wide, with points
 * at column centres. Where the line runs past the left edge or the plot width, intersect finds the
 * y at which a segment crosses that vertical edge, so the area is cut at the edge. When showValue
 * and calledFromPortfolio are both set, drawLabel adds a last-price badge.
 */
package chart.render;

import app.chart.ChartUtils;
import app.chart.Period;
import app.chart2.Candle;
import app.chart2.ChartLayout;
import app.chart2.ChartSeries;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Shader;

import com.renbevel.espressomobile.chartEngine.render.BasicRender;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import java.util.List;

public final class AreaChartRenderer extends AbstractChartRenderer {
    public AreaChartRenderer(Context context, ChartSeries series, BasicRender render,
                             ChartLayout dim) {
        super(context, series, render, dim);
    }

    @Override
    public final void draw(Canvas canvas, int start, int end, float i, List values, boolean showBuyOrderPlotting,
                     boolean calledFromPortfolio, int padding, boolean showValue, Period periods, IScrip IScrip, float buyPrice) {
        try {
            @SuppressWarnings("unchecked")
            List<Candle> items = (List<Candle>) series.items;

            float x;

            if (end < start) {
                return;
            }

            if (items.size() <= 0) {
                return;
            }

            Path path = new Path();
            // Two extra bars past end are included, clamped to the last index, so the line reaches
            // the edge instead of stopping a bar short.
            int px = end + 2;
            if (px > items.size() - 1) {
                px = items.size() - 1;
            }

            // height here is pixels per unit of value, the scale that valueToY expects.
            float height = plotArea.height / (series.max - series.min);
            x = i / 2;
            // x2 is where the last included point would fall; at or past the plot width, the right
            // side is closed at the edge intercept computed below.
            float x2 = x + (px - start) * i;
            float yss = valueToY(items.get(start).close, height);
            path.moveTo(plotArea.left, plotArea.top + plotArea.height);
            Point intersection;
            // When earlier data lies off screen, the segment from the previous close (one column
            // left, at x - i) to the first close is intersected with the left edge, so the area
            // starts at the height the line would have there.
            if (start > 0) {
                float y1 = valueToY(items.get(start - 1).close, height);
                intersection = intersect(x - i, y1, x, yss, plotArea.left,
                        plotArea.top, plotArea.left, plotArea.height);
                path.lineTo(plotArea.left, intersection.y);
            } else {
                path.lineTo(plotArea.left, yss);
            }


            path.lineTo(x, yss);
            int ll;
            for (ll = start + 1; ll <= px; ll++) {
                float y = valueToY(items.get(ll).close, height);
                x += i;
                // The first point at or past the plot width stops the loop, leaving ll on the
                // first index that didn't fit.
                if (x < plotArea.width) {
                    path.lineTo(x, y);
                } else {
                    break;
                }
            }
            // All points fitted: the label is taken from the last requested candle
            if (ll > px) {
                ll = end;
            }
            if (x2 >= plotArea.width) {
                float y = valueToY(items.get(ll - 1).close, height);
                x = x - i;
                float x3;
                float y3;
                x3 = x + i;
                y3 = valueToY(items.get(ll).close, height);
                if (px > items.size() - 1) {
                    px = px + 1;
                    y3 = valueToY(items.get(px).close, height);
                    x3 = x3 + i;
                }

                intersection = intersect(x, y, x3, y3,
                        plotArea.width,
                        plotArea.top, plotArea.width,
                        plotArea.height);
                // A negative intercept x puts the edge point at 0; otherwise it goes at
                // plotArea.width.
                if (intersection.x < 0) {
                    x = 0;
                } else {
                    x = plotArea.width;
                }
                path.lineTo(x, intersection.y);
            }
            // Dropping to the plot bottom at the last x closes the shape that began at the
            // bottom-left corner.
            path.lineTo(x, plotArea.top + plotArea.height);

            Paint fillPaint = new Paint();
            // The gradient ends 100 px below the plot bottom, so the fill never fully reaches
            // white inside the plot.
            LinearGradient gradient = new LinearGradient(
                    0,
                    plotArea.top,
                    0,
                    plotArea.top + plotArea.height + 100,
                    render.upColor,
                    Color.WHITE,
                    Shader.TileMode.CLAMP
            );
            fillPaint.setShader(gradient);
            canvas.drawPath(path, fillPaint);
            Paint concavePaint = new Paint();
            concavePaint.setStyle(Paint.Style.STROKE);
            concavePaint.setColor(render.upColor);
            canvas.drawPath(path, concavePaint);


            // The label uses candle ll: end when all points fit, otherwise the first candle that
            // didn't fit.
            Candle candle = items.get(ll);
            float lastPriceValue = valueToY(candle.close, height);
            if (showValue) {
                if (calledFromPortfolio) {
                    try {
                        int exchangeCode = IScrip.getExchange().getValue();
                        String lastPrice;

                        // Exchanges RN and RM show four decimals and the others two; any failure,
                        // such as a null IScrip, falls back to the raw close as text.
                        if (exchangeCode == Exchanges.RN.getValue() || exchangeCode == Exchanges.RM.getValue())
                            lastPrice = ChartUtils.formatNumber(candle.close, 4);
                        else
                            lastPrice = ChartUtils.formatNumber(candle.close, 2);
                        drawLabel(canvas, plotArea.width,
                                lastPriceValue, lastPrice, identifier);
                    } catch (Exception ex) {
                        drawLabel(canvas, plotArea.width,
                                lastPriceValue, String.valueOf(candle.close), identifier);
                    }
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Works in slope-intercept form: each line's slope and intercept give a candidate x from their
     * difference. When the second line is vertical, as it is for both callers here, y is line one
     * evaluated at that line's x, and the returned x is p2x. Example: segment (10,100)-(20,120)
     * against x = 15 has slope 2 and intercept 80, so y = 80 + 30 = 110 and x = 20. Both results
     * are truncated to int.
     */
    public static Point intersect(float p1x, float p1y, float p2x, float p2y, float p3x, float p3y, float p4x, float p4y) {
        Point point = new Point();
        float l1m = (p2y - p1y) / (p2x - p1x);
        float l1b = p1y - l1m * p1x;
        float l2m = (p4y - p3y) / (p4x - p3x);
        float l2b = p3y - l2m * p3x;
        float i1 = -l1b + l2b;
        float i2 = (l1m - l2m);
        float ix = (int) (i1 / i2);
        float iy = (int) (i1 * l1m / i2 + l1b);
        try {
            if ((p2x - p1x) == 0) {
                iy = Math.abs(p3y - l1m * p3x) + l2m * p2x;

            } else {
                p1x = ix;
            }
            if ((p4x - p3x) == 0) {

                iy = l1b + l1m * p3x;

            } else {
                p2x = p1x;
            }
            point.x = (int) p2x;
            point.y = (int) iy;

        } catch (Exception ex) {

        }
        return point;
    }
}
