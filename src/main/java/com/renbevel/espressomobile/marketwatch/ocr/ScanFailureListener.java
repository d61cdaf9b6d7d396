package com.renbevel.espressomobile.marketwatch.ocr;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import app.core.AppUtils;

/**
 * A failed recognition closes the progress dialog and tells the user, as an unreadable image does.
 */
public final class ScanFailureListener implements OnFailureListener {
    public final AddMWActivity activity;

    public ScanFailureListener(AddMWActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        AppUtils.getInstance().dismissProgress();
        AppUtils.getInstance().showToast(activity.getApplicationContext(), Toast.LENGTH_SHORT, "Unable to read the scanned image");
    }
}
