/*
 * Listens for filter-menu broadcasts on behalf of an EodCommonDownloadFragment and, when the first
 * item is clicked, slides a filter screen into the activity's column chooser container. Filter
 * option 7 opens an EodDerivativePositionFilterFragment and option 10 opens a ChoiceDialog. Each
 * gets the owner's exchange as its "segment" argument and a callback bound to the owner, so the
 * picked value flows back to that fragment. Any other option, and any click index other than 0, is
 * ignored.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;

import app.core.AppUtils;
import app.core2.ErrorLogger;

public final class ExpiryFilterReceiver extends BroadcastReceiver {

    public final EodCommonDownloadFragment owner;

    public ExpiryFilterReceiver(EodCommonDownloadFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        // Both extras default to 0 when absent. A broadcast without KEY_CLICKED_ITEM therefore
        // acts as a click on the first item, while one without KEY_FILTER_OPTION matches neither
        // branch and does nothing.
        int filterOption = intent.getIntExtra("KEY_FILTER_OPTION", 0);
        int clickIndex = intent.getIntExtra("KEY_CLICKED_ITEM", 0);

        if (filterOption == 7) {
            switch (clickIndex) {
                case 0:
                    EodCommonDownloadFragment fragment = owner;
                    int defaultType = EodCommonDownloadFragment.DEFAULT_TYPE;
                    try {
                        EodDerivativePositionFilterFragment filterFragment = new EodDerivativePositionFilterFragment();
                        Bundle bundle = new Bundle();
                        // The owner's exchange is passed in as the segment the filter screen
                        // starts from.
                        bundle.putString("segment", fragment.exchange);
                        filterFragment.setArguments(bundle);
                        // The callback holds the owner, so the segment chosen on the filter screen
                        // is delivered back to it.
                        filterFragment.listener = new SegmentPickerCallback(fragment);
                        FragmentManager manager = fragment.getActivity().getSupportFragmentManager();
                        FragmentTransaction transaction = manager.beginTransaction();
                        transaction.setCustomAnimations(R.anim.from_right, R.anim.to_left);
                        // The screen is added rather than replaced, so the owner stays in place
                        // under the overlay; the back-stack entry named after the class lets a
                        // back press pop the filter screen again.
                        transaction.add(R.id.column_chooser_container, filterFragment, null);
                        transaction.addToBackStack(EodDerivativePositionFilterFragment.class.getName());

                        MainActivity mainActivity = (MainActivity) fragment.getActivity();
                        AppUtils appUtils = AppUtils.getInstance();
                        FragmentActivity act = fragment.getActivity();
                        int themeColor = appUtils.getThemeColor(act, R.attr.transparentBgStyle);
                        // Before the commit, the container is given the theme's transparentBgStyle
                        // colour as a backdrop; the cast assumes the host activity is
                        // MainActivity.
                        View view = mainActivity.columnChooserContainer;
                        view.setBackgroundColor(themeColor);
                        transaction.commit();
                    } catch (Exception e) {
                        // A detached owner (null activity) or a host that is not MainActivity
                        // throws inside the try and is only logged, so no filter screen appears.
                        new ErrorLogger(fragment.getActivity()).log("openExpirySummaryFilter", "Error", e, "EodCommonDownloadFragment");
                    }
                    break;
                default:
                    break;
            }
        } else if (filterOption == 10) {
            switch (clickIndex) {
                case 0:
                    EodCommonDownloadFragment fragment = owner;
                    int defaultType = EodCommonDownloadFragment.DEFAULT_TYPE;
                    try {
                        ChoiceDialog dialog = new ChoiceDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("segment", fragment.exchange);
                        dialog.setArguments(bundle);
                        dialog.listener = new SegmentDialogCallback(fragment);
                        FragmentManager manager = fragment.getActivity().getSupportFragmentManager();
                        FragmentTransaction ffh = manager.beginTransaction();
                        ffh.setCustomAnimations(R.anim.from_right, R.anim.to_left);
                        ffh.add(R.id.column_chooser_container, dialog, null);
                        ffh.addToBackStack(ChoiceDialog.class.getName());
                        MainActivity activity = (MainActivity) fragment.getActivity();
                        AppUtils appUtils = AppUtils.getInstance();
                        FragmentActivity fragmentActivity = fragment.getActivity();
                        int themeColor = appUtils.getThemeColor(fragmentActivity, R.attr.transparentBgStyle);
                        View view = activity.columnChooserContainer;
                        view.setBackgroundColor(themeColor);
                        ffh.commit();
                    } catch (Exception e) {
                        new ErrorLogger(fragment.getActivity()).log("openPayWhenYouProfitFilter", "Error", e, "EodCommonDownloadFragment");
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
