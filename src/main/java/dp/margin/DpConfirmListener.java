/*
 * Runs when the user confirms the transfer dialog, sending one report request for each selected
 * row in the direction given by binding.dpLabelView. Before any request it resets the activity's
 * isReady, isEmptyShown and counter fields; the activity, registered as response listener, then
 * handles the replies. Each request carries the session's customer and login ids, the row's name
 * or scrip code, its quantity and its row index.
 */
package dp.margin;

import com.renbevel.espressomobile.reports.activity.DpToMarginOrEMFActivity;
import com.renbevel.espressomobile.reports.model.ReportDpHoldingModel;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import account.CustomerSession;

import app.dialog.DialogManager;

import app.model.AmountRecord;

import app.orderactions.OrderParams;
import app.orderactions.ReportResponseHandler;

import network.NetworkUtils;

public final class DpConfirmListener implements DialogManager.ConfirmDialogCallback {
    public final DpToMarginOrEMFActivity activity;

    public DpConfirmListener(DpToMarginOrEMFActivity dpToMarginOrEMFActivity) {
        this.activity = dpToMarginOrEMFActivity;
    }

    @Override
    public final void onPositiveButtonClicked() {
        DpToMarginOrEMFActivity dpToMarginOrEMFActivity = activity;
        // These are reset before the first request so tracking of this batch starts fresh, with
        // counter at zero.
        dpToMarginOrEMFActivity.isReady = true;
        dpToMarginOrEMFActivity.isEmptyShown = false;
        dpToMarginOrEMFActivity.counter = 0;
        if (dpToMarginOrEMFActivity.binding.dpLabelView.isChecked()) {
            for (int i2 = 0; i2 < dpToMarginOrEMFActivity.holdings.size(); i2++) {
                if (dpToMarginOrEMFActivity.holdings.get(i2).valid) {
                    AmountRecord amountRecord = dpToMarginOrEMFActivity.holdings.get(i2);
                    // The network is checked row by row, so a connection lost mid-loop can show
                    // the no-network alert after earlier rows have already been sent.
                    if (NetworkUtils.isNetworkAvailable(dpToMarginOrEMFActivity.activity)) {
                        CustomerSession customerSession = CustomerSession.getInstance();
                        OrderParams orderParams = new OrderParams();
                        // The customer id is parsed as a number unless it is the literal "N/A", in
                        // which case marketProtection keeps its default.
                        if (!customerSession.customerId.equals("N/A")) {
                            orderParams.marketProtection = Long.parseLong(customerSession.customerId);
                        }
                        // Fixed code sent in disclosedQty: this branch uses 9002 and the other
                        // branch 9003.
                        orderParams.disclosedQty = 9002;
                        orderParams.symbol = customerSession.loginId;
                        orderParams.remarks = amountRecord.name;
                        // note has already passed the empty and zero checks in
                        // DpActionClickListener; "150" becomes 150 here, while non-numeric text
                        // would throw NumberFormatException.
                        orderParams.triggerPrice = Long.parseLong(amountRecord.note);
                        // The row index is sent in validity, one request per row.
                        orderParams.validity = i2;
                        ReportResponseHandler reportResponseHandler = new ReportResponseHandler();
                        reportResponseHandler.setListener(dpToMarginOrEMFActivity);
                        reportResponseHandler.sendRequest(dpToMarginOrEMFActivity.activity, "https://mobile.tradeapp.example/skleap/service/report/getLeapTransferDPMargin", orderParams, dpToMarginOrEMFActivity);
                    } else {
                        DialogManager.getInstance(dpToMarginOrEMFActivity.activity).showNoNetworkAlert();
                    }
                }
            }
            return;
        }
        for (int i3 = 0; i3 < dpToMarginOrEMFActivity.dpHoldings.size(); i3++) {
            if (dpToMarginOrEMFActivity.dpHoldings.get(i3).isPledged) {
                ReportDpHoldingModel reportDpHoldingModel = dpToMarginOrEMFActivity.dpHoldings.get(i3);
                if (!NetworkUtils.isNetworkAvailable(dpToMarginOrEMFActivity.activity)) {
                    DialogManager.getInstance(dpToMarginOrEMFActivity.activity).showNoNetworkAlert();
                } else {
                    CustomerSession customerSession2 = CustomerSession.getInstance();
                    OrderParams orderParams2 = new OrderParams();
                    if (!customerSession2.customerId.equals("N/A")) {
                        orderParams2.marketProtection = Long.parseLong(customerSession2.customerId);
                    }
                    orderParams2.disclosedQty = 9003;
                    orderParams2.symbol = customerSession2.loginId;
                    orderParams2.remarks = reportDpHoldingModel.scripCode;
                    IScrip iScrip = reportDpHoldingModel.scrip;
                    if (iScrip != null) {
                        // The exchange code is set only when the row has a scrip; otherwise it
                        // stays at its default.
                        orderParams2.exchangeCode = (short) iScrip.getExchange().getValue();
                    }
                    orderParams2.triggerPrice = Long.parseLong(reportDpHoldingModel.transferQty);
                    orderParams2.validity = i3;
                    ReportResponseHandler reportResponseHandler2 = new ReportResponseHandler();
                    reportResponseHandler2.setListener(dpToMarginOrEMFActivity);
                    reportResponseHandler2.sendRequest(dpToMarginOrEMFActivity.activity, "https://mobile.tradeapp.example/skleap/service/report/getLeapTransferDPMargin", orderParams2, dpToMarginOrEMFActivity);
                }
            }
        }
    }

    @Override
    public final void onNegativeButtonClicked() {
    }
}
