/*
 * Receives the download dialog's choice for the profit and loss screen. Each choice dismisses the
 * dialog and reloads with the first two flags set to true. Export passes true as the third flag
 * and email passes false. The dates, item, qualifier and exchange arguments are not used.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.app.Dialog;

import app.dialog.DialogManager;

public final class ProfitLossDialogListener implements DialogManager.DownloadOptionsCallback{

    public final EodProfitLossFragment fragment;

    public ProfitLossDialogListener(EodProfitLossFragment fragment) {
        this.fragment = fragment;
    }



	@Override
	public void onExportRequested(Dialog dialog, String dateFrom, String dateTo, int item, int qualifier, int exchangeType) {
		dialog.dismiss();
        fragment.loadProfitLoss(true, true, true);
	}

	@Override
	public void onEmailRequested(Dialog dialog, String dateFrom, String dateTo, int item, int qualifier, int exchangeType) {
		dialog.dismiss();
        fragment.loadProfitLoss(true, true, false);

	}
}
