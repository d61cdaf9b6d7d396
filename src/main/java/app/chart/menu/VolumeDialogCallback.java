/*
 * On confirmation, rebuilds the volume pane of the chart. It loads the saved chart settings and
 * removes an existing VOLUME pane that has volume. It marks volume as visible, saves the settings
 * and adds the VOLUME chart again. It then switches to pan mode and refreshes the renderer.
 * Declining does nothing.
 */
package app.chart.menu;

import com.renbevel.espressomobile.chartEngine.global.ChartsSharePref;
import com.renbevel.espressomobile.chartFiles.controller.ChartFullScreen;

import app.chart.ChartToolType;
import app.chart2.ChartLayout;
import app.dialog.DialogManager;

import java.util.HashMap;

public final class VolumeDialogCallback implements DialogManager.ConfirmDialogCallback {

    public final ChartFullScreen screen;

    public VolumeDialogCallback(ChartFullScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onPositiveButtonClicked() {
        HashMap<String,String> settings = ChartsSharePref.loadChartSettings();
        // Without saved settings nothing changes, the chart included.
        if(settings == null) return;
        ChartLayout volumeChartLayout = screen.chartView.chartRender.layouts.get("VOLUME");
        // hasVolume is read only when panes contains VOLUME, because && stops at the first false.
        if (screen.chartView.chartRender.panes.contains("VOLUME") && (volumeChartLayout.hasVolume)) {
            screen.chartView.chartRender.removeChart("VOLUME");
        }

        settings.put("volumeVisibility","1");
        ChartsSharePref.saveChartSettings(settings);
        screen.chartView.chartRender.volumeRemoved = false;
        screen.chartView.chartRender.addChart("VOLUME",false, true,false);
        // touchMode is set to PAN and the same value goes to selectMode, so the renderer and the
        // screen agree on the mode.
        screen.selectMode(screen.chartView.chartRender.touchMode= ChartToolType.PAN);
        screen.chartView.chartRender.refreshRender();
    }

    @Override
    public void onNegativeButtonClicked() {

    }
}
