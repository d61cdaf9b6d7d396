/*
 * Draws a Fibonacci extension on a chart as a line tool with a third anchor. The inherited start
 * and end points form one leg, and mFirstPoint adds a connector line from the first point to the
 * start point. Levels come from the saved "fibseries" text or from defaults, and each becomes a
 * horizontal child line at endValue + (start − first) × level/100, anchored at the end bar and
 * extended right. The constructor, move and setEndPointType call formFibSeriseLines to rebuild the
 * children; draw and isClickedOnMe work through the base line, then the connector, then the level
 * lines; getParams writes points, timestamps, style and the level series for later restoration.
 */
package com.renbevel.espressomobile.chartEngine.tools;

import app.chart.ChartUtils;
import app.chart.ToolType;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

import app.chart2.Candle;
import app.chart2.ValueProvider;

import app.settings.model.ValueFlagPair;

import chart.render.AbstractChartRenderer;

import com.renbevel.espressomobile.chartEngine.render.BasicToolRender;
import com.renbevel.espressomobile.chartEngine.render.RetracementToolRender;
import com.renbevel.espressomobile.chartEngine.study.params.Param;
import com.renbevel.espressomobile.chartEngine.study.params.Parameters;

import com.google.gson.internal.LinkedTreeMap;

import indicators.StudyType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * mTools is rebuilt on every recompute, while mFibRetracementtools keeps level lines across
 * recomputes so their render and identity survive.
 */
public class FibonacciExtention extends Line {

    private final String LOG_TAG = "FIBONACCI_EXTENSION";
    private Context mContext;
    /**
     * Level percentages, each paired with a visibility flag; the flag becomes the matching level
     * line's isVisible on every recompute.
     */
    public List<ValueFlagPair> fibonaciseries;
    /**
     * Holds at most one connector line, from mFirstPoint to startPoint; cleared at the start of
     * each recompute.
     */
    public List<AbstractTool> mTools;
    /**
     * Origin of the measured move: the levels project the first-to-start distance from the end
     * point.
     */
    public ToolEndPoint mFirstPoint;

    /**
     * Keyed by level percentage, so a level listed twice in the series maps to a single line.
     */
    public HashMap<Float, AbstractTool> mFibRetracementtools;

    public FibonacciExtention(Context context, AbstractChartRenderer chart, BasicToolRender mRender, String ID, Parameters parameters, ToolEndPoint lastClickedPoint, ToolEndPoint currentPoint, ToolEndPoint firstPoint, int period, float pixelsPerPeriod, double tempToolPeriod)
    {
        // lastClickedPoint and currentPoint become the inherited startPoint and endPoint.
        super(chart, mRender, ID, "", ToolType.FIBONACCI_EXTENSION, true, lastClickedPoint, currentPoint, true, tempToolPeriod);
        this.mContext = context;
        this.render = mRender;
        try {
            if (parameters != null) {
                // Default levels are built only when parameters is null; a parameter set without
                // "fibseries" leaves the series unassigned.
                if (parameters.Contains("fibseries")) {
                    String data = parameters.GetValue("fibseries").toString();
                    String[] values;
                    String[] totalPairs;

                    ArrayList<ValueFlagPair> series = new ArrayList<ValueFlagPair>();
                    // Example: "61.8|true,100|false" gives two pairs, 61.8 visible and 100 hidden.
                    totalPairs = data.split(",");

                    // each entry is "level|visible"
                    for (String individual : totalPairs) {
                        values = individual.split(Pattern.quote("|"));
                        series.add(new ValueFlagPair(Float.parseFloat(values[0]), Boolean.parseBoolean(values[1])));
                    }
                    // Assigned only after every entry parses; a malformed entry throws, the catch
                    // below swallows it, and the series is not replaced.
                    fibonaciseries = series;
                }
            }
            else{
                fibonaciseries = ChartUtils.buildFibonacciLevels(ToolType.FIBONACCI_EXTENSION);

            }

        }catch (Exception e)
        {
            String err = e.getMessage();
        }

        mTools = new ArrayList<>();
        // Without a first point the level map is not created and no lines are formed.
        if(firstPoint == null) return;
        mFirstPoint = firstPoint;
        mFibRetracementtools = new HashMap<>();
        // Must run after mFirstPoint and the map are set, since it reads both.
        formFibSeriseLines(mContext, parameters);
    }

