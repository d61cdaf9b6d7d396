/*
 * Handles the reply to the eDIS transaction id request. A successful status stores the id prefixed
 * with "EDIS_" and opens a web view with an encrypted authorization header. Any other status shows
 * the reply's message in an alert if there is one.
 */
package trading.edis;

import app.core.AppUtils;
import app.core.AppConstants;
import app.core.SkRequestSender;
import app.dialog.DialogManager;
import app.dialog.ErrorCode;
import app.order.OrderHelper;
import account.CustomerSession;
import ipo.ui.StringHelper;

import api.ApiClient;

public final class EdisTxnCallback implements SkRequestSender.ResponseListener {
    public final CncSellManager owner;

    public EdisTxnCallback(CncSellManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onData(int statusCode, byte[] data) {
        ErrorCode noRecordFound = ErrorCode.ERR_CODE_NO_RECORD_FOUND;
        // A no-record status ends the flow as a failure through the owner's callback.
        if (statusCode == noRecordFound.getValue()) {
            this.owner.callback.onQtyFailed(noRecordFound.getErrDescription());
            AppUtils.getInstance().dismissProgress();
        } else if (data != null) {
            app.io.ByteReader byteReaderAdapter = new app.io.ByteReader(data);
            byteReaderAdapter.skipField();
            byteReaderAdapter.skipField();
            String response = byteReaderAdapter.readString();
            // The reply is pipe-separated key=value pairs: "STATUS=success|ID=123" gives status
            // "success" and id "123". The limit of -1 keeps an empty value, so "ID=" yields ""
            // instead of a missing element.
            String status = response.split("\\|")[0].split("=")[1];
            String txnRequestId = response.split("\\|")[1].split("=", -1)[1];
            CncSellManager owner = this.owner;
            owner.getClass();
            AppUtils.getInstance().dismissProgress();
            if (status.equalsIgnoreCase("success")) {
                owner.edisRequestId = StringHelper.concat("EDIS_", txnRequestId);
                ApiClient apiClient = new ApiClient(AppConstants.edisKey);
                // The header value is "edisCustDtls=" followed by the encrypted, pipe-separated
                // login id, customer id, transaction id, action, channel and time difference.
                StringBuilder sb = StringHelper.newStringBuilder("edisCustDtls=");
                StringBuilder interpolationBuilder = StringHelper.newStringBuilder("LOGINID=");
                // appendParts writes the login id and the customer id label into the builder
                String authHeader = sb.append(apiClient.encrypt(interpolationBuilder.append(StringHelper.appendAndGetSession(interpolationBuilder, CustomerSession.getInstance().loginId, "|CUSTOMERID=").customerId)
                        .append("|TXNREQUESTID=").append(txnRequestId)
                        .append("|ACTION=SINGLESELL|IPADDRESS=192.168.1.1|CHANNEL=MOBILE_AND|TIMEDIFF=")
                        .append(AppUtils.getInstance().timestamp).toString())).toString();
                OrderHelper.openEdisWebView(owner.activity, "Authorization", authHeader);
            } else if (!txnRequestId.isEmpty()) {
                DialogManager.getInstance(owner.activity).showSingleButtonAlert("Alert", txnRequestId, "OK", -1, true, null);
            }
        }
    }

    @Override
    public final void onError(String errorMessage) {
        AppUtils.getInstance().dismissProgress();
        owner.callback.onQtyFailed(errorMessage);
    }
}
