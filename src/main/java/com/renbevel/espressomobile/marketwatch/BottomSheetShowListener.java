/*
 * Clears the background of a bottom-sheet dialog once it is shown. It finds the dialog's
 * design_bottom_sheet container and sets that container to transparent.
 */
package com.renbevel.espressomobile.marketwatch;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.renbevel.espressomobile.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    /**
     * The dialog whose sheet container gets restyled; the local variable in onShow reuses this
     * field's name.
     */
    public final BottomSheetDialog bottomSheet;

    public BottomSheetShowListener(BottomSheetDialog bottomSheet) {
        this.bottomSheet = bottomSheet;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        FrameLayout bottomSheet = this.bottomSheet.findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
    }
}
