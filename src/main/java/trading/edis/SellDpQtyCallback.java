/*
 * Handles the reply to the sellable depository quantity check that CncSellManager started. The
 * reply's fields are split on "~": field 0 is a number, field 1 a true/false flag and field 3 an
 * optional settlement date. A "true" flag asks for an eDIS transaction id and passes the rest to
 * EdisTxnCallback, "false" confirms the sell, and anything else shows an alert.
 */
package trading.edis;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;

import app.core.AppUtils;
import app.core.SkRequestSender;
import app.dialog.AppChannel;
import app.dialog.DialogManager;
import app.dialog.ErrorCode;
import account.CustomerSession;

import java.util.LinkedHashMap;

public final class SellDpQtyCallback implements SkRequestSender.ResponseListener {
    public final CncSellManager owner;

    public SellDpQtyCallback(CncSellManager owner) {
        this.owner = owner;
    }

    @Override // app.core.SkRequestSender.ResponseListener
    public final void onData(int code, byte[] data) {
        ErrorCode errorCode = ErrorCode.ERR_CODE_NO_RECORD_FOUND;
        // Same no-record handling as EdisTxnCallback.
        if (code == errorCode.getValue()) {
            this.owner.callback.onQtyFailed(errorCode.getErrDescription());
            AppUtils.getInstance().dismissProgress();
        } else if (data != null) {
            app.io.ByteReader reader = new app.io.ByteReader(data);
            reader.skipField();
            reader.skipField();
            String response = reader.readString();
            CncSellManager manager = this.owner;
            manager.getClass();
            // The limit of -1 keeps trailing empty fields: "50~false~~" gives four parts, so
            // parts[3] is "" and the stored settlement date stays unchanged.
            String[] parts = response.split("~", -1);
            if (!parts[3].isEmpty()) {
                manager.settlementDate = parts[3];
            }
            // Throws NumberFormatException if field 0 is not a number; a negative number, like any
            // flag other than true or false, falls through to the alert.
            if (!TextUtils.isEmpty(parts[0]) && Long.parseLong(parts[0]) >= 0 && !TextUtils.isEmpty(parts[1]) && parts[1].equalsIgnoreCase("true")) {
                LinkedHashMap map = new LinkedHashMap<>();
                map.put("Login Id", CustomerSession.getInstance().loginId);
                map.put("Customer Id", Long.parseLong(CustomerSession.getInstance().customerId));
                map.put("Channelcode", AppChannel.MOBILE_AND.toValue());
                Short s1 = (short) 1;
                map.put("MODULE", s1);
                map.put("SCRIPCODE", manager.scrip.getLotSize());
                // QTY is the raw quantity stored by trySendCncSellQty, not the adjusted count sent
                // with the check.
                map.put("QTY", manager.quantity);
                map.put("Exchange", (short) manager.scrip.getExchange().getValue());
                // With no DP slot set to "1" or "2", both values are empty strings.
                Pair pair = CncSellManager.getDpPair();
                map.put("DPID", pair.second);
                map.put("DPCLIENTID", pair.first);
                map.put("REQTYPE", s1);
                AppUtils appUtils = AppUtils.getInstance();
                Activity activity = manager.activity;
                appUtils.getClass();
                map.put("Device ID", AppUtils.getOrCreateImei(activity));
                map.put("Symbol", manager.scrip.getTradingSymbol());
                map.put("SETTLEMENTDATE", manager.settlementDate);
                if (network.NetworkUtils.isConnected(manager.activity)) {
                    // The progress stays visible here; EdisTxnCallback dismisses it.
                    new SkRequestSender(manager.activity, map, 2103, "https://trade.example/gateway/service/customer/edisGetTxnReqId", new EdisTxnCallback(manager)).sendPostRequest(1);
                } else {
                    AppUtils.getInstance().dismissProgress();
                    manager.callback.onQtyFailed("No internet connection");
                }
            } else if (!TextUtils.isEmpty(parts[0]) && Long.parseLong(parts[0]) >= 0 && !TextUtils.isEmpty(parts[1]) && parts[1].equalsIgnoreCase("false")) {
                AppUtils.getInstance().dismissProgress();
                String previous = manager.previousDpId;
                // If previousDpId still holds its initial "", edisRequestId becomes "" as well.
                if (previous != null) {
                    manager.edisRequestId = previous;
                }
                // Reports success without any further request.
                manager.callback.onQtyConfirmed();
            } else {
                AppUtils.getInstance().dismissProgress();
                DialogManager.getInstance(manager.activity).showSingleButtonAlert("Alert", "Enter Quantity not availble for sell", "Close", -1, false, null);
            }
        }
    }

    @Override // app.core.SkRequestSender.ResponseListener
    public final void onError(String message) {
        AppUtils.getInstance().dismissProgress();
        this.owner.callback.onQtyFailed(message);
    }
}
