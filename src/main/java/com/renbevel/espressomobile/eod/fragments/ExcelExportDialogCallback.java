/*
 * Receives the choices from the download-options dialog on the tax P&L reports screen. An export
 * request only closes the dialog, and an email request only shows a short toast.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.app.Dialog;
import android.widget.Toast;

import app.core.AppUtils;
import app.dialog.DialogManager;

public final class ExcelExportDialogCallback implements DialogManager.DownloadOptionsCallback {

    public final EodTaxPlReportsFragment fragment;

    public ExcelExportDialogCallback(EodTaxPlReportsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onExportRequested(Dialog dialog, String from, String to, int pagePixelWidth, int headerHeight, int footerHeight) {
        dialog.dismiss();
    }

    @Override
    public void onEmailRequested(Dialog dialog, String from, String to, int bookYear, int month, int day) {
        // The dialog is not dismissed on this path, unlike the export path.
        AppUtils.getInstance().showToast(fragment.getActivity(), Toast.LENGTH_SHORT, "EXCEL Clicked");
    }
}
