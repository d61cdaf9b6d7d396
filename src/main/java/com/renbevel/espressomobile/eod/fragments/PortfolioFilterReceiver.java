/*
 * Reacts to filter or download menu clicks for a PortfolioFragment2, which registers it for
 * ACTION_FILTER_DOWNLOAD_CALLBACK. When either the filter option or the download option equals 1,
 * item 0 opens ScripWiseFilterFragment over the column chooser container and item 1 opens the
 * download dialog with a PortfolioReportExporter; any other value does nothing.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;

import app.core.AppUtils;
import app.dialog.DialogManager;
import app.core2.ErrorLogger;

public final class PortfolioFilterReceiver extends BroadcastReceiver {

    public final PortfolioFragment2 owner;

    public PortfolioFilterReceiver(PortfolioFragment2 fragment) {
        this.owner = fragment;
    }


    @Override
    public final void onReceive(Context context, Intent intent) {
        // Absent extras read as 0, so a broadcast with no click index takes the filter branch.
        int filterOption = intent.getIntExtra("KEY_FILTER_OPTION", 0);
        int downloadOption = intent.getIntExtra("KEY_DOWNLOAD_OPTION", 0);
        int clickIndex = intent.getIntExtra("KEY_CLICKED_ITEM", 0);

        if (filterOption == 1 || downloadOption == 1) {
            if (clickIndex == 0) {
                PortfolioFragment2 fragment = owner;
                int defaultPositionType = PortfolioFragment2.DEFAULT_POSITION_TYPE;

                try {
                    ScripWiseFilterFragment filterFragment = new ScripWiseFilterFragment();
                    Bundle bundle = new Bundle();
                    // The filter screen is seeded with the fragment's current position type and
                    // brokerage flag, and PortfolioFilterCallback sends the new choice back to the
                    // same fragment.
                    bundle.putInt("selectedPosition", fragment.positionType);
                    bundle.putBoolean("withBrokerageFlag", fragment.withBrokerageFlag);
                    filterFragment.setArguments(bundle);
                    filterFragment.listener = new PortfolioFilterCallback(fragment);
                    FragmentManager manager = fragment.getActivity().getSupportFragmentManager();
                    FragmentTransaction filterScrip = manager.beginTransaction();
                    filterScrip.setCustomAnimations(R.anim.from_right, R.anim.to_left);
                    // The screen is added and back-stacked under the class name, so the back press
                    // in closeFilter can pop it.
                    filterScrip.add(R.id.column_chooser_container, filterFragment, null);
                    filterScrip.addToBackStack(ScripWiseFilterFragment.class.getName());
                    MainActivity mainActivity = (MainActivity) fragment.getActivity();
                    mainActivity.columnChooserContainer.setBackgroundColor( AppUtils.getInstance().getThemeColor(fragment.getActivity(), R.attr.transparentBgStyle));
                    filterScrip.commit();
                } catch (Exception e) {
                    // Failures, such as a detached fragment or a host that is not MainActivity,
                    // are only logged, and no filter screen appears.
                    new ErrorLogger(fragment.getActivity()).log("openFilter", "Error", e, "PortfolioFragment");
                }
            } else if (clickIndex == 1) {
                PortfolioFragment2 fragment = owner;
                int defaultPositionType = PortfolioFragment2.DEFAULT_POSITION_TYPE;
                DialogManager manager = new DialogManager();
                manager .showDownloadDialog(fragment.getActivity(), fragment.getString(R.string.txt_portfolio),
                                false, true,false, false,new PortfolioReportExporter(fragment));
            }
        }
    }
}
