/*
 * Mirrors one toggle into gridState, which SaveSettingsListener writes under gridVisibility as the
 * string "0" or "1".
 */
package app.chartsettings.listeners;

import android.widget.CompoundButton;

import com.renbevel.espressomobile.chartEngine.chartsettings.controller.ChartSettingsActivityNew;

public final class GridVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final ChartSettingsActivityNew activity;


    public GridVisibilityListener(ChartSettingsActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton,
                                       boolean b) {
        // Checked maps to 0 and unchecked to 1; swapping these changes what the saved value means.
        if (b) {
            activity.gridState = 0;
        } else {
            activity.gridState = 1;
        }
    }
}
