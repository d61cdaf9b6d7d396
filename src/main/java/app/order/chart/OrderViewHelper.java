/*
 * Small static helpers that fill maps, lists and order text views for the chart order screens.
 */
package app.order.chart;

import app.core.AppUtils;

import app.model.LabeledCount;

import com.renbevel.genericmodule.customViews.CustomTextView;

import java.util.ArrayList;
import java.util.HashMap;

public final class OrderViewHelper {

    /**
     * The first character is stored under key, then value1 under key1, and so on; if a key is
     * repeated, the later value wins.
     */
    public static void putCharEntries(char value, HashMap map, String key, char value1, String key1, char value2, String key2, char value3, String key3) {
        map.put(key, value);
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
    }

    /**
     * digits sets the precision; the confirmation screen passes 4 for currency prices and 2 for
     * all others.
     */
    public static void setFormattedText(AppUtils utils, float value, int digits, final CustomTextView view) {
        final String formatted = utils.formatFloatDigits(value, digits);
        view.setText(formatted);
    }

    public static void addEntry(String key, int value, final ArrayList list) {
        list.add(new LabeledCount(key, value));
    }
}
