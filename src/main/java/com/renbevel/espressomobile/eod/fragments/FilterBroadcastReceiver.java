/*
 * Drives the filter and download actions of a DerivativePositionAsOnFragment from local
 * broadcasts. A filter/download callback whose filter or download option is 3 either opens
 * EodDerivativePositionFilterFragment over the activity's column chooser container (clicked item
 * 0) or offers a download of the fragment's positions (clicked item 1). A segment broadcast
 * updates the fragment's segment, and reloads positions only when the value changed.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;

import app.core.AppUtils;
import app.dialog.DialogManager;
import app.core2.ErrorLogger;

public final class FilterBroadcastReceiver extends BroadcastReceiver {

    public final DerivativePositionAsOnFragment parentFragment;

    public FilterBroadcastReceiver(DerivativePositionAsOnFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("ACTION_FILTER_DOWNLOAD_CALLBACK")) {
            // Each extra defaults to 0 when absent, so a callback without a clicked-item extra
            // counts as item 0, the filter.
            int filterOption = intent.getIntExtra("KEY_FILTER_OPTION", 0);
            int downloadOption = intent.getIntExtra("KEY_DOWNLOAD_OPTION", 0);
            int clickedItem = intent.getIntExtra("KEY_CLICKED_ITEM", 0);
            if (filterOption == 3 || downloadOption == 3) {
                if (clickedItem == 0) {
                    try {
                        EodDerivativePositionFilterFragment filterFragment = new EodDerivativePositionFilterFragment();
                        Bundle bundle = new Bundle();
                        // The filter opens on the fragment's current fromDate and segment, passed
                        // as the date and segment arguments.
                        bundle.putString("date", parentFragment.fromDate);
                        bundle.putString("segment", parentFragment.segment);
                        filterFragment.setArguments(bundle);
                        filterFragment.listener = new PositionAsOnFilterListener(parentFragment);
                        FragmentManager supportFragmentManager = parentFragment.getActivity().getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        transaction.setCustomAnimations(R.anim.from_right, R.anim.to_left);
                        // The filter is added on top of whatever the container holds rather than
                        // replacing it. It goes on the back stack so that Back removes it again.
                        transaction.add(R.id.column_chooser_container, filterFragment, null);
                        transaction.addToBackStack(EodDerivativePositionFilterFragment.class.getName());
                        // The activity is cast to MainActivity, and its container is tinted with
                        // the theme's transparentBgStyle colour before the commit.
                        View view = ((MainActivity) parentFragment.getActivity()).columnChooserContainer;
                        view.setBackgroundColor(AppUtils.getInstance().getAttrColor(parentFragment.getActivity(), R.attr.transparentBgStyle));
                        transaction.commit();
                    } catch (Exception ex) {
                        new ErrorLogger(parentFragment.getActivity()).logError("openFilter", "Error", ex, "DerivativePositionAsOnFragment");
                    }
                } else if (clickedItem == 1) {
                    // A download needs at least one loaded position. A null or empty list shows
                    // the no-data toast instead of the dialog.
                    if (parentFragment.positions != null && parentFragment.positions.size() > 0) {
                        new DialogManager().showDownloadDialog(parentFragment.getActivity(), parentFragment.getString(R.string.txt_der_as_on),
                                false, false, false, false, new PositionAsOnDownloadListener(parentFragment));
                    } else {
                        AppUtils.getInstance().showToast(parentFragment.getActivity(), Toast.LENGTH_SHORT, parentFragment.getString(R.string.err_no_data_to_download));
                    }
                }
            }
        } else if (intent.getAction().equals("ACTION_FILTER_SEGMENT")) {
            String segment = intent.getStringExtra("segment");
            // Comparing with the current segment means a repeat of the same value does not trigger
            // another API call.
            if (!parentFragment.segment.equals(segment)) {
                parentFragment.segment = intent.getStringExtra("segment");
                parentFragment.callPositionsApi(true);
            }
        }
    }
}
