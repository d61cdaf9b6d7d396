/*
 * Dialog button handler that closes the dialog and locks OTP generation and resend for 30 seconds,
 * showing a per-second countdown in the activity's info text and restoring both buttons when the
 * countdown ends.
 */
package app.esign.callbacks;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;

import com.nsdl.egov.esignaar.OTPActivity;

public final class OtpResendClickListener implements DialogInterface.OnClickListener {
    public final OTPActivity activity;

    public OtpResendClickListener(OTPActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {

        dialogInterface.dismiss();
        // Both buttons stay disabled until onFinish re-enables them; nothing here cancels the
        // timer, so it always runs its full 30 seconds.
        this.activity.generateOtpButton.setEnabled(false);
        this.activity.resendOtpButton.setEnabled(false);
        new CountDownTimer(30000L, 1000L) {
            @Override
            public final void onFinish() {

                OtpResendClickListener.this.activity.infoTextView.setVisibility(View.GONE);
                OtpResendClickListener.this.activity.generateOtpButton.setEnabled(true);
                OtpResendClickListener.this.activity.resendOtpButton.setEnabled(true);
            }

            @Override
            public final void onTick(long millisUntilFinished) {

                OtpResendClickListener.this.activity.infoTextView.setVisibility(View.VISIBLE);
                // Integer division truncates, so 29,400 ms remaining reads as 29 seconds.
                String otpMsg = "Generate OTP will be enabled in "+(millisUntilFinished / 1000)+" seconds.";
                // The message is HTML with a bold heading and line breaks, rendered by
                // Html.fromHtml.
                OtpResendClickListener.this.activity.infoTextView.setText(Html.fromHtml("<b>Info !</b><br>"+otpMsg+"<br>"));
                OtpResendClickListener.this.activity.infoTextView.setTextColor(Color.BLACK);
            }
        }.start();
    }
}
