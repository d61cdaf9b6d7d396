/*
 * Handles broadcasts for the profit and loss screen when either the filter option or the download
 * option equals 5. Clicked item 0 opens the filter fragment over the main activity, seeded with
 * the segment, the report type and the financial-year index, and linked back through a
 * ProfitLossFilterCallback. Clicked item 1 opens the download dialog, whose choices go to a
 * ProfitLossDialogListener. Any other item or option is ignored.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.core.AppUtils;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import app.dialog.DialogManager;
import app.core2.ErrorLogger;

public final class ProfitLossFilterReceiver extends BroadcastReceiver {

    public final EodProfitLossFragment fragment;

    public ProfitLossFilterReceiver(EodProfitLossFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Missing extras read as 0, so a broadcast carrying only an option of 5 counts as clicked
        // item 0 and opens the filter.
        int filterOption = intent.getIntExtra("KEY_FILTER_OPTION", 0);
        int downloadOption = intent.getIntExtra("KEY_DOWNLOAD_OPTION", 0);
        int clickedItem = intent.getIntExtra("KEY_CLICKED_ITEM", 0);
        // Either extra is enough on its own; for example, filter option 0 with download option 5
        // still enters.
        if (filterOption == 5 ||
                downloadOption == 5) {
            if (clickedItem == 0) {
                try {
                    EodProfitLossFilterFragment filterFragment = new EodProfitLossFilterFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("segment", fragment.segment);
                    bundle.putString("positionType", fragment.reportType);
                    // The financial-year index is stored as an int, while the segment and report
                    // type are stored as strings.
                    bundle.putInt("selectedFyPosition", fragment.selectedFyIndex);
                    filterFragment.setArguments(bundle);
                    filterFragment.listener = new ProfitLossFilterCallback(fragment);
                    FragmentManager supportFragmentManager = fragment.getActivity().getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.setCustomAnimations(R.anim.from_right, R.anim.to_left);
                    transaction.add(R.id.column_chooser_container, filterFragment, null);
                    // The back stack entry lets the back button pop the filter panel off the
                    // container.
                    transaction.addToBackStack(EodProfitLossFilterFragment.class.getName());
                    View overlayView = ((MainActivity) fragment.getActivity()).columnChooserContainer;
                    overlayView.setBackgroundColor(AppUtils.getInstance().getColorFromAttr(fragment.getActivity(),
                            R.attr.transparentBgStyle));
                    transaction.commit();
                } catch (Exception e) {
                    // Failures while building or committing the transaction, including those from
                    // a detached fragment, are logged under the profit and loss tag instead of
                    // propagating.
                    new ErrorLogger(fragment.getActivity()).logException("openFilter", "Error", e,
                            "EodProfitLossFragment");
                }
            } else if (clickedItem == 1) {
                // This call sits outside the try block, so an exception while building the dialog
                // is not caught here.
                new DialogManager().showDownloadDialog(fragment.getActivity(),
                        fragment.getString(R.string.txt_profit_loss), false, false, false, false,
                        new ProfitLossDialogListener(fragment));
            }
        }
    }
}
