package com.renbevel.espressomobile.eod.fragments;

import android.app.Dialog;

import app.dialog.DialogManager;
import app.ui.PdfHelper;

/**
 * Download dialog callback for the derivative positions: export writes the shown positions to a
 * PDF for the segment and date; the e-mail choice only closes the dialog.
 */
public final class PositionAsOnDownloadListener implements DialogManager.DownloadOptionsCallback {

    public final DerivativePositionAsOnFragment fragment;

    public PositionAsOnDownloadListener(DerivativePositionAsOnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onExportRequested(Dialog dialog, String fromDate, String toDate, int fromQuarter, int toQuarter, int financialYear) {
        dialog.dismiss();
        PdfHelper.getInstance().addPositionReport(fragment.getActivity(), fragment.positions, fragment.segment, fragment.fromDate);
    }

    @Override
    public void onEmailRequested(Dialog dialog, String fromDate, String toDate, int fromQuarter, int toQuarter, int financialYear) {
        dialog.dismiss();
    }
}
