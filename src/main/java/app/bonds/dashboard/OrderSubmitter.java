/*
 * Builds the request for placing or cancelling a bond order and posts it as request 3009. The
 * values come from BondConfirmDialog's mode, arguments and loaded model, plus CustomerSession and
 * ClientProfile. Cancel mode sends zero prices and quantities, status "Cancel" and the report's
 * orderId. A new order sends the issue price, the "orderQty" argument for both quantity keys, and
 * status "New". The response reaches the dialog through EmptyListResponseHandler, with the dialog
 * acting as the IpoResultListener.
 */
package app.bonds.dashboard;

import android.os.BaseBundle;

import androidx.fragment.app.FragmentActivity;

import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.core.SkRequestSender;
import app.dialog.AppChannel;
import app.dialog.DialogManager;
import app.ipo.EmptyListResponseHandler;
import app.ipo.IpoDataRepository;
import account.ClientProfile;
import account.CustomerSession;

import java.util.LinkedHashMap;

import network.NetworkUtils;

public final class OrderSubmitter implements ConfirmationDialogs.ConfirmationCallback {
    public final BondConfirmDialog bondDialog;

    public OrderSubmitter(BondConfirmDialog bondDialog) {
        this.bondDialog = bondDialog;
    }

    @Override
    public final void onConfirmed() {
        BaseBundle arguments = bondDialog.getArguments();
        // LinkedHashMap keeps the parameters in insertion order.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("catType", 3);

        if (bondDialog.isCancel) {
            params.put("ipoId", "0");


        } else {
            params.put("ipoId", bondDialog.bondModel.bondId);
        }

        String dpId = "";
        if (bondDialog.isCancel) {
            dpId = "";

        } else {
            // A two-part ID such as "IN 12345" sends "12345". Any other split sends the first
            // part, so "12345" stays "12345" and "A B C" sends "A".
            String[] dpIdArray = arguments.get("dpId").toString().split(" ");
            dpId = (dpIdArray.length == 2) ? dpIdArray[1] : dpIdArray[0];

        }
        params.put("dpId", dpId);
        if (bondDialog.isCancel) {
            // The zeros are sent as Long values.
            params.put("orderPrice", Long.parseLong("0"));
            params.put("orderQty", Long.parseLong("0"));
        } else {
            params.put("orderPrice", bondDialog.bondModel.issuePrice);
            params.put("orderQty", arguments.get("orderQty"));
        }
        params.put("panNo", ClientProfile.getInstance().clientDetails.panGirNo);
        if (bondDialog.isCancel) {
            params.put("requestStatus", "Cancel");

        } else {
            params.put("requestStatus", "New");
        }
        if (bondDialog.isCancel) {
            params.put("cutOffBidPrice", Long.parseLong("0"));
            params.put("cutOffBidQty", Long.parseLong("0"));
        } else {
            params.put("cutOffBidPrice", bondDialog.bondModel.issuePrice);
            params.put("cutOffBidQty", arguments.get("orderQty"));
        }

        params.put("loginId", CustomerSession.getInstance().loginId);
        params.put("custId", CustomerSession.getInstance().customerId);
        if (bondDialog.isCancel) {
            // orderId is sent only on cancel, to identify the order being cancelled.
            params.put("orderId", bondDialog.bondReport.orderId);
        }

        params.put("channelCode", AppChannel.MOBILE_AND.toValue());

        IpoDataRepository.getInstance();
        FragmentActivity activity = bondDialog.getActivity();
        IpoDataRepository.IpoResultListener listener = bondDialog;

        // When offline, no request is sent. The no-network alert appears, and onError("") produces
        // no toast, after which the progress is hidden.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            AppUtils.getInstance().showProgress(activity, true, null);
            new SkRequestSender(activity, params, 3009, "https://mobile-api.example/service/order/placeIBOOrder",
                    new EmptyListResponseHandler(listener)).sendPostRequest(1);
        } else {
            DialogManager.getInstance(activity).showNoNetworkAlert();
            if (listener != null) {
                listener.onError("");
                AppUtils.getInstance().hideProgress();
            }
        }
    }

    @Override
    public final void onCancelled() {
        // Handle cancellation if required
    }

}
