// Stand-in for the NSDL e-sign SDK's OTP screen (an e-sign service, not served): it shows the two
// OTP buttons and the info line its callbacks use, signs nothing, and finishes with RESULT_CANCELED.
// No cipher is set up, so the reply fields keep their empty defaults.
package com.nsdl.egov.esignaar;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.crypto.Cipher;

public class OTPActivity extends BaseActivity {
    public Cipher cipher;
    public String responseStatus = "";
    public String responseMessage = "";
    public String errorCode = "";
    public String responseTimestamp;
    public int otpAttemptCount;
    public Button generateOtpButton;
    public Button resendOtpButton;
    public TextView infoTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        generateOtpButton = new Button(this);
        generateOtpButton.setText("Generate OTP");
        resendOtpButton = new Button(this);
        resendOtpButton.setText("Resend OTP");
        infoTextView = new TextView(this);
        layout.addView(generateOtpButton);
        layout.addView(resendOtpButton);
        layout.addView(infoTextView);
        setContentView(layout);
        setResult(RESULT_CANCELED);
    }

    public static void showMessage(OTPActivity activity, String message) {
        if (activity.isFinishing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setMessage(message);
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", (d, which) -> d.dismiss());
        dialog.show();
    }
}
