/*
 * Receives a broadcast and, when it carries a non-empty "OTP" string extra, writes it into the
 * ForgotPasswordFragment's first input so the user need not type it; other intents are ignored.
 */
package app.forgotpassword;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Puts a one-time password received by broadcast into the OTP field. */
public final class OtpReceiver extends BroadcastReceiver {
    public final ForgotPasswordFragment fragment;

    public OtpReceiver(ForgotPasswordFragment f) {
        this.fragment = f;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("OTP")) {
            String otp = intent.getStringExtra("OTP");
            if (!otp.isEmpty()) {
                fragment.binding.firstInput.setText(otp);
            }
        }
    }
}
