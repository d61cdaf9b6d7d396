/*
 * On a click, shows a confirmation dialog and, if the user confirms, asks the owning download
 * fragment to download its data again. The type 5 download passes false as the third argument and
 * every other type passes true. Cancelling does nothing.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.view.View;

import app.core.ConfirmationDialogs;
import app.twofa2.ActionType;

public final class BackClickListener implements View.OnClickListener {

    public final EodCommonDownloadFragment fragment;

    public BackClickListener(EodCommonDownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The fragment's title and type are read only when the callback fires, so they reflect its
        // state at confirmation time.
        ConfirmationDialogs.getInstance().showConfirmation(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {
            @Override
            public void onConfirmed() {
                if (fragment.downloadType != 5) {
                    EodCommonDownloadFragment.downloadData(
                            fragment, fragment.title, true, fragment.downloadType);
                } else {
                    EodCommonDownloadFragment.downloadData(
                            fragment, fragment.title, false, fragment.downloadType);
                }
            }

            @Override
            public void onCancelled() {

            }
        });
    }
}