    @Override
    public ToolEndPoint CheckforEndPointClicked(int startingIndex, int end, float pixelsPerPeriod, float Xpoint, float Ypoint, float ActualXValue)
    {
            // The first point is tested only when its bar is at or right of the first visible bar;
            // its x pixel is (index − startingIndex + 1) × pixelsPerPeriod. Example: index 12,
            // startingIndex 10, 20 px per bar gives 60 px, so a touch at x 100 is within the 80 px
            // tolerance.
            if (mFirstPoint.xAXISindex >= startingIndex) {

                float yClicked = chart.valueToPixel(mFirstPoint.actualYVal);


                if ((Math.abs((mFirstPoint.xAXISindex - startingIndex + 1) * pixelsPerPeriod - Xpoint) <= 80) && (Math.abs(yClicked - Ypoint) <= 80)) {
                    // Both x and y must be within 80 px; otherwise the base class checks the start
                    // and end points.
                    return mFirstPoint;
                }
                else
                    return super.CheckforEndPointClicked(startingIndex, end, pixelsPerPeriod, Xpoint, Ypoint, ActualXValue);
            }
        return super.CheckforEndPointClicked(startingIndex, end, pixelsPerPeriod, Xpoint, Ypoint, ActualXValue);
    }

    @Override
    public void move(ToolEndPoint endPoint, int barDelta, float rawValue, int startIndex, float startYValue, int touchedPointPosition)
    {
        // The base class moves the start and end points first, so the level recompute below sees
        // their new positions.
        super.move(endPoint, barDelta, rawValue, startIndex, startYValue, touchedPointPosition);
       if(endPoint != null && endPoint == mFirstPoint)
       {
           // When the first point itself is dragged, barDelta is used directly as its new bar
           // index.
           endPoint.xAXISindex = barDelta;
           // Index clamp: with 100 items and period 5 the limit is 104, and any index at or past
           // it becomes 103.
           if(endPoint.xAXISindex >= (chart.series.items.size() + chart.series.period-1))
               endPoint.xAXISindex = chart.series.items.size()+chart.series.period-1-1;
           // The value is snapped according to the point's endpoint type through chart.getValueAt.
           endPoint.actualYVal = chart.getValueAt(barDelta, rawValue, endPoint.endPointType);
       }
        else if(endPoint == null)
       {
           // whole tool is dragged: shift the first point by the same offset
           float diff = chart.pixelToValue(rawValue) - chart.pixelToValue(startYValue);
           // Whole-tool drag: the first point shifts by barDelta − startIndex bars and by the
           // value difference between the two touch y positions.
           mFirstPoint.xAXISindex = mFirstPoint.xAXISindex + barDelta - startIndex;
           if (mFirstPoint.xAXISindex >= (chart.series.items.size() + chart.series.period-1))
               mFirstPoint.xAXISindex = chart.series.items.size()+chart.series.period-1-1;
           mFirstPoint.actualYVal = mFirstPoint.actualYVal + diff;
           // A point tied to an OHLC field is re-snapped to its new bar instead of keeping the
           // shifted raw value.
           if (mFirstPoint.endPointType != EndPointType_OHLC.NONE)
               mFirstPoint.actualYVal = chart.getValueAt(mFirstPoint.xAXISindex, mFirstPoint.actualYVal, mFirstPoint.endPointType);
       }

        try {
            // Null parameters make the recompute reuse an existing level line's render.
            formFibSeriseLines(mContext, null);
        }
        catch (Exception e)
        {
        }
    }

