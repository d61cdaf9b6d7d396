package app.orders.ui;

import android.widget.Toast;

import account.CustomerSession;
import app.core.AppUtils;
import app.core.SkRequestSender;
import app.dialog.DialogManager;
import app.io.ByteReader;
import com.renbevel.espressomobile.orders.controller.OrderMainActivity;

/**
 * Handles the MIS+ (big trade) consent reply: closes the consent dialog and, when the service is
 * activated, records it in the session so later MIS+ orders skip the consent.
 */
public final class BigTradeConsentCallback implements SkRequestSender.ResponseListener {
    public final OrderMainActivity activity;

    public BigTradeConsentCallback(OrderMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(int code, byte[] data) {
        try {
            ByteReader reader = new ByteReader(data);
            // Same layout as the EMF reply: a count, then a length-prefixed result text.
            if (reader.readInt() > 0) {
                String result = reader.readString(reader.readInt());
                activity.consentDialog.dismiss();
                if (result.equalsIgnoreCase("success") || result.equalsIgnoreCase("1")) {
                    CustomerSession.specialFlag = 1;
                    DialogManager.getInstance(activity).showSingleButtonAlert("Alert", "MIS+ enabled successfully.", "OK", -1, true, null);
                } else {
                    AppUtils.showToast(activity, Toast.LENGTH_LONG, result);
                }
            }
        } catch (Exception e) {
            activity.consentDialog.dismiss();
            AppUtils.showToast(activity, Toast.LENGTH_SHORT, "Something went wrong.\nTry later.");
        }
    }

    @Override
    public void onError(String message) {
        activity.consentDialog.dismiss();
        AppUtils.showToast(activity, Toast.LENGTH_SHORT, "Something went wrong.\nTry later.");
    }
}
