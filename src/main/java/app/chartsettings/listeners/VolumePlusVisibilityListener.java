/*
 * Mirrors one toggle into volumePlusState, which SaveSettingsListener writes under
 * volumePlusVisibility; nothing is stored before that click handler runs.
 */
package app.chartsettings.listeners;

import android.widget.CompoundButton;

import com.renbevel.espressomobile.chartEngine.chartsettings.controller.ChartSettingsActivityNew;

public final class VolumePlusVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final ChartSettingsActivityNew activity;

    public VolumePlusVisibilityListener(ChartSettingsActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton,
                                       boolean b) {
        // Checked stores 0 and unchecked stores 1, matching the volume, grid and day separator
        // toggles.
        if (b) {
            activity.volumePlusState = 0;
        } else {
            activity.volumePlusState = 1;
        }
    }
}
