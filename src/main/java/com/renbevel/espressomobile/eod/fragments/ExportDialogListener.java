/*
 * Answers the download-options dialog for the pay-when-you-profit fragment. The email choice only
 * shows a short toast and leaves the dialog open. The export choice closes the dialog and hands
 * the fragment's segment, date range and reports to PdfHelper.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.app.Dialog;
import android.widget.Toast;

import app.core.AppUtils;
import app.dialog.DialogManager;
import app.ui.PdfHelper;

final class ExportDialogListener implements DialogManager.DownloadOptionsCallback {
    private final EodPayWhenYouProfitFragment fragment;

    ExportDialogListener(EodPayWhenYouProfitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmailRequested(Dialog dialog, String secureKey, String emailId, int option, int attrs, int performReadOnly) {
        AppUtils.getInstance().showToast(fragment.getActivity(), Toast.LENGTH_SHORT, "EXCEL Clicked");
    }

    @Override
    public void onExportRequested(Dialog dialog, String secureKey, String emailId, int option, int attrs, int performReadOnly) {
        dialog.dismiss();
        // The fragment's fields are read at click time, so they reflect its latest filter and
        // data.
        PdfHelper.getInstance().addPayWhenProfitReport(fragment.getActivity(),
                fragment.segment, fragment.fromDate, fragment.toDate, fragment.reports);
    }
}
