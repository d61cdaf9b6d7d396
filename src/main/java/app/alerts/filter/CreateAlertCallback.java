/*
 * Handles the reply to an alert request whose result is reported to an AlertListener through
 * onDeleted. Both paths first dismiss the progress indicator. A transport error also shows a toast
 * and asks the listener to refresh, while the no-record code only shows a toast.
 */
package app.alerts.filter;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.core.AppUtils;
import app.core.SkRequestSender;
import app.dialog.ErrorCode;
import app.io.ByteReader;
import app.core2.ErrorLogger;

public final class CreateAlertCallback implements SkRequestSender.ResponseListener
{
    public final FragmentActivity activity;
    public final AlertService.AlertListener listener;

    public CreateAlertCallback(FragmentActivity activity, AlertService.AlertListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onError(String message) {
        AppUtils.getInstance().dismissProgress();
        AppUtils.getInstance().showToast(this.activity, Toast.LENGTH_SHORT, message);
        if (this.listener != null) {
            this.listener.onRefresh();
        }
    }

    @Override
    public final void onData(int errorCode, byte[] data) {
        try {
            AppUtils.getInstance().dismissProgress();
            if(errorCode == ErrorCode.ERR_CODE_NO_RECORD_FOUND.getValue()){
                String message = "No Record Found";
                AppUtils.getInstance().showToast(this.activity, Toast.LENGTH_SHORT, message);
            } else {
                // Any code other than no-record, failure codes included, is parsed in this order:
                // int, int, status short, string, short. Only the status is kept; the other reads
                // just move the reader forward.
                ByteReader binaryReader = new ByteReader(data);
                binaryReader.readInt();
                binaryReader.readInt();
                short serverStatusCode = binaryReader.readShort();
                binaryReader.readString();
                binaryReader.readShort();

                if (this.listener != null) {
                    this.listener.onDeleted(serverStatusCode);
                }
            }
        }
        catch (Exception ex) {
            // Parse errors are only logged; the listener is not called.
            new ErrorLogger(this.activity).logError("createAlert()", "Error", ex, "PriceAlertTask");
        }
    }
}
