/*
 * Builds and sends the OFS order request once the user accepts the confirmation opened by
 * OfsConfirmationSheet. onConfirm collects the sheet's model, mode flags, bid price and arguments,
 * plus the client profile and customer session, into an ordered map. It then posts the map with
 * request code 3009 and a ResultForwarder wrapping the sheet, or, without a network, shows an
 * alert and clears the progress indicator.
 */
package ipo.ofs;

import androidx.fragment.app.FragmentActivity;

import app.core.AppUtils;
import app.core.ConfirmationDialogs.ConfirmationCallback;
import app.core.SkRequestSender;
import app.dialog.AppChannel;
import app.dialog.DialogManager;
import app.ipo.ResultForwarder;

import account.ClientProfile;
import account.CustomerSession;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.LinkedHashMap;
import java.util.Locale;

import network.NetworkUtils;

public final class PlaceOrderCallback implements ConfirmationCallback {
    public final OfsConfirmationSheet sheet;

    public PlaceOrderCallback(OfsConfirmationSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onConfirm() {
        // LinkedHashMap keeps the fields in the order they are put.
        LinkedHashMap<String, Object> requestMap = new LinkedHashMap<>();
        requestMap.put("catType", 2);
        requestMap.put("IPO_ID", Long.parseLong(sheet.ipoModel.ipoId));
        requestMap.put("PAN_NO", ClientProfile.getInstance().clientDetails.panGirNo);
        // isModify wins over isCancel when choosing reqCode; neither flag set means a new order.
        if (sheet.isModify) {
            requestMap.put("reqCode", (short) 6016);
        } else {
            if (sheet.isCancel) {
                requestMap.put("reqCode", (short) 6017);
            } else {
                requestMap.put("reqCode", (short) 6015);
            }
        }
        requestMap.put("scripName", sheet.ipoModel.scripName);
        // apiCategory is 1 with cut-off checked and 2 otherwise.
        requestMap.put("apiCategory", (short) (sheet.isCutOffChecked ? 1 : 2));
        requestMap.put("uccCode", CustomerSession.getInstance().s2kCustId);
        // A quantity that is not an integer throws NumberFormatException here, before any request
        // is sent.
        requestMap.put("quantity", Integer.parseInt(sheet.ipoModel.quantity));
        // The rate is sent as the bid price multiplied by 100.
        long rate;
        try {
            // The US locale makes '.' the decimal separator and ',' grouping. Example: "1,250.55"
            // parses to 1250.55, and rounding the product gives rate 125055.
            DecimalFormat getBidPrice = (DecimalFormat) DecimalFormat.getInstance(Locale.US);
            getBidPrice.setParseBigDecimal(true);
            BigDecimal bidPrice = (BigDecimal) getBidPrice.parse(sheet.bidPrice);
            rate = Math.round(bidPrice.doubleValue() * 100);
        } catch (ParseException ex) {
            // The fallback casts instead of rounding, so any fraction left after multiplying by
            // 100 is dropped.
            rate = (long) (Float.parseFloat(sheet.bidPrice) * 100);
        }
        requestMap.put("rate", rate);
        requestMap.put("margin", (short) 2);
        // Only modify and cancel send the bidId argument; new orders send 0, and getLong also
        // gives 0 when the key is missing.
        requestMap.put("bid_id", (sheet.isModify || sheet.isCancel) && sheet.getArguments() != null ? sheet.getArguments().getLong("bidId") : 0L);
        requestMap.put("cust_id", Long.parseLong(CustomerSession.getInstance().customerId));
        requestMap.put("update_user", CustomerSession.getInstance().loginId);
        requestMap.put("channelCode", AppChannel.MOBILE_AND.toValue());
        final FragmentActivity activity = sheet.getActivity();
        if (NetworkUtils.isNetworkAvailable(activity)) {
            // Progress is shown before the post; on this path it is not hidden in this class.
            AppUtils.getInstance().showProgress(activity, true, null);
            final SkRequestSender sendPlaceOrder = new SkRequestSender(activity, requestMap, 3009, "https://mobile.broker.example/service/order/placeOrderOFSIPO", new ResultForwarder(sheet));
            sendPlaceOrder.sendPostRequest(1);
        } else {
            DialogManager.getInstance(activity).showNoNetworkAlert();
            if (sheet != null) {
                // Empty error text makes onError show no toast, leaving the alert as the only
                // message before progress is hidden.
                sheet.onError("");
                AppUtils.getInstance().hideProgress();
            }
        }
    }

    @Override
    public final void onCancel() {

    }
}
