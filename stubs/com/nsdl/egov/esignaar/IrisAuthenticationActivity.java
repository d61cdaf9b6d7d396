// Stand-in for the NSDL e-sign SDK's iris authentication screen (an e-sign service with a
// biometric device, not served): it keeps the mode chosen in its dialog and signs nothing.
package com.nsdl.egov.esignaar;

import android.os.Bundle;

public class IrisAuthenticationActivity extends BaseActivity {
    int selectedOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
    }

    public void selectOption(int option) {
        selectedOption = option;
    }
}