    @Override
    public boolean isClickedOnMe(int startingIndex, int upto, float pixelsperPeriod, float Xpoint, float Ypoint, float ActualXValue, float step, float minimumChartValue, float maximumChartValue)
    {
        // A hidden tool never registers a touch.
        if(!isVisible) return false;

        // Hit order is base line, connector, then level lines; the first hit returns true.
        boolean  isClicked = super.isClickedOnMe(startingIndex, upto, pixelsperPeriod, Xpoint, Ypoint, ActualXValue, step, minimumChartValue, maximumChartValue);
        if(isClicked) return isClicked;

        try {
            for (AbstractTool tool : mTools) {
                isClicked = tool.isClickedOnMe(startingIndex, upto, pixelsperPeriod, Xpoint, Ypoint, ActualXValue, step, minimumChartValue, maximumChartValue);
                if (isClicked) return isClicked;
            }

            for (AbstractTool tool : mFibRetracementtools.values()) {
                isClicked = tool.isClickedOnMe(startingIndex, upto, pixelsperPeriod, Xpoint, Ypoint, ActualXValue, step, minimumChartValue, maximumChartValue);
                if (isClicked) return isClicked;
            }
        }
        catch (Exception e)
        {
            // An exception ends the search, and the last result, false, is returned.
            String err = e.getMessage();
        }

        return isClicked;
    }

    @Override
    public void draw(Canvas canvas, int startingIndex, int upto, final float pixelsPerPeriod, final boolean autochartScale, final float minimumChartPrice, final float maximumChartPrice, float minimumPossibleChartPrice, final float maximumPossibleChartPrice, final int step, Context context, List<ValueProvider> itemsList,  Rect canvasBounds)
    {
        // The base line is drawn first; the connector and the visible level lines are painted over
        // it, and hidden children are skipped.
        super.draw(canvas, startingIndex, upto, pixelsPerPeriod, autochartScale, minimumChartPrice, maximumChartPrice, minimumPossibleChartPrice, maximumPossibleChartPrice, step, context, itemsList, canvasBounds);

        for (AbstractTool abstractTool: mTools)
       {
           if(abstractTool.isVisible)
            abstractTool.draw(canvas, startingIndex, upto, pixelsPerPeriod, autochartScale, minimumChartPrice, maximumChartPrice, minimumPossibleChartPrice, maximumPossibleChartPrice, step, context, itemsList, canvasBounds);
       }

        for(AbstractTool tool : mFibRetracementtools.values())
        {
            if(tool.isVisible)
            tool.draw(canvas, startingIndex, upto, pixelsPerPeriod, autochartScale, minimumChartPrice, maximumChartPrice, minimumPossibleChartPrice, maximumPossibleChartPrice, step, context, itemsList, canvasBounds);
        }
    }

