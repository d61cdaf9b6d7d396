/*
 * Sends the delete-alert request and declares the two callback interfaces that the request
 * callbacks in this package report to. deleteAlert shows a progress indicator, posts the alert id
 * and login id, and hands the reply to DeleteAlertCallback2. That callback dismisses the indicator
 * and calls AlertCallback.onSuccess on the success code.
 */
package app.alerts.filter;

import androidx.appcompat.app.AppCompatActivity;

import com.renbevel.espressomobile.pricealert.model.AlertListModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import account.CustomerSession;
import app.core.AppUtils;
import app.core.SkRequestSender;

public final class AlertService
{
    public static void deleteAlert(AppCompatActivity activity, String alertId, AlertCallback callback) {
        AppUtils.getInstance().showProgress(activity, true, null);

        LinkedHashMap<String, Object> action  = new LinkedHashMap<>();
        // A null login id, or the placeholder "N/A" in any case, is sent as an empty string.
        String loginId = CustomerSession.getInstance().loginId != null &&
                !CustomerSession.getInstance().loginId.equalsIgnoreCase("N/A") ? CustomerSession.getInstance().loginId : "";
        action.put("alertId", alertId);
        action.put("loginID", loginId);

        SkRequestSender sender = new SkRequestSender(activity, action , 3023, "https://api.broker.example/skleap/service/centralizedAlert/leapDeleteByAlertID", new DeleteAlertCallback2(activity, callback));
        sender.sendPostRequest(1);
    }

    /**
     * FetchByScripCallback, UpdateAlertCallback, CreateAlertCallback and
     * UpdateGeneralAlertCallback report through this interface, calling onAlertsFetched,
     * onUpdated, onDeleted and onRefresh.
     */
    public interface AlertListener {
        void onRefresh();
        void onAlertsFetched(ArrayList<AlertListModel> alerts);
        void onUpdated(int statusCode);
        void onDeleted(int statusCode);
    }

    public interface AlertCallback {
        void onSuccess(); // Called when the alert is deleted
        void onAlertsLoaded(ArrayList<AlertListModel> alerts); // Called when alerts are loaded
        void onFailure(int errorCode); // Called when operation fails
    }
}
