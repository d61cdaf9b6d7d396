/*
 * Handles the reply to a general-alert update by matching each returned record against the
 * condition map sent with the request. A record counts when its app code appears in the map's
 * "condition" or "deleteCondition" text and its status is 1. The first such record triggers
 * onUpdated(1) and ends the loop; if none match, the listener hears nothing.
 */
package app.alerts.filter;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.util.LinkedHashMap;

import app.core.AppUtils;
import app.core.SkRequestSender;
import app.dialog.ErrorCode;
import app.io.ByteReader;
import app.core2.ErrorLogger;

public final class UpdateGeneralAlertCallback implements SkRequestSender.ResponseListener
{
    public final FragmentActivity activity;
    /**
     * Raw map of request values. It must hold the "condition" and "deleteCondition" keys, or the
     * lookup below throws and the catch logs it.
     */
    public final LinkedHashMap condition;
    public final AlertService.AlertListener listener;

    public UpdateGeneralAlertCallback(FragmentActivity activity, LinkedHashMap condition, AlertService.AlertListener listener) {
        this.activity = activity;
        this.condition = condition;
        this.listener = listener;
    }

    @Override
    public final void onError(String message) {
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
                ByteReader binaryReader = new ByteReader(data);
                int responseCode = binaryReader.readInt();
                // responseCode is used as the record count. Each record is an int, a status short,
                // a string and an app code short.
                for (int i = 0; i < responseCode; i++) {
                    binaryReader.readInt();
                    short status = binaryReader.readShort();
                    binaryReader.readString();
                    short appCode = binaryReader.readShort();

                    // Matching is a substring test on the values' toString; for example, condition
                    // "5,7" and app code 7 match.
                    if (condition.get("condition").toString().contains(String.valueOf(appCode))
                            || condition.get("deleteCondition").toString().contains(String.valueOf(appCode))) {
                        if (listener != null && status == 1) {
                            listener.onUpdated(status);
                            break;
                        }
                    }
                }
            }
        }
        catch (Exception ex) {
            new ErrorLogger(this.activity).logError("updateGeneralAlert()", "Error", ex, "PriceAlertTask");
        }
    }
}
