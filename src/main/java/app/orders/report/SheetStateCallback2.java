/*
 * Bottom-sheet callback for SquareOffDialog. A drag that starts while the order list is scrolled
 * past its first row snaps the sheet back to expanded, and hiding the sheet dismisses the dialog.
 */
package app.orders.report;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetStateCallback2 extends BottomSheetBehavior.BottomSheetCallback {

    public final SquareOffDialog dialog;

    public SheetStateCallback2(SquareOffDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        try {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                // A first visible position above 0 means the list is not at its top, so the sheet
                // is held expanded instead of following the drag.
                if (dialog.layoutManager.findFirstVisibleItemPosition() > 0) {
                    dialog.sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dialog.dismiss();
            }
        } catch (Exception ex) {

        }
    }
}
