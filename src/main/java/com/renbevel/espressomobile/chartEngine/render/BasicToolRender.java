/*
 * Holds the colour, stroke widths and label colour, size and format for one drawing tool, and
 * builds the Paints that draw the tool and its labels. Values come either from a Parameters object
 * or, when none is given, from the toolrender JSON resource for the current theme. The JSON entry
 * is matched by the tool type's enum name. Failures fall back to LoadDefaulColor. The pen getters
 * read the public fields on each call and scale stroke widths by the screen density.
 */
package com.renbevel.espressomobile.chartEngine.render;

import app.chart.ChartUtils;
import app.chart.ToolType;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.chartEngine.study.params.Parameters;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import fonts.FontLoader;

public class BasicToolRender {

    private final String TAG_TOOLS = "toolrenders";
    private final String LOG_TAG = getClass().getSimpleName();
    public int toolColor;
    public String labelFormat;
    public float strokeWidth, strokeWidthAtSelection;
    /**
     * defaultColor records the tool's starting colour separately from toolColor, which the
     * parameters may override.
     */
    public int labelColor, defaultColor;

    public float labelTextSize;

    public BasicToolRender(Context context, ToolType toolType, Parameters param) {
        try {
            // With no saved parameters, the tool is configured entirely from the JSON resource.
            if (param == null) {
                getObject(context, toolType);

            } else {
                // When the parameters carry no default colour, it is looked up in the JSON. That
                // lookup also sets toolColor, but toolColor is overwritten from the parameters
                // just after, so only defaultColor keeps the JSON value.
                if (param.GetValue("default_toolcolor")!= null) {
                    // Colours are stored as numeric text and parsed through double before
                    // truncating to int. "4.294967E9" would clamp to Integer.MAX_VALUE.
                    defaultColor = (int) Double.parseDouble(param.GetValue("default_toolcolor").toString());
                } else {
                    try {
                        int resId = R.raw.toolrender_white;
                        if (ChartUtils.defaultColor.equals("black")) {
                            resId = R.raw.toolrender_black;
                        } else if (ChartUtils.defaultColor.equals("white")) {
                            resId = R.raw.toolrender_white;
                        }
                        InputStream reader = context.getResources().openRawResource(resId);
                        // readStream closes the stream once it is read.
                        JSONObject object = new JSONObject(ChartUtils.readStream(reader));
                        JSONArray rendersArray = object.getJSONArray(TAG_TOOLS);
                        for (int arrIdx = 0; arrIdx < rendersArray.length(); arrIdx++) {
                            JSONObject jsonObj = rendersArray.getJSONObject(arrIdx);
                            if (jsonObj.getString("tooltype").compareTo(toolType.name()) == 0) {
                                defaultColor = toolColor = Color.parseColor(jsonObj.getString("toolcolor"));
                                break;
                            }
                        }
                    } catch (Exception e) {
                        // A failed lookup applies the fixed defaults. Execution then continues,
                        // and the parameter values below overwrite most of them.
                        LoadDefaultColorPrivately();
                        e.getMessage();
                    }
                }
                toolColor = (int) Double.parseDouble(param.GetValue("toolcolor").toString());
                // Stroke widths are truncated to whole numbers before being stored as floats:
                // "2.7" becomes 2.0. labelTextSize keeps its fraction.
                strokeWidth = (int) Float.parseFloat(param.GetValue("strokewidth").toString());
                strokeWidthAtSelection = (int) Float.parseFloat(param.GetValue("strokewidthatselection").toString());
                labelColor = (int) Double.parseDouble(param.GetValue("labelcolor").toString());
                labelTextSize = Float.parseFloat(param.GetValue("labeltextsize").toString());
                labelFormat = param.GetValue("labelformat").toString();
            }

        } catch (Exception e) {
            // Any failure while reading parameters lands here. Fields already set from the
            // parameters stay, and LoadDefaulColor overwrites only the five it covers.
            LoadDefaultColorPrivately();
            e.getMessage();
        }
    }
    private void LoadDefaultColorPrivately() {
        LoadDefaulColor();
    }

    public BasicToolRender(Context context, ToolType toolType) {
        getObject(context, toolType);
    }

