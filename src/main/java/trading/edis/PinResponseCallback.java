/*
 * Handles the reply to a T-pin generation request for CdslGenratePinActivity. An error status
 * re-enables the button with the label "Re Generate T-pin", and a non-empty message is shown in
 * messageText. A failed request shows an alert and re-enables the button.
 */
package trading.edis;

import android.text.TextUtils;
import android.view.View;

import com.renbevel.espressomobile.Edis.CdslGenratePinActivity;

import app.core.AppUtils;
import app.core.SkRequestSender;
import app.dialog.DialogManager;

public final class PinResponseCallback implements SkRequestSender.ResponseListener {
    public final CdslGenratePinActivity activity;

    public PinResponseCallback(CdslGenratePinActivity activity) {
        this.activity = activity;
    }

    @Override // app.core.SkRequestSender.ResponseListener
    public final void onData(int code, byte[] data) {
        if (data != null) {
            app.io.ByteReader reader = new app.io.ByteReader(data);
            reader.skipField();
            reader.skipField();
            String response = reader.readString();
            CdslGenratePinActivity activity = this.activity;
            activity.getClass();
            AppUtils.getInstance().dismissProgress();
            String[] parts = response.split("\\|");
            // The first pipe-separated pair holds the status; only "Error", in any case,
            // re-enables the button.
            if (parts[0].split("=")[1].equalsIgnoreCase("Error")) {
                activity.generatePinButton.setClickable(true);
                activity.generatePinButton.setAlpha(1.0f);
                activity.generatePinButton.setText("Re Generate T-pin");
            }
            // The limit of -1 keeps an empty value, so a second pair such as "MSG=" leaves the
            // message hidden instead of failing.
            if (!TextUtils.isEmpty(parts[1].split("=", -1)[1])) {
                activity.messageText.setVisibility(View.VISIBLE);
                activity.messageText.setText(parts[1].split("=")[1]);
            }
        }
    }

    @Override // app.core.SkRequestSender.ResponseListener
    public final void onError(String message) {
        CdslGenratePinActivity activity = this.activity;
        activity.getClass();
        AppUtils.getInstance().dismissProgress();
        DialogManager.getInstance(activity).showSingleButtonAlert("Alert", "Something went wrong..\nTry again..", "Ok", -1, false, null);
        // The button label is left as it was, unlike on the error-status path.
        activity.generatePinButton.setClickable(true);
        activity.generatePinButton.setAlpha(1.0f);
    }
}
