/*
 * Supplies the pen colours for the Fibonacci retracement drawing tool, on top of BasicToolRender.
 * Each constructor fills two colour fields from one of three sources: saved parameters under sciff
 * keys, saved parameters under fib keys, or a bundled JSON resource chosen by the chart's default
 * theme. Any exception while reading falls back to LoadDefaulColor. getPenForToolDrawing then
 * picks between the Fibonacci colour and the inherited tool colour, using a static flag shared by
 * every instance.
 */
package com.renbevel.espressomobile.chartEngine.render;

import app.chart.ChartUtils;
import app.chart.ToolType;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.chartEngine.study.params.Parameters;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class implements the all necessary properties of FibRetracement Tool
 */
public class RetracementToolRender extends BasicToolRender {
    private final String TAG_TOOLS = "toolrenders";
    private final String TAG_THEME_NAME = "themename";
    private final String LOG_TAG = getClass().getSimpleName();
    /**
     * Static, so setting it changes the pen of every instance, not just one tool.
     */
    public static boolean mNowDrawingFibSeriesTool = false;
    public int mFibToolColor, mFibLineDefaultColor;




    public RetracementToolRender(Context context, ToolType toolType, Parameters param, boolean isContinuedFibSeriesTool) {
        super(context, toolType, param);
        try {
            // The stored value is parsed as a double and then cast to int, so it may be kept in
            // text such as "-256.0".
            mFibToolColor = (int) Double.parseDouble(param.GetValue("sciffColor").toString());
            mFibLineDefaultColor = (int) Double.parseDouble(param.GetValue("sciffDefaultColor").toString());
        } catch (Exception e) {
            LoadDefaulColor();
            e.getMessage();
        }
    }

    public RetracementToolRender(Context context, ToolType toolType, Parameters param) {
        super(context, toolType, param);
        try {
            // A null param means no saved settings, so the colours come from the JSON resource
            // instead. The keys read in the else branch differ from those in the four-argument
            // constructor.
            if(param == null){
                getObject(context, toolType);
            }else{
                mFibToolColor = (int) Double.parseDouble(param.GetValue("fiblinetoolcolor").toString());
                mFibLineDefaultColor = (int) Double.parseDouble(param.GetValue("fibLineDefaultColor").toString());
            }

        } catch (Exception e) {
            LoadDefaulColor();
            e.getMessage();
        }
    }

    public RetracementToolRender(Context context, ToolType toolType) {
        super(context, toolType);
        getObject(context, toolType);
    }

    /**
     * Looks up the tool's colours in the theme's JSON resource by scanning the toolrenders array
     * for the first entry whose tooltype equals toolType.name() exactly, case included, and
     * stopping there. If no entry matches, both fields are left unchanged. Malformed JSON, a
     * missing key or a colour string that Color.parseColor rejects sends control to
     * LoadDefaulColor.
     */
    private void getObject(Context context, ToolType toolType) {
        try {
            Resources res = context.getResources();
            InputStream inputStream = res.openRawResource(R.raw.retrace_tool_render_white);

            // Any defaultColor other than black or white keeps the white resource opened above. A
            // null defaultColor throws here and ends in LoadDefaulColor.
            if (ChartUtils.defaultColor.equals("black")) {
                // The stream opened just above is closed before being replaced here.
                inputStream.close();
                inputStream = context.getResources().openRawResource(R.raw.retrace_tool_render_black);
            } else if (ChartUtils.defaultColor.equals("white")) {
                inputStream.close();
                inputStream = context.getResources().openRawResource(R.raw.retrace_tool_render_white);
            }

            String stream = ChartUtils.readStream(inputStream);

            JSONArray mExpertArray = (new JSONObject(stream)).getJSONArray(TAG_TOOLS);

            for (int i = 0; i < mExpertArray.length(); i++) {
                JSONObject mExpert = mExpertArray.getJSONObject(i);

                if (mExpert.getString("tooltype").compareTo(toolType.name()) == 0) {
                    mFibToolColor = Color.parseColor(mExpert.getString("fiblinetoolcolor"));
                    mFibLineDefaultColor = Color.parseColor(mExpert.getString("fiblinetoolcolor"));
                    return;
                }
            }
        } catch (Exception e) {
            LoadDefaulColor();
            e.getMessage();
        }
    }

    @Override
    public final void LoadDefaulColor() {
        // The parent defaults are set first, and then only the Fibonacci tool colour is forced to
        // yellow; mFibLineDefaultColor is not touched here.
        super.LoadDefaulColor();
        mFibToolColor = Color.YELLOW;
    }

    @Override
    public Paint getPenForToolDrawing(Context context, boolean isAtSelection) {
        // A fresh Paint is made on each call, so a caller's changes to one pen do not carry into
        // later pens.
        Paint paint = new Paint();
        if (mNowDrawingFibSeriesTool) {
            paint.setColor(mFibToolColor);

        } else
            paint.setColor(toolColor);

        paint.setStyle(Paint.Style.STROKE);
        paint.setTextSize(labelTextSize);
        float effectiveStrokeWidth = isAtSelection ? strokeWidthAtSelection : strokeWidth;
        // The width is scaled by display density to get pixels; for example, a stroke width of 2
        // on a display with density 3.0 gives 6 pixels.
        paint.setStrokeWidth(effectiveStrokeWidth * context.getResources().getDisplayMetrics().density);
        return paint;
    }
}
