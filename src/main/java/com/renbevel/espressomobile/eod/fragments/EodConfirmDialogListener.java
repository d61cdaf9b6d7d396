/*
 * Answers the download options dialog for a TradeListFragment. Each choice first dismisses the
 * dialog and then exports the fragment's trades: to Excel on an email request, and to a PDF report
 * on an export request.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.app.Dialog;

import app.dialog.DialogManager;
import app.ui.ExcelExporter;
import app.ui.PdfHelper;

/**
 * Dismisses the download dialog and exports the trade list.
 */
public final class EodConfirmDialogListener implements DialogManager.DownloadOptionsCallback {

    public final TradeListFragment fragment;

    public EodConfirmDialogListener(TradeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmailRequested(Dialog dialog, String fromDate, String toDate, int fund,
                                 int collat, int security) {
        dialog.dismiss();
        // The Excel export takes the date range from the fragment's own fields.
        ExcelExporter.getInstance().exportTradeList(
                fragment.getActivity(), fragment.segment, fragment.fromDate, fragment.toDate, fragment.trades
        );
    }

    @Override
    public void onExportRequested(Dialog dialog, String fromDate, String toDate, int fund,
                                  int collat, int security) {
        dialog.dismiss();
        // The PDF report takes its date range from the dialog rather than from the fragment's
        // fields.
        PdfHelper.getInstance().addTradeListReport(
                fragment.getActivity(), fragment.segment,
                fromDate, toDate, fragment.trades);
    }
}
