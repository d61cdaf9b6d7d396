/*
 * Commits the states set by the toggle listeners: rebuilds the activity's shared settings map from
 * five fields, saves it through chartsSharePref, then finishes with RESULT_OK.
 */
package app.chartsettings.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.renbevel.espressomobile.chartEngine.chartsettings.controller.ChartSettingsActivityNew;

public final class SaveSettingsListener implements View.OnClickListener{

    public final ChartSettingsActivityNew activity;

    public SaveSettingsListener(ChartSettingsActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clearing first leaves only these five keys in the map, dropping entries from any earlier
        // build.
        activity.settingsMap.clear();
        activity.settingsMap.put("volumeVisibility", String.valueOf(activity.volumeState));
        activity.settingsMap.put("volumePlusVisibility", String.valueOf(activity.volumePlusState));
        activity.settingsMap.put("gridVisibility", String.valueOf(activity.gridState));
        activity.settingsMap.put("chartView", String.valueOf(activity.chartViewState));
        activity.settingsMap.put("daySeperatorVisibility", String.valueOf(activity.daySeparatorState));

        // Saving happens before finish, so the caller sees RESULT_OK only after the write call
        // returns.
        activity.chartsSharePref.saveChartSettings(activity.settingsMap);

        Intent intent = new Intent();
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
