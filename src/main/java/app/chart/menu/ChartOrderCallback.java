/*
 * Runs when the user confirms a chart order prompt. It clears the current dialog slot in
 * DialogManager and asks AppUtils for a tradable error by the order's exchange and trading symbol.
 * It then either opens the order window with the stored visibility flag and tool or shows the
 * returned message as a toast.
 */
package app.chart.menu;

import android.widget.Toast;

import com.renbevel.espressomobile.chartEngine.tools.ChartOrderTool;
import com.renbevel.espressomobile.chartFiles.controller.ChartFullScreen;

import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.dialog.DialogManager;

public final class ChartOrderCallback implements ConfirmationDialogs.ConfirmationCallback {

    public final ChartFullScreen screen;
    public final boolean visible;
    public final ChartOrderTool tool;

    public ChartOrderCallback(ChartFullScreen screen, boolean visible, ChartOrderTool tool) {
        this.screen = screen;
        this.visible = visible;
        this.tool = tool;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        // The dialog slot is cleared before another window can open.
        DialogManager.getInstance(screen).currentDialog = null;
        String errorMessage = AppUtils.getInstance().getTradableErrorByName(screen, screen.orderData.scrip.getExchange().getValue(), screen.orderData.scrip.getTradingSymbol());
        // A null message counts as tradable, and any text blocks the order.
        if (errorMessage == null) {
            screen.openOrderWindow(visible,  false, tool);
        } else {
            AppUtils.getInstance().showToast(screen, Toast.LENGTH_SHORT, errorMessage);
            return;
        }
    }
}
