package util;

import android.widget.TextView;

import com.renbevel.espressomobile.chartEngine.study.params.Parameters;

import java.util.List;

import app.core.AppUtils;

/**
 * Small helpers shared by many screens: study parameters read as numbers, texts and feed URLs
 * put together from parts, list entries, and prices shown with a set number of digits.
 */
public final class ParamReader {
    /**
     * A study parameter as an int; the value may be stored as a number or as its text.
     */
    public static int readInt(Parameters params, String key) {
        return Integer.parseInt(params.GetValue(key).toString());
    }

    public static int getInt(Parameters params, String key) {
        return readInt(params, key);
    }

    public static String concat(String text, Object value) {
        return text + value;
    }

    public static String buildMessage(String text, Object value) {
        return text + value;
    }

    public static String append(String text, char c) {
        return text + c;
    }

    public static String wrapInParens(String text, char c) {
        return text + c;
    }

    public static StringBuilder appendChar(Object text, char c) {
        return new StringBuilder().append(text).append(c);
    }

    /**
     * A feed URL prefix: base, key, separator and length one after the other, for the caller to
     * append the rest to.
     */
    public static StringBuilder concat(String base, Object key, String separator, Object length) {
        return new StringBuilder(base).append(key).append(separator).append(length);
    }

    public static StringBuilder buildUrl(String base, Object key, String separator, Object length) {
        return concat(base, key, separator, length);
    }

    public static StringBuilder buildFeedUrl(String base, Object key, String separator, Object length) {
        return concat(base, key, separator, length);
    }

    public static StringBuilder buildPath(String base, Object key, String separator, Object length) {
        return concat(base, key, separator, length);
    }

    public static StringBuilder buildFeedPath(String base, Object key, String separator, Object length) {
        return concat(base, key, separator, length);
    }

    public static StringBuilder startBuilder(String base, Object key, String separator, Object length) {
        return concat(base, key, separator, length);
    }

    public static StringBuilder join(String base, Object key, String separator, Object length) {
        return concat(base, key, separator, length);
    }

    public static Object getItem(List<?> list, int index) {
        return list.get(index);
    }

    /**
     * The entry n places from the end: 1 is the last one.
     */
    public static Object getFromEnd(List<?> list, int n) {
        return list.get(list.size() - n);
    }

    public static void setPriceText(AppUtils utils, double value, int digits, TextView view) {
        view.setText(utils.formatFloatDigits((float) value, digits));
    }

    public static void setFormattedValue(AppUtils utils, double value, int digits, TextView view) {
        setPriceText(utils, value, digits, view);
    }
}
