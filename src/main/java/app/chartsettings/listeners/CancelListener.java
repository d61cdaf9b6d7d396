/*
 * Closes the chart settings screen with RESULT_CANCELED, so the state fields set by the toggle
 * listeners are never written to preferences.
 */
package app.chartsettings.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.renbevel.espressomobile.chartEngine.chartsettings.controller.ChartSettingsActivityNew;

public final class CancelListener implements View.OnClickListener {
    public final ChartSettingsActivityNew activity;

    public CancelListener(ChartSettingsActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        // The empty intent carries no extras; the caller sees only the canceled code.
        activity.setResult(Activity.RESULT_CANCELED, intent);
        activity.finish();
    }
}
