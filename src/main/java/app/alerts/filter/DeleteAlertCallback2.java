/*
 * Receives the reply to AlertService.deleteAlert and always dismisses the progress indicator.
 * Transport errors and the no-record code end in a toast, the success code calls
 * AlertCallback.onSuccess, and any other code is ignored. onFailure and onAlertsLoaded are never
 * called here.
 */
package app.alerts.filter;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.core.AppUtils;
import app.core.SkRequestSender;
import app.dialog.ErrorCode;

public final class DeleteAlertCallback2 implements SkRequestSender.ResponseListener
{
    public final FragmentActivity activity;
    /**
     * May be null, in which case onSuccess is skipped.
     */
    public final AlertService.AlertCallback listener;

    public DeleteAlertCallback2(AppCompatActivity activity, AlertService.AlertCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onError(String message) {
        AppUtils.getInstance().showToast(this.activity, Toast.LENGTH_SHORT, message);
        AppUtils.getInstance().dismissProgress();
    }

    @Override
    public final void onData(int errorCode, byte[] data) {
        AppUtils.getInstance().dismissProgress();
        if(errorCode == ErrorCode.ERR_CODE_NO_RECORD_FOUND.getValue()){
            String message = "No Record Found";
            AppUtils.getInstance().showToast(this.activity, Toast.LENGTH_SHORT, message);
        } else if(errorCode == ErrorCode.ERR_CODE_SUCCESS.getValue()){
            if (this.listener != null) {
                this.listener.onSuccess();
            }
        }
    }
}