    @Override
    public Parameters getParams(List<ValueProvider> itemsList, int period, Parameters params)
    {
        // A fresh set is built each call; params, the earlier saved set, is read only as a
        // fallback for point data.
        Parameters parameters = new Parameters();

        try {
            parameters.Add("pricetype", new Param(chart.plotArea.period));
            parameters.Add("tooltype", new Param(toolType));
            parameters.Add("toolkey", new Param(key));
            parameters.Add("chartkey", new Param(chart.identifier));
            parameters.Add("toolcolor", new Param(render.toolColor));
            // Exact points and timestamps are saved only when the start bar is a loaded candle and
            // the tool was placed at the current period; the end and first timestamps only when
            // their bars are loaded candles too. Otherwise values are copied from the earlier
            // saved parameters.
            if (startPoint.xAXISindex < itemsList.size() && itemsList.get(startPoint.xAXISindex) instanceof Candle && tempToolPeriod == period) {
                parameters.Add("startpoint", new Param(startPoint));
                parameters.Add("endpoint", new Param(endPoint));
                parameters.Add("firstpoint", new Param(mFirstPoint));
                parameters.Add("startpointdatetime", new Param(((Candle) itemsList.get(startPoint.xAXISindex)).timestamp));
                parameters.Add("startpointdatetimeposition", new Param(getIndexPositionFromPointIndex(((Candle) itemsList.get(startPoint.xAXISindex)).timestamp, startPoint.xAXISindex, itemsList)));
                if (endPoint.xAXISindex < itemsList.size() && itemsList.get(endPoint.xAXISindex) instanceof Candle) {
                    parameters.Add("endpointdatetime", new Param(((Candle) itemsList.get(endPoint.xAXISindex)).timestamp));
                    parameters.Add("endpointdatetimeposition", new Param(getIndexPositionFromPointIndex(((Candle) itemsList.get(endPoint.xAXISindex)).timestamp, endPoint.xAXISindex, itemsList)));
                }
                if (mFirstPoint.xAXISindex < itemsList.size() && itemsList.get(mFirstPoint.xAXISindex) instanceof Candle) {
                    parameters.Add("firstpointdatetime", new Param(((Candle) itemsList.get(mFirstPoint.xAXISindex)).timestamp));
                    parameters.Add("firstpointdatetimeposition", new Param(getIndexPositionFromPointIndex(((Candle) itemsList.get(mFirstPoint.xAXISindex)).timestamp, mFirstPoint.xAXISindex, itemsList)));
                }
            }

            else if (params != null)
                getValuesFromSharedPrefsParams(parameters, params);

            // Style, extension flags and the level series are written in both branches.
            parameters.Add("strokewidth", new Param(render.strokeWidth));
            parameters.Add("strokewidthatselection", new Param(render.strokeWidthAtSelection));
            parameters.Add("labelcolor", new Param(render.labelColor));
            parameters.Add("labeltextsize", new Param(render.labelTextSize));
            parameters.Add("labelformat", new Param(render.labelFormat));
            parameters.Add("isLeftExtended", new Param(isLeftExtended));
            parameters.Add("isRightExtended", new Param(isRightExtended));
            // Levels are joined with commas, the separator the constructor splits on.
            parameters.Add("fibseries", new Param(convertToStringRetraceFibSeries(fibonaciseries)));

            int size = mFibRetracementtools.size();
            try {
                if (size > 0) {
                    // HashMap iteration order is unspecified, so any entry may be read; level
                    // lines created by formFibSeriseLines take their render from an existing entry
                    // or from one shared new render.
                    parameters.Add("fiblineleftextension", new Param(mFibRetracementtools.entrySet().iterator().next().getValue().isLeftExtended));
                    parameters.Add("fiblinerightextension", new Param(mFibRetracementtools.entrySet().iterator().next().getValue().isRightExtended));
                    RetracementToolRender renderTemp = (RetracementToolRender) mFibRetracementtools.entrySet().iterator().next().getValue().render;
                    parameters.Add("fiblinetoolcolor", new Param(renderTemp.mFibToolColor));
                    parameters.Add("fiblinelabelcolor", new Param(renderTemp.labelColor));
                    parameters.Add("fibLineDefaultColor", new Param(renderTemp.mFibLineDefaultColor));
                } else {
                    // With no level lines, colors come from a new render built from the parameters
                    // gathered so far.
                    RetracementToolRender renderTemp = new RetracementToolRender(mContext, ToolType.RETRACEMENT_LINE, parameters);
                    parameters.Add("fiblinetoolcolor", new Param(renderTemp.mFibToolColor));
                    parameters.Add("fiblinelabelcolor", new Param(renderTemp.labelColor));
                }
            }
            catch (Exception e)
            {
            }

        }
        catch (Exception e)
        {
            String err = e.getMessage();
            // Any failure outside the inner style block returns null rather than a partial set.
            return null;
        }


        return parameters;
    }

