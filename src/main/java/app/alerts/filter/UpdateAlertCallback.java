/*
 * Handles the reply to an update-alert request and reports the server's status to an AlertListener
 * through onUpdated. The progress indicator is dismissed on every path. Transport errors and the
 * no-record code only show a toast, and parse errors are only logged.
 */
package app.alerts.filter;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.core.AppUtils;
import app.core.SkRequestSender;
import app.dialog.ErrorCode;
import app.io.ByteReader;
import app.core2.ErrorLogger;

public final class UpdateAlertCallback implements SkRequestSender.ResponseListener
{
    public final AlertService.AlertListener listener;
    public final FragmentActivity activity;

    public UpdateAlertCallback(FragmentActivity activity, AlertService.AlertListener alertListener) {
        this.activity = activity;
        this.listener = alertListener;
    }

    @Override
    public final void onError(String message) {
        // The progress indicator is dismissed on error here, as in the sibling callbacks.
        AppUtils.getInstance().dismissProgress();
        AppUtils.getInstance().showToast(this.activity, Toast.LENGTH_SHORT, message);
    }

    @Override
    public final void onData(int errorCode, byte[] data) {
        try {
            AppUtils.getInstance().dismissProgress();
            if(errorCode == ErrorCode.ERR_CODE_NO_RECORD_FOUND.getValue()){
                String message = "No Record Found";
                AppUtils.getInstance().showToast(this.activity, Toast.LENGTH_SHORT, message);
            } else {
                // Any other code, failure codes included, is parsed in this order: int, int,
                // status short, string, short. Only the status is kept; the other reads move the
                // reader forward in the order the payload requires.
                ByteReader binaryReader = new ByteReader(data);
                binaryReader.readInt();
                binaryReader.readInt();
                short statusCode = binaryReader.readShort();
                binaryReader.readString();
                binaryReader.readShort();

                // The listener may be null, in which case the status is dropped.
                if (this.listener != null) {
                    this.listener.onUpdated(statusCode);
                }
            }
        }
        catch (Exception ex) {
            new ErrorLogger(this.activity).logError("updateAlert", "Error", ex, "PriceAlertTask");
        }
    }
}
