/*
 * On click, opens the full-screen chart for the activity's current scrip and passes display
 * options as intent extras. The grid option is read from the saved chart settings. It then
 * finishes the current activity, dismisses the dialog and flips a boolean flag in the shared
 * settings. Any exception is caught and printed, and every step after the failing one is skipped.
 */
package app.chart.menu;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.renbevel.espressomobile.chartEngine.global.ChartsSharePref;
import com.renbevel.espressomobile.chartFiles.controller.ChartFullScreen;
import com.renbevel.espressomobile.chartFiles.controller.TradingViewActivity;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import java.util.HashMap;

public final class FullScreenClickListener implements View.OnClickListener {
    public final TradingViewActivity activity;
    public final Dialog dialog;

    public FullScreenClickListener(final TradingViewActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        try {
            // The new instance is discarded. Only its construction comes before the static
            // loadChartSettings call.
            new ChartsSharePref(this.activity);
            final HashMap<String, String> loadChartSettings = ChartsSharePref.loadChartSettings();
            // The grid is shown when the key is missing or its value parses to 0. For example, "0"
            // gives true and "1" gives false. A non-numeric value throws NumberFormatException,
            // which is caught below, so no screen opens.
            final boolean b = !loadChartSettings.containsKey("gridVisibility") || Integer.parseInt((String) loadChartSettings.get("gridVisibility")) == 0;

            final Bundle extras = new Bundle();
            extras.putParcelable("ISCRIP_OBJECT", this.activity.currentScrip);
            final Intent intent = new Intent(this.activity, ChartFullScreen.class);
            intent.putExtras(extras);
            intent.putExtra("isfullmode", true);
            intent.putExtra("isvolumevisible", true);
            intent.putExtra("chartbgcolor", Color.BLACK);
            intent.putExtra("isgridvisible", b);
            intent.putExtra("islabelvisible", true);
            intent.putExtra("isFromFragmentCharts", true);
            // The new activity is started before this one finishes, and the dialog is dismissed
            // only after both.
            this.activity.startActivity(intent);
            this.activity.finish();
            this.dialog.dismiss();
            // Toggle the espresso chart setting; it becomes enabled when nothing is stored yet
            final HashMap<String,String> settings = CommonSharedPrefs.getInstance(this.activity).getSettingsInfo();
            String status = settings.size() != 0 && settings.containsKey("espressoChartEnabled") ? settings.get("espressoChartEnabled") : "false";
            // Boolean.parseBoolean reads any value other than a case-insensitive "true" as false,
            // so an unexpected stored value is saved back as "true".
            status=String.valueOf(!Boolean.parseBoolean(status));
            settings.put("espressoChartEnabled", status);
            // The whole map read above is written back, so the other settings keep the values they
            // had when read.
            CommonSharedPrefs.getInstance(this.activity).saveSettingsInfo(settings);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
