/*
 * Static chart utilities: number formatting, Fibonacci level presets, per-exchange limits, touch
 * hit testing against a line segment, and dialog window sizing. The shared instance carries the
 * mutable state: an exchange-limit map filled in the constructor from getExchangeLimit, and the
 * left and right extension flags that applyExtensions copies onto every line of a retracement
 * tool. formatCompactNumber builds on formatNumber and StringHelper.formatAppend, and toFloatValue
 * rounds by going through formatNumber's text.
 */
package app.chart;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import app.settings.model.ValueFlagPair;
import ipo.ui.StringHelper;

import com.renbevel.espressomobile.chartEngine.tools.AbstractTool;
import com.renbevel.espressomobile.chartEngine.tools.Line;
import com.renbevel.espressomobile.chartEngine.tools.RetracementLine;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public final class ChartUtils {

    public static String defaultColor = "white";
    public int tickCount;
    public int levelCount;
    public String label;
    public static boolean highlightEnabled;

    /**
     * Shared instance; applyExtensions reads its leftExtended and rightExtended flags.
     */
    public static final ChartUtils instance = new ChartUtils();

    public HashMap<Exchanges, Integer> exchangeLimits = new HashMap<>();
    public int pageIndex;

    /**
     * By default retracement lines extend to the right only; only the values on instance reach the
     * tools.
     */
    public boolean rightExtended = true;
    public boolean leftExtended = false;

    /**
     * Caches getExchangeLimit for nine exchanges; any other exchange has no entry, so looking it
     * up in the map returns null rather than 0.
     */
    public ChartUtils() {
        exchangeLimits.put(Exchanges.NC, getExchangeLimit(Exchanges.NC));
        exchangeLimits.put(Exchanges.BC, getExchangeLimit(Exchanges.BC));
        exchangeLimits.put(Exchanges.BF, getExchangeLimit(Exchanges.BF));
        exchangeLimits.put(Exchanges.NF, getExchangeLimit(Exchanges.NF));
        exchangeLimits.put(Exchanges.RN, getExchangeLimit(Exchanges.RN));
        exchangeLimits.put(Exchanges.RM, getExchangeLimit(Exchanges.RM));
        exchangeLimits.put(Exchanges.RB, getExchangeLimit(Exchanges.RB));
        exchangeLimits.put(Exchanges.MX, getExchangeLimit(Exchanges.MX));
        exchangeLimits.put(Exchanges.NX, getExchangeLimit(Exchanges.NX));
    }

    /** Shades the background between the lines of a Fibonacci time zone tool, or stops it. */
    public void setBackgroundColor(AbstractTool tool, boolean shaded) {
        // Any other tool type is left unchanged.
        if (tool instanceof com.renbevel.espressomobile.chartEngine.tools.FibTimeZoneTool) {
            ((com.renbevel.espressomobile.chartEngine.tools.FibTimeZoneTool) tool).isBackground = shaded;
        }
    }

    /** Screen density of the context's display, 1 for a 160 dpi screen. */
    public float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Rounds by printing and reparsing: toFloatValue(3.14159f, 2) gives "3.14" and then 3.14f. pos
     * must be 2 or 4, because formatNumber returns empty text for other values and Float.valueOf
     * cannot parse it.
     */
    public static float toFloatValue(float d, int pos) {
        String x = formatNumber(d, pos);
        return Float.valueOf(x);
    }

    /**
     * Only precisions 2 and 4 have a pattern; any other value leaves the format empty, so the
     * result is an empty string. Locale.US keeps the decimal separator a dot whatever the device
     * locale.
     */
    public static String formatNumber(float number, int precide) {
        String precise = "";
        switch (precide) {
            case 2:
                precise = "%.2f";
                break;
            case 4:
                precise = "%.4f";
                break;
        }
        return String.format(Locale.US, precise, number);
    }

    public static int computeTextSizeSp(final Context context) {

        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Scales 13 by the physical horizontal dpi over 160 rather than by the density bucket: an
        // xdpi of 320 gives 26.
        return Math.round(13 * (metrics.xdpi / 160f));
    }

    public static String formatExchangeLabel(Exchanges exchanges, String scripCode, Period period, float decimalPrecision) {

        // The result is the short name, a colon, the scrip code, then the period text and the
        // precision separated by spaces, with a trailing space; the float precision prints as,
        // say, 2.0.
        return Exchanges.getExchangeShort(exchanges.getValue()) + ":" + scripCode + " " + period.toString() + " " + decimalPrecision + " ";
    }

    /**
     * Returns a new list of ValueFlagPair levels, each flagged true, in a fixed order per tool;
     * the arc set runs downward from 161.8 to 61.8. Tool types without a case get an empty list.
     */
    public static ArrayList buildFibonacciLevels(ToolType type) {
        ArrayList levels = new ArrayList();
        switch (type) {
            case RETRACEMENT_LINE:
                levels.clear();
                levels.add(new ValueFlagPair(0.0f, true));
                levels.add(new ValueFlagPair(23.6f, true));
                levels.add(new ValueFlagPair(38.2f, true));
                levels.add(new ValueFlagPair(50.0f, true));
                levels.add(new ValueFlagPair(61.8f, true));
                levels.add(new ValueFlagPair(100.0f, true));
                levels.add(new ValueFlagPair(161.8f, true));
                levels.add(new ValueFlagPair(261.8f, true));
                break;
            case FIBONACCI_ARC:
                levels.clear();
                levels.add(new ValueFlagPair(161.8f, true));
                levels.add(new ValueFlagPair(100.0f, true));
                levels.add(new ValueFlagPair(61.8f, true));
                break;
            case FIBONACCI_EXTENSION:
                levels.clear();
                levels.add(new ValueFlagPair(61.8f, true));
                levels.add(new ValueFlagPair(100f, true));
                levels.add(new ValueFlagPair(138.2f, true));
                levels.add(new ValueFlagPair(161.8f, true));

                break;
            case FIB_TIME_ZONE:
                levels.clear();
                levels.add(new ValueFlagPair(0.0f, true));
                levels.add(new ValueFlagPair(1f, true));
                levels.add(new ValueFlagPair(2f, true));
                levels.add(new ValueFlagPair(3f, true));
                levels.add(new ValueFlagPair(5f, true));
                levels.add(new ValueFlagPair(8f, true));

                break;
        }

        return levels;

    }


    /**
     * NC, BC, BF and NF give 555; RN, RM, RB, MX and NX give 540; any other exchange gives 0.
     */
    public static int getExchangeLimit(Exchanges name) {
        int limit = 0;
        switch (name) {
            case NC:
                limit = 555;
                break;
            case BC:
                limit = 555;
                break;
            case BF:
                limit = 555;
                break;
            case NF:
                limit = 555;
                break;
            case RN:
                limit = 540;
                break;
            case RM:
                limit = 540;
                break;
            case RB:
                limit = 540;
                break;
            case MX:
                limit = 540;
                break;
            case NX:
                limit = 540;
                break;
        }

        return limit;
    }

    /**
     * Joins lines with their terminators dropped, so "a\nb" becomes "ab", decoding with the
     * platform default charset. Any exception is swallowed and the text read so far is returned.
     * Closing the reader in finally also closes the given stream.
     */
    public static String readStream(InputStream is) {
        StringBuilder sb = new StringBuilder();
        BufferedReader r = null;
        try {
            r = new BufferedReader(new InputStreamReader(is));
            for (String line = r.readLine(); line != null; line = r.readLine()) {
                sb.append(line);
            }
        } catch (IOException e) {

        } catch (Exception e) {

        } finally {
            if (r != null) {
                try {
                    r.close();
                } catch (Exception e) {
                }
            }
        }
        return sb.toString();
    }


    /**
     * Bands by size with two decimals: 25,000,000 gives "2.50Cr", 2,500,000 gives "25.00Lk" and
     * 1,500 gives "1.50K". Zero and negative counts give "0.00". The division is done in float, so
     * very large counts lose precision.
     */
    public static String formatCompactNumber(long count) {
        String formattedCount = "";
        if (count >= 10000000f) {
            StringBuilder cr = new StringBuilder();
            formattedCount = StringHelper.formatAppend(Locale.US, "%.2f", new Object[]{count / 10000000f}, cr, "Cr");
        } else if (count >= 100000f) {
            formattedCount = formatNumber((count / 100000f), 2) + "Lk";
        }

        else if (count >= 1000) {
            formattedCount = formatNumber((count / 1000f), 2) + "K";
        }

        else if (count > 0f) {
            // Counts from 1 to 999 are shown as whole numbers.
            formattedCount = String.valueOf(count);
        } else formattedCount = "0.00";

        return formattedCount;
    }

    public static boolean isPointNearLine(Point startPoint, Point endPoint, Point touchPoint, float selectedRadius) {

        // The bounding-box margin is half the selection radius, but never less than 20 pixels; a
        // radius of 60 gives 30.
        float halfChartEngineMagin = (float) Math.max(selectedRadius / 2, 20);

        // Touches outside the segment's bounding box, grown by that margin, miss, so points on the
        // line beyond either end are rejected.
        if (touchPoint.x < Math.min(startPoint.x, endPoint.x) - halfChartEngineMagin || touchPoint.x > Math.max(startPoint.x, endPoint.x) + halfChartEngineMagin || touchPoint.y < Math.min(startPoint.y, endPoint.y) - halfChartEngineMagin
                || touchPoint.y > Math
                .max(startPoint.y, endPoint.y) + halfChartEngineMagin) {
            return false;
        } else if (startPoint.x == endPoint.x && Math.abs(startPoint.x - touchPoint.x) < 40) {
            return true;
        } else if (startPoint.y == endPoint.y && Math.abs(startPoint.y - touchPoint.y) < 40) {
            return true;
        } else {
            // vertical distance between the touch point and the line through both points
            float slope = (float) (endPoint.y - startPoint.y) / (endPoint.x - startPoint.x);
            float intercept = startPoint.y - startPoint.x * slope;
            // The tolerance is measured vertically, not perpendicular to the line. With start
            // (0,0), end (100,100) and touch (50,80), the box check passes and |80 - 50| = 30 <
            // 40, so the result is true.
            if (Math.abs(touchPoint.y - (slope * touchPoint.x + intercept)) < 40) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Only retracement tools change. Each Fibonacci level's value is the key that finds its Line
     * in tools, and that line takes the shared instance's extension flags. Any exception, such as
     * a failed lookup or cast, is swallowed, and lines already updated stay changed.
     */
    public static void applyExtensions(AbstractTool tool) {
        try {
            if (tool.toolType == ToolType.RETRACEMENT_LINE) {

                final RetracementLine rl;
                rl = (RetracementLine) tool;
                int l = 0;

                while (l < rl.fibonaciseries.size()) {
                    final Line linel;
                    linel = (Line) rl.tools.get(rl.fibonaciseries.get(l).value);

                    linel.isLeftExtended = instance.leftExtended;
                    linel.isRightExtended = instance.rightExtended;

                    l++;
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Centres the window at 70% of the screen width. The height is size times the screen height,
     * capped at 80%. On a 2000-pixel screen, size 1 gives 2000, which is capped to 1600, and size
     * 0 gives 0, so any size of 1 or more hits the cap.
     */
    public static void sizeDialogWindow(int size, Window window, Context context) {
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int height_Int = metrics.heightPixels;
        int height = size * height_Int;
        int max_Height = (int) (0.8f * height_Int);

        int width = (int) (0.70f * (float) metrics.widthPixels);
        windowParams.width = width;
        if (height > max_Height)
            windowParams.height = max_Height;
        else
            windowParams.height = height;
        window.setAttributes(windowParams);
    }
}
