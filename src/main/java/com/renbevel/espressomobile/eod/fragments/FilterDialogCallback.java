/*
 * Receives the date range chosen in a download-options dialog for an EodCommonDownloadFragment. An
 * export request saves the from and to dates on the owner, closes the dialog and calls the owner's
 * callApi with the stored index and those dates, while an email request only closes the dialog.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.app.Dialog;

import app.dialog.DialogManager;

public final class FilterDialogCallback implements DialogManager.DownloadOptionsCallback {
    public final EodCommonDownloadFragment owner;
    public final int index;

    public FilterDialogCallback(EodCommonDownloadFragment fragment, int i) {
        this.owner = fragment;
        this.index = i;
    }

    @Override
    public final void onExportRequested(Dialog dialog, String from, String to, int a, int b, int c) {
        owner.fromDate = from;
        owner.toDate = to;
        dialog.dismiss();
        owner.callApi(index, from, to);
    }

    @Override
    public final void onEmailRequested(Dialog dialog, String from, String to, int a, int b, int c) {
        dialog.dismiss();
    }
}
