/*
 * Holds the chart screen for broadcasts. onReceive only calls screen.getClass(), which changes no
 * state and throws NullPointerException if screen is null.
 */
package app.chart.menu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renbevel.espressomobile.chartFiles.controller.ChartFullScreen;

public final class ChartStateReceiver extends BroadcastReceiver {

    public final ChartFullScreen screen;

    public ChartStateReceiver(ChartFullScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        screen.getClass();
    }

}
