package com.renbevel.espressomobile.marketwatch.ocr;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Recognition failures are ignored. The progress dialog stays up and the list stays empty.
 */
public final class ScanFailureListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception e) {

    }
}
