package app.guard;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.renbevel.genericmodule.scripmaster.models.IScrip;

import app.dialog.DialogManager;
import app.scripmaster.ScripQueries;
import app.instrument.Segment;

/**
 * Last check before an order leaves the chart panel: a cash scrip under exchange surveillance
 * needs the user's confirmation, which is sent with the order as its remark.
 */
public final class OrderGuard {

    public static OrderGuard instance;

    /** The surveillance code the user confirmed, for the order's remark. */
    public String remark = "";

    public interface OrderGuardListener {
        void onConfirmed();

        void onFailed(String message);
    }

    public static OrderGuard getInstance() {
        if (instance == null) {
            instance = new OrderGuard();
        }
        return instance;
    }

    /**
     * True when the order may go: already confirmed, or no surveillance code on the scrip.
     * Otherwise asks, and on "Yes" the listener is told to send it again, confirmed.
     */
    public boolean validateOrder(FragmentActivity activity, boolean confirmed, boolean isBuy, String product, IScrip scrip,
                                 String quantity, int mode, final OrderGuardListener listener) {
        if (confirmed) {
            return true;
        }
        remark = "";
        if (scrip == null || scrip.getPriceInfo() != Segment.CASH) {
            return true;
        }
        final String code;
        try {
            code = ScripQueries.getSurveillanceCode(activity, scrip.getExchange().getValue(), scrip.getLotSize());
        } catch (RuntimeException e) {
            listener.onFailed(e.getMessage());
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            return true;
        }
        String side = isBuy ? "buy" : "sell";
        DialogManager.getInstance(activity).showTwoButtonAlert("Alert",
                scrip.getTradingSymbol() + " is under exchange surveillance (" + code + "). Do you still want to " + side + " "
                        + quantity + " (" + product + ")?", "Yes", "No", -1, true,
                new DialogManager.ConfirmDialogCallback() {
                    @Override
                    public void onPositiveButtonClicked() {
                        remark = code;
                        listener.onConfirmed();
                    }

                    @Override
                    public void onNegativeButtonClicked() {
                    }
                });
        return false;
    }
}