    @Override
    public void setToolColor(int color)
    {
        try {

            // Only the base render changes; the level lines keep their own render colors.
            render.toolColor = color;

        }
        catch (Exception e)
        {
            String temp = e.getMessage();
        }
    }

    @Override
    public void getValuesFromSharedPrefsParams(Parameters parameters, Parameters params)
    {
        // The base class copies the inherited points; the first-point entries are added here.
        super.getValuesFromSharedPrefsParams(parameters, params);
        // The saved point arrives as a LinkedTreeMap, the map type Gson produces, and is rebuilt
        // into a ToolEndPoint.
        parameters.Add("firstpoint", new Param(new ToolEndPoint((LinkedTreeMap) params.GetValue("firstpoint"))));
        // The timestamp is stored as a Double and converted back to a long.
        parameters.Add("firstpointdatetime", new Param(Long.valueOf(((Double) params.GetValue("firstpointdatetime")).longValue())));
        // The position is rounded from its text form, for example "12.6" gives 13, and defaults to
        // 0 when absent.
        int datetimePosition = params.GetValue("firstpointdatetimeposition")!=null?Math.round(Float.valueOf(params.GetValue("firstpointdatetimeposition").toString())):0;
        parameters.Add("firstpointdatetimeposition", new Param(datetimePosition));
    }


    @Override
    public void setEndPointType(EndPointType_OHLC endPointType)
    {
        super.setEndPointType(endPointType);
        // The first point follows the endpoint type only on price charts; elsewhere it and the
        // levels are left as they were.
        if(chart.plotArea.chartModel != StudyType.PRICE) return;
        mFirstPoint.endPointType = endPointType;
        if(mFirstPoint.endPointType != EndPointType_OHLC.NONE)
            mFirstPoint.actualYVal = chart.getValueAt(mFirstPoint.xAXISindex, 0, mFirstPoint.endPointType);

        // With null arguments an existing level render is reused, or a default render is built
        // from mContext.
        formFibSeriseLines(null, null);
    }

    private String convertToStringRetraceFibSeries(List<ValueFlagPair> series)
    {
        StringBuilder result = new StringBuilder();
        // The delimiter is empty before the first element, so there is no leading comma; an empty
        // list gives "".
        String delimiter = "";
        for (ValueFlagPair value : series)
        {
            result.append(delimiter);
            result.append(value.toString());
            delimiter = ",";
        }


        return result.toString();
    }

