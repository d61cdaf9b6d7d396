/*
 * Parses the reply to a fetch-alerts-by-scrip request into AlertListModel objects and hands them
 * to an AlertListener's onAlertsFetched. The no-record code and any parse failure both yield an
 * empty list, so a set listener gets one answer whenever data arrives. Transport errors only show
 * a toast and dismiss the progress indicator, without calling the listener.
 */
package app.alerts.filter;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import com.renbevel.espressomobile.pricealert.model.AlertListModel;

import app.core.AppUtils;
import app.core.SkRequestSender;
import app.dialog.ErrorCode;
import app.io.ByteReader;
import app.core2.ErrorLogger;

public final class FetchByScripCallback implements SkRequestSender.ResponseListener
{
    public final AlertService.AlertListener listener;
    public final FragmentActivity activity;

    public FetchByScripCallback(FragmentActivity activity, AlertService.AlertListener alertListener) {
        this.listener = alertListener;
        this.activity = activity;
    }

    @Override
    public final void onError(String message) {
        AppUtils.getInstance().showToast(this.activity, Toast.LENGTH_SHORT, message);
        AppUtils.getInstance().dismissProgress();
    }

    @Override
    public final void onData(int errorCode, byte[] data) {
        AlertListModel model;
        try {
            AppUtils.getInstance().dismissProgress();
            if (errorCode == ErrorCode.ERR_CODE_NO_RECORD_FOUND.getValue()) {
                if (this.listener != null) {
                    this.listener.onAlertsFetched(new ArrayList<>(0));
                }
            } else {
                // Any code other than no-record is read as a payload: a count, then for each
                // record a skipped int and the fields below in order.
                ByteReader binaryReader = new ByteReader(data);
                // Example: a count of 2 means two passes. If the second record is cut short, the
                // exception path discards the first record and sends an empty list.
                int alertCount = binaryReader.readInt();
                ArrayList<AlertListModel> alerts = new ArrayList<>();
                for (int i = 0; i < alertCount; i++) {
                    binaryReader.readInt();
                    model =  new AlertListModel();
                    model.symbol = binaryReader.readString();
                    model.alertId = binaryReader.readInt();
                    model.exchange = binaryReader.readString();
                    model.segment = binaryReader.readShort();
                    model.companyName = binaryReader.readString();
                    model.seriesType = binaryReader.readShort();
                    model.status = binaryReader.readString();
                    model.active = binaryReader.readShort();
                    // Unlike the layout in AlertHistoryCallback, a record here carries condition
                    // after active and has no timestamps or remarks, so the two parsers are not
                    // interchangeable.
                    model.condition = binaryReader.readShort();
                    model.targetValue = binaryReader.readString();
                    alerts.add(model);
                }
                if (this.listener != null) {
                    this.listener.onAlertsFetched(alerts);
                }
            }
        }
        catch (Exception ex) {
            // On a parse error the listener is handed an empty list.
            new ErrorLogger(this.activity).logError("getPriceAlertByScrip()", "Error", ex, "PriceAlertTask");
            if (this.listener != null) {
                this.listener.onAlertsFetched(new ArrayList<>(0));
            }
        }
    }
}
