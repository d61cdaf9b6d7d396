/*
 * Runs when the activation result alert is dismissed. On status "1" it closes the activation
 * dialog and resets the stored wrong-OTP count. When that dialog was opened with origin 2, it also
 * broadcasts "otpPanActive" so OtpVerificationFragment refreshes and requests a new OTP. Any other
 * status leaves the dialog open.
 */
package app.auth;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import app.dialog.DialogManager;

public final class ActivationAlertCallback implements DialogManager.DismissCallback {
    public final ActivationResponseHandler owner;
    public final String status;

    public ActivationAlertCallback(ActivationResponseHandler owner, String status) {
        this.owner = owner;
        this.status = status;
    }

    @Override
    public void onComplete() {
        if ("1".equalsIgnoreCase(status)) {
            owner.dialog.dismiss();

            if (owner.dialog.origin == 2) {
                Intent intent = new Intent();
                intent.setAction("otpPanActive");
                LocalBroadcastManager.getInstance(owner.dialog.getActivity()).sendBroadcast(intent);

            }
            CommonSharedPrefs.getInstance(owner.dialog.getContext()).saveTwoFaOtpWrongCount(0);
        }
    }
}