    public final void formFibSeriseLines(Context context, Parameters params)
    {
        // The connector is rebuilt each time, while level lines persist in the map.
        mTools.clear();

        try {
            // The connector is added only when the first and start points sit on different bars.
            if(mFirstPoint.xAXISindex != startPoint.xAXISindex) {
                AbstractTool line1 = new Line(chart, render, this.getKey(), this.getKey(), ToolType.LINE, true, mFirstPoint, startPoint, true, toolPeriod);
                line1.isVisible = true;
                line1.isLeftExtended = false;
                line1.isRightExtended = false;
                mTools.add(line1);
            }
            RetracementToolRender renderTemp;

            // Render choice: an existing level line's render, else one built from the saved
            // parameters, else defaults.
            if (mFibRetracementtools.size() > 0) {
                renderTemp = (RetracementToolRender) mFibRetracementtools.entrySet().iterator().next().getValue().render;

            } else if (params != null) {
                renderTemp = new RetracementToolRender(context, toolType, params);
                // Colors are parsed as double and then cast, so stored text such as "255.0"
                // becomes 255.
                renderTemp.toolColor = (int) Double.parseDouble((params.GetValue("fiblinetoolcolor").toString()));
                renderTemp.labelColor = (int) Double.parseDouble(params.GetValue("fiblinelabelcolor").toString());
            } else
                renderTemp = new RetracementToolRender(mContext, ToolType.FIBONACCI_EXTENSION);

            if (startPoint != null && endPoint != null) {
                // Start and end on one bar, or first and end on one bar, removes every level line
                // and draws none.
                if (startPoint.xAXISindex == endPoint.xAXISindex || mFirstPoint.xAXISindex == endPoint.xAXISindex) {
                    mFibRetracementtools.clear();
                    return;
                }

            } else {
                mFibRetracementtools.clear();
                return;
            }

            ToolEndPoint startPointTemp;
            ToolEndPoint endPointTemp;
            float startingValue = 0;

            // Each level line spans one bar from the end bar and is right-extended below, so it
            // shows as a horizontal ray.
            int forwardIndex = 1;

            for (int index = 0; index < fibonaciseries.size(); index++) {
                // Lines are created only for levels missing from the map; existing ones keep their
                // render and are only repositioned.
                if (!mFibRetracementtools.containsKey(fibonaciseries.get(index).value)) {
                    startPointTemp = new ToolEndPoint(endPoint.xAXISindex, startingValue, ToolEndStyle.NONE);

                    endPointTemp = new ToolEndPoint(endPoint.xAXISindex + forwardIndex, startingValue, ToolEndStyle.NONE);
                    AbstractTool line = new Line(
                            chart,
                            renderTemp,
                            this.getKey(),
                            this.getKey() + ":",
                            ToolType.LINE,
                            false,
                            startPointTemp,
                            endPointTemp,
                            fibonaciseries.get(index).flag,
                            toolPeriod);

                    // New lines take the render's Fibonacci color as their tool color.
                    line.render.toolColor = renderTemp.mFibToolColor;

                    mFibRetracementtools.put(fibonaciseries.get(index).value, line);
                }
                Line abstractTool = (Line) mFibRetracementtools.get(fibonaciseries.get(index).value);
                // Both branches copy the series flag, so a level line's visibility always follows
                // its flag.
                if (abstractTool.isVisible != fibonaciseries.get(index).flag)
                    abstractTool.isVisible = fibonaciseries.get(index).flag;
                else
                    abstractTool.isVisible = fibonaciseries.get(index).flag;

                // Every line is re-anchored to the current end bar on each recompute.
                abstractTool.startPoint.xAXISindex = endPoint.xAXISindex;

                abstractTool.endPoint.xAXISindex = endPoint.xAXISindex + forwardIndex;


                float yvalue = calculateYvalue(fibonaciseries.get(index).value);

                abstractTool.startPoint.actualYVal = yvalue;
                abstractTool.endPoint.actualYVal = yvalue;

                // The label is the formatted price plus the level, for example "%.2f" at value
                // 150.9 for level 61.8 gives "150.90(61.8%)".
                abstractTool.displayname = String.format(render.labelFormat, yvalue) + "(" + fibonaciseries.get(index).value + "%)";

                if(chart.plotArea.chartModel == StudyType.VOLUME)
                {
                    // Volume charts use a compact number of the value truncated to long instead of
                    // the label format.
                    abstractTool.displayname = ChartUtils.instance.formatCompactNumber((long) yvalue) + "(" + fibonaciseries.get(index).value + "%)";
                }
                abstractTool.isLeftExtended = false;
                abstractTool.isRightExtended = true;
            }
        }catch (Exception e)
        {
        }
    }


    // projects the first-to-start move from the end point by the given percentage
    private float calculateYvalue(Float value)
    {
        // All three points on one bar give 0.
        if(mFirstPoint.xAXISindex == startPoint.xAXISindex && startPoint.xAXISindex == endPoint.xAXISindex)
            return 0.0f;

        // Level 161.8 gives a ratio of 1.618.
        float ratio = (value)/100;

        // Each level is the end value plus the first-to-start move scaled by the percentage.
        // Example: first 100, start 150, end 120, level 61.8 gives 120 + 50*0.618 = 150.9.
        return (endPoint.actualYVal+((startPoint.actualYVal-mFirstPoint.actualYVal)*ratio));
    }



}
