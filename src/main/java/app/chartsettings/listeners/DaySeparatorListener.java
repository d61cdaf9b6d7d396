/*
 * Mirrors one toggle into daySeparatorState, which SaveSettingsListener later writes under the
 * daySeperatorVisibility key; nothing is stored before that click handler runs.
 */
package app.chartsettings.listeners;

import android.widget.CompoundButton;

import com.renbevel.espressomobile.chartEngine.chartsettings.controller.ChartSettingsActivityNew;

public final class DaySeparatorListener implements CompoundButton.OnCheckedChangeListener {
    public final ChartSettingsActivityNew activity;

    public DaySeparatorListener(ChartSettingsActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton,
                                       boolean b) {
        // Inverted mapping: checked stores 0 and unchecked stores 1, the same as the grid and
        // volume toggles.
        if (b) {
            activity.daySeparatorState = 0;
        } else {
            activity.daySeparatorState = 1;
        }
    }
}
