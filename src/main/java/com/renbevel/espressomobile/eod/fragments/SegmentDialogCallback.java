package com.renbevel.espressomobile.eod.fragments;

import android.os.Bundle;

/**
 * Listens for segment selection inside the download sub-fragment,
 * then triggers sendFilterIntent for the current download type
 */
public final class SegmentDialogCallback implements ChoiceDialog.FilterResultListener {

    public final EodCommonDownloadFragment fragment;

    public SegmentDialogCallback(EodCommonDownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Bundle bundle) {
        EodCommonDownloadFragment.closeFilter(fragment);
        fragment.exchange = bundle.getString("segment");
        fragment.sendFilterIntent(fragment.downloadType);
    }

    @Override
    public void onCancel() {
        EodCommonDownloadFragment.closeFilter(fragment);
    }
}
