/*
 * Hides the progress bar of the handler's activity; a Runnable so OrderBookResponseHandler can
 * pass it to runOnUiThread.
 */
package app.chart.menu;

import android.view.View;

public final class HideProgressTask implements Runnable {
    public final OrderBookResponseHandler handler;

    public HideProgressTask(final OrderBookResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.handler.activity.progressBar.setVisibility(View.GONE);
    }
}
