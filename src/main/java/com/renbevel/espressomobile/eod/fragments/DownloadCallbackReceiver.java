/*
 * Handles the host screen's filter and download broadcast for the trade list, but only when the
 * filter option is 6. Other fragments listen on the same action with other option numbers, so the
 * guard keeps them apart. The receiver reads and writes the trade list fragment it holds. It
 * copies that fragment's segment and dates into a new filter panel and links the panel's result
 * back through a bridge object. Otherwise it passes the fragment to the download dialog's
 * listener.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;

import app.core.AppUtils;
import app.core2.ErrorLogger;
import app.dialog.DialogManager;

/**
 * Trade list side of the host screen's filter bar (option 6): item 0 opens the trade list filter
 * with the current segment and dates, item 1 opens the download dialog.
 */
public final class DownloadCallbackReceiver extends BroadcastReceiver {

    /**
     * The receiver never holds a context of its own, so the activity, strings and filter state all
     * come from this fragment.
     */
    public final TradeListFragment fragment;

    public DownloadCallbackReceiver(TradeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getIntExtra("KEY_FILTER_OPTION", 0) != 6) {
            return;
        }
        // Any clicked item other than 0 is treated as a download request.
        if (intent.getIntExtra("KEY_CLICKED_ITEM", 0) == 0) {
            try {
                EodFilterFragment filterFragment = new EodFilterFragment();
                Bundle bundle = new Bundle();
                bundle.putString("segment", fragment.segment);
                bundle.putString("fromDate", fragment.fromDate);
                bundle.putString("toDate", fragment.toDate);
                filterFragment.setArguments(bundle);
                // The bridge carries the panel's result back to the trade list fragment.
                filterFragment.listener = new ParentCallbackBridge(fragment);
                FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.from_right, R.anim.to_left);
                transaction.add(R.id.column_chooser_container, filterFragment, null);
                // The transaction goes on the back stack so that pressing back, or an
                // activity-driven back press, removes the panel again.
                transaction.addToBackStack(EodFilterFragment.class.getName());
                ((MainActivity) fragment.getActivity()).columnChooserContainer.setBackgroundColor(
                        AppUtils.getInstance().getThemeColor(fragment.getActivity(), R.attr.transparentBgStyle));
                transaction.commit();
            } catch (Exception e) {
                // A fragment that is already detached makes getActivity return null; the failure
                // then lands here and the filter is simply not shown.
                new ErrorLogger(fragment.getActivity()).log("openFilter", "Error", e, "TradeListFragment");
            }
        } else {
            new DialogManager().showDownloadDialog(fragment.getActivity(), fragment.getString(R.string.txt_trade_list),
                    true, true, false, false, new EodConfirmDialogListener(fragment));
        }
    }
}
