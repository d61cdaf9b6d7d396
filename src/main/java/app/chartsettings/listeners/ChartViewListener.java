/*
 * Mirrors one toggle into the activity's chartViewState field, which SaveSettingsListener later
 * writes under the chartView key; nothing is stored before that click handler runs.
 */
package app.chartsettings.listeners;

import android.widget.CompoundButton;

import com.renbevel.espressomobile.chartEngine.chartsettings.controller.ChartSettingsActivityNew;

public final class ChartViewListener implements CompoundButton.OnCheckedChangeListener {
    public final ChartSettingsActivityNew activity;

    public ChartViewListener(ChartSettingsActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton,
                                       boolean b) {
        // Unlike the other toggles here, checked gives 1 and unchecked gives 0.
        if (b) {
            activity.chartViewState = 1;
        } else {
            activity.chartViewState = 0;
        }

    }
}
