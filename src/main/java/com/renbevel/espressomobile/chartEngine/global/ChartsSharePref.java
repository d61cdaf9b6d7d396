package com.renbevel.espressomobile.chartEngine.global;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import app.chart2.Instrument;

/**
 * The chart's saved preferences: interval and day count, price (chart) type, the recent tick-size
 * menu, the selected menu positions, the double-tap hint flag and the general chart settings
 * (grid, volume...). Creating one binds the static chart-settings store to the app's context.
 */
public final class ChartsSharePref {

    private static SharedPreferences chartSettingsPrefs;

    public SharedPreferences periodPrefs;
    public SharedPreferences priceTypePrefs;
    public SharedPreferences tickSizePrefs;
    public SharedPreferences doubleTapOpenToastPrefs;

    public ChartsSharePref(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        periodPrefs = app.getSharedPreferences("chart_period_prefs", Context.MODE_PRIVATE);
        priceTypePrefs = app.getSharedPreferences("chart_price_type_prefs", Context.MODE_PRIVATE);
        tickSizePrefs = app.getSharedPreferences("chart_tick_size_prefs", Context.MODE_PRIVATE);
        doubleTapOpenToastPrefs = app.getSharedPreferences("chart_double_tap_prefs", Context.MODE_PRIVATE);
        chartSettingsPrefs = app.getSharedPreferences("chart_settings_prefs", Context.MODE_PRIVATE);
    }

    /** Saves the day count and the interval name read back by ChartState. */
    public void saveChartPeriod(int days, String periodName) {
        periodPrefs.edit().putInt("chart_no_days", days).putString("chart_period", periodName).apply();
    }

    public void savePriceType(String priceType) {
        priceTypePrefs.edit().putString("price_type", priceType).apply();
    }

    /** The recent tick sizes of the interval menu, or null when none were saved. */
    public ArrayList<Instrument> loadTickSizes() {
        String json = tickSizePrefs.getString("tick_sizes", null);
        if (json == null) {
            return null;
        }
        Type type = new TypeToken<ArrayList<Instrument>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    public void saveTickSizes(ArrayList<Instrument> tickSizes) {
        tickSizePrefs.edit().putString("tick_sizes", new Gson().toJson(tickSizes)).apply();
    }

    /** Element 0 is the chart type position and element 1 the tick size position (default 2, 1). */
    public Vector<Integer> loadSelectedPosition() {
        Vector<Integer> positions = new Vector<>();
        positions.add(tickSizePrefs.getInt("chart_type_position", 2));
        positions.add(tickSizePrefs.getInt("tick_size_position", 1));
        return positions;
    }

    public void saveSelectedPosition(int chartTypePosition, int tickSizePosition) {
        tickSizePrefs.edit().putInt("chart_type_position", chartTypePosition)
                .putInt("tick_size_position", tickSizePosition).apply();
    }

    /**
     * The general chart settings ("gridVisibility", "volumeVisibility"...) as saved; an empty map
     * when none were saved, and null before any ChartsSharePref was created.
     */
    public static HashMap<String, String> loadChartSettings() {
        if (chartSettingsPrefs == null) {
            return null;
        }
        String json = chartSettingsPrefs.getString("chart_settings", null);
        HashMap<String, String> settings = json == null ? null
                : new Gson().<HashMap<String, String>>fromJson(json, new TypeToken<HashMap<String, String>>() {
        }.getType());
        return settings == null ? new HashMap<String, String>() : settings;
    }

    public static void saveChartSettings(HashMap<String, String> settings) {
        if (chartSettingsPrefs != null) {
            chartSettingsPrefs.edit().putString("chart_settings", new Gson().toJson(settings)).apply();
        }
    }
}
