/*
 * Click handler that opens a fixed disclaimer page with an ACTION_VIEW intent, in whatever app
 * handles it, leaving the settings screen and its state fields untouched.
 */
package app.chartsettings.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renbevel.espressomobile.chartEngine.chartsettings.controller.ChartSettingsActivityNew;

public final class OpenDisclaimerListener implements View.OnClickListener{

    public final ChartSettingsActivityNew activity;

    public OpenDisclaimerListener(ChartSettingsActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.tradingapp.example/images/chart-disclaimer.html"));
        // The activity is not finished here, so its unsaved toggle states are not discarded by
        // this call.
        activity.startActivity(browserIntent);
    }
}
