/*
 * Opens the bill summary filter screen over the main activity when a matching broadcast arrives.
 * Only filter option 9 with clicked item 0 opens it. The new filter fragment gets the bill summary
 * fragment's current from date, to date and exchange. It reports back through a
 * BillSummaryFilterCallback.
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
import app.core2.ErrorLogger;

public final class BillSummaryFilterReceiver extends BroadcastReceiver {

    public final BillSummaryFragment fragment;

    public BillSummaryFilterReceiver(BillSummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both extras default to 0 when absent, so a broadcast with option 9 and no clicked item
        // still opens the filter.
        int filterType = intent.getIntExtra("KEY_FILTER_OPTION", 0);
        int clickedItemPos = intent.getIntExtra("KEY_CLICKED_ITEM", 0);

        // Every other combination of option and item is ignored without any message.
        if (filterType == 9 && clickedItemPos == 0) {
            try {
                EodBillSummaryFilterFragment filterFragment = new EodBillSummaryFilterFragment();
                Bundle bundle = new Bundle();
                bundle.putString("fromDate", fragment.fromDate);
                bundle.putString("toDate", fragment.toDate);
                bundle.putString("segment", fragment.exchange);
                filterFragment.setArguments(bundle);
                filterFragment.listener = new BillSummaryFilterCallback(fragment);
                // If the fragment is detached, getActivity() returns null and the resulting
                // exception is caught and logged below instead of crashing.
                FragmentManager supportFragmentManager = fragment.getActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.setCustomAnimations(R.anim.from_right, R.anim.to_left);
                transaction.add(R.id.column_chooser_container, filterFragment, null);
                // The back stack entry lets the back button pop the filter panel off the
                // container.
                transaction.addToBackStack(EodBillSummaryFilterFragment.class.getName());
                View overlayView = ((MainActivity) fragment.getActivity()).columnChooserContainer;
                // The overlay's background is set from a theme attribute before the commit, so the
                // panel appears over a dimmed container.
                overlayView.setBackgroundColor(AppUtils.getInstance().getColorFromAttr(fragment.getActivity(),
                        R.attr.transparentBgStyle));
                transaction.commit();
            } catch (Exception e) {
                new ErrorLogger(fragment.getActivity()).logException("openFilter", "Error", e,
                        "EodBillSummaryFragment");
            }
        }
    }
}
