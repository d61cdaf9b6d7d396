package com.cynolin.uao;

import com.cynolin.uao.identity.AadharScanner;
import com.cynolin.uao.identity.IAadharScanListener;

/**
 * Base of the screens that read an Aadhaar letter's QR code: a scan request reads what the camera
 * sees and answers the listener with the letter's details or the failure.
 */
public abstract class CommonActivityIdentify extends CommonActivity {

    public void requestAadharScan(IAadharScanListener listener) {
        AadharScanner.scan(listener);
    }
}
