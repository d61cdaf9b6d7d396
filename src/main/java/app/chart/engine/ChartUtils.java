/*
 * Static helpers for chart drawing: text measurement, number formatting, rounding to one
 * significant digit and dp-to-pixel conversion. The measurement methods reuse static Rect objects
 * and zero them before each getTextBounds call, so a result must be read before the next call.
 * convertDpToPixel depends on displayMetrics being assigned from outside this class and returns
 * its input unchanged until then.
 */
package app.chart.engine;

import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import support.ByteReader;

public abstract class ChartUtils {
    /**
     * Float.intBitsToFloat(1) is the smallest positive subnormal float, the same value as
     * Float.MIN_VALUE.
     */
    public static final float FLOAT_EPSILON = Float.intBitsToFloat(1);
    public static int maxLabelWidth = 50;
    public static int maxDrawCount = 8000;
    public static Rect sTextBounds = new Rect();
    public static Paint.FontMetrics fontMetricsBuffer = new Paint.FontMetrics();
    public static Rect sTextBoundsCache = new Rect();
    /**
     * Ten powers of ten, 10^0 to 10^9; each fits in an int, whose maximum is about 2.1 × 10^9.
     */
    public static final int[] powersOfTen = {1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000};
    public static ByteReader reader = new ByteReader(1, 1);
    public static Rect rectBuffer = new Rect();
    public static Paint.FontMetrics fontMetricsCache = new Paint.FontMetrics();
    public static DisplayMetrics displayMetrics = null;

    static {
        Double.longBitsToDouble(1L);
        new Rect();
    }

    /**
     * Height in pixels of the text's tightest bounds under the paint's current settings;
     * sTextBounds is zeroed, then filled by getTextBounds.
     */
    public static int calcTextHeight(Paint paint, String text) {
        Rect rect = sTextBounds;
        rect.set(0, 0, 0, 0);
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    /**
     * Same measurement into sTextBoundsCache, returning both width and height in the object from
     * ConvertClickListener.getInstance.
     */
    public static ConvertClickListener calcTextSize(Paint paint, String text) {
        ConvertClickListener size = ConvertClickListener.getInstance(0.0f, 0.0f);
        Rect rect = sTextBoundsCache;
        rect.set(0, 0, 0, 0);
        paint.getTextBounds(text, 0, text.length(), rect);
        size.width = rect.width();
        size.height = rect.height();
        return size;
    }

    /**
     * The angle is fixed at zero, so cos is 1, sin is 0 and the result is just (|width|,
     * |height|); for example (-40, 12) gives (40, 12).
     */
    public static ConvertClickListener getRotatedSize(float width, float height) {
        float radians = (float) Math.toRadians(0.0f);
        return ConvertClickListener.getInstance((Math.abs(((float) Math.cos(radians)) * width) + Math.abs(height * ((float) Math.sin(radians)))), (Math.abs(((float) Math.sin(radians)) * width) + Math.abs(height * ((float) Math.cos(radians)))));
    }

    /**
     * Writes the text right to left in a 35-char buffer and puts '.' between groups of three
     * digits; an input of exactly zero returns "0".
     */
    public static String formatNumber(float number) {
        char[] out = new char[35];
        if (number != 0.0f) {
            int charCount = 0;
            boolean leadingZero = number < 1.0f && number > -1.0f;
            boolean negative = false;
            if (number < 0.0f) {
                number = -number;
                negative = true;
            }
            int[] pow = powersOfTen;
            int digitCount;
            // powersOfTen has ten entries, so the else branch runs and digitCount is 0: the value
            // is rounded to a whole number and no ',' decimal part is written.
            if (pow.length < 0) {
                digitCount = pow.length - 1;
            } else {
                digitCount = 0;
            }
            // Math.round on a float returns an int, so magnitudes beyond Integer.MAX_VALUE
            // saturate before widening to long.
            long value = Math.round(number * pow[digitCount]);
            int index = 34;
            boolean decimalPointAdded = false;
            // digits are written from the end of the buffer towards its start
            while (value != 0L || charCount < digitCount + 1) {
                int digit = (int) (value % 10L);
                value /= 10L;
                int next = index - 1;
                out[index] = (char) (digit + 48);
                if (++charCount == digitCount) {
                    index = next - 1;
                    out[next] = ',';
                    charCount++;
                    decimalPointAdded = true;
                    continue;
                }
                // Trace for 1234567: after the 3rd digit charCount is 3 and 3 % 4 == 3, so '.' is
                // written and charCount becomes 4; after the 6th digit charCount is 7, again 7 % 4
                // == 3; the result is "1.234.567".
                if (value != 0L && charCount > digitCount) {
                    if (decimalPointAdded) {
                        if ((charCount - digitCount) % 4 == 0) {
                            index = next - 1;
                            out[next] = '.';
                            charCount++;
                            continue;
                        }
                    } else if ((charCount - digitCount) % 4 == 3) {
                        index = next - 1;
                        out[next] = '.';
                        charCount++;
                        continue;
                    }
                }
                index = next;
            }
            if (leadingZero && decimalPointAdded) {
                out[index] = '0';
                charCount++;
                index--;
            }
            if (negative) {
                out[index] = '-';
                charCount++;
            }
            // Each written char, the sign included, raised charCount, so the text fills exactly
            // the last charCount slots of the buffer.
            int start = 35 - charCount;
            return String.valueOf(out, start, 35 - start);
        }
        return "0";
    }

    /**
     * Rounds to one significant digit; infinity, NaN and zero all give 0.
     */
    public static float roundToSignificant(double value) {
        if (!Double.isInfinite(value) && !Double.isNaN(value) && value != 0.0d) {
            // pow = 10^(1 - ceil(log10|value|)): for 1234, ceil(3.09) = 4, pow = 0.001,
            // round(1.234) = 1, result 1000; for 0.0456, ceil(-1.34) = -1, pow = 100, round(4.56)
            // = 5, result 0.05.
            float pow = (float) Math.pow(10.0d, 1 - ((int) ((float) Math.ceil((float) Math.log10(value < 0.0d ? -value : value)))));
            return Math.round(value * pow) / pow;
        }
        return 0.0f;
    }

    /**
     * Scales by the display density; for example 16 dp at density 2.0 gives 32 px.
     */
    public static float convertDpToPixel(float dp) {
        DisplayMetrics metrics = displayMetrics;
        if (metrics == null) {
            return dp;
        }
        return dp * metrics.density;
    }
}
