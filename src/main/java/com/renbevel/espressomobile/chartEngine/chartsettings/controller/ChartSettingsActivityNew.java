/*
 * Shows the general chart settings as switches and hands each change to a separate listener class
 * that is given this activity. onCreate first creates a ChartsSharePref, which binds the static
 * settings store, then copies the saved map into settingsMap, reads each state from it with a
 * default, and checks each switch from its state before attaching its listener. The states and
 * settingsMap are public fields, so those listeners can reach them.
 */
package com.renbevel.espressomobile.chartEngine.chartsettings.controller;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.chartEngine.global.ChartsSharePref;

import java.util.HashMap;

import app.chartsettings.listeners.CancelListener;
import app.chartsettings.listeners.ChartViewListener;
import app.chartsettings.listeners.DaySeparatorListener;
import app.chartsettings.listeners.GridVisibilityListener;
import app.chartsettings.listeners.OpenDisclaimerListener;
import app.chartsettings.listeners.SaveSettingsListener;
import app.chartsettings.listeners.VolumePlusVisibilityListener;
import app.chartsettings.listeners.VolumeVisibilityListener;

/**
 * General chart settings: volume, volume plus, grid, day separator and chart view switches. A
 * shown volume, volume plus, grid or separator is stored as 0 and a hidden one as 1; the chart
 * view switch stores 1 when on. Save stores them in the chart settings and returns RESULT_OK;
 * cancel returns RESULT_CANCELED and keeps the stored settings.
 */
public class ChartSettingsActivityNew extends AppCompatActivity {

    public ChartsSharePref chartsSharePref;
    public HashMap<String, String> settingsMap = new HashMap<>();
    /**
     * Defaults to 0 (shown) when nothing is stored, as do the grid and separator states.
     */
    public int volumeState;
    /**
     * Unlike the other visibility states, this one defaults to 1, so volume plus starts hidden
     * when nothing is stored.
     */
    public int volumePlusState = 1;
    public int gridState;
    /**
     * 0 means the chart view switch is off; it is the only state where 1 checks the switch.
     */
    public int chartViewState;
    public int daySeparatorState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart_settings);
        // Must come before loadChartSettings, which returns null while no ChartsSharePref has
        // bound the static store.
        chartsSharePref = new ChartsSharePref(this);
        HashMap<String, String> saved = ChartsSharePref.loadChartSettings();
        if (saved != null) {
            settingsMap.putAll(saved);
        }
        // Each stored call passes the field's own initial value as the fallback, so a missing key
        // keeps the defaults set above.
        volumeState = stored("volumeVisibility", volumeState);
        volumePlusState = stored("volumePlusVisibility", volumePlusState);
        gridState = stored("gridVisibility", gridState);
        chartViewState = stored("chartView", chartViewState);
        daySeparatorState = stored("daySeperatorVisibility", daySeparatorState);

        bind(R.id.switchVolume, volumeState == 0, new VolumeVisibilityListener(this));
        bind(R.id.switchVolumePlus, volumePlusState == 0, new VolumePlusVisibilityListener(this));
        bind(R.id.switchGrid, gridState == 0, new GridVisibilityListener(this));
        bind(R.id.switchChartView, chartViewState == 1, new ChartViewListener(this));
        bind(R.id.switchDaySeparator, daySeparatorState == 0, new DaySeparatorListener(this));
        findViewById(R.id.btnSaveSettings).setOnClickListener(new SaveSettingsListener(this));
        findViewById(R.id.btnCancelSettings).setOnClickListener(new CancelListener(this));
        findViewById(R.id.txtChartDisclaimer).setOnClickListener(new OpenDisclaimerListener(this));
    }

    /**
     * Returns the stored value parsed as an int, e.g. "1" gives 1, and the fallback for a missing
     * key or for text that does not parse, e.g. "x". A key mapped to null also falls back, because
     * Integer.parseInt(null) throws NumberFormatException.
     */
    private int stored(String key, int fallback) {
        try {
            return settingsMap.containsKey(key) ? Integer.parseInt(settingsMap.get(key)) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private void bind(int id, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        CompoundButton button = findViewById(id);
        // The switch is checked before its listener is attached, so setting the initial state does
        // not run the listener.
        button.setChecked(checked);
        button.setOnCheckedChangeListener(listener);
    }
}
