/*
 * Handles the server's reply to an EMF request. The payload is read as a length-prefixed string,
 * and the activity's consentDialog is dismissed. A reply of "success" or "1" sets the session's
 * emfStatus to "Y" and shows an alert; any other text is shown as a toast. Any exception during
 * handling goes to onError, which dismisses the dialog and shows a generic toast.
 */
package app.orders.ui;

import android.widget.Toast;

import account.CustomerSession;
import app.core.AppUtils;
import app.core.SkRequestSender.ResponseListener;
import app.dialog.DialogManager;
import app.io.ByteReader;
import com.renbevel.espressomobile.orders.controller.OrderMainActivity;

public final class EmfResponseCallback implements ResponseListener {
    public final OrderMainActivity activity;

    public EmfResponseCallback(OrderMainActivity orderMainActivity) {
        activity = orderMainActivity;
    }

    @Override
    public final void onData(int code, byte[] data) {
        byte[] payload = data;
        try {
            ByteReader reader = new ByteReader(payload);
            // The first int gates handling. If it is zero or negative, nothing happens and the
            // consent dialog stays open. The second int gives the string's length.
            if (reader.readInt() > 0) {
                String  responseData = (reader.readString(reader.readInt()));

                activity.consentDialog.dismiss();
                // Matching is case-insensitive, so "SUCCESS" also counts.
                if (responseData.equalsIgnoreCase("success") || responseData.equalsIgnoreCase("1")) {
                    CustomerSession.getInstance().emfStatus = "Y";

                    DialogManager.getInstance(this.activity).showSingleButtonAlert("Alert", "EMF enabled successfully.", "OK", -1, true, null);
                } else {
                    AppUtils.getInstance().showToast(activity, Toast.LENGTH_LONG, responseData);
                }
            }
        } catch (Exception e) {
            onError(e.getMessage());
        }
    }

    @Override
    public final void onError(String message) {
        this.activity.consentDialog.dismiss();
        AppUtils.getInstance().showToast(this.activity, Toast.LENGTH_SHORT, "Something went wrong.\nTry later.");
    }
}
