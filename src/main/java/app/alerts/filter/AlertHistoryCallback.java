/*
 * Turns the binary reply of an alert-history request into AlertListModel objects for an
 * AlertService.AlertCallback. SkRequestSender calls onError when the request itself fails, and
 * calls onData with the server's code and payload otherwise. On the success code the payload is
 * read as a record count followed by that many fixed-layout records, and the list goes to
 * onAlertsLoaded. Any other code, or a parse failure, goes to onFailure instead.
 */
package app.alerts.filter;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import com.renbevel.espressomobile.pricealert.model.AlertListModel;

import app.core.AppUtils;
import app.core.SkRequestSender;
import app.dialog.ErrorCode;
import app.io.ByteReader;
import app.core2.ErrorLogger;

public final class AlertHistoryCallback implements SkRequestSender.ResponseListener
{
    /**
     * May be null; every callback below is guarded, so a null listener only means the results are
     * dropped.
     */
    public final AlertService.AlertCallback listener;
    public final FragmentActivity activity;

    public AlertHistoryCallback(AppCompatActivity activity, AlertService.AlertCallback alertCallback) {
        this.listener = alertCallback;
        this.activity = activity;
    }

    @Override
    public final void onError(String message) {
        AppUtils.getInstance().showToast(this.activity, Toast.LENGTH_SHORT, message);
        // Transport failures reach the listener as -1 rather than as a server code.
        if (this.listener != null) {
            this.listener.onFailure(-1);
        }
    }

    @Override
    public final void onData(int errorCode, byte[] data) {
        try {
            if(errorCode == ErrorCode.ERR_CODE_SUCCESS.getValue()) {
                ByteReader reader = new ByteReader(data);
                int recordCount = reader.readInt();
                ArrayList<AlertListModel> alerts = new ArrayList<>();

                // The reads below must stay in the exact order the payload is written, because one
                // extra or missing read shifts every later field. A count of 0 skips the loop and
                // still delivers an empty list through onAlertsLoaded.
                for (int i = 0; i < recordCount; i++) {
                    // The leading int of each record is read only to move the reader past it.
                    reader.readInt();
                    AlertListModel model = new AlertListModel();
                    model.symbol = reader.readString();
                    model.alertId = reader.readInt();
                    model.exchange = reader.readString();
                    model.segment = reader.readShort();
                    model.companyName = reader.readString();
                    model.seriesType = reader.readShort();
                    model.status = reader.readString();
                    model.active = reader.readShort();
                    model.createdTime = reader.readLong();
                    model.triggeredTime = reader.readLong();
                    model.updatedTime = reader.readLong();
                    model.targetValue = reader.readString();
                    model.remarks = reader.readString();

                    alerts.add(model);
                }

                if (this.listener != null) {
                    this.listener.onAlertsLoaded(alerts);
                }

            } else {
                if (this.listener != null) {
                    this.listener.onFailure(errorCode);
                }
            }
        }
        catch (Exception ex) {
            // The failure carries the original errorCode, which can be the success code when
            // parsing threw partway; any partly built list is discarded.
            if (this.listener != null) {
                this.listener.onFailure(errorCode);
            }
            new ErrorLogger(this.activity).logError("getAlertHistory", "Error", ex, "PriceAlertTask");
        }
    }
}
