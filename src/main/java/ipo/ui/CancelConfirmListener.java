/*
 * Builds and sends the cancel request for the IPO report chosen through CancelClickListener once
 * the user presses YES; pressing NO does nothing. The request fields come from the report, the
 * signed-in session and the client profile. The fragment is passed to the repository as the result
 * listener.
 */
package ipo.ui;

import com.renbevel.espressomobile.ipo.model.IpoReportModel;

import account.ClientProfile;
import account.CustomerSession;
import app.dialog.AppChannel;
import app.dialog.DialogManager;
import app.ipo.IpoDataRepository;

import java.util.LinkedHashMap;

public class CancelConfirmListener implements DialogManager.ConfirmDialogCallback{

    public final CancelClickListener listener;

    public CancelConfirmListener(CancelClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPositiveButtonClicked() {
        CurrentIpoFragment fragment = listener.adapter.fragment;
        IpoReportModel model = listener.model;
        short depository = model.segment;
        LinkedHashMap map = new LinkedHashMap<>();
        map.put("category", 1);
        map.put("ipoId", model.ipoId);
        map.put("reqCode", (short) 6004);
        map.put("scripName", model.symbol);
        map.put("appNo", model.appNo);
        map.put("apiCategory", model.category);
        map.put("applicantName", StringHelper.concat(CustomerSession.getInstance().firstName, " ", CustomerSession.getInstance().lastName));
        map.put("depository", depository);
        // Depository 1 sends the report's instrumentName and createdTime unchanged as DP id and
        // client id; any other value sends DP id "0" and createdTime as a string.
        if (depository == 1) {
            map.put("dpId", model.instrumentName);
            map.put("clientId", model.createdTime);
        } else {
            map.put("dpId", "0");
            map.put("clientId", "" + model.createdTime);
        }
        map.put("quantity", model.quantity);
        // The cast to long drops any fraction, so a rate of 120.75 goes out as 120.
        map.put("rate", (long) model.rate);
        map.put("PAN no", ClientProfile.getInstance().clientDetails.panGirNo);
        map.put("upiId", model.upiId);
        map.put("BidId", model.bidId);
        // Long.parseLong throws NumberFormatException if the session's customerId is not a whole
        // number, and nothing in this method catches it.
        map.put("custId", Long.parseLong(CustomerSession.getInstance().customerId));
        map.put("updateUser", CustomerSession.getInstance().userId);
        map.put("channelCode", AppChannel.MOBILE_AND.toValue());
        IpoDataRepository.getInstance().placeIboOrder(fragment.getActivity(), map, fragment);
    }

    @Override
    public void onNegativeButtonClicked() {
    }
}
