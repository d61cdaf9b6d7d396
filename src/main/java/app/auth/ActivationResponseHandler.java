/*
 * Handles the server reply to the activation request sent by OtpActivationDialog. It hides the
 * progress indicator, reads the reply string and pulls out the status and message. It then shows
 * the message in an alert whose dismissal ActivationAlertCallback handles. Transport errors and
 * replies that cannot be parsed both end in onError's plain alert.
 */
package app.auth;

import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import app.core.AppUtils;
import app.core.SkRequestSender;

import app.dialog.DialogManager;

import app.io.ByteReader;

public final class ActivationResponseHandler implements SkRequestSender.ResponseListener {

    public final OtpActivationDialog dialog;

    public ActivationResponseHandler(OtpActivationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onData(int reqCode, byte[] buffer) {
        try {
            AppUtils.getInstance().dismissProgress();
            ByteReader byteReader = new ByteReader(buffer);
            byteReader.skip();
            byteReader.skip();
            String statusDetails = byteReader.readString();
            // The reply is expected to look like "STATUS=1|MSG=text". Any other shape throws, and
            // the catch then shows an error alert instead.
            String[] data = statusDetails.split("\\" + '|');
            // The -1 limit keeps empty trailing parts, so "STATUS=" gives an empty status rather
            // than a one-element array. For "STATUS=1|MSG=Done", status becomes "1" and msg
            // becomes "Done".
            String[] statusData = data[0].split("=", -1);
            String status = statusData[1];
            // Only a successful activation resets the wrong-attempt count.
            if ("1".equalsIgnoreCase(status))
                CommonSharedPrefs.getInstance(dialog.getActivity()).saveTwoFaOtpWrongCount(0);
            String[] msgData = data[1].split("=", -1);
            String msg = msgData[1];

            // The callback keeps the status, so the alert's dismissal can decide whether to close
            // the activation dialog.
            DialogManager.getInstance(dialog.getActivity()).showSingleButtonAlert("Alert", msg, "OK", -1, false, new ActivationAlertCallback(this, status));
        } catch (Exception e) {
            onError("Unable to read the server reply.");
        }
    }

    @Override
    public void onError(String errorMsg) {
        AppUtils.getInstance().dismissProgress();
        DialogManager.getInstance(dialog.getActivity()).showSingleButtonAlert("", errorMsg, "OK", -1, true, null);

    }
}
