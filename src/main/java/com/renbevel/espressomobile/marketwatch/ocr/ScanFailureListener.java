package com.renbevel.espressomobile.marketwatch.ocr;

import tasks.FailureListener;

/**
 * Recognition failures are ignored. The progress dialog stays up and the list stays empty.
 */
public final class ScanFailureListener implements FailureListener {
    @Override
    public final void onFailure(Exception e) {

    }
}
