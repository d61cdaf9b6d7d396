/*
 * Checks the quantity typed into the convert dialog and, if it is accepted, sends a
 * big-trade-to-investment report request built from the customer session and the values captured
 * at construction. Validation errors appear inline in the dialog's error text. If there is no
 * network, or any exception occurs while sending, the dialog is dismissed. The request's result
 * goes to ConvertResultCallback along with the same dialog.
 */
package app.orders.report;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.renbevel.espressomobile.R;

import account.CustomerSession;
import app.binding.ConvertDialogBinding;
import app.core.FeedApiType;
import app.dialog.DialogManager;
import app.order.OrderSide;
import app.orderactions.OrderParams;
import app.orderactions.ReportResponseHandler;
import network.NetworkUtils;

/**
 * Every value the click needs is fixed when the dialog is built, so one instance serves repeated
 * taps on the convert button.
 */
public final class BigToInvestClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final long maxQuantity;
    public final ConvertDialogBinding binding;
    public final String remarks;
    public final PositionReportDialog positionReportDialog;
    public final OrderSide side;
    public final short exchangeCode;

    public BigToInvestClickListener(PositionReportDialog positionReportDialog, ConvertDialogBinding convertDialogBinding, long maxQuantity, OrderSide orderSide, Dialog dialog, String remarks, short exchangeCode) {
        this.positionReportDialog = positionReportDialog;
        this.binding = convertDialogBinding;
        this.maxQuantity = maxQuantity;
        this.side = orderSide;
        this.dialog = dialog;
        this.remarks = remarks;
        this.exchangeCode = exchangeCode;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PositionReportDialog positionReportDialog = this.positionReportDialog;
        String quantityText = this.binding.quantityInput.getText().toString();
        // Empty text and a parsed value of 0 both count as no quantity, and nothing is sent.
        if (TextUtils.isEmpty(quantityText) || Long.parseLong(quantityText) == 0) {
            this.binding.errorText.setText(positionReportDialog.activity.getResources().getString(R.string.please_enter_net_qty));
            this.binding.errorText.setVisibility(View.VISIBLE);
        } else if (Long.parseLong(quantityText) > this.maxQuantity) {
            if (this.side == OrderSide.BUY) {
                this.binding.errorText.setText(positionReportDialog.activity.getResources().getString(R.string.mis_to_cnc_buy_msg));
            } else {
                this.binding.errorText.setText(positionReportDialog.activity.getResources().getString(R.string.mis_to_cnc_sell_msg));
            }
            this.binding.errorText.setVisibility(View.VISIBLE);
        } else {
            // The button is disabled before the request goes out so a second tap cannot send it
            // again; this listener never enables it again.
            this.binding.convertButton.setEnabled(false);
            this.binding.errorText.setText("");
            this.binding.errorText.setVisibility(View.INVISIBLE);
            try {
                if (NetworkUtils.isNetworkAvailable(positionReportDialog.activity)) {
                    OrderParams orderParams = new OrderParams();
                    orderParams.symbol = CustomerSession.getInstance().loginId;
                    // A customerId of "N/A" leaves marketProtection at its OrderParams default
                    // instead of reaching parseLong.
                    if (!CustomerSession.getInstance().customerId.equals("N/A")) {
                        orderParams.marketProtection = Long.parseLong(CustomerSession.getInstance().customerId);
                    }
                    orderParams.disclosedQty = 1104;
                    String bitValue = FeedApiType.getBitValue(FeedApiType.API_REPORT_EQ_BIGTRADE_TO_INVEST);
                    // The encoded bit value travels in quantity and its raw length in productType,
                    // while the entered quantity goes in triggerPrice.
                    orderParams.quantity = NetworkUtils.encodeBitValue(bitValue);
                    orderParams.productType = bitValue.length();
                    orderParams.triggerPrice = Long.parseLong(quantityText);
                    orderParams.side = this.side;
                    orderParams.exchangeCode = this.exchangeCode;
                    orderParams.remarks = this.remarks;
                    new ReportResponseHandler().sendRequest(positionReportDialog.activity, "https://mobile.example/skleap/service/report/getLeapBigToInvestment", orderParams, new ConvertResultCallback(positionReportDialog, this.dialog));
                    // Returning here skips the no-network dismissal and alert below.
                    return;
                }
                this.dialog.dismiss();
                DialogManager.getInstance(positionReportDialog.activity).showNoNetworkAlert();
            } catch (Exception unused) {
                this.dialog.dismiss();
            }
        }
    }
}
