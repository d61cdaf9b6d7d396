// Stand-in for the NSDL e-sign SDK's biometric screen for devices without USB OTG (an e-sign
// service with a biometric device, not served): it shows the two buttons its dialog toggles and
// signs nothing.
package com.nsdl.egov.esignaar;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

public class WithoutOTGSupportBiometricActivity extends BaseActivity {
    public Button optionButton;
    public Button alternateButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        optionButton = new Button(this);
        optionButton.setText("Biometric");
        alternateButton = new Button(this);
        alternateButton.setText("OTP");
        layout.addView(optionButton);
        layout.addView(alternateButton);
        setContentView(layout);
        setResult(RESULT_CANCELED);
    }
}
