/*
 * Opens the order bottom sheet for a scrip through one shared launcher instance. The scrip type
 * decides between the indices sheet and the market depth sheet, and the shown sheet is stored in
 * DialogManager.colorPickerFragment. lastShowTime throttles repeat openings across all callers of
 * the shared instance.
 */
package app.trading.dialog;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import app.dialog.DialogManager;
import app.instrument.InstrumentKind;
import app.scripmaster.ScripQueries;

import com.renbevel.genericmodule.scripmaster.models.IScrip;

import marketdepth.IndicesBottomSheet;
import marketdepth.MarketDepthBottomSheet;

public final class OrderDialogLauncher {
    public static OrderDialogLauncher instance;
    public long lastShowTime = 0L;

    public interface DialogCallback {
        void onConfirm();
    }

    /**
     * Created on the first call; later calls return the same instance.
     */
    public static OrderDialogLauncher getInstance() {
        if (instance == null) {
            instance = new OrderDialogLauncher();
        }
        return instance;
    }

    /**
     * Shows the bottom sheet for the given scrip; index and spot scrips get the indices sheet,
     * all others the market depth sheet.
     */
    public void showOrderDialog(
            Context context,
            FragmentManager fragmentManager,
            IScrip scrip,
            String orderAction,
            OrderDialogLauncher.DialogCallback callback,
            String chartSymbol) {

        // Prevent duplicate dialogs within 1 second
        long currentTime = System.currentTimeMillis();
        // Example: after a successful show at 5000 ms, a call at 5600 ms is dropped (600 < 1000),
        // while one at 6000 ms goes through. A null scrip is dropped without touching
        // lastShowTime.
        if (currentTime - lastShowTime < 1000L || scrip == null) {
            return;
        }

        // Computed outside the try block, so an exception here reaches the caller.
        int scripType = ScripQueries.getInstance().getScripType2(
                scrip.getExchange().getValue(),
                scrip.getLotSize(),
                context,
                scrip.getTradingSymbol());
        boolean isIndexOrCommoditySpot = scripType == InstrumentKind.Index.getValue()
                || scripType == InstrumentKind.CommSpot.getValue()
                || scripType == InstrumentKind.CurrSpot.getValue();
        try {
            if (isIndexOrCommoditySpot) {
                IndicesBottomSheet bottomSheet = new IndicesBottomSheet(scrip, orderAction, callback);
                bottomSheet.show(fragmentManager, bottomSheet.getTag());
                DialogManager.getInstance(context).colorPickerFragment = bottomSheet;
            } else {
                if (context != null) {
                    MarketDepthBottomSheet orderDialog = new MarketDepthBottomSheet(
                            scrip,
                            false,
                            orderAction,
                            callback,
                            chartSymbol
                    );

                    orderDialog.show(fragmentManager, orderDialog.getTag());
                    DialogManager.getInstance(context).colorPickerFragment = orderDialog;
                }
            }
        } catch (Exception e) {
            Log.e("OrderDialogLauncher", "Failed to show order dialog", e);
            // A failed show returns before lastShowTime is updated, so an immediate retry is not
            // throttled.
            return;
        }

        // The timestamp is set even when showing was skipped for a null context, so the
        // next attempt is still throttled for a second.
        lastShowTime = System.currentTimeMillis();
    }


}
