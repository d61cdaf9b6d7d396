/*
 * Extends the base chart render with colours and display flags for a multi-chart view.
 * super(context) first applies the base defaults and the "others" theme. The constructor then sets
 * the flags and reads the multichart_render resource. Its matching theme overrides gridColor and
 * adds the pop-in/out, splitter, pencil, data-window and header colours. The extra pens build new
 * Paints from these fields on each call.
 */
package com.renbevel.espressomobile.chartEngine.render;

import app.chart.ChartUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.renbevel.espressomobile.R;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONObject;

import fonts.FontLoader;

public class MultiChartRender extends BasicRender {
    private final String LOG_TAG = getClass().getSimpleName();
    private final String TAG_RENDER = "basicrenders";
    private final String TAG_CHARTTYPE = "charttype";
    private final String TAG_THEME_NAME = "themename";

    public int pencilColor;
    public int selectedPencilColor;
    public boolean showGridX, showGridY, isWaterMarkEnabled;
    public int popInColor;
    public int popOutColor;
    public int splitterColor;
    public boolean showLabels;
    public boolean showXAxis;
    public boolean showYAxis;
    public int dataWindowColor;
    public int headerColor;
    public boolean showintervalSeparator;
    /**
     * One flag sets grid visibility for both axes; labels and both axes start shown.
     */
    public MultiChartRender(Context context, boolean showGridAxis, boolean showWaterMark,boolean showintervalSeparator) {
        super(context);
        showGridX = showGridY = showGridAxis;
        this.showintervalSeparator=showintervalSeparator;
        showLabels = true;
        showXAxis = true;
        showYAxis = true;
        isWaterMarkEnabled = showWaterMark;
        loadBasicPropFromJSON(context);
    }

    /**
     * Private and with a different signature from the base method, so the base constructor still
     * runs its own loader, and this one runs after it.
     */
    private void loadBasicPropFromJSON(Context context) {
        try {
            // One resource serves every theme; the entry is chosen by themename inside the
            // "others" charttype.
            InputStream reader = context.getResources().openRawResource(R.raw.multichart_render);
            JSONObject object = new JSONObject(ChartUtils.readStream(reader));
            JSONArray rendersArray = object.getJSONArray(TAG_RENDER);
            for (int arrIdx = 0; arrIdx < rendersArray.length(); arrIdx++) {
                JSONObject jsonObj = rendersArray.getJSONObject(arrIdx);
                if (jsonObj.getString(TAG_CHARTTYPE).compareTo("others") == 0) {
                    // Here "theme" is an array, and each element's themename is compared against
                    // ChartUtils.defaultColor. The first match sets all eight colours and returns.
                    // With no match, gridColor keeps the base value and the other colours stay 0.
                    JSONArray multiChartAray = jsonObj.getJSONArray("theme");
                    for (int i = 0; i < multiChartAray.length(); i++) {
                        JSONObject themeObject = multiChartAray.getJSONObject(i);
                        String theme = themeObject.getString("themename");
                        if (theme.compareTo(ChartUtils.defaultColor) == 0) {
                            popInColor = Color.parseColor(themeObject.getString("popInColor"));
                            popOutColor = Color.parseColor(themeObject.getString("popOutColor"));
                            splitterColor = Color.parseColor(themeObject.getString("splitterColor"));
                            gridColor = Color.parseColor(themeObject.getString("gridColor"));
                            pencilColor = Color.parseColor(themeObject.getString("pencilColor"));
                            selectedPencilColor = Color.parseColor(themeObject.getString("selectedPencilColor"));
                            dataWindowColor = Color.parseColor(themeObject.getString("dataWindowColor"));
                            headerColor = Color.parseColor(themeObject.getString("headerColor"));
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Only the pop-in and pop-out colours get fallbacks. Colours parsed before the failure
            // stay, and the rest keep the base value or 0.
            popInColor = Color.parseColor("#D9931A");
            popOutColor = Color.parseColor("#D9931A");
            e.getMessage();
        }
    }

    @Override
    public void dispose() {
        chartType = null;
    }

    public Paint getPenForIntervalSeparator(Context context) {
        Paint interval = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        interval.setTypeface(FontLoader.loadTypeface(context, "fonts/Roboto-Regular.ttf"));
        interval.setColor(gridColor);
        interval.setStyle(Paint.Style.STROKE);
        interval.setStrokeWidth(2.0f);
        interval.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.ten_sp));
        // Dashes 15 on and 5 off at width 2, longer and thicker than the 10/5, width-1 axis pens.
        interval.setPathEffect(new android.graphics.DashPathEffect(new float[]{15, 5}, 0));
        interval.setDither(true);
        return interval;
    }

    public Paint getPenForLabelXAxis(Context context) {
        Paint priceLabelPen = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        priceLabelPen.setTypeface(FontLoader.loadTypeface(context, "fonts/Roboto-Regular.ttf"));
        priceLabelPen.setColor(gridColor);
        priceLabelPen.setStyle(Paint.Style.STROKE);
        priceLabelPen.setStrokeWidth(1.0f);
        priceLabelPen.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.ten_sp));
        priceLabelPen.setPathEffect(new android.graphics.DashPathEffect(new float[]{10, 5}, 0));
        priceLabelPen.setDither(true);
        return priceLabelPen;
    }

    /**
     * The colour is popInColor. The second setTypeface call replaces the bold typeface, so text
     * draws in plain Typeface.SANS_SERIF.
     */
    public Paint getPenForPopInOut() {
        Paint pen = new Paint();
        pen.setColor(popInColor);
        pen.setStyle(Paint.Style.FILL_AND_STROKE);
        pen.setStrokeWidth(1.0f);
        Typeface font = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        pen.setTypeface(font);
        pen.setTypeface(Typeface.SANS_SERIF);
        return pen;
    }
}
