/*
 * Shared singleton that checks, before a qualifying CNC cash sell, whether the depository quantity
 * can be sold. trySendCncSellQty stores the activity, scrip, quantity and callback on the instance
 * and posts the check. SellDpQtyCallback then reads that state, may ask for an eDIS transaction id
 * through EdisTxnCallback, and ends by calling the SellQtyCallback. A new check overwrites the
 * state of any earlier one.
 */
package trading.edis;

import android.app.Activity;
import android.util.Pair;

import androidx.fragment.app.FragmentActivity;

import com.renbevel.genericmodule.scripmaster.models.IScrip;

import app.core.AppUtils;
import app.core.SkRequestSender;
import account.CustomerSession;
import app.instrument.Segment;
import network.NetworkUtils;

import java.util.LinkedHashMap;

public final class CncSellManager {
    public static CncSellManager instance;
    public long quantity;
    public long orderQtyOffset = 0L;
    public IScrip scrip;
    public Activity activity;
    public SellQtyCallback callback;
    public String settlementDate = "";
    public String previousDpId = "";
    public String edisRequestId = "";

    /**
     * Returns (client id, DP id) for the first of the five DP slots whose id equals "1" or "2",
     * ignoring case, or ("", "") if none does. For example, dpId1 "3" and dpId2 "2" give
     * (dpClientId2, "2").
     */
    public static Pair getDpPair() {
        if (!CustomerSession.getInstance().dpId1.equalsIgnoreCase("1") && !CustomerSession.getInstance().dpId1.equalsIgnoreCase("2")) {
            if (!CustomerSession.getInstance().dpId2.equalsIgnoreCase("1") && !CustomerSession.getInstance().dpId2.equalsIgnoreCase("2")) {
                if (!CustomerSession.getInstance().dpId3.equalsIgnoreCase("1") && !CustomerSession.getInstance().dpId3.equalsIgnoreCase("2")) {
                    if (!CustomerSession.getInstance().dpId4.equalsIgnoreCase("1") && !CustomerSession.getInstance().dpId4.equalsIgnoreCase("2")) {
                        if (!CustomerSession.getInstance().dpId5.equalsIgnoreCase("1") && !CustomerSession.getInstance().dpId5.equalsIgnoreCase("2")) {
                            return new Pair<>("", "");
                        }
                        return new Pair<>(CustomerSession.getInstance().dpClientId5, CustomerSession.getInstance().dpId5);
                    }
                    return new Pair<>(CustomerSession.getInstance().dpClientId4, CustomerSession.getInstance().dpId4);
                }
                return new Pair<>(CustomerSession.getInstance().dpClientId3, CustomerSession.getInstance().dpId3);
            }
            return new Pair<>(CustomerSession.getInstance().dpClientId2, CustomerSession.getInstance().dpId2);
        }
        return new Pair<>(CustomerSession.getInstance().dpClientId1, CustomerSession.getInstance().dpId1);
    }

    public static CncSellManager getInstance() {
        if (instance == null) {
            instance = new CncSellManager();
        }
        return instance;
    }

    /**
     * Returns true when the order needs no depository check and can go ahead; returns false when
     * the check was started, with the outcome later sent to callback.
     */
    public final boolean trySendCncSellQty(FragmentActivity activity, boolean isCallPut, boolean isChecked, String productType, IScrip scrip, String quantity, long callPut, SellQtyCallback callback) {
        if (!isCallPut && CustomerSession.getInstance().edisPoa && !isChecked && scrip.getPriceInfo() == Segment.CASH && productType.equalsIgnoreCase("CNC")) {
            this.activity = activity;
            this.scrip = scrip;
            // Throws NumberFormatException if quantity is not a whole number. The field keeps this
            // raw value, which SellDpQtyCallback later sends as QTY.
            long parsedQty = Long.parseLong(quantity);
            this.quantity = parsedQty;
            this.callback = callback;

            // Only the check request gets the adjusted count: with offset 0, quantity 100 and
            // callPut 40 send 60, and a callPut of 0 or less sends 100.
            long finalQty = (callPut > 0) ? parsedQty + orderQtyOffset - callPut : parsedQty;

            LinkedHashMap<String, Object> param = new LinkedHashMap<>();
            param.put("Cust Id", Long.parseLong(CustomerSession.getInstance().customerId));
            param.put("Scrip Symbol", scrip.getTradingSymbol());
            param.put("Scrip code", scrip.getLotSize());
            param.put("Exchange", (short) scrip.getExchange().getValue());
            param.put("Order Qty", finalQty);

            if (NetworkUtils.isConnected(this.activity)) {
                // The progress shown here is dismissed by the response callbacks.
                AppUtils.getInstance().showProgress(activity, true, null);
                new SkRequestSender(this.activity, param, 3008, "https://trade.example/gateway/service/report/sellDPQty", new SellDpQtyCallback(this)).sendPostRequest(1);
            } else {
                callback.onQtyFailed("No network connection");
            }

            // Also returns false when offline; no request is sent and callback reports the failure.
            return false;
        }
        return true;
    }

    public interface SellQtyCallback {
        void onQtyConfirmed();
        void onQtyFailed(String errorMessage);
    }
}
