/*
 * Holds the colours, stroke width and label format that a chart or study uses, and builds the
 * Paint objects drawn with them. Both constructors call loadBasicPropFromJSON. It opens a raw JSON
 * resource chosen by ChartUtils.defaultColor, finds the entry for the study's group and copies the
 * matching theme's values into the public fields. The pen getters read those fields on every call
 * and return a new Paint. Changes made through the setters or the public fields therefore show up
 * in pens built afterwards.
 */
package com.renbevel.espressomobile.chartEngine.render;

import app.chart.ChartType;
import app.chart.ChartUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

import com.renbevel.espressomobile.R;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONObject;

import fonts.FontLoader;

import compat.ColorResolver;

import indicators.StudyType;

public class BasicRender {

    private final String LOG_TAG = getClass().getSimpleName();
    private final String TAG_RENDER = "basicrenders";
    private final String TAG_CHARTTYPE = "charttype";
    private final String TAG_THEME_NAME = "themename";

    /**
     * printf-style pattern for value labels; "%2.2f" prints 3.14159 as "3.14".
     */
    private String labelFormat;
    public float strokeWidth;

    public int downBorderColor, captionColor;
    public int upColor, downColor, upBorderColor;
    public int lastTickLabelColor, overBoughtColor, overSoldColor;
    public int gridColor;
    /**
     * specify chartType for which this render object is meant.
     */
    public ChartType chartType;
    private int watermarkColor;
    public int mNeutralColor;
    public String identifier;
    public String datawindowlabel;

    /**
     * This constructor sets no defaults before loading. If the study's entry or theme is not
     * found, the colours stay 0 (fully transparent black) and labelFormat stays null.
     */
    public BasicRender(Context context, ChartType _chartType, StudyType studyType, String identifier, String datawindowlabel)
    {
        this.datawindowlabel = datawindowlabel;
        this.identifier = identifier;
        chartType = _chartType;
        loadBasicPropFromJSON(context, studyType);
    }

    public BasicRender(Context context)
    {
        // Defaults are assigned first so they remain when no JSON entry matches. A match
        // overwrites them. A failure replaces upColor, downColor, captionColor, mNeutralColor,
        // labelFormat, strokeWidth and watermarkColor with the catch block's own values.
        chartType = ChartType.NONE;
        captionColor = Color.DKGRAY;
        upColor = Color.parseColor("#c70300");
        downColor = Color.parseColor("#02d409");
        mNeutralColor = Color.BLUE;
        labelFormat = "%2.2f";
        strokeWidth = 2.0f;
        watermarkColor = Color.argb(25, 252, 252, 252);
        loadBasicPropFromJSON(context, StudyType.NONE);
    }

