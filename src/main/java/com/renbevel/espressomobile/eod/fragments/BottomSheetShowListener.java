/*
 * Styles a bottom sheet dialog when it appears. The backdrop dim is set to 0.75, and the sheet's
 * container frame gets a transparent background, so only the inflated content's own background
 * shows.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.content.DialogInterface;
import android.view.Window;
import android.widget.FrameLayout;

import com.renbevel.espressomobile.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    @Override
    public void onShow(DialogInterface dialogInterface) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
        Window window = bottomSheetDialog.getWindow();
        window.setDimAmount(0.75f);
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
    }
}