    private void getObject(Context context, ToolType toolType) {
        try {
            // Starts with the light resource, so any theme name other than "black" or "white" also
            // reads it.
            int resId = R.raw.toolrender_white;
            if (ChartUtils.defaultColor.equals("black"))
                resId = R.raw.toolrender_black;
            else if (ChartUtils.defaultColor.equals("white"))
                resId = R.raw.toolrender_white;

            InputStream reader = context.getResources().openRawResource(resId);
            // readStream closes the stream once it is read.
            JSONObject object = new JSONObject(ChartUtils.readStream(reader));
            JSONArray rendersArray = object.getJSONArray(TAG_TOOLS);

            // Takes the first entry whose tooltype equals toolType.name() exactly. If none
            // matches, the method returns with every field still at Java's defaults: colours and
            // widths 0, labelFormat null.
            for (int arrIdx = 0; arrIdx < rendersArray.length(); arrIdx++) {
                JSONObject jsonObj = rendersArray.getJSONObject(arrIdx);
                if (jsonObj.getString("tooltype").compareTo(toolType.name()) == 0) {
                    defaultColor = toolColor = Color.parseColor(jsonObj.getString("toolcolor"));
                    labelColor = Color.parseColor(jsonObj.getString("labelcolor"));
                    strokeWidthAtSelection = (float) jsonObj.getDouble("strokewidthatselection");
                    strokeWidth = (float) jsonObj.getDouble("strokewidth");
                    labelFormat = jsonObj.getString("labelformat");
                    labelTextSize = (float) jsonObj.getDouble(
                            "labeltextsize");
                    return;
                }
            }
        } catch (Exception ee) {
            LoadDefaultColorPrivately();
            ee.getMessage();
        }
    }
    /**
     * Leaves strokeWidth and defaultColor untouched, so they keep any value set before the
     * failure, or 0.
     */
    public void LoadDefaulColor() {
        labelColor = Color.WHITE;
        toolColor = Color.YELLOW;
        strokeWidthAtSelection = 5;
        labelFormat = "%2.2f";
        labelTextSize = 24f;
    }

    public Paint getPenForLabel(Context context) {
        Paint pen = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        pen.setTypeface(FontLoader.loadTypeface(context, "fonts/Roboto-Regular.ttf"));
        pen.setColor(labelColor);
        pen.setStyle(Paint.Style.FILL_AND_STROKE);
        pen.setStrokeWidth(1.0f);
        pen.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.ten_sp));
        return pen;
    }

    public Paint getPenForLabeldashline(Context context,boolean selected) {
        // A plain Paint with no anti-alias flag. The width is multiplied by the density from
        // ChartUtils: strokeWidth 2 at density 3 gives 6, and strokeWidthAtSelection is used
        // instead when selected is true. Dashes are 5 on, 5 off.
        Paint pen = new Paint();
        pen.setColor(toolColor);
        pen.setStrokeWidth(((selected) ? strokeWidthAtSelection : strokeWidth) * ChartUtils.instance.getDensity(context));
        pen.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.nine_sp));
        pen.setStyle(Paint.Style.STROKE);
        pen.setPathEffect(new android.graphics.DashPathEffect(new float[]{5, 5}, 0));
        return pen;
    }

    public Paint getPenForToolDrawing(Context context,boolean selected) {
        Paint pen = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        pen.setColor(toolColor);
        pen.setStyle(Paint.Style.FILL_AND_STROKE);
        pen.setTypeface(FontLoader.loadTypeface(context, "fonts/Roboto-Regular.ttf"));
        pen.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.ten_sp));
        // Same width rule as the dashed pen: a selected tool uses strokeWidthAtSelection, scaled
        // by density.
        pen.setStrokeWidth(((selected) ? strokeWidthAtSelection : strokeWidth) * ChartUtils.instance.getDensity(context));
        return pen;
    }

    /**
     * Rounds to at most two decimals, so 3.14159 becomes 3.14. The format always uses the '.'
     * separator that Float.valueOf expects.
     */
    public float roundTwoDecimals(float d) {
        // Locale.US fixes '.' as the decimal separator. DecimalFormat rounds half-even by default,
        // so 0.125f formats as "0.12". "#.##" drops trailing zeros, so 2.50f gives "2.5".
        DecimalFormat twoDForm = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        return Float.valueOf(twoDForm.format(d));
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

}