    private void loadBasicPropFromJSON(Context context, StudyType studyType)
    {
        try
        {
            // Groups study types into the charttype key used in the JSON: VOLUME maps to "volume",
            // and every listed indicator plus NONE maps to "others". Any type not listed keeps
            // this initial value.
            String chartTypeStudy = "";
            switch (studyType) {
                case PRICE:
                case MOVING_AVG:
                case DOUBLE_MOVING_AVG:
                case BOLLINGER_BAND:
                case MACD:
                case ADX:
                case ATR:
                case STOCHASTIC:
                case RSI:
                case KST:
                case SUPERTREND:
                case ICHIMOKU:
                case ROC:
                case ADV:
                case CCI:
                case GANNHILO:
                case PIVOT_POINT:
                case FIBONACCI_PIVOT_POINT:
                case CAMARILLA_POINT:
                case PVT:
                case BORING_CANDLE:
                case PSAR:
                case CMO:
                case VWAP:
                case NONE:
                case WILLIAMS:
                case DONCHAIN_CHANNEL:
                case STOCH_RSI:
                case TRIX:
                case ULTIMATE_OSCILLATOR:
                case VORTEX:
                case ELDER_RAY_BULL:
                case ELDER_RAY_BEAR:
                case KELTNER_CHANNEL_TRAD:
                case KELTNER_CHANNEL_ATR:
                case CMF:
                case MFI:
                case BOP:
                case OBV:
                case DISPARITY_INDEX:
                case NVI:
                case ALLIGATOR:
                    chartTypeStudy = "others";
                    break;
                case VOLUME:
                    chartTypeStudy = "volume";
                    break;
            }

            InputStream reader;
            // Only the exact string "black" selects the dark resource; any other value of
            // ChartUtils.defaultColor, including "white", reads the light one.
            if (ChartUtils.defaultColor.equals("black"))
            {
                reader = context.getResources().openRawResource(R.raw.renders_black);

            }
            else
            {
                reader = context.getResources().openRawResource(R.raw.renders_white);

            }
            JSONObject object = new JSONObject(ChartUtils.readStream(reader));
            JSONArray rendersArray = object.getJSONArray(TAG_RENDER);

            // Entries are scanned in order, and the first whose charttype equals the study group
            // is used. compareTo(...) == 0 is an exact, case-sensitive match.
            for (int arrIdx = 0; arrIdx < rendersArray.length(); arrIdx++)
            {
                JSONObject jsonObj = rendersArray.getJSONObject(arrIdx);
                if (jsonObj.getString(TAG_CHARTTYPE).compareTo(chartTypeStudy) == 0)
                {
                    JSONObject themeObject = jsonObj.getJSONObject("theme");
                    // Each pass re-reads the same "theme" object, so only that one theme's
                    // themename is compared against ChartUtils.defaultColor. On a match all
                    // thirteen values are parsed and the method returns; otherwise the fields keep
                    // their earlier values.
                    for (int i = 0; i < themeObject.length(); i++)
                    {
                        themeObject = jsonObj.getJSONObject("theme");
                        String theme = themeObject.getString("themename");
                        if (theme.compareTo(ChartUtils.defaultColor) == 0)
                        {
                            // Values are assigned one at a time. If a later key is missing or
                            // holds a colour Color.parseColor rejects, the fields already set keep
                            // their JSON values unless the catch block overwrites them.
                            lastTickLabelColor = Color.parseColor(themeObject.getString("lastTickLabelColor"));
                            overBoughtColor= Color.parseColor(themeObject.getString("overboughtColor"));
                            overSoldColor = Color.parseColor(themeObject.getString("oversoldColor"));
                            upColor = Color.parseColor(themeObject.getString("upColor"));
                            downColor = Color.parseColor(themeObject.getString("downColor"));
                            upBorderColor = Color.parseColor(themeObject.getString("upBorderColor"));
                            downBorderColor = Color.parseColor(themeObject.getString("downBorderColor"));
                            labelFormat = themeObject.getString("labelFormat");
                            // strokeWidth is stored as text in the JSON, so "2.5" parses to 2.5f.
                            strokeWidth = Float.parseFloat(themeObject.getString("strokeWidth"));
                            captionColor = Color.parseColor(themeObject.getString("captionColor"));
                            watermarkColor = Color.parseColor(themeObject.getString("watermarkColor"));
                            mNeutralColor = Color.parseColor(themeObject.getString("neutralColor"));
                            gridColor = Color.parseColor(themeObject.getString("gridColor"));
                            return;
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Reached on any failure: a missing resource, malformed JSON, a missing key or an
            // unparseable colour. Only these seven fields get fallbacks. gridColor, the border
            // colours, lastTickLabelColor and the overbought/oversold colours keep whatever they
            // held.
            upColor = Color.parseColor("#1DC67A");
            downColor = Color.parseColor("#F14040");
            labelFormat = "%2.2f";
            strokeWidth = 2.0f;
            captionColor = Color.parseColor("#c2c2c2");
            watermarkColor = Color.argb(25, 252, 252, 252);
            mNeutralColor = Color.parseColor("#FFFFFF");
        }
    }

    /**
     * Clears only chartType; colours and the other fields are left as they are.
     */
    public void dispose()
    {
        chartType = null;
    }

    public String getLabelFormat() {
        return labelFormat;
    }

    public Paint getPenForCaption(Context context) {
        // A new pen is built on every call. Text size is the ten_sp dimension converted to whole
        // pixels by getDimensionPixelSize.
        Paint priceCaptionPen = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        priceCaptionPen.setTypeface(FontLoader.loadTypeface(context, "fonts/Roboto-Regular.ttf"));
        priceCaptionPen.setColor(captionColor);
        priceCaptionPen.setStyle(Paint.Style.FILL_AND_STROKE);
        priceCaptionPen.setStrokeWidth(0.0f);
        priceCaptionPen.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.ten_sp));
        return priceCaptionPen;

    }

    public Paint getPenForLabelDraw(Context context) {
        Paint priceLabelPen = null;
        // The colour comes from the silver_chalice resource, not from the theme. Any exception is
        // swallowed, so the caller gets a partly configured pen, or null if the TextPaint itself
        // could not be created.
        try {
            priceLabelPen = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            priceLabelPen.setColor(ColorResolver.resolveColor(context, R.color.silver_chalice));
            priceLabelPen.setStyle(Paint.Style.FILL_AND_STROKE);
            priceLabelPen.setStrokeWidth(0.0f);
            priceLabelPen.setTypeface(FontLoader.loadTypeface(context, "fonts/Roboto-Regular.ttf"));
            priceLabelPen.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.ten_sp));
            priceLabelPen.setDither(true);
        } catch (Exception exception) {
        }

        return priceLabelPen;
    }

    public Paint getPenForLabelYAxis(Context context) {
        Paint priceLabelPen = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        priceLabelPen.setTypeface(FontLoader.loadTypeface(context, "fonts/Roboto-Regular.ttf"));
        priceLabelPen.setColor(gridColor);
        priceLabelPen.setStyle(Paint.Style.STROKE);
        priceLabelPen.setStrokeWidth(1.0f);
        priceLabelPen.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.ten_sp));
        // Dashes 10 units drawn and 5 skipped, starting at phase 0, in the theme's gridColor.
        priceLabelPen.setPathEffect(new android.graphics.DashPathEffect(new float[]{10, 5}, 0));
        priceLabelPen.setDither(true);
        return priceLabelPen;
    }

    public Paint getPenForWaterMarkCaption(Context context) {
        Paint priceWaterMarkCaptionPen = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        priceWaterMarkCaptionPen.setTypeface(FontLoader.loadTypeface(context, "fonts/AmpleSoft-Regular.otf"));
        priceWaterMarkCaptionPen.setStyle(Paint.Style.FILL_AND_STROKE);
        priceWaterMarkCaptionPen.setStrokeWidth(0.0f);
        // No colour is set, so the pen keeps Paint's default black. setAlpha(20) makes it about 8%
        // opaque (20 of 255).
        priceWaterMarkCaptionPen.setAlpha(20);
            priceWaterMarkCaptionPen.setTextSize(context.getResources().getDimensionPixelSize(R.dimen._24dp));
        return priceWaterMarkCaptionPen;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setLabelFormat(String labelFormat) {
        this.labelFormat = labelFormat;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setUpDownColors(int upcolor, int downcolor) {
        upColor = upcolor;
        downColor = downcolor;
    }

    /**
     * Sets both directions to one colour, so up and down values draw alike.
     */
    public void setUpDownColors(int color) {
        upColor = color;
        downColor = color;
    }
}
