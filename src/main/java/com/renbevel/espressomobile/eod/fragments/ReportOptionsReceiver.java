/*
 * Reacts to a broadcast carrying filter, download and clicked-item extras for the tax P&L reports
 * fragment, opening either its filter or a download dialog.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renbevel.espressomobile.R;

import app.dialog.DialogManager;

final class ReportOptionsReceiver extends BroadcastReceiver {
    private final EodTaxPlReportsFragment fragment;

    ReportOptionsReceiver(EodTaxPlReportsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int filterOption = intent.getIntExtra("KEY_FILTER_OPTION", 0);
        int downloadOption = intent.getIntExtra("KEY_DOWNLOAD_OPTION", 0);
        int selection = intent.getIntExtra("KEY_CLICKED_ITEM", 0);

        // Each extra defaults to 0 when absent, so the broadcast is acted on only if the filter
        // option is 8 or the download option is 7. Any other intent returns here.
        if (filterOption != 8 &&
                downloadOption != 7) {
            return;
        }

        // A selection of 0 opens the filter and 1 opens the download dialog; any other value does
        // nothing.
        boolean isFilterSelected = (selection == 0);
        boolean isDownloadSelected = (selection == 1);

        if (isFilterSelected) {
            fragment.openFilter();
        } else if (isDownloadSelected) {
            new DialogManager().showDownloadDialog(fragment.getActivity(),
                    fragment.getString(R.string.txt_tax_profit_loss),
                    false, false, false, false,
                    new ExcelExportDialogCallback(fragment));
        }
    }
}
