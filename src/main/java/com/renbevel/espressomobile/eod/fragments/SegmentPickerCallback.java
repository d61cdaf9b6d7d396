package com.renbevel.espressomobile.eod.fragments;

import android.os.Bundle;

/**
 * Handles segment selection from the derivative position filter,
 * then triggers sendFilterIntent for the current download type
 */
public final class SegmentPickerCallback implements EodDerivativePositionFilterFragment.DerivativePositionFilterListener {

    public final EodCommonDownloadFragment fragment;

    public SegmentPickerCallback(EodCommonDownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onApply(Bundle bundle) {
        // The filter is closed before the segment is applied, so the reload runs with the panel
        // already dismissed.
        EodCommonDownloadFragment.closeFilter(fragment);
        // A bundle without "segment" sets exchange to null.
        fragment.exchange = bundle.getString("segment");
        fragment.sendFilterIntent(fragment.downloadType);
    }

    @Override
    public void onCancel() {
        // Cancelling only closes the filter; exchange keeps its previous value.
        EodCommonDownloadFragment.closeFilter(fragment);
    }
}
