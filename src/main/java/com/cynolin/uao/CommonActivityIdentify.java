package com.cynolin.uao;

import com.cynolin.uao.identity.IAadharScanListener;

/**
 * Base of the screens that read an Aadhaar letter's QR code. No QR scanner is available to the
 * module here (see the identity stand-in), so a scan request is answered as a failed scan and the
 * screen shows its failure message.
 */
public abstract class CommonActivityIdentify extends CommonActivity {

    public void requestAadharScan(IAadharScanListener listener) {
        listener.failedScanWith("Aadhaar QR scanning is not available on this device");
    }
}
