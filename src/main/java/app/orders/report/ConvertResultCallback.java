/*
 * Receives the outcome of a convert request for a position dialog. Both outcomes close the given
 * progress dialog and the shared progress indicator, then show a single-button "Convert MIS" alert
 * with the message. The alert's ConvertConfirmListener refreshes positions and closes the dialog
 * once the alert is dismissed.
 */
package app.orders.report;

import android.app.Dialog;

import app.core.AppUtils;
import app.dialog.DialogManager;
import app.orderactions.ReportResponseHandler;

public final class ConvertResultCallback implements ReportResponseHandler.ResultCallback<Object> {

    public final PositionReportDialog fragment;
    public final Dialog progressDialog;

    public ConvertResultCallback(PositionReportDialog fragment, Dialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onError(String message) {
        progressDialog.dismiss();
        AppUtils.getInstance().dismissProgress();

        DialogManager.getInstance(fragment.getActivity()).showSingleButtonAlert(
                "Convert MIS", message, "OK", -1, false,
                new ConvertConfirmListener(this));
    }

    @Override
    public void onResult(int httpCode, Object result) {
        // The result is expected to be the message text; any other type throws ClassCastException
        // here, before the progress dialogs are closed.
        String message = (String) result;
        progressDialog.dismiss();
        AppUtils.getInstance().dismissProgress();

        DialogManager.getInstance(fragment.getActivity()).showSingleButtonAlert(
                "Convert MIS", message, "OK", -1, false,
                new ConvertConfirmListener(this));
    }
}
